/*
 * Packs what an ad overlay activity needs to start into one parcelable that travels inside an
 * Intent. Listeners, the web view and other callback objects are held as plain object references.
 * writeToParcel wraps each in ObjectWrapper and writes its binder, and the annotated constructor
 * unwraps those binders and casts them back. Each other constructor fixes m0 to an overlay type
 * from 1 to 4 and fills only the fields that type uses, leaving the rest null or default. f0
 * stores a parcel in an intent and Q0 reads it back under the same key, which is how ClientApi
 * obtains it.
 */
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

import com.google.android.gms.ads.internal.LoaderInfo;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

@SafeParcelable.Class(creator = "AdOverlayInfoCreator")
@SafeParcelable.Reserved(1)
public final class AdOverlayInfoParcel extends AbstractSafeParcelable implements ReflectedParcelable {
    /**
     * Bundle.getParcelable in Q0 relies on this static CREATOR to rebuild an instance from the
     * parcel.
     */
    public static final Parcelable.Creator<AdOverlayInfoParcel> CREATOR = new AdOverlayInfoCreator();
    @SafeParcelable.Field(id = 2)
    public final OverlayLaunchInfo a_4;
    /**
     * The IBinder type means these fields cross the parcel as binders rather than as themselves:
     * writeToParcel wraps them and the annotated constructor unwraps them.
     */
    @SafeParcelable.Field(getter = "getAdClickListenerAsBinder", id = 3, type = "android.os.IBinder")
    public final zzut d0;
    @SafeParcelable.Field(getter = "getAdOverlayListenerAsBinder", id = 4, type = "android.os.IBinder")
    public final AdOverlayListener e0;
    @SafeParcelable.Field(getter = "getAdWebViewAsBinder", id = 5, type = "android.os.IBinder")
    public final zzbfq f0;
    /**
     * Id 18 is listed out of numeric order here, is written last in writeToParcel and is the
     * annotated constructor's final parameter.
     */
    @SafeParcelable.Field(getter = "getAdMetadataGmsgListenerAsBinder", id = 18, type = "android.os.IBinder")
    public final zzagl r0;
    @SafeParcelable.Field(getter = "getAppEventGmsgListenerAsBinder", id = 6, type = "android.os.IBinder")
    public final zzagn g0;
    @SafeParcelable.Field(id = 7)
    public final String h0;
    @SafeParcelable.Field(id = 8)
    public final boolean i0;
    @SafeParcelable.Field(id = 9)
    public final String j0;
    @SafeParcelable.Field(getter = "getLeaveApplicationListenerAsBinder", id = 10, type = "android.os.IBinder")
    public final LeaveApplicationListener k0;
    /**
     * Orientation value: the launch-info constructor sets it to -1, and the others take it from
     * the caller.
     */
    @SafeParcelable.Field(id = 11)
    public final int l0;
    /**
     * Overlay type read by ClientApi: 1 gives LoaderOverlay, 2 WebViewOverlay, 3 GmsgOverlay and 4
     * ParcelOverlay, while any other value gives DefaultOverlay.
     */
    @SafeParcelable.Field(id = 12)
    public final int m0;
    @SafeParcelable.Field(id = 13)
    public final String n0;
    @SafeParcelable.Field(id = 14)
    public final zzbbg o0;
    @SafeParcelable.Field(id = 16)
    public final String p0;
    @SafeParcelable.Field(id = 17)
    public final LoaderInfo q0;

