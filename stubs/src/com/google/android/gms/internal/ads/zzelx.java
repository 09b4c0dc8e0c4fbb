// Stand-in for com.google.android.gms.internal.ads.zzelx, a provider of the ads client's dependency graph
// (play-services-ads, not served here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.internal.ads;

public interface zzelx<T> {
    T get();
}
