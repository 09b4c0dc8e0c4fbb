/*
 * Turns IObjectWrapper handles from the caller into Android objects and builds the matching ad
 * object for each overridden zzxg factory method. Most methods unwrap a Context and pass it, with
 * a zzamu and the client version, to zzbii.zza. They then either run a chain of builder calls on
 * the result or hand it to one of zzcxb, zzcxd or zzcxo. The activity overload reads an
 * AdOverlayInfoParcel from the activity's intent and chooses an overlay class from its m0 value.
 * No fields are kept, so calls share no state and may come in any order.
 */
package com.google.android.gms.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.zzaea;
import com.google.android.gms.internal.ads.zzaed;
import com.google.android.gms.internal.ads.zzamu;
import com.google.android.gms.internal.ads.zzaql;
import com.google.android.gms.internal.ads.zzaqw;
import com.google.android.gms.internal.ads.zzatm;
import com.google.android.gms.internal.ads.zzaul;
import com.google.android.gms.internal.ads.zzawu;
import com.google.android.gms.internal.ads.zzbbg;
import com.google.android.gms.internal.ads.zzbii;
import com.google.android.gms.internal.ads.zzcdp;
import com.google.android.gms.internal.ads.zzcdq;
import com.google.android.gms.internal.ads.zzcxb;
import com.google.android.gms.internal.ads.zzcxd;
import com.google.android.gms.internal.ads.zzcxo;
import com.google.android.gms.internal.ads.zzvj;
import com.google.android.gms.internal.ads.zzwr;
import com.google.android.gms.internal.ads.zzwu;
import com.google.android.gms.internal.ads.zzxg;
import com.google.android.gms.internal.ads.zzxk;

import java.util.HashMap;

