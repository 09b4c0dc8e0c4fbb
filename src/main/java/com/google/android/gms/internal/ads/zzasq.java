package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

import k.j.b.c.h.x.r0.SafeParcelReader;

public final class zzasq implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int h0 = SafeParcelReader.h0(parcel);
        String str = null;
        while (parcel.dataPosition() < h0) {
            int header = SafeParcelReader.X(parcel);
            if (SafeParcelReader.O(header) != 2) {
                SafeParcelReader.g0(parcel, header);
            } else {
                str = SafeParcelReader.G(parcel, header);
            }
        }
        SafeParcelReader.N(parcel, h0);
        return new zzasr(str);
    }

    @Override
    public final Object[] newArray(int i2) {
        return new zzasr[i2];
    }
}
