// Stand-in for com.google.android.gms.internal.ads.zzaw, the order of the byte-array pool's buffers: by length
// (play-services-ads, not served here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.internal.ads;

import java.util.Comparator;

public final class zzaw implements Comparator<byte[]> {
    @Override
    public int compare(byte[] first, byte[] second) {
        return first.length - second.length;
    }
}
