/*
 * Tests the live TV activity under Robolectric in each mode its launching intent selects: the
 * category list, radio, full screen and the programme guide, along with guide reminders,
 * recordings and Cast. Setup stores one xstream connection with four channels in three categories,
 * plus one programme airing now on channel 101. Every test opens the screen through open(), which
 * builds the intent, brings the activity up and records its controller, so teardown can end any
 * Cast session and destroy each of those activities. Asynchronous work is awaited with waitFor,
 * which polls a condition while draining the main looper.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;

import android.app.NotificationManager;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.LiveTVActivity;
import com.dorvobex.iptv.player.activities.RemainderListActivity;
import com.dorvobex.iptv.player.epg.EPGView;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.EPGModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;
import com.dorvobex.iptv.player.models.RemoteConfigModel;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.gson.Gson;
import com.maxconnect.iptv.player.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.data.dao.AppDatabase;
import cast.expanded.ExpandedControllerActivity;
import stubs.server.StubServer;

/** The live TV screen as the dashboards and the category screen open it: list, radio, full screen, guide, Cast. */
@RunWith(RobolectricTestRunner.class)
public class LiveTvScreensTest {

    /**
     * Domain stored on the connection. The stream URLs asserted below are built from it, the
     * connection's username and password and the stream id, for example DOMAIN +
     * "/live/demo/demo123/102.ts".
     */
    private static final String DOMAIN = "http://127.0.0.1:9";
    private ConnectionInfoModel connection;
    /**
     * Holds every controller built by open(), so closeScreens can pause, stop and destroy each
     * one. A test that opens the guide twice adds two entries.
     */
    private final List<ActivityController<LiveTVActivity>> controllers = new ArrayList<>();

    @Before
    public void saveConnectionWithChannels() throws Exception {
        // Loads the backend config from the JSON file into preferences before any activity is
        // created, so screens that read the remote config find it set.
        MyApplication.getInstance().getPrefManager().setRemoteConfig(new Gson().fromJson(
                new FileReader("stubs/data/backend/config.json"), RemoteConfigModel.class));
        // Every data source reports a 60000 ms duration and a 0 ms preparation delay, so the
        // shadow media player finishes preparing at once instead of waiting.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        connection = new ConnectionInfoModel();
        connection.setFriendly_name("Demo");
        connection.setType("xstream");
        connection.setDomain_url(DOMAIN);
        connection.setUsername("demo");
        connection.setPassword("demo123");
        // The connection is inserted first and its id read back by name and domain. Channels, the
        // programme and the intent's parcel all carry that id, which is why setUid follows.
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        db.insertConnection(connection);
        long uid = db.getConnectionId("Demo", DOMAIN);
        connection.setUid(uid);
        // Two channels are in category 1 "News", one in "Sports" and one is a radio stream. A
        // "News" list therefore shows exactly two rows and the radio screen shows one.
        db.replaceLiveChannels(Arrays.asList(
                channel(uid, "101", "News One", "1", "News", "live"),
                channel(uid, "102", "News Two", "1", "News", "live"),
                channel(uid, "201", "Sports One", "2", "Sports", "live"),
                channel(uid, "301", "Radio One", "3", "Radio", "radio_streams")), uid);
        // The epg id "101.stub" matches what channel() gives stream 101. The programme started 40
        // minutes ago and ends 1800000 ms (30 minutes) from now, so it is airing while a test runs
        // and is the first guide entry.
        EPGModel show = new EPGModel();
        show.setConnection_id(uid);
        show.setEpg_channel_id("101.stub");
        show.setProgramme_title("Morning News");
        show.setStart_time(System.currentTimeMillis() - 40 * 60000);
        show.setEnd_time(System.currentTimeMillis() + 1800000);
        db.insertEpg(show);
    }

