// Stand-in for the CDNBye P2P SDK's media checks (common.util.media.core.MediaUtils), which no registry here
// serves: whether a loaded body is a media segment, and whether a partly loaded one is worth finishing.
package common.util.media.core;

import java.util.Locale;

public class MediaUtils {

    /** A body is a media segment when it has bytes and is not a text, HTML or JSON (error) page. */
    public static boolean isValidContentType(String contentType, int length) {
        if (length <= 0) return false;
        if (contentType == null) return true;
        String type = contentType.toLowerCase(Locale.ROOT);
        return !type.startsWith("text/") && !type.contains("json");
    }

    /** A segment partly received from a peer is finished over HTTP (a range request) from 64 KB on. */
    public static boolean isPartialSizeEnough(int length) {
        return length >= 64 * 1024;
    }
}
