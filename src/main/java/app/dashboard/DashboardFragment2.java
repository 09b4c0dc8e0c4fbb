/*
 * Builds the main dashboard screen inside the hosting dashboard activity and routes each tile or
 * icon to another screen. onCreate keeps the host activity and the arguments, and onCreateView
 * copies the shared connection from the activity's static field. It then finds and wires every
 * view, lets bindData set visibility from the stored remote config, and starts a background radio
 * channel check. Database reads run in AsyncTasks on the thread pool executor, and their results
 * reach views only in onPostExecute. One onClick switch starts each target activity, usually
 * passing the connection as the "connectionInfoModel" extra, and logout clears stored connection
 * data before returning to a login screen.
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

import java.util.ArrayList;
import java.util.List;

import app.data.dao.AppDatabase;
import app.defaults.AppConstants;
import app.defaults.AppConstants2;
import app.defaults.AppUtils;
import app.prefs.DeviceUtils;
import app.prefs.DialogListeners.ConfirmDialogListener;
import app.prefs.DialogUtils;
import app.prefs.FocusScaleListener;

/**
 * Acts as the single click listener for every view registered in initViews, so each registered id
 * needs a matching case in onClick or the click is silently ignored by the switch.
 */
public class DashboardFragment2 extends Fragment implements View.OnClickListener {

    /**
     * Tag shared by every Log.e call in this fragment.
     */
    public static final String LOG_TAG = "DashboardPurpleFragment";
    /**
     * Argument keys written by newInstance and read back in onCreate; both sides must use the same
     * constants.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    /**
     * Set only in loadRadioChannels' onPostExecute: true when the radio query returned a non-empty
     * list, false on null or empty.
     */
    public boolean radioAvailable = false;
    /**
     * Starts as an empty list and is replaced wholesale by the background thread in
     * loadRadioChannels, so it may be null after that task if the query returns null.
     */
    public List<LiveChannelModel> radioChannels=new ArrayList<>();
    public String param1;
    public String param2;
    /**
     * All view fields are null until initViews runs from onCreateView; bindData and onClick depend
     * on that order.
     */
    public LinearLayout liveTvLayout, moviesLayout, seriesLayout,epgLayout, vpnLayout,recentLayout, favouriteLayout, settingsLayout, catchUpLayout, recordingLayout, upgradeLayout,multiScreenLayout,searchLayout;
    public ImageView wifiIcon, refreshIcon, logoutIcon, switchAccountIcon, appListIcon, lockAppListIcon, searchIcon,settingIcon, reminderIcon, radioIcon;
    public ImageView appLogo;
    public TextView accountNameText, expireDateText;
    /**
     * Parsed from the stored notification JSON each time showTicker runs; null when parsing yields
     * nothing.
     */
    public ModelNotifications notifications;
    public RelativeLayout tickerLayout;
    public TextView tickerTitle;
    public MarqueeView tickerText;
    /**
     * Read from preferences in bindData and null before it; logout, onClick and
     * openRecordingPlugin all read this copy rather than the activity's own config.
     */
    public RemoteConfigModel remoteConfig;
    /**
     * Assigned in onCreate by casting getActivity(); hosting this fragment in any other activity
     * type throws ClassCastException there.
     */
    public DashBoardActivity dashboardActivity;
    /**
     * Copied from the static DashBoardActivity.connectionInfoModel in onCreateView and may be
     * null; then the account name shows the unknown string and no expiry lookup runs.
     */
    public ConnectionInfoModel connectionInfo;

    /**
     * The framework re-creates fragments through a public no-argument constructor, so arguments
     * must go through newInstance rather than constructor parameters.
     */
    public DashboardFragment2() {
        // Required empty public constructor
    }

