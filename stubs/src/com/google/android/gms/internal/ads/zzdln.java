// Stand-in for com.google.android.gms.internal.ads.zzdln, an ad request's settings (play-services-ads, not served
// here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.internal.ads;

public interface zzdln {
    Object zzasp();
}
