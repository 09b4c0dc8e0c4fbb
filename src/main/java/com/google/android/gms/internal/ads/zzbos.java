/*
 * Holds a zzafq and a Runnable fixed at construction; zzbou reads the first through zzaig and
 * zzbor reads the second through zzaih.
 */
package com.google.android.gms.internal.ads;

public final class zzbos {
  public final zzafq zzfpa;
  public final Runnable zzfpb;

  public zzbos(zzafq dependency, Runnable runnable) {
    this.zzfpa = dependency;
    this.zzfpb = runnable;
  }

  public final zzafq zzaig() {
    return this.zzfpa;
  }

  public final Runnable zzaih() {
    return this.zzfpb;
  }
}
