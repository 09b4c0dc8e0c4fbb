// Stand-in for the Cast framework's metadata helper (media internals, not served): the line shown under a
// media item's title.
package com.google.android.gms.cast.framework.media.images;

import com.google.android.gms.cast.MediaMetadata;

public final class MetadataUtils {

    private MetadataUtils() {
    }

    public static String getSubtitle(MediaMetadata metadata) {
        String subtitle = metadata.getString(MediaMetadata.KEY_SUBTITLE);
        return subtitle != null && !subtitle.isEmpty() ? subtitle : metadata.getString(MediaMetadata.KEY_STUDIO);
    }
}
