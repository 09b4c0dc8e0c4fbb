/*
 * Drives the film, series, player, search and reminder screens under Robolectric and checks what
 * they show and which intents they start. Each test begins with the connection that addConnection
 * inserts into the app database. It then either seeds tables directly or starts a StubServer over
 * stubs/data and points the connection's domain at it. Screens are built with
 * Robolectric.buildActivity(...).setup(), and asynchronous loading is awaited with waitFor, which
 * polls while draining the main looper. After a click the test reads the next started intent from
 * the shadow and, where screens chain, builds the next activity from that captured intent.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvobex.iptv.player.activities.DialogMessageActivity;
import com.dorvobex.iptv.player.activities.MovieSeriesActivity;
import com.dorvobex.iptv.player.activities.MovieSeriesDetailActivity;
import com.dorvobex.iptv.player.activities.RemainderListActivity;
import com.dorvobex.iptv.player.activities.TrailerActivity;
import com.dorvobex.iptv.player.activities.UniversalSearchHistoryLiveActivity;
import com.dorvobex.iptv.player.activities.VideoPlayerActivity;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.LiveChannelModelforsc;
import com.dorvobex.iptv.player.models.PlayerModel;
import com.dorvobex.iptv.player.models.RemoteConfigModel;
import com.dorvobex.iptv.player.models.SeriesInfoModel;
import com.dorvobex.iptv.player.models.SeriesModel;
import com.dorvobex.iptv.player.models.VodModel;
import com.dorvobex.iptv.player.services.MyIntentService;
import com.dorvobex.iptv.player.MyApplication;
import com.google.gson.Gson;
import com.maxconnect.iptv.player.R;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.data.dao.AppDatabase;
import app.prefs.HttpFetcher;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubs.server.StubServer;

/** Films and series, the internal player, search and the reminder list (area D), opened as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class VodScreensTest {

    /**
     * App database singleton of the test application; tests seed it and read it back directly.
     */
    private AppDatabase db;
    /**
     * Connection inserted before every test; its uid is read back from the database, so models
     * built later carry the stored id.
     */
    private ConnectionInfoModel connection;
    /**
     * Set only by tests that start the HTTP server and stays null otherwise, which stopServer
     * checks.
     */
    private StubServer server;

    @Before
    public void addConnection() {
        db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        connection = new ConnectionInfoModel();
        connection.setFriendly_name("Demo");
        connection.setDomain_url("http://127.0.0.1:9");
        connection.setUsername("demo");
        connection.setPassword("demo123");
        connection.setType("xstream");
        db.insertConnection(connection);
        // The id is looked up by the name and URL pair just inserted, so the model passed in
        // intent extras carries the same uid as the stored row.
        connection.setUid(db.getConnectionId("Demo", "http://127.0.0.1:9"));
    }

    @After
    public void stopServer() {
        // The null check keeps teardown from failing in tests that never start a server.
        if (server != null) server.stop();
    }

    /**
     * Builds a film for this connection. Its category name is derived as "Films " plus the id, so
     * film("1", "x", "10") is listed under "Films 10", which the first test asserts. The mp4
     * extension ends the stream URL the play test expects.
     */
    private VodModel film(String streamId, String name, String categoryId) {
        VodModel vod = new VodModel();
        vod.setConnection_id(connection.getUid());
        vod.setStream_id(streamId);
        vod.setName(name);
        vod.setCategory_id(categoryId);
        vod.setCategory_name("Films " + categoryId);
        vod.setContainer_extension("mp4");
        return vod;
    }

    /**
     * Makes up to 400 checks with 25 ms sleeps, about ten seconds, and runs pending main-looper
     * tasks between checks. The final assert fails the test with "timed out" if the condition
     * still does not hold.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            // Robolectric keeps posted runnables queued until the looper is idled, so without this
            // step results delivered to the UI thread would never show and the condition could not
            // turn true.
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * A missing id gives false rather than an exception; isShown also requires every ancestor to
     * be visible.
     */
    private static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    /**
     * Collects the texts of shown TextViews depth first; EditText and Button subclasses are
     * included. Children of a hidden group are still visited, but isShown then rejects each of
     * them.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static boolean showsText(Activity activity, String text) {
        // Matches whole strings only, so "Mock Heist" would not match a view reading "Mock Heist
        // (2020)".
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    @Test
    public void filmCategoryListsItsFilmsFromTheDatabase() throws Exception {
        // Two films in category 10 and one in 11, so the category screen should list exactly two.
        db.replaceMovies(Arrays.asList(film("1", "The Stub Runner", "10"), film("2", "Mock Heist", "10"),
                film("3", "Elsewhere", "11")), connection.getUid());
        // The selected group is given as a film with category "10", which picks the category to
        // list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieSeriesActivity.class)
                .putExtra("media_type", "movie")
                .putExtra("connectionInfoModel", connection)
                .putExtra("currentlySelectedGroupModel", film("0", null, "10"));
        MovieSeriesActivity activity = Robolectric.buildActivity(MovieSeriesActivity.class, intent).setup().get();
        // Waiting on a title's text means the adapter has been filled before its count is checked.
        waitFor(() -> showsText(activity, "Mock Heist"));
        assertEquals(2, activity.listFragment.adapter.getItemCount());
        assertTrue(showsText(activity, "The Stub Runner"));
        assertTrue(showsText(activity, "Films 10"));
    }

    @Test
    public void seriesDetailShowsItsSeasonsAndEpisodes() throws Exception {
        server = new StubServer(new File("stubs/data"), 0).start();
        connection.setDomain_url(server.getBaseUrl().substring(0, server.getBaseUrl().length() - 1));
        SeriesModel series = new SeriesModel();
        series.setConnection_id(connection.getUid());
        series.setSeries_id("2001");
        series.setName("Server Room");
        series.setCategory_id("20");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieSeriesDetailActivity.class)
                .putExtra("connectionInfoModel", connection)
                .putExtra("media_model", series);
        MovieSeriesDetailActivity detail = Robolectric.buildActivity(MovieSeriesDetailActivity.class, intent).setup().get();
        // The series button row becomes visible only after the detail page has loaded, so the
        // genre text checked next is already in place.
        waitFor(() -> shown(detail, R.id.ll_series_btn));
        assertTrue(showsText(detail, "Drama"));

        detail.findViewById(R.id.tv_btn_episodes).performClick();
        // The started activity is not run automatically; the intent is captured here and replayed
        // below.
        Intent episodes = shadowOf(detail).getNextStartedActivity();
        assertEquals(MovieSeriesActivity.class.getName(), episodes.getComponent().getClassName());
        SeriesInfoModel info = episodes.getParcelableExtra("series_info_model");
        assertEquals(2, info.getSeasonList().size());
        // Building the list from the captured intent uses exactly the extras the detail screen
        // sent.
        MovieSeriesActivity list = Robolectric.buildActivity(MovieSeriesActivity.class, episodes).setup().get();
        waitFor(() -> showsText(list, "Server Room - S02E01 - Migration"));
        assertEquals(3, list.listFragment.adapter.getItemCount());

        // an episode found by search plays first, with the search's episodes after it
        list.listFragment.pageHeader.searchEditText.setText("Failover");
        // Typing filters asynchronously, so the test waits until one episode is left.
        waitFor(() -> list.listFragment.adapter.getItemCount() == 1);
        RecyclerView grid = list.findViewById(R.id.list_recycler);
        // The RecyclerView creates its child views separately from the adapter count, so the test
        // waits for the single row before clicking it.
        waitFor(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).performClick();
        Intent player = shadowOf(list).getNextStartedActivity();
        List<PlayerModel> queue = player.getParcelableArrayListExtra(VideoPlayerActivity.EXTRA_PLAYLIST);
        assertEquals("Server Room - S01E02 - Failover", queue.get(0).getMedia_name());
    }

    /** The stand-in backend's cloud favourites and history of the connection's account. */
    private String cloudItems() {
        // Posts a multipart form with the connection's domain, its credentials and reqtype
        // "select" to api/favhistory and returns the raw body; callers only search it for
        // substrings. A started server is required, which cloudSeries provides.
        MultipartBody form = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("url", connection.getDomain_url())
                .addFormDataPart("user", "demo").addFormDataPart("pass", "demo123").addFormDataPart("reqtype", "select").build();
        try {
            return new OkHttpClient().newCall(new Request.Builder().url(server.getBaseUrl() + "api/favhistory").post(form).build())
                    .execute().body().string();
        } catch (java.io.IOException e) {
            // Wrapping the IOException unchecked lets this be called inside waitFor's
            // BooleanSupplier lambdas, which cannot throw checked exceptions.
            throw new RuntimeException(e);
        }
    }

    /** Starts the stand-in backend with cloud favourites on and stores the series "Server Room" (2001, category 20). */
    private SeriesModel cloudSeries() throws Exception {
        server = new StubServer(new File("stubs/data"), 0).start();
        connection.setDomain_url(server.getBaseUrl().substring(0, server.getBaseUrl().length() - 1));
        // The server's config.json is parsed and stored as the remote config before any screen is
        // built, so screens created later read those settings.
        MyApplication.getInstance().getPrefManager().setRemoteConfig(new Gson().fromJson(
                new HttpFetcher().fetchText(server.getBaseUrl() + "config.json"), RemoteConfigModel.class));
        SeriesModel series = new SeriesModel();
        series.setConnection_id(connection.getUid());
        series.setSeries_id("2001");
        series.setName("Server Room");
        series.setCategory_id("20");
        // Stored in the series table for this connection, so the list and favourites screens can
        // find it.
        db.replaceSeries(Collections.singletonList(series), connection.getUid());
        return series;
    }

    @Test
    public void seriesFavouriteGoesToTheCloudWhereSyncFindsIt() throws Exception {
        SeriesModel series = cloudSeries();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieSeriesDetailActivity.class)
                .putExtra("connectionInfoModel", connection)
                .putExtra("media_model", series);
        MovieSeriesDetailActivity detail = Robolectric.buildActivity(MovieSeriesDetailActivity.class, intent).setup().get();
        waitFor(() -> shown(detail, R.id.tv_btn_add_favourite));
        detail.findViewById(R.id.tv_btn_add_favourite).performClick();
        // Each poll makes a fresh HTTP request, until the cloud list contains the series id.
        waitFor(() -> cloudItems().contains("2001"));

        // Sync on the favourites screen brings it back to a device that has lost it
        db.setSeriesFavourite(connection.getUid(), "2001", false);
        UniversalSearchHistoryLiveActivity favourites = Robolectric.buildActivity(UniversalSearchHistoryLiveActivity.class,
                new Intent().putExtra("connectionInfoModel", connection).putExtra("media_type", "universal_favourite")).setup().get();
        waitFor(() -> shown(favourites, R.id.text_syncfav));
        favourites.findViewById(R.id.text_syncfav).performClick();
        // Restored once category 20 has exactly one favourite series for this connection.
        waitFor(() -> db.getFavouriteSeriesByCategory(connection.getUid(), "20").size() == 1);

        // The detail screen is still alive and is expected to switch to its remove button once the
        // favourite is back.
        waitFor(() -> shown(detail, R.id.tv_btn_remove_favourite));
        detail.findViewById(R.id.tv_btn_remove_favourite).performClick();
        waitFor(() -> !cloudItems().contains("2001"));
    }

    @Test
    public void seriesListFavouriteGoesToTheCloudUnderItsSeriesId() throws Exception {
        // cloudSeries runs while the intent is built, so the server and remote config exist before
        // the list starts; the series itself serves as the selected group.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieSeriesActivity.class)
                .putExtra("media_type", "series")
                .putExtra("connectionInfoModel", connection)
                .putExtra("currentlySelectedGroupModel", cloudSeries());
        MovieSeriesActivity list = Robolectric.buildActivity(MovieSeriesActivity.class, intent).setup().get();
        waitFor(() -> showsText(list, "Server Room"));
        ((RecyclerView) list.findViewById(R.id.list_recycler)).getChildAt(0).performLongClick();
        // The long click shows the adapter's popup asynchronously, so the test waits for it to be
        // showing.
        waitFor(() -> list.listFragment.adapter.popupWindow != null && list.listFragment.adapter.popupWindow.isShowing());
        RecyclerView menu = list.listFragment.adapter.popupWindow.getContentView().findViewById(R.id.recycler_popup);
        // The popup content is not laid out by a window here, so measuring and laying it out by
        // hand gives the menu RecyclerView item views for getChildAt to return.
        menu.measure(0, 0);
        menu.layout(0, 0, 600, 400);
        assertEquals(list.getString(R.string.str_add_to_favourite), ((TextView) menu.getChildAt(1).findViewById(R.id.text_popup_menu)).getText().toString());
        menu.getChildAt(1).performClick();
        // Matching the JSON pair "stream_id":"2001" checks that the series is stored under its
        // series id in the stream_id field, not merely that 2001 appears somewhere.
        waitFor(() -> cloudItems().contains("\"stream_id\":\"2001\""));
    }

    @Test
    public void filmDetailOpensItsTrailerAndPlaysInTheChosenPlayer() throws Exception {
        server = new StubServer(new File("stubs/data"), 0).start();
        connection.setDomain_url(server.getBaseUrl().substring(0, server.getBaseUrl().length() - 1));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieSeriesDetailActivity.class)
                .putExtra("connectionInfoModel", connection)
                .putExtra("media_model", film("1001", "The Stub Runner", "10"));
        MovieSeriesDetailActivity detail = Robolectric.buildActivity(MovieSeriesDetailActivity.class, intent).setup().get();
        waitFor(() -> shown(detail, R.id.tv_btn_trailer));

        detail.findViewById(R.id.tv_btn_trailer).performClick();
        Intent trailer = shadowOf(detail).getNextStartedActivity();
        // The trailer id comes from the film info served from stubs/data.
        assertEquals("dQw4w9WgXcQ", trailer.getStringExtra("youtube_id"));
        TrailerActivity page = Robolectric.buildActivity(TrailerActivity.class, trailer).setup().get();
        // The trailer page's WebView must have loaded a URL containing that id.
        assertTrue(shadowOf(page.webView).getLastLoadedUrl().contains("dQw4w9WgXcQ"));

        // an external player chosen for films gets the film's stream under the film's name
        MyApplication.getInstance().getPrefManager().setMoviePlayer("org.videolan.vlc");
        detail.findViewById(R.id.tv_btn_play).performClick();
        Intent external = shadowOf(detail).getNextStartedActivity();
        assertEquals("org.videolan.vlc", external.getPackage());
        // The URL is the domain, "/movie/", the username, the password, the stream id and the
        // extension, giving ".../movie/demo/demo123/1001.mp4" here.
        assertEquals(connection.getDomain_url() + "/movie/demo/demo123/1001.mp4", external.getDataString());
        assertEquals("The Stub Runner", external.getStringExtra("title"));
    }

    @Test
    public void playerPlaysTheUrlOfItsPlayerModel() {
        PlayerModel model = new PlayerModel();
        model.setMedia_name("The Stub Runner");
        model.setMedia_url("http://127.0.0.1:9/movie/demo/demo123/1001.mp4");
        // Registers a 60000 ms duration and zero preparation delay for this source, so the shadow
        // player can prepare it at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(model.getMedia_url()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class).putExtra("player_model", model);
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        // Idling runs the posted prepare and start work before the checks.
        ShadowLooper.idleMainLooper();
        MediaPlayer player = activity.mediaPlayer;
        assertEquals(DataSource.toDataSource(model.getMedia_url()), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        assertTrue(showsText(activity, "The Stub Runner"));
    }

    @Test
    public void searchFindsAChannelAndAFilmByName() throws Exception {
        LiveChannelModel channel = new LiveChannelModel();
        channel.setConnection_id(connection.getUid());
        channel.setStream_id("501");
        channel.setName("Stub News");
        channel.setStream_type("live");
        channel.setCategory_id("1");
        channel.setCategory_name("News");
        // One channel and two films; the query "stub" is expected to match "Stub News" and "The
        // Stub Runner" but not "Mock Heist".
        db.replaceLiveChannels(Collections.singletonList(channel), connection.getUid());
        db.replaceMovies(Arrays.asList(film("1", "The Stub Runner", "10"), film("2", "Mock Heist", "10")), connection.getUid());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UniversalSearchHistoryLiveActivity.class)
                .putExtra("connectionInfoModel", connection)
                .putExtra("media_type", "universal_search");
        UniversalSearchHistoryLiveActivity activity =
                Robolectric.buildActivity(UniversalSearchHistoryLiveActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_search)).setText("stub");
        // Two tabs mean both a live result and a film result were found.
        waitFor(() -> activity.tabTypes.size() == 2);
        assertEquals("Stub News", activity.liveList.get(0).getLiveTVModel().getName());
        assertEquals(1, activity.vodList.size());
        // The film tab is chosen by its index in tabTypes, so the test does not depend on tab
        // order.
        activity.selectTab(activity.tabTypes.indexOf("movie"));
        waitFor(() -> showsText(activity, "The Stub Runner"));
    }

    @Test
    public void reminderListShowsASavedReminder() throws Exception {
        LiveChannelModelforsc reminder = new LiveChannelModelforsc();
        reminder.setConnection_id(connection.getUid());
        reminder.setUid(501);
        reminder.setName("Stub News");
        reminder.setProgramme_title("Evening Bulletin");
        // Start is three days ahead (259,200,000 ms) and the end 1,800,000 ms, half an hour, after
        // that, so the reminder is still upcoming when listed.
        reminder.setStart_time(System.currentTimeMillis() + 3 * 24 * 3600_000L);
        reminder.setEnd_time(System.currentTimeMillis() + 3 * 24 * 3600_000L + 1800_000L);
        db.addReminder(reminder);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemainderListActivity.class)
                .putExtra("connectionInfoModel", connection)
                .putExtra("media_type", "catch_up");
        RemainderListActivity activity = Robolectric.buildActivity(RemainderListActivity.class, intent).setup().get();
        waitFor(() -> showsText(activity, "Evening Bulletin"));
        assertTrue(showsText(activity, "Stub News"));
    }

    @Test
    public void dueReminderShowsItsMessageOverTheScreen() {
        Intent alarm = new Intent(RuntimeEnvironment.getApplication(), MyIntentService.class)
                .putExtra(MyIntentService.EXTRA_CHANNEL_NAME, "Stub News")
                .putExtra(MyIntentService.EXTRA_PROGRAMME_TITLE, "Evening Bulletin");
        // The receiver is called directly with the alarm's extras instead of through a scheduled
        // alarm.
        new MyIntentService().onReceive(RuntimeEnvironment.getApplication(), alarm);
        // The dialog is started from the application context, so it is read from the application's
        // shadow rather than from an activity's.
        Intent shown = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DialogMessageActivity dialog = Robolectric.buildActivity(DialogMessageActivity.class, shown).setup().get();
        // The message is built as title, " starts now on ", channel, then a full stop.
        assertEquals("Evening Bulletin starts now on Stub News.", dialog.messageView.getText().toString());
    }
}
