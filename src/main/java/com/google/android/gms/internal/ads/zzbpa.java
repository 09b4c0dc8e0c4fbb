/*
 * Holds a single zzbvb fixed at construction and returns it unchanged.
 */
package com.google.android.gms.internal.ads;

public class zzbpa {
  public final zzbvb zzfpp;

  public zzbpa(zzbvb model) {
    this.zzfpp = model;
  }

  public final zzbvb zzaik() {
    return this.zzfpp;
  }
}
