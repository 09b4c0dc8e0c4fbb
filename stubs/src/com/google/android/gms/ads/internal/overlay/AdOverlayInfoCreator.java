// Stand-in for the ads SDK's generated AdOverlayInfoCreator: reads back the fields that
// AdOverlayInfoParcel.writeToParcel writes (play-services-ads, not served here). The ad service here is a stand-in:
// no ad is ever served.
package com.google.android.gms.ads.internal.overlay;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.LoaderInfo;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.ads.zzbbg;

public final class AdOverlayInfoCreator implements Parcelable.Creator<AdOverlayInfoParcel> {
    @Override
    public AdOverlayInfoParcel createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        OverlayLaunchInfo launchInfo = null;
        IBinder adClickListener = null, adOverlayListener = null, adWebView = null, appEventListener = null;
        IBinder leaveApplicationListener = null, adMetadataListener = null;
        String url = null, activityName = null, contentUrl = null, shortTitle = null;
        boolean isClosable = false;
        int orientation = 0, overlayType = 0;
        zzbbg versionInfo = null;
        LoaderInfo loaderInfo = null;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: launchInfo = SafeParcelReader.createParcelable(in, header, OverlayLaunchInfo.CREATOR); break;
                case 3: adClickListener = SafeParcelReader.readIBinder(in, header); break;
                case 4: adOverlayListener = SafeParcelReader.readIBinder(in, header); break;
                case 5: adWebView = SafeParcelReader.readIBinder(in, header); break;
                case 6: appEventListener = SafeParcelReader.readIBinder(in, header); break;
                case 7: url = SafeParcelReader.createString(in, header); break;
                case 8: isClosable = SafeParcelReader.readBoolean(in, header); break;
                case 9: activityName = SafeParcelReader.createString(in, header); break;
                case 10: leaveApplicationListener = SafeParcelReader.readIBinder(in, header); break;
                case 11: orientation = SafeParcelReader.readInt(in, header); break;
                case 12: overlayType = SafeParcelReader.readInt(in, header); break;
                case 13: contentUrl = SafeParcelReader.createString(in, header); break;
                case 14: versionInfo = SafeParcelReader.createParcelable(in, header, zzbbg.CREATOR); break;
                case 16: shortTitle = SafeParcelReader.createString(in, header); break;
                case 17: loaderInfo = SafeParcelReader.createParcelable(in, header, LoaderInfo.CREATOR); break;
                case 18: adMetadataListener = SafeParcelReader.readIBinder(in, header); break;
                default: SafeParcelReader.skipUnknownField(in, header);
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new AdOverlayInfoParcel(launchInfo, adClickListener, adOverlayListener, adWebView, appEventListener, url,
                isClosable, activityName, leaveApplicationListener, orientation, overlayType, contentUrl, versionInfo,
                shortTitle, loaderInfo, adMetadataListener);
    }

    @Override
    public AdOverlayInfoParcel[] newArray(int size) {
        return new AdOverlayInfoParcel[size];
    }
}
