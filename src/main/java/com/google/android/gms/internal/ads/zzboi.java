/*
 * Supplies the BANNER constant of zztw.zza.zza_2 through get(), and reaches its shared instance
 * through zzboh.
 */
package com.google.android.gms.internal.ads;

public final class zzboi implements zzelo {
  public static zzboi zzaic() {
    return zzboh.zzaib();
  }

  @Override
  public final Object get() {
    // The constant goes through zzelu.zza together with a message about null results before it is
    // returned.
    return (zztw.zza.zza_2)
        zzelu.zza(zztw.zza.zza_2.BANNER, "Cannot return null from a non-@Nullable @Provides method");
  }
}
