/*
 * Builds the dashboard screen inside the dashboard activity. onCreateView inflates the layout,
 * then bindViews looks up every control and makes this fragment its click handler. Next, bindData
 * sets what is visible from the stored remote configuration and app type, and loadRadioChannels
 * shows the radio icon once channels are found. Database reads run on AsyncTask's thread pool, and
 * their results are applied in onPostExecute on the main thread. onClick maps each control id to a
 * destination activity, a settings request tag, a logout flow or the recording plugin, and most of
 * these paths read the shared connectionInfo and remoteConfig fields set during view creation.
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
import android.widget.LinearLayout;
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
import com.dorvobex.iptv.player.activities.RemainderListActivity;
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

import app.data.dao.AppDatabase;
import app.defaults.AppConstants;
import app.defaults.AppConstants2;
import app.defaults.AppUtils;
import app.prefs.DeviceUtils;
import app.prefs.DialogListeners;
import app.prefs.DialogUtils;
import app.prefs.FocusScaleListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the single View.OnClickListener for every dashboard control, so each registered view
 * must have a matching case in onClick or its click is ignored.
 */
public class PurpleDashboardFragment extends Fragment implements View.OnClickListener {

    /**
     * Stays false until the background radio query in loadRadioChannels finds at least one
     * channel; it reads false while that query is still running.
     */
    public boolean radioAvailable = false;
    public static final String TAG = "DashboardPurpleFragment";
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    /**
     * Set once in onCreate by casting the host, so hosting this fragment in any other activity
     * throws ClassCastException there. Every task and click path below uses it as the Context.
     */
    public DashBoardActivity activity;
    /**
     * Copied from the arguments bundle in onCreate and left null when the fragment was created
     * without arguments.
     */
    public String param1, param2;
    public LinearLayout liveTvLayout, moviesLayout, seriesLayout, epgLayout, vpnLayout, recentLayout, favouriteLayout,
            settingsLayout, catchUpLayout, recordingLayout, upgradeLayout, multiScreenLayout, searchLayout;
    public ImageView appListIcon, switchAccountIcon, logoutIcon, searchIcon, settingIcon, refreshIcon, appLogo, wifiIcon,
            lockAppListIcon, reminderListIcon,radioIcon;
    public TextView accountNameText, expireDateText, tickerTitle;
    /**
     * Re-read from the activity's static field on every onCreateView and may be null. bindData
     * shows a placeholder name and skips the expiry lookup in that case.
     */
    public ConnectionInfoModel connectionInfo;
    public RemoteConfigModel remoteConfig;
    public RelativeLayout tickerLayout;
    public MarqueeView tickerText;
    public ModelNotifications notifications;
    /**
     * Replaced as a whole by the list the database returns, which may be null, rather than filled
     * in place.
     */
    public List<LiveChannelModel> radioChannels = new ArrayList<>();

    public PurpleDashboardFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the values in the arguments bundle instead of fields, because Android restores
     * arguments when it recreates the fragment and so the values survive.
     */
    public static PurpleDashboardFragment newInstance(String param1, String param2) {
        PurpleDashboardFragment fragment = new PurpleDashboardFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Captured here rather than in onCreateView so the reference exists before any view or
        // background task needs it.
        activity = (DashBoardActivity) getActivity();

        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Read before binding because bindData decides the account name and the expiry lookup from
        // this value.
        connectionInfo = DashBoardActivity.connectionInfoModel;
        View root = inflater.inflate(R.layout.fragment_purple_dashboard, container, false);
        // Order matters: bindViews must assign every view field before bindData changes visibility
        // on them, and loadRadioChannels later touches radioIcon from its onPostExecute.
        bindViews(root);
        bindData();
        loadRadioChannels();
        return root;
    }

    private void bindData() {
        // Loads the image stored under the "app_logo" key into the header, using the bundled wide
        // logo when none is found.
        DeviceUtils.loadImage(activity, "app_logo", appLogo, R.drawable.logo_wide);
        remoteConfig = MyApplication.getInstance().getPrefManager().getRemoteConfig();
        // The app type picks switch-account or logout first. A null value falls into the else
        // branch, so logout is shown.
        String login_type = MyApplication.getInstance().getPrefManager().getAppType();
        if (login_type != null && login_type.equalsIgnoreCase("Purple IPTV")) {
            switchAccountIcon.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);
        } else {
            switchAccountIcon.setVisibility(View.GONE);
            logoutIcon.setVisibility(View.VISIBLE);
        }

