// Stand-in for the ads SDK's listener of an ad overlay; the callers only hold it and pass it on (play-services-ads,
// not served here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.ads.internal.overlay;

public interface AdOverlayListener {
}
