// Stand-in for com.google.android.gms.internal.ads.zzarf, the callback that the ads service answers a URL update on
// (play-services-ads, not served here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.internal.ads;

import android.net.Uri;

import java.util.List;

public abstract class zzarf {
    public abstract void onError(String errorMessage);

    public abstract void onSuccess(List<Uri> successList);
}
