/*
 * Exercises the settings screens under Robolectric: the setting list, the tabbed general settings,
 * and SettingsFragmentActivity, which picks its page from the req_tag extra. setUp stores a fixed
 * remote config and a connection on loopback port 1, so pages that need the network reach no
 * server. The exception is a test that calls startApp, which starts a StubServer and lets
 * SplashActivity replace the config with the backend's. Tests click real views, force layout on
 * lists that must create rows, and read results from preferences, started intents, toasts and text
 * views. leftWhileWorking holds AsyncTask work until the page is destroyed, to check that late
 * results still reach its views.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.PlaylistLoginActivity;
import com.dorvobex.iptv.player.activities.SettingGeneralActivity;
import com.dorvobex.iptv.player.activities.SettingListActivity;
import com.dorvobex.iptv.player.activities.SettingsFragmentActivity;
import com.dorvobex.iptv.player.activities.SplashActivity;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.ExternalPlayerModel;
import com.dorvobex.iptv.player.models.RemoteConfigModel;
import com.google.gson.Gson;
import com.maxconnect.iptv.player.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.adapter.ExternalPlayerAdapter;
import app.defaults.AppConstants;
import app.prefs.DeviceUtils;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    private ConnectionInfoModel connection;
    private StubServer backend;

    @Before
    public void setUp() {
        // check_ip '#' does not start with http, so the VPN page skips its lookup; sub_product_id
        // is the product the purchase test grants.
        RemoteConfigModel config = new Gson().fromJson("{\"app_mode\":\"Xstream\",\"is_subscribed\":false,"
                + "\"sub_in_app_status\":true,\"sub_product_id\":\"premium_upgrade\",\"is_remote_support\":true,"
                + "\"show_device_type\":true,\"chat_url\":\"http://127.0.0.1:1/chat\",\"about_name\":\"MaxConnect\","
                + "\"web_privacy_policy\":\"http://127.0.0.1:1/privacy\",\"support_email\":\"support@localhost\","
                + "\"support_whatsapp\":\"\",\"support_skype\":\"\",\"support_telegram\":\"\",\"check_ip\":\"#\"}",
                RemoteConfigModel.class);
        MyApplication.getInstance().getPrefManager().setRemoteConfig(config);
        connection = new ConnectionInfoModel();
        connection.setFriendly_name("Test");
        connection.setType("portal");
        connection.setDomain_url("http://127.0.0.1:1");
        connection.setUsername("user");
        connection.setPassword("pass");
    }

    private SettingsFragmentActivity open(String reqTag) {
        return open(reqTag, null);
    }

    /**
     * reqFor may be null; the plugin test passes a plugin name through it.
     */
    private SettingsFragmentActivity open(String reqTag, String reqFor) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsFragmentActivity.class)
                .putExtra("req_tag", reqTag)
                .putExtra("reqfor", reqFor)
                .putExtra("connectionInfoModel", connection);
        SettingsFragmentActivity activity = Robolectric.buildActivity(SettingsFragmentActivity.class, intent).setup().get();
        // Idles once after setup, so the fragment transaction and posted view work finish before
        // tests query views.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The general settings page opened on one of its tabs (auto start, auto update, EPG, background, catch-up). */
    static Fragment generalSettingsTab(ConnectionInfoModel connection, int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingGeneralActivity.class)
                .putExtra("connectionInfoModel", connection);
        SettingGeneralActivity general = Robolectric.buildActivity(SettingGeneralActivity.class, intent).setup().get();
        // Switches tab without smooth scrolling, then idles, so the page at tab is attached before
        // its fragment is returned. LoginJobsTest uses this to reach the auto update tab.
        general.viewPager.setCurrentItem(tab, false);
        ShadowLooper.idleMainLooper();
        return general.pagerAdapter.getItem(tab);
    }

    @After
    public void stopBackend() {
        // Only startApp creates backend, so most tests have nothing to stop.
        if (backend != null) backend.stop();
    }

    /** A start of the app against the backend stand-in, until it has read the config. */
    private void startApp() throws Exception {
        // Reused if startApp runs twice in one test.
        if (backend == null) backend = new StubServer(new File("stubs/data"), 0).start();
        MyApplication.getInstance().getPrefManager().setBackendUrl(backend.getBaseUrl());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        LoginJobsTest.waitFor(() -> splash.remoteConfig != null);
    }

    @Test
    public void settingListOpensThePageOfTheClickedSetting() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingListActivity.class)
                .putExtra("connectionInfoModel", connection);
        SettingListActivity list = Robolectric.buildActivity(SettingListActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_stream_format).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_share_screen).getVisibility());

        list.findViewById(R.id.ll_time_format).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(SettingsFragmentActivity.class.getName(), started.getComponent().getClassName());
        // The row passes its page to SettingsFragmentActivity as the req_tag extra, the same key
        // open() uses.
        assertEquals(AppConstants.TIME_FORMAT, started.getStringExtra("req_tag"));
    }

    @Test
    public void generalSettingsShowTheirTabsAndSaveAChoice() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingGeneralActivity.class)
                .putExtra("connectionInfoModel", connection);
        SettingGeneralActivity general = Robolectric.buildActivity(SettingGeneralActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // Five tabs with setUp's config; backendConfigReachesTheVpnCheckUpdateAndP2pPages expects
        // six once the backend's config is loaded.
        assertEquals(5, general.pagerAdapter.getCount());
        assertEquals(View.VISIBLE, general.tabLayout.getVisibility());

        AutoStartSettingsFragment autoStart = (AutoStartSettingsFragment) general.pagerAdapter.getItem(0);
        // Read first, so the test holds whichever value the preference started with.
        boolean before = MyApplication.getInstance().getPrefManager().isAutoStart();
        autoStart.autoStartLayout.performClick();
        assertEquals(!before, MyApplication.getInstance().getPrefManager().isAutoStart());
        assertEquals(!before, autoStart.autoStartLayout.isSelected());
    }

    @Test
    public void eachReqTagTheAppSendsShowsItsPage() {
        // Insertion order checks the tags in the order listed; each tag maps to the fragment class
        // it must show.
        Map<String, Class<? extends Fragment>> pages = new LinkedHashMap<>();
        pages.put(AppConstants.REQ_TAG_ACCOUNT, AccountInfoFragment.class);
        pages.put(AppConstants.REQ_TAG_PREMIUM, SettingsPurchaseFragment.class);
        pages.put(AppConstants.REQ_TAG_APP_LIST, AppListFragment.class);
        pages.put(AppConstants.REQ_TAG_LOCK_APP_LIST, PrivateMenuFragment.class);
        pages.put(AppConstants.REQ_TAG_VPN, SettingsVpnFragment.class);
        pages.put(AppConstants.REQ_TAG_REFRESH_DATA, SettingsRefreshDataFragment.class);
        pages.put(AppConstants.PLUGIN_SETTINGS, SettingsPluginFragment.class);
        pages.put(AppConstants.PARENTAL_CONTROL_REQUEST, ParentalControlFragment.class);
        pages.put(AppConstants.ABOUT_US, SettingsAboutFragment.class);
        pages.put(AppConstants.STREAM_FORMAT, StreamFormatFragment.class);
        pages.put(AppConstants.PLAYER_SELECTION, SettingsPlayerSelectionFragment.class);
        pages.put(AppConstants.EXTERNAL_PLAYER, AddExternalPlayerFragment.class);
        pages.put(AppConstants.TIME_FORMAT, SettingsTimeFormatFragment.class);
        pages.put(AppConstants.CLEAR_CACHE, ClearCacheFragment.class);
        pages.put(AppConstants.CHANGE_LANGUAGE, SettingsLanguageFragment.class);
        pages.put(AppConstants.PRIVACY_POLICY, SettingsPrivacyPolicyFragment.class);
        pages.put(AppConstants.SUPPORT_US, SettingsSupportUsFragment.class);
        pages.put(AppConstants.CHECK_UPDATE, SettingsCheckUpdateFragment.class);
        pages.put(AppConstants.SHARE_SCREEN, SettingsShareScreenFragment.class);
        pages.put(AppConstants.SPEED_TEST, SettingsSpeedTestFragment.class);
        pages.put(AppConstants.DEVICE_TYPE, LayoutSettingsFragment.class);
        pages.put(AppConstants.LIVE_CHAT, LiveSupportFragment.class);
        for (Map.Entry<String, Class<? extends Fragment>> page : pages.entrySet()) {
            SettingsFragmentActivity activity = open(page.getKey());
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            // The failure message names the tag and the fragment actually shown.
            assertTrue(page.getKey() + " shows " + shown, page.getValue().isInstance(shown));
            // A non-null view shows the fragment went through onCreateView.
            assertNotNull(page.getKey(), shown.getView());
        }
    }

    @Test
    public void parentalPinIsSavedThenCheckedAndChanged() {
        SettingsFragmentActivity activity = open(AppConstants.PARENTAL_CONTROL_REQUEST);
        // With no PIN stored, the page opens on the set-PIN frame.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.frame_sp).getVisibility());
        ((EditText) activity.findViewById(R.id.sp_et_password)).setText("1234");
        ((EditText) activity.findViewById(R.id.sp_et_confirm_password)).setText("1234");
        activity.findViewById(R.id.sp_btn_ok).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("1234", MyApplication.getInstance().getPrefManager().getParentalPassword());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.frame_list).getVisibility());

        // the next visit asks for the PIN; a wrong one keeps the lists closed
        activity = open(AppConstants.PARENTAL_CONTROL_REQUEST);
        // A stored PIN switches the next visit to the enter-PIN frame.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.frame_ep).getVisibility());
        ((EditText) activity.findViewById(R.id.ep_et_password)).setText("9999");
        activity.findViewById(R.id.ep_btn_ok).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.frame_list).getVisibility());
        ((EditText) activity.findViewById(R.id.ep_et_password)).setText("1234");
        activity.findViewById(R.id.ep_btn_ok).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.frame_list).getVisibility());

        // the change-password tab checks the old PIN before saving the new one
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.pc_viewPager);
        // Tab 3 is the change-password tab.
        pager.setCurrentItem(3, false);
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.cp_et_old_password)).setText("1111");
        ((EditText) activity.findViewById(R.id.cp_et_new_password)).setText("5678");
        ((EditText) activity.findViewById(R.id.cp_et_confirm_new_password)).setText("5678");
        activity.findViewById(R.id.cp_btn_ok).performClick();
        // Old PIN 1111 does not match the stored 1234, so nothing changes.
        assertEquals("1234", MyApplication.getInstance().getPrefManager().getParentalPassword());
        ((EditText) activity.findViewById(R.id.cp_et_old_password)).setText("1234");
        activity.findViewById(R.id.cp_btn_ok).performClick();
        // With the right old PIN, the new one replaces it.
        assertEquals("5678", MyApplication.getInstance().getPrefManager().getParentalPassword());
    }

    @Test
    public void savedTimeFormatIsTheOneTheClocksUse() {
        SettingsFragmentActivity activity = open(AppConstants.TIME_FORMAT);
        RecyclerView formats = activity.findViewById(R.id.recycler_sf);
        // The list gets no layout pass in the test, so it is measured and laid out to create view
        // holders; position 1 is the 12-hour entry.
        formats.measure(0, 0);
        formats.layout(0, 0, 1000, 1000);
        formats.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(activity.getString(R.string.setting_12_hour), MyApplication.getInstance().getPrefManager().getTimeFormat());
        // DeviceUtils gives the pattern the clocks use, so the saved choice is checked through it.
        assertEquals("hh:mm a", DeviceUtils.getTimeFormat(activity).toPattern());

        // the choice is kept when the language changes, and reset there
        MyApplication.getInstance().getPrefManager().setLanguageCode("fr");
        SettingsFragmentActivity french = open(AppConstants.TIME_FORMAT);
        assertEquals("Format de l’heure", french.getString(R.string.settings_time_format));
        assertEquals("hh:mm a", DeviceUtils.getTimeFormat(french).toPattern());
        french.findViewById(R.id.tv_btn_reset).performClick();
        // Reset returns to the 24-hour pattern.
        assertEquals("HH:mm", DeviceUtils.getTimeFormat(french).toPattern());
    }

    @Test
    public void chosenLanguageShowsOnTheScreensOpenedAfter() {
        MyApplication.getInstance().getPrefManager().setLanguageSelected(true);
        SettingsFragmentActivity page = open(AppConstants.CHANGE_LANGUAGE);
        RecyclerView languages = page.findViewById(R.id.recycler_language);
        languages.measure(0, 0);
        languages.layout(0, 0, 1000, 2000);
        // Rows are matched by their label, so the click does not depend on list order.
        for (int i = 0; i < languages.getChildCount(); i++) {
            if ("French".contentEquals(((TextView) languages.getChildAt(i).findViewById(R.id.language_text)).getText())) {
                languages.getChildAt(i).performClick();
            }
        }
        assertEquals("fr", MyApplication.getInstance().getPrefManager().getLanguageCode());
        assertNotNull(shadowOf(page).getNextStartedActivity()); // the app starts again

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingListActivity.class)
                .putExtra("connectionInfoModel", connection);
        SettingListActivity list = Robolectric.buildActivity(SettingListActivity.class, intent).setup().get();
        // The first child of the time format row is its label, now read from the French strings.
        TextView timeFormat = (TextView) ((ViewGroup) list.findViewById(R.id.ll_time_format)).getChildAt(0);
        assertEquals("Format de l’heure", timeFormat.getText().toString());
    }

    @Test
    public void deviceTypeResetFindsTheDevicesOwnType() {
        UiModeManager uiMode = (UiModeManager) RuntimeEnvironment.getApplication().getSystemService(Context.UI_MODE_SERVICE);
        // The device reports TV mode, so its own type is TV.
        shadowOf(uiMode).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        SettingsFragmentActivity activity = open(AppConstants.DEVICE_TYPE);
        RecyclerView types = activity.findViewById(R.id.recycler_sf);
        types.measure(0, 0);
        types.layout(0, 0, 1000, 1000);
        types.findViewHolderForAdapterPosition(1).itemView.performClick(); // Mobile
        // Position 1 picks Mobile, which overrides the TV mode.
        assertFalse(DeviceUtils.isTv(activity));

        activity.findViewById(R.id.tv_btn_reset).performClick();
        // Reset drops the choice, so the type follows the UI mode again.
        assertTrue(DeviceUtils.isTv(activity));
    }

    @Test
    public void purchasePageAnswersNotPaid() {
        SettingsFragmentActivity activity = open(AppConstants.REQ_TAG_PREMIUM);
        activity.findViewById(R.id.tv_btn_subscribe).performClick();
        // Two idles let callbacks that post further main-thread work finish before the toast is
        // read.
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.str_purchase_not_completed), ShadowToast.getTextOfLatestToast());
        assertFalse(MyApplication.getInstance().getPrefManager().getRemoteConfig().isIs_subscribed());
        // A purchase that is not completed leaves the page open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void paidPurchaseIsKeptAsTheSubscriptionAndFoundAgainAtTheNextStart() throws Exception {
        // Grants the sub_product_id from setUp, so the subscribe click succeeds.
        BillingClient.grantPurchaseForTest("premium_upgrade");
        open(AppConstants.REQ_TAG_PREMIUM).findViewById(R.id.tv_btn_subscribe).performClick();
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper();
        assertTrue(MyApplication.getInstance().getPrefManager().getRemoteConfig().isIs_subscribed());

        startApp(); // the backend's config says not subscribed; the billing's own purchase query finds the purchase
        LoginJobsTest.waitFor(() -> MyApplication.getInstance().getPrefManager().getRemoteConfig().isIs_subscribed());
        // about_name changed to the backend's value, showing the backend config was stored while
        // the subscription flag stayed true.
        assertEquals("MaxConnect IPTV Player", MyApplication.getInstance().getPrefManager().getRemoteConfig().getAbout_name());
    }

    @Test
    public void backendConfigReachesTheVpnCheckUpdateAndP2pPages() throws Exception {
        startApp();
        SettingsFragmentActivity vpn = open(AppConstants.REQ_TAG_VPN);
        TextView ip = vpn.findViewById(R.id.text_ip);
        // With the backend's config, check_ip is usable and the page is expected to show
        // 127.0.0.1.
        LoginJobsTest.waitFor(() -> ip.getText().toString().equals(vpn.getString(R.string.str_your_ip, "127.0.0.1")));

        SettingsFragmentActivity update = open(AppConstants.CHECK_UPDATE);
        // Version name 1.0 and code 1 are expected, and the backend's data is expected to report
        // the app as up to date.
        assertEquals(update.getString(R.string.str_version, "1.0", 1),
                ((TextView) update.findViewById(R.id.text_current_version)).getText().toString());
        assertEquals(update.getString(R.string.str_app_up_to_date),
                ((TextView) update.findViewById(R.id.text_update_status)).getText().toString());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingGeneralActivity.class)
                .putExtra("connectionInfoModel", connection);
        // The backend's config adds a sixth general settings tab to setUp's five.
        assertEquals(6, Robolectric.buildActivity(SettingGeneralActivity.class, intent).setup().get().pagerAdapter.getCount());
    }

    @Test
    public void appListShowsTheInstalledLauncherApps() throws Exception {
        ResolveInfo player = new ResolveInfo();
        player.activityInfo = new ActivityInfo();
        player.activityInfo.packageName = "org.example.player";
        player.activityInfo.name = "org.example.player.Main";
        player.nonLocalizedLabel = "Example Player";
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Registers one app for the launcher intent, so the page has a known first entry.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(launcher, player);

        SettingsFragmentActivity activity = open(AppConstants.REQ_TAG_APP_LIST);
        RecyclerView grid = activity.findViewById(R.id.recycler_app_list);
        // The adapter is set only once the app list has loaded in the background.
        LoginJobsTest.waitFor(() -> grid.getAdapter() != null);
        ExternalPlayerModel app = ((ExternalPlayerAdapter) grid.getAdapter()).players.get(0);
        assertEquals("Example Player", app.getPlayer_name());
        assertEquals("org.example.player", app.getPlayer_package_name());
    }

    @Test
    public void privateMenuAndPluginsPageShowTheRowsTheBackendSentAtTheStart() throws Exception {
        startApp();
        VerticalGridView menu = open(AppConstants.REQ_TAG_LOCK_APP_LIST).findViewById(R.id.recycler_app_list);
        LoginJobsTest.waitFor(() -> menu.getAdapter() != null);
        // The backend's config is expected to give the private menu two rows.
        assertEquals(2, menu.getAdapter().getItemCount());

        // The reqfor extra names the plugin the page is opened for.
        SettingsFragmentActivity activity = open(AppConstants.PLUGIN_SETTINGS, "Purple MX Plugin");
        RecyclerView plugins = activity.findViewById(R.id.recycler_plugins);
        LoginJobsTest.waitFor(() -> plugins.getAdapter() != null);
        plugins.measure(0, 0);
        plugins.layout(0, 0, 1000, 1000);
        View row = plugins.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Purple MX Plugin", ((TextView) row.findViewById(R.id.plugin_name)).getText().toString());
        assertEquals(activity.getString(R.string.str_plugin_not_installed), ((TextView) row.findViewById(R.id.plugin_status)).getText().toString());
        row.findViewById(R.id.tv_btn_install).performClick();
        // Install opens the store page for the plugin's package.
        assertEquals("market://details?id=com.mxtech.videoplayer.ad", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /** Opens the page, clicks clickId (if any) and leaves the page while its background work is held; then that work ends. */
    private TextView leftWhileWorking(String reqTag, int clickId, int resultTextId) throws InterruptedException {
        // Collects each AsyncTask runnable instead of running it, so work the page starts waits
        // until the page is gone.
        List<Runnable> held = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsFragmentActivity.class)
                .putExtra("req_tag", reqTag)
                .putExtra("connectionInfoModel", connection);
        ActivityController<SettingsFragmentActivity> page = Robolectric.buildActivity(SettingsFragmentActivity.class, intent).setup();
        if (clickId != 0) page.get().findViewById(clickId).performClick();
        // The result view is fetched before destroy, while the activity can still find it.
        TextView resultText = resultTextId != 0 ? page.get().findViewById(resultTextId) : null;
        page.pause().stop().destroy();
        // held.size() is read on every pass, so work queued by an earlier task also runs; each
        // runnable runs on its own thread and is joined before the next.
        for (int i = 0; i < held.size(); i++) {
            Thread background = new Thread(held.get(i));
            background.start();
            background.join();
        }
        // Delivers each onPostExecute to the destroyed page's views.
        ShadowLooper.idleMainLooper();
        return resultText;
    }

    @Test
    public void pagesLeftBeforeTheirBackgroundWorkEndsStillFinishIt() throws Exception {
        // Clear cache has no result view; its finished work shows as PlaylistLoginActivity being
        // started from the application.
        leftWhileWorking(AppConstants.CLEAR_CACHE, R.id.tv_btn_clear_catch, 0);
        assertEquals(PlaylistLoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // The request to the connection's port-1 address is expected to fail, so the speed page
        // ends on its failure text.
        TextView speed = leftWhileWorking(AppConstants.SPEED_TEST, R.id.tv_btn_start, R.id.text_speed);
        assertEquals(speed.getContext().getString(R.string.str_speed_test_failed), speed.getText().toString());

        // No click is needed, since the VPN page starts its lookup in onCreateView, and check_ip
        // '#' gives not available.
        TextView ip = leftWhileWorking(AppConstants.REQ_TAG_VPN, 0, R.id.text_ip);
        assertEquals(ip.getContext().getString(R.string.str_ip_not_available), ip.getText().toString());
    }
}
