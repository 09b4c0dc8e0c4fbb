package com.google.android.gms.ads.internal.overlay;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.internal.ads.zzagl;
import com.google.android.gms.internal.ads.zzagn;
import com.google.android.gms.internal.ads.zzbbg;
import com.google.android.gms.internal.ads.zzbfq;
import com.google.android.gms.internal.ads.zzut;

import vendor.play.services.sdk.ads.internal.LoaderInfo;
import vendor.play.services.sdk.ads.internal.overlay.AdOverlayInfoCreator;
import vendor.play.services.sdk.ads.internal.overlay.AdOverlayListener;
import vendor.play.services.sdk.ads.internal.overlay.LeaveApplicationListener;
import vendor.play.services.sdk.ads.internal.overlay.OverlayLaunchInfo;
import vendor.play.services.sdk.common.internal.parcel.ParcelWriter;
import vendor.play.services.sdk.common.internal.parcel.ParcelableSpec;
import vendor.play.services.sdk.common.internal.parcel.SafeParcelableBase;
import vendor.play.services.sdk.wrapper.ObjectHandle;
import vendor.play.services.sdk.wrapper.Wrappers;

@ParcelableSpec.ClassSpec(creator = "AdOverlayInfoCreator")
@ParcelableSpec.Reserved(1)
public final class AdOverlayInfoParcel extends SafeParcelableBase implements ReflectedParcelable {
    public static final Parcelable.Creator<AdOverlayInfoParcel> CREATOR = new AdOverlayInfoCreator();
    @ParcelableSpec.Field(id = 2)
    public final OverlayLaunchInfo a_4;
    @ParcelableSpec.Field(getter = "getAdClickListenerAsBinder", id = 3, type = "android.os.IBinder")
    public final zzut d0;
    @ParcelableSpec.Field(getter = "getAdOverlayListenerAsBinder", id = 4, type = "android.os.IBinder")
    public final AdOverlayListener e0;
    @ParcelableSpec.Field(getter = "getAdWebViewAsBinder", id = 5, type = "android.os.IBinder")
    public final zzbfq f0;
    @ParcelableSpec.Field(getter = "getAdMetadataGmsgListenerAsBinder", id = 18, type = "android.os.IBinder")
    public final zzagl r0;
    @ParcelableSpec.Field(getter = "getAppEventGmsgListenerAsBinder", id = 6, type = "android.os.IBinder")
    public final zzagn g0;
    @ParcelableSpec.Field(id = 7)
    public final String h0;
    @ParcelableSpec.Field(id = 8)
    public final boolean i0;
    @ParcelableSpec.Field(id = 9)
    public final String j0;
    @ParcelableSpec.Field(getter = "getLeaveApplicationListenerAsBinder", id = 10, type = "android.os.IBinder")
    public final LeaveApplicationListener k0;
    @ParcelableSpec.Field(id = 11)
    public final int l0;
    @ParcelableSpec.Field(id = 12)
    public final int m0;
    @ParcelableSpec.Field(id = 13)
    public final String n0;
    @ParcelableSpec.Field(id = 14)
    public final zzbbg o0;
    @ParcelableSpec.Field(id = 16)
    public final String p0;
    @ParcelableSpec.Field(id = 17)
    public final LoaderInfo q0;

    @ParcelableSpec.Constructor
    public AdOverlayInfoParcel(@ParcelableSpec.Param(id = 2) OverlayLaunchInfo launchInfo, @ParcelableSpec.Param(id = 3) IBinder adClickListenerBinder, @ParcelableSpec.Param(id = 4) IBinder adOverlayListenerBinder, @ParcelableSpec.Param(id = 5) IBinder adWebViewBinder, @ParcelableSpec.Param(id = 6) IBinder appEventListenerBinder, @ParcelableSpec.Param(id = 7) String url, @ParcelableSpec.Param(id = 8) boolean isClosable, @ParcelableSpec.Param(id = 9) String activityName, @ParcelableSpec.Param(id = 10) IBinder leaveApplicationListenerBinder, @ParcelableSpec.Param(id = 11) int orientation, @ParcelableSpec.Param(id = 12) int overlayType, @ParcelableSpec.Param(id = 13) String contentUrl, @ParcelableSpec.Param(id = 14) zzbbg zzbbg, @ParcelableSpec.Param(id = 16) String shortTitle, @ParcelableSpec.Param(id = 17) LoaderInfo loaderInfo, @ParcelableSpec.Param(id = 18) IBinder adMetadataListenerBinder) {
        this.a_4 = launchInfo;
        this.d0 = (zzut) Wrappers.unwrap(ObjectHandle.Stub.asInterface(adClickListenerBinder));
        this.e0 = (AdOverlayListener) Wrappers.unwrap(ObjectHandle.Stub.asInterface(adOverlayListenerBinder));
        this.f0 = (zzbfq) Wrappers.unwrap(ObjectHandle.Stub.asInterface(adWebViewBinder));
        this.r0 = (zzagl) Wrappers.unwrap(ObjectHandle.Stub.asInterface(adMetadataListenerBinder));
        this.g0 = (zzagn) Wrappers.unwrap(ObjectHandle.Stub.asInterface(appEventListenerBinder));
        this.h0 = url;
        this.i0 = isClosable;
        this.j0 = activityName;
        this.k0 = (LeaveApplicationListener) Wrappers.unwrap(ObjectHandle.Stub.asInterface(leaveApplicationListenerBinder));
        this.l0 = orientation;
        this.m0 = overlayType;
        this.n0 = contentUrl;
        this.o0 = zzbbg;
        this.p0 = shortTitle;
        this.q0 = loaderInfo;
    }

