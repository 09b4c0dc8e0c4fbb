/*
 * Runs a dashboard screen: it binds the tiles and header icons, sends every click through one
 * onClick switch, fills the header from stored config, and checks the database for radio channels.
 * A TextureView shows a MediaPlayer preview. onResume calls loadChannel, which picks a channel on
 * a background thread and passes its stream URL to playStream. Each playback error raises
 * errorCount and reloads with that count as the index, so the preview moves one channel further
 * along the first live category. Most taps open other activities with the connection info as an
 * extra, and connectionInfo is read from DashBoardActivity's static when the view is created.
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

import java.util.ArrayList;
import java.util.List;

import app.defaults.AppConstants;
import app.defaults.AppConstants2;
import app.defaults.AppUtils;
import app.prefs.DeviceUtils;
import app.prefs.DialogListeners;
import app.prefs.DialogUtils;
import app.prefs.FocusScaleListener;
import app.data.dao.AppDatabase;

/**
 * The fragment is its own click listener: bindViews registers it on every tile and icon, and
 * onClick tells them apart by view id.
 */
public class DashboardEightFragment extends Fragment
        implements View.OnClickListener {

    /**
     * Bundle key that newInstance writes and onCreate reads back into param1; ARG_PARAM2 does the
     * same for param2.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public static final String LOG_TAG = "DashboardEightFrag";
    public SevenDashboardTextView vpnButton;
    public RemoteConfigModel remoteConfig;
    public SevenDashboardTextView recentButton, liveTvButton;
    public SevenDashboardTextView moviesButton;
    public SevenDashboardTextView seriesButton;
    public SevenDashboardTextView epgButton, searchButton;
    public SevenDashboardTextView favouriteButton;
    public SevenDashboardTextView settingsButton;
    public TextView accountNameText;
    public TextView tickerTitleText;
    public MarqueeView tickerText;
    public ImageView logoutIcon, switchAccountIcon, searchIcon;
    public ImageView settingsIcon;
    public ImageView refreshIcon;
    public ImageView wifiIcon;
    public ImageView radioIcon;
    public ImageView lockAppListIcon, appListIcon;
    public TextView expireDateText;
    public ImageView appLogo;
    public FrameLayout playerContainer;
    public TextureView textureView;
    public ProgressBar playerProgressBar;
    /**
     * Set to false in loadChannel's onPreExecute and to true only once onPrepared has actually
     * started playback.
     */
    public boolean isPrepared = false;
    public SevenDashboardTextView refreshButton;
    public SevenDashboardTextView appListButton;
    public SevenDashboardTextView catchUpButton;
    public SevenDashboardTextView recordingButton;
    public SevenDashboardTextView multiScreenButton;
    public LinearLayout accountLayout, playlistLayout;
    public RelativeLayout tickerLayout;
    /**
     * Set in onPause before the player is paused, so an onPrepared callback that arrives late does
     * not start playback while the fragment is in the background.
     */
    public boolean isPaused = false;
    /**
     * Counts playback errors and is also the start index passed to loadChannel, so any value above
     * zero makes the preview skip the last played channel.
     */
    public int errorCount = 0;
    /**
     * True only after loadRadioChannels has found a non-empty radio list; it is false when the
     * list is null or empty.
     */
    public boolean getradiochannel = false;
    /**
     * Replaced as a whole on a background thread by loadRadioChannels, then read on the main
     * thread in its onPostExecute.
     */
    public List<LiveChannelModel> getLiveChannelList = new ArrayList<>();
    public ModelNotifications modelNotifications;
    public DashBoardActivity dashboardActivity;
    public String param1;
    public String param2;
    /**
     * Copied from DashBoardActivity.connectionInfoModel in onCreateView; the background tasks read
     * it, and loadChannel needs it to be non-null.
     */
    public ConnectionInfoModel connectionInfo;
    public MediaPlayer mediaPlayer;
    /**
     * Written on the AsyncTask background thread in loadChannel and read in onClick; it stays null
     * until a channel has been found.
     */
    public LiveChannelWithEpgModel currentChannel;

    /**
     * Empty constructor, so the framework can re-create the fragment; arguments are supplied
     * through newInstance.
     */
    public DashboardEightFragment() {

    }

    /**
     * Puts both strings into the arguments Bundle, so they are still there when the fragment is
     * re-created and onCreate can read them back.
     */
    public static DashboardEightFragment newInstance(String param1, String param2) {

        DashboardEightFragment fragment = new DashboardEightFragment();
        Bundle args = new Bundle();

        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Fills the header: the logo, which account icon is shown, the account name, the
     * WIFI/settings/lock icons driven by the remote config, then the expiry date and the ticker.
     * It needs bindViews to have run first, because it writes to the bound views.
     */
    private void updateHeader() {

        DeviceUtils.loadImage(dashboardActivity, "app_logo", appLogo, R.drawable.logo_wide);

        // Cached in the field, because updateTicker, shareRecordings, performLogout and onClick
        // read remoteConfig later.
        remoteConfig = MyApplication.getInstance().getPrefManager().getRemoteConfig();
        String playList = MyApplication.getInstance().getPrefManager().getAppType();
        // The app-type check only decides the switch/logout icons when remoteConfig is null;
        // otherwise the isCustomLogin block below overrides it, so the order of these two blocks
        // matters.
        if (playList != null && playList.equalsIgnoreCase("Purple IPTV")) {
            switchAccountIcon.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);
        } else {
            switchAccountIcon.setVisibility(View.GONE);
            logoutIcon.setVisibility(View.VISIBLE);
        }
        // Reads the static on DashBoardActivity directly instead of connectionInfo, which
        // onCreateView has just copied from that same static.
        if (DashBoardActivity.connectionInfoModel != null) {
            accountNameText.setText(DashBoardActivity.connectionInfoModel.getFriendly_name());
        } else {
            accountNameText.setText(dashboardActivity.getString(com.fof.android.vlcplayer.R.string.unknown));
        }


        // With no remote config, the WIFI, settings and lock icons keep whatever visibility the
        // layout gives them.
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
            // The lock icon for the app list is shown only when the private menu flag is set.
            if (remoteConfig.isPrivate_menu()) {
                lockAppListIcon.setVisibility(View.VISIBLE);
            } else {
                lockAppListIcon.setVisibility(View.GONE);
            }
            // A custom login shows logout in place of switch account; otherwise switch account is
            // shown. This matches performLogout, which also branches on isCustomLogin.
            if (AppUtils.isCustomLogin(remoteConfig)) {
                switchAccountIcon.setVisibility(View.GONE);
                logoutIcon.setVisibility(View.VISIBLE);
            } else {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }

        }
        // Both calls come after remoteConfig is set, because updateTicker reads it; loadExpiryDate
        // fills its text later, from a background task.
        loadExpiryDate();
        updateTicker();
    }

    /**
     * Finds every view, creates the MediaPlayer and wires its surface, sets up each tile's label
     * and icon, registers the focus and click listeners, and gives focus to Live TV.
     */
    private void bindViews(View view) {

        liveTvButton = view.findViewById(R.id.ll_livetv);
        moviesButton = view.findViewById(R.id.ll_movies);
        seriesButton = view.findViewById(R.id.ll_series);
        epgButton = view.findViewById(R.id.ll_epg);
        vpnButton = view.findViewById(R.id.ll_vpn);
        recentButton = view.findViewById(R.id.ll_recent);
        favouriteButton = view.findViewById(R.id.ll_favourite);
        settingsButton = view.findViewById(R.id.ll_settings);
        catchUpButton = view.findViewById(R.id.ll_catch_up);
        recordingButton = view.findViewById(R.id.ll_recording);
        multiScreenButton = view.findViewById(R.id.ll_multi_screen);
        searchButton = view.findViewById(R.id.ll_search);
        appListButton = view.findViewById(R.id.ll_app_list);
        refreshButton = view.findViewById(R.id.ll_refreshdata);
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
        tickerText = view.findViewById(R.id.txttickertext);
        expireDateText = view.findViewById(R.id.tv_expire_date);

        appLogo = view.findViewById(R.id.app_logo);
        playerContainer = view.findViewById(R.id.fl_player);
        textureView = view.findViewById(R.id.texture_view);
        playerProgressBar = view.findViewById(R.id.progressBar_player);
        // The player is created here, before any surface exists; the surface is attached later,
        // when the TextureView reports one is available.
        mediaPlayer = new MediaPlayer();
        // Ties the player's output to the TextureView: once the texture is ready, it is wrapped in
        // a Surface and handed to the player.
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // Guards against a null player; otherwise it does not matter whether a stream is
                // already playing, because only the output surface is set.
                if (mediaPlayer != null) {
                    Surface texture = new Surface(surface);
                    mediaPlayer.setSurface(texture);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning false tells the TextureView not to release the SurfaceTexture by
                // itself when it is destroyed.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }

        });

        radioIcon = view.findViewById(R.id.iv_radio);
        // The radio icon gets the same 1.7F factor as the header icons set further down, so all of
        // them react to focus the same way.
        radioIcon.setOnFocusChangeListener(new FocusScaleListener(radioIcon, 1.7F));


        // Every tile gets centred gravity and the same size from one dimension resource;
        // getDimension returns pixels as a float, and the cast to int drops the fraction.
        liveTvButton.setup(dashboardActivity.getString(R.string.str_dashboard_live_tv),
                Gravity.CENTER, R.drawable.new_ic_tv, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        moviesButton.setup(dashboardActivity.getString(R.string.str_dashboard_movie),
                Gravity.CENTER, R.drawable.new_ic_movies, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        seriesButton.setup(dashboardActivity.getString(R.string.str_dashboard_series),
                Gravity.CENTER, R.drawable.new_ic_series, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        vpnButton.setup(dashboardActivity.getString(R.string.str_dashboard_vpn),
                Gravity.CENTER, R.drawable.ic_settings_vpn_svg, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        appListButton.setup(dashboardActivity.getString(R.string.str_dashboard_app_list),
                Gravity.CENTER, R.drawable.ic_settings_app, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        refreshButton.setup(dashboardActivity.getString(R.string.str_refresh),
                Gravity.CENTER, R.drawable.ic_refresh_fullwhite_svg, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        epgButton.setup(dashboardActivity.getString(R.string.str_dashboard_epg),
                Gravity.CENTER, R.drawable.new_ic_epg, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recentButton.setup(dashboardActivity.getString(R.string.str_dashboard_recents),
                Gravity.CENTER, R.drawable.new_ic_history, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        favouriteButton.setup(dashboardActivity.getString(R.string.str_dashboard_favourites),
                Gravity.CENTER, R.drawable.new_ic_favourites, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        settingsButton.setup(dashboardActivity.getString(R.string.str_dashboard_settings),
                Gravity.CENTER, R.drawable.new_ic_settings, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        catchUpButton.setup(dashboardActivity.getString(R.string.str_dashboard_catch_up),
                Gravity.CENTER, R.drawable.new_ic_catch_up, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recordingButton.setup(dashboardActivity.getString(R.string.str_dashboard_recording),
                Gravity.CENTER, R.drawable.new_ic_recording, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        multiScreenButton.setup(dashboardActivity.getString(R.string.str_dashboard_multi_screen),
                Gravity.CENTER, R.drawable.new_ic_multi_screen, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        searchButton.setup(dashboardActivity.getString(R.string.str_search),
                Gravity.CENTER, R.drawable.ic_search_svg,
                (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));

        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7F));
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon, 1.7F));
        settingsIcon.setOnFocusChangeListener(new FocusScaleListener(settingsIcon, 1.7F));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7F));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7F));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7F));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon, 1.7F));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon, 1.7F));


        // Each view here has a matching case in onClick; a view that is not registered never
        // reaches that switch.
        appListButton.setOnClickListener(this);
        accountLayout.setOnClickListener(this);
        playlistLayout.setOnClickListener(this);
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
        // Tapping the preview opens full-screen live TV, but onClick ignores the tap until
        // currentChannel is set.
        playerContainer.setOnClickListener(this);
        radioIcon.setOnClickListener(this);
        refreshButton.setOnClickListener(this);

        // Gives the Live TV tile the first focus when the screen opens.
        liveTvButton.requestFocus();
    }

    /**
     * Parses the stored notification JSON with Gson and shows the ticker only when a notification
     * exists and the remote config turns the dashboard ticker on; in every other case the ticker
     * row is hidden.
     */
    private void updateTicker() {
        Gson gson = new Gson();
        // Gson returns null when the stored string holds no JSON document, and that leads to the
        // hidden-ticker branch below.
        modelNotifications = gson.fromJson(MyApplication.getInstance().getPrefManager().getNotificationJson(), ModelNotifications.class);
        if (modelNotifications != null) {

            // A null remoteConfig counts as ticker off, so it cannot throw here.
            if (remoteConfig != null && remoteConfig.getDashbord_ticker()) {
                tickerLayout.setVisibility(View.VISIBLE);
                tickerTitleText.setText(modelNotifications.getTitle());
                tickerText.setText(modelNotifications.getMsg());
                // The text is set before scrolling starts, so the marquee runs over the new
                // message.
                tickerText.startScroll();
            } else {
                tickerLayout.setVisibility(View.GONE);
            }

        }
        else {
            tickerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the preview channel off the main thread and then passes its URL to playStream.
     * startIndex 0 means: use the last played channel when there is one. A higher index always
     * picks from the first live category.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadChannel(final int startIndex) {
        new AsyncTask<Void, Void, Void>() {
            // Written in doInBackground and read in onPostExecute; it stays null when no channel
            // or model was found, and then playStream does nothing.
            public String url;

            @Override
            public Void doInBackground(Void... voids) {
                // Only the first item of this list is used below, as the category to draw channels
                // from.
                List<LiveChannelModel> liveList = AppDatabase.getInstance(dashboardActivity)
                        .getLiveCategories(connectionInfo.getUid(), true, "live");
                LiveChannelWithEpgModel lastChannel = AppDatabase.getInstance(dashboardActivity)
                        .getLastPlayedChannel(connectionInfo.getUid());
                // Example: with errorCount 0 and a last played channel, that channel is reused.
                // After two errors startIndex is 2, so the third channel of the first category is
                // chosen even if a last played channel exists.
                if (lastChannel == null || startIndex > 0) {
                    // Cleared first, so a failed lookup leaves null instead of the channel that
                    // was played before.
                    currentChannel = null;
                    // Nothing played before: take the channel at startIndex from the first group
                    if (liveList != null && !liveList.isEmpty()) {
                        List<LiveChannelWithEpgModel> fetchAllLiveChannels = AppDatabase.getInstance(dashboardActivity)
                                .getChannelsWithEpgByCategory(connectionInfo.getUid(), liveList.get(0).getCategory_name());
                        AppUtils.log("groupList123_liveChannelList", String.valueOf(fetchAllLiveChannels));
                        // The size check keeps get() in range: with two channels and startIndex 2,
                        // size 2 is not greater than 2, so no channel is chosen and url stays
                        // null.
                        if (fetchAllLiveChannels != null && fetchAllLiveChannels.size() > startIndex) {
                            currentChannel = fetchAllLiveChannels.get(startIndex);
                        }
                    }
                } else {
                    currentChannel = lastChannel;
                }
                if (currentChannel != null) {
                    final LiveChannelModel model = currentChannel.getLiveTVModel();
                    if (model != null) {
                        // Any stream id that contains "http" is used as the URL as it is; any
                        // other id is turned into a live "ts" URL for this connection by
                        // DeviceUtils.buildStreamUrl.
                        if (model.getStream_id().contains("http")) {
                            url = model.getStream_id();
                        } else {
                            url = DeviceUtils.buildStreamUrl(dashboardActivity, connectionInfo,
                                    "live", model.getStream_id(), "ts");
                        }
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Runs on the main thread, where the player and progress bar may be touched.
                playStream(url);
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                // The spinner appears before the lookup; playStream or the player callbacks hide
                // it.
                playerProgressBar.setVisibility(View.VISIBLE);
                isPrepared = false;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Reads the stored user info for the current connection on a background thread and shows its
     * expiry date, or the unlimited label when no date is stored.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadExpiryDate() {
        new AsyncTask<Void, Void, Void>() {
            public String expireLabel;
            public XstreamUserInfoModel userInfoModel;

            @Override
            public Void doInBackground(Void... voids) {
                // With no connection, userInfoModel stays null, and onPostExecute leaves the
                // expiry text as it is.
                if (connectionInfo != null) {
                    userInfoModel = AppDatabase.getInstance(dashboardActivity).getUserInfo(connectionInfo.getUid());
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (userInfoModel != null) {
                    if (userInfoModel != null && userInfoModel.getExpiry_date() != null &&
                            !userInfoModel.getExpiry_date().equalsIgnoreCase("")) {
                        // The stored value is read as seconds and multiplied by 1000 to get
                        // milliseconds, e.g. 86400 becomes 86,400,000, then formatted as day,
                        // short month and year. A value that is not a number makes Long.parseLong
                        // throw.
                        expireLabel = AppUtils.formatDate(Long.parseLong(userInfoModel.getExpiry_date()) * 1000, "dd MMM yyyy");
                    } else {
                        // A null or empty expiry date is shown as unlimited.
                        expireLabel = dashboardActivity.getString(R.string.str_unlimited);

                    }

                    AppUtils.log("expire123_", String.valueOf(expireLabel));
                    // If formatDate returns null or an empty string, the unlimited label is shown
                    // instead.
                    if (!TextUtils.isEmpty(expireLabel)) {
                        expireDateText.setText(expireLabel);
                    } else {
                        expireDateText.setText(dashboardActivity.getString(R.string.str_unlimited));
                    }

                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Looks up radio channels on a background thread and shows the radio icon only when at least
     * one is found.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadRadioChannels() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                // The field is replaced from the worker thread; onPostExecute reads it only after
                // doInBackground has finished.
                getLiveChannelList = AppDatabase.getInstance(dashboardActivity).getRadioChannels();
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (getLiveChannelList != null) {
                    if (!getLiveChannelList.isEmpty()) {
                        getradiochannel = true;
                        // The icon is only ever made visible here; when no channels are found it
                        // keeps the visibility set in the layout.
                        radioIcon.setVisibility(View.VISIBLE);
                    } else {
                        getradiochannel = false;
                        Log.e(LOG_TAG, "onPostExecute: getradiochannel is   empty:");
                    }
                } else {
                    getradiochannel = false;
                    Log.e(LOG_TAG, "onPostExecute: getradiochannel is null");
                }


            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    /**
     * Opens a media category screen. Portal connections first count the stored categories of the
     * given type on a background thread and go to FetchDataActivity when none are stored. All
     * other connections go straight to CategoryListActivity.
     */
    @SuppressLint("StaticFieldLeak")
    private void openMediaType(final String type) {
        // connectionInfo must be non-null to get past this check; when it is null, the else branch
        // still opens the category list and passes a null extra.
        if (connectionInfo != null && connectionInfo.getType().equals("portal")) {
            new AsyncTask<Void, Void, Void>() {
                // true when categories of this type are already stored
                public boolean empty = false;

                @Override
                public Void doInBackground(Void... voids) {
                    // Each type has its own count query; a type other than live, movie or series
                    // leaves the flag false and leads to the fetch screen.
                    if (connectionInfo.getType().equals("portal")) {
                        if (type.equals("live")) {
                            long allLiveCategory = AppDatabase.getInstance(dashboardActivity)
                                    .getLiveCategoryCount(connectionInfo.getUid());
                            // Example: five stored live categories give a count of 5, the flag
                            // turns true, and the category list opens directly.
                            if (allLiveCategory > 0) {
                                empty = true;
                            }
                        } else if (type.equals("movie")) {
                            long allMovieCategory = AppDatabase.getInstance(dashboardActivity)
                                    .getMovieCategoryCount(connectionInfo.getUid());
                            if (allMovieCategory > 0) {
                                empty = true;
                            }
                        } else if (type.equals("series")) {
                            long allSeriesCategory = AppDatabase.getInstance(dashboardActivity)
                                    .getSeriesCategoryCount(connectionInfo.getUid());
                            if (allSeriesCategory > 0) {
                                empty = true;
                            }
                        }
                    }
                    return null;
                }

                @Override
                public void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    Intent intent;
                    // The flag is true when categories are already stored, so true leads to the
                    // list and false leads to a data fetch.
                    if (empty) {
                        intent = new Intent(dashboardActivity, CategoryListActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                    } else {
                        intent = new Intent(dashboardActivity, FetchDataActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                        // Marks to FetchDataActivity that it was opened from this screen.
                        intent.putExtra("fromMain", true);
                    }
                    // Both branches add the media type, so the screen that opens knows which kind
                    // of content to show.
                    intent.putExtra("media_type", type);
                    startActivity(intent);
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            // Non-portal connections skip the count and always open the category list.
            Intent intent = new Intent(dashboardActivity, CategoryListActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("media_type", type);
            startActivity(intent);
        }
    }
    /**
     * When the recording plugin package is installed, builds explicit ACTION_SEND intents to its
     * activities, carrying theme colours, remote config and the recording path, and shows them in
     * a chooser. Otherwise it opens the plugin settings screen.
     */
    private void shareRecordings() {
        if (AppUtils.isPackageInstalled(dashboardActivity, AppConstants2.RECORDING_PLUGIN_PACKAGE)) {
            List otherApps = new ArrayList();
            PackageManager packageManager = dashboardActivity.getPackageManager();
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("*/*");
            // Lists every activity that accepts ACTION_SEND with any MIME type; only those whose
            // package name contains the plugin package string are used below.
            List<ResolveInfo> resInfos = packageManager.queryIntentActivities(intent, 0);
            for (int i = 0; i < resInfos.size(); i++) {
                ResolveInfo resolveInfo = (ResolveInfo) resInfos.get(i);
                String packageName = resolveInfo.activityInfo.packageName;
                Log.e("Package Name", packageName);

                if (packageName.contains(AppConstants2.RECORDING_PLUGIN_PACKAGE)) {
                    Intent share = new Intent();
                    // Sets the component explicitly, so the intent goes to exactly this activity
                    // of the plugin.
                    share.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));
                    share.setAction(Intent.ACTION_SEND);
                    share.setType("*/*");
                    Gson gson = new Gson();
                    String s = gson.toJson(remoteConfig);
                    Bundle bundle = new Bundle();
                    ColorModel colorModelforrecording=new ColorModel();
                    colorModelforrecording.setUnselected_btn_color(dashboardActivity.getResources().getColor(R.color.unselected_btn_color));
                    colorModelforrecording.setUnselected_categoryList(dashboardActivity.getResources().getColor(R.color.unselected_categoryList));
                    colorModelforrecording.setSelected_color(dashboardActivity.getResources().getColor(com.fof.android.vlcplayer.R.color.selected_color));
                    colorModelforrecording.setFocused_selected_color(dashboardActivity.getResources().getColor(R.color.focused_selected_color));
                    colorModelforrecording.setSelected_categoryList(dashboardActivity.getResources().getColor(R.color.selected_categoryList));
                    colorModelforrecording.setSecondary_text_color(dashboardActivity.getResources().getColor(R.color.secondary_text_color));
                    colorModelforrecording.setColor_dialog_bg(dashboardActivity.getResources().getColor(R.color.color_dialog_bg));
                    colorModelforrecording.setTab_selected(dashboardActivity.getResources().getColor(R.color.tab_selected));
                    colorModelforrecording.setFocused_color(dashboardActivity.getResources().getColor(R.color.focused_color));
                    // The colours are sent as a JSON string built from this app's colour
                    // resources, and the remote config is sent as JSON too, so the plugin gets
                    // plain strings in a Bundle.
                    bundle.putString("colorModelforrecording", gson.toJson(colorModelforrecording));
                    bundle.putString("remoteConfigModelforrecording", s);
                    bundle.putString("reqtype", "showrecordinglist");
                    bundle.putString("currently_selected_background_image", AppConstants2.selectedBackgroundImage);
                    // The Bundle travels under the "showrecordinglist" extra; its "reqtype" entry
                    // holds the same value.
                    share.putExtra("showrecordinglist", bundle);
                    share.putExtra("pkgname", dashboardActivity.getPackageName());
                    // The OTG flag and the stored recording path are sent as separate extras next
                    // to the bundle.
                    share.putExtra("ispathotgselected", DashBoardActivity.isPathOtgSelected());
                    share.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
                    share.setPackage(packageName);
                    otherApps.add(share);
                }
                if (otherApps.isEmpty()) {
                    System.out.println("Do not Have Intent");
                } else {
                    // The first collected intent becomes the chooser's target, and any others are
                    // added as initial intents through EXTRA_INITIAL_INTENTS.
                    Intent chooserIntent = Intent.createChooser((Intent) otherApps.remove(0), "Choose app to share");
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, (Parcelable[]) otherApps.toArray(new Parcelable[0]));
                    dashboardActivity.startActivity(chooserIntent);
                }
            }
        } else {
            // Without the plugin, the settings screen opens with the plugin-settings request tag
            // instead.
            Intent intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
            intent.putExtra("req_tag", AppConstants.PLUGIN_SETTINGS);
            intent.putExtra("connectionInfoModel", connectionInfo);
            dashboardActivity.startActivity(intent);
        }

    }
    /**
     * Starts preparing the given URL in the shared MediaPlayer and adds listeners for start, error
     * and buffering. A null URL leaves the player untouched.
     */
    private void playStream(String url) {
        AppUtils.log("groupList123_url", String.valueOf(url != null));
        if (url != null) {
            try {
                // reset puts the player back into the idle state; setDataSource throws
                // IllegalStateException in any other state, so this must come first on every
                // reload.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(dashboardActivity, Uri.parse(url));
                // prepareAsync returns at once; playback starts only in onPrepared, which is
                // called later on the main thread.
                mediaPlayer.prepareAsync();
                playerProgressBar.setVisibility(View.VISIBLE);

                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer player) {
                        // If the fragment was paused while the stream was preparing, the player
                        // stays prepared but is not started, and isPrepared stays false.
                        if (!isPaused) {
                            playerProgressBar.setVisibility(View.GONE);
                            mediaPlayer.start();
                            isPrepared = true;
                        }
                    }
                });

                // On any playback error the next channel index is tried, because the raised
                // errorCount becomes loadChannel's startIndex.
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer player, int what, int extra) {
                        AppUtils.log("groupList123_error", String.valueOf(what));
                        errorCount++;
                        loadChannel(errorCount);
                        // Returning true marks the error as handled, so MediaPlayer does not go on
                        // to call an OnCompletionListener.
                        return true;
                    }
                });
                mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer player, int what, int extra) {
                        AppUtils.log("groupList123_onInfo", String.valueOf(what));
                        // Buffering start and end switch the spinner on and off while the stream
                        // plays.
                        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                            // Buffering is happening, show loading indicator
                            playerProgressBar.setVisibility(View.VISIBLE);
                        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                            // Buffering is done, hide loading indicator
                            playerProgressBar.setVisibility(View.GONE);
                        }
                        // Returning false marks the info event as not consumed; it only drives the
                        // spinner.
                        return false;
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }
    /**
     * Clears the login data on a background thread, then opens the login screen and closes the
     * dashboard. A custom login also clears the logged-in flag, the online user and all stored
     * data; every path clears the current connection.
     */
    @SuppressLint("StaticFieldLeak")
    private void performLogout() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                // isCustomLogin is checked again in onPostExecute, so the data that is cleared and
                // the login screen that opens always belong to the same mode.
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
                if (AppUtils.isCustomLogin(remoteConfig)) {
                    intent = new Intent(dashboardActivity, CustomLoginActivity.class);
                } else {
                    intent = new Intent(dashboardActivity, PlaylistLoginActivity.class);
                }
                startActivity(intent);
                // Finishing the host activity takes the dashboard off the back stack, so Back from
                // the login screen does not come back here.
                dashboardActivity.finish();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Keeps a typed reference to the host and reads the arguments. The cast throws
     * ClassCastException if the fragment is hosted by any activity other than DashBoardActivity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dashboardActivity = (DashBoardActivity) getActivity();
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Reads the connection before bindViews and updateHeader run, because loadExpiryDate, started
     * from updateHeader, reads connectionInfo.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        connectionInfo = DashBoardActivity.connectionInfoModel;
        View view = inflater.inflate(R.layout.fragment_dashboard_eight, container, false);
        // bindViews must run before updateHeader, because updateHeader writes to the views that
        // bindViews finds.
        bindViews(view);
        updateHeader();
        loadRadioChannels();
        return view;
    }

    /**
     * Frees the player's native resources when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * Pauses the preview when the fragment leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        // The flag is set before pausing, so an onPrepared callback still pending does not restart
        // playback.
        isPaused = true;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    /**
     * Clears the pause flag and reloads the preview every time the fragment resumes, using
     * errorCount as the start index; any exception thrown while starting the load is caught and
     * ignored.
     */
    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        try {
            if (connectionInfo != null) {
                // Without a connection no channel is loaded, and the preview stays empty.
                loadChannel(errorCount);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Dispatches every registered view by id; most cases open an activity with the connection
     * info, and the logout, playlist and switch-account cases end in performLogout.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.fl_player:
                // currentChannel is null until loadChannel finds a channel, so taps on an empty
                // preview do nothing.
                if (currentChannel == null) break;
                intent = new Intent(dashboardActivity, LiveTVActivity.class);
                intent.putExtra("media_type", "live_fullscreen");
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("currentPlayingChannel", currentChannel);
                // The group name comes from the channel's own model, so the full-screen player
                // opens in that channel's category.
                intent.putExtra("currentlySelectedGroupName", currentChannel.getLiveTVModel().getCategory_name());
                dashboardActivity.startActivity(intent);
                break;
            case R.id.ll_livetv:
                openMediaType("live");
                break;
            case R.id.ll_movies:
                openMediaType("movie");
                break;
            case R.id.ll_series:
                openMediaType("series");
                break;
            case R.id.ll_recent:
                intent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_history");
                startActivity(intent);
                break;
            case R.id.ll_favourite:
                intent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_favourite");
                startActivity(intent);
                break;
            case R.id.ll_epg:
                intent = new Intent(dashboardActivity, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "epg");
                startActivity(intent);
                break;
            case R.id.ll_catch_up:
                intent = new Intent(dashboardActivity, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "catch_up");
                startActivity(intent);
                break;
            case R.id.ll_recording:
                shareRecordings();
                break;
            case R.id.ll_settings:
                intent = new Intent(dashboardActivity, SettingListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
                break;
            case R.id.ll_vpn:
                // The rewarded-ad dialog is shown only when the user is not subscribed, an ad is
                // loaded, in-app subscription is enabled and the ad reports itself ready; in every
                // other case the VPN settings open.
                if (!remoteConfig.isIs_subscribed()) {
                    if (dashboardActivity.rewardedAd != null && dashboardActivity.remoteConfigModel.getSub_in_app_status()) {
                        if (DeviceUtils.isRewardedAdReady(dashboardActivity.rewardedAd)) {
                            DeviceUtils.showRewardedAdDialog(dashboardActivity,dashboardActivity.getString(R.string.str_rewarded_unlock_vpn_header)
                                    ,dashboardActivity.getString(R.string.str_rewarded_unlock_vpn_text),dashboardActivity.rewardedAd);

                            // This break leaves the switch, so the dialog is shown in place of the
                            // VPN screen, not as well as it.
                            break;
                        }
                    }
                }
                intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_tag", AppConstants.REQ_TAG_VPN);
                startActivity(intent);
                break;
            case R.id.iv_wifi:
                intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
                break;
            case R.id.ll_upgrade_to_premium:
                intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_tag", AppConstants.REQ_TAG_PREMIUM);
                startActivity(intent);
                break;
            case R.id.ll_refreshdata:
                intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("req_tag", AppConstants.REQ_TAG_REFRESH_DATA);
                intent.putExtra("connectionInfoModel", connectionInfo);
                dashboardActivity.startActivity(intent);
                break;

            case R.id.ll_account:
                intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_tag", AppConstants.REQ_TAG_ACCOUNT);
                startActivity(intent);
                break;

            case R.id.iv_lock_app_list:
                intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_tag", AppConstants.REQ_TAG_LOCK_APP_LIST);
                startActivity(intent);
                break;
            case R.id.ll_multi_screen:
                intent = new Intent(dashboardActivity, MultiScreenActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
                break;

            case R.id.iv_search:
            case R.id.ll_search:
                intent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_search");
                startActivity(intent);
                break;

            case R.id.iv_logout:
                DialogUtils.showConfirmDialog(dashboardActivity,
                        dashboardActivity.getResources().getString(R.string.str_logout_warning),
                        new DialogListeners.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                dialog.dismiss();
                                performLogout();
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });
                break;
            case R.id.iv_setting:
                // When the TV settings package is installed, its main settings activity is
                // targeted by component name; otherwise the generic system settings action is
                // used.
                if (AppUtils.isPackageInstalled(dashboardActivity, "com.android.tv.settings")) {
                    intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ComponentName cn = new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings");
                    intent.setComponent(cn);
                } else {
                    intent = new Intent(Settings.ACTION_SETTINGS);
                }
                startActivity(intent);
                break;

            case R.id.llplaylist:
                String text;
                // Only the prompt text depends on the login mode; confirming calls the same
                // performLogout in both cases.
                if (AppUtils.isCustomLogin(remoteConfig)) {
                    text = "Are you sure want to Logout?";
                } else {
                    text = "Are you sure want to switch profile?";
                }
                // Cancel does nothing here, and the dialog code in DialogUtils is left to dismiss
                // it.
                DialogUtils.showQuestionDialog(dashboardActivity, text, new DialogListeners.SimpleListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        performLogout();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                });
                break;

            // Switching account logs out at once, with no confirmation dialog, unlike the logout
            // icon.
            case R.id.iv_switch_account:
                performLogout();
                break;

            case R.id.iv_app_list:
            case R.id.ll_app_list:
                intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_tag", AppConstants.REQ_TAG_APP_LIST);
                startActivity(intent);
                break;
            // Opens the live TV screen in radio mode; this case is the last one, so it needs no
            // break.
            case R.id.iv_radio:
                intent = new Intent(dashboardActivity, LiveTVActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "radio_streams");
                startActivity(intent);
        }
    }

}
