/*
 * Declares a lookup from an int and a string to a zzcre, which may be null.
 */
package com.google.android.gms.internal.ads;

import androidx.annotation.Nullable;

public interface zzbpi<AdT> {
  @Nullable
  zzcre<AdT> zze(int i, String str);
}
