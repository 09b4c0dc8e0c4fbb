// Stand-in for Play Services' generated PlaceReportCreator (play-services-places, not served here): reads back the
// fields that PlaceReport.writeToParcel writes.
package com.google.android.gms.location.places;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public class PlaceReportCreator implements Parcelable.Creator<PlaceReport> {

    @Override
    public PlaceReport createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        String placeId = null;
        String tag = null;
        String source = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    placeId = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    tag = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    source = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PlaceReport(versionCode, placeId, tag, source);
    }

    @Override
    public PlaceReport[] newArray(int size) {
        return new PlaceReport[size];
    }
}