    /**
     * Marked as the unparcelling constructor. Every IBinder goes through
     * IObjectWrapper.Stub.asInterface and ObjectWrapper.unwrap and is then cast, which throws
     * ClassCastException if the wrapped object has another type.
     */
    @SafeParcelable.Constructor
    public AdOverlayInfoParcel(@SafeParcelable.Param(id = 2) OverlayLaunchInfo launchInfo, @SafeParcelable.Param(id = 3) IBinder adClickListenerBinder, @SafeParcelable.Param(id = 4) IBinder adOverlayListenerBinder, @SafeParcelable.Param(id = 5) IBinder adWebViewBinder, @SafeParcelable.Param(id = 6) IBinder appEventListenerBinder, @SafeParcelable.Param(id = 7) String url, @SafeParcelable.Param(id = 8) boolean isClosable, @SafeParcelable.Param(id = 9) String activityName, @SafeParcelable.Param(id = 10) IBinder leaveApplicationListenerBinder, @SafeParcelable.Param(id = 11) int orientation, @SafeParcelable.Param(id = 12) int overlayType, @SafeParcelable.Param(id = 13) String contentUrl, @SafeParcelable.Param(id = 14) zzbbg zzbbg, @SafeParcelable.Param(id = 16) String shortTitle, @SafeParcelable.Param(id = 17) LoaderInfo loaderInfo, @SafeParcelable.Param(id = 18) IBinder adMetadataListenerBinder) {
        this.a_4 = launchInfo;
        this.d0 = (zzut) ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(adClickListenerBinder));
        this.e0 = (AdOverlayListener) ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(adOverlayListenerBinder));
        this.f0 = (zzbfq) ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(adWebViewBinder));
        this.r0 = (zzagl) ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(adMetadataListenerBinder));
        this.g0 = (zzagn) ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(appEventListenerBinder));
        this.h0 = url;
        this.i0 = isClosable;
        this.j0 = activityName;
        this.k0 = (LeaveApplicationListener) ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(leaveApplicationListenerBinder));
        this.l0 = orientation;
        this.m0 = overlayType;
        this.n0 = contentUrl;
        this.o0 = zzbbg;
        this.p0 = shortTitle;
        this.q0 = loaderInfo;
    }

    /**
     * Type 2 constructor: keeps the click, overlay and leave-application listeners and the web
     * view, with no URL, activity name, content URL or loader info.
     */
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

    /**
     * Type 1 constructor: i0 is fixed to false, and d0 and k0 stay null whatever is passed. The
     * URL, activity name, short title and loader info are kept.
     */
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

    /**
     * Type 3 with a content URL: n0 is set while h0 and j0 stay null.
     */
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

    /**
     * Also type 3, but it carries a URL and activity name in h0 and j0 with n0 null. It is told
     * apart from the previous overload only by its extra String parameter.
     */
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

    /**
     * Type 4 constructor: keeps the launch info and listeners only, with no web view and l0 set to
     * -1.
     */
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
        // Any failure returns null. A missing extra makes getBundleExtra return null, so
        // setClassLoader throws. A null intent or a bad parcel also throws. The null result lets
        // ClientApi fall back to DefaultOverlay.
        try {
            Bundle bundleExtra = intent.getBundleExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo");
            // Without this, the bundle unparcels with its default class loader, which need not
            // know this class or its CREATOR.
            bundleExtra.setClassLoader(AdOverlayInfoParcel.class.getClassLoader());
            return (AdOverlayInfoParcel) bundleExtra.getParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo");
        } catch (Exception e) {
            return null;
        }
    }

    public static void f0(Intent intent, AdOverlayInfoParcel adOverlayInfoParcel) {
        Bundle bundle = new Bundle(1);
        // The parcel goes into a one-entry bundle, and that bundle goes into the intent, both
        // under the key Q0 reads back.
        bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel);
        intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns the header position that finishObjectHeader needs at the end
        // to write the total length, so every field write must fall between the two calls.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 2, this.a_4, flags, false);
        // Each listener is wrapped in ObjectWrapper and sent as its binder, the reverse of the
        // unwrapping in the annotated constructor.
        SafeParcelWriter.writeIBinder(parcel, 3, ObjectWrapper.wrap(this.d0).asBinder(), false);
        SafeParcelWriter.writeIBinder(parcel, 4, ObjectWrapper.wrap(this.e0).asBinder(), false);
        SafeParcelWriter.writeIBinder(parcel, 5, ObjectWrapper.wrap(this.f0).asBinder(), false);
        SafeParcelWriter.writeIBinder(parcel, 6, ObjectWrapper.wrap(this.g0).asBinder(), false);
        SafeParcelWriter.writeString(parcel, 7, this.h0, false);
        SafeParcelWriter.writeBoolean(parcel, 8, this.i0);
        SafeParcelWriter.writeString(parcel, 9, this.j0, false);
        SafeParcelWriter.writeIBinder(parcel, 10, ObjectWrapper.wrap(this.k0).asBinder(), false);
        SafeParcelWriter.writeInt(parcel, 11, this.l0);
        SafeParcelWriter.writeInt(parcel, 12, this.m0);
        SafeParcelWriter.writeString(parcel, 13, this.n0, false);
        // The parcelable fields pass on flags, so nested objects are written the same way as this
        // one.
        SafeParcelWriter.writeParcelable(parcel, 14, this.o0, flags, false);
        SafeParcelWriter.writeString(parcel, 16, this.p0, false);
        SafeParcelWriter.writeParcelable(parcel, 17, this.q0, flags, false);
        SafeParcelWriter.writeIBinder(parcel, 18, ObjectWrapper.wrap(this.r0).asBinder(), false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
