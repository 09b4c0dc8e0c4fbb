/*
 * Wraps a list of zzdvt values of zzbpd, either given directly or built as a one-element list from
 * a single zzbpd.
 */
package com.google.android.gms.internal.ads;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

public final class zzbpj {
  public final List<? extends zzdvt<? extends zzbpd>> zzfpy;

  public zzbpj(zzbpd ad) {
    // Collections.singletonList gives an immutable list with exactly one entry.
    this.zzfpy = Collections.singletonList(zzdvl.zzaf(ad));
  }

  public zzbpj(List<? extends zzdvt<? extends zzbpd>> list) {
    this.zzfpy = list;
  }

  public static zzcre<zzbpj> zza(@NonNull zzcre<? extends zzbpd> creator) {
    // Both overloads wrap the creator in a zzcrd with a zzbpj constructor reference; which
    // overload runs depends on the argument's static type.
    return new zzcrd<>(creator, zzbpj::new);
  }

  public static zzcre<zzbpj> zza(@NonNull zzctf<? extends zzbpd> creator) {
    return new zzcrd<>(creator, zzbpj::new);
  }
}