    /**
     * Visibility is decided in layers: first by app type, then the preference config, when
     * present, overrides those choices. The upgrade tile and the icon row end in the state set by
     * the last matching rule.
     */
    private void bindData() {
        // Loads the image stored under the "app_logo" key into the logo view, falling back to the
        // wide logo drawable.
        DeviceUtils.loadImage(dashboardActivity, "app_logo", appLogo, R.drawable.logo_wide);
        remoteConfig = MyApplication.getInstance().getPrefManager().getRemoteConfig();
        // The app type is compared case-insensitively with one fixed name; a match shows
        // switch-account and hides logout, anything else or null does the opposite.
        String app_name = MyApplication.getInstance().getPrefManager().getAppType();
        if (app_name != null && app_name.equalsIgnoreCase("Purple IPTV")) {
            switchAccountIcon.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);
        } else {
            switchAccountIcon.setVisibility(View.GONE);
            logoutIcon.setVisibility(View.VISIBLE);
        }
        // Shows the upgrade tile only when all four hold: app type matches, the activity's config
        // exists, in-app subscription is enabled, and that config is not subscribed. This check
        // reads the activity's config, not the preference copy.
        if (app_name != null && dashboardActivity.remoteConfigModel != null && dashboardActivity.remoteConfigModel.getSub_in_app_status() && app_name.equalsIgnoreCase("Purple IPTV") && !dashboardActivity.remoteConfigModel.isIs_subscribed()) {
            upgradeLayout.setVisibility(View.VISIBLE);
        } else {
            upgradeLayout.setVisibility(View.GONE);
        }
        // Shows the connection's friendly name, or the shared unknown string when there is no
        // connection.
        if (this.connectionInfo != null) {
            accountNameText.setText(this.connectionInfo.getFriendly_name());
        } else {
            accountNameText.setText(dashboardActivity.getString(com.fof.android.vlcplayer.R.string.unknown));
        }
        // When the preference config is null this whole block is skipped, so the icons keep their
        // layout defaults and the app-type choice for switch/logout stands.
        if (remoteConfig != null) {
            // A subscribed preference config hides the upgrade tile even if the earlier
            // activity-config check showed it.
            if (remoteConfig.isIs_subscribed())
                upgradeLayout.setVisibility(View.GONE);
            if (remoteConfig != null && this.remoteConfig.isShowWIFI()) {
                this.wifiIcon.setVisibility(View.VISIBLE);
            } else {
                this.wifiIcon.setVisibility(View.GONE);
            }
            if (remoteConfig != null && this.remoteConfig.isShowSettings()) {
                this.settingIcon.setVisibility(View.VISIBLE);
            } else {
                this.settingIcon.setVisibility(View.GONE);
            }
            if (remoteConfig != null && this.remoteConfig.isShowAppList()) {
                this.appListIcon.setVisibility(View.VISIBLE);
            } else {
                this.appListIcon.setVisibility(View.GONE);
            }
            if (remoteConfig != null && this.remoteConfig.isPrivate_menu()) {
                this.lockAppListIcon.setVisibility(View.VISIBLE);
            } else {
                this.lockAppListIcon.setVisibility(View.GONE);
            }
            if (remoteConfig != null && this.remoteConfig.getRemind_me()) {
                this.reminderIcon.setVisibility(View.VISIBLE);
            } else {
                this.reminderIcon.setVisibility(View.GONE);
            }
            Log.e(LOG_TAG, "bindData: getmodexstreamorm3u(remoteConfigModel) "+AppUtils.isCustomLogin(remoteConfig) );
            // The custom-login check overrides the app-type choice made above: custom login shows
            // logout, any other login shows switch-account.
            if (AppUtils.isCustomLogin(remoteConfig)) {
                this.switchAccountIcon.setVisibility(View.GONE);
                this.logoutIcon.setVisibility(View.VISIBLE);
            } else {
                this.switchAccountIcon.setVisibility(View.VISIBLE);
                this.logoutIcon.setVisibility(View.GONE);
            }
        }

        // The expiry lookup reads the connection's uid, so it runs only when a connection exists.
        if (connectionInfo != null) {
            loadExpiryDate();
        }


