/*
 * Carries a View and a name-to-weak-View map through a Parcel without serializing either:
 * writeToParcel wraps each object with ObjectWrapper and writes its binder, and the constructor,
 * which zzarm calls when reading, unwraps the binders back into the objects. Field ids 1 and 2
 * must match the cases in zzarm's switch.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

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
        // The inverse of writeToParcel: each binder becomes an IObjectWrapper again and
        // ObjectWrapper.unwrap returns the object it holds.
        this.zzaat = ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(adViewBinder));
        this.zzdpj = ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(assetViewMapBinder));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The returned position is where finishObjectHeader later writes the object's length,
        // which validateObjectHeader in zzarm reads to find the end.
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        // false means a null binder would be omitted rather than written as an explicit null
        // field.
        SafeParcelWriter.writeIBinder(dest, 1, ObjectWrapper.wrap(zzaat).asBinder(), false);
        SafeParcelWriter.writeIBinder(dest, 2, ObjectWrapper.wrap(zzdpj).asBinder(), false);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }

}
