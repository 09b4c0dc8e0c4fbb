package com.google.android.gms.internal.ads;

import android.content.Context;

import g.b.i0;

import javax.annotation.ParametersAreNonnullByDefault;

import k.j.b.c.b.i0.c_2;
import k.j.b.c.b.i0.l_2;
import k.j.b.c.b.i0.q_2;

@ParametersAreNonnullByDefault
public final class zzbhp {
    // The listener argument is not handed on; the web view is always built with null in its place.
    public static zzbfq zza(Context context, zzbhj sizeSpec, String adString, boolean isFluid, boolean isNative, @i0 zzeg clickSignals, zzabt eventLogger, zzbbg versionInfo, zzabk listener, l_2 clickHandler, c_2 activityHandler, zzto requestLogger, zzsq signalBuffer, boolean hasOverlay) throws zzbgc {
        try {
            return (zzbfq) zzbal.zza(new zzbho(context, sizeSpec, adString, isFluid, isNative, clickSignals, eventLogger, versionInfo, null, clickHandler, activityHandler, requestLogger, signalBuffer, hasOverlay));
        } catch (Throwable e) {
            q_2.g().zza(e, "AdWebViewFactory.newAdWebView2");
            throw new zzbgc("Webview initialization failed.", e);
        }
    }
}
