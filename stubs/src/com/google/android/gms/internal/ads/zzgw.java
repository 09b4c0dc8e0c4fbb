// Stand-in for com.google.android.gms.internal.ads.zzgw, the parcel helpers of the ads client's binder calls
// (play-services-ads, not served here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class zzgw {
    public static <T extends Parcelable> T zza(Parcel in, Parcelable.Creator<T> creator) {
        return in.readInt() == 0 ? null : creator.createFromParcel(in);
    }

    public static void zzb(Parcel out, Parcelable value) {
        if (value == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            value.writeToParcel(out, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        }
    }

    public static boolean zza(Parcel in) {
        return in.readInt() != 0;
    }

    public static void zza(Parcel out, IInterface value) {
        out.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