import com.google.android.gms.ads.internal.overlay.DefaultOverlay;
import com.google.android.gms.ads.internal.overlay.GmsgOverlay;
import com.google.android.gms.ads.internal.overlay.LoaderOverlay;
import com.google.android.gms.ads.internal.overlay.ParcelOverlay;
import com.google.android.gms.ads.internal.overlay.WebViewOverlay;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public class ClientApi extends zzxg {
    @KeepForSdk
    public ClientApi() {
    }

    @Override
    public final zzwu zza(IObjectWrapper contextHandle, zzvj zzvj, String id, int clientVersion) {
        // The cast throws ClassCastException if the handle wraps anything other than a Context,
        // and every unwrap-and-cast in this class fails the same way.
        Context context = (Context) ObjectWrapper.unwrap(contextHandle);
        // Unlike the other zzwu factories, this path skips zzbii and passes a new zzbbg built from
        // a fixed number, the caller's clientVersion and two flags.
        return new SimpleAdManager(context, zzvj, id, new zzbbg(202006000, clientVersion, true, false));
    }

    @Override
    public final zzaea zza(IObjectWrapper layoutHandle, IObjectWrapper secondLayoutHandle) {
        return new zzcdp((FrameLayout) ObjectWrapper.unwrap(layoutHandle), (FrameLayout) ObjectWrapper.unwrap(secondLayoutHandle), 202006000);
    }

    @Override
    public final zzaed zza(IObjectWrapper viewHandle, IObjectWrapper firstMapHandle, IObjectWrapper secondMapHandle) {
        // Both map handles are cast to raw HashMap, so their key and value types are not checked
        // here.
        return new zzcdq((View) ObjectWrapper.unwrap(viewHandle), (HashMap) ObjectWrapper.unwrap(firstMapHandle), (HashMap) ObjectWrapper.unwrap(secondMapHandle));
    }

    @Override
    public final zzatm zza(IObjectWrapper contextHandle, zzamu zzamu, int clientVersion) {
        Context context = (Context) ObjectWrapper.unwrap(contextHandle);
        // The context goes into the builder through zzby after zzadw, then zzaga builds and zzagf
        // yields the zzatm.
        return zzbii.zza(context, zzamu, clientVersion).zzadw().zzby(context).zzaga().zzagf();
    }

    @Override
    public final zzwr zza(IObjectWrapper contextHandle, String id, zzamu zzamu, int clientVersion) {
        Context context = (Context) ObjectWrapper.unwrap(contextHandle);
        return new zzcxb(zzbii.zza(context, zzamu, clientVersion), context, id);
    }

    @Override
    public final zzwu zza(IObjectWrapper contextHandle, zzvj zzvj, String id, zzamu zzamu, int clientVersion) {
        Context context = (Context) ObjectWrapper.unwrap(contextHandle);
        // This and the zzb and zzc overloads with the same parameters all return zzwu, and they
        // differ only in which class or builder chain wraps the zzbii result.
        return new zzcxd(zzbii.zza(context, zzamu, clientVersion), context, zzvj, id);
    }

    @Override
    public final zzawu zzb(IObjectWrapper contextHandle, zzamu zzamu, int clientVersion) {
        return zzbii.zza((Context) ObjectWrapper.unwrap(contextHandle), zzamu, clientVersion).zzady();
    }

    @Override
    public final zzaul zzb(IObjectWrapper contextHandle, String id, zzamu zzamu, int clientVersion) {
        Context context = (Context) ObjectWrapper.unwrap(contextHandle);
        // Same chain as the zzatm factory, with the id added through zzfw before zzaga, ending in
        // zzagg instead of zzagf.
        return zzbii.zza(context, zzamu, clientVersion).zzadw().zzby(context).zzfw(id).zzaga().zzagg();
    }

    @Override
    public final zzwu zzb(IObjectWrapper contextHandle, zzvj zzvj, String id, zzamu zzamu, int clientVersion) {
        Context context = (Context) ObjectWrapper.unwrap(contextHandle);
        return new zzcxo(zzbii.zza(context, zzamu, clientVersion), context, zzvj, id);
    }

    // Picks the overlay implementation from the overlay type carried by the activity's intent.
    @Override
    public final zzaql zzb(IObjectWrapper activityHandle) {
        Activity activity = (Activity) ObjectWrapper.unwrap(activityHandle);
        // Q0 returns null for a missing or unreadable extra, and that case falls back to
        // DefaultOverlay.
        AdOverlayInfoParcel extractFromIntent = AdOverlayInfoParcel.Q0(activity.getIntent());
        if (extractFromIntent == null) {
            return new DefaultOverlay(activity);
        }
        int overlayType = extractFromIntent.m0;
        if (overlayType == 1) {
            return new LoaderOverlay(activity);
        }
        if (overlayType == 2) {
            return new WebViewOverlay(activity);
        }
        if (overlayType == 3) {
            return new GmsgOverlay(activity);
        }
        // Types 1 to 3 each map to their own overlay, and any other value except 4, such as 0 or
        // 5, gives DefaultOverlay. Only type 4 passes the parcel itself on, to ParcelOverlay.
        if (overlayType != 4) {
            return new DefaultOverlay(activity);
        }
        return new ParcelOverlay(activity, extractFromIntent);
    }

    @Override
    public final zzwu zzc(IObjectWrapper contextHandle, zzvj zzvj, String id, zzamu zzamu, int clientVersion) {
        Context context = (Context) ObjectWrapper.unwrap(contextHandle);
        // Uses zzads, zzfv and zzbx, a different builder path from the zzadw chains, with the id
        // set before the context.
        return zzbii.zza(context, zzamu, clientVersion).zzads().zzfv(id).zzbx(context).zzafm().zzafq();
    }

    @Override
    public final zzaqw zzd(IObjectWrapper handle) {
        return null;
    }

    @Override
    public final zzxk zza(IObjectWrapper contextHandle, int clientVersion) {
        // The only factory that goes through zzbii.zzf, which takes no zzamu.
        return zzbii.zzf((Context) ObjectWrapper.unwrap(contextHandle), clientVersion).zzadp();
    }

    @Override
    public final zzxk zzc(IObjectWrapper handle) {
        return null;
    }
}
