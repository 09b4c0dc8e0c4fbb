// Stand-in for Play Services' WebImage (com.google.android.gms.common.images, play-services-base, not on the
// class path): an image by URL, used in Cast MediaMetadata.
package com.google.android.gms.common.images;

import android.net.Uri;

public class WebImage {

    private final Uri url;

    public WebImage(Uri url) {
        if (url == null) {
            throw new IllegalArgumentException("url cannot be null");
        }
        this.url = url;
    }

    public Uri getUrl() {
        return url;
    }
}
