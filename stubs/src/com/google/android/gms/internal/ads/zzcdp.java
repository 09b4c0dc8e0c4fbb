// Stand-in for com.google.android.gms.internal.ads.zzcdp, the native-ad view delegate over two frame layouts
// (play-services-ads, not served here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.internal.ads;

import android.widget.FrameLayout;

public final class zzcdp implements zzaea {
    public final FrameLayout layout;
    public final FrameLayout secondLayout;

    public zzcdp(FrameLayout layout, FrameLayout secondLayout, int clientVersion) {
        this.layout = layout;
        this.secondLayout = secondLayout;
    }
}
