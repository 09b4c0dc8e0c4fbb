// Stand-in for com.google.android.gms.internal.ads.zzbgc, the failure to make an ad web view (play-services-ads,
// not served here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.internal.ads;

public class zzbgc extends Exception {
    public zzbgc(String message, Throwable cause) {
        super(message, cause);
    }
}
