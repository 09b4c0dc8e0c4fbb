/*
 * Looks up a zzcre by its string key in the map given at construction; the int argument of zze
 * plays no part.
 */
package com.google.android.gms.internal.ads;

import androidx.annotation.Nullable;

import java.util.Map;

public final class zzbph<AdT> implements zzbpi<AdT> {
  public final Map<String, zzcre<AdT>> zzfpx;

  public zzbph(Map<String, zzcre<AdT>> map) {
    this.zzfpx = map;
  }

  @Nullable
  @Override
  public final zzcre<AdT> zze(int i, String str) {
    // Yields null when the key is absent.
    return this.zzfpx.get(str);
  }
}
