/*
 * Runs a dashboard screen inside DashBoardActivity. onCreate stores the host activity and the
 * current connection. onCreateView then inflates the layout, binds and labels each tile and icon,
 * applies visibility rules from the stored remote config, and starts background loads for the
 * account expiry date and the radio channels. Database work runs in AsyncTasks on the thread pool
 * executor, and their results are applied to views in onPostExecute on the main thread. Clicks on
 * all bound views reach the single onClick switch, which either builds an Intent directly or hands
 * off to the helpers for categories, recording and logout.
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

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.CategoryListActivity;
import com.dorvobex.iptv.player.activities.CustomLoginActivity;
import com.dorvobex.iptv.player.activities.DashBoardActivity;
import com.dorvobex.iptv.player.activities.FetchDataActivity;
import com.dorvobex.iptv.player.activities.LiveTVActivity;
import com.dorvobex.iptv.player.activities.MultiScreenActivity;
import com.dorvobex.iptv.player.activities.PlaylistLoginActivity;
import com.dorvobex.iptv.player.activities.SettingListActivity;
import com.dorvobex.iptv.player.activities.SettingsFragmentActivity;
import com.dorvobex.iptv.player.activities.UniversalSearchHistoryLiveActivity;
import com.dorvobex.iptv.player.models.ColorModel;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.ModelNotifications;
import com.dorvobex.iptv.player.models.RemoteConfigModel;
import com.dorvobex.iptv.player.models.XstreamUserInfoModel;
import com.dorvobex.iptv.player.views.MarqueeView;
import com.dorvobex.iptv.player.views.MastermindDashboardTextView;

import app.prefs.DeviceUtils;
import app.prefs.DialogUtils;
import app.prefs.DialogListeners.ConfirmDialogListener;
import app.prefs.FocusScaleListener;
import app.data.dao.AppDatabase;
import app.defaults.AppConstants;
import app.defaults.AppConstants2;
import app.defaults.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own click listener, so one switch on view ids in onClick serves every tile
 * and icon that bindViews registers.
 */
@SuppressWarnings("ALL")
public class DashboardMastermindFragment extends Fragment implements View.OnClickListener {
    /**
     * Log tag used by loadRadioChannels and onClick.
     */
    public static final String TAG = "DashboardMastermind";
    /**
     * Argument keys written by newInstance and read back in onCreate into firstParam and
     * secondParam.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    /**
     * View references are assigned in bindViews and stay null until onCreateView has run.
     */
    public ImageView logoutIcon;
    public ImageView appListIcon;
    public ImageView lockAppListIcon;
    public MastermindDashboardTextView liveTvItem;
    public MastermindDashboardTextView moviesItem;
    public MastermindDashboardTextView seriesItem;
    public MastermindDashboardTextView epgItem;
    public MastermindDashboardTextView vpnItem;
    public MastermindDashboardTextView recentItem;
    public MastermindDashboardTextView favouriteItem;
    public MastermindDashboardTextView catchUpItem;
    public MastermindDashboardTextView recordingItem;
    public MastermindDashboardTextView multiScreenItem;
    public MastermindDashboardTextView searchItem;
    public MastermindDashboardTextView appListItem;
    public MastermindDashboardTextView accountItem;
    public MastermindDashboardTextView settingsItem;
    public ImageView switchAccountIcon;
    public ImageView searchIcon;
    public ImageView settingsIcon;
    public ImageView refreshIcon;
    public ImageView wifiIcon;
    public ImageView radioIcon;
    /**
     * Copied from the fragment arguments in onCreate; they remain null when the fragment was
     * created without arguments.
     */
    public String firstParam;
    public String secondParam;
    /**
     * Set by loadRadioChannels: true only when the database returned a non-empty list, and false
     * for both null and empty results.
     */
    public boolean radioChannelsLoaded = false;
    /**
     * Re-read from preferences at each updateMenuVisibility call and then reused by the ticker,
     * logout, recording and VPN code. It can be null when preferences hold no config.
     */
    public RemoteConfigModel remoteConfigModel;
    public TextView accountNameText;
    public TextView expireDateText;
    /**
     * Parsed afresh from the stored notification JSON on each updateTicker call.
     */
    public ModelNotifications notifications;
    public TextView tickerTitle;
    public MarqueeView tickerText;
    public RelativeLayout tickerLayout;
    public ImageView appLogo;

