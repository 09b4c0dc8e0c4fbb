// Stand-in for com.google.android.gms.internal.ads.zzbho, the task that makes an ad web view: no ad web view is
// ever made here (play-services-ads, not served here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.ActivityHandler;
import com.google.android.gms.ads.internal.ClickHandler;

import java.util.concurrent.Callable;

public final class zzbho implements Callable<zzbfq> {
    public zzbho(Context context, zzbhj sizeSpec, String adString, boolean isFluid, boolean isNative, zzeg clickSignals,
            zzabt eventLogger, zzbbg versionInfo, zzabk listener, ClickHandler clickHandler,
            ActivityHandler activityHandler, zzto requestLogger, zzsq signalBuffer, boolean hasOverlay) {
    }

    @Override
    public zzbfq call() {
        throw new IllegalStateException("No ad web view: the ads service is a stand-in that serves no ad");
    }
}
