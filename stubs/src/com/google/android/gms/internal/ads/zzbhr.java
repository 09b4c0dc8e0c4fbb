// Stand-in for com.google.android.gms.internal.ads.zzbhr, the ad web view that keeps the content height its page
// reports (play-services-ads, not served here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;

public class zzbhr extends View {
    private int contentHeight = -1;

    public zzbhr(Context context) {
        super(context);
    }

    public static int zza(zzbhr view) {
        return view.contentHeight;
    }

    public static void zza(zzbhr view, int height) {
        view.contentHeight = height;
    }
}
