/*
 * Yields a boolean read from zzwe.zzpu() for one of two zzaat flags, picked by whether the
 * provided zzdln's zzasp() is null.
 */
package com.google.android.gms.internal.ads;

public final class zzbol implements zzelo {
  public final zzelx<zzdln> zzfos;

  public zzbol(zzelx<zzdln> provider) {
    this.zzfos = provider;
  }

  @Override
  public final Object get() {
    zzaai<Boolean> flag;
    // A non-null zzasp() selects zzcos, and a null one selects zzcup.
    if (this.zzfos.get().zzasp() != null) {
      flag = zzaat.zzcos;
    } else {
      flag = zzaat.zzcup;
    }
    return zzwe.zzpu().zzd(flag).booleanValue();
  }
}