    @After
    public void closeScreens() {
        // The Cast context is a shared instance that outlives a single test, so a session started
        // by a Cast test is ended here before the next test runs.
        SessionManager sessions = CastContext.getSharedInstance(RuntimeEnvironment.getApplication()).getSessionManager();
        sessions.endCurrentSession(true);
        // Controllers are torn down in the usual lifecycle order: pause, then stop, then destroy.
        for (ActivityController<LiveTVActivity> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * num and default_category_index are parsed from the ids, so both must be numeric strings or
     * parsing throws NumberFormatException. The epg id is streamId + ".stub", which links channel
     * 101 to the programmes inserted for "101.stub".
     */
    private static LiveChannelModel channel(long uid, String streamId, String name, String categoryId, String category, String type) {
        LiveChannelModel model = new LiveChannelModel();
        model.setConnection_id(uid);
        model.setStream_id(streamId);
        model.setName(name);
        model.setNum(Long.parseLong(streamId));
        model.setCategory_id(categoryId);
        model.setCategory_name(category);
        model.setStream_type(type);
        model.setEpg_channel_id(streamId + ".stub");
        model.setDefault_category_index(Integer.parseInt(categoryId));
        return model;
    }

    /**
     * Runs up to 200 rounds of a 25 ms sleep followed by a main-looper idle, about 5 seconds in
     * all. Background threads get real time, and posted UI work runs each round. The final check
     * fails the test with "timed out" if the condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * media_type chooses the fragment the activity shows, as the tests assert for "live",
     * "radio_streams", "live_fullscreen" and "epg". The playing channel and group extras are only
     * added when non-null. The method returns once currentFragment exists and has a view, so
     * callers can look up views inside it.
     */
    private LiveTVActivity open(String mediaType, LiveChannelWithEpgModel playing, String group) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveTVActivity.class);
        intent.putExtra("media_type", mediaType);
        intent.putExtra("connectionInfoModel", connection);
        if (playing != null) intent.putExtra("currentPlayingChannel", playing);
        if (group != null) intent.putExtra("currentlySelectedGroupName", group);
        ActivityController<LiveTVActivity> controller = Robolectric.buildActivity(LiveTVActivity.class, intent).setup();
        controllers.add(controller);
        LiveTVActivity activity = controller.get();
        waitFor(() -> activity.currentFragment != null && activity.currentFragment.getView() != null);
        return activity;
    }

    /**
     * The programme is built but not stored, and the caller decides whether to insert it. For
     * example, hours = 2 gives a start of now + 7200000 ms and an end of now + 9000000 ms. The
     * 3600000L literal keeps the multiplication in long arithmetic.
     */
    private EPGModel futureShow(String title, int hours) {
        EPGModel show = new EPGModel();
        show.setConnection_id(connection.getUid());
        show.setEpg_channel_id("101.stub");
        show.setProgramme_title(title);
        show.setStart_time(System.currentTimeMillis() + hours * 3600000L);
        show.setEnd_time(System.currentTimeMillis() + hours * 3600000L + 1800000);
        return show;
    }

