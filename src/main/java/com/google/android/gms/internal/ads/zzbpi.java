package com.google.android.gms.internal.ads;

import g.b.i0;

public interface zzbpi<AdT> {
  @i0
  zzcre<AdT> zze(int i, String str);
}
