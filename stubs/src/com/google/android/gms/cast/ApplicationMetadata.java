// Stand-in for the Cast SDK's ApplicationMetadata (com.google.android.gms.cast, play-services-cast, not served):
// the receiver application that a Cast session connected to, sent as a Parcelable to the framework's session.
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

public class ApplicationMetadata implements Parcelable {

    private final String applicationId;

    public ApplicationMetadata(String applicationId) {
        this.applicationId = applicationId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(applicationId);
    }
}
