// Stand-in for com.google.android.gms.ads.query.QueryInfoGenerationCallback, told whether a query info was made
// (play-services-ads, not served here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.ads.query;

public abstract class QueryInfoGenerationCallback {
    public abstract void onFailure(String errorMessage);

    public abstract void onSuccess(QueryInfo queryInfo);
}
