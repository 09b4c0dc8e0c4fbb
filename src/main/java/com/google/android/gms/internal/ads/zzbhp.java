/*
 * Builds an ad web view by passing a new zzbho, carrying every argument except the listener, to
 * zzbal.zza and casting what it returns to zzbfq. Any Throwable raised on the way is reported
 * under the tag "AdWebViewFactory.newAdWebView2". It is then rethrown as a checked zzbgc that
 * keeps the cause, so callers handle a single exception type.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import androidx.annotation.Nullable;

import javax.annotation.ParametersAreNonnullByDefault;

import com.google.android.gms.ads.internal.ActivityHandler;
import com.google.android.gms.ads.internal.AdServices;
import com.google.android.gms.ads.internal.ClickHandler;

@ParametersAreNonnullByDefault
public final class zzbhp {
    // The listener argument is not handed on; the web view is always built with null in its place.
    public static zzbfq zza(Context context, zzbhj sizeSpec, String adString, boolean isFluid, boolean isNative, @Nullable zzeg clickSignals, zzabt eventLogger, zzbbg versionInfo, zzabk listener, ClickHandler clickHandler, ActivityHandler activityHandler, zzto requestLogger, zzsq signalBuffer, boolean hasOverlay) throws zzbgc {
        try {
            return (zzbfq) zzbal.zza(new zzbho(context, sizeSpec, adString, isFluid, isNative, clickSignals, eventLogger, versionInfo, null, clickHandler, activityHandler, requestLogger, signalBuffer, hasOverlay));
        } catch (Throwable e) {
            AdServices.exceptionReporter().zza(e, "AdWebViewFactory.newAdWebView2");
            throw new zzbgc("Webview initialization failed.", e);
        }
    }
}
