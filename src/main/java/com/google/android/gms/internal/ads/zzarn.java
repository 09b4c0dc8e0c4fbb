package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

import k.j.b.c.h.x.r0.AbstractSafeParcelable;
import k.j.b.c.h.x.r0.SafeParcelWriter;
import k.j.b.c.h.x.r0.SafeParcelable;
import k.j.b.c.j.IObjectWrapper;
import k.j.b.c.j.ObjectWrapper;

@ParametersAreNonnullByDefault
@SafeParcelable.Class(creator = "NativeAdLayoutInfoParcelCreator")
public final class zzarn extends AbstractSafeParcelable {

    public static final Parcelable.Creator<zzarn> CREATOR =
            new zzarm();

    @SafeParcelable.Field(id = 1, type = "android.os.IBinder",
            getter = "getAdViewAsBinder")
    public final View zzaat;

    @SafeParcelable.Field(id = 2, type = "android.os.IBinder",
            getter = "getAssetViewMapAsBinder")
    public final Map<String, WeakReference<View>> zzdpj;

    @SafeParcelable.Constructor
    public zzarn(@SafeParcelable.Param(id = 1) IBinder adViewBinder,
                 @SafeParcelable.Param(id = 2) IBinder assetViewMapBinder) {
        this.zzaat = ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(adViewBinder));
        this.zzdpj = ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(assetViewMapBinder));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeIBinder(dest, 1, ObjectWrapper.wrap(zzaat).asBinder(), false);
        SafeParcelWriter.writeIBinder(dest, 2, ObjectWrapper.wrap(zzdpj).asBinder(), false);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }

}
