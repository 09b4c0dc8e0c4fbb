/*
 * Drives a live-TV channel screen hosted by a LiveTVActivity. It shows one category's channels in
 * a single-column grid, the programme guide for the selected channel, a clock and a network speed
 * readout, and it lets the user change category, search, sort, and play channels internally,
 * externally or on a Cast device. Channels come from the activity's category map or the app
 * database through loadChannelsForCategory and are passed to displayChannels, whose adapter and
 * selection listener feed showEpg and the click handlers. The refresh menu entry chains a category
 * request (apiCallback) into LiveStreamFetchTask, which parses the streams and then reopens the
 * category list. Much shared state lives on the host activity, notably currentlyPlayingModel and
 * currentCategoryName, which category navigation and channel clicks both read and write.
 */
package app.dashboard;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import cast.framework.session.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.CategoryListActivity;
import com.dorvobex.iptv.player.activities.DashBoardActivity;
import com.dorvobex.iptv.player.activities.FetchDataActivity;
import com.dorvobex.iptv.player.activities.LiveTVActivity;
import com.dorvobex.iptv.player.activities.SettingListActivity;
import com.dorvobex.iptv.player.models.BaseModel;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.EPGModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;
import com.dorvobex.iptv.player.models.RemoteConfigModel;
import com.dorvobex.iptv.player.models.SeriesModel;
import com.dorvobex.iptv.player.models.VodModel;
import com.dorvobex.iptv.player.views.LiveVerticalGridView;
import com.dorvobex.iptv.player.views.SearchEditTextView;
import com.dorvobex.iptv.player.views.WDate;
import com.dorvobex.iptv.player.views.WDigitalClock;

import app.adapter.ChannelClassicAdapter;
import app.data.dao.AppDatabase;
import app.defaults.AppConstants;
import app.defaults.AppConstants2;
import app.defaults.AppUtils;
import app.defaults.CoordinatesListener;
import app.defaults.EpgDownloader;
import app.defaults.NetworkSpeedMonitor;
import app.prefs.ApiRequestTask;
import app.prefs.DeviceUtils;
import app.prefs.DialogListeners;
import app.prefs.DialogUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Implements View.OnClickListener itself so bindViews can send every header, search, cast and
 * player click to the single onClick switch below.
 */
public class LiveClassicFragment2 extends Fragment implements View.OnClickListener {

    public static final String TAG = "LiveClassicFragment";
    /**
     * Static, so every instance of this fragment shares it. playOnCast sets it true after queueing
     * media, a Cast session ending or failing sets it false, and while it is true a tap on the
     * player view is ignored.
     */
    public static boolean isCastPlaying = false;
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    /**
     * Adapter position last reported by the grid's selection listener; handleKeyNavigation uses it
     * so that D-pad up from the first row moves focus to the search controls.
     */
    int selectedChannelPosition;
    /**
     * Category id to suffixed category name map, rebuilt by apiCallback.onResponse and handed to
     * LiveStreamFetchTask for stream parsing.
     */
    HashMap<String, String> hashMap;
    /**
     * Full channel list of the current category. filterChannels searches within it, sortChannels
     * sorts it in place, and closing the search redisplays it. loadChannelsForCategory writes it
     * on a worker thread and reads it again in onPostExecute.
     */
    private List<LiveChannelWithEpgModel> channelList;
    private String paramOne;
    private String paramTwo;
    private LiveTVActivity liveActivity;
    private ConnectionInfoModel connectionInfo;
    /**
     * Time format used by showEpg for programme start and end times.
     */
    private SimpleDateFormat dateFormat;
    private ChannelClassicAdapter channelAdapter;
    /**
     * Set by fetchPortalLive; when true, a successful stream download shows a toast and reopens
     * the category list.
     */
    private boolean isRefreshing;
    private PopupWindow popupWindow;
    private RemoteConfigModel remoteConfig;
    /**
     * Created in apiCallback.onStart and dismissed on the error paths of both the category request
     * and the stream download.
     */
    private ProgressDialog refreshDialog;

    //cast variable ================================================================================
    private MediaInfo mediaInfo;
    private MediaRouteButton mediaRouteButton;
    /**
     * Looked up only on non-TV devices in bindViews, so it stays null on TV and the session
     * listener is then never registered.
     */
    private CastContext castContext;
    private SessionManagerListener<CastSession> sessionListener;
    private CastSession castSession;
    /**
     * Stream URL sent to the Cast receiver; playOnCast rewrites it on a worker thread and reads it
     * back in onPostExecute.
     */
    private String castUrl = "";
    //ui variable ==================================================================================
    private RelativeLayout searchHeader, channelContainer, channelTopLayout;
    private View playerView;
    private ProgressBar channelProgress, epgProgress;
    private LinearLayout liveLayout, epgDetailsLayout;
    private FrameLayout castFrame;
    private TextView categoryNameText, channelNameText, noChannelText, noEpgText, currentEpgName, currentEpgTime, currentEpgDescription,
            nextEpgTime, nextEpgName, secNextEpgTime, secNextEpgName, downloadSpeedText;
    private WDate dateView;
    private WDigitalClock clockView;
    private LiveVerticalGridView channelGrid;
    private ImageView leftCategoryButton, rightCategoryButton, searchButton, menuButton, castOnButton, castOffButton,
            searchBackButton, searchCancelButton;
    private SearchEditTextView searchEditText;
    /**
     * Recreated by each startSpeedMonitor call; onResume and onPause attach and detach
     * speedListener on whichever instance is current.
     */
    private NetworkSpeedMonitor speedMonitor;
    public LiveClassicFragment2() {
        // Required empty public constructor
    }

