// Stand-in for the Cast SDK's AdBreakClipInfo (com.google.android.gms.cast, play-services-cast, not served):
// the ad clip that the device plays. The Cast device stand-in plays no ads, so MediaStatus never holds one.
package com.google.android.gms.cast;

public class AdBreakClipInfo {

    private final String title;
    private final String imageUrl;
    private final long whenSkippableInMs;

    public AdBreakClipInfo(String title, String imageUrl, long whenSkippableInMs) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.whenSkippableInMs = whenSkippableInMs;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getWhenSkippableInMs() {
        return whenSkippableInMs;
    }
}
