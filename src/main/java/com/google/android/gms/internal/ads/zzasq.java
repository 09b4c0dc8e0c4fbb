/*
 * Parcelable creator that rebuilds a zzasr from a safe-parcel by reading field headers up to the
 * object's end, keeping field 2 as the string and skipping every other field id.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzasq implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int h0 = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        // A parcel without field 2 leaves str null, and if field 2 appears more than once the last
        // value read wins.
        while (parcel.dataPosition() < h0) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                str = SafeParcelReader.createString(parcel, header);
            }
        }
        // Throws if reading did not stop exactly at the object end declared in the header.
        SafeParcelReader.ensureAtEnd(parcel, h0);
        return new zzasr(str);
    }

    @Override
    public final Object[] newArray(int i2) {
        return new zzasr[i2];
    }
}