        // Runs last because showTicker reads remoteConfig, which is assigned earlier in this
        // method.
        showTicker();

    }

    /**
     * Finds every view, gives the ten top-row icons a focus listener, registers every tile and
     * icon with this fragment's onClick, sets the first focus, and starts a background live
     * channel read.
     */
    @SuppressLint("StaticFieldLeak")
    private void initViews(View view) {
        liveTvLayout = view.findViewById(R.id.ll_livetv);
        moviesLayout = view.findViewById(R.id.ll_movies);
        seriesLayout = view.findViewById(R.id.ll_series);
        epgLayout = view.findViewById(R.id.ll_epg);
        vpnLayout = view.findViewById(R.id.ll_vpn);
        recentLayout = view.findViewById(R.id.ll_recent);
        favouriteLayout = view.findViewById(R.id.ll_favourite);
        settingsLayout = view.findViewById(R.id.ll_settings);
        catchUpLayout = view.findViewById(R.id.ll_catch_up);
        recordingLayout = view.findViewById(R.id.ll_recording);
        upgradeLayout = view.findViewById(R.id.ll_upgrade_to_premium);
        multiScreenLayout = view.findViewById(R.id.ll_multi_screen);
        searchLayout = view.findViewById(R.id.ll_search);

        appListIcon = view.findViewById(R.id.iv_app_list);
        switchAccountIcon = view.findViewById(R.id.iv_switch_account);
        logoutIcon = view.findViewById(R.id.iv_logout);
        searchIcon = view.findViewById(R.id.iv_search);
        settingIcon = view.findViewById(R.id.iv_setting);
        refreshIcon = view.findViewById(R.id.iv_refresh);

        wifiIcon = view.findViewById(R.id.iv_wifi);
        accountNameText = view.findViewById(R.id.tv_account_name);
        expireDateText = view.findViewById(R.id.tv_expire_date);
        appLogo = view.findViewById(R.id.app_logo);
        tickerLayout = view.findViewById(R.id.rl_tickerinfo);
        tickerTitle = view.findViewById(R.id.txt_tickertitle);
        tickerText = view.findViewById(R.id.txttickertext);
        lockAppListIcon = view.findViewById(R.id.iv_lock_app_list);
        reminderIcon = view.findViewById(R.id.iv_reminder_list);
        radioIcon = view.findViewById(R.id.iv_radio);

        // Each icon gets its own FocusScaleListener with the same 1.7f factor; the layouts get
        // none.
        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7f));
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon, 1.7f));
        settingIcon.setOnFocusChangeListener(new FocusScaleListener(settingIcon, 1.7f));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7f));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7f));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7f));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon, 1.7f));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon, 1.7f));
        reminderIcon.setOnFocusChangeListener(new FocusScaleListener(reminderIcon, 1.7f));
        radioIcon.setOnFocusChangeListener(new FocusScaleListener(radioIcon, 1.7f));

        // Every registration below routes to onClick, where the view id picks the action.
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
        reminderIcon.setOnClickListener(this);
        radioIcon.setOnClickListener(this);

        // Gives the live TV tile the initial focus once the views are wired.
        liveTvLayout.requestFocus();


        // Runs the full live channel query on the thread pool rather than the main thread, so the
        // database read does not block the UI.
        new AsyncTask<String, String, String>() {
            @Override
            public String doInBackground(String... strings) {
                List<LiveChannelModel> channels = AppDatabase.getInstance(dashboardActivity).getAllLiveChannels();
                // The channels are only loaded; nothing is done with them.
                for (LiveChannelModel channel : channels) {
                }
                return "";
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * The ticker is shown only when the parsed notification, the preference config and its
     * dashboard ticker flag are all present; otherwise the whole ticker layout is hidden.
     */
    private void showTicker() {
        Gson gson = new Gson();
        String json = MyApplication.getInstance().getPrefManager().getNotificationJson();
        notifications = gson.fromJson(json, ModelNotifications.class);
        if (notifications != null && remoteConfig != null && remoteConfig.getDashbord_ticker()) {
            tickerLayout.setVisibility(View.VISIBLE);
            tickerTitle.setText(notifications.getTitle());
            tickerText.setText(notifications.getMsg());
            // Scrolling starts after the title and message are set, so it runs over the new text.
            tickerText.startScroll();
        } else {
            tickerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Queries every activity that accepts ACTION_SEND with any MIME type and logs each package and
     * activity name; it changes no state and is called just before openRecordingPlugin.
     */
    private void checkPlugins() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        PackageManager pm = dashboardActivity.getPackageManager();
        shareIntent.setType("*/*");
        List<ResolveInfo> resInfo = pm.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (final ResolveInfo app : resInfo) {
                Log.e(LOG_TAG, "checkplugin: activities:"+app.activityInfo.packageName );
                Log.e(LOG_TAG, "checkplugin: activityInfo:"+app.activityInfo.name );
        }
    }

    /**
     * Reads the user info for the connection's uid on a background thread, then fills the expiry
     * label on the main thread. When no user info is found the label keeps whatever text it had.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadExpiryDate() {
        new AsyncTask<Void, Void, Void>() {
            public String expiryDate;
            public XstreamUserInfoModel userInfo;

            @Override
            public Void doInBackground(Void... voids) {
                userInfo = AppDatabase.getInstance(dashboardActivity).getUserInfo(connectionInfo.getUid());
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (userInfo != null) {
                    // A null or empty expiry value counts as unlimited and shows the unlimited
                    // string instead of a date.
                    if (userInfo != null && userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase("")) {
                        // The stored value is parsed as a long and multiplied by 1000 before
                        // formatting, so "1000" reaches formatDate as 1000000; a non-numeric value
                        // makes parseLong throw NumberFormatException here on the main thread. The
                        // pattern gives a two-digit day, short month name and four-digit year.
                        expiryDate = AppUtils.formatDate(Long.parseLong(userInfo.getExpiry_date()) * 1000,
                                "dd MMM yyyy");
                    } else {
                        expiryDate = dashboardActivity.getString(R.string.str_unlimited);
                    }
                    AppUtils.log("expire123_", String.valueOf(expiryDate));
                    // If formatting produced an empty string, the unlimited string is shown
                    // instead.
                    if (!TextUtils.isEmpty(expiryDate))
                        expireDateText.setText(expiryDate);
                    else expireDateText.setText(dashboardActivity.getString(R.string.str_unlimited));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Loads radio channels off the main thread into the shared field, then shows the radio icon
     * only for a non-empty result; on null or empty the icon keeps its layout visibility and
     * radioAvailable is false.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadRadioChannels() {
        new AsyncTask<Void, Void, Void>() {

            @Override
            public Void doInBackground(Void... voids) {
                radioChannels = AppDatabase.getInstance(dashboardActivity).getRadioChannels();
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (   radioChannels !=null) {
                    if (!radioChannels.isEmpty()) {
                        radioAvailable = true;
                       radioIcon.setVisibility(View.VISIBLE);
                    } else {
                        radioAvailable = false;
                        Log.e(LOG_TAG, "onPostExecute: getradiochannel is "+"  empty:" );
                    }
                }else {
                    radioAvailable = false;
                    Log.e(LOG_TAG, "onPostExecute: getradiochannel is "+"null" );
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Stores both strings under the ARG keys in the arguments bundle, which the framework keeps
     * across re-creation; onCreate reads them back.
     */
    public static DashboardFragment2 newInstance(String param1, String param2) {
        DashboardFragment2 fragment = new DashboardFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * For a "portal" connection, counts stored items of the media type for its uid in the
     * background: any found opens the category list, none opens the fetch screen with "fromMain"
     * set. Other connections go straight to the category list. A media type other than live, movie
     * or series leaves found false. Example: portal, "movie", count 0 opens FetchDataActivity with
     * media_type "movie".
     */
    @SuppressLint("StaticFieldLeak")
    private void openCategory(final String mediaType) {
        // A null connection takes the else branch and is passed on as a null extra.
        if (connectionInfo != null && connectionInfo.getType().equals("portal")) {
            new AsyncTask<Void, Void, Void>() {
                public boolean found = false;

                @Override
                public Void doInBackground(Void... voids) {
                    if (connectionInfo.getType().equals("portal")) {
                        if (mediaType.equals("live")) {
                            if (AppDatabase.getInstance(dashboardActivity).getLiveCount(connectionInfo.getUid()) > 0) {
                                found = true;
                            }
                        } else if (mediaType.equals("movie")) {
                            if (AppDatabase.getInstance(dashboardActivity).getMovieCount(connectionInfo.getUid()) > 0) {
                                found = true;
                            }
                        } else if (mediaType.equals("series")) {
                            if (AppDatabase.getInstance(dashboardActivity).getSeriesCount(connectionInfo.getUid()) > 0) {
                                found = true;
                            }
                        }

                    }
                    return null;
                }

                @Override
                public void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    Intent intent;
                    // Both targets receive the connection; only the fetch screen also gets the
                    // "fromMain" flag.
                    if (found) {
                        intent = new Intent(dashboardActivity, CategoryListActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                    } else {
                        intent = new Intent(dashboardActivity, FetchDataActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                        intent.putExtra("fromMain", true);
                    }
                    // The media type is added after the branch, so both targets receive it.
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
     * If the recording plugin package is installed, builds one explicit ACTION_SEND intent per
     * matching plugin activity, carrying theme colors, the config and recording path, and shows
     * them in a chooser; otherwise opens the plugin settings screen.
     */
    private void openRecordingPlugin() {

        Log.e(LOG_TAG, "openRecordingpluginwithlist: called" );
        if (AppUtils.isPackageInstalled(dashboardActivity, AppConstants2.RECORDING_PLUGIN_PACKAGE)) {
            List<Intent> list = new ArrayList<>();
            PackageManager packageManager = dashboardActivity.getPackageManager();
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("*/*");
            // Lists every activity accepting ACTION_SEND for any type; only those from the plugin
            // package are kept below.
            List<ResolveInfo> reslist = packageManager.queryIntentActivities(intent,PackageManager.MATCH_DEFAULT_ONLY);
            for (int i = 0; i < reslist.size() ; i++) {
                ResolveInfo resolveInfo = reslist.get(i);
                String packageName = resolveInfo.activityInfo.packageName;
                Log.e(LOG_TAG, "Package Name:" +packageName);
                // Uses contains rather than equals, so any package whose name includes the plugin
                // package name also matches.
                if (packageName.contains(AppConstants2.RECORDING_PLUGIN_PACKAGE)){
                    Log.e(LOG_TAG, "openRecordingpluginwithlist: app found" );
                    Intent intent1= new Intent();
                    // Targets the exact matched activity, so the intent cannot resolve to a
                    // different app.
                    ComponentName componentName = new ComponentName(packageName, resolveInfo.activityInfo.name);
                    intent1.setComponent(componentName);
                    intent1.setAction(Intent.ACTION_SEND);
                    intent1.setType("*/*");

                    // Copies the app's theme colors from resources into a ColorModel, which is
                    // sent as JSON so the receiving activity gets this app's colors.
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
                    String colagson = gson.toJson(colorModel);
                    String coldefgson = gson.toJson(remoteConfig);

                    // These bundle keys and extra names are what the plugin receives; renaming any
                    // of them changes what it gets.
                    Bundle b = new Bundle();
                    b.putString("colorModelforrecording", colagson);
                    b.putString("remoteConfigModelforrecording", coldefgson);
                    b.putString("reqtype", "showrecordinglist");
                    b.putString("currently_selected_background_image", AppConstants2.selectedBackgroundImage);
                    intent1.putExtra("showrecordinglist", b);
                    intent1.putExtra("pkgname", dashboardActivity.getPackageName());
                    // Also passes whether an OTG path is selected and the stored recording path
                    // from preferences.
                    intent1.putExtra("ispathotgselected", DashBoardActivity.isPathOtgSelected());
                    intent1.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
                    intent1.setPackage(packageName);
                    list.add(intent1);
                }
            }

            // The list is empty when the plugin is installed but exposes no matching ACTION_SEND
            // activity; then only a console line is printed and nothing opens.
            if (list.isEmpty()){
                System.out.println("Do not Have Intent");
            } else {  // not empty
                // The first intent is removed and becomes the chooser's main target so it is not
                // listed twice; the rest go in EXTRA_INITIAL_INTENTS. With two matches, one is the
                // target and one is an extra choice.
                String title  = "Choose app to share";
                // Create intent to show chooser
                Intent chooser = Intent.createChooser(list.remove(0), title);

                // Provide intents from other apps for chooser to display
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, list.toArray(new Parcelable[]{}));
                // Started from the activity, not the fragment.
                dashboardActivity.startActivity(chooser);

            }
        } else {
            // Plugin not installed: opens the plugin settings screen with the recording plugin
            // named in "reqfor".
            Intent intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
            intent.putExtra("req_tag", AppConstants.PLUGIN_SETTINGS);
            intent.putExtra("reqfor", "Recording Plugin");
            intent.putExtra("connectionInfoModel", connectionInfo);
            dashboardActivity.startActivity(intent);
        }
    }



    /**
     * Keeps the host activity before any view work, since every later method reads
     * dashboardActivity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dashboardActivity= (DashBoardActivity) getActivity();

        // Arguments exist only when the fragment was made through newInstance.
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Order matters: the connection is read before bindData uses it, views are found before
     * bindData sets them, and the radio load starts after radioIcon exists because its
     * onPostExecute touches that view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        connectionInfo = DashBoardActivity.connectionInfoModel;
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_m3u_purple_dashboard, container, false);
        initViews(view);
        bindData();
        loadRadioChannels();
        return view;
    }

    /**
     * In the background, custom login also clears the logged-in flag, the online user and all
     * stored data; every login type clears the current connection. Afterwards opens the matching
     * login screen and finishes the dashboard activity.
     */
    @SuppressLint("StaticFieldLeak")
    public void logout() {
        new AsyncTask<Void, Void, Void>() {

            @Override
            public Void doInBackground(Void... voids) {
                if (AppUtils.isCustomLogin(remoteConfig)) {
                    MyApplication.getInstance().getPrefManager().setLoggedIn(false);
                    MyApplication.getInstance().getPrefManager().clearOnlineUser();
                    AppDatabase.getInstance(dashboardActivity).clearAllData();
                }
                // Runs for every login type, after the custom-login clearing when that applies.
                AppDatabase.getInstance(dashboardActivity).clearCurrentConnection();
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Uses the same isCustomLogin test as the clearing step, so the login screen
                // matches the data that was cleared.
                Intent intent = AppUtils.isCustomLogin(remoteConfig) ? new Intent(dashboardActivity, CustomLoginActivity.class) : new Intent(dashboardActivity, PlaylistLoginActivity.class);
                startActivity(intent);
                // Finishing the dashboard after starting the login screen keeps Back from
                // returning to it.
                dashboardActivity.finish();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Dispatches on the clicked view's id; each case builds its own intent, and most pass the
     * current connection along.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Live, movies and series go through openCategory, which for portal connections first
            // checks stored content.
            case R.id.ll_livetv:
                openCategory("live");
                break;
            case R.id.ll_movies:
                openCategory("movie");
                break;
            case R.id.ll_series:
                openCategory("series");
                break;

            // EPG opens the category list directly with media_type "epg", with no portal content
            // check.
            case R.id.ll_epg:
                intent = new Intent(dashboardActivity, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "epg");
                startActivity(intent);

                break;
            case R.id.ll_multi_screen:
                intent = new Intent(dashboardActivity, MultiScreenActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
                break;

            // Favourites, search and recent all open the same activity and differ only in
            // media_type.
            case R.id.ll_favourite:
                intent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_favourite");
                startActivity(intent);
                break;

            // Uses the TV settings component when that package is installed, with NEW_TASK set
            // only on that path; otherwise falls back to the general settings screen.
            case R.id.iv_setting:
                if (AppUtils.isPackageInstalled(dashboardActivity, "com.android.tv.settings")) {
                    intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings"));
                } else {
                    intent = new Intent(Settings.ACTION_SETTINGS);
                }
                startActivity(intent);
                break;
            case R.id.iv_wifi:
                intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
                break;
            case R.id.iv_app_list:
                intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_tag", AppConstants.REQ_TAG_APP_LIST);
                startActivity(intent);
                break;
            case R.id.iv_lock_app_list:
                intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_tag", AppConstants.REQ_TAG_LOCK_APP_LIST);
                startActivity(intent);
                break;
            case R.id.iv_search:
            case R.id.ll_search:
                intent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_search");
                startActivity(intent);
                break;
            // Switch-account logs out at once, with no confirmation dialog.
            case R.id.iv_switch_account:

                logout();
                break;
            case R.id.iv_logout:

                // Logout runs only from onConfirm; cancel just closes the dialog.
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
            // Catch-up opens the category list directly with media_type "catch_up", with no portal
            // content check.
            case R.id.ll_catch_up:
                intent = new Intent(dashboardActivity, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "catch_up");
                startActivity(intent);
                break;
            // checkPlugins only logs send targets; openRecordingPlugin then does the actual
            // launch.
            case R.id.ll_recording:
                checkPlugins();
                openRecordingPlugin();
                break;
            case R.id.ll_settings:
                intent = new Intent(dashboardActivity, SettingListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
                break;
            case R.id.ll_upgrade_to_premium:
                intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_tag", AppConstants.REQ_TAG_PREMIUM);
                startActivity(intent);
                break;
            // No action is taken for the refresh icon.
            case R.id.iv_refresh:

                break;
            case R.id.ll_vpn:
                // The rewarded-ad dialog shows only when the preference config is not subscribed,
                // an ad exists, the activity config enables in-app subscription, and the ad is
                // ready; otherwise the VPN settings screen opens. Two config sources are mixed
                // here.
                if (!remoteConfig.isIs_subscribed() && dashboardActivity.rewardedAd != null && dashboardActivity.remoteConfigModel.getSub_in_app_status() && DeviceUtils.isRewardedAdReady(dashboardActivity.rewardedAd)) {
                    DeviceUtils.showRewardedAdDialog(dashboardActivity, dashboardActivity.getString(R.string.str_rewarded_unlock_vpn_header), dashboardActivity.getString(R.string.str_rewarded_unlock_vpn_text), dashboardActivity.rewardedAd);
                } else {
                    intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("req_tag", AppConstants.REQ_TAG_VPN);
                    startActivity(intent);
                }
                break;
            case R.id.iv_reminder_list:
                Log.e(LOG_TAG, "onClick: iv_reminder_list" );
                // The reminder list receives media_type "catch_up".
                intent = new Intent(dashboardActivity, RemainderListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "catch_up");
                startActivity(intent);
                break;
            // The radio icon is shown only after loadRadioChannels finds channels; it opens live
            // TV with media_type "radio_streams".
            case R.id.iv_radio:
                intent = new Intent(dashboardActivity, LiveTVActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "radio_streams");
                startActivity(intent);
                Log.e(LOG_TAG, "onClick: iv_radio" );
                break;
            case R.id.ll_recent:
                intent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_history");
                startActivity(intent);
                break;
        }
    }
}
