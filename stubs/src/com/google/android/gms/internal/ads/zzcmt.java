// Stand-in for com.google.android.gms.internal.ads.zzcmt, an ad request's failure with its error code
// (play-services-ads, not served here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.internal.ads;

public class zzcmt extends Exception {
    public final int errorCode;

    public zzcmt(int errorCode) {
        super("Ad request failed with error code " + errorCode);
        this.errorCode = errorCode;
    }
}
