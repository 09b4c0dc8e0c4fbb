/*
 * Implements zzqu by forwarding each zzqr it receives to the wrapped zzavy.
 */
package com.google.android.gms.internal.ads;

public final class zzbpc implements zzqu {
  public final zzavy zzfpr;

  public zzbpc(zzavy listener) {
    this.zzfpr = listener;
  }

  @Override
  public final void zza(zzqr value) {
    this.zzfpr.zza(value);
  }
}
