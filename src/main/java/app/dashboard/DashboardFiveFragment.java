/*
 * Runs a TV-style home screen: cards and icons that open other screens for the active connection,
 * plus a small preview player that streams a live channel behind the menu. onCreateView binds
 * every view and click handler, then applies remote-config visibility, which also starts the
 * expiry-date and ticker loads, and finally checks the database for radio channels. Each onResume
 * looks up a channel off the UI thread and hands its URL to playStream. A playback error raises
 * errorCount and calls loadLiveChannel again, so the next channel of the first live category is
 * tried. The host must be DashBoardActivity, whose static connectionInfoModel is read both once at
 * creation and directly in several places.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * A single onClick serves every card and icon registered in bindViews, dispatching on the clicked
 * view's id.
 */
public class DashboardFiveFragment extends Fragment implements View.OnClickListener {
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public static final String TAG = "DashboardFiveFragment";
    /**
     * Filled in onCreate by casting getActivity(), so hosting this fragment in any other activity
     * throws ClassCastException there.
     */
    public DashBoardActivity activity;
    /**
     * Captured from DashBoardActivity's static field once in onCreate; applyConfig, remote support
     * and the fullscreen player read the static field directly instead of this copy.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * views
     */
    public MastermindDashboardTextView liveTvButton, moviesButton, seriesButton, epgButton, vpnButton, recentButton,
            favouriteButton, settingsButton, button247, remoteSupportButton;
    public ImageView radioIcon;
    public ImageView lockAppListIcon, appListIcon, switchAccountIcon, logoutIcon, searchIcon, settingsIcon, refreshIcon;
    public TextView accountNameText, expireDateText;
    public ImageView appLogo;
    public RemoteConfigModel remoteConfig;
    public ImageView wifiIcon;
    public RelativeLayout tickerLayout;
    public TextView tickerTitle;
    public MarqueeView tickerText;
    public ModelNotifications notifications;
    public FrameLayout playerFrame;
    public TextureView textureView;
    public ProgressBar playerProgress;
    /**
     * Created in bindViews, so there is one per created view; it is released only in onDestroy.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Cleared whenever a new channel lookup starts and set only after onPrepared actually starts
     * playback.
     */
    public boolean isPrepared = false;
    /**
     * Set in onPause and cleared in onResume; onPrepared checks it so a prepare that finishes
     * while the screen is hidden does not start sound.
     */
    public boolean isPaused = false;
    /**
     * Doubles as the index of the fallback channel inside the first live category: 0 means the
     * last played channel, and each playback error adds one.
     */
    public int errorCount = 0;
    /**
     * Set only by loadRadioChannels, true when the database returned at least one radio channel.
     */
    public boolean radioAvailable = false;


    public MastermindDashboardTextView catchUpButton;

    /**
     * Written on a background thread in loadLiveChannel and read on the UI thread when the player
     * frame is clicked; null until a channel has been resolved.
     */
    public LiveChannelWithEpgModel currentChannel;
    public MastermindDashboardTextView appListButton;
    public MastermindDashboardTextView accountButton;
    public MastermindDashboardTextView recordingButton;
    public MastermindDashboardTextView multiScreenButton;
    public MastermindDashboardTextView searchButton;
    public String param1Value;
    public String param2Value;
    /**
     * Replaced wholesale by loadRadioChannels with whatever the database returns, which may be
     * null.
     */
    public List<LiveChannelModel> radioChannels = new ArrayList<>();

    /**
     * Parameters go into the arguments Bundle rather than fields, because the framework keeps
     * arguments when it recreates the fragment and onCreate reads them back from there.
     */
    public static DashboardFiveFragment newInstance(String param1, String param2) {
        DashboardFiveFragment fragment = new DashboardFiveFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resolved here, before onCreateView, because bindViews and applyConfig use it for
        // strings, resources and image loading.
        activity = (DashBoardActivity) getActivity();
        connectionInfo = DashBoardActivity.connectionInfoModel;

        if (getArguments() != null) {
            param1Value = getArguments().getString(ARG_PARAM1);
            param2Value = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                    Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_dashboard_five, container, false);
        // bindViews must come first: applyConfig and the background tasks write to the view fields
        // it fills, and would hit null otherwise.
        bindViews(v);
        applyConfig();
        // Radio availability is checked once per view creation, not on each resume.
        loadRadioChannels();
        return v;
    }