    /**
     * Argument-bundle factory: the two strings are stored in the fragment arguments, so onCreate
     * reads them back into paramOne and paramTwo, also after the fragment is re-created.
     */
    public static LiveClassicFragment2 newInstance(String param1, String param2) {
        LiveClassicFragment2 fragment = new LiveClassicFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Moves a live, movie or series model into a shared "Uncategorised" bucket, with id and name
     * both "Uncategorised" and default index 10000. Any other BaseModel subtype passes through
     * unchanged. The instanceof chain is needed because each model type declares its own setters.
     */
    private void setUncategorised(BaseModel baseModel) {

        if (baseModel instanceof LiveChannelModel) {
            ((LiveChannelModel) baseModel).setCategory_id("Uncategorised");
            ((LiveChannelModel) baseModel).setCategory_name("Uncategorised");
            ((LiveChannelModel) baseModel).setDefault_category_index(10000);

        } else if (baseModel instanceof VodModel) {
            ((VodModel) baseModel).setCategory_id("Uncategorised");
            ((VodModel) baseModel).setCategory_name("Uncategorised");
            ((VodModel) baseModel).setDefault_category_index(10000);

        } else if (baseModel instanceof SeriesModel) {
            ((SeriesModel) baseModel).setCategory_id("Uncategorised");
            ((SeriesModel) baseModel).setCategory_name("Uncategorised");
            ((SeriesModel) baseModel).setDefault_category_index(10000);

        }
    }

    /**
     * Reloads the current category before creating and starting a fresh monitor that measures all
     * traffic. Speed readings reach the screen only once onResume has attached speedListener.
     */
    private void startSpeedMonitor() {

        showCategory(liveActivity.currentCategoryName);

        speedMonitor = new NetworkSpeedMonitor(NetworkSpeedMonitor.MonitorMode.ALL);
        speedMonitor.start();
    }

    //bind UI views
    private void bindViews(View view) {
        // Looks up every view, routes clicks to onClick, sets up the Cast button and wires the
        // search box. Must run before anything that reads these fields, which is why onCreateView
        // calls it first.
        Log.e(TAG, "bindViews: ");
        channelContainer = (RelativeLayout) view.findViewById(R.id.ll_channel);
        liveLayout = (LinearLayout) view.findViewById(R.id.ll_live);
        channelTopLayout = view.findViewById(R.id.rl_channel_top);
        categoryNameText = view.findViewById(R.id.text_channel_category_name);
        leftCategoryButton = view.findViewById(R.id.iv_left_category);
        rightCategoryButton = view.findViewById(R.id.iv_right_category);
        channelGrid = view.findViewById(R.id.recycler_channels);
        channelProgress = view.findViewById(R.id.channel_progressBar);
        noChannelText = view.findViewById(R.id.live_classic_no_channel);
        dateView = view.findViewById(R.id.live_date);
        clockView = view.findViewById(R.id.live_clock);
        channelNameText = view.findViewById(R.id.live_classic_channel_name);
        epgDetailsLayout = view.findViewById(R.id.ll_epg_details);
        currentEpgTime = view.findViewById(R.id.live_classic_current_epg_time);
        currentEpgName = view.findViewById(R.id.live_classic_current_epg_name);
        currentEpgDescription = view.findViewById(R.id.live_classic_current_epg_description);
        epgProgress = view.findViewById(R.id.live_classic_epg_progress);
        playerView = view.findViewById(R.id.player_view);
        downloadSpeedText = view.findViewById(R.id.text_downloadspeed);

        //right epg
        nextEpgTime = view.findViewById(R.id.live_classic_next_epg_time);
        nextEpgName = view.findViewById(R.id.live_classic_next_epg_name);
        secNextEpgTime = view.findViewById(R.id.live_classic_sec_next_epg_time);
        secNextEpgName = view.findViewById(R.id.live_classic_sec_next_epg_name);
        noEpgText = view.findViewById(R.id.live_classic_no_epg);

        //cast layout
        castFrame = view.findViewById(R.id.frame_cast);
        castOnButton = view.findViewById(R.id.btn_cast_on);
        castOffButton = view.findViewById(R.id.btn_cast_off);
        searchButton = view.findViewById(R.id.live_search);
        menuButton = view.findViewById(R.id.live_menu);
        searchHeader = view.findViewById(R.id.rl_search_header);
        searchBackButton = view.findViewById(R.id.iv_search_back);
        searchEditText = view.findViewById(R.id.et_search);
        searchCancelButton = view.findViewById(R.id.btn_search_cancel);

        //click listener
        leftCategoryButton.setOnClickListener(this);
        rightCategoryButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        castOnButton.setOnClickListener(this);
        castOffButton.setOnClickListener(this);
        searchBackButton.setOnClickListener(this);
        searchCancelButton.setOnClickListener(this);
        playerView.setOnClickListener(this);

        //cast layout
        mediaRouteButton = view.findViewById(R.id.mediaRouteButton);
        // The route button is set up on every device but is shown and tied to a session only on
        // non-TV devices. setupCastListener runs before the context lookup so that onResume has a
        // listener to register. If the CastContext lookup throws, the button is hidden and casting
        // stays off.
        CastButtonFactory.setUpMediaRouteButton(liveActivity, mediaRouteButton);
        if (!DeviceUtils.isTv(liveActivity)) {
            mediaRouteButton.setVisibility(View.VISIBLE);
            try {
                setupCastListener();
                castContext = CastContext.getSharedInstance(liveActivity);
                castSession = castContext.getSessionManager().getCurrentCastSession();
            } catch (Exception e) {
                e.printStackTrace();
                mediaRouteButton.setVisibility(View.GONE);
            }
        } else {
            mediaRouteButton.setVisibility(View.GONE);
        }

        //search listener
        searchEditText.setSearchListener(new SearchEditTextView.SearchTextListener() {
            @Override
            public void onSearch(CharSequence s) {
                filterChannels(s.toString());
            }
        });
        onBindComplete();
    }

    /**
     * Gate for entering a parental-controlled category. On confirm the locked category is loaded;
     * on cancel navigation takes one more step in the same direction, so the locked category is
     * passed over. Without a locked model the method just steps left or right. Example: moving
     * right onto a locked category and cancelling calls nextCategory again, which lands on the
     * category after it.
     */
    private void navigateCategory(String direction, LiveChannelModel liveChannelModel) {
        if (liveChannelModel != null && liveChannelModel.isParental_control()) {
            // show parental control dialog
            DialogUtils.showParentalControlDialog(liveActivity, new DialogListeners.ParentalControlCallback() {
                @Override
                public void onConfirm(Dialog dialog) {
                    showCategory(liveChannelModel.getCategory_name());
                }

                @Override
                public void onCancel(Dialog dialog) {
                    if (direction.equals("left")) {
                        previousCategory();
                    } else if (direction.equals("right")) {
                        nextCategory();
                    }
                }
            });
        } else {
            if (direction.equals("left")) {
                previousCategory();
            } else if (direction.equals("right")) {
                nextCategory();
            }
        }
    }

    // fetch live categories for portal
    private void fetchPortalLive(boolean isRefresh) {
        // Remembered so LiveStreamFetchTask.onPostExecute knows whether this was a user refresh.
        isRefreshing = isRefresh;
        Log.e(TAG, "fetchPortalLive: called");
        final String url = connectionInfo.getDomain_url() + "/" + "player_api.php";
        // apiCallback supplies the form body asking for live categories and receives the start,
        // response, success and error events that continue the refresh chain.
        ApiRequestTask requestTask = new ApiRequestTask(liveActivity, 11111, url, null, apiCallback);
        requestTask.execute();
        AppUtils.log("LiveClassicFragmentlive_category", String.valueOf(url));
    }

    // load channels to grid with category
    @SuppressLint("StaticFieldLeak")
    private void loadChannelsForCategory(String catName) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // Without connection info the list is left as it was, so onPostExecute redisplays
                // the previous channels.
                if (connectionInfo != null) {
                    // Channels the host activity has already grouped by category are reused;
                    // otherwise they are read from the database for this connection.
                    if (liveActivity.categoryChannelMap != null && liveActivity.categoryChannelMap.containsKey(catName)) {
                        Log.e(TAG, "doInBackground: from map");
                        channelList = liveActivity.categoryChannelMap.get(catName);
                    } else {
                        Log.e(TAG, "doInBackground: from db");
                        // With the archive option off the plain category query is used, and with
                        // it on the favourite-channel query is used. In both branches the
                        // hidden-channel preference is passed through as the final flag.
                        if (!MyApplication.getInstance().getPrefManager().isShowLiveArchive()) {
                            if (MyApplication.getInstance().getPrefManager().isShowHiddenLive()) {
                                channelList = AppDatabase.getInstance(liveActivity).getChannelsByCategory(connectionInfo.getUid(), catName, true);
                            } else {
                                channelList = AppDatabase.getInstance(liveActivity).getChannelsByCategory(connectionInfo.getUid(), catName, false);
                            }
                        } else {
                            if (MyApplication.getInstance().getPrefManager().isShowHiddenLive()) {
                                channelList = AppDatabase.getInstance(liveActivity).getFavouriteChannelsByCategory(connectionInfo.getUid(), catName, true);
                            } else {
                                channelList = AppDatabase.getInstance(liveActivity).getFavouriteChannelsByCategory(connectionInfo.getUid(), catName, false);
                            }
                        }
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                channelProgress.setVisibility(View.GONE);
                // Starts the first channel only when nothing is playing yet, so later category
                // switches never interrupt the current stream.
                if (channelList != null && channelList.size() > 0 && liveActivity.currentlyPlayingModel == null) {
                    liveActivity.currentlyPlayingModel = channelList.get(0);
                    liveActivity.playChannel(liveActivity.currentlyPlayingModel.getLiveTVModel());
                }
                // Also called for a null or empty list, which makes displayChannels show the
                // no-channel message.
                displayChannels(channelList);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The spinner is shown and the empty message hidden while the query runs.
                channelProgress.setVisibility(View.VISIBLE);
                noChannelText.setVisibility(View.GONE);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    // on channel non main actions item click callback
    private void onChannelClick(List<LiveChannelWithEpgModel> channelList, LiveChannelModel liveChannelModel, int position, String playerPackage) {
        // Handles a plain tap on a channel. It first stores the channel as the default when remote
        // config enables recent play and disables default play. A tap on the channel already
        // playing goes to Cast if a session exists, and otherwise to full screen or to the
        // preferred player. A tap on another channel makes it current and plays it internally, or
        // hands it to the named external package.
        Log.e(TAG, "onChannelClick: package_name:" + playerPackage);
        Log.e(TAG, "onChannelClick: remoteConfigModel:" + remoteConfig);
        if (liveChannelModel != null) {
            Log.e(TAG, "onChannelClick: package_name 1");
            if (remoteConfig != null) {
                Log.e(TAG, "onChannelClick: package_name 2");
                Log.e(TAG, "onChannelClick: rm is not null");
                System.out.print("onChannelClick: remoteConfigModel" + remoteConfig);
                if (remoteConfig.isRecent_play() && !remoteConfig.isDefault_play()) {
                    Log.e(TAG, "onChannelClick: set  recent");
                    saveRecentChannel(liveChannelModel);
                } else {
                    Log.e(TAG, "onChannelClick: set not recent");
                }
            } else {
                Log.e(TAG, "onChannelClick: rm is  null");
            }
            // check for same channel click
            if (liveActivity.currentlyPlayingModel != null && liveChannelModel.getStream_id().equals(liveActivity.currentlyPlayingModel.getLiveTVModel().getStream_id())) {
                Log.e(TAG, "onChannelClick: package_name 3");
                String selectedPlayer = MyApplication.getInstance().getPrefManager().getSelectedPlayer();

                // A static Cast session takes precedence over every local player choice.
                if (AppConstants2.castSession != null) {
                    Log.e(TAG, "onChannelClick: package_name 4");
                    DeviceUtils.playWithCast(liveActivity, connectionInfo, liveChannelModel);
                } else {
                    // if selected player is internal, then show controller
                    if (selectedPlayer.equals(AppConstants.PLAYER_INTERNAL) && playerPackage.equals(AppConstants.PLAYER_INTERNAL) || selectedPlayer.equals(AppConstants.PLAYER_EXTERNAL)) {
                        Log.e(TAG, "onChannelClick: package_name 5");
                        liveActivity.showFullScreen(1);
                    } else {
                        Log.e(TAG, "onChannelClick: package_name 6");
                        // play with selected player
                        playChannel(liveChannelModel, selectedPlayer);
                    }
                }
            } else {
                // set current click selected channel
                Log.e(TAG, "onChannelClick: package_name 7");
                if (playerPackage.equals(AppConstants.PLAYER_INTERNAL)) {
                    Log.e(TAG, "onChannelClick: package_name 8");
                    // The model is taken from the displayed list at the tapped position, so list
                    // and position must come from the same adapter.
                    liveActivity.currentlyPlayingModel = channelList.get(position);
                    // In the favourites view the category name stays FAVOURITES (compared
                    // case-insensitively), so category navigation keeps to that list. Elsewhere it
                    // follows the channel's own category.
                    if (!liveActivity.currentCategoryName.equalsIgnoreCase("FAVOURITES")) {
                        Log.e(TAG, "onChannelClick: package_name 9");
                        liveActivity.currentCategoryName = liveChannelModel.getCategory_name();
                    }

                    liveActivity.playChannel(liveActivity.currentlyPlayingModel.getLiveTVModel());
                } else {
                    Log.e(TAG, "onChannelClick: package_name 10");
                    playChannel(liveChannelModel, playerPackage);
                }
            }
        }
    }

    // on channel non main actions item click callback
    private void onChannelClickWithFlag(List<LiveChannelWithEpgModel> channelList, LiveChannelModel liveChannelModel, int position, String playerPackage, boolean useDeviceId) {
        // Popup-menu counterpart of onChannelClick, with playerPackage holding the picked menu
        // entry. It differs only for the channel already playing when no Cast session exists. With
        // useDeviceId false it opens full screen if the preference is internal and otherwise uses
        // the preferred player. With useDeviceId true it always plays through the picked entry.
        // Other channels follow the same rules as onChannelClick.
        Log.e(TAG, "onChannelClick: package_name:" + playerPackage);
        Log.e(TAG, "onChannelClick: remoteConfigModel:" + remoteConfig);
        if (liveChannelModel != null) {
            Log.e(TAG, "onChannelClick: package_name 1");
            if (remoteConfig != null) {
                Log.e(TAG, "onChannelClick: package_name 2");
                Log.e(TAG, "onChannelClick: rm is not null");
                System.out.print("onChannelClick: remoteConfigModel" + remoteConfig);
                if (remoteConfig.isRecent_play() && !remoteConfig.isDefault_play()) {
                    Log.e(TAG, "onChannelClick: set  recent");
                    saveRecentChannel(liveChannelModel);
                } else {
                    Log.e(TAG, "onChannelClick: set not recent");
                }
            } else {
                Log.e(TAG, "onChannelClick: rm is  null");
            }
            // check for same channel click
            if (liveActivity.currentlyPlayingModel != null && liveChannelModel.getStream_id().equals(liveActivity.currentlyPlayingModel.getLiveTVModel().getStream_id())) {
                Log.e(TAG, "onChannelClick: package_name 3");
                String selectedPlayer = MyApplication.getInstance().getPrefManager().getSelectedPlayer();

                if (AppConstants2.castSession != null) {
                    Log.e(TAG, "onChannelClick: package_name 4");
                    DeviceUtils.playWithCast(liveActivity, connectionInfo, liveChannelModel);
                } else {
                    // if selected player is internal, then show controller
                    if (selectedPlayer.equals(AppConstants.PLAYER_INTERNAL) && !useDeviceId) {
                        Log.e(TAG, "onChannelClick: package_name 5");
                        liveActivity.showFullScreen(1);
                    } else {
                        if (!useDeviceId) {
                            Log.e(TAG, "onChannelClick: package_name 6");
                            // play with selected player
                            playChannel(liveChannelModel, selectedPlayer);
                        } else {
                            playChannel(liveChannelModel, playerPackage);
                        }
                    }
                }
            } else {
                // set current click selected channel
                Log.e(TAG, "onChannelClick: package_name 7");
                if (playerPackage.equals(AppConstants.PLAYER_INTERNAL)) {
                    Log.e(TAG, "onChannelClick: package_name 8");
                    liveActivity.currentlyPlayingModel = channelList.get(position);
                    if (!liveActivity.currentCategoryName.equalsIgnoreCase("FAVOURITES")) {
                        Log.e(TAG, "onChannelClick: package_name 9");
                        liveActivity.currentCategoryName = liveChannelModel.getCategory_name();
                    }

                    liveActivity.playChannel(liveActivity.currentlyPlayingModel.getLiveTVModel());
                } else {
                    Log.e(TAG, "onChannelClick: package_name 10");
                    playChannel(liveChannelModel, playerPackage);
                }
            }
        }
    }

    // show the previous category
    private void previousCategory() {
        // Steps one category back. Nothing happens without a category list, a known current
        // position, or a selectable category as reported by the host activity.
        if (liveActivity.categoryList != null && liveActivity.getCurrentCategoryPosition() != -1 && liveActivity.hasSelectableCategory()) {
            LiveChannelModel previousCategory;
            int currentPosition = liveActivity.getCurrentCategoryPosition();
            // Wraps around: from the first position the last category is chosen.
            if (currentPosition == 0) {
                previousCategory = liveActivity.categoryList.get(liveActivity.categoryList.size() - 1);
            } else {
                previousCategory = liveActivity.categoryList.get(currentPosition - 1);
            }

            // Recorded before the skip and parental checks, so the host's current category already
            // points here when the recursive call or the dialog callback runs.
            liveActivity.currentCategoryName = previousCategory.getCategory_name();
            // && binds tighter than ||. A category is skipped when it is an archive, or when the
            // 24/7 flag is on and its name lacks "24", and a skipped category triggers another
            // step in the same direction. Example: in 24/7 mode, stepping back from position 0 of
            // [News, Movies 24/7, Sports] wraps to Sports, which is skipped, and the next step
            // lands on Movies 24/7.
            if (previousCategory.isArchive() || !previousCategory.getCategory_name().contains("24") && AppConstants.is247) {
                previousCategory();
            } else {
                // Locked categories go through the parental dialog, whose cancel branch keeps
                // moving left.
                if (previousCategory.isParental_control()) {
                    navigateCategory("left", previousCategory);
                } else {
                    showCategory(previousCategory.getCategory_name());
                }
            }
        }
    }

    // show the next category
    private void nextCategory() {
        AppUtils.log("right123_", "onRightClick");
        AppUtils.log("right123_", String.valueOf(liveActivity.categoryList));
        // Mirror of previousCategory with the same guards, recording, skip rule and parental
        // handling, moving forward instead.
        if (liveActivity.categoryList != null && liveActivity.getCurrentCategoryPosition() != -1 && liveActivity.hasSelectableCategory()) {
            LiveChannelModel nextCategory;
            int currentPosition = liveActivity.getCurrentCategoryPosition();
            // Wraps around: with three categories at position 2, the next index is 0.
            if (currentPosition == liveActivity.categoryList.size() - 1) {
                nextCategory = liveActivity.categoryList.get(0);
            } else {
                nextCategory = liveActivity.categoryList.get(currentPosition + 1);
            }

            liveActivity.currentCategoryName = nextCategory.getCategory_name();
            if (nextCategory.isArchive() || !nextCategory.getCategory_name().contains("24") && AppConstants.is247) {
                nextCategory();
            } else {
                if (nextCategory.isParental_control()) {
                    navigateCategory("right", nextCategory);
                } else {
                    showCategory(nextCategory.getCategory_name());
                }
            }
        }
    }

    // filter channel for search
    private void filterChannels(String name) {
        // Matches are case-insensitive substrings of the channel name within the current category.
        // Channels without a name never match, and an empty query matches every named channel.
        // Results go into a new list, so channelList stays complete for later searches.
        if (channelList != null) {
            ArrayList<LiveChannelWithEpgModel> searchList = new ArrayList<>();
            for (int j = 0; j < channelList.size(); j++) {
                LiveChannelWithEpgModel searchedItem = channelList.get(j);
                String searchCategory = searchedItem.getLiveTVModel().getName();
                if (searchCategory != null && searchCategory.toLowerCase().contains(name.toLowerCase()))
                    searchList.add(searchedItem);
            }
            displayChannels(searchList);
            // displayChannels moves focus to the grid, so focus is handed back to the search box
            // while the search header is open, letting the user keep typing.
            if (searchHeader.getVisibility() == View.VISIBLE) {
                searchEditText.requestFocus();
            }
        }
    }

    // sort channels by asc,desc
    private void sortChannels(int sortType) {
        // Sorts channelList in place and refreshes the existing adapter, so the grid reorders only
        // when that adapter was built from channelList itself rather than from a search result.
        // sortType 1 orders by channel number, 3 by name A to Z, and 4 by name Z to A. Any other
        // value compares everything as equal, which keeps the current order because
        // Collections.sort is stable.
        if (channelAdapter != null) {
            try {
                Collections.sort(channelList, new Comparator<LiveChannelWithEpgModel>() {
                    @Override
                    public int compare(LiveChannelWithEpgModel o1, LiveChannelWithEpgModel o2) {
                        switch (sortType) {
                            case 1:
                                // The number difference is cast to int: numbers 12 and 5 give 7,
                                // so channel 5 sorts first.
                                return (int) (o1.getLiveTVModel().getNum() - o2.getLiveTVModel().getNum()); // default
                            case 3:
                                return (o1.getLiveTVModel().getName().compareToIgnoreCase(o2.getLiveTVModel().getName())); // A-Z
                            case 4:
                                return (o2.getLiveTVModel().getName().compareToIgnoreCase(o1.getLiveTVModel().getName())); // Z-A

                            default:
                                return 0;
                        }
                    }
                });
            } catch (Exception ignored) {
            }
            // Runs even after a swallowed sort failure, such as a null name in
            // compareToIgnoreCase, so the grid then shows whatever order the list was left in.
            channelAdapter.notifyDataSetChanged();

        }
    }

    private void onCastButtonClick() {
    }

    // open category list activity
    @SuppressLint("StaticFieldLeak")
    private void openCategoryList(String mediaType) {
        // Portal connections first check on a worker thread whether the database already holds
        // content of the requested type. If it does, the category list opens; otherwise the fetch
        // screen opens with fromMain set. Other connection types open the category list directly.
        // Both paths finish the live activity, which closes this screen.
        if (connectionInfo != null && connectionInfo.getType().equals("portal")) {
            new AsyncTask<Void, Void, Void>() {

                boolean found = false;

                @Override
                protected Void doInBackground(Void... voids) {
                    if (connectionInfo.getType().equals("portal")) {
                        // Media types other than live, movie and series leave found false and
                        // route to the fetch screen.
                        if (mediaType.equals("live") && AppDatabase.getInstance(liveActivity).getLiveCount(connectionInfo.getUid()) > 0) {
                            found = true;
                        } else if (mediaType.equals("movie") && AppDatabase.getInstance(liveActivity).getMovieCount(connectionInfo.getUid()) > 0) {
                            found = true;
                        } else if (mediaType.equals("series") && AppDatabase.getInstance(liveActivity).getSeriesCount(connectionInfo.getUid()) > 0) {
                            found = true;
                        }
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    Intent intent;
                    if (found) {
                        intent = new Intent(liveActivity, CategoryListActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                    } else {
                        intent = new Intent(liveActivity, FetchDataActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                        intent.putExtra("fromMain", true);
                    }

                    intent.putExtra("media_type", mediaType);
                    startActivity(intent);
                    liveActivity.finish();
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            Intent intent = new Intent(liveActivity, CategoryListActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("media_type", mediaType);
            startActivity(intent);
            liveActivity.finish();
        }
    }

    // show category channel list
    private void showCategory(String catName) {
        // A null name is ignored; otherwise the header shows the name and the category's channels
        // load asynchronously.
        AppUtils.log("key123_currentlyPlayingModel", String.valueOf(catName));
        if (catName != null) {
            categoryNameText.setText(catName);

            loadChannelsForCategory(catName);
        }
    }

    // show popup menu
    private void showPopupMenu(View anchorView, final DialogListeners.MenuItemCallback callback) {
        // Dismisses any earlier popup so only one menu is open at a time.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        LayoutInflater inflater = (LayoutInflater) liveActivity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.layout_popup_header, null);
        LinearLayout llHome = layout.findViewById(R.id.linear_home);
        LinearLayout llSorting = layout.findViewById(R.id.linear_sorting);
        LinearLayout llRefreshData = layout.findViewById(R.id.linear_refresh_data);
        LinearLayout refreshEpgData = layout.findViewById(R.id.linear_refresh_epg_data);
        LinearLayout llSettings = layout.findViewById(R.id.linear_settings);
        LinearLayout llLogout = layout.findViewById(R.id.linear_logout);
        LinearLayout llClose = layout.findViewById(R.id.linear_close);
        LinearLayout llArchive = layout.findViewById(R.id.linear_archive);
        LinearLayout llRefresh = layout.findViewById(R.id.linear_refresh);
        TextView txtrefrshwhat = layout.findViewById(R.id.txtrefrshwhat);
        // The shared popup layout is relabelled for this screen, and its archive, refresh and
        // sorting entries are made visible.
        txtrefrshwhat.setText("Refresh Channels");

        llArchive.setVisibility(View.VISIBLE);
        llRefresh.setVisibility(View.VISIBLE);

        llArchive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Toggles the archive preference. startSpeedMonitor then reloads the current
                // category, so loadChannelsForCategory switches to the other query.
                if (!MyApplication.getInstance().getPrefManager().isShowLiveArchive()) {
                    MyApplication.getInstance().getPrefManager().setShowLiveArchive(true);
                } else {
                    MyApplication.getInstance().getPrefManager().setShowLiveArchive(false);
                }
                startSpeedMonitor();

            }
        });
        llRefresh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view1) {
                // Starts the refresh chain: categories request, stream download, then reopening
                // the category list.
                fetchPortalLive(true);
            }
        });

        llSorting.setVisibility(View.VISIBLE);

        // The popup is focusable, takes its width from the popup dimension resource and wraps its
        // height to the content.
        popupWindow = new PopupWindow(layout, (int) liveActivity.getResources().getDimension(R.dimen.popup_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Captured once for the home and settings listeners below.
        final ConnectionInfoModel connection = connectionInfo;
        llHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Home needs a connection to pass on; without one the tap only closes the menu.
                if (connection != null) {
                    Intent intent = new Intent(liveActivity, DashBoardActivity.class);
                    intent.putExtra("connectionInfoModel", connection);
                    liveActivity.startActivity(intent);
                }
            }
        });

        llSorting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // The sorting dialog reports the chosen sort id through callback, which onClick
                // wires to sortChannels.
                if (callback != null) {
                    DialogUtils.showSortingDialog(liveActivity, callback);
                }
            }
        });

        llSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                Intent intent = new Intent(liveActivity, SettingListActivity.class);
                intent.putExtra("connectionInfoModel", connection);
                liveActivity.startActivity(intent);
            }
        });

        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        if (popupWindow != null && anchorView != null) {
            popupWindow.showAsDropDown(anchorView, 0, 0);
        }
    }

    // play channel with selected player
    private void playChannel(LiveChannelModel liveChannelModel, String packageName) {
        String url;
        // Stream ids containing "http" are treated as complete URLs. Other ids are turned into a
        // live URL with a ts extension for the current connection.
        if (liveChannelModel.getStream_id().contains("http")) {
            url = liveChannelModel.getStream_id();
        } else {
            url = DeviceUtils.buildStreamUrl(liveActivity, connectionInfo, "live", liveChannelModel.getStream_id(), "ts");
        }

        // Playback is skipped when no URL could be built.
        if (url != null)
            DeviceUtils.playExternal(liveActivity, packageName, url, liveChannelModel.getName());
    }

    //display channels to grid view
    private void displayChannels(List<LiveChannelWithEpgModel> channels) {
        // One-element array so the anonymous selection listener can swap the highlighted view
        // between calls.
        final View[] lastSelectedView = {null};
        if (channels != null && channels.size() > 0) {
            channelGrid.setVisibility(View.VISIBLE);
            noChannelText.setVisibility(View.GONE);
            // A new adapter is created on every call, given the playing model and the connection.
            // Plain taps play internally and show that channel's guide; popup picks go to
            // onChannelClickWithFlag.
            channelAdapter = new ChannelClassicAdapter(liveActivity, channels, liveActivity.currentlyPlayingModel, true, new ChannelClassicAdapter.OnChannelActionListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder viewHolder, LiveChannelModel channel, int position) {
                    onChannelClick(channels, channel, position, AppConstants.PLAYER_INTERNAL);
                    showEpg(channels.get(position));
                }

                @Override
                public void onPopupItemSelected(RecyclerView.ViewHolder viewHolder, LiveChannelModel channel, int position, String menuName, boolean useDeviceId) {
                    LiveClassicFragment2.this.onChannelClickWithFlag(channels, channel, position, menuName, useDeviceId);
                }

                @Override
                public void onFavouriteChanged() {
                }
            }, connectionInfo);

            // TV devices use the grid's own one-column mode without wrap-around; other devices get
            // a one-column GridLayoutManager.
            if (DeviceUtils.isTv(liveActivity)) {
                channelGrid.setNumColumns(1);
                channelGrid.setLoop(false);
            } else {
                channelGrid.setLayoutManager(new GridLayoutManager(liveActivity, 1));
            }

            channelGrid.setPreserveFocusAfterLayout(true);
            channelGrid.setAdapter(channelAdapter);
            // Selects and scrolls to the playing channel when it is in this list; -1 means it is
            // not, and the grid keeps its default position.
            int play_pos = liveActivity.getCurrentChannelPosition(channels);
            if (play_pos != -1) {
                channelGrid.setSelectedPosition(play_pos);
                channelGrid.scrollToPosition(play_pos);
            }

            // change item selection listener
            channelGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, child, position, subposition);
                    // Only one channel name holds the selected state at a time: the previous one
                    // is cleared before the new one is set.
                    if (lastSelectedView[0] != null)
                        lastSelectedView[0].setSelected(false);
                    lastSelectedView[0] = ((ChannelClassicAdapter.ChannelViewHolder) child).channelName;
                    lastSelectedView[0].setSelected(true);
                    // Moving the selection updates the guide panel before anything is tapped.
                    showEpg(channels.get(position));

                    selectedChannelPosition = position;
                }
            });

            channelGrid.requestFocus();

            // The guide panel first shows the playing channel, not the selected row.
            showEpg(liveActivity.currentlyPlayingModel);
        } else {
            // In the empty case the message view takes focus, so the left and right keys in
            // handleKeyNavigation, which also accept that view's id, can still change category.
            channelGrid.setVisibility(View.GONE);
            noChannelText.setVisibility(View.VISIBLE);
            noChannelText.requestFocus();
        }
    }

    // save recent channel
    @SuppressLint("StaticFieldLeak")
    private void saveRecentChannel(final LiveChannelModel channel) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // Stores the channel's stream id as the default for its connection on a worker
                // thread; completion does nothing further.
                AppDatabase.getInstance(liveActivity).setDefaultChannel(channel.getConnection_id(), channel.getStream_id());
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    // show epg details and progressbar
    private void showEpg(LiveChannelWithEpgModel liveChannelWithEpgModel) {
        // A null model leaves the whole panel unchanged.
        if (liveChannelWithEpgModel != null) {
            LiveChannelModel channel = liveChannelWithEpgModel.getLiveTVModel();
            channelNameText.setText(channel.getName());

            if (liveChannelWithEpgModel.getEpg_list() != null && liveChannelWithEpgModel.getEpg_list().size() > 0) {
                noEpgText.setVisibility(View.GONE);
                epgDetailsLayout.setVisibility(View.VISIBLE);
                int count = 0;
                for (int i = 0; i < liveChannelWithEpgModel.getEpg_list().size(); i++) {
                    EPGModel epgModel = liveChannelWithEpgModel.getEpg_list().get(i);
                    // Entries that have already ended are skipped. The first remaining entry fills
                    // the current slot, the second the next slot and the third the slot after
                    // that, and the loop then stops.
                    if (epgModel.getEnd_time() > System.currentTimeMillis()) {
                        if (count == 0) {
                            count++;
                            currentEpgName.setText(epgModel.getProgramme_title());
                            currentEpgDescription.setText(epgModel.getProgramme_desc());
                            currentEpgTime.setText(String.format("%s - %s", dateFormat.format(epgModel.getStart_time()), dateFormat.format(epgModel.getEnd_time())));

                            long startTime = epgModel.getStart_time();
                            long endTime = epgModel.getEnd_time();

                            // Progress is time elapsed in the programme measured against its
                            // length. Example: a 10:00 to 11:00 programme at 10:15 gives max
                            // 3,600,000 ms and progress 900,000 ms, a quarter of the bar. A
                            // programme that has not started yet gives negative progress, which
                            // ProgressBar clamps to empty.
                            long totalTime = endTime - startTime;
                            long currentTime = System.currentTimeMillis() - startTime;

                            epgProgress.setMax((int) totalTime);
                            epgProgress.setProgress((int) currentTime);
                        } else if (count == 1) {
                            count++;
                            nextEpgName.setText(epgModel.getProgramme_title());
                            nextEpgTime.setText(String.format("%s - %s", dateFormat.format(epgModel.getStart_time()), dateFormat.format(epgModel.getEnd_time())));
                        } else if (count == 2) {
                            secNextEpgName.setText(epgModel.getProgramme_title());
                            secNextEpgTime.setText(String.format("%s - %s", dateFormat.format(epgModel.getStart_time()), dateFormat.format(epgModel.getEnd_time())));
                            break;
                        }
                    }
                }
            } else {
                // Channels with no guide entries show the no-guide message instead of the details
                // block.
                noEpgText.setVisibility(View.VISIBLE);
                epgDetailsLayout.setVisibility(View.GONE);
            }
        }
    }

    // follow HTTP redirects manually and return the final URL
    public static URL resolveRedirects(URL url) {
        // Follows redirects by hand, with automatic following turned off, so each hop's Location
        // header can be read. Only 303, 301 and 302 are followed; any other response returns the
        // URL unchanged. The same browser-style headers are sent on every hop.
        try {
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setInstanceFollowRedirects(false);
            con.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/62.0.3202.94 Safari/537.36");
            con.addRequestProperty("Accept-Language", "en-US,en;q=0.8");
            con.addRequestProperty("Referer", "https://www.google.com/");
            con.connect();

            int resCode = con.getResponseCode();
            if (resCode == HttpURLConnection.HTTP_SEE_OTHER
                    || resCode == HttpURLConnection.HTTP_MOVED_PERM
                    || resCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                String Location = con.getHeaderField("Location");
                if (Location.startsWith("/")) {
                    Location = url.getProtocol() + "://" + url.getHost() + Location;
                }
                // Each hop recurses, so the first URL that does not redirect is returned.
                return resolveRedirects(new URL(Location));
            }
        } catch (Exception e) {
            // Any failure, including a redirect without a Location header, returns the last URL
            // reached.
            e.printStackTrace();
            System.out.println(e.getMessage());
        }
        return url;
    }

    //call remote media
    private void loadRemoteMedia(int position, boolean autoPlay) {
        // Loads mediaInfo on the connected receiver, starting at the given position and optionally
        // autoplaying. It returns quietly when there is no session, no remote client or no media
        // built yet.
        Log.e(TAG, "loadRemoteMedia: called 1");
        if (castSession == null) {
            return;
        }
        Log.e(TAG, "loadRemoteMedia: called 2");
        final RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            return;
        }
        if (mediaInfo == null) {
            Log.e(TAG, "loadRemoteMedia: mediaInfo is null");
            return;
        }
        Log.e(TAG, "loadRemoteMedia: called 3");
        // One-shot callback: it unregisters itself on the first status update.
        remoteMediaClient.registerCallback(new RemoteMediaClient.Callback() {
            @Override
            public void onStatusUpdated() {
                Log.e(TAG, "loadRemoteMedia: called 4");
                remoteMediaClient.unregisterCallback(this);
            }
        });
        Log.e(TAG, "loadRemoteMedia: called 5");
        remoteMediaClient.load(new MediaLoadRequestData.Builder()
                .setMediaInfo(mediaInfo)
                .setAutoplay(autoPlay)
                .setCurrentTime(position)
                .build());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host must be a LiveTVActivity or this cast fails, and almost every method here reads
        // that activity's fields.
        liveActivity = (LiveTVActivity) getActivity();
        connectionInfo = liveActivity.connectionInfoModel;

        // Remote config is read once here; onChannelClick uses it to decide whether to save the
        // recent channel.
        remoteConfig = MyApplication.getInstance().getPrefManager().getRemoteConfig();
        dateFormat = DeviceUtils.getTimeFormat(liveActivity);
        if (getArguments() != null) {
            paramOne = getArguments().getString(ARG_PARAM1);
            paramTwo = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_live_classic, container, false);
        // bindViews must come first because startSpeedMonitor loads the current category into the
        // views it binds.
        bindViews(root);
        startSpeedMonitor();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the monitor most recently created by startSpeedMonitor.
        speedMonitor.stop();
    }

    @Override
    public void onPause() {
        super.onPause();

        // While paused, the speed listener is detached so updates stop touching the views, and the
        // Cast session listener is removed for the same period.
        if (speedMonitor != null) {
            speedMonitor.removeListener(speedListener);
        }
        if ((castContext != null) && (sessionListener != null)) {
            castContext.getSessionManager().removeSessionManagerListener(sessionListener, CastSession.class);
        }
    }

    public void checkStoragePermission() {
        // From API level M on, the storage permission is requested when it is missing, and the
        // category loads once the answer arrives. When the permission is already granted, or on
        // older levels, the category loads at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(liveActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                showCategory(liveActivity.currentCategoryName);
            }
        } else {
            showCategory(liveActivity.currentCategoryName);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request code 1 matches checkStoragePermission; the category loads whether or not the
        // permission was granted.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e(TAG, "onRequestPermissionsResult: permission done");
            } else {
                Log.e(TAG, "onRequestPermissionsResult: permission not  done");
            }
            showCategory(liveActivity.currentCategoryName);

        }
    }

    @Override
    public void onResume() {
        // The Cast listener is registered on resume, mirroring its removal in onPause, so session
        // changes are handled only while the screen is in front.
        if ((castContext != null) && (sessionListener != null)) {
            castContext.getSessionManager().addSessionManagerListener(sessionListener, CastSession.class);
        }
        super.onResume();

        if (speedMonitor != null) {
            speedMonitor.addListener(speedListener);
        }
    }

    //show or hide search layout
    public boolean closeSearch() {
        // Returns true only after closing an open search, which restores the header and the full
        // category list; false means no search was open.
        if (searchHeader != null && searchHeader.getVisibility() == View.VISIBLE) {
            searchHeader.setVisibility(View.GONE);
            channelTopLayout.setVisibility(View.VISIBLE);
            searchEditText.setText("");
            displayChannels(channelList);
            return true;
        }
        return false;
    }

    public boolean handleKeyNavigation(int keyCode, KeyEvent event) {
        /* Handle key down events */
        AppUtils.log("keycode12as3_", String.valueOf(keyCode));
        AppUtils.log("keycode12as3_getCurrentFocus", String.valueOf(liveActivity.getCurrentFocus()));

        // Action 0 is KeyEvent.ACTION_DOWN, so only key presses are handled, not releases.
        if (event.getAction() == 0) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    // Up from the first row of the channel list, or from the empty message, moves
                    // focus to the search box if search is open, otherwise to the search button,
                    // and consumes the event.
                    if (liveActivity.getCurrentFocus() != null && (selectedChannelPosition == 0) && (liveActivity.getCurrentFocus().getId() == R.id.ll_live_channel_item || liveActivity.getCurrentFocus().getId() == R.id.live_classic_no_channel)) {
                        if (searchHeader.getVisibility() == View.VISIBLE) {
                            searchEditText.requestFocus();
                        } else {
                            searchButton.requestFocus();
                        }
                        return true;
                    }
                    break;

                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // Left and right on a channel row or the empty message change category. If the
                    // left test fails, control falls into the right case, whose identical test
                    // also fails, so the event is passed on.
                    if (liveActivity.getCurrentFocus() != null && (liveActivity.getCurrentFocus().getId() == R.id.ll_live_channel_item || liveActivity.getCurrentFocus().getId() == R.id.live_classic_no_channel)) {
                        previousCategory();
                        return true;
                    }
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (liveActivity.getCurrentFocus() != null && (liveActivity.getCurrentFocus().getId() == R.id.ll_live_channel_item || liveActivity.getCurrentFocus().getId() == R.id.live_classic_no_channel)) {
                        nextCategory();
                        return true;
                    }

                    break;
            }
        }

        /* Pass on any unhandled events */
        return false;
    }

