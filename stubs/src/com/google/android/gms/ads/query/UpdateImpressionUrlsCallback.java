// Stand-in for com.google.android.gms.ads.query.UpdateImpressionUrlsCallback, told of the updated impression URLs
// (play-services-ads, not served here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.ads.query;

import android.net.Uri;

import java.util.List;

public abstract class UpdateImpressionUrlsCallback {
    public abstract void onFailure(String errorMessage);

    public abstract void onSuccess(List<Uri> updatedImpressionUrls);
}
