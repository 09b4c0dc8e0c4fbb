/*
 * Parcelable holder for a single string, written as safe-parcel field 2 by writeToParcel and read
 * back through the zzasq creator in CREATOR; id 1 is reserved and never written.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "StringParcelCreator")
@SafeParcelable.Reserved({1})
public final class zzasr extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzasr> CREATOR = new zzasq();
    @SafeParcelable.Field(id = 2)
    public String zzdti;

    @SafeParcelable.Constructor
    public zzasr(@SafeParcelable.Param(id = 2) String str) {
        this.zzdti = str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i2) {
        // The returned start position lets finishObjectHeader fill in the object's total size once
        // all fields are written.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, a null zzdti writes no field at all, so zzasq rebuilds it as null.
        SafeParcelWriter.writeString(parcel, 2, this.zzdti, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
