// Stand-in for com.google.android.gms.ads.query.QueryInfo, the query info that a query-info request yields
// (play-services-ads, not served here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.ads.query;

import com.google.android.gms.internal.ads.zzzb;

public class QueryInfo {
    public final zzzb zzzb;

    public QueryInfo(zzzb info) {
        this.zzzb = info;
    }
}
