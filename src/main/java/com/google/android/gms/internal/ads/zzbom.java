/*
 * Builds a new zzcvp from four providers on every get() and returns it as a zzcre, so repeated
 * calls give separate objects.
 */
package com.google.android.gms.internal.ads;

public final class zzbom implements zzelo {
  public final zzelx<zzdpf> zzfow;
  public final zzelx<zzdvw> zzfol;
  public final zzelx<zzcsa> zzfox;
  public final zzelx<zzcvl> zzfoy;

  public zzbom(zzelx<zzdpf> provider, zzelx<zzdvw> provider2, zzelx<zzcsa> provider3, zzelx<zzcvl> provider4) {
    this.zzfow = provider;
    this.zzfol = provider2;
    this.zzfox = provider3;
    this.zzfoy = provider4;
  }

  @Override
  public final Object get() {
    // The argument order differs from the field order: the zzcvl value goes third and the zzcsa
    // value fourth, so reordering here changes which parameter each value receives.
    return (zzcre) zzelu.zza(new zzcvp(this.zzfow.get(), this.zzfol.get(), this.zzfoy.get(), this.zzfox.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