        //set upgrade to premium visibility
        if (login_type != null && activity.remoteConfigModel!=null && activity.remoteConfigModel.getSub_in_app_status() && login_type.equalsIgnoreCase("Purple IPTV") && !activity.remoteConfigModel.isIs_subscribed()) {
            upgradeLayout.setVisibility(View.VISIBLE);
        } else {
            upgradeLayout.setVisibility(View.GONE);
        }

        //show account name
        if (connectionInfo != null) {
            accountNameText.setText(connectionInfo.getFriendly_name());
        } else {
            accountNameText.setText(activity.getString(com.fof.android.vlcplayer.R.string.unknown));
        }

        //remote stuff
        if (remoteConfig != null) {
            // This can only hide the upgrade button, never show it, so the stored config's
            // subscribed flag wins over the earlier decision.
            if (remoteConfig.isIs_subscribed()){
                upgradeLayout.setVisibility(View.GONE);
            }
            // Each header icon is shown or hidden by its own flag in the remote config. When
            // remoteConfig is null, none of these runs and the icons keep their layout visibility.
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
                appListIcon.setVisibility(View.VISIBLE);
            } else {
                appListIcon.setVisibility(View.GONE);
            }

            if (remoteConfig.isPrivate_menu()) {
                lockAppListIcon.setVisibility(View.VISIBLE);
            } else {
                lockAppListIcon.setVisibility(View.GONE);
            }
            if (remoteConfig.getRemind_me()) {
                reminderListIcon.setVisibility(View.VISIBLE);
            } else {
                reminderListIcon.setVisibility(View.GONE);
            }
            //show either the switch account or the logout button depending on the login mode
            Log.e(TAG, "bindData: getmodexstreamorm3u(remoteConfigModel) "+AppUtils.isCustomLogin(remoteConfig));
            // Runs after the app-type check and overrides it. For example, a matching app type
            // first shows switch-account, but a custom-login config then hides it and shows
            // logout. With no remote config, the app-type choice stands.
            if (AppUtils.isCustomLogin(remoteConfig)) {
                switchAccountIcon.setVisibility(View.GONE);
                logoutIcon.setVisibility(View.VISIBLE);
            } else {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }
        }

        //load expiry date
        if (connectionInfo != null) {
            // loadExpiryDate dereferences connectionInfo's uid on a background thread, so it is
            // only started when a connection exists.
            loadExpiryDate();
        }

        //show/hide ticker
        bindTicker();
    }

    //show/hide ticker
    private void bindTicker() {
        // Parses the notification JSON saved in preferences on each bind. A null result makes the
        // ticker hide below.
        notifications = new Gson().fromJson(MyApplication.getInstance().getPrefManager().getNotificationJson(), ModelNotifications.class);
        // The ticker appears only when a notification was parsed, the config exists and its
        // dashboard-ticker flag is true. In every other case the whole layout is hidden.
        if (notifications != null && remoteConfig != null && remoteConfig.getDashbord_ticker()) {
            tickerLayout.setVisibility(View.VISIBLE);
            tickerTitle.setText(notifications.getTitle());
            tickerText.setText(notifications.getMsg());
            // Scrolling starts after the text is set so the marquee measures the current message.
            tickerText.startScroll();
        } else {
            tickerLayout.setVisibility(View.GONE);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void bindViews(View root) {
        liveTvLayout = root.findViewById(R.id.ll_livetv);
        moviesLayout = root.findViewById(R.id.ll_movies);
        seriesLayout = root.findViewById(R.id.ll_series);
        epgLayout = root.findViewById(R.id.ll_epg);
        vpnLayout = root.findViewById(R.id.ll_vpn);
        recentLayout = root.findViewById(R.id.ll_recent);
        favouriteLayout = root.findViewById(R.id.ll_favourite);
        settingsLayout = root.findViewById(R.id.ll_settings);
        catchUpLayout = root.findViewById(R.id.ll_catch_up);
        recordingLayout = root.findViewById(R.id.ll_recording);
        upgradeLayout = root.findViewById(R.id.ll_upgrade_to_premium);
        multiScreenLayout = root.findViewById(R.id.ll_multi_screen);
        searchLayout = root.findViewById(R.id.ll_search);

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

        tickerLayout = root.findViewById(R.id.rl_tickerinfo);
        tickerTitle = root.findViewById(R.id.txt_tickertitle);
        tickerText = root.findViewById(R.id.txttickertext);

        lockAppListIcon = root.findViewById(R.id.iv_lock_app_list);
        reminderListIcon = root.findViewById(R.id.iv_reminder_list);
        radioIcon = root.findViewById(R.id.iv_radio);

        // Header icons grow by a factor of 1.7 while focused, which marks the current item during
        // remote-control navigation. The large layouts get no scale listener.
        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7f));
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon, 1.7f));
        settingIcon.setOnFocusChangeListener(new FocusScaleListener(settingIcon, 1.7f));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7f));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7f));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7f));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon, 1.7f));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon, 1.7f));
        reminderListIcon.setOnFocusChangeListener(new FocusScaleListener(reminderListIcon, 1.7f));
        radioIcon.setOnFocusChangeListener(new FocusScaleListener(radioIcon, 1.7f));

        // Every layout and icon routes to this fragment's onClick, which switches on the view id.
        // A view added here needs a case there to do anything.
        searchLayout.setOnClickListener(this);
        liveTvLayout.setOnClickListener(this);
        moviesLayout.setOnClickListener(this);
        seriesLayout.setOnClickListener(this);
        epgLayout.setOnClickListener(this);
        vpnLayout.setOnClickListener(this);
        favouriteLayout.setOnClickListener(this);
        catchUpLayout.setOnClickListener(this);
        recordingLayout.setOnClickListener(this);
        multiScreenLayout.setOnClickListener(this);
        settingsLayout.setOnClickListener(this);
        upgradeLayout.setOnClickListener(this);
        switchAccountIcon.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        recentLayout.setOnClickListener(this);
        settingIcon.setOnClickListener(this);
        wifiIcon.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
        logoutIcon.setOnClickListener(this);
        appListIcon.setOnClickListener(this);
        lockAppListIcon.setOnClickListener(this);
        reminderListIcon.setOnClickListener(this);
        radioIcon.setOnClickListener(this);

        // Gives live TV the initial focus so directional-key navigation has a starting point when
        // the screen opens.
        liveTvLayout.requestFocus();
        new AsyncTask<String, String, String>() {

            @Override
            public String doInBackground(String... uri) {
                // walks the live channel list in the background without using the entries
                for (LiveChannelModel model : AppDatabase.getInstance(activity).getAllLiveChannels()) {}

                return "";
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }


    @SuppressLint("StaticFieldLeak")
    private void openCategory(String media_type) {
        // Portal connections check the local database for already-fetched content before choosing
        // a screen. Every other connection type, and a null connection, goes straight to the
        // category list below.
        if (connectionInfo != null && connectionInfo.getType().equals("portal")) {
            final String mediaType = media_type;
            new AsyncTask<Void, Void, Void>() {
                // Written on the background thread and read in onPostExecute. AsyncTask makes
                // writes in doInBackground visible to onPostExecute.
                boolean hasData = false;

                @Override
                public Void doInBackground(Void... voids) {
                    if (connectionInfo.getType().equals("portal")) {
                        // Only "live", "movie" and "series" are counted, and any other media type
                        // leaves hasData false. For example, "movie" with a count of 0 for this
                        // uid makes the task open the fetch screen instead of the category list.
                        if (mediaType.equals("live") && AppDatabase.getInstance(activity).getLiveCount(connectionInfo.getUid()) > 0) {
                            hasData = true;
                        } else if (mediaType.equals("movie") && AppDatabase.getInstance(activity).getMovieCount(connectionInfo.getUid()) > 0) {
                            hasData = true;
                        } else if (mediaType.equals("series") && AppDatabase.getInstance(activity).getSeriesCount(connectionInfo.getUid()) > 0) {
                            hasData = true;
                        }
                    }
                    return null;
                }

                @Override
                public void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    Intent intent;
                    if (hasData) {
                        intent = new Intent(activity, CategoryListActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                    } else {
                        intent = new Intent(activity, FetchDataActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                        // The fromMain flag is added only on the fetch path, so the fetch screen
                        // can tell it was reached from the dashboard.
                        intent.putExtra("fromMain",true);
                    }
                    // Both targets receive the same media type, so the fetch screen knows which
                    // content to download.
                    intent.putExtra("media_type", mediaType);
                    startActivity(intent);

                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            // Non-portal connections skip the count check and pass the media type through
            // unchanged.
            Intent intent = new Intent(activity, CategoryListActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("media_type", media_type);
            startActivity(intent);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void loadExpiryDate() {
        new AsyncTask<Void, Void, Void>() {

            XstreamUserInfoModel userInfo;
            String expiry = null;

            @Override
            public Void doInBackground(Void... voids) {
                // Looks up the stored account details by the current connection's uid. The caller
                // has already checked that connectionInfo is non-null.
                userInfo = AppDatabase.getInstance(activity).getUserInfo(connectionInfo.getUid());
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // When no user-info row exists for the uid, the expiry text is left as the layout
                // set it.
                if (userInfo != null) {
                    if (userInfo != null && userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase("")) {
                        // The stored expiry is a seconds count in text, so it is multiplied by
                        // 1000 to get milliseconds for formatting (60 becomes 60000). Non-numeric
                        // text would make Long.parseLong throw NumberFormatException.
                        expiry = AppUtils.formatDate(Long.parseLong(userInfo.getExpiry_date()) * 1000L, "dd MMM yyyy");
                    } else {
                        // A null or empty expiry value means the account has no end date, so the
                        // unlimited label is used.
                        expiry = activity.getString(R.string.str_unlimited);
                    }
                    AppUtils.log("expire123_", String.valueOf(expiry));
                    // If formatting returns an empty string, the unlimited label is shown instead
                    // of a blank field.
                    if (!TextUtils.isEmpty(expiry)) {
                        expireDateText.setText(expiry);
                    } else {
                        expireDateText.setText(activity.getString(R.string.str_unlimited));
                    }

                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Cases that navigate on their own, or show a dialog, return early. Cases that break leave
        // a built intent for the single startActivity call at the end.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_livetv:
                openCategory("live");
                return;
            case R.id.ll_movies:
                openCategory("movie");
                return;
            case R.id.ll_series:
                openCategory("series");
                return;
            case R.id.ll_epg:
                intent = new Intent(activity, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "epg");
                break;
            case R.id.ll_vpn:
                // When the user is not subscribed, in-app subscriptions are on and a rewarded ad
                // is loaded and ready, VPN is gated behind the rewarded-ad dialog. Otherwise the
                // settings screen opens with the VPN request tag.
                if (!remoteConfig.isIs_subscribed()&&activity.rewardedAd!=null && activity.remoteConfigModel.getSub_in_app_status()&&DeviceUtils.isRewardedAdReady(activity.rewardedAd)){
                    DeviceUtils.showRewardedAdDialog(activity, activity.getString(R.string.str_rewarded_unlock_vpn_header), activity.getString(R.string.str_rewarded_unlock_vpn_text), activity.rewardedAd);
                    return;
                } else {
                    intent = new Intent(activity, SettingsFragmentActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("req_tag", AppConstants.REQ_TAG_VPN);
                }
                break;
            case R.id.ll_favourite:
                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_favourite");
                break;
            case R.id.ll_settings:
                intent = new Intent(activity, SettingListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                break;
            case R.id.ll_catch_up:
                intent = new Intent(activity, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "catch_up");
                break;
            case R.id.ll_recording:
                // checkPlugins only logs the share targets it finds. openRecordingPlugin then does
                // the actual launch or falls back to plugin settings.
                checkPlugins();
                openRecordingPlugin();
                return;
            case R.id.ll_upgrade_to_premium:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_tag", AppConstants.REQ_TAG_PREMIUM);
                break;
            case R.id.ll_multi_screen:
                intent = new Intent(activity, MultiScreenActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                break;
            case R.id.iv_switch_account:
                // Switch-account logs out at once without confirmation, while the logout icon
                // below asks first through a confirm dialog.
                logout();
                return;
            case R.id.iv_logout:
                DialogUtils.showConfirmDialog(activity,
                        activity.getResources().getString(R.string.str_logout_warning),
                        new DialogListeners.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // The dialog is dismissed before logout starts its background
                                // task, so it does not stay on screen while the activity is
                                // finished.
                                dialog.dismiss();
                                logout();
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });
                return;
            // The header search icon and the search tile share one case and open the same
            // universal search screen.
            case R.id.iv_search:
            case R.id.ll_search:
                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_search");
                break;
            case R.id.ll_recent:
                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_history");
                break;
            case R.id.iv_setting:
                //Open settings.
                if (AppUtils.isPackageInstalled(activity, "com.android.tv.settings")) {
                    intent = new Intent();
                    // Opening the explicit settings component sets FLAG_ACTIVITY_NEW_TASK, so it
                    // starts as its own task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings"));
                } else {
                    intent = new Intent(Settings.ACTION_SETTINGS);
                }
                break;
            case R.id.iv_wifi:
                intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                break;
            case R.id.iv_app_list:
                // The app list and the locked app list both open the settings host and differ only
                // in the request tag they pass.
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_tag", AppConstants.REQ_TAG_APP_LIST);
                break;
            case R.id.iv_lock_app_list:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_tag", AppConstants.REQ_TAG_LOCK_APP_LIST);
                break;
            case R.id.iv_reminder_list:
                Log.e(TAG, "onClick: iv_reminder_list");
                // The reminder list receives the connection and the same "catch_up" media type
                // value that the catch-up tile sends.
                intent = new Intent(activity, RemainderListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "catch_up");
                break;
            case R.id.iv_radio:
                intent = new Intent(activity, LiveTVActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "radio_streams");
                // Radio starts its activity itself and returns instead of breaking, so the shared
                // startActivity at the end is not reached for this case.
                startActivity(intent);
                Log.e(TAG, "onClick: iv_radio");
                return;
            default:
                // Unknown ids return here, so the final startActivity never receives a null
                // intent.
                return;
        }
        startActivity(intent);
    }

    /**
     * Asks the package manager which activities accept ACTION_SEND for any MIME type and logs each
     * package and activity name. It changes no state.
     */
    private void checkPlugins() {
        final PackageManager pm = activity.getPackageManager();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("*/*");
        //Get a List of the Activities that can be handled
        List share_appList = pm.queryIntentActivities(share, PackageManager.MATCH_DEFAULT_ONLY);
        for (int i = 0; i < share_appList.size(); i++) {
            final ResolveInfo resolveInfo = (ResolveInfo) share_appList.get(i);
            String name = resolveInfo.activityInfo.packageName;

            Log.e(TAG, "checkplugin: activities:" + name);
            Log.e(TAG, "checkplugin: activityInfo:" + resolveInfo.activityInfo.name);
        }

    }

    private void openRecordingPlugin() {
        Log.e(TAG, "openRecordingpluginwithlist: called");
        // If the recording plugin package is installed, its share activity is searched for.
        // Otherwise the plugin settings screen opens so the user can install or set it up.
        if (AppUtils.isPackageInstalled(activity, AppConstants2.RECORDING_PLUGIN_PACKAGE)) {
            List shareIntentList = new ArrayList();
            final PackageManager pm = activity.getPackageManager();
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("*/*");
            //Get a List of the Activities that can be handled
            List share_appList = pm.queryIntentActivities(share, PackageManager.MATCH_DEFAULT_ONLY);
            for (int i = 0; i < share_appList.size(); i++) {
                final ResolveInfo resolveInfo = (ResolveInfo) share_appList.get(i);
                String name = resolveInfo.activityInfo.packageName;
                Log.e(TAG, "Package Name:" + name);
                // A substring match on the package name, so any resolved package whose name
                // contains the plugin package string is treated as the plugin.
                if (name.contains(AppConstants2.RECORDING_PLUGIN_PACKAGE)) {
                    Log.e(TAG, "openRecordingpluginwithlist: app found");

                    Intent intent = new Intent();
                    // Targets the plugin's exact resolved activity while keeping the ACTION_SEND
                    // action and the wildcard type it was matched with.
                    intent.setComponent(
                            new ComponentName(name, resolveInfo.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("*/*");

                    // Collects the app's theme colors in a ColorModel and sends it as JSON, so the
                    // plugin can draw its recording list in matching colors.
                    ColorModel colorModel = new ColorModel();
                    colorModel.setUnselected_btn_color(activity.getResources().getColor(R.color.unselected_btn_color));

                    colorModel.setUnselected_categoryList(activity.getResources().getColor(R.color.unselected_categoryList));

                    colorModel.setSelected_color(activity.getResources().getColor(com.fof.android.vlcplayer.R.color.selected_color));

                    colorModel.setFocused_selected_color(activity.getResources().getColor(R.color.focused_selected_color));

                    colorModel.setSelected_categoryList(activity.getResources().getColor(R.color.selected_categoryList));

                    colorModel.setSecondary_text_color(activity.getResources().getColor(R.color.secondary_text_color));

                    colorModel.setColor_dialog_bg(activity.getResources().getColor(R.color.color_dialog_bg));

                    colorModel.setTab_selected(activity.getResources().getColor(R.color.tab_selected));
                    colorModel.setFocused_color(activity.getResources().getColor(R.color.focused_color));

                    Gson gson = new Gson();
                    String colorModelforrecording = gson.toJson(colorModel);
                    // The remote config travels as a JSON string inside the bundle, together with
                    // the request type that tells the plugin to show its recording list.
                    String remoteConfigModelforrecording = gson.toJson(remoteConfig);
                    Bundle bundle = new Bundle();
                    bundle.putString("colorModelforrecording", colorModelforrecording);
                    bundle.putString("remoteConfigModelforrecording", remoteConfigModelforrecording);
                    bundle.putString("reqtype", "showrecordinglist");
                    bundle.putString("currently_selected_background_image", AppConstants2.selectedBackgroundImage);
                    intent.putExtra("showrecordinglist", bundle);
                    intent.putExtra("pkgname", activity.getPackageName());
                    // Passes the host package name, whether the OTG path is selected and the
                    // stored recording path, so the plugin knows where recordings live.
                    intent.putExtra("ispathotgselected", DashBoardActivity.isPathOtgSelected());
                    intent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
                    // setPackage limits resolution to the matched plugin package, in addition to
                    // the explicit component.
                    intent.setPackage(name);
                    shareIntentList.add(intent);
                }
                // The first collected intent becomes the chooser's target and any others go in as
                // EXTRA_INITIAL_INTENTS. An empty list only prints a message.
                if (shareIntentList.isEmpty()) {
                    //If the Intent list is empty print a message
                    System.out.println("Do not Have Intent");
                } else {
                    //If we have a list than create a new ChooserIntent and add the list to the array
                    Intent chooserIntent = Intent.createChooser((Intent) shareIntentList.remove(0), "Choose app to share");
                    // Create an array of Parcelable objects
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, ((Parcelable[]) shareIntentList.toArray(new Parcelable[shareIntentList.size()])));

                    //Now call start activity with chooser intent
                    activity.startActivity(chooserIntent);
                }
            }
        } else {
            // Fallback when the plugin is missing: opens the plugin settings screen, labeled with
            // the plugin's display name through the reqfor extra.
            Intent intent = new Intent(activity, SettingsFragmentActivity.class);
            intent.putExtra("req_tag", AppConstants.PLUGIN_SETTINGS);
            intent.putExtra("reqfor", "Recording Plugin");
            intent.putExtra("connectionInfoModel", connectionInfo);
            activity.startActivity(intent);
        }

    }

    @SuppressLint("StaticFieldLeak")
    public void logout() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                // Custom-login mode also clears the logged-in flag, the online user and all stored
                // data. Both modes clear the current connection, which all runs on a background
                // thread because it touches the database.
                if (AppUtils.isCustomLogin(remoteConfig)) {
                    MyApplication.getInstance().getPrefManager().setLoggedIn(false);
                    MyApplication.getInstance().getPrefManager().clearOnlineUser();
                    AppDatabase.getInstance(activity).clearAllData();
                }
                AppDatabase.getInstance(activity).clearCurrentConnection();
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                Intent intent;
                // Uses the same custom-login check to pick the login screen, so clearing and
                // navigation agree on the mode.
                if (AppUtils.isCustomLogin(remoteConfig)) {
                    intent = new Intent(activity, CustomLoginActivity.class);
                } else {
                    intent = new Intent(activity, PlaylistLoginActivity.class);
                }
                startActivity(intent);
                // Finishing the dashboard activity stops the back button from returning to a
                // screen whose connection was just cleared.
                activity.finish();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @SuppressLint("StaticFieldLeak")
    private void loadRadioChannels() {
            new AsyncTask<Void, Void, Void>() {
                @Override
                public Void doInBackground(Void... voids) {
                    // Reads on a background thread and replaces the field; the result is only
                    // inspected in onPostExecute on the main thread.
                    radioChannels = AppDatabase.getInstance(activity).getRadioChannels();
                    return null;
                }

                @Override
                public void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                 // The radio icon is only ever made visible here. A null or empty result leaves it
                 // as the layout set it and sets radioAvailable to false.
                 if (radioChannels != null) {
                     if (!radioChannels.isEmpty()) {
                         radioAvailable = true;
                         radioIcon.setVisibility(View.VISIBLE);
                     } else {
                         radioAvailable = false;
                         Log.e(TAG, "onPostExecute: getradiochannel is   empty:" );
                     }
                 } else {
                     radioAvailable = false;
                     Log.e(TAG, "onPostExecute: getradiochannel is null" );
                 }
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

}
