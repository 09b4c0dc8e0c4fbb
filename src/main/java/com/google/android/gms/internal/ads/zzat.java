/*
 * Bounded pool of byte arrays: zza adds arrays, zzf hands out one that is at least a requested
 * size, and zzn drops the oldest arrays once the pooled bytes exceed the limit. zzca holds the
 * arrays in insertion order, zzcb holds the same arrays ordered by zzce, and zzcc is their total
 * length. Every public method is synchronized, so the two lists and the total are updated
 * together.
 */
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class zzat {
    public static final Comparator<byte[]> zzce = new zzaw();
    public final List<byte[]> zzca = new ArrayList();
    public final int zzcd;
    public final List<byte[]> zzcb = new ArrayList(64);
    public int zzcc = 0;

    public zzat(int i2) {
        // The limit is 4096 bytes whatever i2 is.
        this.zzcd = 4096;
    }

    private final synchronized void zzn() {
        // Removes from the front of zzca, the oldest array, and drops the same array from zzcb.
        // For example, 4000 pooled bytes plus a 200-byte add makes 4200, so old arrays are removed
        // until the total is at most 4096.
        while (this.zzcc > this.zzcd) {
            byte[] remove = this.zzca.remove(0);
            this.zzcb.remove(remove);
            this.zzcc -= remove.length;
        }
    }

    public final synchronized void zza(byte[] bArr) {
        if (bArr != null) {
            // Null arrays and arrays longer than the limit are ignored and never pooled.
            if (bArr.length <= this.zzcd) {
                this.zzca.add(bArr);
                int binarySearch = Collections.binarySearch(this.zzcb, bArr, zzce);
                if (binarySearch < 0) {
                    // A negative search result encodes the insertion point p as -p-1, so this
                    // recovers the index that keeps zzcb in order.
                    binarySearch = (-binarySearch) - 1;
                }
                this.zzcb.add(binarySearch, bArr);
                this.zzcc += bArr.length;
                zzn();
            }
        }
    }

    public final synchronized byte[] zzf(int i2) {
        for (int i3 = 0; i3 < this.zzcb.size(); i3++) {
            byte[] bArr = this.zzcb.get(i3);
            // Takes the first long-enough array in zzcb order, so the returned array may be longer
            // than i2.
            if (bArr.length >= i2) {
                this.zzcc -= bArr.length;
                this.zzcb.remove(i3);
                this.zzca.remove(bArr);
                return bArr;
            }
        }
        // If no pooled array fits, this allocates one of exactly i2 bytes and does not add it to
        // the pool.
        return new byte[i2];
    }
}
