/*
 * Bundles seven collaborators that are supplied together at construction, and exposes each one
 * through a static getter that takes the bundle as its argument. All the fields are final, so a
 * bundle's contents stay fixed once it is built.
 */
package com.google.android.gms.internal.ads;

import androidx.annotation.Nullable;

public final class zzbpg {
  public final zzdlj zzflg;
  public final zzdkx zzfpf;
  public final zzbto zzfps;
  public final zzbue zzfpt;
  public final zzdiw zzfpu;
  public final zzbsp zzfpv;
  public final zzbvi zzfpw;

  public zzbpg(zzdlj first, zzdkx second, zzbto third, zzbue fourth, @Nullable zzdiw fifth, zzbsp sixth, zzbvi seventh) {
    this.zzflg = first;
    this.zzfpf = second;
    this.zzfps = third;
    this.zzfpt = fourth;
    this.zzfpu = fifth;
    this.zzfpv = sixth;
    this.zzfpw = seventh;
  }

  public static zzdlj zza(zzbpg adDependencies) {
    return adDependencies.zzflg;
  }

  public static zzdkx zzb(zzbpg adDependencies) {
    return adDependencies.zzfpf;
  }

  public static zzbto zzc(zzbpg adDependencies) {
    return adDependencies.zzfps;
  }

  public static zzbue zzd(zzbpg adDependencies) {
    return adDependencies.zzfpt;
  }

  public static zzdiw zze(zzbpg adDependencies) {
    return adDependencies.zzfpu;
  }

  public static zzbsp zzf(zzbpg adDependencies) {
    return adDependencies.zzfpv;
  }

  public static zzbvi zzg(zzbpg adDependencies) {
    return adDependencies.zzfpw;
  }
}
