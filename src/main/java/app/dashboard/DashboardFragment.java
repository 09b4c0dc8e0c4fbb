/*
 * Runs the dashboard screen of a TV-style IPTV app: it sets up the menu tiles and header icons,
 * fills the header from stored preferences and remote configuration, and plays a live-stream
 * preview in a TextureView. onCreateView binds the views first, then fills the header and starts
 * AsyncTask database reads whose results come back on the main thread to update views or start the
 * player. Every registered tile and icon sends its click to one onClick switch, which either
 * builds an Intent that is launched at its end or returns early after a dialog, a background check
 * or a logout. The preview recovers from player errors by stepping errorCount through the first
 * live category.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dorvobex.iptv.player.views.SevenDashboardTextView;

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

public class DashboardFragment extends Fragment implements View.OnClickListener {

    /**
     * Used as the log tag in loadRadioChannels.
     */
    public static final String TAG = "DashboardFourFragment";
    /**
     * Bundle keys that newInstance writes and onCreate reads back, so both must stay in step.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    /**
     * Copied from DashBoardActivity's static field in onCreate; its uid keys every database query
     * in this fragment, and most launched screens get it as the "connectionInfoModel" extra.
     */
    public ConnectionInfoModel connectionInfo;
    public DashBoardActivity dashBoardActivity;

    public String param1Value;
    public String param2Value;

    public SevenDashboardTextView liveTvView, moviesView, seriesView, epgView;
    public SevenDashboardTextView recentView, favouriteView, settingsView;
    public SevenDashboardTextView catchUpView, recordingView, multiScreenView;

    public SevenDashboardTextView searchView;

    public ImageView appListIcon, lockAppListIcon, switchAccountIcon, logoutIcon;
    public ImageView searchIcon, settingsIcon, wifiIcon, refreshIcon;

    public LinearLayout accountLayout, playlistLayout;

    public RelativeLayout tickerLayout;
    public TextView accountNameText, expireDateText, tickerTitleText;
    public MarqueeView tickerMarquee;
    public ImageView appLogo;

    /**
     * Set in updateHeaderState and read later by updateTicker, onClick, logout and
     * shareRecordings; when it is null the config-driven header block is skipped.
     */
    public RemoteConfigModel remoteConfig;
    public ModelNotifications notifications;

    public FrameLayout playerFrame;
    public TextureView textureView;
    public ProgressBar progressBar;
    public MediaPlayer mediaPlayer;
    /**
     * Written on a background thread in loadChannelAt and read on the main thread when the player
     * frame is clicked; it stays null when no preview channel could be chosen.
     */
    public LiveChannelWithEpgModel currentChannel;
    /**
     * False from the start of each load until onPrepared actually starts playback.
     */
    public boolean isPrepared = false;
    /**
     * Set by onPause and onResume; onPrepared checks it so a prepare that finishes after the
     * fragment paused does not start playback.
     */
    public boolean isPaused = false;
    /**
     * Counts player errors and also serves as the index into the first live category when picking
     * the preview channel; in this code it only ever goes up.
     */
    public int errorCount = 0;

    public ImageView radioIcon;
    /**
     * Both are filled by loadRadioChannels; liveChannels is replaced by the database result, so it
     * can become null.
     */
    public boolean hasRadioChannels = false;
    public List<LiveChannelModel> liveChannels = new ArrayList<>();

    public DashboardFragment() {
    }

    /**
     * The two strings travel in the arguments Bundle, which the framework keeps when the fragment
     * is recreated; onCreate copies them into param1Value and param2Value.
     */
    public static DashboardFragment newInstance(String param1, String param2) {
        DashboardFragment fragment = new DashboardFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a DashBoardActivity, or this cast throws; the reference supplies the
        // Context for database, resource and Intent calls.
        dashBoardActivity = (DashBoardActivity) getActivity();
        // Reads the static connection once at creation, so a connection changed later by the
        // activity is not picked up here.
        connectionInfo = DashBoardActivity.connectionInfoModel;

        if (getArguments() != null) {
            param1Value = getArguments().getString(ARG_PARAM1);
            param2Value = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard_seven, container, false);

        // bindViews must run first, because updateHeaderState and loadRadioChannels both write to
        // views it looks up.
        bindViews(view);
        updateHeaderState();
        loadRadioChannels();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the native player; the surface listener still checks mediaPlayer for null, but the
        // field itself keeps the released instance.
        if (mediaPlayer != null) mediaPlayer.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is paused but not reset; onResume then loads a new stream instead of
        // continuing this one.
        isPaused = true;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs after the first onCreateView, so this is where the preview first
        // starts.
        isPaused = false;
        try {
            // errorCount 0 plays the last-played channel if one is stored; after errors it picks
            // the channel at that index in the first live category.
            loadChannelAt(errorCount);
        } catch (Exception e) {
        }
    }

    private void updateHeaderState() {

        // Shows the "app_logo" image, with R.drawable.logo_wide as the fallback.
        DeviceUtils.loadImage(dashBoardActivity, "app_logo", appLogo, R.drawable.logo_wide);
        remoteConfig = MyApplication.getInstance().getPrefManager().getRemoteConfig();

        String loginType = MyApplication.getInstance().getPrefManager().getAppType();
        // The app-type string only picks a first choice between the switch-account and logout
        // icons; when remoteConfig is present, the block further down overrides that choice.
        if (loginType != null &&
                loginType.equalsIgnoreCase("Purple IPTV")) {
            switchAccountIcon.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);
        } else {
            switchAccountIcon.setVisibility(View.GONE);
            logoutIcon.setVisibility(View.VISIBLE);
        }

        if (DashBoardActivity.connectionInfoModel != null) {
            // Uses the activity's static connection directly, falling back to a generic "unknown"
            // string when it is null.
            accountNameText.setText(DashBoardActivity.connectionInfoModel.getFriendly_name());
        } else {
            accountNameText.setText(dashBoardActivity.getString(com.fof.android.vlcplayer.R.string.unknown));
        }

        if (remoteConfig != null) {
            if (remoteConfig.isShowWIFI()) {
                wifiIcon.setVisibility(View.VISIBLE);
            } else {
                wifiIcon.setVisibility(View.GONE);
            }
            if (remoteConfig.isShowSettings()) {

                settingsIcon.setVisibility(View.VISIBLE);

            } else {
                settingsIcon.setVisibility(View.GONE);
            }

            remoteConfig.isShowAppList();

            // Controls only the lock-app-list icon; the plain app-list icon keeps its layout
            // visibility.
            if (remoteConfig.isPrivate_menu()) {
                lockAppListIcon.setVisibility(View.VISIBLE);
            } else {
                lockAppListIcon.setVisibility(View.GONE);
            }

            // Custom login shows logout; any other login shows switch-account. This replaces the
            // app-type choice made above.
            if (AppUtils.isCustomLogin(remoteConfig)) {
                switchAccountIcon.setVisibility(View.GONE);
                logoutIcon.setVisibility(View.VISIBLE);
            } else {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }
        }

        // Both helpers depend on remoteConfig having been read above; loadExpiryDate fills its
        // text later from a background read.
        loadExpiryDate();
        updateTicker();
    }

    private void bindViews(View view) {
        liveTvView = view.findViewById(R.id.ll_livetv);
        moviesView = view.findViewById(R.id.ll_movies);
        seriesView = view.findViewById(R.id.ll_series);
        epgView = view.findViewById(R.id.ll_epg);
        recentView = view.findViewById(R.id.ll_recent);
        favouriteView = view.findViewById(R.id.ll_favourite);
        settingsView = view.findViewById(R.id.ll_settings);

        catchUpView = view.findViewById(R.id.ll_catch_up);
        recordingView = view.findViewById(R.id.ll_recording);
        multiScreenView = view.findViewById(R.id.ll_multi_screen);
        searchView = view.findViewById(R.id.ll_search);
        accountLayout = view.findViewById(R.id.ll_account);
        playlistLayout = view.findViewById(R.id.llplaylist);

        tickerLayout = view.findViewById(R.id.rl_tickerinfo);
        lockAppListIcon = view.findViewById(R.id.iv_lock_app_list);
        appListIcon = view.findViewById(R.id.iv_app_list);
        switchAccountIcon = view.findViewById(R.id.iv_switch_account);
        logoutIcon = view.findViewById(R.id.iv_logout);
        searchIcon = view.findViewById(R.id.iv_search);

        settingsIcon = view.findViewById(R.id.iv_setting);
        refreshIcon = view.findViewById(R.id.iv_refresh);
        wifiIcon = view.findViewById(R.id.iv_wifi);
        accountNameText = view.findViewById(R.id.tv_account_name);
        tickerTitleText = view.findViewById(R.id.txt_tickertitle);
        tickerMarquee = view.findViewById(R.id.txttickertext);
        expireDateText = view.findViewById(R.id.tv_expire_date);
        appLogo = view.findViewById(R.id.app_logo);

        // The preview player views; clicks on playerFrame open full-screen live TV in onClick.
        playerFrame = view.findViewById(R.id.fl_player);
        textureView = view.findViewById(R.id.texture_view);
        progressBar = view.findViewById(R.id.progressBar_player);
        // A single MediaPlayer is created per view binding and reused for every preview channel
        // through reset in prepareAndPlay.
        mediaPlayer = new MediaPlayer();
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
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
                // Returning false tells the TextureView not to release the SurfaceTexture itself.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        radioIcon = view.findViewById(R.id.iv_radio);
        // Focused icons grow to 1.7 times their size, which gives D-pad users a visible focus cue;
        // the other header icons below use the same scale.
        radioIcon.setOnFocusChangeListener(new FocusScaleListener(radioIcon, 1.7f));

        // Each tile gets its label, centred gravity, icon and a shared icon size read from
        // dimension resources and cast to whole pixels.
        liveTvView.setup(dashBoardActivity.getString(R.string.str_dashboard_live_tv), Gravity.CENTER, R.drawable.new_ic_tv, (int) dashBoardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        moviesView.setup(dashBoardActivity.getString(R.string.str_dashboard_movie), Gravity.CENTER, R.drawable.new_ic_movies, (int) dashBoardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        seriesView.setup(dashBoardActivity.getString(R.string.str_dashboard_series), Gravity.CENTER, R.drawable.new_ic_series, (int) dashBoardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        epgView.setup(dashBoardActivity.getString(R.string.str_dashboard_epg), Gravity.CENTER, R.drawable.new_ic_epg, (int) dashBoardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recentView.setup(dashBoardActivity.getString(R.string.str_dashboard_recents), Gravity.CENTER, R.drawable.new_ic_history, (int) dashBoardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        favouriteView.setup(dashBoardActivity.getString(R.string.str_dashboard_favourites), Gravity.CENTER, R.drawable.new_ic_favourites, (int) dashBoardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        settingsView.setup(dashBoardActivity.getString(R.string.str_dashboard_settings), Gravity.CENTER, R.drawable.new_ic_settings, (int) dashBoardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        catchUpView.setup(dashBoardActivity.getString(R.string.str_dashboard_catch_up), Gravity.CENTER, R.drawable.new_ic_catch_up, (int) dashBoardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recordingView.setup(dashBoardActivity.getString(R.string.str_dashboard_recording), Gravity.CENTER, R.drawable.new_ic_recording, (int) dashBoardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        multiScreenView.setup(dashBoardActivity.getString(R.string.str_dashboard_multi_screen), Gravity.CENTER, R.drawable.new_ic_multi_screen, (int) dashBoardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        searchView.setup(dashBoardActivity.getString(R.string.str_search), Gravity.CENTER, R.drawable.ic_search_svg, (int) dashBoardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7f));
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon, 1.7f));
        settingsIcon.setOnFocusChangeListener(new FocusScaleListener(settingsIcon, 1.7f));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7f));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7f));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7f));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon, 1.7f));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon, 1.7f));

        // Every registered view sends its click to the onClick switch, which tells them apart by
        // view id.
        accountLayout.setOnClickListener(this);
        playlistLayout.setOnClickListener(this);
        searchView.setOnClickListener(this);
        liveTvView.setOnClickListener(this);
        moviesView.setOnClickListener(this);
        seriesView.setOnClickListener(this);
        epgView.setOnClickListener(this);
        favouriteView.setOnClickListener(this);
        catchUpView.setOnClickListener(this);
        recordingView.setOnClickListener(this);
        multiScreenView.setOnClickListener(this);
        settingsView.setOnClickListener(this);
        switchAccountIcon.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        recentView.setOnClickListener(this);
        settingsIcon.setOnClickListener(this);
        wifiIcon.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
        logoutIcon.setOnClickListener(this);
        appListIcon.setOnClickListener(this);
        lockAppListIcon.setOnClickListener(this);
        playerFrame.setOnClickListener(this);
        radioIcon.setOnClickListener(this);
        // Puts initial D-pad focus on the live TV tile.
        liveTvView.requestFocus();
    }

    private void updateTicker() {
        Gson gson = new Gson();
        // The notification JSON comes from preferences; a parse that yields null hides the ticker.
        notifications = gson.fromJson(MyApplication.getInstance().getPrefManager().getNotificationJson(), ModelNotifications.class);

        // The ticker shows only when all three hold: a notification was parsed, remote config
        // exists, and its dashboard ticker flag is on.
        if (notifications != null && remoteConfig != null && remoteConfig.getDashbord_ticker()) {
            tickerLayout.setVisibility(View.VISIBLE);
            tickerTitleText.setText(notifications.getTitle());
            tickerMarquee.setText(notifications.getMsg());
            tickerMarquee.startScroll();
        } else {
            tickerLayout.setVisibility(View.GONE);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void loadChannelAt(int errCount) {
        new AsyncTask<Void, Void, Void>() {
            String streamUrl;

            @Override
            protected Void doInBackground(Void... voids) {

                // Both the category list and the last-played channel are read on the worker
                // thread, and both are keyed by the connection uid.
                List<LiveChannelModel> groupList123_liveChannelList = AppDatabase.getInstance(dashBoardActivity).getLiveCategories(connectionInfo.getUid(), true, "live");
                LiveChannelWithEpgModel currentChannel123 = AppDatabase.getInstance(dashBoardActivity).getLastPlayedChannel(connectionInfo.getUid());
                // With no error yet, the stored last-played channel wins. Once errCount is above
                // 0, that channel is skipped and the fallback list is used instead.
                if (currentChannel123 == null || errCount > 0) {
                    currentChannel = null;
                    if (groupList123_liveChannelList != null && !groupList123_liveChannelList.isEmpty()) {
                        // Only the first category returned is searched for a fallback channel.
                        List<LiveChannelWithEpgModel> groupList123_liveChannelList2 = AppDatabase.getInstance(dashBoardActivity).getChannelsWithEpgByCategory(connectionInfo.getUid(), groupList123_liveChannelList.get(0).getCategory_name());
                        AppUtils.log("groupList123_liveChannelList", String.valueOf(groupList123_liveChannelList2));
                        // Worked case: errCount 2 with three channels picks the third; with only
                        // two channels currentChannel stays null, streamUrl stays null, and the
                        // retry chain stops.
                        if (groupList123_liveChannelList2 != null && groupList123_liveChannelList2.size() > errCount)
                            currentChannel = groupList123_liveChannelList2.get(errCount);
                    }
                } else {
                    currentChannel = currentChannel123;
                }

                if (currentChannel != null) {
                    LiveChannelModel live = currentChannel.getLiveTVModel();
                    if (live != null) {
                        // A stream id containing "http" is taken as a full URL; otherwise a "live"
                        // URL with a "ts" extension is built from the connection.
                        streamUrl = live.getStream_id().contains("http") ? live.getStream_id() : DeviceUtils.buildStreamUrl(dashBoardActivity, connectionInfo, "live", live.getStream_id(), "ts");

                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                // Runs on the main thread, so the player is always set up there, even when
                // streamUrl is null.
                prepareAndPlay(streamUrl);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The spinner shows at the start of each attempt; if no URL is found it stays
                // visible, because prepareAndPlay does nothing for null.
                progressBar.setVisibility(View.VISIBLE);
                isPrepared = false;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void prepareAndPlay(String streamUrl) {
        AppUtils.log("groupList123_url", String.valueOf(streamUrl));
        if (streamUrl != null) {
            try {
                // reset returns the player to its idle state, which setDataSource needs when the
                // player has already held an earlier stream.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(dashBoardActivity, Uri.parse(streamUrl));
                // Preparation is asynchronous; playback starts only in onPrepared, and failures
                // arrive in onError.
                mediaPlayer.prepareAsync();
                progressBar.setVisibility(View.VISIBLE);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Do not start playback if the fragment was paused while preparing
                        if (!isPaused) {
                            progressBar.setVisibility(View.GONE);
                            mediaPlayer.start();
                            isPrepared = true;
                        }
                    }
                });

                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        AppUtils.log("groupList123_error", String.valueOf(what));
                        // Each error moves to the next index and starts a fresh load. With
                        // errorCount 1, the second channel of the first category is tried.
                        errorCount++;
                        loadChannelAt(errorCount);
                        // Returning true marks the error as handled, so the completion listener is
                        // not called as well.
                        return true;
                    }
                });

                mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        AppUtils.log("groupList123_onInfo", String.valueOf(what));
                        // Buffering start and end only toggle the spinner; returning false leaves
                        // the info event unhandled.
                        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                            progressBar.setVisibility(View.VISIBLE);
                        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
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

    /**
     * Reads the stored account info on a worker thread and writes the expiry text on the main
     * thread; when no account info is stored, the text is left as it is.
     */
    private void loadExpiryDate() {
        new AsyncTask<Void, Void, Void>() {
            XstreamUserInfoModel userInfo;
            String formattedExpiryDate;

            @Override
            protected Void doInBackground(Void... voids) {

                userInfo = AppDatabase.getInstance(dashBoardActivity).getUserInfo(connectionInfo.getUid());

                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                super.onPostExecute(unused);

                if (userInfo != null) {

                    if (userInfo != null && userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase("")) {
                        // The stored expiry is in epoch seconds, so it is multiplied by 1000 for
                        // milliseconds before formatting: "86400" becomes 86400000.
                        formattedExpiryDate = AppUtils.formatDate(Long.parseLong(userInfo.getExpiry_date()) * 1000, "dd MMM yyyy");

                    } else {
                        // A missing or empty expiry shows the "unlimited" string.
                        formattedExpiryDate = dashBoardActivity.getString(R.string.str_unlimited);
                    }

                    AppUtils.log("expire123_", String.valueOf(formattedExpiryDate));

                    // A formatted result that comes back empty also falls back to "unlimited".
                    if (!TextUtils.isEmpty(formattedExpiryDate)) {
                        expireDateText.setText(formattedExpiryDate);
                    } else {
                        expireDateText.setText(dashBoardActivity.getString(R.string.str_unlimited));
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.ll_search:
            case R.id.iv_search:
                // The search tile and the search icon open the same universal search screen.
                intent = new Intent(dashBoardActivity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_search");
                break;
            case R.id.ll_livetv:
                // Live, movies and series go through openCategory, which may need a background
                // check first, so they return here.
                openCategory("live");
                return;
            case R.id.ll_movies:
                openCategory("movie");
                return;
            case R.id.ll_series:
                openCategory("series");
                return;
            case R.id.ll_epg:
                intent = new Intent(dashBoardActivity, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "epg");
                break;
            // Recents and favourites reuse the search screen; only the media_type extra tells them
            // apart.
            case R.id.ll_recent:

                intent = new Intent(dashBoardActivity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_history");
                break;
            case R.id.ll_favourite:
                intent = new Intent(dashBoardActivity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_favourite");

                break;
            case R.id.ll_settings:
                intent = new Intent(dashBoardActivity, SettingListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                break;
            case R.id.ll_catch_up:
                intent = new Intent(dashBoardActivity, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "catch_up");
                break;
            case R.id.ll_recording:

                // Opens the recording plugin when it is installed, or its settings screen
                // otherwise.
                shareRecordings();

                return;
            case R.id.ll_multi_screen:
                intent = new Intent(dashBoardActivity, MultiScreenActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                break;
            case R.id.iv_radio:
                intent = new Intent(dashBoardActivity, LiveTVActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "radio_streams");
                break;
            case R.id.iv_logout:
                // Logout asks for confirmation first; the dialog is dismissed before the logout
                // starts.
                DialogUtils.showConfirmDialog(dashBoardActivity, dashBoardActivity.getResources().getString(R.string.str_logout_warning), new DialogListeners.ConfirmDialogListener() {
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

            case R.id.ll_account:
                intent = new Intent(dashBoardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_tag", AppConstants.REQ_TAG_ACCOUNT);
                break;
            case R.id.iv_app_list:
            case R.id.ll_app_list:
                intent = new Intent(dashBoardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_tag", AppConstants.REQ_TAG_APP_LIST);
                break;

            case R.id.iv_lock_app_list:
                intent = new Intent(dashBoardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_tag", AppConstants.REQ_TAG_LOCK_APP_LIST);
                break;

            case R.id.ll_upgrade_to_premium:
                intent = new Intent(dashBoardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_tag", AppConstants.REQ_TAG_PREMIUM);
                break;

            case R.id.ll_vpn:
                // Unsubscribed users may be offered a rewarded ad to unlock the VPN
                if (!remoteConfig.isIs_subscribed()) {
                    if (dashBoardActivity.rewardedAd != null && dashBoardActivity.remoteConfigModel.getSub_in_app_status() && DeviceUtils.isRewardedAdReady(dashBoardActivity.rewardedAd)) {
                        DeviceUtils.showRewardedAdDialog(dashBoardActivity,
                                dashBoardActivity.getString(R.string.str_rewarded_unlock_vpn_header),
                                dashBoardActivity.getString(R.string.str_rewarded_unlock_vpn_text), dashBoardActivity.rewardedAd);
                        return;
                    }
                }
                // Reached when the user is subscribed, or when no rewarded ad can be shown; the
                // VPN settings screen then opens.
                intent = new Intent(dashBoardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_tag", AppConstants.REQ_TAG_VPN);
                break;

            case R.id.iv_switch_account:
                // Switching account logs out at once, with no confirmation.
                logout();
                return;
            case R.id.iv_setting:

                // When the TV settings package is installed, its main settings activity is opened
                // by explicit component in a new task; otherwise the generic system settings
                // action is used.
                if (!AppUtils.isPackageInstalled(dashBoardActivity, "com.android.tv.settings")) {
                    intent = new Intent(Settings.ACTION_SETTINGS);
                } else {
                    intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ComponentName cn = new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings");
                    intent.setComponent(cn);
                }

                break;
            case R.id.iv_wifi:
                intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                break;
            case R.id.fl_player:
                // The full-screen player needs a chosen channel with live data, because its
                // category name is passed along.
                if (currentChannel == null || currentChannel.getLiveTVModel() == null) {
                    return;
                }
                Intent intent3 = new Intent(dashBoardActivity, LiveTVActivity.class);
                intent3.putExtra("media_type", "live_fullscreen");
                intent3.putExtra("connectionInfoModel", connectionInfo);
                intent3.putExtra("currentPlayingChannel", currentChannel);
                intent3.putExtra("currentlySelectedGroupName", currentChannel.getLiveTVModel().getCategory_name());
                dashBoardActivity.startActivity(intent3);
                return;

            case R.id.llplaylist:
                    // The question shown depends on whether custom login is on. Only a confirm
                    // triggers logout; cancel does nothing.
                    DialogUtils.showQuestionDialog(dashBoardActivity, AppUtils.isCustomLogin(remoteConfig) ? "Are you sure want to Logout?" : "Are you sure want to switch profile?", new DialogListeners.SimpleListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            logout();
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    });

                return;
            default:
                return;
        }
        // Every case that breaks has set intent, and any unknown id returns through default, so
        // this never receives null.
        startActivity(intent);
    }

    @SuppressLint("StaticFieldLeak")
    private void logout() {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                // Custom login also clears the login flag, the online user and all database data;
                // every logout clears the current connection.
                if (AppUtils.isCustomLogin(remoteConfig)) {
                    MyApplication.getInstance().getPrefManager().setLoggedIn(false);
                    MyApplication.getInstance().getPrefManager().clearOnlineUser();
                    AppDatabase.getInstance(dashBoardActivity).clearAllData();
                }
                AppDatabase.getInstance(dashBoardActivity).clearCurrentConnection();
                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                super.onPostExecute(unused);

                Intent intent;
                // remoteConfig is read again here, so the login screen chosen matches the clearing
                // done above.
                if (AppUtils.isCustomLogin(remoteConfig)) {
                    intent = new Intent(dashBoardActivity, CustomLoginActivity.class);
                } else {
                    intent = new Intent(dashBoardActivity, PlaylistLoginActivity.class);
                }
                startActivity(intent);
                dashBoardActivity.finish();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Hands the recording list to the external plugin app through an explicit send intent built
     * from this app's config and theme colors. When the plugin is missing, its settings screen
     * opens instead.
     */
    private void shareRecordings() {

        if (AppUtils.isPackageInstalled(dashBoardActivity, AppConstants2.RECORDING_PLUGIN_PACKAGE)) {
            List targetShareIntents = new ArrayList<Intent>();
            PackageManager pm = dashBoardActivity.getPackageManager();
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("*/*");
            // Finds every activity that accepts a send of any MIME type, then keeps only those
            // whose package name contains the plugin's package.
            List resInfo = pm.queryIntentActivities(shareIntent, 0);

            for (int i = 0; i < resInfo.size(); i++) {
                ResolveInfo ri = (ResolveInfo) resInfo.get(i);
                String packageName = ri.activityInfo.packageName;
                Log.e("Package Name", packageName);
                if (packageName.contains(AppConstants2.RECORDING_PLUGIN_PACKAGE)) {
                    Intent targetShareIntent = new Intent();
                    targetShareIntent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                    targetShareIntent.setAction(Intent.ACTION_SEND);
                    targetShareIntent.setType("*/*");
                    // Remote config and a set of theme colors are sent as JSON strings in one
                    // Bundle, along with the current background image.
                    Gson gson = new Gson();
                    String model = gson.toJson(remoteConfig);
                    Bundle mBundle = new Bundle();
                    ColorModel msg = new ColorModel();
                    msg.setUnselected_btn_color(dashBoardActivity.getResources().getColor(R.color.unselected_btn_color));
                    msg.setUnselected_categoryList(dashBoardActivity.getResources().getColor(R.color.unselected_categoryList));
                    msg.setSelected_color(dashBoardActivity.getResources().getColor(com.fof.android.vlcplayer.R.color.selected_color));
                    msg.setFocused_selected_color(dashBoardActivity.getResources().getColor(R.color.focused_selected_color));
                    msg.setSelected_categoryList(dashBoardActivity.getResources().getColor(R.color.selected_categoryList));
                    msg.setSecondary_text_color(dashBoardActivity.getResources().getColor(R.color.secondary_text_color));
                    msg.setColor_dialog_bg(dashBoardActivity.getResources().getColor(R.color.color_dialog_bg));
                    msg.setTab_selected(dashBoardActivity.getResources().getColor(R.color.tab_selected));
                    msg.setFocused_color(dashBoardActivity.getResources().getColor(R.color.focused_color));

                    String colorModelObject = gson.toJson(msg);
                    mBundle.putString("colorModelforrecording", colorModelObject);
                    mBundle.putString("remoteConfigModelforrecording", model);
                    mBundle.putString("reqtype", "showrecordinglist");
                    mBundle.putString("currently_selected_background_image", AppConstants2.selectedBackgroundImage);
                    targetShareIntent.putExtra("showrecordinglist", mBundle);
                    targetShareIntent.putExtra("pkgname", dashBoardActivity.getPackageName());
                    // The OTG flag and the stored recording path tell the plugin where recordings
                    // are kept.
                    targetShareIntent.putExtra("ispathotgselected", DashBoardActivity.isPathOtgSelected());
                    targetShareIntent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
                    targetShareIntent.setPackage(packageName);
                    targetShareIntents.add(targetShareIntent);
                }
                if (targetShareIntents.isEmpty()) {
                    System.out.println("Do not Have Intent");
                } else {
                    Intent chooserIntent = Intent.createChooser((Intent) targetShareIntents.remove(0), "Choose app to share");
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, (Parcelable[]) targetShareIntents.toArray(new Parcelable[0]));
                    dashBoardActivity.startActivity(chooserIntent);
                }
            }
        } else {
            // Without the plugin, this opens the plugin settings page for the current connection.
            Intent intent3 = new Intent(dashBoardActivity, SettingsFragmentActivity.class);
            intent3.putExtra("req_tag", AppConstants.PLUGIN_SETTINGS);
            intent3.putExtra("connectionInfoModel", connectionInfo);
            dashBoardActivity.startActivity(intent3);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void openCategory(String mediaType) {

        // A null connectionInfo skips the check and falls into the direct branch.
        if (connectionInfo != null && connectionInfo.getType().equals("portal")) {

            new AsyncTask<Void, Void, Void>() {

                boolean hasContent = false;

                @Override
                protected Void doInBackground(Void... voids) {

                    if (connectionInfo.getType().equals("portal")) {

                        if (mediaType.equals("live")) {
                            // Each media type checks only its own table count; any other type
                            // leaves hasContent false.
                            long row1 = AppDatabase.getInstance(dashBoardActivity).getLiveCount(connectionInfo.getUid());
                            if (row1 > 0) {
                                hasContent = true;
                            }

                        } else if (mediaType.equals("movie")) {
                            long row2 = AppDatabase.getInstance(dashBoardActivity).getMovieCount(connectionInfo.getUid());
                            if (row2 > 0) {
                                hasContent = true;
                            }

                        } else if (mediaType.equals("series")) {
                            long row3 = AppDatabase.getInstance(dashBoardActivity).getSeriesCount(connectionInfo.getUid());
                            if (row3 > 0) {
                                hasContent = true;
                            }
                        }

                    }


                    return null;
                }

                @Override
                protected void onPostExecute(Void unused) {
                    super.onPostExecute(unused);

                    Intent intent;
                    // If rows exist, the category list opens; if not, the data fetch screen opens
                    // with fromMain set, and it gets the same media_type.
                    if (hasContent) {
                        intent = new Intent(dashBoardActivity, CategoryListActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                    } else {
                        intent = new Intent(dashBoardActivity, FetchDataActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                        intent.putExtra("fromMain", true);
                    }

                    intent.putExtra("media_type", mediaType);
                    startActivity(intent);
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            // Non-portal connections open the category list without checking what is stored.
            Intent intent = new Intent(dashBoardActivity, CategoryListActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("media_type", mediaType);
            startActivity(intent);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void loadRadioChannels() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                liveChannels = AppDatabase.getInstance(dashBoardActivity).getRadioChannels();
                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                super.onPostExecute(unused);

                // For a null or empty result the icon keeps its layout visibility, and the flag is
                // set to false.
                if (liveChannels != null) {
                    if (!liveChannels.isEmpty()) {
                        hasRadioChannels = true;
                        radioIcon.setVisibility(View.VISIBLE);
                    } else {
                        hasRadioChannels = false;

                        Log.e(TAG, "onPostExecute: getradiochannel is   empty:");
                    }
                } else {
                    hasRadioChannels = false;

                    Log.e(TAG, "onPostExecute: getradiochannel is null");
                }

            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

}
