// Stand-in for com.google.android.gms.internal.ads.zzwu, an ad manager (banner, interstitial, ...) that the client
// API hands out; none ever holds an ad (play-services-ads, not served here). The ad service here is a stand-in: no
// ad is ever served.
package com.google.android.gms.internal.ads;

public class zzwu {
}
