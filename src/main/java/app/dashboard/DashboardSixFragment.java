/*
 * Runs one layout of the dashboard screen: menu tiles and icons that open other screens, an
 * account header with name and expiry date, a news ticker, and a small live-channel preview drawn
 * into a TextureView. onCreateView binds the views, then updateDashboard applies the remote-config
 * switches and starts the expiry, ticker and preview loads, and loadRadioChannels decides whether
 * the radio icon appears. Database reads run in AsyncTask doInBackground methods, and their
 * onPostExecute methods update views on the main thread. loadChannel, playUrl, the lifecycle
 * callbacks and onClick share currentChannel, retryCount and paused. Each player error increases
 * retryCount and reloads, so the preview moves down the first live category.
 */
package app.dashboard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;
import com.dorvobex.iptv.player.models.ModelNotifications;
import com.dorvobex.iptv.player.models.RemoteConfigModel;
import com.dorvobex.iptv.player.models.XstreamUserInfoModel;
import com.dorvobex.iptv.player.views.MarqueeView;
import com.dorvobex.iptv.player.views.MastermindDashboardTextView;

import java.util.ArrayList;
import java.util.List;

import app.prefs.DeviceUtils;
import app.prefs.DialogListeners;
import app.prefs.DialogUtils;
import app.prefs.FocusScaleListener;
import app.data.dao.AppDatabase;
import app.defaults.AppConstants;
import app.defaults.AppConstants2;
import app.defaults.AppUtils;

/**
 * Implements View.OnClickListener itself, so every tile and icon registered in bindViews shares
 * the one onClick method.
 */
public class DashboardSixFragment extends Fragment implements View.OnClickListener {
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    /**
     * Custom tile views. bindViews gives each a label, a number, an icon and an icon size through
     * setContent, and all fifteen send their clicks to this fragment.
     */
    public MastermindDashboardTextView ll_livetv, ll_movies, ll_series, ll_epg, ll_vpn, ll_recent, ll_favourite, ll_settings, ll_catch_up,
            ll_recording, ll_search, ll_app_list, ll_account, ll_refresh_data, ll_multi_screen;
    /**
     * Connection whose uid keys the database queries here, and which is passed to each screen this
     * fragment opens. It may be null: loadChannel then plays nothing, and openCategory goes
     * straight to the category list.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * Loaded from preferences in updateDashboard. When it is null the visibility switches are
     * skipped and the ticker stays hidden.
     */
    public RemoteConfigModel remoteConfig;
    public ImageView app_logo, iv_wifi, iv_setting, iv_switch_account, iv_logout, iv_search, iv_refresh, iv_app_list, iv_lock_app_list;
    public TextView tv_account_name, tv_expire_date, txt_tickertitle;
    public MarqueeView txttickertext;
    public RelativeLayout rl_tickerinfo;
    public FrameLayout fl_player;
    public ProgressBar progressBar;
    public String mParam1;
    public String mParam2;
    public TextureView texture_view;
    /**
     * Created once in bindViews and reused for every preview; playUrl resets it before each new
     * source and onDestroy releases it.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Channel now in the preview. It is written on a background thread in loadChannel and read on
     * the main thread by onClick to open the channel full screen. It stays null until a channel is
     * found.
     */
    public LiveChannelWithEpgModel currentChannel;
    /**
     * paused follows onPause and onResume so that a preparation finishing while the fragment is
     * not resumed does not start playback. playbackStarted is cleared when a load begins and set
     * once the player starts.
     */
    public boolean playbackStarted = false, paused = false;
    /**
     * Index passed to loadChannel. At 0 the last played channel is preferred. Each player error
     * adds one, so a value of n picks the channel at zero-based index n of the first live
     * category. Nothing here resets it, and onResume reloads with its current value.
     */
    public int retryCount = 0;
    public ImageView iv_radio;
    /**
     * Set when loadRadioChannels finishes: true only when the database returned a non-empty radio
     * list.
     */
    public boolean hasRadioChannels=false;
    public DashBoardActivity dashboardActivity;
    public ModelNotifications notifications;
    /**
     * Replaced as a whole by loadRadioChannels on a background thread; it starts out empty rather
     * than null.
     */
    public List<LiveChannelModel> radioChannels = new ArrayList<>();

