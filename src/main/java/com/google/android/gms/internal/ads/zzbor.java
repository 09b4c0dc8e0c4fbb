/*
 * Exposes the Runnable held by a zzbos through get(), passing it through zzelu.zza with a message
 * about null first.
 */
package com.google.android.gms.internal.ads;

public final class zzbor implements zzelo {
  public final zzbos zzfpd;

  public zzbor(zzbos runnableModule) {
    this.zzfpd = runnableModule;
  }

  @Override
  public final Object get() {
    return (Runnable) zzelu.zza(this.zzfpd.zzaih(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
