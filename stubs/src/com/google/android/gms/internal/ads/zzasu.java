// Stand-in for com.google.android.gms.internal.ads.zzasu, the device's ad info that the ad-info cache keeps
// (play-services-ads, not served here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.internal.ads;

public final class zzasu {
    public final String packageName;

    public zzasu(String packageName) {
        this.packageName = packageName;
    }
}
