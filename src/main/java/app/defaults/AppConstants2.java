package app.defaults;

public class AppConstants2 {

    /** Set to 1 once a page header (PageHeaderView) has been laid out. */
    public static int headerViewState = 0;

    /** The background picture chosen in the settings; the dashboards draw it. */
    public static String selectedBackgroundImage;

    /** Package of the recording plugin app that lists and plays the recordings. */
    public static final String RECORDING_PLUGIN_PACKAGE = "com.maxconnect.iptv.recordingplugin";

    /** Package of the MX player plugin that plays the cloud time-shift (catch-up) streams. */
    public static final String MX_PLUGIN_PACKAGE = "com.mxtech.videoplayer.ad";

    /** The Cast session while a Cast device is connected (set by the live TV screen), else null. */
    public static com.google.android.gms.cast.framework.CastSession castSession;

    /** The app's CastContext once Cast is set up, else null. */
    public static com.google.android.gms.cast.framework.CastContext castContext;
}
