/*
 * When run, passes a new zzcmt built from zzdmd.zzhcq to the zzb method of the held zzdvi.
 */
package com.google.android.gms.internal.ads;

public final class zzbpn implements Runnable {
  public final zzdvi zzfqa;

  public zzbpn(zzdvi target) {
    this.zzfqa = target;
  }

  public final void run() {
    this.zzfqa.zzb(new zzcmt(zzdmd.zzhcq));
  }
}
