// Stand-in for com.google.android.gms.internal.ads.zzwe, the ads client's shared state: the request id of each
// query info made, and the flag values (play-services-ads, not served here). The ad service here is a stand-in: no
// ad is ever served.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.query.QueryInfo;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class zzwe {
    private static final Map<QueryInfo, String> requestIds = Collections.synchronizedMap(new WeakHashMap<>());
    private static final Flags flags = new Flags();

    /** The request id of each query info made. */
    public static Map<QueryInfo, String> zzpy() {
        return requestIds;
    }

    public static Flags zzpu() {
        return flags;
    }

    /** The flag values: with no ads service to send others, each flag has its default. */
    public static final class Flags {
        public <T> T zzd(zzaai<T> flag) {
            return flag.defaultValue;
        }
    }
}
