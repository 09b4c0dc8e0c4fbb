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

import vendor.play.services.sdk.ads.internal.SimpleAdManager;
import vendor.play.services.sdk.ads.internal.overlay.DefaultOverlay;
import vendor.play.services.sdk.ads.internal.overlay.GmsgOverlay;
import vendor.play.services.sdk.ads.internal.overlay.LoaderOverlay;
import vendor.play.services.sdk.ads.internal.overlay.ParcelOverlay;
import vendor.play.services.sdk.ads.internal.overlay.WebViewOverlay;
import vendor.play.services.sdk.common.annotation.KeepForApi;
import vendor.play.services.sdk.wrapper.ObjectHandle;
import vendor.play.services.sdk.wrapper.Wrappers;

public class ClientApi extends zzxg {
    @KeepForApi
    public ClientApi() {
    }

    @Override
    public final zzwu zza(ObjectHandle contextHandle, zzvj zzvj, String id, int clientVersion) {
        Context context = (Context) Wrappers.unwrap(contextHandle);
        return new SimpleAdManager(context, zzvj, id, new zzbbg(202006000, clientVersion, true, false));
    }

    @Override
    public final zzaea zza(ObjectHandle layoutHandle, ObjectHandle secondLayoutHandle) {
        return new zzcdp((FrameLayout) Wrappers.unwrap(layoutHandle), (FrameLayout) Wrappers.unwrap(secondLayoutHandle), 202006000);
    }

    @Override
    public final zzaed zza(ObjectHandle viewHandle, ObjectHandle firstMapHandle, ObjectHandle secondMapHandle) {
        return new zzcdq((View) Wrappers.unwrap(viewHandle), (HashMap) Wrappers.unwrap(firstMapHandle), (HashMap) Wrappers.unwrap(secondMapHandle));
    }

    @Override
    public final zzatm zza(ObjectHandle contextHandle, zzamu zzamu, int clientVersion) {
        Context context = (Context) Wrappers.unwrap(contextHandle);
        return zzbii.zza(context, zzamu, clientVersion).zzadw().zzby(context).zzaga().zzagf();
    }

    @Override
    public final zzwr zza(ObjectHandle contextHandle, String id, zzamu zzamu, int clientVersion) {
        Context context = (Context) Wrappers.unwrap(contextHandle);
        return new zzcxb(zzbii.zza(context, zzamu, clientVersion), context, id);
    }

    @Override
    public final zzwu zza(ObjectHandle contextHandle, zzvj zzvj, String id, zzamu zzamu, int clientVersion) {
        Context context = (Context) Wrappers.unwrap(contextHandle);
        return new zzcxd(zzbii.zza(context, zzamu, clientVersion), context, zzvj, id);
    }

    @Override
    public final zzawu zzb(ObjectHandle contextHandle, zzamu zzamu, int clientVersion) {
        return zzbii.zza((Context) Wrappers.unwrap(contextHandle), zzamu, clientVersion).zzady();
    }

    @Override
    public final zzaul zzb(ObjectHandle contextHandle, String id, zzamu zzamu, int clientVersion) {
        Context context = (Context) Wrappers.unwrap(contextHandle);
        return zzbii.zza(context, zzamu, clientVersion).zzadw().zzby(context).zzfw(id).zzaga().zzagg();
    }

    @Override
    public final zzwu zzb(ObjectHandle contextHandle, zzvj zzvj, String id, zzamu zzamu, int clientVersion) {
        Context context = (Context) Wrappers.unwrap(contextHandle);
        return new zzcxo(zzbii.zza(context, zzamu, clientVersion), context, zzvj, id);
    }

    // Picks the overlay implementation from the overlay type carried by the activity's intent.
    @Override
    public final zzaql zzb(ObjectHandle activityHandle) {
        Activity activity = (Activity) Wrappers.unwrap(activityHandle);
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
        if (overlayType != 4) {
            return new DefaultOverlay(activity);
        }
        return new ParcelOverlay(activity, extractFromIntent);
    }

    @Override
    public final zzwu zzc(ObjectHandle contextHandle, zzvj zzvj, String id, zzamu zzamu, int clientVersion) {
        Context context = (Context) Wrappers.unwrap(contextHandle);
        return zzbii.zza(context, zzamu, clientVersion).zzads().zzfv(id).zzbx(context).zzafm().zzafq();
    }

    @Override
    public final zzaqw zzd(ObjectHandle handle) {
        return null;
    }

    @Override
    public final zzxk zza(ObjectHandle contextHandle, int clientVersion) {
        return zzbii.zzf((Context) Wrappers.unwrap(contextHandle), clientVersion).zzadp();
    }

    @Override
    public final zzxk zzc(ObjectHandle handle) {
        return null;
    }
}
