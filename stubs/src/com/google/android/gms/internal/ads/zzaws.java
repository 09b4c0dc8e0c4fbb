// Stand-in for com.google.android.gms.internal.ads.zzaws, the callback that the ads service answers a query-info
// request on (play-services-ads, not served here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public abstract class zzaws {
    public abstract void onError(String errorMessage);

    public abstract void zza(String adUnitId, String requestId, Bundle extras);

    public abstract void zzk(String adUnitId, String requestId);
}