    /**
     * Host activity cast in onCreate. It serves as the Context for resources, database access,
     * intents and rewarded-ad state.
     */
    public DashBoardActivity dashboardActivity;
    /**
     * Reference copied from the static DashBoardActivity.connectionInfoModel in onCreate. If the
     * static field is later reassigned, this field keeps the earlier object, whereas
     * updateMenuVisibility reads the static field directly.
     */
    public ConnectionInfoModel connectionInfoModel;

    /**
     * The framework re-creates fragments through a public no-argument constructor, so arguments
     * must travel in the Bundle set by newInstance, not through constructor parameters.
     */
    @SuppressWarnings("UnusedDeclaration")
    public DashboardMastermindFragment() {
    }

    /**
     * Applies header and menu visibility from preferences and the remote config, then refreshes
     * the expiry date and the ticker. It must run after bindViews, because every view it touches
     * is bound there.
     */
    private void updateMenuVisibility() {
        DeviceUtils.loadImage(dashboardActivity, "app_logo", appLogo, R.drawable.logo_wide);

        // The config is fetched before the later checks and before updateTicker, which reads the
        // field and hides the ticker when it is null.
        remoteConfigModel = MyApplication.getInstance().getPrefManager().getRemoteConfig();
        String remote_data = MyApplication.getInstance().getPrefManager().getAppType();
        // First pass at choosing between the switch-account and logout icons, based on a fixed
        // app-type string compared without regard to case. A null app type falls to the else
        // branch and shows logout.
        if (remote_data != null && remote_data.equalsIgnoreCase("Purple IPTV")) {
            switchAccountIcon.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);

        } else {
            switchAccountIcon.setVisibility(View.GONE);
            logoutIcon.setVisibility(View.VISIBLE);
        }

        // The static connection is read here, so with no current connection the account name shows
        // the unknown string.
        if (DashBoardActivity.connectionInfoModel != null) {
            accountNameText.setText(DashBoardActivity.connectionInfoModel.getFriendly_name());
        } else {
            accountNameText.setText(dashboardActivity.getString(com.fof.android.vlcplayer.R.string.unknown));

        }
        // With a null config, the WiFi, settings, app-list and lock icons keep their layout
        // defaults, and the app-type choice above stands.
        if (remoteConfigModel != null) {
            if (remoteConfigModel.isShowWIFI()) {
                wifiIcon.setVisibility(View.VISIBLE);
            } else {
                wifiIcon.setVisibility(View.GONE);
            }


            if (remoteConfigModel.isShowSettings()) {
                settingsIcon.setVisibility(View.VISIBLE);
            } else {
                settingsIcon.setVisibility(View.GONE);
            }

            if (remoteConfigModel.isShowAppList()) {
                appListItem.setVisibility(View.VISIBLE);
            } else {
                appListItem.setVisibility(View.GONE);
            }

            // The lock icon follows the private_menu flag independently of the app-list tile.
            if (remoteConfigModel.isPrivate_menu()) {
                lockAppListIcon.setVisibility(View.VISIBLE);
            } else {
                lockAppListIcon.setVisibility(View.GONE);
            }

            // This runs after the app-type check and overrides it whenever a config exists. For
            // example, a custom-login config shows logout and hides switch-account whatever the
            // app type is.
            if (AppUtils.isCustomLogin(remoteConfigModel)) {
                switchAccountIcon.setVisibility(View.GONE);
                logoutIcon.setVisibility(View.VISIBLE);
            } else {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }
        }

        // Both calls run after remoteConfigModel is assigned above; the ticker depends on it.
        loadExpiryDate();