    public AdOverlayInfoParcel(zzut zzut, AdOverlayListener adOverlayListener, LeaveApplicationListener leaveApplicationListener, zzbfq zzbfq, boolean isClosable, int orientation, zzbbg zzbbg) {
        this.a_4 = null;
        this.d0 = zzut;
        this.e0 = adOverlayListener;
        this.f0 = zzbfq;
        this.r0 = null;
        this.g0 = null;
        this.h0 = null;
        this.i0 = isClosable;
        this.j0 = null;
        this.k0 = leaveApplicationListener;
        this.l0 = orientation;
        this.m0 = 2;
        this.n0 = null;
        this.o0 = zzbbg;
        this.p0 = null;
        this.q0 = null;
    }

    public AdOverlayInfoParcel(zzut zzut, AdOverlayListener adOverlayListener, LeaveApplicationListener leaveApplicationListener, zzbfq zzbfq, int orientation, zzbbg zzbbg, String shortTitle, LoaderInfo loaderInfo, String url, String activityName) {
        this.a_4 = null;
        this.d0 = null;
        this.e0 = adOverlayListener;
        this.f0 = zzbfq;
        this.r0 = null;
        this.g0 = null;
        this.h0 = url;
        this.i0 = false;
        this.j0 = activityName;
        this.k0 = null;
        this.l0 = orientation;
        this.m0 = 1;
        this.n0 = null;
        this.o0 = zzbbg;
        this.p0 = shortTitle;
        this.q0 = loaderInfo;
    }

    public AdOverlayInfoParcel(zzut zzut, AdOverlayListener adOverlayListener, zzagl zzagl, zzagn zzagn, LeaveApplicationListener leaveApplicationListener, zzbfq zzbfq, boolean isClosable, int orientation, String contentUrl, zzbbg zzbbg) {
        this.a_4 = null;
        this.d0 = zzut;
        this.e0 = adOverlayListener;
        this.f0 = zzbfq;
        this.r0 = zzagl;
        this.g0 = zzagn;
        this.h0 = null;
        this.i0 = isClosable;
        this.j0 = null;
        this.k0 = leaveApplicationListener;
        this.l0 = orientation;
        this.m0 = 3;
        this.n0 = contentUrl;
        this.o0 = zzbbg;
        this.p0 = null;
        this.q0 = null;
    }

    public AdOverlayInfoParcel(zzut zzut, AdOverlayListener adOverlayListener, zzagl zzagl, zzagn zzagn, LeaveApplicationListener leaveApplicationListener, zzbfq zzbfq, boolean isClosable, int orientation, String activityName, String url, zzbbg zzbbg) {
        this.a_4 = null;
        this.d0 = zzut;
        this.e0 = adOverlayListener;
        this.f0 = zzbfq;
        this.r0 = zzagl;
        this.g0 = zzagn;
        this.h0 = url;
        this.i0 = isClosable;
        this.j0 = activityName;
        this.k0 = leaveApplicationListener;
        this.l0 = orientation;
        this.m0 = 3;
        this.n0 = null;
        this.o0 = zzbbg;
        this.p0 = null;
        this.q0 = null;
    }

    public AdOverlayInfoParcel(OverlayLaunchInfo launchInfo, zzut zzut, AdOverlayListener adOverlayListener, LeaveApplicationListener leaveApplicationListener, zzbbg zzbbg) {
        this.a_4 = launchInfo;
        this.d0 = zzut;
        this.e0 = adOverlayListener;
        this.f0 = null;
        this.r0 = null;
        this.g0 = null;
        this.h0 = null;
        this.i0 = false;
        this.j0 = null;
        this.k0 = leaveApplicationListener;
        this.l0 = -1;
        this.m0 = 4;
        this.n0 = null;
        this.o0 = zzbbg;
        this.p0 = null;
        this.q0 = null;
    }

    // Returns null when the intent carries no readable overlay info.
    public static AdOverlayInfoParcel Q0(Intent intent) {
        try {
            Bundle bundleExtra = intent.getBundleExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo");
            bundleExtra.setClassLoader(AdOverlayInfoParcel.class.getClassLoader());
            return (AdOverlayInfoParcel) bundleExtra.getParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo");
        } catch (Exception e) {
            return null;
        }
    }

    public static void f0(Intent intent, AdOverlayInfoParcel adOverlayInfoParcel) {
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel);
        intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 2, this.a_4, flags, false);
        ParcelWriter.writeBinder(parcel, 3, Wrappers.wrap(this.d0).asBinder(), false);
        ParcelWriter.writeBinder(parcel, 4, Wrappers.wrap(this.e0).asBinder(), false);
        ParcelWriter.writeBinder(parcel, 5, Wrappers.wrap(this.f0).asBinder(), false);
        ParcelWriter.writeBinder(parcel, 6, Wrappers.wrap(this.g0).asBinder(), false);
        ParcelWriter.writeString(parcel, 7, this.h0, false);
        ParcelWriter.writeBoolean(parcel, 8, this.i0);
        ParcelWriter.writeString(parcel, 9, this.j0, false);
        ParcelWriter.writeBinder(parcel, 10, Wrappers.wrap(this.k0).asBinder(), false);
        ParcelWriter.writeInt(parcel, 11, this.l0);
        ParcelWriter.writeInt(parcel, 12, this.m0);
        ParcelWriter.writeString(parcel, 13, this.n0, false);
        ParcelWriter.writeParcelable(parcel, 14, this.o0, flags, false);
        ParcelWriter.writeString(parcel, 16, this.p0, false);
        ParcelWriter.writeParcelable(parcel, 17, this.q0, flags, false);
        ParcelWriter.writeBinder(parcel, 18, Wrappers.wrap(this.r0).asBinder(), false);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
