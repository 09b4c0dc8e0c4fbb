package app.prefs;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.MyApplication;

import java.util.Locale;
import java.util.TimeZone;
import java.text.SimpleDateFormat;

/**
 * Static helpers for layout, language, formats, images, stream URLs, playback, Cast, history,
 * recordings and reminders; every setting is read from MyApplication's PrefManager.
 */
public class DeviceUtils {

    /** The TV layout as chosen in the intro or the settings; until then, whether the device is a television. */
    public static boolean isTv(Context context) {
        // The device's own UI mode is only the default; once a layout is saved, that choice wins
        // either way.
        return MyApplication.getInstance().getPrefManager().isTvLayout(isTvDevice(context));
    }

    /** Whether the device itself is a television (its UI mode), whatever layout was chosen. */
    public static boolean isTvDevice(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // A missing UiModeManager counts as not a television.
        return uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /** Applies the saved language to the given context's resources. */
    public static void applyLanguage(Context context) {
        Locale locale = new Locale(MyApplication.getInstance().getPrefManager().getLanguageCode());
        // The default locale changes too, so the Locale.getDefault() date formats below follow the
        // saved language.
        Locale.setDefault(locale);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        // Only the given context's resources are updated, so each context that shows text needs
        // its own call.
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }

    /** The clock format saved in the settings (12 or 24 hours), in the saved time zone. */
    public static SimpleDateFormat getTimeFormat(Context context) {
        String saved = MyApplication.getInstance().getPrefManager().getTimeFormat();
        // Any saved value other than the 12-hour string gives the 24-hour format, e.g. "14:05"
        // rather than "02:05 PM".
        SimpleDateFormat format = saved.equals(context.getString(R.string.setting_12_hour))
                ? new SimpleDateFormat("hh:mm a", Locale.getDefault())
                : new SimpleDateFormat("HH:mm", Locale.getDefault());
        // An unknown zone id gives GMT from TimeZone.getTimeZone, not an error.
        format.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimezone()));
        return format;
    }

    /** Loads one of the app's pictures (e.g. "app_logo") from the backend into the view; the default drawable until then. */
    public static void loadImage(Context context, String name, android.widget.ImageView imageView, int defaultDrawable) {
        if (imageView == null) {
            return;
        }
        String base = MyApplication.getInstance().getPrefManager().getBackendUrl();
        // Only one trailing slash is dropped so the path has a single one: "host/" and "app_logo"
        // give "host/images/app_logo.png".
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        com.bumptech.glide.Glide.with(context)
                .load(base + "/images/" + name + ".png")
                .apply(new com.bumptech.glide.request.RequestOptions().placeholder(defaultDrawable).error(defaultDrawable))
                .into(imageView);
    }

    /** The Xtream Codes URL of a stream: domain/type/username/password/id.extension (type live, movie or series). */
    public static String buildStreamUrl(Context context, com.dorvobex.iptv.player.models.ConnectionInfoModel connection,
                                        String type, String streamId, String extension) {
        // The connection and its domain must not be null here; streamUrl checks both before
        // calling.
        String domain = connection.getDomain_url();
        if (domain.endsWith("/")) {
            domain = domain.substring(0, domain.length() - 1);
        }
        // a live stream comes in the format chosen in the settings (m3u8 or ts), unless that is the default
        String format = MyApplication.getInstance().getPrefManager().getStreamFormat();
        // Only live streams take the saved format; films and episodes keep their own extension,
        // e.g. "mkv".
        if ("live".equals(type) && !app.defaults.AppConstants.DEFAULT_FORMAT.equals(format)) {
            extension = format;
        }
        // E.g. domain "host/", user "u", password "p", live id "42", saved format "m3u8" give
        // "host/live/u/p/42.m3u8".
        return domain + "/" + type + "/" + connection.getUsername() + "/" + connection.getPassword() + "/" + streamId + "." + extension;
    }

    /** Whether a rewarded ad was loaded and can be shown (an ad is held only once it has loaded). */
    public static boolean isRewardedAdReady(com.google.android.gms.ads.rewarded.RewardedAd rewardedAd) {
        return rewardedAd != null;
    }

    /** Offers to unlock a feature by watching the rewarded ad; shows the ad when the user agrees. */
    public static void showRewardedAdDialog(Context context, String header, String text,
                                            com.google.android.gms.ads.rewarded.RewardedAd rewardedAd) {
        // Cancel only closes the dialog; the reward toast repeats the header.
        new android.app.AlertDialog.Builder(context)
                .setTitle(header)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    // Without a loaded ad or an Activity context, OK only closes the dialog and
                    // nothing is shown.
                    if (isRewardedAdReady(rewardedAd) && context instanceof android.app.Activity) {
                        rewardedAd.show((android.app.Activity) context, rewardItem ->
                                android.widget.Toast.makeText(context, header, android.widget.Toast.LENGTH_SHORT).show());
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** Plays a stream URL, under its film's or channel's name, in the external player app of the given package (or any video player when it is null). */
    public static void playExternal(Context context, String packageName, String url, String title) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW);
        intent.setDataAndType(android.net.Uri.parse(url), "video/*");
        if (packageName != null && !packageName.isEmpty()) {
            intent.setPackage(packageName);
        }
        intent.putExtra("title", title);
        if (!(context instanceof android.app.Activity)) {
            // Starting an activity from a context that is not an Activity needs a new task.
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            // Reached when the package is not installed or nothing handles the URL; packageName
            // may be null in the message.
            android.widget.Toast.makeText(context, context.getString(R.string.str_player_not_installed, packageName),
                    android.widget.Toast.LENGTH_LONG).show();
        }
    }

    /** Whether the screen is a tablet's (smallest width 600dp or more). */
    public static boolean isTablet(Context context) {
        // 600dp is the usual smallest width of a 7-inch tablet; phones stay below it in either
        // orientation.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** The day format of the lists that group by day (dd-MMM-yyyy), in the saved time zone. */
    public static SimpleDateFormat getDateFormat(Context context) {
        // "MMM" follows the default locale, so month names change with the saved language.
        SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimezone()));
        return format;
    }

    /** An XMLTV time ("20240101120000 +0100", the zone optional) in milliseconds; -1 when it cannot be read. */
    public static long parseEpgTime(String time) {
        if (time == null) {
            return -1;
        }
        String value = time.trim();
        try {
            // More than 14 characters means an offset follows the digits and decides the instant;
            // a bare 14-digit time is read as UTC.
            if (value.length() > 14) {
                return new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US).parse(value).getTime();
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format.parse(value).getTime();
        } catch (java.text.ParseException e) {
            return -1;
        }
    }

    /** Told what was to be played when it goes to the Cast device instead (a PlayerModel first). */
    public interface PlaybackCallback {
        void onPlaybackResult(Object... results);
    }

    /** Plays a film, an episode or a channel with the given player (see the overload). */
    public static void playMedia(Context context, com.dorvobex.iptv.player.models.ConnectionInfoModel connection,
                                 com.dorvobex.iptv.player.models.BaseModel model, String player,
                                 PlaybackCallback callback, boolean castConnected) {
        // Without a list an episode plays alone.
        playMedia(context, connection, model, player, null, 0, callback, castConnected);
    }

    /**
     * Plays a film, an episode or a channel: with the internal player (AppConstants.PLAYER_INTERNAL, or no
     * player) or the external player whose package is given; when a Cast device is connected and a callback
     * is given, the callback gets the PlayerModel to send there instead. The episodes of the list after the
     * position follow in the internal player. Films and episodes go into the history.
     */
    public static void playMedia(Context context, com.dorvobex.iptv.player.models.ConnectionInfoModel connection,
                                 com.dorvobex.iptv.player.models.BaseModel model, String player,
                                 java.util.List<com.dorvobex.iptv.player.models.BaseModel> list, int position,
                                 PlaybackCallback callback, boolean castConnected) {
        com.dorvobex.iptv.player.models.PlayerModel playerModel = buildPlayerModel(context, connection, model);
        if (playerModel == null) {
            android.widget.Toast.makeText(context, R.string.str_error_playback, android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        // History is written before the Cast and external branches, so it records the item
        // wherever it plays.
        addToHistory(context, connection, model);
        // Without a callback the stream plays on this device even while Cast is connected.
        if (castConnected && callback != null) {
            callback.onPlaybackResult(playerModel);
            return;
        }
        // A player value containing a dot is taken as a package name; any other value, null
        // included, uses the internal player.
        if (player != null && player.contains(".")) {
            playExternal(context, player, playerModel.getMedia_url(), playerModel.getMedia_name());
            return;
        }
        android.content.Intent intent = new android.content.Intent(context,
                com.dorvobex.iptv.player.activities.VideoPlayerActivity.class);
        intent.putExtra(com.dorvobex.iptv.player.activities.VideoPlayerActivity.EXTRA_PLAYER_MODEL, playerModel);
        // Only episodes get a playlist; films and channels play one item.
        if (list != null && model instanceof com.dorvobex.iptv.player.models.SeriesInfoModel.Episodes) {
            java.util.ArrayList<com.dorvobex.iptv.player.models.PlayerModel> playlist = new java.util.ArrayList<>();
            // Starting at position makes playlist entry 0 the item at that index; other types and
            // items without a stream are skipped. position must be at least 0.
            for (int i = position; i < list.size(); i++) {
                if (list.get(i) instanceof com.dorvobex.iptv.player.models.SeriesInfoModel.Episodes) {
                    com.dorvobex.iptv.player.models.PlayerModel next = buildPlayerModel(context, connection, list.get(i));
                    if (next != null) {
                        playlist.add(next);
                    }
                }
            }
            intent.putParcelableArrayListExtra(com.dorvobex.iptv.player.activities.VideoPlayerActivity.EXTRA_PLAYLIST, playlist);
            // 0, because the playlist already begins at position.
            intent.putExtra(com.dorvobex.iptv.player.activities.VideoPlayerActivity.EXTRA_PLAYLIST_POSITION, 0);
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The title and stream URL of a film, an episode or a channel; null for what has no stream (a series). */
    public static com.dorvobex.iptv.player.models.PlayerModel buildPlayerModel(Context context,
            com.dorvobex.iptv.player.models.ConnectionInfoModel connection, com.dorvobex.iptv.player.models.BaseModel model) {
        com.dorvobex.iptv.player.models.PlayerModel playerModel = new com.dorvobex.iptv.player.models.PlayerModel();
        String streamId;
        if (model instanceof com.dorvobex.iptv.player.models.VodModel) {
            com.dorvobex.iptv.player.models.VodModel vod = (com.dorvobex.iptv.player.models.VodModel) model;
            streamId = vod.getStream_id();
            playerModel.setMedia_name(vod.getName());
            playerModel.setUser_agent(vod.getUser_agent());
            // A missing container extension becomes "mp4" in streamUrl.
            playerModel.setMedia_url(streamUrl(context, connection, "movie", streamId, vod.getContainer_extension()));
        } else if (model instanceof com.dorvobex.iptv.player.models.SeriesInfoModel.Episodes) {
            com.dorvobex.iptv.player.models.SeriesInfoModel.Episodes episode =
                    (com.dorvobex.iptv.player.models.SeriesInfoModel.Episodes) model;
            streamId = episode.getId();
            playerModel.setMedia_name(episode.getTitle());
            playerModel.setMedia_url(streamUrl(context, connection, "series", streamId, episode.getContainer_extension()));
        } else if (model instanceof com.dorvobex.iptv.player.models.LiveChannelModel
                || model instanceof com.dorvobex.iptv.player.models.LiveChannelWithEpgModel) {
            com.dorvobex.iptv.player.models.LiveChannelModel channel = model instanceof com.dorvobex.iptv.player.models.LiveChannelModel
                    ? (com.dorvobex.iptv.player.models.LiveChannelModel) model
                    : ((com.dorvobex.iptv.player.models.LiveChannelWithEpgModel) model).getLiveTVModel();
            streamId = channel.getStream_id();
            playerModel.setMedia_name(channel.getName());
            playerModel.setUser_agent(channel.getUser_agent());
            // "ts" applies only while the saved stream format is the default; buildStreamUrl
            // replaces it otherwise.
            playerModel.setMedia_url(streamUrl(context, connection, "live", streamId, "ts"));
        } else {
            return null;
        }
        // The URL is null when there is no stream id, connection or domain; the caller then
        // reports a playback error.
        if (playerModel.getMedia_url() == null) {
            return null;
        }
        // The item's own user agent wins over the connection's.
        if (playerModel.getUser_agent() == null && connection != null) {
            playerModel.setUser_agent(connection.getUser_agent());
        }
        return playerModel;
    }

    /** A stream id that is already a URL (M3U playlists) as it is, else the Xtream URL of the stream. */
    private static String streamUrl(Context context, com.dorvobex.iptv.player.models.ConnectionInfoModel connection,
                                    String type, String streamId, String extension) {
        if (streamId == null) {
            return null;
        }
        // M3U ids are whole URLs and are returned unchanged, with no extension added.
        if (streamId.startsWith("http://") || streamId.startsWith("https://")) {
            return streamId;
        }
        if (connection == null || connection.getDomain_url() == null) {
            return null;
        }
        return buildStreamUrl(context, connection, type, streamId,
                extension == null || extension.isEmpty() ? "mp4" : extension);
    }

    /** Puts a film or the series of an episode at the top of the connection's history (on a background thread). */
    @android.annotation.SuppressLint("StaticFieldLeak")
    public static void addToHistory(Context context, com.dorvobex.iptv.player.models.ConnectionInfoModel connection,
                                    com.dorvobex.iptv.player.models.BaseModel model) {
        // Without a connection nothing is recorded.
        if (connection == null) {
            return;
        }
        final com.dorvobex.iptv.player.models.HistoryModel history = new com.dorvobex.iptv.player.models.HistoryModel();
        history.setConnection_id(connection.getUid());
        // Stored as the decimal text of epoch milliseconds.
        history.setTimedate(String.valueOf(System.currentTimeMillis()));
        if (model instanceof com.dorvobex.iptv.player.models.VodModel) {
            history.setStream_id(((com.dorvobex.iptv.player.models.VodModel) model).getStream_id());
            history.setStream_type("movie");
        } else if (model instanceof com.dorvobex.iptv.player.models.SeriesInfoModel.Episodes
                && ((com.dorvobex.iptv.player.models.SeriesInfoModel.Episodes) model).getSeries_id() != null) {
            history.setStream_id(((com.dorvobex.iptv.player.models.SeriesInfoModel.Episodes) model).getSeries_id());
            history.setStream_type("series");
        } else {
            return;
        }
        // The application context keeps the task from holding the screen after it closes.
        final Context appContext = context.getApplicationContext();
        new android.os.AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                app.data.dao.AppDatabase.getInstance(appContext).addHistory(connection.getUid(), history);
                return null;
            }
        }.executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /** Sends a live channel to the connected Cast device; tells the user when no Cast device is connected. */
    public static void playWithCast(Context context, com.dorvobex.iptv.player.models.ConnectionInfoModel connection,
                                    com.dorvobex.iptv.player.models.LiveChannelModel channel) {
        com.google.android.gms.cast.framework.CastSession session = null;
        try {
            // getSharedInstance throws IllegalStateException when Cast cannot start; that is
            // logged and treated as no session.
            session = com.google.android.gms.cast.framework.CastContext.getSharedInstance(context)
                    .getSessionManager().getCurrentCastSession();
        } catch (IllegalStateException e) {
            app.defaults.AppUtils.log("DeviceUtils", "playWithCast: " + e);
        }
        if (session == null || !session.isConnected() || session.getRemoteMediaClient() == null) {
            android.widget.Toast.makeText(context, R.string.str_no_cast_device, android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        // A stream id containing "http" is sent as is; otherwise an m3u8 Xtream URL, whose
        // extension the saved format replaces unless it is the default.
        String url = channel.getStream_id().contains("http") ? channel.getStream_id()
                : buildStreamUrl(context, connection, "live", channel.getStream_id(), "m3u8");
        com.google.android.gms.cast.MediaInfo mediaInfo = app.defaults.AppUtils.buildMediaInfo(channel.getName(),
                channel.getCategory_name(), "", 0, url, "application/x-mpegurl", channel.getStream_icon(),
                channel.getStream_icon(), null);
        session.getRemoteMediaClient().load(new com.google.android.gms.cast.MediaLoadRequestData.Builder()
                .setMediaInfo(mediaInfo)
                .setAutoplay(true)
                .build());
    }

    /** Sends a film or an episode (or a channel, as above) to the connected Cast device. */
    public static void playWithCast(Context context, com.dorvobex.iptv.player.models.ConnectionInfoModel connection,
                                    com.dorvobex.iptv.player.models.BaseModel model) {
        // Channels use the overload above, which sends them as HLS with their icon.
        if (model instanceof com.dorvobex.iptv.player.models.LiveChannelModel) {
            playWithCast(context, connection, (com.dorvobex.iptv.player.models.LiveChannelModel) model);
            return;
        }
        com.google.android.gms.cast.framework.CastSession session = null;
        try {
            session = com.google.android.gms.cast.framework.CastContext.getSharedInstance(context)
                    .getSessionManager().getCurrentCastSession();
        } catch (IllegalStateException e) {
            app.defaults.AppUtils.log("DeviceUtils", "playWithCast: " + e);
        }
        com.dorvobex.iptv.player.models.PlayerModel playerModel = buildPlayerModel(context, connection, model);
        // An item without a stream also shows the no-device message.
        if (session == null || !session.isConnected() || session.getRemoteMediaClient() == null || playerModel == null) {
            android.widget.Toast.makeText(context, R.string.str_no_cast_device, android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        com.google.android.gms.cast.MediaInfo mediaInfo = app.defaults.AppUtils.buildMediaInfo(playerModel.getMedia_name(),
                "", "", 0, playerModel.getMedia_url(), "video/mp4", null, null, null);
        session.getRemoteMediaClient().load(new com.google.android.gms.cast.MediaLoadRequestData.Builder()
                .setMediaInfo(mediaInfo)
                .setAutoplay(true)
                .build());
        // History is written only after the load request was sent.
        addToHistory(context, connection, model);
    }

    /** A programme title made fit for a file name. */
    public static String sanitizeTitle(String title) {
        if (title == null) {
            return "";
        }
        // Each run of \ / : * ? " < > | becomes one underscore: "News: 9/10" gives "News_ 9_10".
        return title.replaceAll("[\\\\/:*?\"<>|]+", "_").trim();
    }

    /** Saves a scheduled recording and sets its alarm (RecordingService starts it then), or starts it now. */
    public static void saveRecording(Context context, com.dorvobex.iptv.player.models.RecordingScheduleModel recording,
                                     com.dorvobex.iptv.player.models.ConnectionInfoModel connection, boolean startNow) {
        if (startNow) {
            // Whole minutes left, rounded down, never under 1: 150000 ms left gives 2, an end
            // already passed gives 1.
            int minutes = (int) Math.max(1, (recording.getEndTime() - System.currentTimeMillis()) / 60000L);
            boolean started = com.dorvobex.iptv.player.services.RecordingService.startRecording(context,
                    recording.getShowName(), recording.getUrl(), minutes);
            android.widget.Toast.makeText(context, started ? R.string.recording_started : R.string.recording_plugin_missing,
                    android.widget.Toast.LENGTH_LONG).show();
            return;
        }
        // The connection is needed only for a scheduled recording, not for one started now.
        recording.setConnection_id(connection.getUid());
        app.data.dao.AppDatabase db = app.data.dao.AppDatabase.getInstance(context);
        db.addRecording(recording);
        // Read back by connection, channel, show and start time so the alarm gets the stored row;
        // the unsaved object is scheduled when none is found.
        com.dorvobex.iptv.player.models.RecordingScheduleModel saved = db.findRecording(recording.getConnection_id(),
                recording.getChannelName(), recording.getShowName(), recording.getStartTime());
        com.dorvobex.iptv.player.services.RecordingService.schedule(context, saved != null ? saved : recording);
        android.widget.Toast.makeText(context, R.string.recording_scheduled, android.widget.Toast.LENGTH_LONG).show();
    }

    /** Saves a reminder for a programme of a channel and sets the alarm that shows it when the programme starts. */
    public static void saveReminder(Context context, com.dorvobex.iptv.player.models.LiveChannelModel channel,
                                    com.dorvobex.iptv.player.models.EPGModel programme,
                                    com.dorvobex.iptv.player.models.ConnectionInfoModel connection) {
        // All channel fields are copied so the reminder can be shown without the channel list.
        com.dorvobex.iptv.player.models.LiveChannelModelforsc reminder = new com.dorvobex.iptv.player.models.LiveChannelModelforsc();
        reminder.setUid(channel.getUid());
        reminder.setConnection_id(connection.getUid());
        reminder.setCategory_id(channel.getCategory_id());
        reminder.setCategory_name(channel.getCategory_name());
        reminder.setNum(channel.getNum());
        reminder.setName(channel.getName());
        reminder.setStream_type(channel.getStream_type());
        reminder.setStream_id(channel.getStream_id());
        reminder.setStream_icon(channel.getStream_icon());
        reminder.setEpg_channel_id(channel.getEpg_channel_id());
        reminder.setParental_control(channel.isParental_control());
        reminder.setProgramme_title(programme.getProgramme_title());
        reminder.setProgramme_desc(programme.getProgramme_desc());
        reminder.setStart_time(programme.getStart_time());
        reminder.setEnd_time(programme.getEnd_time());
        app.data.dao.AppDatabase.getInstance(context).addReminder(reminder);
        // The row's id becomes the alarm's request code, so each reminder gets its own
        // PendingIntent; one saved again with the same id replaces its extras.
        long id = app.data.dao.AppDatabase.getInstance(context).findReminderId(connection.getUid(), channel.getStream_id(),
                programme.getProgramme_title(), programme.getStart_time(), programme.getEnd_time());

        android.content.Intent intent = new android.content.Intent(context, com.dorvobex.iptv.player.services.MyIntentService.class);
        intent.putExtra(com.dorvobex.iptv.player.services.MyIntentService.EXTRA_CHANNEL_NAME, channel.getName());
        intent.putExtra(com.dorvobex.iptv.player.services.MyIntentService.EXTRA_PROGRAMME_TITLE, programme.getProgramme_title());
        // Android 12 and later require a mutability flag on every PendingIntent.
        android.app.PendingIntent pending = android.app.PendingIntent.getBroadcast(context, (int) id, intent,
                android.app.PendingIntent.FLAG_UPDATE_CURRENT | android.app.PendingIntent.FLAG_IMMUTABLE);
        android.app.AlarmManager manager = (android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (manager != null) {
            // set() is inexact and may fire somewhat late; a start time already passed fires at
            // once.
            manager.set(android.app.AlarmManager.RTC_WAKEUP, programme.getStart_time(), pending);
        }
    }
}
