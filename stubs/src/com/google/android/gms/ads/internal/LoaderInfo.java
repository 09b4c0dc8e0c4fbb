// Stand-in for the ads SDK's loader info that an ad overlay carries (play-services-ads, not served here). The ad
// service here is a stand-in: no ad is ever served.
package com.google.android.gms.ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class LoaderInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LoaderInfo> CREATOR = new Parcelable.Creator<LoaderInfo>() {
        @Override
        public LoaderInfo createFromParcel(Parcel in) {
            SafeParcelReader.ensureAtEnd(in, SafeParcelReader.validateObjectHeader(in));
            return new LoaderInfo();
        }

        @Override
        public LoaderInfo[] newArray(int size) {
            return new LoaderInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcelWriter.finishObjectHeader(out, SafeParcelWriter.beginObjectHeader(out));
    }
}
