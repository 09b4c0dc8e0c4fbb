// Stand-in for com.google.android.gms.ads.query.UpdateClickUrlCallback, told of the updated click URL
// (play-services-ads, not served here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.ads.query;

import android.net.Uri;

public abstract class UpdateClickUrlCallback {
    public abstract void onFailure(String errorMessage);

    public abstract void onSuccess(Uri updatedClickUrl);
}
