/*
 * Runs a dashboard screen hosted in DashBoardActivity. It turns tile and header-icon clicks into
 * launches of other screens, fills the header from stored remote config, notification JSON and the
 * account's expiry record, and plays a muted-size live preview on a TextureView. Database reads
 * run in AsyncTasks on the thread pool, and their results are applied to views in onPostExecute on
 * the main thread. The call order is: onCreate captures the host activity and connection, then
 * onCreateView binds views (creating the MediaPlayer), fills the header and looks up radio
 * channels, then onResume starts the preview through loadChannel and playUrl. The player's error
 * listener feeds back into loadChannel through the shared errorCount, while paused, currentChannel
 * and playerReady are shared between lifecycle callbacks, background tasks and player callbacks.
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

public class DashboardFourFragment extends Fragment implements View.OnClickListener {
    /**
     * Header icons bound in bindViews. updateHeader switches the visibility of switchAccountIcon,
     * logoutIcon, wifiIcon, settingsIcon and lockAppListIcon, and radioIcon is made visible only
     * by loadRadioChannels.
     */
    ImageView lockAppListIcon, appListIcon, switchAccountIcon, logoutIcon, searchIcon, settingsIcon,
            refreshIcon, wifiIcon, appLogo, radioIcon;
    /**
     * Bundle keys used by newInstance to store the two strings and by onCreate to read them back
     * into paramOne and paramTwo.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String paramOne;
    private String paramTwo;
    /**
     * Set in onCreate by casting the host. It serves as the Context for database access, strings,
     * resources and explicit intents, and its rewardedAd and remoteConfigModel fields are read in
     * the VPN click case.
     */
    DashBoardActivity activity;
    RelativeLayout tickerLayout;
    TextView accountNameText, tickerTitleText, expireDateText;
    private static final String TAG = "DashboardFourFragment";
    MarqueeView tickerText;
    /**
     * Dashboard tiles. bindViews gives each one a label string, a number, a drawable and a pixel
     * size taken from a dimension resource (0 for some tiles), and every tile routes its clicks to
     * onClick.
     */
    MastermindDashboardTextView liveTvButton, moviesButton, seriesButton, epgButton, vpnButton, recentButton, favouritesButton,
            settingsButton, catchUpButton, recordingButton, multiScreenButton, searchButton, appListButton, accountButton;
    /**
     * Loaded from the preference manager in updateHeader, which onCreateView calls. It is also
     * read by updateTicker, the VPN click case, switchAccount and openRecordings, all of which run
     * after that point.
     */
    private RemoteConfigModel remoteConfig;
    /**
     * Copied from the static DashBoardActivity.connectionInfoModel in onCreate and passed as the
     * "connectionInfoModel" extra by most launches. The fullscreen-player case and updateHeader
     * read the static field directly instead.
     */
    ConnectionInfoModel connectionInfo;
    private ModelNotifications notification;
    FrameLayout playerContainer;
    TextureView textureView;
    /**
     * Created in bindViews, given a Surface once the TextureView's texture is available, reset and
     * reloaded by playUrl, paused in onPause and released in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    ProgressBar playerProgress;
    /**
     * Cleared in loadChannel's onPreExecute and set only after onPrepared actually starts
     * playback.
     */
    private boolean playerReady = false;
    /**
     * Written on the background thread in loadChannel and read on click of the player container to
     * open fullscreen playback. It stays null until a channel has been resolved.
     */
    private LiveChannelWithEpgModel currentChannel;
    /**
     * Set by onPause and cleared by onResume. onPrepared checks it so that a stream whose
     * preparation finishes while the fragment is paused is not started.
     */
    private boolean paused = false;
    /**
     * Position used when choosing the preview channel. Each player error increments it and loads
     * that position, and onResume reuses it. For example, after two errors, loadChannel(2) picks
     * the third channel of the first live category.
     */
    private int errorCount = 0;
    /**
     * Set to true only when loadRadioChannels returns a non-empty list.
     */
    boolean hasRadio = false;
    /**
     * Replaced wholesale by the database list in loadRadioChannels, so it may become null if that
     * query returns null.
     */
    private List<LiveChannelModel> radioChannels = new ArrayList<>();

    public DashboardFourFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DashboardFourFragment.
     */
    public static DashboardFourFragment newInstance(String param1, String param2) {
        DashboardFourFragment fragment = new DashboardFourFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be a DashBoardActivity; any other host makes this line
        // throw ClassCastException.
        activity = (DashBoardActivity) getActivity();
        // This takes a snapshot of the static connection; a later reassignment of the static field
        // is not seen through this field.
        connectionInfo = DashBoardActivity.connectionInfoModel;
        if (getArguments() != null) {
            paramOne = getArguments().getString(ARG_PARAM1);
            paramTwo = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Opens a media section. For a "portal" connection, it first counts stored rows for that media
     * type in the background: a count above zero opens CategoryListActivity, otherwise
     * FetchDataActivity is opened with fromMain=true so the data can be fetched first. For
     * example, "movie" with getMovieCount returning 0 goes to FetchDataActivity. Any type other
     * than live, movie or series leaves the flag false and also goes to FetchDataActivity. Any
     * other connection, including a null one, opens the category list at once.
     */
    @SuppressLint("StaticFieldLeak")
    private void openCategory(String mediaType) {

        if (connectionInfo != null && connectionInfo.getType().equals("portal")) {
            new AsyncTask<Void, Void, Void>() {
                // Written in doInBackground and read in onPostExecute, which AsyncTask runs after
                // the background work completes.
                boolean portalHasContent = false;

                @Override
                protected Void doInBackground(Void... voids) {
                    if (connectionInfo.getType().equals("portal")) {
                        if (mediaType.equals("live")) {
                            if (AppDatabase.getInstance(activity).getLiveCount(connectionInfo.getUid()) > 0) {
                                portalHasContent = true;
                            }
                        } else if (mediaType.equals("movie")) {
                            if (AppDatabase.getInstance(activity).getMovieCount(connectionInfo.getUid()) > 0) {
                                portalHasContent = true;
                            }
                        } else if (mediaType.equals("series")) {
                            if (AppDatabase.getInstance(activity).getSeriesCount(connectionInfo.getUid()) > 0) {
                                portalHasContent = true;
                            }
                        }

                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    Intent intent;
                    if (portalHasContent) {
                        intent = new Intent(activity, CategoryListActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                    } else {
                        intent = new Intent(activity, FetchDataActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                        intent.putExtra("fromMain", true);
                    }
                    // Both branches carry the media type, so the target screen knows which section
                    // to show or fetch.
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
     * Fills expireDateText from the stored user info for this connection. The expiry is kept as a
     * string of seconds and is multiplied by 1000 to get milliseconds before being formatted as
     * "dd MMM yyyy". A null or empty expiry shows the "unlimited" string, and a missing user
     * record leaves the text unchanged.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadExpiryDate() {
        new AsyncTask<Void, Void, Void>() {
            XstreamUserInfoModel userInfo;
            String expiryText;

            @Override
            protected Void doInBackground(Void... voids) {
                userInfo = AppDatabase.getInstance(activity).getUserInfo(connectionInfo.getUid());
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (userInfo != null) {
                    if (userInfo != null && userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase("")) {
                        // For example, "90" becomes 90000 ms. A string that is not a whole number
                        // makes Long.parseLong throw NumberFormatException here, on the main
                        // thread.
                        long d = Long.parseLong(userInfo.getExpiry_date()) * 1000;
                        expiryText = AppUtils.formatDate(d, "dd MMM yyyy");
                    } else {
                        expiryText = activity.getString(R.string.str_unlimited);
                    }
                    AppUtils.log("expire123_", String.valueOf(expiryText));
                    // If formatDate returns an empty string, the label falls back to the
                    // "unlimited" text instead of going blank.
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
     * Chooses and plays the preview channel. If there is no last-played channel, or position is
     * above 0, it takes the first category from getLiveCategories and picks the channel at index
     * position in that category. If position is 0 and a last-played channel exists, that channel
     * is used. A position past the end of the list, or an empty category list with position above
     * 0, leaves currentChannel null.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadChannel(int position) {
        new AsyncTask<Void, Void, Void>() {
            private String streamUrl;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // onPreExecute runs on the main thread before the query, so the spinner shows and
                // playerReady is cleared before any background work starts.
                playerProgress.setVisibility(View.VISIBLE);
                playerReady = false;
            }

            @Override
            protected Void doInBackground(Void... voids) {
                List<LiveChannelModel> liveChannelList;
                liveChannelList = AppDatabase.getInstance(activity).getLiveCategories(connectionInfo.getUid(),true,"live");
                LiveChannelWithEpgModel liveChannel = AppDatabase.getInstance(activity).getLastPlayedChannel(connectionInfo.getUid());
                // This is cleared before each lookup, so a failed lookup does not leave the
                // previous channel available to the fullscreen click.
                currentChannel = null;
                if ((liveChannel == null || position > 0) && liveChannelList != null && !liveChannelList.isEmpty()) {
                    List<LiveChannelWithEpgModel> liveChannelList2 = AppDatabase.getInstance(activity).getChannelsWithEpgByCategory(connectionInfo.getUid(), liveChannelList.get(0).getCategory_name());
                    AppUtils.log("groupList123_liveChannelList", String.valueOf(liveChannelList2));
                    if (liveChannelList2 != null && liveChannelList2.size() > position)
                        currentChannel = liveChannelList2.get(position);
                } else if (position == 0) {
                    currentChannel = liveChannel;
                }
                if (currentChannel != null) {
                    LiveChannelModel c = currentChannel.getLiveTVModel();
                    if (c != null) {
                        String url;
                        // A stream_id containing "http" is treated as a complete URL. Any other
                        // value is turned into a live "ts" stream URL for this connection by
                        // DeviceUtils.buildStreamUrl.
                        if (c.getStream_id().contains("http")) {
                            url = c.getStream_id();
                        } else {
                            url = DeviceUtils.buildStreamUrl(activity, connectionInfo, "live", c.getStream_id(), "ts");
                        }
                        streamUrl = url;
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // When no channel was resolved, streamUrl stays null and playUrl does nothing, so
                // the spinner shown in onPreExecute stays visible.
                playUrl(streamUrl);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Loads a URL into the shared player. reset() returns it to the idle state so that
     * setDataSource is allowed whatever state it was in, and prepareAsync prepares without
     * blocking the main thread. The listeners then drive the spinner, playback start and retries.
     * An exception from reset, setDataSource or prepareAsync is printed and swallowed, leaving the
     * previous view state.
     */
    private void playUrl(String streamUrl) {
        AppUtils.log("groupList123_url", String.valueOf(streamUrl));
        if (streamUrl != null) {
            try {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(activity, Uri.parse(streamUrl));
                mediaPlayer.prepareAsync();
                playerProgress.setVisibility(View.VISIBLE);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // While paused, the prepared stream is not started, and both the spinner
                        // and playerReady=false remain; the next onResume reloads the channel.
                        if (!paused) {
                            playerProgress.setVisibility(View.GONE);
                            mediaPlayer.start(); // Start playback
                            playerReady = true;
                        }
                    }
                });
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        AppUtils.log("groupList123_error", String.valueOf(what));
                        // A failed stream advances to the next position in the first category, so
                        // repeated errors walk down that list. Once the index passes the end,
                        // loadChannel resolves no URL and playback stops being attempted.
                        errorCount++;
                        loadChannel(errorCount);
                        // Returning true reports the error as handled, so MediaPlayer does not go
                        // on to call an OnCompletionListener.
                        return true;
                    }
                });
                mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        AppUtils.log("groupList123_onInfo", String.valueOf(what));
                        // The spinner follows buffering: shown when buffering starts and hidden
                        // when it ends.
                        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                            playerProgress.setVisibility(View.VISIBLE);
                        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                            playerProgress.setVisibility(View.GONE);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dashboard_four, container, false);
        // Views must be bound before updateHeader and loadRadioChannels touch them. bindViews also
        // creates the MediaPlayer that onResume's loadChannel will use.
        bindViews(view);
        updateHeader();
        loadRadioChannels();
        return view;
    }

    /**
     * Queries all radio channels in the background. Only a non-empty result sets hasRadio and
     * makes the radio icon visible; a null or empty result clears hasRadio, logs the case and
     * leaves the icon's visibility as it was.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadRadioChannels() {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                radioChannels = AppDatabase.getInstance(activity).getRadioChannels();

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                if (radioChannels != null) {
                    if (!radioChannels.isEmpty()) {
                        hasRadio = true;
                        radioIcon.setVisibility(View.VISIBLE);
                    } else {
                        hasRadio = false;
                        Log.e(TAG, "onPostExecute: getradiochannel is   empty:");
                    }
                } else {
                    hasRadio = false;
                    Log.e(TAG, "onPostExecute: getradiochannel is null");
                }

            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Fills the header. It loads the logo with a fallback drawable, reads the remote config, and
     * picks the switch-account or logout icon by comparing the stored app type with a fixed name,
     * ignoring case. It sets the account name from the static connection, or an "unknown" string
     * when there is none, and toggles the Wi-Fi, settings, app-list and lock icons from config
     * flags. It then loads the expiry date and the ticker.
     */
    private void updateHeader() {
        DeviceUtils.loadImage(activity, "app_logo", appLogo, R.drawable.logo_wide);
        remoteConfig = MyApplication.getInstance().getPrefManager().getRemoteConfig();
        String provider = MyApplication.getInstance().getPrefManager().getAppType();
        if (provider != null && provider.equalsIgnoreCase("Example Player")) {
            switchAccountIcon.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);
        } else {
            switchAccountIcon.setVisibility(View.GONE);
            logoutIcon.setVisibility(View.VISIBLE);
        }
        // This reads the static field directly instead of connectionInfo, so it reflects the
        // static value at view-creation time.
        if (DashBoardActivity.connectionInfoModel != null) {
            accountNameText.setText(DashBoardActivity.connectionInfoModel.getFriendly_name());
        } else {
            accountNameText.setText(activity.getString(com.fof.android.vlcplayer.R.string.unknown));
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
            // When a config is present, this choice overrides the app-type decision made above:
            // custom login shows logout, otherwise switch account. The app-type check therefore
            // decides only when the config is null.
            if (AppUtils.isCustomLogin(remoteConfig)) {
                switchAccountIcon.setVisibility(View.GONE);
                logoutIcon.setVisibility(View.VISIBLE);

            } else {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }
        }
        loadExpiryDate();
        updateTicker();
    }

    /**
     * Parses the stored notification JSON with Gson. The ticker is shown with the title and
     * scrolling message only if parsing gives an object, a config exists and its dashboard ticker
     * flag is true; otherwise the whole ticker layout is hidden.
     */
    private void updateTicker() {
        Gson gson = new Gson();
        notification = gson.fromJson(MyApplication.getInstance().getPrefManager().getNotificationJson(), ModelNotifications.class);
        if (notification != null && remoteConfig != null && remoteConfig.getDashbord_ticker()) {
            tickerLayout.setVisibility(View.VISIBLE);
            tickerTitleText.setText(notification.getTitle());
            tickerText.setText(notification.getMsg());
            tickerText.startScroll();
        } else {
            tickerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up every view, creates the MediaPlayer and hooks it to the TextureView, gives each
     * tile its label and icon, and adds a FocusScaleListener with factor 1.7f to each header icon.
     * It then sends every clickable view to onClick and gives the live TV tile the initial focus.
     */
    private void bindViews(View view) {
        liveTvButton = view.findViewById(R.id.ll_livetv);
        moviesButton = view.findViewById(R.id.ll_movies);
        seriesButton = view.findViewById(R.id.ll_series);
        epgButton = view.findViewById(R.id.ll_epg);
        vpnButton = view.findViewById(R.id.ll_vpn);
        recentButton = view.findViewById(R.id.ll_recent);
        favouritesButton = view.findViewById(R.id.ll_favourite);
        settingsButton = view.findViewById(R.id.ll_settings);
        catchUpButton = view.findViewById(R.id.ll_catch_up);
        recordingButton = view.findViewById(R.id.ll_recording);
        multiScreenButton = view.findViewById(R.id.ll_multi_screen);
        searchButton = view.findViewById(R.id.ll_search);
        appListButton = view.findViewById(R.id.ll_app_list);
        accountButton = view.findViewById(R.id.ll_account);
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
        playerProgress = view.findViewById(R.id.progressBar_player);
        // A new player is made on every view creation. onDestroy releases it.
        mediaPlayer = new MediaPlayer();

        // Video has no output until the texture exists. When it arrives, it is wrapped in a
        // Surface and handed to the player; a texture arriving after the player is nulled is
        // ignored.
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
                if (mediaPlayer != null) {
                    Surface surface = new Surface(surfaceTexture);
                    mediaPlayer.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                // Returning false tells TextureView not to release the SurfaceTexture itself,
                // leaving the release to the listener's owner.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

            }
        });
        radioIcon = view.findViewById(R.id.iv_radio);
        radioIcon.setOnFocusChangeListener(new FocusScaleListener(radioIcon, 1.7f));

        // Tiles use either the 30 or the 20 dimension for their icon, and the recents, favourites
        // and search tiles pass 0 instead.
        liveTvButton.setContent(activity.getString(R.string.str_dashboard_live_tv),
                17,
                R.drawable.new_ic_tv, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        moviesButton.setContent(activity.getString(R.string.str_dashboard_movie),
                17,
                R.drawable.new_ic_movies, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        seriesButton.setContent(activity.getString(R.string.str_dashboard_series),
                17,
                R.drawable.new_ic_series, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        vpnButton.setContent(activity.getString(R.string.str_dashboard_vpn),
                17,
                R.drawable.ic_settings_vpn_svg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        appListButton.setContent(activity.getString(R.string.str_dashboard_app_list),
                17,
                R.drawable.ic_settings_app, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        epgButton.setContent(activity.getString(R.string.str_dashboard_epg),
                17,
                R.drawable.new_ic_epg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recentButton.setContent(activity.getString(R.string.str_dashboard_recents),
                17,
                R.drawable.new_ic_history, 0);
        favouritesButton.setContent(activity.getString(R.string.str_dashboard_favourites),
                15,
                R.drawable.new_ic_favourites, 0);
        settingsButton.setContent(activity.getString(R.string.str_dashboard_settings),
                17,
                R.drawable.new_ic_settings, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        catchUpButton.setContent(activity.getString(R.string.str_dashboard_catch_up),
                17,
                R.drawable.new_ic_catch_up, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recordingButton.setContent(activity.getString(R.string.str_dashboard_recording),
                15,
                R.drawable.new_ic_recording, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        multiScreenButton.setContent(activity.getString(R.string.str_dashboard_multi_screen),
                17,
                R.drawable.new_ic_multi_screen, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        searchButton.setContent(activity.getString(R.string.str_search),
                17,
                R.drawable.ic_search_svg, 0);
        accountButton.setContent(activity.getString(R.string.settings_acc),
                17,
                R.drawable.ic_dashboard_acc_info, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));


        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7f));
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon, 1.7f));
        settingsIcon.setOnFocusChangeListener(new FocusScaleListener(settingsIcon, 1.7f));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7f));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7f));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7f));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon, 1.7f));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon, 1.7f));

        // All listeners point to this fragment, so onClick tells the views apart by id.
        appListButton.setOnClickListener(this);
        accountButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        liveTvButton.setOnClickListener(this);
        moviesButton.setOnClickListener(this);
        seriesButton.setOnClickListener(this);
        epgButton.setOnClickListener(this);
        vpnButton.setOnClickListener(this);
        favouritesButton.setOnClickListener(this);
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
        playerContainer.setOnClickListener(this);
        radioIcon.setOnClickListener(this);
        // The live TV tile is focused first so that D-pad navigation has a starting point.
        liveTvButton.requestFocus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After release() this player object cannot be used again.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag is set before pausing so that a preparation that completes afterwards does not
        // call start().
        paused = true;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading so that the new stream can start once prepared.
        paused = false;
        try {
            // This reloads at the current errorCount position, so a fragment that already had
            // errors resumes on the channel that follows the last failed one instead of the
            // last-played channel. Any exception thrown while starting the load is discarded.
            loadChannel(errorCount);
        } catch (Exception exception) {

        }
    }

    /**
     * Cases that assign intent break out to the single startActivity at the end. Cases that need
     * async work, a dialog or a guard return early and launch on their own. Any unrecognised id
     * returns without doing anything.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_app_list:
            case R.id.iv_app_list:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                // The same SettingsFragmentActivity serves several header actions; only the
                // req_tag constant differs.
                intent.putExtra("req_tag", AppConstants.REQ_TAG_APP_LIST);
                break;
            case R.id.ll_account:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_tag", AppConstants.REQ_TAG_ACCOUNT);
                break;
            case R.id.iv_lock_app_list:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_tag", AppConstants.REQ_TAG_LOCK_APP_LIST);
                break;
            case R.id.iv_switch_account:
                switchAccount();
                return;
            case R.id.ll_search:
            case R.id.iv_search:
                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_search");
                break;
            case R.id.iv_wifi:
                // Opens the system Wi-Fi settings screen; no connection extra is needed.
                intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                break;
            case R.id.ll_livetv:
                // These three tiles go through openCategory, which may check stored content in the
                // background before choosing between the category list and the fetch screen.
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

                // If the user is not subscribed, and in-app subscription status is on, and a
                // rewarded ad is loaded and ready, the rewarded-ad dialog is shown instead of the
                // VPN screen. In every other case the VPN settings screen opens directly.
                if (!remoteConfig.isIs_subscribed()) {
                    if (activity.rewardedAd != null && activity.remoteConfigModel.getSub_in_app_status() && DeviceUtils.isRewardedAdReady(activity.rewardedAd)) {
                        DeviceUtils.showRewardedAdDialog(activity, activity.getString(R.string.str_rewarded_unlock_vpn_header), activity.getString(R.string.str_rewarded_unlock_vpn_text), activity.rewardedAd);
                        return;
                    }

                }
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_tag", AppConstants.REQ_TAG_VPN);
                break;
            case R.id.ll_favourite:
                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_favourite");
                break;
            case R.id.ll_catch_up:
                intent = new Intent(activity, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "catch_up");
                break;
            case R.id.ll_recording:
                openRecordings();
                return;
            case R.id.ll_multi_screen:
                intent = new Intent(activity, MultiScreenActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                break;
            case R.id.ll_settings:
                intent = new Intent(activity, SettingListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                break;
            case R.id.iv_setting:
                // If the TV settings package is installed, its MainSettings component is launched
                // explicitly in a new task; otherwise the generic system settings action is used.
                if (AppUtils.isPackageInstalled(activity, "com.android.tv.settings")) {
                    intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(new ComponentName("com.android.tv.settings",
                            "com.android.tv.settings.MainSettings"));
                } else {
                    intent = new Intent(Settings.ACTION_SETTINGS);
                }
                break;
            case R.id.ll_recent:
                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_history");
                break;
            case R.id.ll_upgrade_to_premium:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_tag", AppConstants.REQ_TAG_PREMIUM);
                break;
            case R.id.fl_player:
                // The fullscreen click is ignored until loadChannel has resolved a channel with a
                // live model.
                if (currentChannel == null || currentChannel.getLiveTVModel() == null) {
                    return;
                }
                // The fullscreen player receives the current channel and its category name so it
                // can continue from the preview channel.
                Intent intent1 = new Intent(activity, LiveTVActivity.class);
                intent1.putExtra("media_type", "live_fullscreen");
                intent1.putExtra("connectionInfoModel", DashBoardActivity.connectionInfoModel);
                intent1.putExtra("currentPlayingChannel", currentChannel);
                intent1.putExtra("currentlySelectedGroupName", currentChannel.getLiveTVModel().getCategory_name());
                activity.startActivity(intent1);
                return;
            case R.id.iv_logout:
                // Logging out goes through a confirmation dialog; only confirming runs
                // switchAccount, and cancelling just dismisses it.
                DialogUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.str_logout_warning), new DialogListeners.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        switchAccount();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                return;
            case R.id.iv_radio:
                // The radio icon opens the live TV screen in its "radio_streams" mode.
                intent = new Intent(activity, LiveTVActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "radio_streams");
                break;
            default:
                return;
        }
        startActivity(intent);
    }


    /**
     * Leaves the current account. With custom login, the background step also clears the logged-in
     * flag, the online user and all stored data; in every case it clears the current connection.
     * After that, the matching login screen is opened and the dashboard activity is finished, so
     * Back does not return to it.
     */
    @SuppressLint("StaticFieldLeak")
    private void switchAccount() {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                if (AppUtils.isCustomLogin(remoteConfig)) {
                    MyApplication.getInstance().getPrefManager().setLoggedIn(false);
                    MyApplication.getInstance().getPrefManager().clearOnlineUser();
                    AppDatabase.getInstance(activity).clearAllData();
                }
                AppDatabase.getInstance(activity).clearCurrentConnection();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                Intent intent;
                if (AppUtils.isCustomLogin(remoteConfig)) {
                    intent = new Intent(activity, CustomLoginActivity.class);
                } else {
                    intent = new Intent(activity, PlaylistLoginActivity.class);
                }
                startActivity(intent);
                // finish() runs after startActivity so that the login screen replaces the
                // dashboard in the task.
                activity.finish();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


    }

    /**
     * Opens recordings through an external plugin. When the plugin package is installed, it asks
     * PackageManager for all activities that handle ACTION_SEND with any MIME type, and for each
     * one whose package name contains the plugin package it builds an explicit intent with a
     * settings bundle. The built intents go into a chooser. Without the plugin, the plugin
     * settings screen opens instead.
     */
    private void openRecordings() {
        if (AppUtils.isPackageInstalled(activity, AppConstants2.RECORDING_PLUGIN_PACKAGE)) {
            List targetShareIntent = new ArrayList();
            PackageManager packageManager = activity.getPackageManager();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("*/*");
            // The query uses flags 0, so it matches against all activities that declare a handler
            // for this send intent.
            List resInfo = packageManager.queryIntentActivities(shareIntent, 0);
            for (int i = 0; i < resInfo.size(); i++) {

                ResolveInfo ri = (ResolveInfo) resInfo.get(i);
                String packageName = ri.activityInfo.packageName;
                Log.e("Package Name", packageName);
                if (packageName.contains(AppConstants2.RECORDING_PLUGIN_PACKAGE)) {
                    Intent targetedShareIntent = new Intent();
                    // The component is built from the resolved activity's own package and class
                    // name, so the intent targets that exact activity.
                    ComponentName componentName = new ComponentName(packageName, ri.activityInfo.name);
                    targetedShareIntent.setComponent(componentName);
                    targetedShareIntent.setAction(Intent.ACTION_SEND);
                    targetedShareIntent.setType("*/*");
                    Gson gson = new Gson();
                    // The remote config is passed as a JSON string under
                    // "remoteConfigModelforrecording" instead of as a parcel.
                    String remotestring = gson.toJson(remoteConfig);
                    Bundle bundle = new Bundle();
                    // Collects nine colour resources, and the whole object is serialised to JSON
                    // under "colorModelforrecording" so the plugin receives the values as plain
                    // data.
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
                    String asString = gson.toJson(colorModel);
                    bundle.putString("colorModelforrecording", asString);
                    bundle.putString("remoteConfigModelforrecording", remotestring);
                    bundle.putString("reqtype", "showrecordinglist");
                    bundle.putString("currently_selected_background_image", AppConstants2.selectedBackgroundImage);
                    // The bundle travels under the "showrecordinglist" key. The storage flag, this
                    // app's package name and the stored recording path are added as separate
                    // extras.
                    targetedShareIntent.putExtra("showrecordinglist", bundle);
                    targetedShareIntent.putExtra("ispathotgselected", DashBoardActivity.isPathOtgSelected());
                    targetedShareIntent.putExtra("pkgname", activity.getPackageName());
                    targetedShareIntent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
                    // setPackage ties the intent to that package in addition to the explicit
                    // component.
                    targetedShareIntent.setPackage(packageName);

                    targetShareIntent.add(targetedShareIntent);
                }
                if (targetShareIntent.isEmpty()) {
                    System.out.println("Do not Have Intent");
                } else {
                    // The first collected intent is removed and becomes the chooser's main target.
                    // Any remaining intents are added as EXTRA_INITIAL_INTENTS so they also appear
                    // as choices.
                    Intent chooserIntent = Intent.createChooser(
                            (Intent) targetShareIntent.remove(0),
                            "Choose app to share");

                    chooserIntent.putExtra(
                            android.content.Intent.EXTRA_INITIAL_INTENTS,
                            ((Parcelable[]) targetShareIntent.toArray(new Parcelable[]{})));
                    activity.startActivity(chooserIntent);
                }

            }
        } else {
            Intent intent = new Intent(activity, SettingsFragmentActivity.class);
            // Without the plugin installed, the user is sent to the settings section selected by
            // the PLUGIN_SETTINGS tag.
            intent.putExtra("req_tag", AppConstants.PLUGIN_SETTINGS);
            intent.putExtra("connectionInfoModel", connectionInfo);
            activity.startActivity(intent);
        }
    }

}
