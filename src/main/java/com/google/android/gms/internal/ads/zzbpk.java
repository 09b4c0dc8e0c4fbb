/*
 * Builds a new zzbph from the map its provider currently supplies on each get(); zzd is a static
 * factory that does the same as the constructor.
 */
package com.google.android.gms.internal.ads;

import java.util.Map;

public final class zzbpk<AdT> implements zzelo {
  public final zzelx<Map<String, zzcre<AdT>>> zzfpz;

  public zzbpk(zzelx<Map<String, zzcre<AdT>>> provider) {
    this.zzfpz = provider;
  }

  public static <AdT> zzbpk<AdT> zzd(zzelx<Map<String, zzcre<AdT>>> provider) {
    return new zzbpk<>(provider);
  }

  @Override
  public final Object get() {
    return new zzbph<>(this.zzfpz.get());
  }
}
