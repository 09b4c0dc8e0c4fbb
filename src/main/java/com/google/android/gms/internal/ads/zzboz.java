/*
 * Exposes the zzbvb held by a zzbpa through get(), passing it through zzelu.zza with a message
 * about null.
 */
package com.google.android.gms.internal.ads;

public final class zzboz implements zzelo {
  public final zzbpa zzfpo;

  public zzboz(zzbpa modelHolder) {
    this.zzfpo = modelHolder;
  }

  @Override
  public final Object get() {
    return (zzbvb) zzelu.zza(this.zzfpo.zzaik(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
