/*
 * Drives the category list, catch-up and multi-screen activities under Robolectric, against a
 * local StubServer and a database seeded before each test. Setup saves a portal connection whose
 * domain is the server's base URL, then fills its live channels, films and series so that each
 * media type has a known set of category names. Each test puts that connection in an intent,
 * builds the activity, and polls with waitFor until background loading has put rows on screen. It
 * then clicks rows, popup menus or dialogs and checks the names left in the grid, the next started
 * activity, or the media player's state. Some tests replace the connection field with another
 * saved connection first, so open and the catch-up helper use whichever connection was assigned
 * last.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import org.robolectric.RuntimeEnvironment;

import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.CatchupActivity;
import com.dorvobex.iptv.player.activities.CategoryListActivity;
import com.dorvobex.iptv.player.activities.LiveTVActivity;
import com.dorvobex.iptv.player.activities.MovieSeriesActivity;
import com.dorvobex.iptv.player.activities.MultiScreenActivity;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.PlayerModel;
import com.dorvobex.iptv.player.models.RemoteConfigModel;
import com.dorvobex.iptv.player.models.SeriesModel;
import com.dorvobex.iptv.player.models.VodModel;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.maxconnect.iptv.player.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.data.dao.AppDatabase;
import app.adapter.TabsPagerAdapter;
import app.defaults.AppUtils;
import app.prefs.HttpFetcher;
import stubs.server.StubServer;

/** The category screen (live, films, series), its popup menus, the catch-up dates of a channel, and the multi-screen. */
@RunWith(RobolectricTestRunner.class)
public class CategoryScreensTest {

    /**
     * A fresh server for each test, started in saveConnection and stopped in stopServer.
     */
    private StubServer server;
    /**
     * Passed in the intent of every screen opened here; a test may swap it for another saved
     * connection before calling open.
     */
    private ConnectionInfoModel connection;

