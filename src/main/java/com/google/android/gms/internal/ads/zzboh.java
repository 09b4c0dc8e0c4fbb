/*
 * Holds one shared zzboi instance and hands it out through a static accessor.
 */
package com.google.android.gms.internal.ads;

public final class zzboh {
  public static final zzboi zzfou = new zzboi();

  public static zzboi zzaib() {
    return zzfou;
  }
}
