/*
 * Drives the login and playlist screens end to end under Robolectric, against a local StubServer
 * serving files from stubs/data. Each test starts a fresh server, points the app's backend URL at
 * it and stores a remote config derived from the server's config.json. It then clicks through real
 * activities and checks toasts, field errors, started intents and rows written to AppDatabase.
 * Background work is awaited by polling with waitFor, which also idles the main looper so results
 * posted there are delivered. Screens are chained by hand: the intent one activity starts is fed
 * to Robolectric.buildActivity to run the next screen.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvobex.iptv.player.MainActivity;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.CategoryListActivity;
import com.dorvobex.iptv.player.activities.CustomLoginActivity;
import com.dorvobex.iptv.player.activities.DashBoardActivity;
import com.dorvobex.iptv.player.activities.FetchDataActivity;
import com.dorvobex.iptv.player.activities.PlaylistLoginActivity;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.VodModel;
import com.dorvobex.iptv.player.models.RemoteConfigModel;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.maxconnect.iptv.player.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.data.dao.AppDatabase;
import app.defaults.AppUtils;
import app.prefs.HttpFetcher;
import stubs.server.StubServer;

/** The jobs of the online account, the playlists and the fetch, from the screen the app opens, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private static final long EXPIRY_2100 = 4102444800L; // the stand-in's demo account, in seconds

    private StubServer server;
    private String origin;
    private AppDatabase db;

    @Before
    public void startServer() throws Exception {
        // Port 0 is passed to the server, and the tests always use getBaseUrl rather than a fixed
        // address.
        server = new StubServer(new File("stubs/data"), 0).start();
        origin = server.getBaseUrl().replaceAll("/$", "");
        // The backend URL keeps its slash because useConfig appends 'config.json' to the base URL
        // directly.
        MyApplication.getInstance().getPrefManager().setBackendUrl(server.getBaseUrl());
        db = AppDatabase.getInstance(MyApplication.getContext());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Polls up to 400 times with 25 ms sleeps, about 10 s in all, idling the main looper after
     * each sleep so onPostExecute and other posted work can run. It fails with 'timed out' if the
     * condition is still false after the last try.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The backend's config as SplashActivity keeps it, with the DNS list and app mode given (null: left out). */
    private void useConfig(String appMode, boolean withDns) {
        // Reads the server's own config.json, so tests start from the same fields the app would
        // receive.
        JsonObject config = JsonParser.parseString(new HttpFetcher().fetchText(server.getBaseUrl() + "config.json"))
                .getAsJsonObject();
        if (!withDns) config.remove("dnsArray");
        if (appMode != null) config.addProperty("app_mode", appMode);
        MyApplication.getInstance().getPrefManager().setRemoteConfig(new Gson().fromJson(config, RemoteConfigModel.class));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String error(Activity activity, int id) {
        // Returns null when the field carries no error, so an assertEquals against an expected
        // message fails cleanly instead of throwing.
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click runs any handler work it posted before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private static Intent nextStarted(Activity activity) throws InterruptedException {
        // peek waits without consuming; the get below then removes that intent, so the next call
        // sees the following start.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static RecyclerView connectionList(Activity activity, int count) throws InterruptedException {
        // Waits until the list is visible and has exactly count rows, so a list still showing an
        // older count is not accepted.
        waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.recycler_connections);
            return list != null && list.isShown() && list.getChildCount() == count;
        });
        // Looked up again because the lambda cannot hand the view out.
        return activity.findViewById(R.id.recycler_connections);
    }

    private long saveConnection(String name, String url, String type, String user, String pass, long expiry) {
        ConnectionInfoModel connection = new ConnectionInfoModel();
        connection.setFriendly_name(name);
        connection.setDomain_url(url);
        connection.setType(type);
        connection.setUsername(user);
        connection.setPassword(pass);
        connection.setExpire_date(expiry);
        // The id is read back by name and URL rather than taken from the insert, so those two must
        // identify the row.
        db.insertConnection(connection);
        return db.getConnectionId(name, url);
    }

    @Test
    public void onlineLoginChecksTheFormAndThePasscodeThenOpensTheApp() throws Exception {
        useConfig(null, true);
        CustomLoginActivity activity = Robolectric.buildActivity(CustomLoginActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Each row holds the user id, the passcode, the field expected to carry the error, and the
        // expected message.
        String[][] wrongForms = {
                {"", "1234", "et_login_userid", activity.getString(R.string.login_enter_user_id)},
                {"de mo", "1234", "et_login_userid", activity.getString(R.string.login_enter_user_namevalid)},
                {"demo", "12 34", "et_login_passcode", activity.getString(R.string.login_enter_pass_valid)},
                {"demo", "", "et_login_passcode", activity.getString(R.string.login_enter_password)}};
        for (String[] form : wrongForms) {
            type(activity, R.id.et_login_userid, form[0]);
            type(activity, R.id.et_login_passcode, form[1]);
            click(activity, R.id.btn_login_login);
            // Maps the field name in the third column to its view id.
            int field = form[2].equals("et_login_userid") ? R.id.et_login_userid : R.id.et_login_passcode;
            assertEquals(form[3], error(activity, field));
        }
        // Letters in the passcode pass the field checks above but get the 4-digit toast instead.
        type(activity, R.id.et_login_passcode, "demo");
        click(activity, R.id.btn_login_login);
        assertEquals(activity.getString(R.string.str_error_password_4_digit), ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_login_passcode, "9999"); // digits, but not demo's passcode
        click(activity, R.id.btn_login_login);
        // The server rejects the pair; the toast is awaited, and no screen has been started.
        waitForToast("Invalid user id or password");
        assertNull(shadowOf(activity).peekNextStartedActivity());

        type(activity, R.id.et_login_passcode, "1234");
        click(activity, R.id.sf_linear); // remember this login
        click(activity, R.id.btn_login_login);
        // With the right passcode MainActivity starts, and the preferences hold the user both as
        // the online user and as the remembered name.
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals("demo", MyApplication.getInstance().getPrefManager().getOnlineUser().getUserId());
        assertEquals("demo", MyApplication.getInstance().getPrefManager().getUserNameInPrefCustom());
        assertTrue(MyApplication.getInstance().getPrefManager().isLoggedIn());
    }

    @Test
    public void registerChecksTheFormAndATakenIdAndSkipGoesOnWithoutAnAccount() throws Exception {
        useConfig(null, true);
        CustomLoginActivity activity = Robolectric.buildActivity(CustomLoginActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        click(activity, R.id.btn_login_register);
        type(activity, R.id.et_register_passcode, "1234");
        click(activity, R.id.btn_register_register);
        // The empty user id is reported on its field before the confirmation is compared.
        assertEquals(activity.getString(R.string.login_enter_user_id), error(activity, R.id.et_register_userid));
        type(activity, R.id.et_register_userid, "demo");
        type(activity, R.id.et_register_confirm_passcode, "4321");
        click(activity, R.id.btn_register_register);
        assertEquals(activity.getString(R.string.login_confirm_password_same), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_register_confirm_passcode, "1234");
        click(activity, R.id.btn_register_register);
        // 'demo' already exists on the server, so registration fails with a toast and nothing
        // starts.
        waitForToast("User id already registered");
        assertNull(shadowOf(activity).peekNextStartedActivity());

        // Back on the login form, skip goes on to MainActivity with no online user stored.
        click(activity, R.id.btn_register_login);
        click(activity, R.id.btn_login_skip);
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertNull(MyApplication.getInstance().getPrefManager().getOnlineUser());
    }

    @Test
    public void xtreamAccountIsAddedOnlyWhenItsPasswordIsRightAndItIsActive() throws Exception {
        useConfig(null, false);
        PlaylistLoginActivity activity = Robolectric.buildActivity(PlaylistLoginActivity.class).setup().get();
        // With no saved connections, the empty-state view shows first.
        waitFor(() -> activity.findViewById(R.id.ll_no_user_found).isShown());
        click(activity, R.id.ll_add_new_user_top);
        click(activity, R.id.text_btn_m3u); // the M3U form needs the config's DNS list: it shows, and goes back
        assertTrue(activity.findViewById(R.id.et_user_name).isShown());
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        click(activity, R.id.text_btn_xstream);
        type(activity, R.id.et_xstream_name, "Stub IPTV");
        type(activity, R.id.et_xstream_url, origin);
        // Each refused account gives the user, the password and the expected toast; both must
        // leave the form up and the database empty.
        String[][] refused = {
                {"demo", "wrong", activity.getString(R.string.str_error_unknown)},
                {"expired", "expired123", activity.getString(R.string.str_error_account_no_longer_active)}};
        for (String[] account : refused) {
            type(activity, R.id.et_xstream_username, account[0]);
            type(activity, R.id.et_xstream_password, account[1]);
            click(activity, R.id.btn_xstream_login);
            waitForToast(account[2]);
            assertTrue(activity.findViewById(R.id.btn_xstream_login).isShown());
            assertEquals(0, db.getAllConnections().size());
        }

        type(activity, R.id.et_xstream_username, "demo");
        type(activity, R.id.et_xstream_password, "demo123");
        click(activity, R.id.btn_xstream_login);
        // back on the saved playlists, which list the new account (it is not opened until it is picked)
        RecyclerView list = connectionList(activity, 1);
        // The list formats the expiry from seconds: ×1000 for milliseconds, then dd-MMM-yyyy in US
        // locale.
        String expiry = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(EXPIRY_2100 * 1000L);
        assertEquals(activity.getString(R.string.expire_date_s, expiry),
                ((TextView) list.getChildAt(0).findViewById(R.id.text_expire_date)).getText().toString());
        ConnectionInfoModel saved = db.getAllConnections().get(0);
        // The account's user info is stored alongside the connection, with the status the server
        // gave.
        assertEquals("Active", db.getUserInfo(saved.getUid()).getAccount_status());
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void m3uPlaylistOfTheConfigsDnsIsAddedAndDownloaded() throws Exception {
        // M3U mode with the DNS list present makes the login screen show the user and password
        // form at once.
        useConfig("M3U", true);
        PlaylistLoginActivity activity = Robolectric.buildActivity(PlaylistLoginActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        type(activity, R.id.et_user_name, "demo");
        type(activity, R.id.et_password, "demo123");
        click(activity, R.id.btn_login);
        Intent next = nextStarted(activity);
        assertEquals(FetchDataActivity.class.getName(), next.getComponent().getClassName());
        ConnectionInfoModel playlist = next.getParcelableExtra("connectionInfoModel");
        // The expected address is the server origin followed by a path that holds the user name
        // and password.
        assertEquals(origin + "/live/maxx-demo-demo123.m3u", playlist.getDomain_url());
        assertEquals("playlist", playlist.getType());

        // The intent FetchDataActivity was started with is replayed to run the download, which
        // ends by starting the dashboard.
        FetchDataActivity fetch = Robolectric.buildActivity(FetchDataActivity.class, next).setup().get();
        assertEquals(DashBoardActivity.class.getName(), nextStarted(fetch).getComponent().getClassName());
        assertTrue(db.getLiveCount(playlist.getUid()) > 0);
    }

    @Test
    public void savedPlaylistsAreListedDeletedAndPicked() throws Exception {
        useConfig(null, false);
        // Two rows are stored directly: a portal account with an expiry, and an M3U link with no
        // credentials and expiry -1.
        saveConnection("Stub IPTV", origin, "portal", "demo", "demo123", EXPIRY_2100);
        long m3u = saveConnection("Stub M3U", origin + "/get.php?username=demo&password=demo123&type=m3u_plus",
                "playlist", null, null, -1);
        PlaylistLoginActivity activity = Robolectric.buildActivity(PlaylistLoginActivity.class).setup().get();
        RecyclerView list = connectionList(activity, 2);
        assertEquals("Stub IPTV", ((TextView) list.getChildAt(0).findViewById(R.id.text_name)).getText().toString());

        // A long click opens the row's popup menu, which PlaylistConnectionsFragment holds.
        list.getChildAt(0).performLongClick();
        PlaylistConnectionsFragment fragment = (PlaylistConnectionsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.frame_playlist_login);
        RecyclerView menu = fragment.popupWindow.getContentView().findViewById(R.id.recycler_popup);
        // The popup's list gets no layout pass in the test, so it is measured and laid out by hand
        // to create its rows; row 0 is expected to be Delete.
        menu.measure(0, 0);
        menu.layout(0, 0, 600, 400);
        assertEquals(activity.getString(R.string.str_delete), ((TextView) menu.getChildAt(0).findViewById(R.id.text_popup_menu)).getText().toString());
        menu.getChildAt(0).performClick();
        // After the deletion one row remains, which the test treats as the M3U playlist.
        list = connectionList(activity, 1);
        assertEquals(1, db.getAllConnections().size());

        list.getChildAt(0).performClick(); // the M3U playlist
        Intent next = nextStarted(activity);
        assertEquals(FetchDataActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(m3u, ((ConnectionInfoModel) next.getParcelableExtra("connectionInfoModel")).getUid());
        // Picking a playlist also records it as the last connection.
        assertEquals(m3u, db.getLastConnection().getUid());
    }

    @Test
    public void pickedAccountIsDownloadedThenTheDashboardShowsItsNameExpiryAndContent() throws Exception {
        useConfig(null, false);
        long uid = saveConnection("Stub IPTV", origin, "portal", "demo", "demo123", EXPIRY_2100);
        PlaylistLoginActivity activity = Robolectric.buildActivity(PlaylistLoginActivity.class).setup().get();
        connectionList(activity, 1).getChildAt(0).performClick();
        Intent download = nextStarted(activity);
        FetchDataActivity fetch = Robolectric.buildActivity(FetchDataActivity.class, download).setup().get();
        Intent open = nextStarted(fetch);
        assertEquals(DashBoardActivity.class.getName(), open.getComponent().getClassName());
        int guide = db.getAllEpg().size(); // a second download replaces the account's guide
        assertTrue(guide > 0);
        // The same download intent runs a second time; an equal guide count afterwards means no
        // duplicate entries were added.
        nextStarted(Robolectric.buildActivity(FetchDataActivity.class, download).setup().get());
        assertEquals(guide, db.getAllEpg().size());

        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class, open).setup().get();
        TextView expiry = dashboard.findViewById(R.id.tv_expire_date);
        // The expiry text is filled asynchronously, so it is awaited before it is read.
        waitFor(() -> expiry.getText().length() > 0);
        assertEquals("Stub IPTV", ((TextView) dashboard.findViewById(R.id.tv_account_name)).getText().toString());
        // The same seconds value, ×1000, formatted through AppUtils as dd MMM yyyy.
        assertEquals(AppUtils.formatDate(EXPIRY_2100 * 1000L, "dd MMM yyyy"), expiry.getText().toString());
        assertTrue(db.getLiveCount(uid) > 0 && db.getMovieCount(uid) > 0 && db.getSeriesCount(uid) > 0);
        dashboard.findViewById(R.id.ll_livetv).performClick(); // channels are there: straight to the categories
        assertEquals(CategoryListActivity.class.getName(), nextStarted(dashboard).getComponent().getClassName());
    }

    @Test
    public void savedAccountOpenedAgainDownloadsOnlyTheKindsSetToAutoUpdate() throws Exception {
        useConfig(null, false);
        long uid = saveConnection("Stub IPTV", origin, "portal", "demo", "demo123", EXPIRY_2100);
        ConnectionInfoModel saved = db.getAllConnections().get(0);
        // One channel and one film are stored first, so the test can tell which kinds the next
        // open replaces.
        LiveChannelModel oldChannel = new LiveChannelModel();
        oldChannel.setConnection_id(uid);
        oldChannel.setName("Old channel");
        VodModel oldFilm = new VodModel();
        oldFilm.setConnection_id(uid);
        oldFilm.setName("Old film");
        db.replaceLiveChannels(Collections.singletonList(oldChannel), uid);
        db.replaceMovies(Collections.singletonList(oldFilm), uid);
        // Tab 1 of the general settings is the auto update page. The click toggles the channel
        // setting, which the asserts below expect to be on while films stay off.
        AutoUpdateSettingsFragment autoUpdate = (AutoUpdateSettingsFragment) SettingsScreensTest.generalSettingsTab(saved, 1);
        autoUpdate.autoUpdateChannelLayout.performClick();

        PlaylistLoginActivity activity = Robolectric.buildActivity(PlaylistLoginActivity.class).setup().get();
        connectionList(activity, 1).getChildAt(0).performClick();
        FetchDataActivity fetch = Robolectric.buildActivity(FetchDataActivity.class, nextStarted(activity)).setup().get();
        assertEquals(DashBoardActivity.class.getName(), nextStarted(fetch).getComponent().getClassName());
        assertTrue(db.getLiveCount(uid) > 1); // the server's channels replaced the old one
        assertEquals("Old film", db.searchVod(uid, "%").get(0).getName()); // films kept as stored
        assertEquals(1, db.getMovieCount(uid));
        // Series were never stored and are not downloaded either.
        assertEquals(0, db.getSeriesCount(uid));
    }
}