    @Before
    public void saveConnection() throws Exception {
        // Started before anything else, because its base URL becomes the connection's domain.
        server = new StubServer(new File("stubs/data"), 0).start();
        // The backend's config.json goes into the preferences as the remote config before any
        // activity is built.
        MyApplication.getInstance().getPrefManager().setRemoteConfig(new Gson().fromJson(
                new FileReader("stubs/data/backend/config.json"), RemoteConfigModel.class));
        connection = new ConnectionInfoModel();
        connection.setFriendly_name("Demo");
        connection.setType("portal");
        // A base URL that ends in "/" loses that one slash, so paths added after the domain, such
        // as the live and timeshift URLs asserted below, join it with a single slash.
        String origin = server.getBaseUrl().replaceAll("/$", "");
        connection.setDomain_url(origin);
        connection.setUsername("demo");
        connection.setPassword("demo123");
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        db.insertConnection(connection);
        // The uid is read back by friendly name and origin and set on the model; the channel, film
        // and series rows and every intent carry it.
        long uid = db.getConnectionId("Demo", origin);
        connection.setUid(uid);
        // Only News One and Sports One have tv_archive "1", which is why the News catch-up list
        // holds a single channel.
        db.replaceLiveChannels(Arrays.asList(
                channel(uid, "101", "News One", "1", "News", "1"),
                channel(uid, "102", "News 24", "1", "News", "0"),
                channel(uid, "201", "Sports One", "2", "Sports", "1")), uid);
        db.replaceMovies(Arrays.asList(vod(uid, "11", "Action"), vod(uid, "12", "Drama")), uid);
        db.replaceSeries(Arrays.asList(series(uid, "21", "Comedy"), series(uid, "22", "Crime"), series(uid, "23", "Kids")), uid);
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    /**
     * Builds one live row: num is the stream id as a number, the EPG id is the lowercased name
     * without spaces plus ".stub" ("News One" gives "newsone.stub"), and the category index is the
     * category id parsed as an int, so both ids must be numeric strings.
     */
    private static LiveChannelModel channel(long uid, String streamId, String name, String categoryId, String category, String archive) {
        LiveChannelModel model = new LiveChannelModel();
        model.setConnection_id(uid);
        model.setStream_id(streamId);
        model.setName(name);
        model.setNum(Long.parseLong(streamId));
        model.setCategory_id(categoryId);
        model.setCategory_name(category);
        model.setStream_type("live");
        model.setTv_archive(archive);
        model.setEpg_channel_id(name.toLowerCase().replace(" ", "") + ".stub");
        model.setDefault_category_index(Integer.parseInt(categoryId));
        return model;
    }

    /**
     * The stream id is the category id with "01" appended ("11" gives "1101") and the name is the
     * category plus " film".
     */
    private static VodModel vod(long uid, String categoryId, String category) {
        VodModel model = new VodModel();
        model.setConnection_id(uid);
        model.setStream_id(categoryId + "01");
        model.setName(category + " film");
        model.setCategory_id(categoryId);
        model.setCategory_name(category);
        model.setDefault_category_index(Integer.parseInt(categoryId));
        return model;
    }

    /**
     * Same scheme as vod: category "21" gives series id "2101" and the name "Comedy show".
     */
    private static SeriesModel series(long uid, String categoryId, String category) {
        SeriesModel model = new SeriesModel();
        model.setConnection_id(uid);
        model.setSeries_id(categoryId + "01");
        model.setName(category + " show");
        model.setCategory_id(categoryId);
        model.setCategory_name(category);
        model.setDefault_category_index(Integer.parseInt(categoryId));
        return model;
    }

    /**
     * Tries up to 200 times, 25 ms apart (about five seconds), idling the main looper after each
     * sleep so results posted from background work get delivered; a condition still false at the
     * end fails with "timed out".
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Opens the category screen as the dashboards do, and waits for its grid. */
    private CategoryListActivity open(String mediaType) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryListActivity.class);
        intent.putExtra("connectionInfoModel", connection);
        intent.putExtra("media_type", mediaType);
        // setup() runs the activity through create, start and resume, but the categories still
        // arrive later, hence the wait on a non-empty grid.
        CategoryListActivity activity = Robolectric.buildActivity(CategoryListActivity.class, intent).setup().get();
        waitFor(() -> grid(activity) != null && grid(activity).getChildCount() > 0);
        return activity;
    }

    private static RecyclerView grid(CategoryListActivity activity) {
        return activity.findViewById(R.id.live_category_recycler);
    }

    /**
     * Reads only the children attached to the RecyclerView, so the result is what is laid out on
     * screen rather than the adapter's full list.
     */
    private static List<String> names(CategoryListActivity activity) {
        List<String> names = new ArrayList<>();
        RecyclerView grid = grid(activity);
        for (int i = 0; i < grid.getChildCount(); i++)
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.text_category_name)).getText().toString());
        return names;
    }

    /**
     * Measures at exactly 600 px wide and at most 1200 px high, then lays out at the measured
     * size, so that the popup's RecyclerView creates its row views before they are read and
     * clicked.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    @Test
    public void listsTheLiveFilmAndSeriesCategoriesOfTheConnection() throws Exception {
        CategoryListActivity live = open("live");
        assertEquals(Arrays.asList("News", "Sports"), names(live));
        assertEquals(Arrays.asList("Action", "Drama"), names(open("movie")));
        CategoryListActivity series = open("series");
        assertEquals(Arrays.asList("Comedy", "Crime", "Kids"), names(series));

        // a live category opens the live TV screen on it, a series category the series list
        grid(live).getChildAt(1).performClick();
        Intent next = shadowOf(live).getNextStartedActivity();
        assertEquals(LiveTVActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Sports", next.getStringExtra("currentlySelectedGroupName"));
        grid(series).getChildAt(0).performClick();
        next = shadowOf(series).getNextStartedActivity();
        assertEquals(MovieSeriesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("series", next.getStringExtra("media_type"));
    }

    @Test
    public void categoryMenuHidesACategoryAndHeaderMenuSortsTheList() throws Exception {
        CategoryListActivity activity = open("live");
        LiveCategoryFragment fragment = activity.categoryFragment;

        // header menu -> sorting -> Z to A
        fragment.headerView.menuIcon.performClick();
        fragment.headerView.popupWindow.getContentView().findViewById(R.id.linear_sorting).performClick();
        AlertDialog sortDialog = ShadowAlertDialog.getLatestAlertDialog();
        // The sort dialog's item index 3 is clicked; the wait that follows expects the reversed
        // order.
        shadowOf(sortDialog).clickOnItem(3);
        waitFor(() -> names(activity).equals(Arrays.asList("Sports", "News")));

        // long press on "News" -> Add to archive: the category leaves the list
        View news = grid(activity).getChildAt(1);
        // After the reverse sort the second row holds News, so this long press opens the menu for
        // News.
        news.performLongClick();
        View popup = fragment.popupWindow.getContentView();
        layout(popup);
        RecyclerView menu = popup.findViewById(R.id.recycler_popup);
        TextView first = menu.getChildAt(0).findViewById(R.id.text_popup_menu);
        // The label is compared with the string resource, so the check holds whatever language is
        // set.
        assertEquals(activity.getString(R.string.str_addarchive), first.getText().toString());
        menu.getChildAt(0).performClick();
        waitFor(() -> names(activity).equals(Arrays.asList("Sports")));
    }

    @Test
    public void playlistCategoryMovedToAllShowsInTheAllViewInFrench() throws Exception {
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        String domain = connection.getDomain_url();
        // From here on open uses this playlist connection, not the portal one from setup.
        connection = new ConnectionInfoModel();
        connection.setFriendly_name("Playlist");
        connection.setType("playlist");
        connection.setDomain_url(domain);
        db.insertConnection(connection);
        long uid = db.getConnectionId("Playlist", domain);
        connection.setUid(uid);
        LiveChannelModel unsorted = channel(uid, "401", "Beta One", "4", "Beta News", "0");
        // With this stream type, Beta News is expected to stay out of the live category list; only
        // Alpha Kids is asserted.
        unsorted.setStream_type("Unknown");
        db.replaceLiveChannels(Arrays.asList(channel(uid, "301", "Kids One", "3", "Alpha Kids", "0"), unsorted), uid);
        // French is set before opening so the menu label below is checked in French.
        MyApplication.getInstance().getPrefManager().setLanguageCode("fr");

        CategoryListActivity live = open("live");
        assertEquals(Arrays.asList("Alpha Kids"), names(live));
        grid(live).getChildAt(0).performLongClick();
        View popup = live.categoryFragment.popupWindow.getContentView();
        layout(popup);
        RecyclerView menu = popup.findViewById(R.id.recycler_popup);
        // The move action is the third popup entry, index 2.
        assertEquals("Déplacer vers Tout", ((TextView) menu.getChildAt(2).findViewById(R.id.text_popup_menu)).getText().toString());
        menu.getChildAt(2).performClick();
        // After the move, the live list is empty.
        waitFor(() -> names(live).isEmpty());

        CategoryListActivity all = open("live"); // no live category left: the All view
        waitFor(() -> names(all).contains("Alpha Kids"));
    }

    @Test
    public void playlistWithoutChannelsShowsThatThereIsNoData() throws Exception {
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        connection = new ConnectionInfoModel();
        connection.setFriendly_name("Empty");
        connection.setType("playlist");
        connection.setDomain_url("http://empty.invalid");
        db.insertConnection(connection);
        connection.setUid(db.getConnectionId("Empty", "http://empty.invalid"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryListActivity.class)
                .putExtra("connectionInfoModel", connection).putExtra("media_type", "live");
        CategoryListActivity activity = Robolectric.buildActivity(CategoryListActivity.class, intent).setup().get();
        // isShown requires the view and all its ancestors to be visible, not only the view itself.
        waitFor(() -> activity.findViewById(R.id.text_no_data_found).isShown());
    }

    /** The catch-up screen of the "News" category, with its first channel picked. */
    private CatchupActivity catchupOfFirstNewsChannel() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CatchupActivity.class);
        intent.putExtra("media_type", "catch_up");
        intent.putExtra("connectionInfoModel", connection);
        intent.putExtra("currentlySelectedGroupName", "News");
        CatchupActivity activity = Robolectric.buildActivity(CatchupActivity.class, intent).setup().get();
        RecyclerView channels = activity.findViewById(R.id.recycler_catchup_channels);
        // Channels load in the background; the first one is clicked only once a row exists.
        waitFor(() -> channels.getChildCount() > 0);
        channels.getChildAt(0).performClick();
        return activity;
    }

    @Test
    public void catchupShowsTheArchiveDatesOfAChannel() throws Exception {
        CatchupActivity activity = catchupOfFirstNewsChannel();
        // Only one News channel has tv_archive "1", so the list holds exactly one entry.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recycler_catchup_channels)).getAdapter().getItemCount());

        waitFor(() -> activity.findViewById(R.id.search_tabLayout) != null
                && ((TabLayout) activity.findViewById(R.id.search_tabLayout)).getTabCount() > 0);
        assertEquals("News One", activity.currentChannel.getLiveTVModel().getName());
        TabLayout tabs = activity.findViewById(R.id.search_tabLayout);
        // the stand-in keeps 12 hours of News One: the last tab is today (or yesterday just after midnight)
        long now = System.currentTimeMillis();
        // 86400000 ms is one day, so the list holds today's and yesterday's labels in the
        // formatting the tabs use.
        List<String> days = Arrays.asList(AppUtils.formatDate(now), AppUtils.formatDate(now - 86400000L));
        TextView lastTab = tabs.getTabAt(tabs.getTabCount() - 1).getCustomView().findViewById(R.id.tab_text);
        assertTrue(lastTab.getText().toString(), days.contains(lastTab.getText().toString()));
    }

    @Test
    public void streamcreedCatchupStyleGivesTheTimeshiftPathUrl() throws Exception {
        // The streamcreed style is picked on settings tab 4 before the catch-up screen is built,
        // so that screen builds URLs in that style.
        SettingsCatchupFragment tab = (SettingsCatchupFragment) SettingsScreensTest.generalSettingsTab(connection, 4);
        tab.llstreamcreedLayout.performClick();
        CatchupActivity activity = catchupOfFirstNewsChannel();
        waitFor(() -> activity.findViewById(R.id.search_viewPager) != null
                && ((ViewPager) activity.findViewById(R.id.search_viewPager)).getAdapter() != null);
        ViewPager days = activity.findViewById(R.id.search_viewPager);

        // The day fragment shown by the pager's current page; its shows grid is laid out by hand
        // below.
        RecyclerView shows = ((CatchupListFragment) ((TabsPagerAdapter) days.getAdapter()).getItem(days.getCurrentItem())).showsGrid;
        // Both measure specs are 0 (UNSPECIFIED), and layout then forces a 1000 by 1000 box so the
        // first show row exists and can be clicked.
        shows.measure(0, 0);
        shows.layout(0, 0, 1000, 1000);
        shows.getChildAt(0).performClick();
        PlayerModel played = shadowOf(activity).getNextStartedActivity().getParcelableExtra("player_model");
        String url = played.getMedia_url();
        // Expects the domain, "/timeshift/", the connection's username and password, a run of
        // digits, two digit-and-dash parts joined by a colon, then the stream id 101 with ".ts".
        assertTrue(url, url.matches(connection.getDomain_url() + "/timeshift/demo/demo123/\\d+/[\\d-]+:[\\d-]+/101\\.ts"));
        assertTrue(new HttpFetcher().fetchText(url) != null); // the IPTV stand-in serves the archive there
    }

    @Test
    public void multiScreenPlaysAChannelOfTheChosenCategory() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiScreenActivity.class);
        intent.putExtra("connectionInfoModel", connection);
        MultiScreenActivity activity = Robolectric.buildActivity(MultiScreenActivity.class, intent).setup().get();

        // a screen asks CategoryListActivity for a category ...
        activity.findViewById(R.id.frame_screen_2).performClick();
        // The screen is opened for a result, so the request is read with
        // getNextStartedActivityForResult.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CategoryListActivity.class.getName(), request.getComponent().getClassName());
        assertEquals("multi_screen", request.getStringExtra("media_type"));
        // Stands in for the category screen's reply by naming the News group.
        Intent result = new Intent().putExtra(CategoryListActivity.EXTRA_GROUP_NAME, "News");
        shadowOf(activity).receiveResult(request, android.app.Activity.RESULT_OK, result);

        // ... then offers its channels; the chosen one plays on that screen
        String url = connection.getDomain_url() + "/live/demo/demo123/101.ts";
        // The shadow player is given media info (a 60000 ms duration) for the URL of News One
        // before a channel is chosen, so it can reach the started state checked below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Item 0 of the channel dialog is News One, the first channel of News.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Index 1 in players is the second screen, the one tapped above.
        waitFor(() -> activity.players[1] != null
                && shadowOf(activity.players[1]).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals("News One", ((TextView) activity.findViewById(R.id.text_screen_2)).getText().toString());
        assertEquals(DataSource.toDataSource(url), shadowOf(activity.players[1]).getDataSource());
    }
}
