/*
 * Creates a fresh zzbpc around the current zzavy from its provider on each get().
 */
package com.google.android.gms.internal.ads;

public final class zzbpb implements zzelo {
  public final zzelx<zzavy> zzfpq;

  public zzbpb(zzelx<zzavy> provider) {
    this.zzfpq = provider;
  }

  @Override
  public final Object get() {
    return new zzbpc(this.zzfpq.get());
  }
}
