// Stand-in for the ads SDK's listener told when an ad leaves the app; the callers only hold it and pass it on
// (play-services-ads, not served here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.ads.internal.overlay;

public interface LeaveApplicationListener {
}
