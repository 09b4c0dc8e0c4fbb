/*
 * Holds one shared zzbok instance, returned by its static accessor.
 */
package com.google.android.gms.internal.ads;

public final class zzboj {
  public static final zzbok zzfov = new zzbok();

  public static zzbok zzaid() {
    return zzfov;
  }
}