//on click listener

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_category:
                previousCategory();
                break;
            case R.id.iv_right_category:
                nextCategory();
                break;
            // Cancel clears the query and shows the whole category but keeps the search header
            // open; back also closes the header.
            case R.id.btn_search_cancel:
                searchEditText.setText("");
                displayChannels(channelList);
                break;
            case R.id.iv_search_back:
                searchEditText.setText("");
                displayChannels(channelList);
                channelTopLayout.setVisibility(View.VISIBLE);
                searchHeader.setVisibility(View.GONE);
                break;
            case R.id.live_search:
                // INVISIBLE rather than GONE keeps the top bar's space, so the layout around it
                // does not move while search is open.
                channelTopLayout.setVisibility(View.INVISIBLE);
                searchHeader.setVisibility(View.VISIBLE);
                searchEditText.requestFocus();
                break;
            case R.id.live_menu:
                showPopupMenu(v, new DialogListeners.MenuItemCallback() {
                    @Override
                    public void onItemSelected(Dialog dialog, int menuId) {
                        sortChannels(menuId);
                    }
                });
                break;
            case R.id.player_view:
                // Taps on the preview are ignored while casting.
                if (isCastPlaying) {
                    return;
                }
                liveActivity.showFullScreen(1);
                break;
            case R.id.btn_cast_on:
                onCastButtonClick();
                break;
            case R.id.btn_cast_off:
                // The rewarded-ad dialog is shown only when the user is not subscribed, an ad is
                // loaded and ready, and the in-app subscription status flag is on. In every other
                // case the cast action runs directly.
                if (!liveActivity.remoteConfigModel.isIs_subscribed() && liveActivity.rewardedAd != null && liveActivity.remoteConfigModel.getSub_in_app_status() && DeviceUtils.isRewardedAdReady(liveActivity.rewardedAd)) {
                    DeviceUtils.showRewardedAdDialog(liveActivity, liveActivity.getString(R.string.str_rewarded_unlock_cast_header), liveActivity.getString(R.string.str_rewarded_unlock_cast_text), liveActivity.rewardedAd);
                } else {
                    onCastButtonClick();
                }
                break;
        }
    }

    //coordinates and network state listener =======================================================
    private CoordinatesListener speedListener = new CoordinatesListener() {
        @Override
        public void onCoordinates(final double uploadSpeedMb, final double downloadSpeedMb) {
            // Monitor callbacks are posted to the UI thread before the text view is touched. Both
            // speeds are always logged but shown only when the download-speed preference is on.
            liveActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    String us = AppUtils.formatSpeed(uploadSpeedMb, false);
                    String ds = AppUtils.formatSpeed(downloadSpeedMb, false);

                    Log.e(TAG, "run: speed: ↑" + us + " -  ↓ " + ds);

                    if (MyApplication.getInstance().getPrefManager().isShowDownloadSpeed()) {
                        downloadSpeedText.setText(" ⇑ " + us + " -  ⇓ " + ds);
                    }
                }
            });
        }
    };

