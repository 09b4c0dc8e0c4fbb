// Stand-in for com.google.android.gms.internal.ads.zzcdq, the native-ad view holder delegate over a view and its
// asset views (play-services-ads, not served here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.internal.ads;

import android.view.View;

import java.util.HashMap;

public final class zzcdq implements zzaed {
    public final View view;
    public final HashMap firstMap;
    public final HashMap secondMap;

    public zzcdq(View view, HashMap firstMap, HashMap secondMap) {
        this.view = view;
        this.firstMap = firstMap;
        this.secondMap = secondMap;
    }
}
