/*
 * Builds DashBoardActivity under Robolectric for one saved xstream connection, with its user info
 * and a ticker notice stored before each test. open rewrites theme_default_layout in the backend
 * config.json, stores the result as the remote config, builds the activity and waits until the
 * expiry text is filled, which the tests treat as the dashboard being ready. The tests check which
 * fragment each config value puts in the dashboard container and what the header and ticker show.
 * They then click the settings tile, the design-nine player preview and logout, checking the
 * intent started next. Another test turns on the automatic background and waits for a picture.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.CustomLoginActivity;
import com.dorvobex.iptv.player.activities.DashBoardActivity;
import com.dorvobex.iptv.player.activities.LiveTVActivity;
import com.dorvobex.iptv.player.activities.SettingListActivity;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;
import com.dorvobex.iptv.player.models.OnlineUserModel;
import com.dorvobex.iptv.player.models.RemoteConfigModel;
import com.dorvobex.iptv.player.models.XstreamUserInfoModel;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.maxconnect.iptv.player.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileReader;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import app.data.dao.AppDatabase;
import stubs.server.StubServer;

/** The dashboard of a saved connection in each of its ten designs, and a tile that opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class DashboardScreensTest {

    /**
     * Each row pairs a theme_default_layout value with the fragment class expected in
     * dashboard_container; there are ten rows.
     */
    private static final Object[][] DESIGNS = {
            {"L1", PurpleDashboardFragment.class}, {"L2", DashboardFragment2.class}, {"L3", DashboardFragment3.class},
            {"L4", DashboardFourFragment.class}, {"L5", DashboardFiveFragment.class}, {"L6", DashboardSixFragment.class},
            {"L7", DashboardFragment.class}, {"L8", DashboardEightFragment.class}, {"L9", DashboardNineFragment.class},
            {"L10", DashboardMastermindFragment.class}};

    private ConnectionInfoModel connection;

    @Before
    public void saveConnection() {
        connection = new ConnectionInfoModel();
        connection.setFriendly_name("Demo");
        connection.setType("xstream");
        // The .invalid top-level domain is reserved and never resolves, so nothing here reaches a
        // real host.
        connection.setDomain_url("http://demo.invalid");
        connection.setUsername("demo");
        connection.setPassword("demo123");
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        db.insertConnection(connection);
        // The uid is read back by name and domain; the user info row below is keyed by it.
        connection.setUid(db.getConnectionId("Demo", "http://demo.invalid"));
        XstreamUserInfoModel userInfo = new XstreamUserInfoModel();
        userInfo.setConnection_id(connection.getUid());
        userInfo.setUser_name("demo");
        userInfo.setExpiry_date("1893499200"); // 1 Jan 2030, midday UTC
        db.insertUserInfo(userInfo);
        // The ticker test expects the msg value of this JSON as the ticker text.
        MyApplication.getInstance().getPrefManager().setNotificationJson("{\"title\":\"Notice\",\"msg\":\"Maintenance tonight\"}");
    }

    /** Opens the dashboard as the login and fetch screens do, with the backend's config set to the given design. */
    private ActivityController<DashBoardActivity> open(String layout) throws Exception {
        // The file is read afresh on each call, so designs differ only in the layout key.
        JsonObject config = JsonParser.parseReader(new FileReader("stubs/data/backend/config.json")).getAsJsonObject();
        config.addProperty("theme_default_layout", layout);
        MyApplication.getInstance().getPrefManager().setRemoteConfig(new Gson().fromJson(config, RemoteConfigModel.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DashBoardActivity.class);
        intent.putExtra("connectionInfoModel", connection);
        ActivityController<DashBoardActivity> controller = Robolectric.buildActivity(DashBoardActivity.class, intent).setup();
        TextView expiry = controller.get().findViewById(R.id.tv_expire_date);
        // Filled-in expiry text marks that the user info has loaded.
        waitFor(() -> expiry.getText().length() > 0);
        return controller;
    }

    /**
     * Up to 200 tries, 25 ms apart, idling the main looper after each sleep; fails with "timed
     * out" if the condition never holds.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    @Test
    public void eachConfigValueShowsItsDesignWithAccountExpiryAndTicker() throws Exception {
        // Each design gets its own activity, torn down at the end of the loop body so only one
        // dashboard is alive at a time.
        for (Object[] design : DESIGNS) {
            ActivityController<DashBoardActivity> controller = open((String) design[0]);
            DashBoardActivity activity = controller.get();
            Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.dashboard_container);
            // The design key is the assertion message, so a failure names the config value that
            // picked the wrong fragment.
            assertEquals((String) design[0], design[1], fragment.getClass());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_livetv).getVisibility());
            assertEquals("Demo", ((TextView) activity.findViewById(R.id.tv_account_name)).getText().toString());
            assertEquals("01 Jan 2030", ((TextView) activity.findViewById(R.id.tv_expire_date)).getText().toString());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_tickerinfo).getVisibility());
            assertEquals("Maintenance tonight", ((TextView) activity.findViewById(R.id.txttickertext)).getText().toString());
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void designNinePreviewsTheFirstChannelAndOpensItFullScreen() throws Exception {
        LiveChannelModel channel = new LiveChannelModel();
        channel.setConnection_id(connection.getUid());
        channel.setStream_id("101");
        channel.setName("News One");
        channel.setCategory_id("1");
        channel.setCategory_name("News");
        channel.setStream_type("live");
        // A single channel, so the first channel the design-nine preview picks is this one.
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).replaceLiveChannels(Collections.singletonList(channel), connection.getUid());
        DashBoardActivity activity = open("L9").get();
        DashboardNineFragment nine = (DashboardNineFragment) activity.getSupportFragmentManager().findFragmentById(R.id.dashboard_container);
        // The preview selects its channel after loading; clicking the player earlier could start
        // nothing.
        waitFor(() -> nine.currentlySelectedChannel != null);
        activity.findViewById(R.id.fl_player).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveTVActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", ((LiveChannelWithEpgModel) next.getParcelableExtra("currentPlayingChannel")).getLiveTVModel().getStream_id());
    }

    @Test
    public void settingsTileOpensTheSettingsListOfTheConnection() throws Exception {
        DashBoardActivity activity = open("L1").get();
        activity.findViewById(R.id.ll_settings).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SettingListActivity.class.getName(), next.getComponent().getClassName());
        ConnectionInfoModel passed = next.getParcelableExtra("connectionInfoModel");
        // The settings list must receive the same saved connection, compared by uid.
        assertEquals(connection.getUid(), passed.getUid());
    }

    @Test
    public void autoBackgroundShowsAPictureOfTheConfigListBehindTheDashboard() throws Exception {
        // The backend has to run so the background image URL below can be fetched.
        StubServer backend = new StubServer(new File("stubs/data"), 0).start();
        try {
            JsonObject config = JsonParser.parseReader(new FileReader("stubs/data/backend/config.json")).getAsJsonObject();
            config.addProperty("background_auto_change", true);
            JsonArray images = new JsonArray();
            // The config lists a single image, served from the backend's images folder.
            images.add(backend.getBaseUrl() + "images/background1.png");
            config.add("imageBackArray", images);
            MyApplication.getInstance().getPrefManager().setRemoteConfig(new Gson().fromJson(config, RemoteConfigModel.class));
            // The auto-change option on settings tab 3 is clicked before the dashboard is built,
            // so the dashboard starts with it on.
            BackgroundSettingsFragment page = (BackgroundSettingsFragment) SettingsScreensTest.generalSettingsTab(connection, 3);
            page.autoChangeLayout.performClick();

            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DashBoardActivity.class);
            intent.putExtra("connectionInfoModel", connection);
            DashBoardActivity activity = Robolectric.buildActivity(DashBoardActivity.class, intent).setup().get();
            ImageView background = activity.findViewById(R.id.iv_background);
            // The background image loads asynchronously; a drawable on the ImageView shows a
            // picture arrived.
            waitFor(() -> background.getDrawable() != null);
        } finally {
            // Stopped in finally so a failed wait does not leave the server running.
            backend.stop();
        }
    }

    @Test
    public void logoutOfTheOnlineAccountKeepsTheLoginFormUp() throws Exception {
        OnlineUserModel user = new OnlineUserModel();
        user.setUserId("demo");
        // A logged-in online user and the login-shown flag are stored before the dashboard opens.
        MyApplication.getInstance().getPrefManager().setOnlineUser(user);
        MyApplication.getInstance().getPrefManager().setLoginShown(true);
        DashBoardActivity activity = open("L1").get(); // the stand-in's config is in online-account mode
        activity.findViewById(R.id.iv_logout).performClick();
        // Lets the confirmation dialog post before the latest dialog is read.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Logout's navigation happens after the confirmation, so the test waits until an activity
        // start is queued.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomLoginActivity.class.getName(), next.getComponent().getClassName());

        // The login screen is built from the very intent the dashboard started.
        CustomLoginActivity login = Robolectric.buildActivity(CustomLoginActivity.class, next).setup().get();
        assertFalse(login.isFinishing());
        // Nothing started means the login screen did not forward itself straight back to the
        // dashboard.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(login.findViewById(R.id.et_login_userid).isShown());
    }
}
