/*
 * Drives the app's entry screens under Robolectric: the splash start, the online account sign-in
 * and sign-up, the saved playlists list, the Xstream login and the content fetch. Tests that need
 * a backend start a StubServer on the stubs/data folder and point the app at its base URL, either
 * through the backend URL setting or through a RemoteConfigModel saved in PrefManager. Each screen
 * is built through setup() and then awaited: waitFor polls a condition while running queued
 * main-thread work, and shown checks a view's visibility. Most tests end by checking which
 * activity the screen started next and what it saved in PrefManager or AppDatabase.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvobex.iptv.player.MainActivity;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.CustomLoginActivity;
import com.dorvobex.iptv.player.activities.DashBoardActivity;
import com.dorvobex.iptv.player.activities.FetchDataActivity;
import com.dorvobex.iptv.player.activities.PlaylistLoginActivity;
import com.dorvobex.iptv.player.activities.SplashActivity;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.RemoteConfigModel;
import com.google.gson.Gson;
import com.maxconnect.iptv.player.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.function.BooleanSupplier;

import app.data.dao.AppDatabase;
import app.prefs.HttpFetcher;
import app.prefs.PrefManager;
import stubs.server.StubServer;

/** The start, the online account, the playlists and the fetch (area A), against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {

    private StubServer server;

    @After
    public void stopServer() {
        // The first test stops the server part way and nulls the field, so this check also stops a
        // second stop() on it.
        if (server != null) server.stop();
    }

    /**
     * Polls the condition up to 400 times with a 25 ms sleep each, so at least 10 seconds pass
     * before it gives up, then fails the test with "timed out" if the condition is still false.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            // Background threads of the app post their results to the main looper, and under
            // Robolectric those callbacks only run when the looper is idled, so without this the
            // condition would never change.
            ShadowLooper.idleMainLooper();
        }
        // Checks the condition once more, so a condition that turns true on the last pass still
        // counts.
        assertTrue("timed out", condition.getAsBoolean());
    }

    static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        // isShown is false when the view or any of its ancestors is not visible. A missing id
        // gives null and therefore false, not an exception.
        return view != null && view.isShown();
    }

    /**
     * Reads the preferences through the application singleton, so values set here are the same
     * ones the activities read.
     */
    private PrefManager prefs() {
        return MyApplication.getInstance().getPrefManager();
    }

    /**
     * Builds the activity through setup() (create, start, resume) and returns the first Intent it
     * starts.
     */
    private Intent startAndWaitForNext(Class<? extends Activity> type) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(type).setup().get();
        // Uses peek so the polling does not consume the intent. The following
        // getNextStartedActivity then takes it off the shadow's queue.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startOpensTheLoginThatTheConfigNames() throws Exception {
        // The language flag is set before SplashActivity is built, and the assertions expect a
        // login screen to be the next activity.
        prefs().setLanguageSelected(true);
        server = new StubServer(new File("stubs/data"), 0).start();
        prefs().setBackendUrl(server.getBaseUrl()); // the stand-in's config: app_mode Xstream
        assertEquals(CustomLoginActivity.class.getName(),
                startAndWaitForNext(SplashActivity.class).getComponent().getClassName());

        // Setting the field to null after stop() keeps the @After hook from stopping this server
        // again.
        server.stop();
        server = null;
        prefs().setBackendUrl("http://127.0.0.1:9/"); // no server: the saved config is used
        // The config saved here has only app_mode set, and M3U must route to
        // PlaylistLoginActivity, whereas the Xstream config above routed to CustomLoginActivity.
        prefs().setRemoteConfig(new Gson().fromJson("{\"app_mode\":\"M3U\"}", RemoteConfigModel.class));
        assertEquals(PlaylistLoginActivity.class.getName(),
                startAndWaitForNext(SplashActivity.class).getComponent().getClassName());
    }

    @Test
    public void onlineAccountShowsTheLoginFormAndRegistersThroughTheRegisterForm() throws Exception {
        server = new StubServer(new File("stubs/data"), 0).start();
        // Downloads config.json from the StubServer and stores it in PrefManager before the
        // activity is built, because CustomLoginActivity reads the remote config when it starts.
        prefs().setRemoteConfig(new Gson().fromJson(new HttpFetcher().fetchText(server.getBaseUrl() + "config.json"),
                RemoteConfigModel.class));
        CustomLoginActivity activity = Robolectric.buildActivity(CustomLoginActivity.class).setup().get();
        // Runs queued main-thread work so the initial form state is applied before the visibility
        // check.
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity, R.id.et_login_userid));

        // Switches from the login form to the register form. The register fields are only looked
        // up after the looper has run.
        activity.findViewById(R.id.btn_login_register).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.et_register_userid)).setText("newviewer");
        ((EditText) activity.findViewById(R.id.et_register_passcode)).setText("2468");
        ((EditText) activity.findViewById(R.id.et_register_confirm_passcode)).setText("2468");
        // Register takes the user id, the passcode and a matching confirm passcode. A success has
        // to start MainActivity and store the new user as the online user in PrefManager.
        activity.findViewById(R.id.btn_register_register).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("newviewer", prefs().getOnlineUser().getUserId());
    }

    @Test
    public void playlistsShowTheSavedListAndTheWaysToAddOne() throws Exception {
        // A playlist row pointing at a URL with nothing behind it in this test. The -1 times and
        // expiry are stored as given, and the list must still show the row without network access.
        ConnectionInfoModel connection = new ConnectionInfoModel();
        connection.setFriendly_name("Saved playlist");
        connection.setDomain_url("http://127.0.0.1:9/get.php");
        connection.setType("playlist");
        connection.setLast_live_updated_time(-1);
        connection.setExpire_date(-1);
        AppDatabase.getInstance(MyApplication.getContext()).insertConnection(connection);

        PlaylistLoginActivity activity = Robolectric.buildActivity(PlaylistLoginActivity.class).setup().get();
        // Waits until the list is visible and has exactly one child, so the row inserted above is
        // the only connection shown.
        waitFor(() -> shown(activity, R.id.recycler_connections)
                && ((RecyclerView) activity.findViewById(R.id.recycler_connections)).getChildCount() == 1);

        // The top add button must reveal both ways of adding a playlist, the M3U and the Xstream
        // buttons.
        activity.findViewById(R.id.ll_add_new_user_top).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity, R.id.text_btn_m3u));
        assertTrue(shown(activity, R.id.text_btn_xstream));
    }

    @Test
    public void loginThroughTheConfigsDnsListSavesTheAccountAndFetches() throws Exception {
        server = new StubServer(new File("stubs/data"), 0).start();
        String origin = server.getBaseUrl().replaceAll("/$", "");
        // With app_mode Xstream and a one-entry dnsArray, the login form takes only a user name
        // and password, and the server comes from this list.
        prefs().setRemoteConfig(new Gson().fromJson("{\"app_mode\":\"Xstream\",\"dnsArray\":[\"" + origin + "\"]}",
                RemoteConfigModel.class));
        PlaylistLoginActivity activity = Robolectric.buildActivity(PlaylistLoginActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.et_user_name)).setText("demo");
        ((EditText) activity.findViewById(R.id.et_password)).setText("demo123");
        activity.findViewById(R.id.btn_login).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FetchDataActivity.class.getName(), next.getComponent().getClassName());
        // The saved connection travels to FetchDataActivity as a parcelable extra under
        // "connectionInfoModel". Its uid is then used to read the user info that the login stored
        // in AppDatabase.
        ConnectionInfoModel saved = next.getParcelableExtra("connectionInfoModel");
        assertEquals(origin, saved.getDomain_url());
        // "Active" must come from the account status in the server's login answer, stored under
        // the connection's uid.
        assertEquals("Active", AppDatabase.getInstance(activity).getUserInfo(saved.getUid()).getAccount_status());
    }

    @Test
    public void fetchLoadsTheAccountsContentThenOpensTheDashboard() throws Exception {
        server = new StubServer(new File("stubs/data"), 0).start();
        ConnectionInfoModel connection = new ConnectionInfoModel();
        connection.setFriendly_name("Stub IPTV");
        // Stored without the trailing slash, as in the DNS login test, so URLs are built from the
        // origin alone.
        connection.setDomain_url(server.getBaseUrl().replaceAll("/$", ""));
        connection.setUsername("demo");
        connection.setPassword("demo123");
        connection.setType("portal");
        AppDatabase db = AppDatabase.getInstance(MyApplication.getContext());
        db.insertConnection(connection);
        // The uid is read back by friendly name and domain after the insert and set on the model.
        // That way the extra and the count queries below use the stored row's id.
        connection.setUid(db.getConnectionId("Stub IPTV", connection.getDomain_url()));

        Intent intent = new Intent(MyApplication.getContext(), FetchDataActivity.class);
        intent.putExtra("connectionInfoModel", connection);
        FetchDataActivity activity = Robolectric.buildActivity(FetchDataActivity.class, intent).setup().get();
        // FetchDataActivity runs the whole download before starting the next screen, so one
        // started activity marks the end of the fetch.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashBoardActivity.class.getName(), next.getComponent().getClassName());
        // Live, movie and series rows must all be stored under the connection's uid, and some EPG
        // data must exist, after the fetch against the StubServer.
        assertTrue(db.getLiveCount(connection.getUid()) > 0);
        assertTrue(db.getMovieCount(connection.getUid()) > 0);
        assertTrue(db.getSeriesCount(connection.getUid()) > 0);
        assertNotNull(db.getLastEpg());
    }
}