    /**
     * Sets the logo, account name and which header icons show, then starts the expiry-date load
     * and the ticker. The provider-name branch picks between switch-account and logout first, but
     * when remoteConfig exists the custom-login check below overrides that choice. For example, a
     * provider named "Example Player" with custom login enabled still ends with logout visible and
     * switch-account gone.
     */
    private void applyConfig() {

        // Logo
        DeviceUtils.loadImage(activity, "app_logo",
                appLogo, R.drawable.logo_wide);
        // remoteConfig must be read before updateTicker runs at the end, since the ticker depends
        // on its dashboard flag.
        remoteConfig = MyApplication.getInstance().getPrefManager().getRemoteConfig();
        String providerName = MyApplication.getInstance().getPrefManager().getAppType();
        if (providerName != null && providerName.equalsIgnoreCase("Example Player")) {
            switchAccountIcon.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);
        } else {
            switchAccountIcon.setVisibility(View.GONE);
            logoutIcon.setVisibility(View.VISIBLE);
        }
        // When no connection is active, the account name falls back to a generic "unknown" string
        // from the player library's resources.
        if (DashBoardActivity.connectionInfoModel != null) {
            accountNameText.setText(
                    DashBoardActivity.connectionInfoModel.getFriendly_name()
            );
        } else {
            accountNameText.setText(activity.getString(com.fof.android.vlcplayer.R.string.unknown));
        }
        if (remoteConfig != null) {
            if (remoteConfig.isShowWIFI()) {
                wifiIcon.setVisibility(View.VISIBLE);
            } else {
                wifiIcon.setVisibility(View.GONE);
            }

            if (remoteConfig.isShowSettings())
                settingsIcon.setVisibility(View.VISIBLE);
            else
                settingsIcon.setVisibility(View.GONE);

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

            // Runs after the provider-name branch on purpose, so with remoteConfig present the
            // login type alone decides which of the two icons is shown.
            if (AppUtils.isCustomLogin(remoteConfig)) {
                switchAccountIcon.setVisibility(View.GONE);
                logoutIcon.setVisibility(View.VISIBLE);
            } else {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }
        }
        // Started whether or not remoteConfig loaded; loadExpiryDate reads connectionInfo in the
        // background, so it relies on a connection having been set.
        loadExpiryDate();
        updateTicker();
    }

    /**
     * Looks up every view, creates the MediaPlayer and wires its TextureView, fills each card's
     * content, and registers focus listeners and this fragment as click handler. It ends by giving
     * the Live TV card initial focus.
     */
    private void bindViews(@NonNull View v) {
        liveTvButton = v.findViewById(R.id.ll_livetv);
        moviesButton = v.findViewById(R.id.ll_movies);
        seriesButton = v.findViewById(R.id.ll_series);
        epgButton = v.findViewById(R.id.ll_epg);
        vpnButton = v.findViewById(R.id.ll_vpn);
        recentButton = v.findViewById(R.id.ll_recent);
        favouriteButton = v.findViewById(R.id.ll_favourite);
        settingsButton = v.findViewById(R.id.ll_settings);
        catchUpButton = v.findViewById(R.id.ll_catch_up);
        recordingButton = v.findViewById(R.id.ll_recording);
        multiScreenButton = v.findViewById(R.id.ll_multi_screen);
        searchButton = v.findViewById(R.id.ll_search);
        appListButton = v.findViewById(R.id.ll_app_list);
        accountButton = v.findViewById(R.id.ll_account);
        button247 = v.findViewById(R.id.ll_247);
        remoteSupportButton = v.findViewById(R.id.ll_remotesupport);
        radioIcon = v.findViewById(R.id.iv_radio);
        radioIcon.setOnFocusChangeListener(new FocusScaleListener(radioIcon, 1.7f));

        lockAppListIcon = v.findViewById(R.id.iv_lock_app_list);
        appListIcon = v.findViewById(R.id.iv_app_list);
        switchAccountIcon = v.findViewById(R.id.iv_switch_account);
        logoutIcon = v.findViewById(R.id.iv_logout);
        searchIcon = v.findViewById(R.id.iv_search);
        settingsIcon = v.findViewById(R.id.iv_setting);
        refreshIcon = v.findViewById(R.id.iv_refresh);
        wifiIcon = v.findViewById(R.id.iv_wifi);

        accountNameText = v.findViewById(R.id.tv_account_name);
        expireDateText = v.findViewById(R.id.tv_expire_date);
        appLogo = v.findViewById(R.id.app_logo);

        tickerLayout = v.findViewById(R.id.rl_tickerinfo);
        tickerTitle = v.findViewById(R.id.txt_tickertitle);
        tickerText = v.findViewById(R.id.txttickertext);

        playerFrame = v.findViewById(R.id.fl_player);
        textureView = v.findViewById(R.id.texture_view);
        playerProgress = v.findViewById(R.id.progressBar_player);
        // Created before the texture listener is set, so onSurfaceTextureAvailable always has a
        // player to attach the new Surface to.
        mediaPlayer = new MediaPlayer();
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                // Video can only be drawn once the texture exists; a stream prepared earlier plays
                // without a picture until this attaches the surface.
                if (mediaPlayer != null) {
                    Surface textureSurface = new Surface(surface);
                    mediaPlayer.setSurface(textureSurface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                // Returning false tells TextureView not to release the SurfaceTexture itself,
                // leaving its release to the app.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {

            }
        });
        // set title, text size, icon and icon size of each card

        liveTvButton.setContent(activity.getString(R.string.str_dashboard_live_tv), 17, R.drawable.new_ic_tv, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        // Arguments are title, text size, icon, and icon size in pixels taken from a dimension
        // resource; recents, favourites and search pass 0 as the size.
        moviesButton.setContent(activity.getString(R.string.str_dashboard_movie), 17, R.drawable.new_ic_movies, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        seriesButton.setContent(activity.getString(R.string.str_dashboard_series), 17, R.drawable.new_ic_series, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        vpnButton.setContent(activity.getString(R.string.str_dashboard_vpn), 17, R.drawable.ic_settings_vpn_svg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        appListButton.setContent(activity.getString(R.string.str_dashboard_app_list), 17, R.drawable.ic_settings_app, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        epgButton.setContent(activity.getString(R.string.str_dashboard_epg), 17, R.drawable.new_ic_epg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recentButton.setContent(activity.getString(R.string.str_dashboard_recents), 17, R.drawable.new_ic_history, 0);
        favouriteButton.setContent(activity.getString(R.string.str_dashboard_favourites),  15, R.drawable.new_ic_favourites,0);
        settingsButton.setContent(activity.getString(R.string.str_dashboard_settings), 17, R.drawable.new_ic_settings, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        catchUpButton.setContent(activity.getString(R.string.str_dashboard_catch_up), 17, R.drawable.new_ic_catch_up, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recordingButton.setContent(activity.getString(R.string.str_dashboard_recording), 15, R.drawable.new_ic_recording, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        multiScreenButton.setContent(activity.getString(R.string.str_dashboard_multi_screen),  17, R.drawable.new_ic_multi_screen, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        searchButton.setContent(activity.getString(R.string.str_search), 17, R.drawable.ic_search_svg, 0);
        accountButton.setContent(activity.getString(R.string.settings_acc), 17, R.drawable.ic_dashboard_acc_info,  (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        button247.setContent(activity.getString(R.string.str_dashboard_247),  17, R.drawable.ic_247_video_white_24dp, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        remoteSupportButton.setContent(activity.getString(R.string.str_dashboard_remotesupport), 17, R.drawable.ic_share_screen_white_svg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));

        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7f));
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon, 1.7f));
        settingsIcon.setOnFocusChangeListener(new FocusScaleListener(settingsIcon, 1.7f));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7f));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7f));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7f));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon, 1.7f));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon, 1.7f));
        // All these views share this fragment as listener; onClick tells them apart by id, so a
        // new card needs both a registration here and a case there.
        appListButton.setOnClickListener(this);
        accountButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        liveTvButton.setOnClickListener(this);
        moviesButton.setOnClickListener(this);
        seriesButton.setOnClickListener(this);

        epgButton.setOnClickListener(this);
        vpnButton.setOnClickListener(this);
        favouriteButton.setOnClickListener(this);
        catchUpButton.setOnClickListener(this);
        recordingButton.setOnClickListener(this);
        multiScreenButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        switchAccountIcon.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        recentButton.setOnClickListener(this);
        settingsIcon.setOnClickListener(this);
        wifiIcon.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
        logoutIcon.setOnClickListener(this);
        appListIcon.setOnClickListener(this);
        lockAppListIcon.setOnClickListener(this);
        // The preview frame is clickable too; onClick opens fullscreen live TV only once a channel
        // has been resolved.
        playerFrame.setOnClickListener(this);
        button247.setOnClickListener(this);
        remoteSupportButton.setOnClickListener(this);
        radioIcon.setOnClickListener(this);
        // set initial focus
        liveTvButton.requestFocus();
    }

    /**
     * Parses the stored notification JSON with Gson, which yields null when nothing is stored. The
     * ticker shows only when a notification exists, remoteConfig loaded and its dashboard-ticker
     * flag is on; otherwise the whole layout is hidden.
     */
    private void updateTicker() {
        notifications = new Gson().fromJson(
                MyApplication.getInstance().getPrefManager().getNotificationJson(),
                ModelNotifications.class
        );

        if (notifications != null && remoteConfig != null && remoteConfig.getDashbord_ticker()) {
            tickerLayout.setVisibility(View.VISIBLE);
            tickerTitle.setText(notifications.getTitle());
            tickerText.setText(notifications.getMsg());
            // Scrolling starts only after the message text is set, so the marquee runs over the
            // current text.
            tickerText.startScroll();
        } else {
            tickerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing frees the native player; it is not reused afterwards.
        if (mediaPlayer != null)
            mediaPlayer.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag is set before pausing, so a prepare that completes during the pause sees it and
        // does not start playback.
        isPaused = true;
        if (mediaPlayer != null)
            mediaPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume looks up a channel and restarts preview playback, passing errorCount so that
        // after earlier errors the same fallback position is used again. Any exception while
        // starting the lookup is swallowed.
        isPaused = false;
        try {
            loadLiveChannel(errorCount);
        } catch (Exception e) {

        }
    }

    /**
     * Picks a channel off the UI thread and then plays it. With i == 0 and a last-played channel,
     * that channel is used. With no last-played channel, or with i > 0, the i-th channel of the
     * first live category is used. Example: i = 2 with five channels gives the third one, and i =
     * 5 gives null. A null channel leaves streamUrl null, so playStream does nothing.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadLiveChannel(int i) {
        new AsyncTask<Void, Void, Void>() {
            // Held per task, so concurrent lookups cannot overwrite each other's URL; it stays
            // null unless a channel with a model was found.
            public String streamUrl;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                playerProgress.setVisibility(View.VISIBLE);
                // Runs on the UI thread before the lookup, showing the spinner and marking
                // playback as not yet started.
                isPrepared = false;
            }

            @Override
            public Void doInBackground(Void... params) {
                // Without an active connection there is nothing to query, so the task ends with a
                // null URL.
                if (connectionInfo == null) {
                    return null;
                }
                // Only the first entry's category name is used below; the list itself is just a
                // source for that name and an emptiness check.
                List<LiveChannelModel> liveChannels = AppDatabase.getInstance(activity)
                        .getLiveCategories(connectionInfo
                                .getUid(), true, "live");

                LiveChannelWithEpgModel lastChannel = AppDatabase.getInstance(activity)
                        .getLastPlayedChannel(connectionInfo
                                .getUid());

                // The first live category is consulted after an error (i > 0) or when no channel
                // was played before, and only if at least one category exists.
                if ((lastChannel == null || i > 0) && liveChannels != null && !liveChannels.isEmpty()) {
                    List<LiveChannelWithEpgModel> liveChannelList =
                            AppDatabase.getInstance(activity)
                                    .getChannelsWithEpgByCategory(connectionInfo
                                                    .getUid(),
                                            liveChannels.get(0).getCategory_name());
                    AppUtils.log("groupList123_liveChannelList",
                            String.valueOf(liveChannelList));
                    // after playback errors, move on to the channel at that position
                    if (liveChannelList != null && liveChannelList.size() > i) {
                        currentChannel = liveChannelList.get(i);
                    } else {
                        currentChannel = null;
                    }
                } else {
                    // Reached when a last-played channel exists with i == 0, or when no categories
                    // exist; in the second case i > 0 gives null, and so does a missing last
                    // channel.
                    currentChannel = i == 0 ? lastChannel : null;
                }

                if (currentChannel != null) {
                    LiveChannelModel currentPlayingChannel = currentChannel
                            .getLiveTVModel();
                    if (currentPlayingChannel != null) {
                        // A stream id containing "http" is taken as a complete URL; any other id,
                        // such as 12345, is turned into a live URL with the ts extension from the
                        // connection's details.
                        if (currentPlayingChannel.getStream_id().contains("http")) {
                            streamUrl = currentPlayingChannel.getStream_id();
                        } else {
                            streamUrl = DeviceUtils.buildStreamUrl(activity, connectionInfo,
                                    "live",
                                    currentPlayingChannel.getStream_id(), "ts");
                        }
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Runs on the UI thread, where the MediaPlayer and its progress bar must be
                // handled.
                playStream(streamUrl);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Reads the account info for the active connection off the UI thread and shows its expiry
     * date. The stored expiry is in seconds and is multiplied by 1000 into milliseconds before
     * formatting, so 86400 becomes 86400000. A null or empty expiry shows the unlimited text. When
     * no user info exists, the field keeps its layout text.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadExpiryDate() {
        new AsyncTask<Void, Void, Void>() {
            public XstreamUserInfoModel userInfo;

            @Override
            public Void doInBackground(Void... voids) {
                // Dereferences connectionInfo without a check, so this load must only start once a
                // connection is set.
                userInfo = AppDatabase.getInstance(activity)
                        .getUserInfo(connectionInfo
                                .getUid());
                return null;
            }

            public String expiryText;

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (userInfo != null) {
                    // The stored value must be a whole number of seconds, because it goes straight
                    // into Long.parseLong when it is not null or empty.
                    expiryText = userInfo != null && userInfo
                                                             .getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase("") ? AppUtils.formatDate(Long.parseLong(userInfo.getExpiry_date()) * 1000L, "dd MMM yyyy") : activity.getString(R.string.str_unlimited);
                    AppUtils.log("expire123_", String.valueOf(expiryText));
                    // A formatter returning an empty string still ends with the unlimited text
                    // rather than a blank field.
                    if (!TextUtils.isEmpty(expiryText)) {
                        expireDateText.setText(expiryText);
                    } else {
                        expireDateText.setText(activity.getString(R.string.str_unlimited));
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Loads all radio channels off the UI thread. The radio icon is made visible only when at
     * least one is found; for a null or empty result its layout visibility is left as it is and
     * only a log line is written.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadRadioChannels() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                radioChannels = AppDatabase.getInstance(activity).getRadioChannels();
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (radioChannels != null) {
                    if (!radioChannels.isEmpty()) {
                        radioAvailable = true;
                        radioIcon.setVisibility(View.VISIBLE);
                    } else {
                        radioAvailable = false;
                        Log.e(TAG, "onPostExecute: getradiochannel is   empty:");
                    }
                } else {
                    radioAvailable = false;
                    Log.e(TAG, "onPostExecute: getradiochannel is null");
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * For portal connections, counts stored items of the requested type off the UI thread. If any
     * exist, it opens the category list; if none exist, it opens the data-fetch screen with
     * fromMain set. Example: a portal with zero movies and mediaType "movie" goes to the fetch
     * screen. Other connection types, or no connection, open the category list directly. Media
     * types other than live, movie and series never count as having content.
     */
    @SuppressLint("StaticFieldLeak")
    private void openCategories(String mediaType) {
        if (connectionInfo != null && connectionInfo.getType().equals("portal")) {
            new AsyncTask<Void, Void, Void>() {
                public boolean hasContent = false;

                @Override
                public Void doInBackground(Void... voids) {
                    if (connectionInfo.getType().equals("portal")) {
                        if (mediaType.equals("live")) {
                            if (AppDatabase.getInstance(activity)
                                            .getLiveCount(connectionInfo
                                                    .getUid()) > 0) {
                                hasContent = true;
                            }
                        } else if (mediaType.equals("movie")) {
                            if (AppDatabase.getInstance(activity)
                                            .getMovieCount(connectionInfo
                                                    .getUid()) > 0) {
                                hasContent = true;
                            }
                        } else if (mediaType.equals("series")) {
                            if (AppDatabase.getInstance(activity)
                                            .getSeriesCount(connectionInfo
                                                    .getUid()) > 0) {
                                hasContent = true;
                            }
                        }
                    }
                    return null;
                }

                @Override
                public void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    Intent intent;
                    // hasContent stays false unless the count for this exact media type is above
                    // zero.
                    if (hasContent) {
                        intent = new Intent(activity, CategoryListActivity.class);
                        intent.putExtra("connectionInfoModel",
                                connectionInfo);
                    } else {
                        intent = new Intent(activity,
                                FetchDataActivity.class);
                        intent.putExtra("connectionInfoModel",
                                connectionInfo);
                        intent.putExtra("fromMain", true);
                    }
                    // media_type is added on both paths, so the fetch screen and the category list
                    // receive the same type.
                    intent.putExtra("media_type", mediaType);
                    startActivity(intent);
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            Intent intent = new Intent(activity, CategoryListActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("media_type", mediaType);
            startActivity(intent);
        }
    }

    /**
     * Cases that start their own flow return early; the rest only build an intent in i and fall
     * through to the single startActivity at the end.
     */
    @Override
    public void onClick(View view) {
        Intent i = null;
        switch (view.getId()) {
            case R.id.ll_livetv:
                // Live TV and 24/7 open the same "live" categories; the only difference made here
                // is this static flag, set before the screen opens.
                AppConstants.is247 = false;
                openCategories("live");
                return;
            case R.id.ll_movies:
                openCategories("movie");
                return;
            case R.id.ll_series:
                openCategories("series");
                return;
            case R.id.ll_multi_screen:
                i = new Intent(activity,
                        MultiScreenActivity.class);
                i.putExtra("connectionInfoModel", connectionInfo);
                break;
            case R.id.ll_247:
                AppConstants.is247 = true;
                openCategories("live");
                return;
            case R.id.ll_epg:
                i = new Intent(activity, CategoryListActivity.class);
                i.putExtra("connectionInfoModel", connectionInfo);
                i.putExtra("media_type", "epg");
                break;
            case R.id.ll_remotesupport:
                i = new Intent(activity,
                        SettingsFragmentActivity.class);
                i.putExtra("req_tag",
                        AppConstants.SHARE_SCREEN);
                i.putExtra("connectionInfoModel",
                        DashBoardActivity.connectionInfoModel);
                break;
            case R.id.ll_vpn:
                // Uses two config sources: the fragment's remoteConfig for the subscription flag
                // and the activity's remoteConfigModel for the in-app status. When unsubscribed,
                // with in-app status on and a rewarded ad that is ready, the unlock dialog is
                // shown instead of VPN settings. If the ad is not ready, the code falls through to
                // the settings screen.
                if (!remoteConfig.isIs_subscribed() &&
                        activity.rewardedAd != null && activity
                        .remoteConfigModel.getSub_in_app_status()) {
                    if (DeviceUtils.isRewardedAdReady(activity.rewardedAd)) {
                        DeviceUtils.showRewardedAdDialog(activity,
                                activity.getString(R.string.str_rewarded_unlock_vpn_header),
                                activity.getString(R.string.str_rewarded_unlock_vpn_text),
                                activity.rewardedAd);
                        return;
                    }
                }
                i = new Intent(activity,
                        SettingsFragmentActivity.class);
                i.putExtra("connectionInfoModel",
                        connectionInfo);
                i.putExtra("req_tag",
                        AppConstants.REQ_TAG_VPN);
                break;
            case R.id.ll_recent:
                i = new Intent(activity,
                        UniversalSearchHistoryLiveActivity.class);
                i.putExtra("connectionInfoModel",
                        connectionInfo);
                i.putExtra("media_type",
                        "universal_history");
                break;
            case R.id.ll_favourite:
                i = new Intent(activity,
                        UniversalSearchHistoryLiveActivity.class);
                i.putExtra("connectionInfoModel",
                        connectionInfo);
                i.putExtra("media_type",
                        "universal_favourite");

                break;
            case R.id.ll_settings:
                i = new Intent(activity,
                        SettingListActivity.class);
                i.putExtra("connectionInfoModel",
                        connectionInfo);
                break;

            case R.id.ll_catch_up:
                i = new Intent(activity, CategoryListActivity.class);
                i.putExtra("connectionInfoModel", connectionInfo);
                i.putExtra("media_type", "catch_up");
                break;
            case R.id.ll_recording:
                shareRecordings();
                return;
            // Switch account logs out at once; the logout icon below asks for confirmation first.
            case R.id.iv_switch_account:
                logout();
                return;
            case R.id.ll_account:
                i = new Intent(activity, SettingsFragmentActivity.class);
                i.putExtra("connectionInfoModel", connectionInfo);
                i.putExtra("req_tag", AppConstants.REQ_TAG_ACCOUNT);
                break;
            case R.id.iv_logout:
                DialogUtils.showConfirmDialog(activity,
                        activity.getResources().getString(R.string.str_logout_warning), new DialogListeners.ConfirmDialogListener() {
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
            case R.id.iv_app_list:
            // The header icon and the card share one case, so both open the same app-list
            // settings.
            case R.id.ll_app_list:
                i = new Intent(activity,
                        SettingsFragmentActivity.class);
                i.putExtra("connectionInfoModel",
                        connectionInfo);
                i.putExtra("req_tag",
                        AppConstants.REQ_TAG_APP_LIST);
                break;
            case R.id.iv_lock_app_list:
                i = new Intent(activity,
                        SettingsFragmentActivity.class);
                i.putExtra("connectionInfoModel",
                        connectionInfo);
                i.putExtra("req_tag",
                        AppConstants.REQ_TAG_LOCK_APP_LIST);
                break;
            case R.id.ll_upgrade_to_premium:
                i = new Intent(activity,
                        SettingsFragmentActivity.class);
                i.putExtra("connectionInfoModel",
                        connectionInfo);
                i.putExtra("req_tag",
                        AppConstants.REQ_TAG_PREMIUM);
                break;
            case R.id.iv_wifi:
                // Opens the system Wi-Fi settings, not an app screen, so no connection extra is
                // needed.
                i = new Intent(Settings.ACTION_WIFI_SETTINGS);
                break;

            case R.id.iv_radio:

                i = new Intent(activity,
                        LiveTVActivity.class);
                i.putExtra("connectionInfoModel", connectionInfo);
                i.putExtra("media_type", "radio_streams");
                // Started here and returned, skipping the shared startActivity below; it does not
                // check radioAvailable, because the icon is only made visible when radio channels
                // exist.
                startActivity(i);
                Log.e(TAG, "onClick: iv_radio" );
                return;

            case R.id.iv_setting:
                // On devices with the TV settings package, its main settings activity is opened by
                // explicit component in a new task; otherwise the generic system settings action
                // is used.
                if (AppUtils.isPackageInstalled(activity, "com.android.tv.settings")) {
                    i = new Intent();
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.setComponent(new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings"));
                } else {
                    i = new Intent(Settings.ACTION_SETTINGS);
                }
                break;
            case R.id.iv_search:
            case R.id.ll_search:
                i = new Intent(activity,
                        UniversalSearchHistoryLiveActivity.class);
                i.putExtra("connectionInfoModel",
                        connectionInfo);
                i.putExtra("media_type",
                        "universal_search");
                break;
            // Opens fullscreen live TV with the previewed channel and its category name, so the
            // player starts where the preview was.
            case R.id.fl_player:
                // nothing to open before a channel has been loaded
                if (currentChannel == null || currentChannel.getLiveTVModel() == null) {
                    return;
                }
                i = new Intent(activity,
                        LiveTVActivity.class);
                i.putExtra("media_type",
                        "live_fullscreen");
                i.putExtra("connectionInfoModel",
                        DashBoardActivity.connectionInfoModel);
                i.putExtra("currentPlayingChannel",
                        currentChannel);
                i.putExtra("currentlySelectedGroupName",
                        currentChannel.getLiveTVModel()
                                .getCategory_name());
                activity.startActivity(i);
                return;

        }
        // i is still null for any id without a case here, and then nothing opens.
        if (i != null) {
            startActivity(i);
        }
    }

    /**
     * When the recording plugin is installed, finds every ACTION_SEND handler for any type whose
     * package name contains the plugin package. It builds an explicit intent for each, carrying
     * resolved color ints, remote config as JSON, the background image, the app package and the
     * recording path. When the plugin is missing, it opens the plugin settings screen instead.
     */
    private void shareRecordings() {
        if (AppUtils.isPackageInstalled(activity,
                AppConstants2.RECORDING_PLUGIN_PACKAGE)) {
            List<Intent> targetShareIntents = new ArrayList<Intent>();

            PackageManager pm = activity.getPackageManager();

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("*/*");

            // Querying with flags 0 returns every activity that accepts a generic send, so
            // filtering by package name below picks out the plugin's own handlers.
            List<ResolveInfo> resInfos = pm.queryIntentActivities(shareIntent, 0);

            for (int i = 0; i < resInfos.size(); i++) {
                ResolveInfo resolveInfo = resInfos.get(i);
                String packageName = resolveInfo.activityInfo.packageName;

                Log.e("Package Name", packageName);

                if (packageName.contains(AppConstants2.RECORDING_PLUGIN_PACKAGE)) {
                    Intent intent = new Intent();
                    // Targeting the exact component and package makes each intent reach only that
                    // plugin activity, not any share target.
                    ComponentName name = new ComponentName(packageName, resolveInfo.activityInfo.name);
                    intent.setComponent(name);

                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("*/*");

                    // Color resources are resolved to ints here and sent as JSON inside the
                    // bundle, since another package cannot resolve this app's resource ids.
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
                    String colorModelString = gson.toJson(colorModel);
                    String remoteConfigModelforrecording = gson.toJson(remoteConfig);
                    Bundle b = new Bundle();
                    b.putString("remoteConfigModelforrecording", remoteConfigModelforrecording);
                    b.putString("reqtype", "showrecordinglist");
                    b.putString("colorModelforrecording", colorModelString);
                    b.putString("currently_selected_background_image", AppConstants2.selectedBackgroundImage);
                    intent.putExtra("showrecordinglist", b);
                    intent.putExtra("pkgname", activity.getPackageName());
                    intent.putExtra("ispathotgselected", DashBoardActivity.isPathOtgSelected());
                    intent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());

                    intent.setPackage(packageName);
                    targetShareIntents.add(intent);
                }

                if (targetShareIntents.isEmpty()) {
                    System.out.println("Do not Have Intent");
                } else {
                    // The first intent is removed and becomes the chooser's main target, so it is
                    // not listed a second time among the initial intents.
                    Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), "Choose app to share");
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[]{}));
                    activity.startActivity(chooserIntent);
                }
            }
        } else {
            Intent i = new Intent(activity, SettingsFragmentActivity.class);
            i.putExtra("req_tag", AppConstants.PLUGIN_SETTINGS);
            i.putExtra("connectionInfoModel", connectionInfo);
            i.putExtra("reqfor", "Recording Plugin");
            activity.startActivity(i);
        }
    }

    /**
     * Resets the player and prepares the URL asynchronously; reset is needed because setDataSource
     * is only accepted in the idle state. The listeners are set in the same UI-thread pass as
     * prepareAsync, so the callbacks delivered later on the main looper already find them. A null
     * URL leaves the player untouched.
     */
    private void playStream(String url) {
        AppUtils.log("groupList123_url", String.valueOf(url));
        if (url != null) {
            try {
                mediaPlayer.reset();
                Uri myUri = Uri.parse(url);
                mediaPlayer.setDataSource(activity, myUri);
                mediaPlayer.prepareAsync();
                playerProgress.setVisibility(View.VISIBLE);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // If the fragment paused while preparing, playback is not started and the
                        // spinner stays up; the next onResume starts a fresh lookup.
                        if (!isPaused) {
                            playerProgress.setVisibility(View.GONE);
                            mediaPlayer.start();
                            isPrepared = true;
                        }
                    }
                });
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        AppUtils.log("groupList123_error", String.valueOf(what));
                        // Each error moves one channel further down the first live category.
                        // Returning true marks the error as handled, so the player does not go on
                        // to call a completion listener.
                        errorCount++;
                        loadLiveChannel(errorCount);
                        return true;
                    }
                });
                mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        AppUtils.log("groupList123_onInfo", String.valueOf(what));
                        switch (what) {
                            // The spinner tracks buffering stalls during playback, not just the
                            // initial prepare.
                            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                                playerProgress.setVisibility(View.VISIBLE);
                                break;
                            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                                playerProgress.setVisibility(View.GONE);
                                break;
                        }
                        return false;
                    }
                });
            } catch (Exception e) {
                // Failures from parsing or setting the data source are only printed, leaving the
                // player without a source until the next lookup.
                e.printStackTrace();
            }
        }
    }

    /**
     * Off the UI thread, clears the current connection; for custom-login setups it first also
     * clears the logged-in flag, the online user and all stored data. Then, on the UI thread, it
     * opens the matching login screen and finishes the dashboard activity. Navigation waits in
     * onPostExecute so the login screen never sees data that is still being cleared.
     */
    @SuppressLint("StaticFieldLeak")
    private void logout() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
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
                if (AppUtils.isCustomLogin(remoteConfig)) {
                    intent = new Intent(activity, CustomLoginActivity.class);
                } else {
                    intent = new Intent(activity, PlaylistLoginActivity.class);
                }
                startActivity(intent);
                activity.finish();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

}
