/*
 * Exposes the zzafq held by a zzbos through get(); it is the counterpart of zzbor, which reads the
 * Runnable.
 */
package com.google.android.gms.internal.ads;

public final class zzbou implements zzelo {
  public final zzbos zzfpd;

  public zzbou(zzbos runnableModule) {
    this.zzfpd = runnableModule;
  }

  @Override
  public final Object get() {
    return (zzafq) zzelu.zza(this.zzfpd.zzaig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
