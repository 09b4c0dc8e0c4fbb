/*
 * Builds a dashboard screen that runs inside the dashboard activity. It inflates a grid of menu
 * tiles and header icons, and shows or hides them based on the stored remote configuration and app
 * type. It fills in the account name, the expiry date and a notification ticker, and sends every
 * click to another screen, a system settings page or an external app. onCreate caches the host
 * activity and the shared connection model, then onCreateView must call findViews before
 * bindDashboard, because binding writes into the views that findViews assigns. Database work for
 * the expiry date, content counts and logout runs on AsyncTasks, which touch views or start
 * activities only in onPostExecute on the main thread.
 */
package app.dashboard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.CategoryListActivity;
import com.dorvobex.iptv.player.activities.CustomLoginActivity;
import com.dorvobex.iptv.player.activities.DashBoardActivity;
import com.dorvobex.iptv.player.activities.FetchDataActivity;
import com.dorvobex.iptv.player.activities.MultiScreenActivity;
import com.dorvobex.iptv.player.activities.PlaylistLoginActivity;
import com.dorvobex.iptv.player.activities.SettingListActivity;
import com.dorvobex.iptv.player.activities.SettingsFragmentActivity;
import com.dorvobex.iptv.player.activities.UniversalSearchHistoryLiveActivity;
import com.dorvobex.iptv.player.models.ColorModel;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.ModelNotifications;
import com.dorvobex.iptv.player.models.RemoteConfigModel;
import com.dorvobex.iptv.player.models.XstreamUserInfoModel;
import com.dorvobex.iptv.player.views.MarqueeView;
import com.dorvobex.iptv.player.views.TeqiqDashboardTextView;

import java.util.ArrayList;
import java.util.List;

import app.data.dao.AppDatabase;
import app.defaults.AppConstants;
import app.defaults.AppConstants2;
import app.defaults.AppUtils;
import app.prefs.DeviceUtils;
import app.prefs.DialogListeners;
import app.prefs.DialogUtils;
import app.prefs.FocusScaleListener;

/**
 * Handles clicks for all its tiles and icons itself: findViews registers this fragment as the
 * listener on each view, and onClick tells the views apart by their id.
 */
public class DashboardFragment3 extends Fragment implements View.OnClickListener {
    /**
     * These keys are shared by newInstance, which writes the arguments, and onCreate, which reads
     * them back, so both must use the same strings.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    /**
     * Filled from the arguments in onCreate; stays null when the fragment was created without
     * arguments.
     */
    public String firstArg;
    public String secondArg;

    /**
     * Connection the dashboard acts on, copied from the activity's static field in onCreate and
     * passed as the connectionInfoModel extra to most launched screens. It may be null:
     * openCategory then skips the portal check and loadExpiryDate skips the lookup.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * Host activity, cast once in onCreate and then used as the context for resources, the
     * database, toasts and intents.
     */
    public DashBoardActivity dashboardActivity;

    /**
     * Tiles in the main grid; findViews gives each one its label and icon through setItem.
     */
    public TeqiqDashboardTextView liveTvButton;
    public TeqiqDashboardTextView moviesButton;
    public TeqiqDashboardTextView seriesButton;
    public TeqiqDashboardTextView epgButton;
    public TeqiqDashboardTextView settingsButton;
    public TeqiqDashboardTextView catchUpButton;
    public TeqiqDashboardTextView recordingButton;
    public TeqiqDashboardTextView multiScreenButton;
    public TeqiqDashboardTextView searchButton;
    public TeqiqDashboardTextView appListButton;
    public TeqiqDashboardTextView wifiButton;
    public TeqiqDashboardTextView androidSettingButton;

    /**
     * Header icons; bindDashboard toggles switchAccountIcon and logoutIcon so that only one of
     * them shows.
     */
    public ImageView switchAccountIcon;
    public ImageView logoutIcon;
    public ImageView appLogo;
    public ImageView refreshIcon;
    public ImageView wifiIcon;
    public ImageView searchIcon;
    public ImageView settingIcon;
    public ImageView appListIcon;
    public ImageView lockAppListIcon;
    /**
     * Ticker views, shown or hidden together by showTicker.
     */
    public RelativeLayout tickerLayout;
    public TextView accountNameText;
    public TextView expireDateText;
    public TextView tickerTitle;
    public MarqueeView tickerText;