    /**
     * Fragment factory. The strings go into the arguments Bundle rather than into fields, so they
     * survive when the framework recreates the fragment through its empty constructor.
     */
    public static DashboardSixFragment newInstance(String param1, String param2) {
        DashboardSixFragment fragment = new DashboardSixFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public static final String TAG = "DashboardSixFragment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This cast throws ClassCastException unless the host is a DashBoardActivity. The
        // reference is used throughout for context, strings, resources and starting screens.
        dashboardActivity = (DashBoardActivity) getActivity();
        // Copied from a static field, so it holds whatever connection the activity had when this
        // fragment was created.
        connectionInfo = DashBoardActivity.connectionInfoModel;

        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard_six, container, false);
        // Order matters here. bindViews fills every view field that updateDashboard and
        // loadRadioChannels use, and it also creates the MediaPlayer that the loadChannel call
        // inside updateDashboard feeds.
        bindViews(view);
        updateDashboard();
        loadRadioChannels();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player's native resources. The null check covers a fragment that is
        // destroyed before bindViews has run.
        if (mediaPlayer != null) {

            mediaPlayer.release();
        }
    }

    /**
     * Fills the header, applies the remote-config switches, then starts the loads. remoteConfig is
     * fetched near the top because loadNotifications, called at the end, reads it.
     */
    private void updateDashboard() {
        DeviceUtils.loadImage(dashboardActivity, "app_logo", app_logo, R.drawable.logo_wide);
        remoteConfig = MyApplication.getInstance().getPrefManager().getRemoteConfig();
        String loggedIn_method = MyApplication.getInstance().getPrefManager().getAppType();

        // First pass, based on the stored app type. A null type, or any type other than the one
        // matched (case-insensitively), shows logout and hides switch-account. When remoteConfig
        // is present, the custom-login check below overwrites both icons, so this pass only
        // decides them when remoteConfig is null.
        if (loggedIn_method == null) {
            iv_switch_account.setVisibility(View.GONE);
            iv_logout.setVisibility(View.VISIBLE);
        } else if (loggedIn_method.equalsIgnoreCase("Purple IPTV")) {
            iv_switch_account.setVisibility(View.VISIBLE);
            iv_logout.setVisibility(View.GONE);
        } else {
            iv_switch_account.setVisibility(View.GONE);
            iv_logout.setVisibility(View.VISIBLE);
        }


        // Reads the activity's static connection directly. A null connection shows the unknown
        // label, which comes from another module's R class.
        if (DashBoardActivity.connectionInfoModel != null) {
            tv_account_name.setText(DashBoardActivity.connectionInfoModel.getFriendly_name());
        } else {
            tv_account_name.setText(dashboardActivity.getString(com.fof.android.vlcplayer.R.string.unknown));
        }

        // Each flag maps directly to one view's visibility. With a null config, these views keep
        // the visibility their layout gives them.
        if (remoteConfig != null) {

            if (remoteConfig.isShowWIFI()) {
                iv_wifi.setVisibility(View.VISIBLE);
            } else {
                iv_wifi.setVisibility(View.GONE);
            }

            if (remoteConfig.isShowSettings()) {
                iv_setting.setVisibility(View.VISIBLE);
            } else {
                iv_setting.setVisibility(View.GONE);
            }

            if (remoteConfig.isShowAppList()) {
                ll_app_list.setVisibility(View.VISIBLE);
            } else {
                ll_app_list.setVisibility(View.GONE);
            }

            if (remoteConfig.isPrivate_menu()) {
                iv_lock_app_list.setVisibility(View.VISIBLE);
            } else {
                iv_lock_app_list.setVisibility(View.GONE);
            }

            // Custom login shows only the logout icon; any other login shows only switch-account.
            // This replaces the decision made from the app type above.
            if (AppUtils.isCustomLogin(remoteConfig)) {
                iv_switch_account.setVisibility(View.GONE);
                iv_logout.setVisibility(View.VISIBLE);
            } else {
                iv_switch_account.setVisibility(View.VISIBLE);
                iv_logout.setVisibility(View.GONE);
            }
        }
        // loadExpiryDate and loadChannel start AsyncTasks and return at once, while
        // loadNotifications runs synchronously. loadChannel receives retryCount, which is 0 on
        // first creation, so it tries the last played channel first.
        loadExpiryDate();
        loadNotifications();
        loadChannel(retryCount);
    }

    /**
     * Looks up every view, creates the MediaPlayer, sets up the tiles and wires the listeners. It
     * must run before any other method touches a view field.
     */
    private void bindViews(View view) {
        ll_livetv = view.findViewById(R.id.ll_livetv);
        ll_movies = view.findViewById(R.id.ll_movies);
        ll_series = view.findViewById(R.id.ll_series);
        ll_epg = view.findViewById(R.id.ll_epg);
        ll_vpn = view.findViewById(R.id.ll_vpn);
        ll_recent = view.findViewById(R.id.ll_recent);
        ll_favourite = view.findViewById(R.id.ll_favourite);
        ll_settings = view.findViewById(R.id.ll_settings);
        ll_catch_up = view.findViewById(R.id.ll_catch_up);
        ll_recording = view.findViewById(R.id.ll_recording);
        ll_multi_screen = view.findViewById(R.id.ll_multi_screen);
        ll_search = view.findViewById(R.id.ll_search);
        ll_app_list = view.findViewById(R.id.ll_app_list);
        ll_account = view.findViewById(R.id.ll_account);
        ll_refresh_data = view.findViewById(R.id.ll_refresh_data);
        iv_lock_app_list = view.findViewById(R.id.iv_lock_app_list);
        iv_app_list = view.findViewById(R.id.iv_app_list);
        iv_switch_account = view.findViewById(R.id.iv_switch_account);
        iv_logout = view.findViewById(R.id.iv_logout);
        iv_search = view.findViewById(R.id.iv_search);
        iv_setting = view.findViewById(R.id.iv_setting);
        iv_refresh = view.findViewById(R.id.iv_refresh);
        iv_wifi = view.findViewById(R.id.iv_wifi);
        tv_account_name = view.findViewById(R.id.tv_account_name);
        tv_expire_date = view.findViewById(R.id.tv_expire_date);
        app_logo = view.findViewById(R.id.app_logo);
        rl_tickerinfo = view.findViewById(R.id.rl_tickerinfo);
        txt_tickertitle = view.findViewById(R.id.txt_tickertitle);
        txttickertext = view.findViewById(R.id.txttickertext);
        fl_player = view.findViewById(R.id.fl_player);

        texture_view = view.findViewById(R.id.texture_view);
        progressBar = view.findViewById(R.id.progressBar_player);
        // The player exists before its output surface does. The listener below attaches a Surface
        // once the TextureView's texture is ready, and playUrl may run before or after that
        // happens.
        mediaPlayer = new MediaPlayer();
        texture_view.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // Each time the texture becomes available, it is wrapped in a new Surface and
                // handed to the player, which then draws video frames into the TextureView.
                if (mediaPlayer != null) {
                    Surface s = new Surface(surface);
                    mediaPlayer.setSurface(s);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });


        // The first three tiles pass 0 as the last argument. The others pass a dimension resource,
        // and the int cast truncates its float pixel size, so 20.6 px becomes 20.
        ll_livetv.setContent(dashboardActivity.getString(R.string.str_dashboard_live_tv), 15, R.drawable.new_ic_tv,
                0);
        ll_movies.setContent(dashboardActivity.getString(R.string.str_dashboard_movie), 15, R.drawable.new_ic_movies,
                0);
        ll_series.setContent(dashboardActivity.getString(R.string.str_dashboard_series), 15, R.drawable.new_ic_series,
                0);
        ll_vpn.setContent(dashboardActivity.getString(R.string.str_dashboard_vpn), 17, R.drawable.ic_settings_vpn_svg,
                (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        ll_app_list.setContent(dashboardActivity.getString(R.string.str_dashboard_app_list), 17, R.drawable.ic_settings_app,
                (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        ll_epg.setContent(dashboardActivity.getString(R.string.str_dashboard_epg), 17, R.drawable.new_ic_epg,
                (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        ll_recent.setContent(dashboardActivity.getString(R.string.str_dashboard_recents), 15, R.drawable.new_ic_history,
                (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        ll_favourite.setContent(dashboardActivity.getString(R.string.str_dashboard_favourites), 15, R.drawable.new_ic_favourites,
                (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        ll_settings.setContent(dashboardActivity.getString(R.string.str_dashboard_settings), 17, R.drawable.new_ic_settings,
                (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        ll_catch_up.setContent(dashboardActivity.getString(R.string.str_dashboard_catch_up), 17, R.drawable.new_ic_catch_up,
                (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        ll_recording.setContent(dashboardActivity.getString(R.string.str_dashboard_recording), 17, R.drawable.new_ic_recording,
                (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        ll_multi_screen.setContent(dashboardActivity.getString(R.string.str_dashboard_multi_screen), 17, R.drawable.new_ic_multi_screen,
                (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        ll_search.setContent(dashboardActivity.getString(R.string.str_search), 15, R.drawable.ic_search_svg,
                (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        ll_account.setContent(dashboardActivity.getString(R.string.settings_acc), 17, R.drawable.ic_dashboard_acc_info,
                (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        ll_refresh_data.setContent(dashboardActivity.getString(R.string.settings_refresh_data), 15, R.drawable.ic_refresh_white_svg,
                (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));


        // The radio icon is bound here, but only loadRadioChannels makes it visible, and only when
        // radio channels exist.
        iv_radio = view.findViewById(R.id.iv_radio);
        // Each icon gets its own FocusScaleListener bound to that icon, all with the same factor;
        // the tiles get none here.
        iv_radio.setOnFocusChangeListener(new FocusScaleListener(iv_radio,1.7F));
        iv_radio.setOnClickListener(this);
        iv_app_list.setOnFocusChangeListener(new FocusScaleListener(iv_app_list,1.7F));
        iv_search.setOnFocusChangeListener(new FocusScaleListener(iv_search,1.7F));
        iv_setting.setOnFocusChangeListener(new FocusScaleListener(iv_setting,1.7F));
        iv_wifi.setOnFocusChangeListener(new FocusScaleListener(iv_wifi,1.7F));
        iv_refresh.setOnFocusChangeListener(new FocusScaleListener(iv_refresh,1.7F));
        iv_logout.setOnFocusChangeListener(new FocusScaleListener(iv_logout,1.7F));
        iv_switch_account.setOnFocusChangeListener(new FocusScaleListener(iv_switch_account,1.7F));
        iv_lock_app_list.setOnFocusChangeListener(new FocusScaleListener(iv_lock_app_list,1.7F));

        // Every tile and icon, plus the player frame, sends clicks to onClick, which tells them
        // apart by view id.
        ll_app_list.setOnClickListener(this);
        ll_account.setOnClickListener(this);
        ll_search.setOnClickListener(this);
        ll_livetv.setOnClickListener(this);
        ll_movies.setOnClickListener(this);
        ll_series.setOnClickListener(this);
        ll_epg.setOnClickListener(this);
        ll_vpn.setOnClickListener(this);
        ll_favourite.setOnClickListener(this);
        ll_catch_up.setOnClickListener(this);
        ll_recording.setOnClickListener(this);
        ll_refresh_data.setOnClickListener(this);
        ll_multi_screen.setOnClickListener(this);
        ll_settings.setOnClickListener(this);
        iv_switch_account.setOnClickListener(this);
        iv_search.setOnClickListener(this);
        ll_recent.setOnClickListener(this);
        iv_setting.setOnClickListener(this);
        iv_wifi.setOnClickListener(this);
        iv_refresh.setOnClickListener(this);
        iv_logout.setOnClickListener(this);
        iv_app_list.setOnClickListener(this);
        iv_lock_app_list.setOnClickListener(this);
        fl_player.setOnClickListener(this);


        // Gives the live TV tile the initial focus, so focus-based navigation starts there.
        ll_livetv.requestFocus();
    }

    /**
     * Parses the cached notification JSON with Gson. Gson returns null for null or empty input,
     * and that hides the ticker just as a missing config or a disabled ticker flag does.
     */
    private void loadNotifications() {
        String data = MyApplication.getInstance().getPrefManager().getNotificationJson();

        Gson gson = new Gson();
        notifications = gson.fromJson(data, ModelNotifications.class);
        if (notifications != null && remoteConfig != null && remoteConfig.getDashbord_ticker()) {
            rl_tickerinfo.setVisibility(View.VISIBLE);
            txt_tickertitle.setText(notifications.getTitle());
            txttickertext.setText(notifications.getMsg());
            // startScroll comes after setText so the marquee scrolls the new message.
            txttickertext.startScroll();
        } else
            rl_tickerinfo.setVisibility(View.GONE);

    }
    /**
     * Picks a channel for the preview on a background thread and hands its URL to playUrl on the
     * main thread. With position 0, the last played channel is used when one exists. A positive
     * position, or no last played channel, takes the channel at that index in the first live
     * category. For example, after two errors retryCount is 2, so the third channel of that
     * category is tried.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadChannel(int position) {
        new AsyncTask<Void, Void, Void>() {
            // Stays null when no channel or stream id is found. playUrl then does nothing, and the
            // spinner shown in onPreExecute stays visible.
            public String stream_url;

            @Override
            public Void doInBackground(Void... voids) {
                List<LiveChannelModel> liveList = null;
                // Without a connection there is no uid to query, so the task ends with stream_url
                // still null.
                if (connectionInfo == null) return null;

                // Only the first entry of this list is used, for its category name.
                liveList = AppDatabase
                        .getInstance(dashboardActivity)
                        .getLiveCategories(connectionInfo.getUid(), true, "live");

                LiveChannelWithEpgModel liveChannelWithEpgModel = AppDatabase
                        .getInstance(dashboardActivity)
                        .getLastPlayedChannel(connectionInfo.getUid());
                // A positive position always bypasses the last played channel, so retries move
                // along the category list instead of going back to it.
                if (liveChannelWithEpgModel == null || position > 0) {
                    currentChannel = null;
                    // without any live channel there is no category to pick a preview from
                    if (liveList != null && !liveList.isEmpty()) {
                        List<LiveChannelWithEpgModel> liveChannelModels = null;
                        liveChannelModels = AppDatabase
                                .getInstance(dashboardActivity)
                                .getChannelsWithEpgByCategory(connectionInfo.getUid(), liveList.get(0).getCategory_name());
                        AppUtils.log("groupList123_liveChannelList", String.valueOf(liveChannelModels));
                        if (liveChannelModels != null) {
                            // If the category holds position or fewer channels, currentChannel
                            // stays null. For example, a category of 3 channels with position 3
                            // gives no preview.
                            if (liveChannelModels.size() > position)
                                currentChannel = liveChannelModels.get(position);
                        }
                    }
                } else {
                    currentChannel = liveChannelWithEpgModel;
                }
                if (currentChannel != null) {
                    LiveChannelModel channel = currentChannel.getLiveTVModel();
                    if (channel != null) {
                        // A stream id that already contains "http" is used as the full URL.
                        // Otherwise DeviceUtils.buildStreamUrl builds one from the connection,
                        // using the "live" type and the "ts" extension.
                        if (channel.getStream_id().contains("http")) {
                            stream_url = channel.getStream_id();
                        } else {

                            stream_url = DeviceUtils.buildStreamUrl(dashboardActivity,connectionInfo, "live", channel.getStream_id(), "ts");
                        }
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Runs on the main thread, where the MediaPlayer and the views may be touched.
                playUrl(stream_url);
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                // Shows the spinner and clears playbackStarted on the main thread before the
                // background query starts.
                progressBar.setVisibility(View.VISIBLE);
                playbackStarted = false;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Reads the stored user info for the current connection in the background and writes the
     * formatted expiry into the header. When no user info is found, the label is left as it was.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadExpiryDate() {
        new AsyncTask<Void, Void, Void>() {
            public XstreamUserInfoModel modelUserInfo;
            public String date;

            @Override
            public Void doInBackground(Void... voids) {
                modelUserInfo = AppDatabase.
                        getInstance(dashboardActivity)
                        .getUserInfo(connectionInfo.getUid());
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (modelUserInfo != null) {
                    // The stored expiry is whole seconds written as a decimal string. Multiplying
                    // by 1000L gives the milliseconds that formatDate takes, so "90" becomes
                    // 90000. A null or empty value shows the unlimited label instead.
                    date = modelUserInfo != null && modelUserInfo.getExpiry_date() != null && !modelUserInfo.getExpiry_date().equalsIgnoreCase("") ? AppUtils.formatDate(Long.parseLong(modelUserInfo.getExpiry_date()) * 1000L, "dd MMM yyyy") : dashboardActivity.getString(R.string.str_unlimited);
                    AppUtils.log("expire123_", String.valueOf(date));
                    // If the formatter returns empty text, the label also falls back to unlimited.
                    if (!TextUtils.isEmpty(date)) {
                        tv_expire_date.setText(date);
                    } else {
                        tv_expire_date.setText(dashboardActivity.getString(R.string.str_unlimited));
                    }

                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Queries radio channels in the background. On the main thread it shows the radio icon and
     * sets hasRadioChannels when any channels exist. A null or empty result only logs and clears
     * the flag; the icon keeps whatever visibility it had.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadRadioChannels() {
        new AsyncTask<Void, Void, Void>() {

            @Override
            public Void doInBackground(Void... voids) {
                // Unlike the other queries here, this one is not keyed by the connection uid.
                radioChannels = AppDatabase
                        .getInstance(dashboardActivity)
                        .getRadioChannels();


                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (radioChannels != null){
                    if (!radioChannels.isEmpty()) {
                        hasRadioChannels=true;
                        iv_radio.setVisibility(View.VISIBLE);
                    } else {
                        hasRadioChannels = false;

                        Log.e(TAG, "onPostExecute: getradiochannel is   empty:" );
                    }
                } else {
                    hasRadioChannels = false;
                    Log.e(TAG, "onPostExecute: getradiochannel is null" );
                }


            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    /**
     * Opens browsing for a media type. For portal connections, a background task first checks
     * whether that type has any stored rows; if it has none, FetchDataActivity opens instead with
     * the fromMain flag. Any other connection, or a null one, opens the category list directly.
     */
    @SuppressLint("StaticFieldLeak")
    private void openCategory(String media_type) {
        if (connectionInfo != null && connectionInfo.getType().equals("portal")) {
            new AsyncTask<Void, Void, Void>() {
                public boolean isFetched = false;

                @Override
                public Void doInBackground(Void... voids) {
                    // A media type other than these three leaves isFetched false, which leads to
                    // FetchDataActivity.
                    if (connectionInfo.getType().equals("portal")) {
                        if (media_type.equals("live")) {
                            long l = AppDatabase.getInstance(dashboardActivity).getLiveCount(connectionInfo.getUid());

                            if (l > 0) {
                                isFetched = true;
                            }

                        } else if (media_type.equals("movie")) {
                            long l = AppDatabase.getInstance(dashboardActivity).getMovieCount(connectionInfo.getUid());
                            if (l > 0) {
                                isFetched = true;
                            }
                        } else if (media_type.equals("series")) {
                            long l = AppDatabase.getInstance(dashboardActivity).getSeriesCount(connectionInfo.getUid());

                            if (l > 0) {
                                isFetched = true;
                            }
                        }
                    }
                    return null;
                }

                @Override
                public void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    Intent intent = null;
                    // Both targets get the connection, and media_type is added after the branch so
                    // that it reaches either one.
                    if (isFetched) {
                        intent = new Intent(dashboardActivity, CategoryListActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                    } else {
                        intent = new Intent(dashboardActivity, FetchDataActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                        intent.putExtra("fromMain", true);
                    }

                    intent.putExtra("media_type", media_type);
                    startActivity(intent);
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        } else {
            Intent intent = new Intent(dashboardActivity, CategoryListActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("media_type", media_type);
            startActivity(intent);
        }

    }

    /**
     * When the recording plugin package is installed, builds explicit send intents for its
     * activities that accept any MIME type and offers them through a chooser. Otherwise it opens
     * the plugin settings screen.
     */
    private void openRecordings() {
        if (AppUtils.isPackageInstalled(dashboardActivity, AppConstants2.RECORDING_PLUGIN_PACKAGE)) {
            List<Intent> targetShareIntents = new ArrayList<>();

            PackageManager packageManager = dashboardActivity.getPackageManager();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("*/*");
            List<ResolveInfo> resInfos = packageManager.queryIntentActivities(shareIntent, 0);

            for (int i = 0; i < resInfos.size(); i++) {
                ResolveInfo resInfo = resInfos.get(i);
                String packageName = resInfo.activityInfo.packageName;
                Log.e("Package Name", packageName);
                // Matches by substring, so any package whose name contains the plugin package name
                // qualifies.
                if (packageName.contains(AppConstants2.RECORDING_PLUGIN_PACKAGE)) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName, resInfo.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);

                    intent.setType("*/*");

                    // The plugin receives this app's theme colours and remote config as Gson JSON
                    // strings inside one Bundle, stored under the "showrecordinglist" extra. The
                    // storage choice, this app's package name and the recording path go in as
                    // separate extras.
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
                    String remoteConfigModel = gson.toJson(remoteConfig);
                    String colorModelStr = gson.toJson(colorModel);
                    Bundle bundle = new Bundle();
                    bundle.putString("colorModelforrecording", colorModelStr);
                    bundle.putString("remoteConfigModelforrecording", remoteConfigModel);
                    bundle.putString("reqtype", "showrecordinglist");
                    bundle.putString("currently_selected_background_image", AppConstants2.selectedBackgroundImage);
                    intent.putExtra("showrecordinglist", bundle);

                    intent.putExtra("ispathotgselected", DashBoardActivity.isPathOtgSelected());

                    intent.putExtra("pkgname", dashboardActivity.getPackageName());
                    intent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());

                    // setPackage together with setComponent pins the intent to the matched
                    // activity.
                    intent.setPackage(packageName);
                    targetShareIntents.add(intent);
                }
                // With no collected intent, only a console message is printed. Otherwise the first
                // intent is removed to become the chooser's main target, and the rest are passed
                // as EXTRA_INITIAL_INTENTS so none appears twice.
                if (targetShareIntents.isEmpty()) { //do whatever you need to if there is no target app;
                    System.out.println("Do not Have Intent");
                } else {
                    Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), "Choose app to share");
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[]{}));
                    dashboardActivity.startActivity(chooserIntent);
                }
            }

        } else {
            // Plugin not installed: opens the plugin settings page, and the reqfor extra names
            // which plugin is wanted.
            Intent intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
            intent.putExtra("req_tag", AppConstants.PLUGIN_SETTINGS);
            intent.putExtra("reqfor", "Recording Plugin");
            intent.putExtra("connectionInfoModel", connectionInfo);
            dashboardActivity.startActivity(intent);
        }
    }
    /**
     * Restarts the shared player on a new URL. A null URL or a null player is ignored. Exceptions
     * thrown during setup, such as from setDataSource, are only printed.
     */
    private void playUrl(String url) {
        AppUtils.log("groupList123_url", String.valueOf(url));
        if (url != null && mediaPlayer != null) {
            try {
                // reset puts the player back in its idle state, the only state in which
                // setDataSource is allowed. This lets a new channel replace one that is playing or
                // still preparing.
                mediaPlayer.reset();
                Uri uri = Uri.parse(url);
                mediaPlayer.setDataSource(dashboardActivity, uri);
                // Preparation is asynchronous. The listeners registered next receive its outcome
                // on the thread that created the player, which here is the main thread.
                mediaPlayer.prepareAsync();
                progressBar.setVisibility(View.VISIBLE);
                mediaPlayer.setOnPreparedListener(player -> {
                    // If the fragment paused during preparation, the player is left prepared but
                    // not started; onResume reloads the channel anyway.
                    if (!paused) {
                        progressBar.setVisibility(View.GONE);
                        mediaPlayer.start();
                        playbackStarted = true;

                    }
                });

                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        AppUtils.log("groupList123_error", String.valueOf(what));
                        // Each error increases retryCount and reloads, so the next attempt takes
                        // the next channel of the first live category. Returning true marks the
                        // error as handled, so the completion listener is not called.
                        retryCount++;
                        loadChannel(retryCount);
                        return true;
                    }
                });
                mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        AppUtils.log("groupList123_onInfo", String.valueOf(what));
                        // Info code 701 shows the spinner and 702 hides it; other codes leave it
                        // alone. Returning false reports the info as not consumed.
                        if (what == 701) {
                            progressBar.setVisibility(View.VISIBLE);
                        } else if (what == 702) {
                            progressBar.setVisibility(View.GONE);
                        }
                        return false;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // paused is set before the player pauses, so a preparation that finishes afterwards does
        // not start playback.
        paused = true;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears paused and reloads the preview with the current retryCount, so after errors it
        // keeps the same channel index rather than going back to the last played channel. Any
        // exception from starting the load is ignored. On first display this runs after
        // onCreateView has already started a load; whichever task finishes later resets the player
        // and wins.
        paused = false;
        try {
            loadChannel(retryCount);
        } catch (Exception e) {

        }
    }

    /**
     * Cases that finish their own work return. The rest only build an Intent and break to the
     * single startActivity at the end. The default case returns so the unassigned intent is never
     * used, which Java's definite-assignment rule also requires.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.fl_player:
                // nothing to open full screen until a channel has been loaded
                if (currentChannel == null || currentChannel.getLiveTVModel() == null) return;
                // Hands the previewed channel and its category name to the live screen in
                // full-screen mode.
                intent = new Intent(dashboardActivity, LiveTVActivity.class);
                intent.putExtra("media_type", "live_fullscreen");
                intent.putExtra("connectionInfoModel", DashBoardActivity.connectionInfoModel);
                intent.putExtra("currentPlayingChannel", currentChannel);
                intent.putExtra("currentlySelectedGroupName", currentChannel.getLiveTVModel().getCategory_name());
                dashboardActivity.startActivity(intent);
                return;
            case R.id.ll_livetv:
                openCategory("live");
                return;
            case R.id.ll_movies:
                openCategory("movie");
                return;
            case R.id.ll_series:
                openCategory("series");
                return;
            case R.id.ll_vpn:
                // Unsubscribed users see the rewarded-ad dialog instead of the VPN screen, but
                // only while an ad object exists, the in-app subscription status is on and the ad
                // reports ready. If any of these checks fails, the VPN settings open directly.
                if (!remoteConfig.isIs_subscribed() && dashboardActivity.rewardedAd != null && dashboardActivity.remoteConfigModel.getSub_in_app_status() && DeviceUtils.isRewardedAdReady(dashboardActivity.rewardedAd)) {
                    DeviceUtils.showRewardedAdDialog(dashboardActivity, dashboardActivity.getString(R.string.str_rewarded_unlock_vpn_header), dashboardActivity.getString(R.string.str_rewarded_unlock_vpn_text), dashboardActivity.rewardedAd);
                    return;
                }
                intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_tag", AppConstants.REQ_TAG_VPN);
                break;
            case R.id.ll_settings:
                intent = new Intent(dashboardActivity, SettingListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                break;
            case R.id.ll_multi_screen:
                intent = new Intent(dashboardActivity, MultiScreenActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                break;
            case R.id.ll_search:
            // The search tile and the search icon share one target.
            case R.id.iv_search:

                intent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_search");
                break;
            case R.id.iv_setting:

                // When the TV settings package is installed, its main activity is opened by
                // explicit component as a new task. Otherwise the generic system settings action
                // is used.
                if (AppUtils.isPackageInstalled(dashboardActivity, "com.android.tv.settings")){
                    intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(new ComponentName("com.android.tv.settings","com.android.tv.settings.MainSettings"));

                }else {
                    intent = new Intent(Settings.ACTION_SETTINGS);
                }

                break;
            case R.id.ll_app_list:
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
            case R.id.ll_upgrade_to_premium:
                intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_tag", AppConstants.REQ_TAG_PREMIUM);
                break;
            case R.id.ll_epg:
                intent = new Intent(dashboardActivity, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "epg");
                break;
            case R.id.ll_favourite:
                intent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_favourite");
                break;
            case R.id.ll_recent:
                intent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_history");
                break;
            // Switch-account logs out without asking; the logout icon below asks for confirmation
            // first.
            case R.id.iv_switch_account:
                logout();
                return;
            case R.id.iv_logout:
                // Cancel only closes the dialog. Confirm closes it and then runs the same logout.
                DialogUtils.showConfirmDialog(dashboardActivity, dashboardActivity.getResources().getString(R.string.str_logout_warning),
                        new DialogListeners.ConfirmDialogListener() {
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
            case R.id.iv_wifi:
                intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                break;
            case R.id.iv_refresh:
            case R.id.ll_refresh_data:
                intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_tag", AppConstants.REQ_TAG_REFRESH_DATA);
                break;
            case R.id.ll_catch_up:
                intent = new Intent(dashboardActivity, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "catch_up");
                break;
            // Starts its own activity and returns, skipping the shared startActivity at the end.
            case R.id.iv_radio:
                intent = new Intent(dashboardActivity, LiveTVActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "radio_streams");

              startActivity(intent);
              Log.e(TAG, "onClick: iv_radio" );

                return;
            case R.id.ll_recording:
                openRecordings();
                return;

            case R.id.ll_account:
                intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_tag", AppConstants.REQ_TAG_ACCOUNT);
                break;
            default:
                return;
        }
        startActivity(intent);
    }



    /**
     * Clears the stored login state in the background, then opens the matching login screen and
     * finishes the host activity, so the dashboard is removed from the back stack.
     */
    @SuppressLint("StaticFieldLeak")
    private void logout() {
        new AsyncTask<Void, Void, Void>() {

            @Override
            public Void doInBackground(Void... voids) {
                // Only custom login also clears the logged-in flag, the online user and all stored
                // data. Every path clears the current connection.
                if (AppUtils.isCustomLogin(remoteConfig)) {
                    MyApplication.getInstance().getPrefManager().setLoggedIn(false);
                    MyApplication.getInstance().getPrefManager().clearOnlineUser();
                    AppDatabase.
                            getInstance(dashboardActivity).
                            clearAllData();
                }
                AppDatabase.getInstance(dashboardActivity).clearCurrentConnection();
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                Intent intent;
                // Checks the same remoteConfig again to choose between the custom login screen and
                // the playlist login screen.
                if (AppUtils.isCustomLogin(remoteConfig)) {
                    intent = new Intent(dashboardActivity, CustomLoginActivity.class);
                } else {
                    intent = new Intent(dashboardActivity, PlaylistLoginActivity.class);
                }
                startActivity(intent);
                dashboardActivity.finish();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

}
