package app.defaults;

import android.util.Log;

import com.dorvobex.iptv.player.models.RemoteConfigModel;

public class AppUtils {

    public static final String APP_MODE_CUSTOM_LOGIN = "Xstream";

    public static void log(String tag, String value) {
        Log.d(tag, String.valueOf(value));
    }

    /** Whether the remote config puts the app in the online-account (custom login) mode, else playlists. */
    public static boolean isCustomLogin(RemoteConfigModel remoteConfig) {
        return remoteConfig != null && APP_MODE_CUSTOM_LOGIN.equalsIgnoreCase(remoteConfig.getApp_mode());
    }

    /** A speed in bytes per second as text (B/s, KB/s, MB/s), or in bits per second (bps, Kbps, Mbps). */
    public static String formatSpeed(double bytesPerSecond, boolean inBits) {
        double value = inBits ? bytesPerSecond * 8 : bytesPerSecond;
        String unit = inBits ? "bps" : "B/s";
        String[] units = inBits ? new String[]{"Kbps", "Mbps", "Gbps"} : new String[]{"KB/s", "MB/s", "GB/s"};
        for (int i = 0; i < units.length && value >= 1024; i++) {
            value = value / 1024;
            unit = units[i];
        }
        return String.format(java.util.Locale.US, "%.1f %s", value, unit);
    }

    /** The Cast MediaInfo of a stream: title, subtitle, studio, duration (seconds), URL, MIME type and two images. */
    public static com.google.android.gms.cast.MediaInfo buildMediaInfo(String title, String subTitle, String studio, int duration,
                                                                       String url, String mimeType, String imgUrl, String bigImageUrl,
                                                                       org.json.JSONObject customData) {
        com.google.android.gms.cast.MediaMetadata metadata =
                new com.google.android.gms.cast.MediaMetadata(com.google.android.gms.cast.MediaMetadata.MEDIA_TYPE_MOVIE);
        metadata.putString(com.google.android.gms.cast.MediaMetadata.KEY_TITLE, title);
        metadata.putString(com.google.android.gms.cast.MediaMetadata.KEY_SUBTITLE, subTitle);
        metadata.putString(com.google.android.gms.cast.MediaMetadata.KEY_STUDIO, studio);
        if (imgUrl != null && !imgUrl.isEmpty()) {
            metadata.addImage(new com.google.android.gms.common.images.WebImage(android.net.Uri.parse(imgUrl)));
        }
        if (bigImageUrl != null && !bigImageUrl.isEmpty()) {
            metadata.addImage(new com.google.android.gms.common.images.WebImage(android.net.Uri.parse(bigImageUrl)));
        }
        return new com.google.android.gms.cast.MediaInfo.Builder(url)
                .setStreamType(com.google.android.gms.cast.MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(mimeType)
                .setMetadata(metadata)
                .setStreamDuration(duration * 1000L)
                .setCustomData(customData)
                .build();
    }

    /** The day of a time in milliseconds, as dd/MM/yyyy (for comparing days). */
    public static String formatDate(long timeMillis) {
        return new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.US).format(new java.util.Date(timeMillis));
    }

    /** Re-formats a date string from one pattern to another; null if it cannot be read. */
    public static String convertDateFormat(String date, String fromPattern, String toPattern) {
        if (date == null) {
            return null;
        }
        try {
            java.util.Date parsed = new java.text.SimpleDateFormat(fromPattern, java.util.Locale.US).parse(date);
            return parsed == null ? null : new java.text.SimpleDateFormat(toPattern, java.util.Locale.US).format(parsed);
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    /** A time in milliseconds as the Xtream timeshift start (yyyy-MM-dd:HH-mm) in the given time zone (the server's). */
    public static String formatTime(long timeMillis, String timeZoneId) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd:HH-mm", java.util.Locale.US);
        if (timeZoneId != null && !timeZoneId.isEmpty()) {
            format.setTimeZone(java.util.TimeZone.getTimeZone(timeZoneId));
        }
        return format.format(new java.util.Date(timeMillis));
    }

    /** The catch-up URL of a stream from start (yyyy-MM-dd:HH-mm) for minutes, in the style saved on the catch-up tab:
     *  Xtream's streaming/timeshift.php, or Streamcreed's timeshift/USER/PASS/DURATION/START/STREAM.ts. */
    public static String buildTimeshiftUrl(com.dorvobex.iptv.player.models.ConnectionInfoModel connection, String streamId,
                                           String start, long minutes) {
        if (!com.dorvobex.iptv.player.MyApplication.getInstance().getPrefManager().isCatchupXstream()) {
            return connection.getDomain_url() + "/timeshift/" + connection.getUsername() + "/" + connection.getPassword()
                    + "/" + minutes + "/" + start + "/" + streamId + ".ts";
        }
        return connection.getDomain_url() + "/streaming/timeshift.php?username=" + connection.getUsername()
                + "&password=" + connection.getPassword() + "&stream=" + streamId + "&start=" + start + "&duration=" + minutes;
    }

    /** dp to pixels on this device's screen. */
    public static int dpToPx(int dp) {
        return Math.round(dp * android.content.res.Resources.getSystem().getDisplayMetrics().density);
    }

    /** The device facts attached to problem reports (model, Android version, app version, screen). */
    public static String collectSystemLog() {
        android.content.Context context = com.dorvobex.iptv.player.MyApplication.getContext();
        StringBuilder sb = new StringBuilder();
        sb.append("Manufacturer: ").append(android.os.Build.MANUFACTURER).append('\n');
        sb.append("Model: ").append(android.os.Build.MODEL).append('\n');
        sb.append("Android: ").append(android.os.Build.VERSION.RELEASE)
                .append(" (SDK ").append(android.os.Build.VERSION.SDK_INT).append(")\n");
        try {
            android.content.pm.PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            sb.append("App: ").append(context.getPackageName()).append(' ').append(info.versionName).append('\n');
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            sb.append("App: ").append(context.getPackageName()).append('\n');
        }
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        sb.append("Screen: ").append(metrics.widthPixels).append('x').append(metrics.heightPixels)
                .append(" @").append(metrics.densityDpi).append("dpi\n");
        return sb.toString();
    }

    /** Whether an app with the given package is installed on the device. */
    public static boolean isPackageInstalled(android.content.Context context, String packageName) {
        if (packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** A time in milliseconds in the given date pattern (e.g. "dd MMM yyyy"). */
    public static String formatDate(long timeMillis, String pattern) {
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()).format(new java.util.Date(timeMillis));
    }

    /** Width of the screen in pixels. */
    public static int getScreenWidth(android.content.Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** A duration in milliseconds as "1h 45m" (withSeconds: "1h 45m 10s"; under an hour "45m ..."). */
    public static String formatDuration(long millis, boolean withSeconds) {
        long totalSeconds = millis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        StringBuilder builder = new StringBuilder();
        if (hours > 0) {
            builder.append(hours).append("h ");
        }
        builder.append(minutes).append("m");
        if (withSeconds && seconds > 0) {
            builder.append(' ').append(seconds).append("s");
        }
        return builder.toString();
    }

    /** Whether the time lies between start and end (inclusive), all in milliseconds. */
    public static boolean isTimeInRange(long time, long start, long end) {
        return time >= start && time <= end;
    }
}
