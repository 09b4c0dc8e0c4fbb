/*
 * Drives the on-screen controls laid over live playback in the host TV activity: a channel list
 * for the current category, an info bar with the current and next two programmes, direct channel
 * entry by number, and a list of today's catch-up shows for the playing channel. The host forwards
 * remote keys and back presses through handleKeyDown and handleBackPress. The fragment reads and
 * writes state kept on the host: current category name, currently playing model, category list and
 * cache, and the catch-up request flag. It calls the host to play a channel. Each overlay sets
 * focusedView and restarts one 15-second timer that later hides whichever view focusedView points
 * to.
 */
package app.dashboard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.activities.LiveTVActivity;
import com.dorvobex.iptv.player.activities.VideoPlayerActivity;
import com.dorvobex.iptv.player.models.CatchupShowModel;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.EPGModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;
import com.dorvobex.iptv.player.models.PlayerModel;
import com.dorvobex.iptv.player.views.LiveVerticalGridView;
import com.dorvobex.iptv.player.views.WDate;
import com.dorvobex.iptv.player.views.WDigitalClock;

import app.adapter.CatchupShowAdapter;
import app.adapter.ChannelClassicAdapter;
import app.data.dao.AppDatabase;
import app.defaults.AppConstants;
import app.defaults.AppUtils;
import app.prefs.ApiRequestTask;
import app.prefs.DeviceUtils;
import app.prefs.DialogListeners;
import app.prefs.DialogUtils;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class LiveFullScreenFragment extends Fragment implements View.OnClickListener {

    /**
     * Bundle keys that newInstance writes and onCreate reads back into param1Value and
     * param2Value.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public static final String TAG = "LiveFullScreenFragment";

    /**
     * Set by casting getActivity() in onCreate, so this fragment must be attached to a
     * LiveTVActivity or onCreate throws ClassCastException.
     */
    private LiveTVActivity activity;
    private ConnectionInfoModel connectionInfo;
    /**
     * Time-only formatter from DeviceUtils, used to print programme start and end times in the
     * info bar.
     */
    private SimpleDateFormat dateFormat;

    private String param1Value;
    private String param2Value;

    /**
     * Index into channelList of the channel whose details the info bar shows. Up and down change
     * it without playing, so it can differ from the playing channel until the center key plays it
     * or hideInfoBar resets it.
     */
    private int currentChannelIndex = 0;
    /**
     * Channels of the current category. It is assigned on a background thread in
     * loadChannelsForCategory and read on the main thread afterwards.
     */
    private List<LiveChannelWithEpgModel> channelList;
    private Handler handler = new Handler();

    private WDate dateView;
    private WDigitalClock clockView;
    private TextView channelNameText;
    private ImageView fullChannelLogo;
    private TextView fullChannelNo;
    private LinearLayout epgDetailsLayout;
    private TextView currentEpgTime;
    private TextView currentEpgName;
    private TextView nextEpgName;
    private TextView nextEpgTime;
    private TextView secondNextEpgName;
    private TextView secondNextEpgTime;
    private ProgressBar epgProgress;
    private TextView currentEpgDescription;

    private RelativeLayout channelLayout;
    private RelativeLayout infoLayout;
    private RelativeLayout channelTopLayout;
    private TextView categoryNameText;
    private ImageView leftCategoryIcon;
    private ImageView rightCategoryIcon;
    private LiveVerticalGridView channelsGrid;
    private ProgressBar channelProgressBar;
    private TextView noChannelText;

    private ImageView subtitleButton;
    private View playerView;
    private TextView noEpgText;
    private ImageView openChannelListButton;

    private RelativeLayout channelByNumberLayout;
    private TextView channelByNumberText;
    private View channelByNumberView;
    private TextView channelByNumberNotFound;
    /**
     * Digits typed so far in number entry. It is reset to empty by the delayed lookup that the
     * first digit schedules.
     */
    private String channelNumberInput = "";

    private RelativeLayout catchUpLayout;
    private RelativeLayout catchUpChannelTopLayout;
    private TextView catchUpChannelName;
    private LiveVerticalGridView  catchUpChannelsGrid;
    private ProgressBar catchUpProgressBar;
    private TextView catchUpNoChannelText;

    /**
     * The overlay that hideRunnable will hide when the timer fires. When it is null, the timer
     * does nothing.
     */
    private View focusedView = null;
    /**
     * Posts hideRunnable. restartHideTimer and hideChannelList remove pending posts from it so at
     * most one hide is queued.
     */
    private Handler hideHandler = new Handler();

    /**
     * Builds the fragment with its two string arguments stored in the arguments Bundle, which
     * survives fragment re-creation.
     */
    public static LiveFullScreenFragment newInstance(String param1, String param2) {
        LiveFullScreenFragment fragment = new LiveFullScreenFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get activity reference
        activity = (LiveTVActivity) getActivity();

        // Initialize common data
        connectionInfo = activity.connectionInfoModel;
        // Depends on activity, so it has to come after the cast above.
        dateFormat = DeviceUtils.getTimeFormat(activity);

        if (getArguments() != null) {
            param1Value = getArguments().getString(ARG_PARAM1);
            param2Value = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated without attaching to container, because the fragment manager
        // attaches the returned view.
        View rootView = inflater.inflate(R.layout.fragment_live_full_screen, container, false);

        // Initialize views
        initViews(rootView);

        // Set initial data
        setupInitialState();

        return rootView;
    }

    /**
     * Looks up every view by id once and keeps it in a field. It wires the category arrows, player
     * surface, subtitle button and channel-list button to onClick, which dispatches on the clicked
     * view's id.
     */
    private void initViews(View view) {
        // Initialize the views
        channelLayout = view.findViewById(R.id.ll_channel);
        infoLayout = view.findViewById(R.id.rl_info);

        channelTopLayout = view.findViewById(R.id.rl_channel_top);
        categoryNameText = view.findViewById(R.id.text_channel_category_name);
        leftCategoryIcon = view.findViewById(R.id.iv_left_category);
        rightCategoryIcon = view.findViewById(R.id.iv_right_category);

        channelsGrid = view.findViewById(R.id.recycler_channels);
        channelProgressBar = view.findViewById(R.id.channel_progressBar);
        noChannelText = view.findViewById(R.id.live_classic_no_channel);
        dateView = view.findViewById(R.id.live_date);
        clockView = view.findViewById(R.id.live_clock);

        channelNameText = view.findViewById(R.id.live_classic_channel_name);
        fullChannelNo = view.findViewById(R.id.live_full_channel_no);
        fullChannelLogo = view.findViewById(R.id.live_full_channel_logo);

        epgDetailsLayout = view.findViewById(R.id.ll_epg_details);
        currentEpgTime = view.findViewById(R.id.live_classic_current_epg_time);
        currentEpgName = view.findViewById(R.id.live_classic_current_epg_name);
        currentEpgDescription = view.findViewById(R.id.live_classic_current_epg_description);
        epgProgress = view.findViewById(R.id.live_classic_epg_progress);

        playerView = view.findViewById(R.id.player_view);

        nextEpgTime = view.findViewById(R.id.live_classic_next_epg_time);
        nextEpgName = view.findViewById(R.id.live_classic_next_epg_name);
        secondNextEpgTime = view.findViewById(R.id.live_classic_sec_next_epg_time);
        secondNextEpgName = view.findViewById(R.id.live_classic_sec_next_epg_name);
        noEpgText = view.findViewById(R.id.live_classic_no_epg);

        openChannelListButton = view.findViewById(R.id.open_channel_list);

        channelByNumberLayout = view.findViewById(R.id.rl_channel_by_number);
        channelByNumberText = view.findViewById(R.id.tv_channel_by_number);
        channelByNumberView = view.findViewById(R.id.view_channel_by_number);
        channelByNumberNotFound = view.findViewById(R.id.text_channel_by_number_not_found);

        // Catch up mode views
        catchUpLayout = view.findViewById(R.id.ll_catch_up);
        catchUpChannelTopLayout = view.findViewById(R.id.rl_catch_up_channel_top);
        catchUpChannelName = view.findViewById(R.id.text_catch_up_channel_name);
        catchUpChannelsGrid = view.findViewById(R.id.recycler_catch_up_channels);
        catchUpProgressBar = view.findViewById(R.id.catch_up_channel_progressBar);
        catchUpNoChannelText = view.findViewById(R.id.live_catch_up_no_channel);

        // Initialize subtitle button

        subtitleButton = view.findViewById(R.id.btn_subtitle);

        // Set click listeners
        leftCategoryIcon.setOnClickListener(this);
        rightCategoryIcon.setOnClickListener(this);
        playerView.setOnClickListener(this);

          subtitleButton.setOnClickListener(this);
        openChannelListButton.setOnClickListener(this);
    }

    /**
     * Loads the host's current category into the list. When the host flagged a catch-up request
     * before this view existed, it opens the catch-up overlay at once.
     */
    private void setupInitialState() {
        // Set initial category
        showCategory(activity.currentCategoryName);

        // Check if we need to start catch-up
        if (activity.catchUpRequested) {
            // startCatchUp clears activity.catchUpRequested, so a later re-creation of the view
            // does not reopen catch-up.
            startCatchUp();
        }
    }

    // Public method to handle back press
    public boolean handleBackPress() {
        // Remove any pending hide callbacks
        hideHandler.removeCallbacks(hideRunnable);

        if (channelLayout.getVisibility() == View.VISIBLE) {
            channelLayout.setVisibility(View.GONE);
            return true;
        }
        if (catchUpLayout.getVisibility() == View.VISIBLE) {
            catchUpLayout.setVisibility(View.GONE);
            return true;
        }
        if (infoLayout.getVisibility() == View.VISIBLE) {
            hideInfoBar();
            return true;
        }
        if (channelByNumberLayout.getVisibility() == View.VISIBLE) {
            channelByNumberLayout.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    // Public method to handle key events
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        AppUtils.log("channel_by_num", String.valueOf(keyCode));
        // Only key-down events are handled, so each press is acted on once and key-up is left to
        // the host.
        if (event.getAction() != KeyEvent.ACTION_DOWN) return false;

        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                return handleUpKey();

            case KeyEvent.KEYCODE_DPAD_DOWN:
                return handleDownKey();

            case KeyEvent.KEYCODE_DPAD_LEFT:
                return handleLeftKey();

            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return handleRightKey();

            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                return handleCenterKey();

            // Handle number keys for direct channel entry
            case KeyEvent.KEYCODE_0:
            case KeyEvent.KEYCODE_1:
            case KeyEvent.KEYCODE_2:
            case KeyEvent.KEYCODE_3:
            case KeyEvent.KEYCODE_4:
            case KeyEvent.KEYCODE_5:
            case KeyEvent.KEYCODE_6:
            case KeyEvent.KEYCODE_7:
            case KeyEvent.KEYCODE_8:
            case KeyEvent.KEYCODE_9:
                // All ten digit keys share one handler. It maps the key code to its digit and
                // always reports the key as consumed.
                return handleNumberKey(keyCode);
        }

        return false;
    }

    /**
     * Acts only while the channel list and catch-up list are hidden. The first press opens the
     * info bar for currentChannelIndex and starts the hide timer. Each later press steps to the
     * previous channel without playing it, wrapping from index 0 to the last entry, so in a
     * 5-channel list it goes 0 to 4. Browsing presses do not restart the timer. An INVISIBLE info
     * bar falls to the else branch and is not consumed.
     */
    private boolean handleUpKey() {
        if (channelLayout.getVisibility() == View.GONE && catchUpLayout.getVisibility() == View.GONE) {
            if (infoLayout.getVisibility() == View.GONE) {
                infoLayout.setVisibility(View.VISIBLE);
                focusedView = infoLayout;
                restartHideTimer();
                if (channelList != null && !channelList.isEmpty()) {
                    updateChannelInfo(channelList.get(currentChannelIndex));
                }
            } else if (infoLayout.getVisibility() == View.VISIBLE) {
                if (channelList != null && !channelList.isEmpty()) {
                    if(currentChannelIndex == 0) {
                        updateChannelInfo(channelList.get(channelList.size()-1));
                        currentChannelIndex=channelList.size()-1;
                    } else  {
                        currentChannelIndex--;
                        updateChannelInfo(channelList.get(currentChannelIndex));
                    }

                }
            } else {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Mirror of handleUpKey stepping forward. Index 4 of a 5-channel list wraps to 0. Unlike the
     * up key, a second press with a null or empty channel list returns false, so the host receives
     * the key.
     */
    private boolean handleDownKey() {
        if (channelLayout.getVisibility() == View.GONE && catchUpLayout.getVisibility() == View.GONE) {
            if (infoLayout.getVisibility() == View.GONE) {
                infoLayout.setVisibility(View.VISIBLE);
                focusedView = infoLayout;
                restartHideTimer();
                if (channelList != null && !channelList.isEmpty()) {
                    updateChannelInfo(channelList.get(currentChannelIndex));
                }
            } else if (infoLayout.getVisibility() == View.VISIBLE) {
                    if (channelList == null || channelList.isEmpty()) {
                        return false;
                    }
                    if(currentChannelIndex == channelList.size()-1) {
                        updateChannelInfo(channelList.get(0));
                        currentChannelIndex=0;
                    } else  {
                        currentChannelIndex++;
                        updateChannelInfo(channelList.get(currentChannelIndex));
                    }
            } else {
                return false;
            }

            return true;
        }
        return false;
    }

    /**
     * Switches to the previous category only while focus is on a channel row or on the no-channel
     * text, which is focused when a category is empty. Anywhere else it returns false so normal
     * focus movement handles the key.
     */
    private boolean handleLeftKey() {
        boolean b=false;
        if (activity.getCurrentFocus() != null && (activity.getCurrentFocus().getId() == R.id.ll_live_channel_item || activity.getCurrentFocus().getId() == R.id.live_classic_no_channel)) {
            moveToPreviousCategory();
            b=true;
        }

        return b;
    }

    /**
     * Same focus rule as handleLeftKey, moving to the next category instead.
     */
    private boolean handleRightKey() {

        boolean b=false;
        if (activity.getCurrentFocus() != null && (activity.getCurrentFocus().getId() == R.id.ll_live_channel_item || activity.getCurrentFocus().getId() == R.id.live_classic_no_channel)) {
            moveToNextCategory();
            b=true;
        }

        return b;
    }

    /**
     * With no overlay open, rebuilds and shows the channel list and starts the hide timer. With
     * the info bar open, it plays the channel browsed to with up/down, but only if that is not
     * already the playing one. Otherwise it returns false, so a click on a list row reaches the
     * grid's own item handling.
     */
    private boolean handleCenterKey() {
        AppUtils.log("center123_", "onCenterClick");
        AppUtils.log("center123_ll_channel", String.valueOf(channelLayout.getVisibility()));
        AppUtils.log("center123_rl_info", String.valueOf(infoLayout.getVisibility()));
        if (channelLayout.getVisibility() == View.GONE && infoLayout.getVisibility() == View.GONE && catchUpLayout.getVisibility() == View.GONE) {
            AppUtils.log("center123_", "iffff");
            if (channelList != null){
                showChannelList(channelList);
            }

            channelLayout.setVisibility(View.VISIBLE);
            focusedView = channelLayout;
            restartHideTimer();
            return true;
        } else if (infoLayout.getVisibility() == View.VISIBLE) {
            AppUtils.log("center123_", "elseeeiffff");
            if (channelList != null) {
                // Position of the host's playing channel within this list, compared with the
                // browsed index to avoid restarting the same stream.
                int currentPlaying = activity.getCurrentChannelPosition(channelList);
                if(currentPlaying != currentChannelIndex) {
                    playChannel(channelList, channelList.get(currentChannelIndex).getLiveTVModel(), currentChannelIndex, AppConstants.PLAYER_INTERNAL);
                    return true;
                }
            }
        } else  {
            return false;
        }
        return false;
    }

    /**
     * Each digit is appended to channelNumberInput and shown in the entry box. Pressing 1, 2, 5
     * within three seconds shows "125" and then looks up channel 125. The setup below runs when
     * the box is hidden or the input was just reset.
     */
    private boolean handleNumberKey(int keyCode) {
        AppUtils.log("channel_no123_isEmpty", String.valueOf(TextUtils.isEmpty(this.channelNumberInput)));
        // 8 is the value of View.GONE.
        if (channelByNumberLayout.getVisibility() == 8 || TextUtils.isEmpty(this.channelNumberInput)) {
            // Closes the info bar, channel list and catch-up list so the entry box is the only
            // overlay.
            hideInfoBar();
            hideChannelList();
            catchUpLayout.setVisibility(8);

            channelByNumberLayout.setVisibility(View.VISIBLE);
            channelByNumberView.setVisibility(View.GONE);
            channelByNumberNotFound.setVisibility(View.GONE);

            // Look up the entered number 3 seconds after the first digit
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    AppUtils.log("channel_no123_mHandler", String.valueOf(handler));
                    // The box text is parsed as a long channel number. playChannelByNumber then
                    // searches the database off the main thread.
                    playChannelByNumber(Long.parseLong(channelByNumberText.getText().toString()));
                    // Clearing the input makes the next digit satisfy the isEmpty test above and
                    // begin a fresh entry.
                    channelNumberInput = "";
                }
            }, 3000);
        }

        // Convert key code to number
        int number = -1;
        switch (keyCode) {
            case KeyEvent.KEYCODE_0: number = 0; break;
            case KeyEvent.KEYCODE_1: number = 1; break;
            case KeyEvent.KEYCODE_2: number = 2; break;
            case KeyEvent.KEYCODE_3: number = 3; break;
            case KeyEvent.KEYCODE_4: number = 4; break;
            case KeyEvent.KEYCODE_5: number = 5; break;
            case KeyEvent.KEYCODE_6: number = 6; break;
            case KeyEvent.KEYCODE_7: number = 7; break;
            case KeyEvent.KEYCODE_8: number = 8; break;
            case KeyEvent.KEYCODE_9: number = 9; break;
        }
        AppUtils.log("channel_no123_number", String.valueOf(number));
        AppUtils.log("channel_no123_number_text", String.valueOf(channelNumberInput));



        if (number != -1) {
            this.channelNumberInput += String.valueOf(number);
            AppUtils.log("channel_no123_number_text_1111", String.valueOf(channelNumberInput));
            channelByNumberText.setText(channelNumberInput);
        }

        return true;

    }

    // Method to start catch-up mode
    public void startCatchUp() {
        activity.catchUpRequested = false;

        if (activity.currentlyPlayingModel != null) {
            catchUpLayout.setVisibility(View.VISIBLE);
            channelLayout.setVisibility(View.GONE);
            infoLayout.setVisibility(View.GONE);

            catchUpChannelName.setText(activity.currentlyPlayingModel.getLiveTVModel().getName());

            String url = activity.connectionInfoModel.getDomain_url() + "/player_api.php";
            AppUtils.log("catch121_url", String.valueOf(url));

            // Request the catch-up listing
            new ApiRequestTask(
                    activity,
                    11111,
                    url,
                    null,
                    catchUpCallback
            ).execute();
        }
    }

    // Callback for catch-up API
    private ApiRequestTask.ApiCallback catchUpCallback = new ApiRequestTask.ApiCallback() {
        // Filled by onResponse and read by onSuccess. It is null until a response has been parsed.
        ArrayList<CatchupShowModel> catchUpShows;

        @Override
        public void onSuccess() {
            catchUpProgressBar.setVisibility(View.GONE);
            catchUpNoChannelText.setVisibility(View.GONE);
            showCatchUpShows(catchUpShows);
        }

        @Override
        public void onStart() {
            catchUpProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onError(String msg) {
            catchUpProgressBar.setVisibility(View.GONE);
            catchUpNoChannelText.setVisibility(View.VISIBLE);
            focusedView = catchUpLayout;
            restartHideTimer();
        }

        @Override
        public RequestBody buildRequest() {
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("username", activity.connectionInfoModel.getUsername())
                    .addFormDataPart("password", activity.connectionInfoModel.getPassword())
                    .addFormDataPart("action", "get_simple_data_table")
                    .addFormDataPart("stream_id", activity.currentlyPlayingModel.getLiveTVModel().getStream_id())
                    .build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            // Returning null adds no extra request headers.
            return null;
        }

        @Override
        public void onResponse(String response) {
            catchUpShows = new ArrayList<>();

            try {
                JSONObject jsonObject = new JSONObject(response);

                if (jsonObject.has("epg_listings")) {
                    JSONArray data = jsonObject.getJSONArray("epg_listings");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject showObj = data.getJSONObject(i);
                        // The instanceof check means a has_archive sent as the string "1" is
                        // skipped, and getInt is only called on a real integer.
                        if (showObj.has("has_archive") && showObj.get("has_archive") instanceof Integer) {
                            if (showObj.getInt("has_archive") == 1) {
                                CatchupShowModel csModel = new CatchupShowModel();
                                csModel.setStream_id(activity.currentlyPlayingModel.getLiveTVModel().getStream_id());
                                if (showObj.has("id")) {
                                    csModel.setId(showObj.getString("id"));
                                }
                                if (showObj.has("epg_id")) {
                                    csModel.setEpg_id(showObj.getString("epg_id"));
                                }
                                if (showObj.has("title")) {
                                    // Titles arrive Base64-encoded. Flag 0 is Base64.DEFAULT, and
                                    // the bytes are read as UTF-8. Descriptions below use the same
                                    // handling.
                                    byte[] data1 = Base64.decode(showObj.getString("title"), 0);
                                    String original1 = new String(data1, "UTF-8");
                                    csModel.setProgramTitle(original1);
                                }
                                if (showObj.has("lang")) {
                                    csModel.setLang(showObj.getString("lang"));
                                }
                                if (showObj.has("description")) {
                                    byte[] data1 = Base64.decode(showObj.getString("description"), 0);
                                    String original1 = new String(data1, "UTF-8");
                                    csModel.setDescription(original1);
                                }
                                if (showObj.has("channel_id")) {
                                    csModel.setChannel_id(showObj.getString("channel_id"));
                                }
                                if (showObj.has("now_playing")) {
                                    csModel.setNow_playing(showObj.getInt("now_playing"));
                                }
                                if (showObj.has("has_archive")) {
                                    csModel.setHas_archive(showObj.getInt("has_archive"));
                                }
                                if (showObj.has("end")) {
                                    csModel.setEnd(showObj.getString("end"));
                                }
                                if (showObj.has("start")) {
                                    csModel.setStart(showObj.getString("start"));
                                }
                                if (showObj.has("stop_timestamp")) {
                                    csModel.setStop_timestamp(showObj.getString("stop_timestamp"));
                                }
                                if (showObj.has("start_timestamp")) {
                                    String startTime =  showObj.getString("start_timestamp");
                                    csModel.setStart_timestamp(startTime);
                                    // start_timestamp is in seconds, so it is multiplied by 1000
                                    // before formatting. Today's date is formatted the same way
                                    // and the two strings are compared. A listing without
                                    // start_timestamp is never added.
                                    String startDate = AppUtils.formatDate(Long.parseLong(startTime) * 1000);
                                    AppUtils.log("catch121_date_string", String.valueOf(startDate));
                                    String currentDate =  AppUtils.formatDate(System.currentTimeMillis());
                                    if (startDate != null && startDate.equals(currentDate)) {
                                        // Keep only shows from today
                                        catchUpShows.add(csModel);
                                    }
                                }
                            }
                        }
                    }
                    // Reverses the order in which the listings arrived.
                    Collections.reverse(catchUpShows);
                }
            } catch (JSONException | UnsupportedEncodingException exception) {
                exception.printStackTrace();
            }
        }
    };

    // Method to show catch-up shows
    private void showCatchUpShows(ArrayList<CatchupShowModel> catchUpShows) {
        if (catchUpShows != null && catchUpShows.size() > 0) {
            catchUpChannelsGrid.setVisibility(View.VISIBLE);
            catchUpNoChannelText.setVisibility(View.GONE);

            CatchupShowAdapter channelClassicAdapter = null;

            channelClassicAdapter = new CatchupShowAdapter(activity, catchUpShows,  true, new CatchupShowAdapter.CatchupClickListener() {
                @Override
                public void onShowLongClick(CatchupShowAdapter.CatchupShowViewHolder viewHolder, int position) {

                }

                @Override
                public void onShowClick(CatchupShowAdapter.CatchupShowViewHolder viewHolder, int position) {
                    playCatchUp(catchUpShows.get(position));
                }
            });

            catchUpChannelsGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, child, position, subposition);
                }
            });

            // TV devices use the grid's own single-column mode. Other devices get a plain vertical
            // LinearLayoutManager instead.
            if (DeviceUtils.isTv(activity)) {
                catchUpChannelsGrid.setNumColumns(1);
            } else {
                catchUpChannelsGrid.setLayoutManager(new LinearLayoutManager(activity));
            }

            catchUpChannelsGrid.setAdapter(channelClassicAdapter);
            catchUpChannelsGrid.setSelectedPosition(0);
        } else {
            catchUpChannelsGrid.setVisibility(View.GONE);
            catchUpNoChannelText.setVisibility(View.VISIBLE);
            catchUpNoChannelText.setText("No Shows Found.");
            catchUpNoChannelText.requestFocus();
        }
    }

    // Play catch-up show
    private void playCatchUp(CatchupShowModel catchupShowModel) {
        if (catchupShowModel != null) {
            long startTimestamp = Long.parseLong(catchupShowModel.getStart_timestamp());
            long endTimestamp = Long.parseLong(catchupShowModel.getStop_timestamp());

            if (startTimestamp != -1 && endTimestamp != -1) {
                long durationMillis = endTimestamp - startTimestamp;
                long durationMinutes = durationMillis / 60;
                String dateValue = AppUtils.convertDateFormat(catchupShowModel.getStart(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd:HH-mm");
                AppUtils.log("catchplay12_duration", String.valueOf(durationMinutes));
                AppUtils.log("catchplay12_startTime", String.valueOf(dateValue));

                if (activity.connectionInfoModel != null) {
                    String timeShiftUrl = AppUtils.buildTimeshiftUrl(activity.connectionInfoModel,
                            catchupShowModel.getStream_id(), dateValue, durationMinutes);

                    // The player is started only when the built URL contains "http". Otherwise the
                    // click does nothing.
                    if (timeShiftUrl.contains("http") || timeShiftUrl.contains("https")) {
                        PlayerModel catchupPlayerModel = new PlayerModel();
                        catchupPlayerModel.setMedia_name(catchupShowModel.getProgramTitle());
                        catchupPlayerModel.setMedia_url(timeShiftUrl);
                        Intent intent = new Intent(activity, VideoPlayerActivity.class);
                        intent.putExtra("player_model", catchupPlayerModel);
                        activity.startActivity(intent);
                    }
                }
            }
        }
    }

    /**
     * Cases that break fall through to restartHideTimer at the end. Cases that return skip it, and
     * the player-surface case restarts the timer itself. The subtitle button therefore never
     * touches the hide timer.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_category:
                moveToPreviousCategory();
                break;

            case R.id.iv_right_category:
                moveToNextCategory();
                break;

            case R.id.player_view:
                // A tap on the video opens the info bar for the browsed channel, but only when
                // neither the list nor the info bar is already showing.
                if (channelLayout.getVisibility() == View.GONE && infoLayout.getVisibility() == View.GONE) {
                    infoLayout.setVisibility(View.VISIBLE);
                    focusedView = infoLayout;
                    restartHideTimer();
                    if (channelList != null) {
                        updateChannelInfo(channelList.get(currentChannelIndex));
                    }
                }
                return;

                case R.id.btn_subtitle:
                    // Subtitle options are handled by the activity
                    activity.onSubtitleButtonClick();
                    return;

            case R.id.open_channel_list:
                // Swaps the info bar for a rebuilt channel list. The list then becomes the overlay
                // the timer hides.
                infoLayout.setVisibility(View.GONE);
                if (channelList != null){
                    showChannelList(channelList);
                }

                channelLayout.setVisibility(View.VISIBLE);
                focusedView = channelLayout;
                break;

            default:
                return;
        }

        restartHideTimer();
    }

    /**
     * A null name is ignored. Otherwise the header shows the name and the category's channels are
     * loaded.
     */
    private void showCategory(String categoryName) {
        AppUtils.log("key123_currentlyPlayingModel", String.valueOf(categoryName));
        if (categoryName != null) {
            categoryNameText.setText(categoryName);
            loadChannelsForCategory(categoryName);
        }
    }

    /**
     * Runs the lookup off the main thread. It takes channels from the host's in-memory category
     * map when present, or else queries the database by connection uid and category. The result
     * replaces channelList directly. If connectionInfo is null, channelList keeps its previous
     * contents. The spinner shows from onPreExecute until onPostExecute rebuilds the list.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadChannelsForCategory(String category) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                if (connectionInfo != null) {
                    List<LiveChannelWithEpgModel> channelList1 = null;
                    if (activity.categoryChannelMap != null && activity.categoryChannelMap.containsKey(category)) {
                        channelList1 = activity.categoryChannelMap.get(category);
                    } else {
                        channelList1 = AppDatabase.getInstance(activity)
                                .getChannelsWithEpgByCategory(connectionInfo.getUid(), category);
                    }
                    channelList = channelList1;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);

                channelProgressBar.setVisibility(View.GONE);
                // When nothing is playing yet, the first channel of the loaded category is started
                // automatically. After a number lookup a channel is already set, so no channel is
                // auto-played.
                if (channelList != null && channelList.size() > 0 && activity.currentlyPlayingModel == null) {
                    activity.currentlyPlayingModel = channelList.get(0);
                    activity.playChannel(activity.currentlyPlayingModel.getLiveTVModel());
                }
                showChannelList(channelList);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                channelProgressBar.setVisibility(View.VISIBLE);
                noChannelText.setVisibility(View.GONE);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Builds the list adapter for the given channels, selects the host's playing channel and sets
     * currentChannelIndex to its position, or to 0 when it is not in the list. It finishes by
     * focusing the grid and showing the playing channel's details. An empty or null list shows and
     * focuses the no-channel text, which is one of the two focus targets that let left and right
     * switch categories.
     */
    private void showChannelList(final List<LiveChannelWithEpgModel> channelList) {
        // A one-element array lets the anonymous selection listener below replace the previously
        // highlighted view, since captured locals cannot be reassigned.
        View[] views = new View[1];
        views[0] = null;

        if (channelList != null && channelList.size() > 0) {
            channelsGrid.setVisibility(View.VISIBLE);
            noChannelText.setVisibility(View.GONE);

            // The header shows the host's current category name, which the category switchers set
            // before loading.
            categoryNameText.setText(activity.currentCategoryName);

            ChannelClassicAdapter channelClassicAdapter = new ChannelClassicAdapter(
                    activity, channelList, activity.currentlyPlayingModel, true,
                    new ChannelClassicAdapter.OnChannelActionListener() {
                        @Override
                        public void onFavouriteChanged() {}

                        @Override
                        public void onPopupItemSelected(RecyclerView.ViewHolder holder, LiveChannelModel channelModel, int position, String action, boolean isCatchUpChannel) {
                            LiveFullScreenFragment.this.playChannel(channelList, channelModel, position, action);
                        }

                        @Override
                        public void onItemClick(RecyclerView.ViewHolder holder, LiveChannelModel channelModel, int position) {
                            LiveFullScreenFragment.this.playChannel(channelList, channelModel, position, AppConstants.PLAYER_INTERNAL);
                        }
                    }, connectionInfo
            );

            if (DeviceUtils.isTv(activity)) {
                channelsGrid.setNumColumns(1);
                // On TV the list does not wrap from the last row to the first.
                channelsGrid.setLoop(false);
            } else {
                // Single-column list layout
                channelsGrid.setLayoutManager(new GridLayoutManager(activity, 1));
            }
            channelsGrid.setPreserveFocusAfterLayout(true);
            channelsGrid.setAdapter(channelClassicAdapter);

            // -1 means the playing channel is not in this category.
            int selectedPosition = activity.getCurrentChannelPosition(channelList);
            if (selectedPosition != -1) {
                channelsGrid.setSelectedPosition(selectedPosition);
                currentChannelIndex = selectedPosition;
            } else {
                currentChannelIndex = 0;
            }

            channelsGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, child, position, subposition);

                    if (views[0] != null) {
                        views[0].setSelected(false);
                    }

                    // Only the channel name of the selected row is marked selected, and the
                    // previous one is cleared first. Each selection change also refreshes the info
                    // bar and restarts the hide timer, so browsing keeps the list open.
                    views[0] = ((ChannelClassicAdapter.ChannelViewHolder) child).channelName;
                    views[0].setSelected(true);

                    // Always update the channel info when selection changes
                    LiveFullScreenFragment.this.updateChannelInfo(channelList.get(position));

                    // Reset hide timer
                    LiveFullScreenFragment.this.restartHideTimer();
                }
            });

            channelsGrid.requestFocus();
            updateChannelInfo(activity.currentlyPlayingModel);
        } else {
            channelsGrid.setVisibility(View.GONE);
            noChannelText.setVisibility(View.VISIBLE);
            noChannelText.requestFocus();
        }
    }

    /**
     * A null channel does nothing. Otherwise the channel is saved as the default in the
     * background. The internal player makes it the host's playing channel and category and asks
     * the host to play it. Any other action plays it externally: stream ids that already contain
     * "http" are used as the URL, and others are built as a live "ts" stream for the connection.
     */
    private void playChannel(List<LiveChannelWithEpgModel> channelList, LiveChannelModel channelModel, int position, String action) {
        if (channelModel != null) {
            notifyChannelSelected(channelModel);
            if (action.equals(AppConstants.PLAYER_INTERNAL)) {
                // position must index the same list the adapter was built from, because the host's
                // playing model is taken from it.
                activity.currentlyPlayingModel = channelList.get(position);
                activity.currentCategoryName = channelModel.getCategory_name();
                activity.playChannel(activity.currentlyPlayingModel.getLiveTVModel());
            } else {
                String url = null;
                if (channelModel.getStream_id().contains("http")) {
                    url = channelModel.getStream_id();
                } else {
                    url = DeviceUtils.buildStreamUrl(activity, connectionInfo, "live", channelModel.getStream_id(), "ts");
                }
                if (url != null) {
                    DeviceUtils.playExternal(activity, action, url, channelModel.getName());
                }
            }
          }
    }




    /**
     * Stores the connection id and stream id of the selected channel as the default channel off
     * the main thread. Nothing is done with the result.
     */
    @SuppressLint("StaticFieldLeak")
    private void notifyChannelSelected(LiveChannelModel selectedChannel) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                AppDatabase.getInstance(activity)
                        .setDefaultChannel(selectedChannel.getConnection_id(), selectedChannel.getStream_id());
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Shows name, number, logo and programme guide for one channel. A null model is ignored. The
     * number is cast to int, so 12.0 prints as "12". Guide entries are scanned in list order: the
     * first one ending after now becomes the current programme, and the next two fill the two
     * following rows. With no guide list, the no-guide text replaces the details.
     */
    private void updateChannelInfo(LiveChannelWithEpgModel channelWithEpgModel) {
        if (channelWithEpgModel != null) {
            final LiveChannelModel player = channelWithEpgModel.getLiveTVModel();
            channelNameText.setText(player.getName());
            fullChannelNo.setText(String.valueOf((int) player.getNum()));

            RequestOptions requestOptions = new RequestOptions();
            requestOptions = requestOptions.placeholder(R.drawable.ic_smart_tv_svg);
            requestOptions = requestOptions.error(R.drawable.ic_smart_tv_svg);
            // The same drawable serves as placeholder while loading and as fallback when the logo
            // fails.
            Glide.with(activity).load(player.getStream_icon()).apply(requestOptions).into(fullChannelLogo);

            if (channelWithEpgModel.getEpg_list() != null && channelWithEpgModel.getEpg_list().size() > 0) {
                noEpgText.setVisibility(View.GONE);
                epgDetailsLayout.setVisibility(View.VISIBLE);

                int count = 0;
                for (int i = 0; i < channelWithEpgModel.getEpg_list().size(); i++) {
                    EPGModel epgModel = channelWithEpgModel.getEpg_list().get(i);
                    if (epgModel.getEnd_time() > System.currentTimeMillis()) {
                        if (count == 0) {
                            count++;
                            currentEpgName.setText(epgModel.getProgramme_title());
                            currentEpgDescription.setText(epgModel.getProgramme_desc());
                            currentEpgTime.setText(String.format("%s - %s", dateFormat.format(Long.valueOf(epgModel.getStart_time())), dateFormat.format(Long.valueOf(epgModel.getEnd_time()))));

                            long startTime = epgModel.getStart_time();
                            long endTime = epgModel.getEnd_time();
                            long duration = endTime - startTime;
                            long elappsedTime = System.currentTimeMillis() - startTime;
                            // Progress is in milliseconds: a 60-minute programme 15 minutes in
                            // gives max 3,600,000 and progress 900,000. The int cast holds for
                            // programmes shorter than about 24.8 days.
                            epgProgress.setMax((int) duration);
                            epgProgress.setProgress((int) elappsedTime);
                        } else if (count == 1) {
                            count++;
                            nextEpgName.setText(epgModel.getProgramme_title());
                            nextEpgTime.setText(String.format("%s - %s", dateFormat.format(Long.valueOf(epgModel.getStart_time())), dateFormat.format(Long.valueOf(epgModel.getEnd_time()))));
                        } else if (count == 2) {
                            secondNextEpgName.setText(epgModel.getProgramme_title());
                            secondNextEpgTime.setText(String.format("%s - %s", dateFormat.format(Long.valueOf(epgModel.getStart_time())), dateFormat.format(Long.valueOf(epgModel.getEnd_time()))));
                            break;
                        }
                    }
                }
            } else {
                noEpgText.setVisibility(View.VISIBLE);
                epgDetailsLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Looks the number up in the database for the current connection. On a match, it closes the
     * entry box, makes that channel the host's playing model without starting playback, shows its
     * info bar and reloads its category so the list and index follow it. With no match, the box
     * shows a not-found message for 2000 ms and then closes.
     */
    @SuppressLint("StaticFieldLeak")
    private void playChannelByNumber(final long channelNumber) {
        new AsyncTask<Void, Void, Void>() {
            LiveChannelWithEpgModel channel;

            @Override
            public Void doInBackground(Void... voids) {
                this.channel = AppDatabase.getInstance(activity)
                        .getChannelByNumber(connectionInfo.getUid(), channelNumber);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);

                AppUtils.log("channel_no123_", String.valueOf(channel));
                if (this.channel != null) {
                    channelByNumberLayout.setVisibility(View.GONE);

                    // Update current channel
                    activity.currentlyPlayingModel = this.channel;
                    updateChannelInfo(channel); // Show channel info but don't play yet

                     infoLayout.setVisibility(View.VISIBLE);
                     focusedView = infoLayout;
                     restartHideTimer();

                    activity.currentCategoryName = this.channel.getLiveTVModel().getCategory_name();
                    loadChannelsForCategory(activity.currentCategoryName); // Load channels from this category
                } else {
                    channelByNumberView.setVisibility(View.VISIBLE);
                    channelByNumberNotFound.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            AppUtils.log("channel_no123_", String.valueOf(channel));
                            channelByNumberLayout.setVisibility(View.GONE);
                        }
                    }, 2000);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Requires a category list, a known current position and a selectable category on the host.
     * Moves one step back, wrapping from index 0 to the last category. currentCategoryName is
     * updated before the checks, so the recursive call steps on from the category just skipped.
     * Archive categories are skipped. While AppConstants.is247 is set, so is any category whose
     * name lacks "24". Parental-controlled ones open the PIN dialog.
     */
    private void moveToPreviousCategory() {
        AppUtils.log("groupList123_", String.valueOf(activity.categoryList));
        if (activity.categoryList != null && activity.getCurrentCategoryPosition() != -1 && activity.hasSelectableCategory()) {
            int currentCodeIndex = activity.getCurrentCategoryPosition();
            LiveChannelModel previousCategory;
            if (currentCodeIndex == 0) {
                previousCategory = activity.categoryList.get(activity.categoryList.size() - 1);
            } else {
                previousCategory = activity.categoryList.get(currentCodeIndex - 1);
            }
            activity.currentCategoryName = previousCategory.getCategory_name();
            if (previousCategory.isArchive() || (!previousCategory.getCategory_name().contains("24") && AppConstants.is247)) {
                moveToPreviousCategory();
            } else if (previousCategory.isParental_control()) {
                switchWithParentalCheck("right", previousCategory);
            } else {
                showCategory(previousCategory.getCategory_name());
            }
        }
    }

    /**
     * Same rules as moveToPreviousCategory, stepping forward and wrapping from the last category
     * to index 0.
     */
    private void moveToNextCategory() {
        if (activity.categoryList != null && activity.getCurrentCategoryPosition() != -1 && activity.hasSelectableCategory()) {
            int currentCodeIndex = activity.getCurrentCategoryPosition();
            LiveChannelModel nextCategory;
            if (currentCodeIndex == activity.categoryList.size() - 1) {
                nextCategory = activity.categoryList.get(0);
            } else {
                nextCategory = activity.categoryList.get(currentCodeIndex + 1);
            }
            activity.currentCategoryName = nextCategory.getCategory_name();
            if (nextCategory.isArchive() || (!nextCategory.getCategory_name().contains("24") && AppConstants.is247)) {
                moveToNextCategory();
            } else if (nextCategory.isParental_control()) {
                switchWithParentalCheck("right", nextCategory);
            } else {
                showCategory(nextCategory.getCategory_name());
            }
        }
    }

    /**
     * Besides hiding the bar, it moves currentChannelIndex back to the playing channel, so the
     * next reveal starts from what is on screen. It does not cancel the pending hide.
     */
    private void hideInfoBar() {
        infoLayout.setVisibility(View.GONE);
        focusedView = null;

        if (channelList !=  null) {
            int currentPlaying = activity.getCurrentChannelPosition(channelList);
            if(currentPlaying != -1) {
                currentChannelIndex = currentPlaying;
            }
        }
    }

    /**
     * Unlike hideInfoBar, it also cancels the hide timer.
     */
    private void hideChannelList() {
        focusedView = null;
        channelLayout.setVisibility(View.GONE);

        hideHandler.removeCallbacks(hideRunnable);

    }

    /**
     * Hides only the overlay recorded in focusedView when the timer fires. The field is not
     * cleared here.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            if (focusedView != null) {
                focusedView.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Removing before posting keeps a single pending hide, so the overlay closes 15000 ms after
     * the most recent restart.
     */
    private void restartHideTimer() {
        hideHandler.removeCallbacks(hideRunnable);
        hideHandler.postDelayed(hideRunnable, 15000);
    }

    /**
     * For a parental-controlled category, shows the PIN dialog. Confirming loads the category.
     * Cancelling moves on in the direction named by keyCheck through the key handlers, which act
     * only while focus is still in the channel list. Without the parental flag, it moves on
     * directly.
     */
    private void switchWithParentalCheck(String keyCheck, LiveChannelModel currentCategory) {
        if (currentCategory != null && currentCategory.isParental_control()) {
            DialogUtils.showParentalControlDialog(activity, new DialogListeners.ParentalControlCallback() {
                public void onConfirm(Dialog dialog) {
                    showCategory(currentCategory.getCategory_name());
                }

                public void onCancel(Dialog dialog) {
                    if (keyCheck.equals("left")) {
                        handleLeftKey();
                    } else if (keyCheck.equals("right")) {
                        handleRightKey();
                    }
                }
            });
        } else if (keyCheck.equals("left")) {
            handleLeftKey();
        } else if (keyCheck.equals("right")) {
            handleRightKey();
        }
    }


}
