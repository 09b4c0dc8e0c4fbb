// Stand-in for the ads SDK's launch info of an ad overlay (play-services-ads, not served here). The ad service here
// is a stand-in: no ad is ever served.
package com.google.android.gms.ads.internal.overlay;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class OverlayLaunchInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<OverlayLaunchInfo> CREATOR = new Parcelable.Creator<OverlayLaunchInfo>() {
        @Override
        public OverlayLaunchInfo createFromParcel(Parcel in) {
            SafeParcelReader.ensureAtEnd(in, SafeParcelReader.validateObjectHeader(in));
            return new OverlayLaunchInfo();
        }

        @Override
        public OverlayLaunchInfo[] newArray(int size) {
            return new OverlayLaunchInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcelWriter.finishObjectHeader(out, SafeParcelWriter.beginObjectHeader(out));
    }
}