        updateTicker();


    }

    /**
     * Finds every view, sets tile labels and icons, and registers focus and click listeners. It
     * calls dashboardActivity.getString and getResources, so onCreate must have set
     * dashboardActivity first.
     */
    private void bindViews(View view) {

        liveTvItem = view.findViewById(R.id.ll_livetv);
         moviesItem = view.findViewById(R.id.ll_movies);
        seriesItem = view.findViewById(R.id.ll_series);
        epgItem = view.findViewById(R.id.ll_epg);
        vpnItem = view.findViewById(R.id.ll_vpn);
        recentItem = view.findViewById(R.id.ll_recent);
        favouriteItem = view.findViewById(R.id.ll_favourite);
        settingsItem = view.findViewById(R.id.ll_settings);
        catchUpItem = view.findViewById(R.id.ll_catch_up);
        recordingItem = view.findViewById(R.id.ll_recording);
        multiScreenItem = view.findViewById(R.id.ll_multi_screen);
        searchItem = view.findViewById(R.id.ll_search);
        appListItem = view.findViewById(R.id.ll_app_list);
        accountItem = view.findViewById(R.id.ll_account);
        lockAppListIcon = view.findViewById(R.id.iv_lock_app_list);
        appListIcon = view.findViewById(R.id.iv_app_list);
        switchAccountIcon = view.findViewById(R.id.iv_switch_account);
        logoutIcon = view.findViewById(R.id.iv_logout);
        searchIcon = view.findViewById(R.id.iv_search);
        settingsIcon = view.findViewById(R.id.iv_setting);
        refreshIcon = view.findViewById(R.id.iv_refresh);
        wifiIcon = view.findViewById(R.id.iv_wifi);
        accountNameText = view.findViewById(R.id.tv_account_name);
        expireDateText = view.findViewById(R.id.tv_expire_date);
        appLogo = view.findViewById(R.id.app_logo);
        tickerLayout = (RelativeLayout) view.findViewById(R.id.rl_tickerinfo);
        tickerTitle = (TextView) view.findViewById(R.id.txt_tickertitle);
        tickerText = (MarqueeView) view.findViewById(R.id.txttickertext);


        /*view initialization*/
        liveTvItem.setContent(dashboardActivity.getString(R.string.str_dashboard_live_tv), 17, R.drawable.new_ic_tv, (int)dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_50));
        // Each tile receives a label, a number, an icon and an icon size in pixels taken from a
        // dimension resource. Live TV uses the _50 size; movies, series, VPN and app list use _20;
        // the remaining tiles use _30.
        moviesItem.setContent(dashboardActivity.getString(R.string.str_dashboard_movie), 17,  R.drawable.new_ic_movies, (int)dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        seriesItem.setContent(dashboardActivity.getString(R.string.str_dashboard_series), 17,  R.drawable.new_ic_series, (int)dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        vpnItem.setContent(dashboardActivity.getString(R.string.str_dashboard_vpn), 17,  R.drawable.ic_settings_vpn_svg, (int)dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        appListItem.setContent(dashboardActivity.getString(R.string.str_dashboard_app_list), 17,  R.drawable.ic_settings_app, (int)dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        epgItem.setContent(dashboardActivity.getString(R.string.str_dashboard_epg), 17,  R.drawable.new_ic_epg, (int)dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recentItem.setContent(dashboardActivity.getString(R.string.str_dashboard_recents), 17,  R.drawable.new_ic_history, (int)dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        favouriteItem.setContent(dashboardActivity.getString(R.string.str_dashboard_favourites), 15,  R.drawable.new_ic_favourites, (int)dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        settingsItem.setContent(dashboardActivity.getString(R.string.str_dashboard_settings), 17,  R.drawable.new_ic_settings, (int)dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        catchUpItem.setContent(dashboardActivity.getString(R.string.str_dashboard_catch_up), 17,  R.drawable.new_ic_catch_up, (int)dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recordingItem.setContent(dashboardActivity.getString(R.string.str_dashboard_recording), 15,  R.drawable.new_ic_recording, (int)dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        multiScreenItem.setContent(dashboardActivity.getString(R.string.str_dashboard_multi_screen), 17,  R.drawable.new_ic_multi_screen, (int)dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        searchItem.setContent(dashboardActivity.getString(R.string.str_search), 17,  R.drawable.ic_search_svg, (int)dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        accountItem.setContent(dashboardActivity.getString(R.string.settings_acc), 17,  R.drawable.ic_dashboard_acc_info, (int)dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));

        // The radio icon becomes visible only when loadRadioChannels finds at least one channel.
        radioIcon = view.findViewById(R.id.iv_radio);
        // Every header icon gets its own FocusScaleListener with the same 1.7F factor.
        radioIcon.setOnFocusChangeListener(new FocusScaleListener(radioIcon, 1.7F));
        radioIcon.setOnClickListener(this);
        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7F));
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon, 1.7F));
        settingsIcon.setOnFocusChangeListener(new FocusScaleListener(settingsIcon, 1.7F));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7F));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7F));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7F));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon, 1.7F));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon, 1.7F));

        // All tiles and icons route to onClick, which tells them apart by view id.
        appListItem.setOnClickListener(this);
        accountItem.setOnClickListener(this);
        searchItem.setOnClickListener(this);

        liveTvItem.setOnClickListener(this);
        moviesItem.setOnClickListener(this);
        seriesItem.setOnClickListener(this);
        epgItem.setOnClickListener(this);
        vpnItem.setOnClickListener(this);
        favouriteItem.setOnClickListener(this);
        catchUpItem.setOnClickListener(this);
        recordingItem.setOnClickListener(this);
        multiScreenItem.setOnClickListener(this);
        settingsItem.setOnClickListener(this);
        switchAccountIcon.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        recentItem.setOnClickListener(this);
        settingsIcon.setOnClickListener(this);
        wifiIcon.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
        logoutIcon.setOnClickListener(this);
        appListIcon.setOnClickListener(this);
        lockAppListIcon.setOnClickListener(this);

        // Gives the live TV tile initial focus, so directional navigation starts there.
        liveTvItem.requestFocus();


    }

    /**
     * Shows the ticker only when the stored JSON parses to a non-null object, a config exists and
     * its dashboard ticker flag is true; otherwise the whole ticker layout is hidden. Gson returns
     * null for a null JSON string, which leads to the hidden branch.
     */
    private void updateTicker() {
        notifications = new Gson().fromJson(MyApplication.getInstance().getPrefManager().getNotificationJson(), ModelNotifications.class);
        if (notifications != null && remoteConfigModel != null && remoteConfigModel.getDashbord_ticker()) {
            tickerLayout.setVisibility(View.VISIBLE);
            tickerTitle.setText(notifications.getTitle());
            tickerText.setText(notifications.getMsg());
            // Scrolling starts after the new message is set, so the marquee runs the current text.
            tickerText.startScroll();
        } else {
            tickerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up stored user info for the current connection on a worker thread and writes the
     * formatted expiry date on the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadExpiryDate() {
        new AsyncTask<Void, Void, Void>() {
            private XstreamUserInfoModel userInfo;
            private String expiry;

            @Override
            protected Void doInBackground(Void... unused) {
                // With no connection, userInfo stays null and onPostExecute leaves expireDateText
                // unchanged.
                if (connectionInfoModel != null)
                    userInfo = AppDatabase.getInstance(dashboardActivity).getUserInfo(connectionInfoModel.getUid());
                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                super.onPostExecute(unused);

                if (userInfo != null) {
                    // The stored expiry is treated as epoch seconds and multiplied by 1000L to get
                    // milliseconds for formatting; for example "3600" becomes 3600000L before it
                    // is formatted as "dd MMM yyyy". A null or empty value shows the unlimited
                    // string instead.
                    expiry = (userInfo != null && userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase("")) ? AppUtils.formatDate(Long.parseLong(userInfo.getExpiry_date()) * 1000L, "dd MMM yyyy") : dashboardActivity.getString(R.string.str_unlimited);
                    AppUtils.log("expire123_", String.valueOf(expiry));
                    // A second fallback covers the case where formatDate returns an empty or null
                    // string.
                    if (!TextUtils.isEmpty(expiry)) {
                        expireDateText.setText(expiry);
                    } else {
                        expireDateText.setText(dashboardActivity.getString(R.string.str_unlimited));
                    }
                }

            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * The whole list is replaced by loadRadioChannels from a worker thread and read back in
     * onPostExecute.
     */
    public List<LiveChannelModel> radioChannels = new ArrayList<>();

    /**
     * Loads radio channels in the background and only ever makes the radio icon visible; nothing
     * here hides it again, so a failed load leaves the layout default.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadRadioChannels() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... unused) {
                radioChannels = AppDatabase.getInstance(dashboardActivity).getRadioChannels();
                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                // Null and empty results both clear radioChannelsLoaded, but they log different
                // messages so the two cases can be told apart.
                if (radioChannels != null) {
                    if (!radioChannels.isEmpty()) {
                        radioChannelsLoaded = true;
                        radioIcon.setVisibility(View.VISIBLE);
                    } else {
                        radioChannelsLoaded = false;
                        Log.e(TAG, "onPostExecute: getradiochannel is   empty:");
                    }
                } else {
                    radioChannelsLoaded = false;
                    Log.e(TAG, "onPostExecute: getradiochannel is null");
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Factory that packs both strings into the argument Bundle, which survives fragment
     * re-creation.
     */
    @SuppressWarnings("UnusedDeclaration")
    public static DashboardMastermindFragment newInstance(String param1, String param2) {
        DashboardMastermindFragment fragment = new DashboardMastermindFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs before onCreateView, which is why the shared activity and connection fields are ready
     * when bindViews and the loaders use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast assumes the host is a DashBoardActivity; any other host throws
        // ClassCastException here.
        dashboardActivity = (DashBoardActivity) getActivity();
        connectionInfoModel = DashBoardActivity.connectionInfoModel;

        if (getArguments() != null) {
            firstParam = getArguments().getString(ARG_PARAM1);
            secondParam = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Order matters: views are bound, then visibility is applied to them, and only then do the
     * radio loader's callbacks get a bound radioIcon to change.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard_mastermind, container, false);
        bindViews(view);
        updateMenuVisibility();
        loadRadioChannels();
        return view;
    }


    // Portal playlists go to the category list only when categories are already stored; otherwise data is fetched first.
    @SuppressLint("StaticFieldLeak")
    private void openCategory(final String contentType) {
        // Only portal connections need the category-count check. Other types, and a null
        // connection, go straight to CategoryListActivity, with a null connection passed as the
        // extra.
        if (connectionInfoModel != null && connectionInfoModel.getType().equals("portal")) {
            new AsyncTask<Void, Void, Void>() {
                private boolean found = false;

                @Override
                protected Void doInBackground(Void... unused) {
                    // found stays false for any contentType other than live, movie or series, so
                    // such calls end in FetchDataActivity.
                    if (connectionInfoModel.getType().equals("portal")) {
                        if (contentType.equals("live")) {
                            if (AppDatabase.getInstance(dashboardActivity).getLiveCategoryCount(connectionInfoModel.getUid()) > 0) {
                                found = true;
                            }
                        } else if (contentType.equals("movie")) {
                            if (AppDatabase.getInstance(dashboardActivity).getMovieCategoryCount(connectionInfoModel.getUid()) > 0) {
                                found = true;
                            }
                        } else if (contentType.equals("series")) {
                            if (AppDatabase.getInstance(dashboardActivity).getSeriesCategoryCount(connectionInfoModel.getUid()) > 0) {
                                found = true;
                            }
                        }
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void unused) {
                    super.onPostExecute(unused);

                    Intent intent;
                    // Example: a portal connection asking for "movie" with a stored movie category
                    // count of 0 opens FetchDataActivity with fromMain true; with a count of 3 it
                    // opens CategoryListActivity.
                    if (found) {
                        intent = new Intent(dashboardActivity, CategoryListActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfoModel);
                    } else {
                        intent = new Intent(dashboardActivity, FetchDataActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfoModel);
                        intent.putExtra("fromMain", true);
                    }
                    // media_type is added on both branches, so the target screen always knows
                    // which content list was requested.
                    intent.putExtra("media_type", contentType);
                    startActivity(intent);

                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            Intent intent = new Intent(dashboardActivity, CategoryListActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfoModel);
            intent.putExtra("media_type", contentType);
            startActivity(intent);
        }
    }

    /**
     * Signs out on a worker thread, then opens a login screen and finishes the host activity. With
     * custom login it clears the logged-in flag, the online user and all database data; otherwise
     * it only clears the current connection.
     */
    @SuppressLint("StaticFieldLeak")
    public void logout() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... unused) {
                if (AppUtils.isCustomLogin(remoteConfigModel)) {
                    MyApplication.getInstance().getPrefManager().setLoggedIn(false);
                    MyApplication.getInstance().getPrefManager().clearOnlineUser();
                    AppDatabase.getInstance(dashboardActivity).clearAllData();
                }
                // Runs for both login modes, so the current connection is always dropped.
                AppDatabase.getInstance(dashboardActivity).clearCurrentConnection();
                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                super.onPostExecute(unused);

                Intent intentnew;
                // isCustomLogin is re-evaluated against the same config, so the login screen
                // chosen here matches the cleanup done in the background.
                if (AppUtils.isCustomLogin(remoteConfigModel)) {
                    intentnew = new Intent(dashboardActivity, CustomLoginActivity.class);
                } else {
                    intentnew = new Intent(dashboardActivity, PlaylistLoginActivity.class);
                }
                startActivity(intentnew);
                // Finishing the host removes the dashboard from the back stack, so back from the
                // login screen does not return to it.
                dashboardActivity.finish();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * When the recording plugin package is installed, this builds explicit ACTION_SEND intents for
     * that plugin's activities, carrying theme colors, the config and the recording path, and
     * offers them in a chooser. Otherwise it opens the plugin settings screen instead.
     */
    private void openRecordingShare() {
        if (AppUtils.isPackageInstalled(dashboardActivity, AppConstants2.RECORDING_PLUGIN_PACKAGE)) {
            List<Intent> targetShareIntents = new ArrayList<>();
            PackageManager pm = dashboardActivity.getPackageManager();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("*/*");
            // Lists every activity that accepts a generic ACTION_SEND of any MIME type; these are
            // then filtered to the plugin below.
            List<ResolveInfo> resInfo = pm.queryIntentActivities(shareIntent, 0);

            for (int i = 0; i < resInfo.size(); i++) {
                ResolveInfo ri = resInfo.get(i);
                String packageName = ri.activityInfo.packageName;
                Log.e("Package Name", packageName);

                // The match uses contains, so any package name that includes the plugin constant
                // qualifies.
                if (packageName.contains(AppConstants2.RECORDING_PLUGIN_PACKAGE)) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("*/*");
                    // Current resource colors are copied into a ColorModel and serialized with
                    // Gson along with the config. The receiving app gets plain JSON strings inside
                    // the "showrecordinglist" bundle.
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
                    String recordingRemoteconfigmodel = gson.toJson(remoteConfigModel);
                    String colorModelrecording = gson.toJson(colorModel);
                    Bundle recordingbundle = new Bundle();
                    recordingbundle.putString("colorModelforrecording", colorModelrecording);
                    recordingbundle.putString("remoteConfigModelforrecording", recordingRemoteconfigmodel);
                    recordingbundle.putString("reqtype", "showrecordinglist");
                    recordingbundle.putString("currently_selected_background_image", AppConstants2.selectedBackgroundImage);
                    intent.putExtra("showrecordinglist", recordingbundle);

                    // Storage details the plugin needs: whether an OTG path is selected, this
                    // app's package name and the saved recording path.
                    intent.putExtra("ispathotgselected", DashBoardActivity.isPathOtgSelected());
                    intent.putExtra("pkgname", dashboardActivity.getPackageName());
                    intent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
                    intent.setPackage(packageName);
                    targetShareIntents.add(intent);
                }
                if (targetShareIntents.isEmpty()) {
                    System.out.println("Do not Have Intent");
                } else {
                    // The first intent becomes the chooser's main target and the rest go into
                    // EXTRA_INITIAL_INTENTS. Removing index 0 keeps that first intent from being
                    // listed twice.
                    Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), "Choose app to share");
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[]{}));
                    dashboardActivity.startActivity(chooserIntent);
                }
            }
        } else {
            // Without the plugin, this opens the plugin settings screen and names the recording
            // plugin through the reqfor extra.
            Intent pluginIntent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
            pluginIntent.putExtra("req_tag", AppConstants.PLUGIN_SETTINGS);
            pluginIntent.putExtra("connectionInfoModel", connectionInfoModel);
            pluginIntent.putExtra("reqfor", "Recording Plugin");
            dashboardActivity.startActivity(pluginIntent);
        }
    }

    /**
     * Cases that fill intentnew have it started at the end. Cases that delegate (recording,
     * categories, logout dialog, rewarded ad) leave it null, so nothing extra is started.
     */
    @Override
    public void onClick(View v) {
        Intent intentnew = null;
        switch (v.getId()) {
            case R.id.iv_lock_app_list:
                intentnew = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intentnew.putExtra("connectionInfoModel", connectionInfoModel);
                intentnew.putExtra("req_tag", AppConstants.REQ_TAG_LOCK_APP_LIST);
                break;
            case R.id.ll_app_list:
            case R.id.iv_app_list:
                intentnew = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intentnew.putExtra("connectionInfoModel", connectionInfoModel);
                intentnew.putExtra("req_tag", AppConstants.REQ_TAG_APP_LIST);
                break;
            case R.id.ll_account:
                intentnew = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intentnew.putExtra("connectionInfoModel", connectionInfoModel);
                intentnew.putExtra("req_tag", AppConstants.REQ_TAG_ACCOUNT);
                break;
            case R.id.ll_search:
            case R.id.iv_search:
                intentnew = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                intentnew.putExtra("connectionInfoModel", connectionInfoModel);
                intentnew.putExtra("media_type", "universal_search");
                break;
            case R.id.ll_recording:
                openRecordingShare();
                break;
            case R.id.ll_multi_screen:
                intentnew = new Intent(dashboardActivity, MultiScreenActivity.class);
                intentnew.putExtra("connectionInfoModel", connectionInfoModel);
                break;
            case R.id.ll_recent:
                intentnew = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                intentnew.putExtra("connectionInfoModel", connectionInfoModel);
                intentnew.putExtra("media_type", "universal_history");
                break;
            case R.id.ll_favourite:
                intentnew = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                intentnew.putExtra("connectionInfoModel", connectionInfoModel);
                intentnew.putExtra("media_type", "universal_favourite");
                break;
            case R.id.ll_catch_up:
                intentnew = new Intent(dashboardActivity, CategoryListActivity.class);
                intentnew.putExtra("connectionInfoModel", connectionInfoModel);
                intentnew.putExtra("media_type", "catch_up");
                break;
            case R.id.ll_settings:
                intentnew = new Intent(dashboardActivity, SettingListActivity.class);
                intentnew.putExtra("connectionInfoModel", connectionInfoModel);
                break;
            case R.id.ll_upgrade_to_premium:
                intentnew = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intentnew.putExtra("connectionInfoModel", connectionInfoModel);
                intentnew.putExtra("req_tag", AppConstants.REQ_TAG_PREMIUM);
                break;
            case R.id.ll_vpn:
                // The VPN opens behind a rewarded-ad dialog only when the user is not subscribed,
                // a rewarded ad object exists, the host's config enables subscription in-app, and
                // the ad reports ready. Otherwise the VPN settings screen opens directly.
                if(!remoteConfigModel.isIs_subscribed() && dashboardActivity.rewardedAd != null && dashboardActivity.remoteConfigModel.getSub_in_app_status() && DeviceUtils.isRewardedAdReady(dashboardActivity.rewardedAd)) {
                    DeviceUtils.showRewardedAdDialog(dashboardActivity, dashboardActivity.getString(R.string.str_rewarded_unlock_vpn_header), dashboardActivity.getString(R.string.str_rewarded_unlock_vpn_text), dashboardActivity.rewardedAd);
                    break;
                } else {
                    intentnew = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                    intentnew.putExtra("connectionInfoModel", connectionInfoModel);
                    intentnew.putExtra("req_tag", AppConstants.REQ_TAG_VPN);
                    break;
                }
            case R.id.ll_epg:
                intentnew = new Intent(dashboardActivity, CategoryListActivity.class);
                intentnew.putExtra("connectionInfoModel", connectionInfoModel);
                intentnew.putExtra("media_type", "epg");
                break;
            case R.id.ll_movies:
                openCategory("movie");
                break;
            case R.id.ll_series:
                openCategory("series");
                break;
            case R.id.ll_livetv:
                openCategory("live");
                break;
            // Logout asks for confirmation, and logout runs only on confirm. The switch-account
            // icon below calls logout with no dialog.
            case R.id.iv_logout:
                DialogUtils.showConfirmDialog(dashboardActivity, dashboardActivity.getResources().getString(R.string.str_logout_warning), new ConfirmDialogListener() {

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
                break;
            // Radio starts its own activity and returns early, which skips the shared
            // startActivity at the end.
            case R.id.iv_radio:
                intentnew = new Intent(dashboardActivity, LiveTVActivity.class);
                intentnew.putExtra("connectionInfoModel", connectionInfoModel);
                intentnew.putExtra("media_type", "radio_streams");
                startActivity(intentnew);
                Log.e(TAG, "onClick: iv_radio");
                return;
            case R.id.iv_setting:
                // On devices with the TV settings package installed, its main settings activity is
                // targeted explicitly. Otherwise the generic system settings action is used.
                if (AppUtils.isPackageInstalled(dashboardActivity, "com.android.tv.settings")) {
                    intentnew = new Intent();
                    intentnew.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentnew.setComponent(new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings"));
                } else {
                    intentnew = new Intent(Settings.ACTION_SETTINGS);

                }
                break;
            case R.id.iv_wifi:
                // Opens the system WiFi settings through the standard Settings action.
                intentnew = new Intent(Settings.ACTION_WIFI_SETTINGS);
                break;
            case R.id.iv_switch_account:
                logout();
                break;
            default:
                break;
        }
        // Null means the case either handled navigation itself or matched no view id.
        if (intentnew != null)
            startActivity(intentnew);
    }
}