//base async task for network call
    @SuppressLint("StaticFieldLeak")
    public class LiveStreamFetchTask extends AsyncTask<String, String, Void> {
        /**
         * Downloads every live stream for the connection and parses them with the category map.
         * resultCode 1 marks success; 0 marks a failure described by errorMessage, which
         * onPostExecute shows.
         */
        private String errorMessage = "";
        private int resultCode = 0;
        private long lastReadCount;
        /**
         * Category map captured at construction and passed to the stream parser.
         */
        HashMap<String, String> hashMap;

        public LiveStreamFetchTask(HashMap<String, String> hashMap) {
            this.hashMap = hashMap;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... strings) {
            if (!isCancelled()) {
                // Only URLs containing "http" are requested; anything else fails with the
                // invalid-URL message.
                if (strings[0] != null && strings[0].contains("http")) {

                    MultipartBody requestBody = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("username", connectionInfo.getUsername())
                            .addFormDataPart("password", connectionInfo.getPassword())
                            .addFormDataPart("action", "get_live_streams")
                            .build();

                    Request httpRequestMessage = new Request.Builder().url(strings[0]).post(requestBody).build();
                    // Three-minute connect, read and write timeouts leave room for large stream
                    // lists.
                    OkHttpClient httpClient = new OkHttpClient.Builder()
                            .connectTimeout(3L, TimeUnit.MINUTES)
                            .readTimeout(3L, TimeUnit.MINUTES)
                            .writeTimeout(3L, TimeUnit.MINUTES)
                            .build();

                    try {
                        Response httpResponse = httpClient.newCall(httpRequestMessage).execute();
                        if (httpResponse.networkResponse() != null) {
                            int code2 = httpResponse.networkResponse().code();
                            AppUtils.log("LiveClassicFragmentfetch1231_status", String.valueOf(code2));
                            // 401 is let through alongside 200, so its body is still read and
                            // parsed; any other code fails with the no-connection message.
                            if (code2 != 200 && code2 != 401) {
                                resultCode = 0;
                                errorMessage = liveActivity.getString(R.string.str_error_no_internet_connection);
                                return null;
                            }
                            if (httpResponse.body() != null) {
                                InputStream stream = httpResponse.body().byteStream();
                                long lengthOfFile = httpResponse.body().contentLength();
                                AppUtils.log("LiveClassicFragmentfetch1231_lengthoffile", String.valueOf(lengthOfFile));
                                byte[] buffer = new byte[1024];
                                long total = 0;
                                ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                                // Example: a 2048-byte body read in 1024-byte chunks publishes 50
                                // and then 100. An unknown length (-1) publishes empty strings
                                // instead.
                                while ((lastReadCount = stream.read(buffer)) != -1) {
                                    total += lastReadCount;
                                    byteStream.write(buffer, 0, (int) lastReadCount);
                                    if (lengthOfFile != -1) {
                                        int percentage = (int) (100L * total / lengthOfFile);
                                        publishProgress("" + percentage);
                                    } else {
                                        publishProgress("");
                                    }
                                }
                                AppUtils.log("LiveClassicFragmentfetch1231_stringBuilder", byteStream.toString("UTF-8"));
                                // Parsing runs on this worker thread before the task reports
                                // success.
                                launchFetchData(byteStream.toString("UTF-8"));
                                // close the streams //
                                stream.close();
                                resultCode = 1;
                                return null;
                            }
                        }

                        // Reached when there is no network response or no body.
                        resultCode = 0;
                        errorMessage = liveActivity.getString(R.string.str_error_internal_server_error);
                    } catch (Exception e) {
                        resultCode = 0;
                        e.printStackTrace();
                        AppUtils.log("LiveClassicFragmentfetch1231_eeeee", String.valueOf(e));
                        errorMessage = liveActivity.getString(R.string.str_error_internal_server_error);
                    }
                } else {
                    resultCode = 0;
                    errorMessage = liveActivity.getString(R.string.str_error_invalid_url);
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // On failure the refresh dialog closes and the message is shown as a toast. On success
            // the category list reopens only for a refresh, which also finishes this screen.
            if (resultCode == 0) {
                if (refreshDialog != null)
                    refreshDialog.dismiss();
                Toast.makeText(liveActivity, errorMessage, Toast.LENGTH_LONG).show();
            } else {
                if (isRefreshing) {
                    Toast.makeText(liveActivity, "Refreshed Successfully", Toast.LENGTH_SHORT).show();
                    openCategoryList("live");
                }
            }
        }

        @Override
        protected void onCancelled(Void aVoid) {
        }

        public void launchFetchData(String strings) {
            FetchDataActivity.parseLiveStreams(strings, liveActivity, connectionInfo, "", "LiveClassicFragment", hashMap);
        }
    }

// live categories request callback
    private ApiRequestTask.ApiCallback apiCallback = new ApiRequestTask.ApiCallback() {
        @Override
        public RequestBody buildRequest() {
            // Form body asking for live categories with the connection's username and password.
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("username", connectionInfo.getUsername())
                    .addFormDataPart("password", connectionInfo.getPassword())
                    .addFormDataPart("action", "get_live_categories")
                    .build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onStart() {
            // Non-cancelable spinner that stays up through the stream download; it is closed on
            // the error paths.
            refreshDialog = new ProgressDialog(liveActivity);
            refreshDialog.setMessage("Please wait Refreshing now...");
            refreshDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            refreshDialog.setIndeterminate(true);
            refreshDialog.setCancelable(false);
            refreshDialog.show();
        }

        @Override
        public void onResponse(String response) {
            // Each response starts a fresh map. The array index is appended to each category name:
            // {"category_id":"5","category_name":"News"} at index 0 maps "5" to "News_0". A JSON
            // error stops the loop and keeps the entries already added.
            hashMap = new HashMap<>();
            try {
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String cat_id = jsonObject.getString("category_id");
                    String cat_name = jsonObject.getString("category_name") + "_" + i;
                    hashMap.put(cat_id, cat_name);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                AppUtils.log("LiveClassicFragmentlive_category_ee", String.valueOf(e));

            }

        }

        @Override
        public void onSuccess() {
            // Uses the same endpoint as the categories request. The EPG sync starts right after
            // the stream download is queued, without waiting for it.
            final String live_streams_url = connectionInfo.getDomain_url() + "/" + "player_api.php";
            AppUtils.log("LiveClassicFragmenthashMap", String.valueOf(hashMap));

            new LiveStreamFetchTask(hashMap).execute(live_streams_url);
            AppUtils.log("LiveClassicFragmentlive_category_success", String.valueOf(live_streams_url));

            syncData();

        }

        @Override
        public void onError(String error) {
            // Category request failures close the spinner and show the error as a toast.
            if (refreshDialog != null)
                refreshDialog.dismiss();
            Toast.makeText(liveActivity, error, Toast.LENGTH_LONG).show();

        }
    };
    public void onBindComplete() {
    }
    private void setupCastListener() {
        // Only the started, resumed, failed and ended events act. Connected events keep the
        // session and load mediaInfo from the start with autoplay. Disconnect events clear
        // isCastPlaying and notify the host activity. The starting, ending, resuming and suspended
        // events do nothing.
        sessionListener = new SessionManagerListener<CastSession>() {

            @Override
            public void onSessionEnded(CastSession session, int error) {
                onApplicationDisconnected();
            }

            @Override
            public void onSessionResumed(CastSession session, boolean wasSuspended) {
                onApplicationConnected(session);
            }

            @Override
            public void onSessionResumeFailed(CastSession session, int error) {
                onApplicationDisconnected();
            }

            @Override
            public void onSessionStarted(CastSession session, String sessionId) {
                onApplicationConnected(session);
            }

            @Override
            public void onSessionStartFailed(CastSession session, int error) {
                onApplicationDisconnected();
            }

            @Override
            public void onSessionStarting(CastSession session) {
            }

            @Override
            public void onSessionEnding(CastSession session) {
            }

            @Override
            public void onSessionResuming(CastSession session, String sessionId) {
            }

            @Override
            public void onSessionSuspended(CastSession session, int reason) {
            }

            private void onApplicationConnected(CastSession castSession) {
                // Stored on the fragment so that loadRemoteMedia and later Cast loads use this
                // session.
                LiveClassicFragment2.this.castSession = castSession;
                Log.e(TAG, "onApplicationConnected: called");
                loadRemoteMedia(0, true);
            }

            private void onApplicationDisconnected() {
                Log.e(TAG, "onApplicationDisconnected: called");
                isCastPlaying = false;
                liveActivity.onCastDisconnected();
            }
        };
    }
    @SuppressLint("StaticFieldLeak")
    public void playOnCast(final String url) {
        // Rewrites the URL and resolves redirects on a worker thread, since network calls cannot
        // run on the main thread. It then builds HLS media info for the playing channel and queues
        // it on the current Cast session.
        Log.e(TAG, "playoncast: called url is:");
        Log.e(TAG, "playoncast: 1");
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                // Every ".ts" becomes ".m3u8", so a URL ending in 99.ts ends in 99.m3u8 and the
                // receiver is given an HLS playlist.
                castUrl = url.replace(".ts", ".m3u8");
                Log.e(TAG, "playoncast: 2 beforeurl");
                try {
                    URL finalURL = resolveRedirects(new URL(castUrl));
                    castUrl = finalURL.toString();
                    Log.e(TAG, "playoncast onCreate: after url" + castUrl);
                } catch (MalformedURLException e) {
                    // A malformed URL leaves the rewritten value unresolved.
                    e.printStackTrace();
                }

                return null;
            }

            @SuppressLint("StaticFieldLeak")
            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                Log.e(TAG, "playoncast: 3");
                // Requires a playing channel; its name, category and icon label the cast media.
                LiveChannelModel liveChannelModel = liveActivity.currentlyPlayingModel.getLiveTVModel();
                mediaInfo = AppUtils.buildMediaInfo(liveChannelModel.getName(),
                        liveChannelModel.getCategory_name(),
                        "", 333, castUrl, "application/x-mpegurl", liveChannelModel.getStream_icon(), liveChannelModel.getStream_icon(), null);

                // Without a connected session the media info is built but nothing is sent.
                if (castSession == null || !castSession.isConnected()) {
                    Log.e(TAG, "playoncast: 6");
                } else {
                    Log.e(TAG, "playoncast: 4");
                    if (castSession != null && !castSession.isConnected()) {
                        castSession.isConnecting();
                    }
                    // A single-item queue that autoplays and preloads 20 seconds ahead.
                    MediaQueueItem[] queueItems = new MediaQueueItem[]{
                            new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).setPreloadTime(20.0).build()
                    };

                    // The session is read again from the shared CastContext just before loading,
                    // so the load targets the session current at that moment; this local shadows
                    // the field.
                    CastSession castSession = CastContext.getSharedInstance(liveActivity).getSessionManager().getCurrentCastSession();
                    if (castSession == null || !castSession.isConnected()) {
                        Log.e(TAG, "playoncast: 5");
                        Log.w(TAG, "showQueuePopup(): not connected to a cast device");
                        return;
                    }

                    // The queue starts at item 0, position 0, with no custom data.
                    castSession.getRemoteMediaClient().queueLoad(queueItems, 0, 0, null);

                    isCastPlaying = true;
                    liveActivity.onCastStarted();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    private void syncData() {
        // Starts the EPG download for the connection; it runs after the category request succeeds.
        EpgDownloader.loadEpg(connectionInfo, liveActivity);
    }
}
