// Stand-in for com.google.android.gms.internal.ads.zztw, the ads client's protocol messages: the ad formats
// (play-services-ads, not served here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.internal.ads;

public final class zztw {
    public static final class zza {
        public enum zza_2 {
            BANNER
        }
    }
}