    /** Opens the guide's menu of a programme of the first channel, as a double click on it does, and picks an item. */
    private static void pick(LiveEpgFragment guide, EPGModel show, int item) throws InterruptedException {
        // The popup's rows only exist after layout. So the menu is measured and laid out at
        // 600×2000 before its children are scanned for the row whose text equals the requested
        // string. The first match is clicked, and the test fails if no row matches.
        guide.epgClickListener.onDoubleClick(0, show, null);
        waitFor(() -> guide.popupWindow != null && guide.popupWindow.isShowing());
        RecyclerView menu = guide.popupWindow.getContentView().findViewById(R.id.recycler_popup);
        menu.measure(0, 0);
        menu.layout(0, 0, 600, 2000);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (guide.getString(item).contentEquals(((TextView) menu.getChildAt(i).findViewById(R.id.text_popup_menu)).getText())) {
                menu.getChildAt(i).performClick();
                return;
            }
        }
        fail(guide.getString(item) + " is not offered");
    }

    /**
     * Depth-first search for a view whose id is frame_recording and whose text_programme_title
     * equals the title. It recurses only into ViewGroups and returns null when no card matches.
     */
    private static View reminderCard(View view, String title) {
        if (view.getId() == R.id.frame_recording
                && title.contentEquals(((TextView) view.findViewById(R.id.text_programme_title)).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = reminderCard(((ViewGroup) view).getChildAt(i), title);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The lookup is scoped to the current fragment's view, so it works for whichever list fragment
     * open() chose.
     */
    private static RecyclerView channels(LiveTVActivity activity) {
        return activity.currentFragment.getView().findViewById(R.id.recycler_channels);
    }

    private static String channelName(RecyclerView list, int index) {
        return ((TextView) list.getChildAt(index).findViewById(R.id.text_channel_name)).getText().toString();
    }

    @Test
    public void classicListShowsTheCategoryAndPlaysTheChannelPicked() throws Exception {
        // Opening "live" with the "News" group gives the LiveClassicFragment2 list, and the first
        // channel of the group starts playing without a click.
        LiveTVActivity activity = open("live", null, "News");
        assertTrue(activity.currentFragment instanceof LiveClassicFragment2);
        RecyclerView list = channels(activity);
        // Two rows means only the two "News" channels are listed. The Sports and radio channels
        // are filtered out.
        waitFor(() -> list.getChildCount() == 2 && activity.isPlaying());
        assertEquals("News", ((TextView) activity.findViewById(R.id.text_channel_category_name)).getText().toString());
        assertEquals("News One", channelName(list, 0));
        assertEquals("101", activity.currentlyPlayingModel.getLiveTVModel().getStream_id());
        // The shared player layout must be attached inside this screen's player_view container.
        assertTrue(((ViewGroup) activity.findViewById(R.id.player_view)).indexOfChild(activity.playerLayout) >= 0);

        // Clicking the second row switches playback to stream 102. The stream URL is
        // DOMAIN/live/user/password/id.ts.
        list.getChildAt(1).performClick();
        waitFor(() -> "102".equals(activity.currentlyPlayingModel.getLiveTVModel().getStream_id()) && activity.isPlaying());
        assertEquals(DOMAIN + "/live/demo/demo123/102.ts", activity.currentStreamUrl);
        assertEquals("News Two", ((TextView) activity.findViewById(R.id.live_classic_channel_name)).getText().toString());
    }

    @Test
    public void refreshingTheChannelsKeepsNamesWithAccents() throws Exception {
        // Port 0 lets the server pick a free port. The trailing slash of the base URL is removed
        // so that paths appended to the domain get exactly one slash.
        StubServer server = new StubServer(new File("stubs/data"), 0).start();
        try {
            connection.setDomain_url(server.getBaseUrl().replaceAll("/$", ""));
            LiveTVActivity activity = open("live", null, "News");
            activity.findViewById(R.id.live_menu).performClick();
            // The live menu opens a popup window, and its refresh entry reloads the channel list
            // from the server.
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.linear_refresh).performClick();
            AppDatabase db = AppDatabase.getInstance(activity);
            // The refresh is complete once stream 301 of this connection no longer carries the
            // name stored in setup, meaning the server's list has replaced it.
            waitFor(() -> db.getAllLiveChannels().stream().anyMatch(channel -> "301".equals(channel.getStream_id())
                    && channel.getConnection_id() == connection.getUid() && !"Radio One".equals(channel.getName())));
            assertTrue(db.getAllLiveChannels().stream().anyMatch(channel -> "Música TV".equals(channel.getName())));
        } finally {
            // The server is stopped in finally so a failed assertion does not leave it running for
            // later tests.
            server.stop();
        }
    }

    @Test
    public void networkSpeedShowsWhileTheChannelListIsInFront() throws Exception {
        LiveTVActivity activity = open("live", null, "News");
        TextView speed = activity.currentFragment.getView().findViewById(R.id.text_downloadspeed);
        // The download-speed text only gains the "⇓" mark once a speed reading has been shown.
        waitFor(() -> speed.getText().toString().contains("⇓"));
    }

    @Test
    public void radioShowsTheRadioChannels() throws Exception {
        // "radio_streams" with no group gives the LiveClassicFragment list. Its header shows the
        // radio channels string instead of a category name.
        LiveTVActivity activity = open("radio_streams", null, null);
        assertTrue(activity.currentFragment instanceof LiveClassicFragment);
        RecyclerView list = channels(activity);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(activity.getString(R.string.radiochannels),
                ((TextView) activity.findViewById(R.id.text_channel_category_name)).getText().toString());
        assertEquals("Radio One", channelName(list, 0));
        waitFor(() -> "301".equals(activity.currentlyPlayingModel.getLiveTVModel().getStream_id()) && activity.isPlaying());
    }

    @Test
    public void fullScreenPlaysTheChannelGivenAndZapsWithTheInfoBar() throws Exception {
        // Index 1 of the "News" channels is stream 102. It is passed as the channel to play, so
        // full screen must start on it rather than on the first channel.
        LiveChannelWithEpgModel playing = AppDatabase.getInstance(RuntimeEnvironment.getApplication())
                .getChannelsWithEpgByCategory(connection.getUid(), "News").get(1);
        LiveTVActivity activity = open("live_fullscreen", playing, "News");
        assertTrue(activity.currentFragment instanceof LiveFullScreenFragment);
        waitFor(activity::isPlaying);
        assertEquals("102", activity.currentlyPlayingModel.getLiveTVModel().getStream_id());
        assertTrue(((ViewGroup) activity.findViewById(R.id.player_view)).indexOfChild(activity.playerLayout) >= 0);
        TextView name = activity.findViewById(R.id.live_classic_channel_name);
        waitFor(() -> "News Two".contentEquals(name.getText()));

        // up shows the info bar of the playing channel, up again previews the one before, centre plays it
        View info = activity.findViewById(R.id.rl_info);
        // The info bar is hidden until a key is pressed. The first up press only reveals it for
        // the playing channel, and the second up press moves the preview to channel 101.
        assertEquals(View.GONE, info.getVisibility());
        activity.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals("News Two", name.getText().toString());
        activity.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        assertEquals("News One", name.getText().toString());
        activity.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        // Only the centre press actually switches playback to the previewed channel.
        waitFor(() -> "101".equals(activity.currentlyPlayingModel.getLiveTVModel().getStream_id()) && activity.isPlaying());
    }

    @Test
    public void epgShowsTheGuideOfTheCategory() throws Exception {
        LiveTVActivity activity = open("epg", null, "News");
        assertTrue(activity.currentFragment instanceof LiveEpgFragment);
        EPGView guide = activity.findViewById(R.id.epg_view);
        // The guide has one row per "News" channel. The first cell of row 0 is the programme
        // inserted in setup.
        waitFor(() -> guide.recyclerView.getChildCount() == 2);
        assertEquals("News", ((TextView) activity.findViewById(R.id.epg_group_name1)).getText().toString());
        View firstRow = guide.recyclerView.getChildAt(0);
        assertEquals("News One", ((TextView) firstRow.findViewById(R.id.text_channel_name)).getText().toString());
        View firstShow = ((ViewGroup) firstRow.findViewById(R.id.horizontal_relative_view)).getChildAt(0);
        assertEquals("Morning News", ((TextView) firstShow.findViewById(R.id.text)).getText().toString());

        // a click on the guide plays that channel; the programme shows above the guide
        View secondShow = ((ViewGroup) guide.recyclerView.getChildAt(1).findViewById(R.id.horizontal_relative_view)).getChildAt(0);
        // A click on a programme cell plays that row's channel. Clicking 102 and then 101 proves
        // each click switches playback, and the header then shows the programme of 101.
        secondShow.performClick();
        waitFor(() -> "102".equals(activity.currentlyPlayingModel.getLiveTVModel().getStream_id()));
        firstShow.performClick();
        waitFor(() -> "101".equals(activity.currentlyPlayingModel.getLiveTVModel().getStream_id()));
        assertEquals("Morning News", ((TextView) activity.findViewById(R.id.epg_current_programme_name)).getText().toString());
    }

    @Test
    public void guideRemindersOnOneChannelHaveTheirOwnAlarmsAndAreDeletedOneByOne() throws Exception {
        LiveTVActivity activity = open("epg", null, "News");
        LiveEpgFragment guide = (LiveEpgFragment) activity.currentFragment;
        // pick acts on the guide's first channel, so the test waits until the guide's channel list
        // has loaded.
        waitFor(() -> guide.channelList != null && !guide.channelList.isEmpty());
        AppDatabase db = AppDatabase.getInstance(activity);
        pick(guide, futureShow("Late News", 2), R.string.add_to_remainder);
        waitFor(() -> db.getAllReminders().size() == 1);
        pick(guide, futureShow("Night News", 3), R.string.add_to_remainder);
        waitFor(() -> db.getAllReminders().size() == 2);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        // Each reminder schedules its own alarm. Two reminders, two and three hours ahead, give
        // two scheduled alarms.
        assertEquals(2, alarms.getScheduledAlarms().size());

        // The reminder list is opened for the same connection and is not tracked in controllers.
        Intent intent = new Intent(activity, RemainderListActivity.class).putExtra("connectionInfoModel", connection);
        RemainderListActivity list = Robolectric.buildActivity(RemainderListActivity.class, intent).setup().get();
        waitFor(() -> reminderCard(list.getWindow().getDecorView(), "Late News") != null);
        reminderCard(list.getWindow().getDecorView(), "Late News").performClick();
        // Clicking a card asks for confirmation. The positive button deletes that one reminder.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> reminderCard(list.getWindow().getDecorView(), "Late News") == null);
        assertEquals(1, db.getAllReminders().size());
        assertEquals("Night News", db.getAllReminders().get(0).getProgramme_title());
        // Deleting "Late News" leaves "Night News" and cancels only the deleted reminder's alarm,
        // so one alarm remains.
        assertEquals(1, alarms.getScheduledAlarms().size());
    }

    @Test
    public void guideSchedulesARecordingThenOffersToRemoveIt() throws Exception {
        // The recording-plugin package is installed and the storage permissions granted so that
        // the recording item appears in the guide's menu. Without it, pick fails with "is not
        // offered".
        PackageInfo plugin = new PackageInfo();
        plugin.packageName = app.defaults.AppConstants2.RECORDING_PLUGIN_PACKAGE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(plugin);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LiveEpgFragment.STORAGE_PERMISSIONS);
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        EPGModel show = futureShow("Late News", 1);
        // The programme starts an hour from now and is stored before the guide opens, so the guide
        // lists it.
        db.insertEpg(show);
        LiveTVActivity activity = open("epg", null, "News");
        LiveEpgFragment guide = (LiveEpgFragment) activity.currentFragment;
        waitFor(() -> guide.channelList != null && !guide.channelList.isEmpty());
        pick(guide, show, R.string.recording_add_schedule_recording);
        waitFor(() -> db.hasRecording(connection.getUid(), "News One"));
        // the guide marks the programme as recorded, and its menu offers to remove the recording
        EPGView epg = open("epg", null, "News").findViewById(R.id.epg_view);
        waitFor(() -> epg.recyclerView.getChildCount() == 2);
        View recorded = ((ViewGroup) epg.recyclerView.getChildAt(0).findViewById(R.id.horizontal_relative_view)).getChildAt(2);
        assertEquals("Late News", ((TextView) recorded.findViewById(R.id.text)).getText().toString());
        waitFor(() -> recorded.findViewById(R.id.img_rec).getVisibility() == View.VISIBLE);
        // The removal is picked through the first guide's menu, and the recording is then expected
        // to be gone from the database.
        pick(guide, show, R.string.recording_remove_schedule_recording);
        waitFor(() -> !db.hasRecording(connection.getUid(), "News One"));
    }

    @Test
    public void castingSendsThePlayingChannelToTheCastDevice() throws Exception {
        LiveTVActivity activity = open("live", null, "News");
        waitFor(() -> activity.currentlyPlayingModel != null && activity.isPlaying());

        // the Cast button picks the Cast device stand-in
        View castButton = activity.findViewById(R.id.mediaRouteButton);
        assertTrue(castButton.isEnabled());
        castButton.performClick();
        SessionManager sessions = CastContext.getSharedInstance(activity).getSessionManager();
        waitFor(() -> sessions.getCurrentCastSession().getRemoteMediaClient().getMediaInfo() != null && activity.isCasting);

        MediaInfo loaded = sessions.getCurrentCastSession().getRemoteMediaClient().getMediaInfo();
        // The Cast device is sent the .m3u8 form of channel 101's URL, while local playback used
        // .ts. Local playback stops once casting starts.
        assertEquals(DOMAIN + "/live/demo/demo123/101.m3u8", loaded.getContentId());
        assertEquals("News One", loaded.getMetadata().getString(com.google.android.gms.cast.MediaMetadata.KEY_TITLE));
        assertTrue(sessions.getCurrentCastSession().getRemoteMediaClient().isPlaying());
        assertTrue(!activity.isPlaying());
        assertNotNull(app.defaults.AppConstants2.castSession);
    }

    @Test
    public void theCastNotificationOpensTheExpandedControllerWhichPausesTheChannel() throws Exception {
        LiveTVActivity activity = open("live", null, "News");
        waitFor(() -> activity.currentlyPlayingModel != null && activity.isPlaying());
        activity.findViewById(R.id.mediaRouteButton).performClick();
        SessionManager sessions = CastContext.getSharedInstance(activity).getSessionManager();
        waitFor(() -> sessions.getCurrentCastSession().getRemoteMediaClient().getMediaInfo() != null && activity.isCasting);
        RemoteMediaClient device = sessions.getCurrentCastSession().getRemoteMediaClient();

        // a tap on the Cast media notification opens the expanded controller
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        // The Cast media notification's content intent is sent. The activity it starts is read
        // back and built, so the expanded controller opens exactly as the notification asks.
        shadowOf(notifications).getAllNotifications().get(0).contentIntent.send();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<ExpandedControllerActivity> expanded = Robolectric.buildActivity(ExpandedControllerActivity.class, started).setup();
        assertEquals("News One", ((Toolbar) expanded.get().findViewById(R.id.toolbar)).getTitle().toString());

        View playPause = expanded.get().findViewById(R.id.button_play_pause_toggle);
        // The content description of the toggle reflects the remote state. "Pause" while the
        // device plays, and "Play" after the click has paused it.
        assertEquals("Pause", playPause.getContentDescription().toString());
        playPause.performClick();
        assertFalse(device.isPlaying());
        assertEquals("Play", playPause.getContentDescription().toString());
        // The expanded controller is not in controllers, so it is torn down here.
        expanded.pause().stop().destroy();
    }
}
