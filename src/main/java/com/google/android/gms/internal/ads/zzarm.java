/*
 * Rebuilds a zzarn from a SafeParcel: it reads the object header, then loops over tagged fields
 * until the header's end offset, taking fields 1 and 2 as binders and skipping any others, and
 * finally passes both binders to the zzarn constructor.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzarm implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        int validatedParcel = SafeParcelReader.validateObjectHeader(in);
        IBinder nativeAdViewBinder = null;
        IBinder assetViewMapBinder = null;
        // validatedParcel is the end position of this object in the parcel, not a field count, so
        // the loop stops exactly where the object's data ends.
        while (in.dataPosition() < validatedParcel) {
            int readTag = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(readTag)) {
                case 1:
                    nativeAdViewBinder = SafeParcelReader.readIBinder(in, readTag);
                    break;
                case 2:
                    assetViewMapBinder = SafeParcelReader.readIBinder(in, readTag);
                    break;
                default:
                    // Skipping unknown ids lets a parcel carrying extra fields still be read.
                    SafeParcelReader.skipUnknownField(in, readTag);
            }
        }
        // Checks that reading stopped exactly at the recorded end, failing the parse otherwise.
        SafeParcelReader.ensureAtEnd(in, validatedParcel);
        return new zzarn(nativeAdViewBinder, assetViewMapBinder);
    }


    @Override
    public Object[] newArray(int size) {
        return new zzarn[size];
    }


}
