/*
 * Supplies the fixed string "banner" through get(), which delegates to the static zzaif; the
 * shared instance lives in zzboj.
 */
package com.google.android.gms.internal.ads;

public final class zzbok implements zzelo {
  public static zzbok zzaie() {
    return zzboj.zzaid();
  }

  public static String zzaif() {
    return zzelu.zza("banner", "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public final Object get() {
    return zzaif();
  }
}
