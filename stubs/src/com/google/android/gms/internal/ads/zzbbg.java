// Stand-in for com.google.android.gms.internal.ads.zzbbg, the version info of the ads client (play-services-ads,
// not served here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzbbg implements Parcelable {
    public static final Parcelable.Creator<zzbbg> CREATOR = new Parcelable.Creator<zzbbg>() {
        @Override
        public zzbbg createFromParcel(Parcel in) {
            return new zzbbg(in.readInt(), in.readInt(), in.readInt() != 0, in.readInt() != 0);
        }

        @Override
        public zzbbg[] newArray(int size) {
            return new zzbbg[size];
        }
    };
    public final int sdkVersion;
    public final int clientVersion;
    public final boolean isClientJar;
    public final boolean isLite;

    public zzbbg(int sdkVersion, int clientVersion, boolean isClientJar, boolean isLite) {
        this.sdkVersion = sdkVersion;
        this.clientVersion = clientVersion;
        this.isClientJar = isClientJar;
        this.isLite = isLite;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(sdkVersion);
        out.writeInt(clientVersion);
        out.writeInt(isClientJar ? 1 : 0);
        out.writeInt(isLite ? 1 : 0);
    }
}