    /**
     * Parsed from stored JSON by showTicker; null when nothing is stored.
     */
    public ModelNotifications notifications;
    /**
     * Read from preferences in bindDashboard and reused by showTicker, onClick,
     * openRecordingPlugin and logout, so those paths rely on bindDashboard having run first.
     */
    public RemoteConfigModel remoteConfig;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; callers
     * pass arguments through newInstance instead.
     */
    public DashboardFragment3() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DashboardFragment3.
     */
    public static DashboardFragment3 newInstance(String param1, String param2) {
        DashboardFragment3 fragment = new DashboardFragment3();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Arguments kept in a Bundle survive the fragment being recreated, unlike constructor
        // parameters; onCreate reads them back under the same keys.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        dashboardActivity = (DashBoardActivity) getActivity();
        // A snapshot of the static field: later changes to it do not reach connectionInfo,
        // although bindDashboard reads the static field again to get the account name.
        connectionInfo = DashBoardActivity.connectionInfoModel;
        if (getArguments() != null) {
            firstArg = getArguments().getString(ARG_PARAM1);
            secondArg = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_dashboard_teqiq, container, false);
        // findViews must run first, because bindDashboard and its helpers write into the fields it
        // assigns and would otherwise hit null.
        findViews(root);
        bindDashboard();

        return root;
    }

    private void bindDashboard() {
        DeviceUtils.loadImage(dashboardActivity, "app_logo", appLogo, R.drawable.logo_wide);

        // Must be read before the visibility checks below and before showTicker, since both use
        // this field.
        remoteConfig = MyApplication.getInstance().getPrefManager().getRemoteConfig();

        String portalUser = MyApplication.getInstance().getPrefManager().getAppType();

        // First choice for the account icons, which leaves exactly one of switch-account and
        // logout visible. The match ignores case, and a null type falls to the else branch.
        if (portalUser != null && portalUser.equalsIgnoreCase("Purple IPTV")) {
            switchAccountIcon.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);
        } else {
            switchAccountIcon.setVisibility(View.GONE);
            logoutIcon.setVisibility(View.VISIBLE);
        }
        // Reads the static field directly rather than the cached connectionInfo; when it is null,
        // the localized unknown string is shown instead.
        if (DashBoardActivity.connectionInfoModel != null) {
            accountNameText.setText(DashBoardActivity.connectionInfoModel.getFriendly_name());
        } else {
            accountNameText.setText(dashboardActivity.getString(com.fof.android.vlcplayer.R.string.unknown));
        }
        // Without remote config, every optional icon keeps its layout's default visibility and the
        // app-type choice above stands.
        if (remoteConfig != null) {
            if (remoteConfig.isShowWIFI()) {
                wifiIcon.setVisibility(View.VISIBLE);
            } else {
                wifiIcon.setVisibility(View.GONE);
            }
            if (remoteConfig.isShowSettings()) {
                settingIcon.setVisibility(View.VISIBLE);
            } else {
                settingIcon.setVisibility(View.GONE);
            }
            if (remoteConfig.isShowAppList()) {
                appListButton.setVisibility(View.VISIBLE);
            } else {
                appListButton.setVisibility(View.GONE);
            }
            if (remoteConfig.isPrivate_menu()) {
                lockAppListIcon.setVisibility(View.VISIBLE);
            } else {
                lockAppListIcon.setVisibility(View.GONE);
            }
            // When config exists, this overrides the app-type choice above. For example, a
            // matching app type first shows switch-account, but if isCustomLogin returns true this
            // hides it again and shows logout.
            if (AppUtils.isCustomLogin(remoteConfig)) {
                switchAccountIcon.setVisibility(View.GONE);
                logoutIcon.setVisibility(View.VISIBLE);
            } else {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }
        }
        // Both calls read the remoteConfig set above; loadExpiryDate finishes asynchronously, so
        // the date label fills in later.
        loadExpiryDate();
        showTicker();
    }

    private void findViews(View root) {
        liveTvButton = root.findViewById(R.id.ll_livetv);
        moviesButton = root.findViewById(R.id.ll_movies);
        seriesButton = root.findViewById(R.id.ll_series);
        epgButton = root.findViewById(R.id.ll_epg);
        settingsButton = root.findViewById(R.id.ll_settings);
        catchUpButton = root.findViewById(R.id.ll_catch_up);
        recordingButton = root.findViewById(R.id.ll_recording);
        multiScreenButton = root.findViewById(R.id.ll_multi_screen);
        searchButton = root.findViewById(R.id.ll_search);
        appListButton = root.findViewById(R.id.ll_app_list);
        wifiButton = root.findViewById(R.id.ll_wifi_setting);
        androidSettingButton = root.findViewById(R.id.ll_android_setting);
        tickerLayout = root.findViewById(R.id.rl_tickerinfo);
        tickerTitle = root.findViewById(R.id.txt_tickertitle);
        tickerText = root.findViewById(R.id.txttickertext);
        lockAppListIcon = root.findViewById(R.id.iv_lock_app_list);
        appListIcon = root.findViewById(R.id.iv_app_list);
        switchAccountIcon = root.findViewById(R.id.iv_switch_account);
        logoutIcon = root.findViewById(R.id.iv_logout);
        searchIcon = root.findViewById(R.id.iv_search);
        settingIcon = root.findViewById(R.id.iv_setting);
        refreshIcon = root.findViewById(R.id.iv_refresh);
        wifiIcon = root.findViewById(R.id.iv_wifi);
        accountNameText = root.findViewById(R.id.tv_account_name);
        expireDateText = root.findViewById(R.id.tv_expire_date);
        appLogo = root.findViewById(R.id.app_logo);
        // Each tile gets its label, the fixed 15, an icon and an icon size. getDimension returns
        // pixels as a float, which the int cast truncates, so 30.75 becomes 30.
        liveTvButton.setItem(dashboardActivity.getString(R.string.str_teqiq_live_tv),
                15, R.drawable.new_ic_tv, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        moviesButton.setItem(dashboardActivity.getString(R.string.str_dashboard_movie),
                15, R.drawable.new_ic_movies, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        seriesButton.setItem(dashboardActivity.getString(R.string.str_dashboard_tvshows),
                15, R.drawable.new_ic_series, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        appListButton.setItem(dashboardActivity.getString(R.string.str_teqiq_on_demand),
                15, R.drawable.ic_settings_app, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        epgButton.setItem(dashboardActivity.getString(R.string.str_teqiq_epg),
                15, R.drawable.new_ic_epg, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        settingsButton.setItem(dashboardActivity.getString(R.string.str_teqiq_app_setting),
                15, R.drawable.new_ic_settings, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        catchUpButton.setItem(dashboardActivity.getString(R.string.str_dashboard_catch_up),
                15, R.drawable.new_ic_catch_up, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recordingButton.setItem(dashboardActivity.getString(R.string.str_teqiq_recording),
                15, R.drawable.new_ic_recording, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        multiScreenButton.setItem(dashboardActivity.getString(R.string.str_dashboard_multi_screen),
                15, R.drawable.new_ic_multi_screen, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        searchButton.setItem(dashboardActivity.getString(R.string.str_search),
                15, R.drawable.ic_search_svg, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        wifiButton.setItem(dashboardActivity.getString(R.string.str_teqiq_wifi_setting),
                15, R.drawable.ic_search_svg, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        androidSettingButton.setItem(dashboardActivity.getString(R.string.str_teqiq_android_setting),
                15, R.drawable.ic_search_svg, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        // Every header icon gets its own FocusScaleListener with the same 1.7f value; the tiles
        // get none here.
        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7f));
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon, 1.7f));
        settingIcon.setOnFocusChangeListener(new FocusScaleListener(settingIcon, 1.7f));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7f));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7f));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7f));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon, 1.7f));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon, 1.7f));
        // All these views route to onClick, which tells them apart by id, so a new tile needs both
        // a listener here and a case there.
        appListButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        liveTvButton.setOnClickListener(this);
        moviesButton.setOnClickListener(this);
        seriesButton.setOnClickListener(this);
        epgButton.setOnClickListener(this);
        catchUpButton.setOnClickListener(this);
        recordingButton.setOnClickListener(this);
        multiScreenButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        wifiButton.setOnClickListener(this);
        androidSettingButton.setOnClickListener(this);
        switchAccountIcon.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        settingIcon.setOnClickListener(this);
        wifiIcon.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
        logoutIcon.setOnClickListener(this);
        appListIcon.setOnClickListener(this);
        lockAppListIcon.setOnClickListener(this);

        // Gives the live TV tile the starting focus for remote-control navigation.
        liveTvButton.requestFocus();
    }

    private void showTicker() {
        Gson gson = new Gson();
        String json = MyApplication.getInstance().getPrefManager().getNotificationJson();
        // Gson returns null for null JSON input, which leads to the hidden branch below.
        notifications = gson.fromJson(json, ModelNotifications.class);
        // All three conditions must hold for the ticker to show; a missing notification, missing
        // config or false ticker flag hides the whole layout.
        if (notifications != null && remoteConfig != null && remoteConfig.getDashbord_ticker()) {
            tickerLayout.setVisibility(View.VISIBLE);
            tickerTitle.setText(notifications.getTitle());
            tickerText.setText(notifications.getMsg());
            // Scrolling starts only after both texts are set, so the marquee runs with the new
            // message.
            tickerText.startScroll();
        } else {
            tickerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The suppression covers the anonymous AsyncTask, which holds an implicit reference to this
     * fragment.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadExpiryDate() {
        // Runs on the shared thread pool rather than the default serial executor, so it does not
        // wait behind other AsyncTasks.
        new AsyncTask<Void, Void, Void>() {
            // Written on the worker thread and read in onPostExecute; AsyncTask makes those writes
            // visible on the main thread.
            public XstreamUserInfoModel userInfo;
            public String expiryText;

            @Override
            public Void doInBackground(Void... voids) {
                // A null connection leaves userInfo null, so onPostExecute changes nothing and the
                // label keeps its layout text.
                if (connectionInfo != null)
                    userInfo = AppDatabase.getInstance(dashboardActivity).getUserInfo(connectionInfo.getUid());
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (userInfo != null) {

                    // The stored expiry is a string of seconds, and multiplying by 1000L gives
                    // milliseconds for formatDate; for example, "1000" becomes 1000000 ms. Null or
                    // empty means no expiry and shows the unlimited string. A non-numeric value
                    // makes Long.parseLong throw NumberFormatException.
                    if (userInfo != null && userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase(""))
                        expiryText = AppUtils.formatDate(Long.parseLong(userInfo.getExpiry_date()) * 1000L, "dd MMM yyyy");
                    else
                        expiryText = dashboardActivity.getString(R.string.str_unlimited);
                    AppUtils.log("expire123_", String.valueOf(expiryText));

                    // Falls back to the unlimited string if formatDate returns an empty result.
                    if (!TextUtils.isEmpty(expiryText)) {
                        expireDateText.setText(expiryText);
                    } else {
                        expireDateText.setText(dashboardActivity.getString(R.string.str_unlimited));
                    }
                }
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Cases that handle the click themselves return early. Cases that break leave an intent
        // for the single startActivity at the end. Any id without a case returns without doing
        // anything.
        switch (view.getId()) {
            // Live, movie and series go through openCategory, which may check the database before
            // choosing a screen.
            case R.id.ll_livetv:
                openCategory("live");
                return;
            case R.id.ll_movies:
                openCategory("movie");
                return;
            case R.id.ll_series:
                openCategory("series");
                return;
            // Catch-up and EPG both open the category list and are told apart by the media_type
            // extra.
            case R.id.ll_catch_up:
                intent = new Intent(dashboardActivity, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "catch_up");
                break;
            case R.id.ll_epg:
                intent = new Intent(dashboardActivity, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "epg");
                break;
            case R.id.ll_settings:
                intent = new Intent(dashboardActivity, SettingListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                break;
            // Launches another installed app by its launcher intent. If that package has no
            // launcher activity, the intent is null and nothing happens; if the package is
            // missing, a toast is shown instead.
            case R.id.ll_app_list:
                if (AppUtils.isPackageInstalled(dashboardActivity, "com.teqiq.teqiqondemand")) {
                    Intent launchIntent = dashboardActivity.getPackageManager().getLaunchIntentForPackage("com.teqiq.teqiqondemand");
                    if (launchIntent != null) dashboardActivity.startActivity(launchIntent);
                } else {
                    Toast.makeText(dashboardActivity, dashboardActivity.getString(R.string.str_error_app_not_installed), Toast.LENGTH_SHORT).show();
                }
                return;
            case R.id.ll_multi_screen:
                intent = new Intent(dashboardActivity, MultiScreenActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                break;
            // The tile and the header icon both open system settings: the TV settings component
            // with FLAG_ACTIVITY_NEW_TASK when that package is installed, otherwise the generic
            // ACTION_SETTINGS screen.
            case R.id.ll_android_setting:
            case R.id.iv_setting:
                if (AppUtils.isPackageInstalled(dashboardActivity, "com.android.tv.settings")) {
                    intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings"));
                } else {
                    intent = new Intent(Settings.ACTION_SETTINGS);
                }
                break;
            case R.id.ll_account:
                intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_tag", AppConstants.REQ_TAG_ACCOUNT);
                break;
            case R.id.ll_vpn:
                // Shows the rewarded-ad dialog only when the user is not subscribed, an ad object
                // exists, the activity's own config enables in-app subscription and the ad is
                // ready. The checks short-circuit from left to right, so isRewardedAdReady is
                // never reached with a null ad. If any check fails, the VPN settings screen opens
                // instead.
                if (!remoteConfig.isIs_subscribed() && dashboardActivity.rewardedAd != null && dashboardActivity.remoteConfigModel.getSub_in_app_status() && DeviceUtils.isRewardedAdReady(dashboardActivity.rewardedAd)) {
                    DeviceUtils.showRewardedAdDialog(dashboardActivity,
                            dashboardActivity.getString(R.string.str_rewarded_unlock_vpn_header),
                            dashboardActivity.getString(R.string.str_rewarded_unlock_vpn_text), dashboardActivity.rewardedAd);
                    return;
                } else {
                    intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("req_tag", AppConstants.REQ_TAG_VPN);
                }
                break;
            // Recording is handled entirely by openRecordingPlugin, which starts its own activity.
            case R.id.ll_recording:
                openRecordingPlugin();
                return;
            case R.id.ll_recent:
                intent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_history");
                break;
            // The Wi-Fi tile and the Wi-Fi icon both open the system Wi-Fi settings.
            case R.id.ll_wifi_setting:
            case R.id.iv_wifi:
                intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                break;
            case R.id.iv_logout:
                // Logging out asks for confirmation first; only onConfirm calls logout, and both
                // buttons dismiss the dialog.
                DialogUtils.showConfirmDialog(dashboardActivity, dashboardActivity.getResources().getString(R.string.str_logout_warning), new DialogListeners.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        logout();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                return;
            // The search tile and the search icon share the universal search screen; ll_recent
            // uses the same activity with universal_history instead.
            case R.id.ll_search:
            case R.id.iv_search:
                intent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_search");
                break;
            // Switching account skips the confirmation and logs out directly, which lands on a
            // login screen.
            case R.id.iv_switch_account:
                logout();
                return;
            case R.id.ll_upgrade_to_premium:
                intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_tag", AppConstants.REQ_TAG_PREMIUM);
                break;
            // The app list icon and the lock icon open the same settings host and differ only in
            // req_tag.
            case R.id.iv_app_list:
                intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_tag", AppConstants.REQ_TAG_APP_LIST);
                break;
            case R.id.iv_lock_app_list:
                intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_tag", AppConstants.REQ_TAG_LOCK_APP_LIST);
                break;
            default:
                return;
        }
        // Reached only through cases that break, and each of them assigns intent, so it is always
        // set here.
        startActivity(intent);
    }

    /**
     * Only portal connections are checked against the local database. If content of the requested
     * type is stored, the category list opens; otherwise the fetch screen opens with fromMain set
     * to true so the content is loaded first. Any other connection type, or a null connection,
     * opens the category list directly.
     */
    private void openCategory(final String mediaType) {
        // The && stops at a null connectionInfo before getType is called.
        if (connectionInfo != null && connectionInfo.getType().equals("portal")) {
            new AsyncTask<Void, Void, Void>() {
                public boolean found = false;

                @Override
                public Void doInBackground(Void... voids) {
                    if (connectionInfo.getType().equals("portal")) {
                        // Each count is for this connection's uid, and any count above zero counts
                        // as found; for example, 0 live channels sends the user to the fetch
                        // screen. An unknown media type leaves found false.
                        if (mediaType.equals("live")) {
                            found = AppDatabase.getInstance(dashboardActivity).getLiveCount(connectionInfo.getUid()) > 0;
                        } else if (mediaType.equals("movie")) {
                            found = AppDatabase.getInstance(dashboardActivity).getMovieCount(connectionInfo.getUid()) > 0;
                        } else if (mediaType.equals("series")) {
                            found = AppDatabase.getInstance(dashboardActivity).getSeriesCount(connectionInfo.getUid()) > 0;
                        }
                    }
                    return null;
                }

                @Override
                public void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    Intent intent;
                    if (found) {
                        intent = new Intent(dashboardActivity, CategoryListActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                    } else {
                        intent = new Intent(dashboardActivity, FetchDataActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                        intent.putExtra("fromMain", true);
                    }

                    // media_type is set on both branches so the target screen knows which content
                    // to show or fetch.
                    intent.putExtra("media_type", mediaType);
                    startActivity(intent);
                }

            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            Intent intent = new Intent(dashboardActivity, CategoryListActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("media_type", mediaType);
            startActivity(intent);
        }
    }

    /**
     * When the plugin package is installed, finds every activity that accepts ACTION_SEND with any
     * type and keeps those whose package name contains the plugin constant. It then offers them in
     * a chooser, with this app's colors and config attached. When the plugin is not installed, it
     * opens the plugin settings screen instead.
     */
    private void openRecordingPlugin() {
        if (AppUtils.isPackageInstalled(dashboardActivity, AppConstants2.RECORDING_PLUGIN_PACKAGE)) {

            List<Intent> targetedShareIntents = new ArrayList<>();
            PackageManager pm = dashboardActivity.getPackageManager();
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("*/*");
            // Returns matching activities from all installed apps. The contains check below also
            // accepts package names that only include the constant.
            List<ResolveInfo> resolveInfos = pm.queryIntentActivities(sendIntent, 0);
            for (int i = 0; i < resolveInfos.size(); i++) {
                ResolveInfo resolveInfo = resolveInfos.get(i);
                String packageName = resolveInfo.activityInfo.packageName;
                Log.e("Package Name", packageName);
                if (packageName.contains(AppConstants2.RECORDING_PLUGIN_PACKAGE)) {
                    Intent intent = new Intent();
                    // The explicit component, together with setPackage, sends each intent to that
                    // one activity rather than to any share target.
                    ComponentName comp = new ComponentName(packageName, resolveInfo.activityInfo.name);
                    intent.setComponent(comp);
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("*/*");


                    // Colors are read from this app's resources and sent as JSON, so the plugin
                    // receives the host's color values.
                    ColorModel colorModel = new ColorModel();
                    colorModel.setUnselected_btn_color(dashboardActivity.getResources().getColor(R.color.unselected_btn_color));
                    colorModel.setUnselected_categoryList(dashboardActivity.getResources().getColor(R.color.unselected_categoryList));
                    colorModel.setSelected_color(dashboardActivity.getResources().getColor(com.fof.android.vlcplayer.R.color.selected_color));
                    colorModel.setFocused_selected_color(dashboardActivity.getResources().getColor(R.color.focused_selected_color));
                    colorModel.setSelected_categoryList(dashboardActivity.getResources().getColor(R.color.selected_categoryList));
                    colorModel.setSecondary_text_color(dashboardActivity.getResources().getColor(R.color.secondary_text_color));
                    colorModel.setColor_dialog_bg(dashboardActivity.getResources().getColor(R.color.color_dialog_bg));
                    colorModel.setTab_selected(dashboardActivity.getResources().getColor(R.color.tab_selected));
                    colorModel.setFocused_color(dashboardActivity.getResources().getColor(R.color.focused_color));

                    Gson gson = new Gson();
                    // If remoteConfig is null, Gson writes the string null.
                    String json = gson.toJson(remoteConfig);
                    String colorgsonJson = gson.toJson(colorModel);

                    Bundle bundle = new Bundle();
                    bundle.putString("colorModelforrecording", colorgsonJson);
                    bundle.putString("remoteConfigModelforrecording", json);
                    bundle.putString("reqtype", "showrecordinglist");
                    bundle.putString("currently_selected_background_image", AppConstants2.selectedBackgroundImage);

                    // The bundle travels as a single extra under showrecordinglist, while the OTG
                    // flag, package name and recording path go as separate extras.
                    intent.putExtra("showrecordinglist", bundle);

                    intent.putExtra("ispathotgselected", DashBoardActivity.isPathOtgSelected());
                    intent.putExtra("pkgname", dashboardActivity.getPackageName());
                    intent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());

                    intent.setPackage(packageName);

                    targetedShareIntents.add(intent);
                }
            }

            // Let the user pick one of the collected recording plugin targets
            if (targetedShareIntents.isEmpty()) {
                // With no matching target nothing opens, and the message goes only to standard
                // output.
                System.out.println("Do not Have Intent");
            } else {
                // createChooser takes the first intent as the main target, and
                // EXTRA_INITIAL_INTENTS adds the rest; for example, three matches give one main
                // intent plus two extras. remove(0) keeps the first intent from appearing twice.
                Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                dashboardActivity.startActivity(chooserIntent);
            }
        } else {
            Intent intent;
            intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
            // Opens the plugin settings screen, with reqfor naming which plugin to offer.
            intent.putExtra("req_tag", AppConstants.PLUGIN_SETTINGS);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("reqfor", "Recording Plugin");

            dashboardActivity.startActivity(intent);

        }
    }

    /**
     * Clears the stored session on a worker thread, then opens the matching login screen and
     * finishes the dashboard activity so the back button does not return to it.
     */
    @SuppressLint("StaticFieldLeak")
    public void logout() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                // In custom-login mode, the login flag, the online user and all database data are
                // cleared; in either mode, the current connection is cleared.
                if (AppUtils.isCustomLogin(remoteConfig)) {
                    MyApplication.getInstance().getPrefManager().setLoggedIn(false);
                    MyApplication.getInstance().getPrefManager().clearOnlineUser();
                    AppDatabase.getInstance(dashboardActivity).clearAllData();
                }
                AppDatabase.getInstance(dashboardActivity).clearCurrentConnection();

                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                Intent intent;
                // Checked again on the main thread, choosing the login screen by the same
                // condition that chose what to clear.
                if (AppUtils.isCustomLogin(remoteConfig)) {
                    intent = new Intent(dashboardActivity, CustomLoginActivity.class);
                } else {
                    intent = new Intent(dashboardActivity, PlaylistLoginActivity.class);
                }
                startActivity(intent);
                // finish closes the host activity and, with it, this fragment.
                dashboardActivity.finish();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
