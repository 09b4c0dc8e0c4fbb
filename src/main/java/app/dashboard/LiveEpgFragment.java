/*
 * Shows the live TV guide for the host activity's current category: channels and their programmes
 * go into an EPGView, the detail panel follows the focused programme, and tapping a new channel
 * plays it through the host activity. Channel lists come from the activity's categoryChannelMap
 * cache or, on a cache miss, from the database on a background task. Both paths set channelList,
 * which every later click handler indexes by EPG row position. A second tap on the playing
 * channel, or a double tap, runs two chained background lookups (external players, then recording
 * and favourite state) and then opens a popup for playback, full screen, recording, reminders and
 * favourites. On non-TV devices it also follows Cast sessions and sends the current stream to the
 * receiver, and it shows link speeds from a NetworkSpeedMonitor that is started in onCreateView
 * and stopped in onDestroy.
 */
package app.dashboard;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.dorvobex.iptv.player.activities.DialogMessageActivity;
import com.dorvobex.iptv.player.activities.LiveTVActivity;
import com.dorvobex.iptv.player.activities.SettingsFragmentActivity;
import com.dorvobex.iptv.player.epg.EPGView;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.EPGModel;
import com.dorvobex.iptv.player.models.ExternalPlayerModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;
import com.dorvobex.iptv.player.models.RecordingScheduleModel;
import com.dorvobex.iptv.player.models.RemoteConfigModel;
import com.dorvobex.iptv.player.services.RecordingService;
import com.dorvobex.iptv.player.views.LiveVerticalGridView;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.adapter.ChannelClassicAdapter;
import app.adapter.PopupMenuAdapter;
import app.data.dao.AppDatabase;
import app.defaults.AppConstants;
import app.defaults.AppConstants2;
import app.defaults.AppUtils;
import app.defaults.CoordinatesListener;
import app.defaults.NetworkSpeedMonitor;
import app.epg.grid.EpgGridAdapter;
import app.prefs.DeviceUtils;
import app.prefs.DialogUtils;
import app.prefs.PermissionHelper;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link LiveEpgFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class LiveEpgFragment extends Fragment implements View.OnClickListener {


    public static final String TAG = "LiveEPGFragment";
    /**
     * Cast description of the current stream, built in playOnCast. loadRemoteMedia returns without
     * loading anything while it is still null.
     */
    public MediaInfo mediaInfo;
    /**
     * Stream link after the ".ts" to ".m3u8" rewrite and redirect resolution. It is written on the
     * background thread of playOnCast and read in that task's onPostExecute.
     */
    public String castUrl = "";
    // the fragment initialization parameters
    public static final String ARG_PARAM1 = "param1";
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    public static final String ARG_PARAM2 = "param2";
    public EPGView epgView;
    public SimpleDateFormat timeFormat;
    /**
     * Host activity, cast in onCreate. Hosting this fragment in any other activity type makes that
     * cast throw ClassCastException.
     */
    public LiveTVActivity activity;
    public TextView programNameText;
    public TextView programDescText, programTimeText;
    /**
     * Read once, when the fragment object is constructed. It decides whether the reminder entry
     * appears in the popup.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getInstance().getPrefManager().getRemoteConfig();

    public String param1Value;

    public String param2Value;

    public ImageView backIcon;

    public TextView groupNameText, noInfoText, topGroupNameText;

    public LiveVerticalGridView groupRecycler;
    public LinearLayout groupLayout;
    public RelativeLayout detailLayout;
    public ProgressBar progressBar;
    public ConnectionInfoModel connectionInfo;
    /**
     * Channels of the category currently shown. Popup actions index it with the EPG row position,
     * so it must be the same list that was last handed to epgView.
     */
    public List<LiveChannelWithEpgModel> channelList;
    /**
     * Holds at most one popup at a time; showChannelPopup dismisses the previous one before
     * creating a new one.
     */
    public PopupWindow popupWindow;
    public CastContext castContext;
    public CastSession castSession;
    public TextView downloadSpeedText;
    public SessionManagerListener<CastSession> sessionListener;
    public NetworkSpeedMonitor speedMonitor;
    public MediaRouteButton mediaRouteButton;
    /**
     * Requested with request code 1, which onRequestPermissionsResult handles.
     */
    public static String[] STORAGE_PERMISSIONS = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Static, so the value is shared by every instance of the fragment. It becomes true after a
     * queue load succeeds and false when a Cast session ends or fails. While it is true, player
     * taps replay the channel instead of opening full screen.
     */
    public static boolean castPlaying = false;
    public View playerView;
    public LiveEpgFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @return A new instance of fragment LiveEpgFragment.
     */
    public static LiveEpgFragment newInstance(String param1, String param2) {
        // Parameters travel in the arguments Bundle, so they are restored if the system recreates
        // the fragment.
        LiveEpgFragment fragment = new LiveEpgFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity must be read first, because the time format and connection info both come
        // from it.
        activity = (LiveTVActivity) getActivity();
        timeFormat = DeviceUtils.getTimeFormat(activity);
        connectionInfo = activity.connectionInfoModel;
        if (getArguments() != null) {
            param1Value = getArguments().getString(ARG_PARAM1);
            param2Value = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_live_epg, container, false);
        Log.e(TAG, "onCreateView: called" );
        // initViews must run before initSpeedMonitor, because initSpeedMonitor loads the channel
        // list into groupNameText and epgView.
        initViews(view);
        initSpeedMonitor();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the monitor for good. Its listener was already detached in onPause.
        speedMonitor.stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaches the speed and Cast session listeners while paused, so their callbacks stop
        // updating this fragment. onResume attaches them again.
        if (speedMonitor != null) {
            speedMonitor.removeListener(speedListener);
        }
        if (castContext != null && sessionListener != null) {
            castContext.getSessionManager().removeSessionManagerListener(sessionListener, CastSession.class);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 comes only from the storage permission request in the popup. Whatever the
        // user answers, the channel list is reloaded; the recording is not started, so the user
        // has to pick the action again.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e(TAG, "onRequestPermissionsResult: permission done");
                } else {
                    Log.e(TAG, "onRequestPermissionsResult: permission not  done");
                }
                setChannelList(activity.currentCategoryName);
                break;
        }
    }


    public boolean isCastAvailable() {
        // Returns false for every call.
        return false;
    }

    @Override
    public void onResume() {
        // The null checks skip Cast registration on TV devices and where Cast setup failed in
        // initViews.
        if (castContext != null && sessionListener != null) {
            castContext.getSessionManager().addSessionManagerListener(sessionListener, CastSession.class);
        }
        super.onResume();
        if (speedMonitor != null) {
            speedMonitor.addListener(speedListener);
        }
    }

    private void createSessionListener() {
        // Session start and resume go to onConnected; end, resume failure and start failure go to
        // onDisconnected. The transitional callbacks do nothing.
        sessionListener = new SessionManagerListener<CastSession>() {
            @Override
            public void onSessionEnded(CastSession session, int error) {
                onDisconnected();
            }

            @Override
            public void onSessionResumed(CastSession session, boolean wasSuspended) {
                onConnected(session);
            }

            @Override
            public void onSessionResumeFailed(CastSession session, int error) {
                onDisconnected();
            }

            @Override
            public void onSessionStarted(CastSession session, String sessionId) {
                onConnected(session);
            }

            @Override
            public void onSessionStartFailed(CastSession session, int error) {
                onDisconnected();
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

            private void onConnected(CastSession session) {
                // Keeps the session for loadRemoteMedia, then loads mediaInfo from offset 0 with
                // autoplay. If playOnCast has not built mediaInfo yet, nothing is loaded.
                castSession = session;
                Log.e(TAG, "onApplicationConnected: called");
                loadRemoteMedia(0, true);

            }

            private void onDisconnected() {
                Log.e(TAG, "onApplicationDisconnected: called");
                // Clears the shared flag so player taps open full screen again, then lets the
                // activity switch back to local playback.
                castPlaying = false;
                activity.onCastDisconnected();


            }
        };
    }

    /**
     * Finds the views and wires clicks. On non-TV devices it also prepares Cast: the session
     * listener, the shared CastContext and any session already running.
     */
    private void initViews(View view) {

        backIcon = view.findViewById(R.id.epg_back_icon1);
        groupNameText = view.findViewById(R.id.epg_group_name1);
        noInfoText = view.findViewById(R.id.epg_text_no_information);
        detailLayout = view.findViewById(R.id.rl_epg_detail);
        programTimeText = view.findViewById(R.id.epg_current_programme_time);
        programNameText = view.findViewById(R.id.epg_current_programme_name);
        programDescText = view.findViewById(R.id.live_current_epg_description);
        groupLayout = view.findViewById(R.id.ll_group);
        topGroupNameText = view.findViewById(R.id.text_top_group_name);
        groupRecycler = view.findViewById(R.id.recycler_group);
        epgView = view.findViewById(R.id.epg_view);
        progressBar = view.findViewById(R.id.epg_progressBar);
        playerView = view.findViewById(R.id.player_view);
        playerView.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        groupNameText.setOnClickListener(this);
        epgView.setOnActionListener(epgClickListener);


        downloadSpeedText = view.findViewById(R.id.text_downloadspeed);
        mediaRouteButton = view.findViewById(R.id.mediaRouteButton);

        // Runs on every device type; on TV devices the button is hidden just after.
        CastButtonFactory.setUpMediaRouteButton(activity, mediaRouteButton);
        // On TV devices castContext and sessionListener stay null, so onPause and onResume skip
        // Cast listener work.
        boolean isTv = DeviceUtils.isTv(activity);
        if (!isTv) {
            mediaRouteButton.setVisibility(View.VISIBLE);

            // If any exception occurs here, the button is hidden. sessionListener may already be
            // set while castContext stays null; the null checks elsewhere then skip registration.
            try {
                createSessionListener();
                castContext = CastContext.getSharedInstance(activity);
                castSession = castContext.getSessionManager().getCurrentCastSession();
            } catch (Exception e) {
                e.printStackTrace();
                // casting could not be set up, so the button is hidden
                mediaRouteButton.setVisibility(View.GONE);
            }


        } else
            mediaRouteButton.setVisibility(View.GONE);
    }

    private void initSpeedMonitor() {
        // Also triggers the first channel load. The monitor starts here, but its listener is only
        // attached in onResume, which runs after onCreateView.
        setChannelList(activity.currentCategoryName);
        speedMonitor = new NetworkSpeedMonitor(NetworkSpeedMonitor.MonitorMode.ALL);
        speedMonitor.start();

    }

    /**
     * Speed callbacks are posted to the UI thread before downloadSpeedText is touched. With the
     * preference off, the text is left as it was.
     */
    public CoordinatesListener speedListener = new CoordinatesListener() {
        @Override
        public void onCoordinates(final double upload, final double download) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    String uploadSpeed = AppUtils.formatSpeed(upload, false);
                    String downloadSpeed = AppUtils.formatSpeed(download, false);

                    Log.e(TAG, "run: speed: ↑"+uploadSpeed +" -  ↓ "+downloadSpeed);


                    if (MyApplication.getInstance().getPrefManager().isShowDownloadSpeed()) {
                        downloadSpeedText.setText(" ⇑ " + uploadSpeed + " -  ⇓ " + downloadSpeed);
                    }


                }
            });
        }
    };

    /**
     * Loads the category's channels with their programmes on the thread pool, showing the progress
     * bar while it runs. The show-all-channels preference takes priority over the live-archive
     * preference; with neither set, loadChannelsWithEpg runs with its flag false. If
     * connectionInfo is null, channelList keeps its previous value.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadChannelList(final String group) {
        new AsyncTask<Void, Void, Void>() {

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                progressBar.setVisibility(View.VISIBLE);
                epgView.setVisibility(View.GONE);
                noInfoText.setVisibility(View.GONE);
            }

            @Override
            public Void doInBackground(Void... voids) {

                Log.e(TAG, "doInBackground: getChannelDataFromDatabase called" );
                if (connectionInfo != null) {
                    if (MyApplication.getInstance().getPrefManager().isShowAllChannels()) {
                        channelList = AppDatabase.getInstance(activity).getChannelsWithEpgByCategory(connectionInfo.getUid(), group);
                    } else if (MyApplication.getInstance().getPrefManager().isShowLiveArchive()) {
                        channelList = AppDatabase.getInstance(activity).loadChannelsWithEpg(connectionInfo.getUid(), group, true);
                    } else {
                        channelList = AppDatabase.getInstance(activity).loadChannelsWithEpg(connectionInfo.getUid(), group, false);
                    }
                    Log.e(TAG, "doInBackground: channelList:" + channelList.size());
                    AppUtils.log("channelEPG123_", String.valueOf(channelList));

                }

                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                progressBar.setVisibility(View.GONE);
                // A null or empty list shows the no-information text instead of the guide.
                if (channelList != null && channelList.size() > 0) {
                    Log.e(TAG, "onPostExecute: called channelList :"+ channelList);
                    epgView.setVisibility(View.VISIBLE);
                    epgView.setEpgList(channelList);
                    // Highlights the row of the channel the activity is currently playing.
                    epgView.setSelectedChannel(activity.currentlyPlayingModel);
                } else {
                    Log.e(TAG, "onPostExecute: called channelList : is null or data not available");
                    noInfoText.setVisibility(View.VISIBLE);
                    epgView.setVisibility(View.GONE);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Handles taps, focus moves and double taps from the EPG grid.
     */
    public EPGView.EpgClickListener epgClickListener = new EPGView.EpgClickListener() {
        @Override
        public void onClick(final int position, EPGModel event, Object viewHolder) {
            AppUtils.log("epgClick3211_", "onClick");
            AppUtils.log("epgClick3211_onClick", String.valueOf(event));

            if (event != null) {
                // Compares by reference. This works because currentlyPlayingModel is assigned from
                // this same list, so a second tap on the playing channel opens the popup instead
                // of restarting playback.
                if (activity.currentlyPlayingModel == channelList.get(position)) {

                    fetchExternalPlayers(position, event, viewHolder);

                } else {
                    // Switching channels updates the activity's current model first, so the next
                    // tap on this row is seen as the playing channel.
                    activity.currentlyPlayingModel = channelList.get(position);
                    LiveChannelModel liveChannelModel = activity.currentlyPlayingModel.getLiveTVModel();
                    activity.playChannel(liveChannelModel);
                    updateProgramInfo(event);
                }

            }

        }

        @Override
        public void onSelected(final int position, EPGModel event) {

            AppUtils.log("epgClick3211_", "onSelected");

            AppUtils.log("epgClick3211_onClick", String.valueOf(event));
            if (event != null) {
                updateProgramInfo(event);
            }

        }

        @Override
        public void onDoubleClick(int position, EPGModel event, Object viewHolder) {

            AppUtils.log("epgClick3211_", "onDoubleClick");
            AppUtils.log("epgClick3211_onDoubleClick", event.getProgramme_title());



            // A double tap opens the popup whether or not the channel is already playing.
            fetchExternalPlayers(position, event, viewHolder);


        }
    };


    /**
     * The back icon finishes the host activity. The player view opens full screen mode 1 unless a
     * Cast session is playing.
     */
    @Override
    public void onClick(View view) {
        AppUtils.log("onclick1232_", String.valueOf(view));

        switch (view.getId()) {
            case R.id.epg_back_icon1:
                AppUtils.log("onclick1232_", "epg_back_icon1");
                activity.finish();

                break;

            case R.id.player_view:
                if (!castPlaying)
                    activity.showFullScreen(1);
                break;
            default:
                break;
        }


    }

    /**
     * The argument is a category name; the callers pass activity.currentCategoryName. A cached
     * category is shown straight away on the calling thread, and a cache miss is loaded from the
     * database in the background. A null name changes nothing.
     */
    private void setChannelList(String currentlyPlayingModel) {
        Log.e(TAG, "setChannelList: called" );
        AppUtils.log("key123_currentlyPlayingModel", String.valueOf(currentlyPlayingModel));
        if (currentlyPlayingModel != null) {
            Log.e(TAG, "setChannelList: called if" );
            groupNameText.setText(currentlyPlayingModel);

                if (activity.categoryChannelMap != null && activity.categoryChannelMap.containsKey(currentlyPlayingModel)) {
                    Log.e(TAG, "setChannelList: from if" );
                    channelList = activity.categoryChannelMap.get(currentlyPlayingModel);
                    AppUtils.log("key123_channelList", String.valueOf(channelList));


                    epgView.setEpgList(channelList);
                    epgView.setSelectedChannel(activity.currentlyPlayingModel);
                } else {
                    Log.e(TAG, "setChannelList: from else" );

                    loadChannelList(currentlyPlayingModel);
                }
        }
    }


    /**
     * Fills the detail panel. For a programme from 20:00 to 21:00 and a 24-hour pattern from
     * DeviceUtils.getTimeFormat, the time line reads "20:00 - 21:00". A null event leaves the
     * panel unchanged.
     */
    private void updateProgramInfo(EPGModel event) {
        if (event != null) {

            programNameText.setText(event.getProgramme_title());
            programDescText.setText(event.getProgramme_desc());
            programTimeText.setText(String.format("%s - %s",
                    timeFormat.format(event.getStart_time()),
                    timeFormat.format(event.getEnd_time())));

        }
    }


    /**
     * Only key-down events are handled, and it returns true only when the key was consumed here.
     * The host handles everything else.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    // Pressing up on the first guide row moves focus to the back icon; the back
                    // icon is only focusable while it holds focus.
                    if (epgView != null && epgView.selectedRowIndex == 0) {
                        backIcon.setFocusable(true);
                        backIcon.requestFocus();
                        return true;
                    }
                    // falls through to release the back icon focus
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // Once focus leaves the back icon, it is made unfocusable again, so later up
                    // and down presses stay inside the grid.
                    if (backIcon != null && backIcon.isFocused()) {
                        backIcon.setFocusable(false);
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (epgView != null) {
                        // Left and right go to the guide, and its result decides whether the key
                        // was consumed.
                        return epgView.onKeyDown(keyCode, event);
                    }
                    break;
            }
        }
        return false;
    }

    /**
     * Sends mediaInfo to the receiver of the stored session, starting at the given offset. It
     * stops quietly if there is no session, no remote client or no media yet. The only caller
     * passes offset 0 with autoplay.
     */
    private void loadRemoteMedia(int position, boolean autoPlay) {
        Log.e(TAG, "loadRemoteMedia: called 1");
        if (castSession == null) {
            return;
        }

        Log.e(TAG, "loadRemoteMedia: called 2");
        final RemoteMediaClient client = castSession.getRemoteMediaClient();
        if (client == null) {
            return;
        }
        if (mediaInfo == null) {
            Log.e(TAG, "loadRemoteMedia: mediaInfo is null");
            return;
        }
        Log.e(TAG, "loadRemoteMedia: called 3");
        // A one-time callback that unregisters itself on the first status update.
        client.registerCallback(new RemoteMediaClient.Callback() {

            @Override
            public void onStatusUpdated() {
                Log.e(TAG, "loadRemoteMedia: called 4");
                client.unregisterCallback(this);
            }
        });
        Log.e(TAG, "loadRemoteMedia: called 5");
        client.load(new MediaLoadRequestData.Builder()
                .setMediaInfo(mediaInfo)
                .setAutoplay(autoPlay)
                .setCurrentTime(position)
                .build());
    }

    @SuppressLint({"StaticFieldLeak", "LongLogTag"})
    public void playOnCast(String link) {
        Log.e(TAG, "playoncast: called"+"");
        Log.e(TAG, "playoncast: 1");
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {

                // String.replace rewrites every occurrence of ".ts", not only the extension.
                castUrl = link.replace(".ts", ".m3u8");
                Log.e(TAG, "playoncast: 2"+"");
                try {
                    // A malformed URL keeps the rewritten link unchanged.
                    castUrl = resolveRedirects(new URL(castUrl)).toString();
                    Log.e(TAG, "playoncast onCreate: " + castUrl);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @SuppressLint("StaticFieldLeak")
            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                Log.e(TAG, "playoncast: 3");
                // Title, category and icon come from the activity's current channel, read when the
                // task finishes.
                LiveChannelModel liveChannelModel = activity.currentlyPlayingModel.getLiveTVModel();

                mediaInfo = AppUtils.buildMediaInfo(
                        liveChannelModel.getName(),
                        liveChannelModel.getCategory_name(),
                        "", 333, castUrl, "application/x-mpegurl",
                        liveChannelModel.getStream_icon(), liveChannelModel.getStream_icon(),
                        null);

                if (castSession != null && castSession.isConnected()) {
                    Log.e(TAG, "playoncast: 4");

                    if (castSession != null && !castSession.isConnected()) {
                        castSession.isConnecting();
                    }
                    // A one-item queue of the new stream, with autoplay on and a preload time of
                    // 20.
                    MediaQueueItem[] qitems = new MediaQueueItem[1];
                    qitems[0] = new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).setPreloadTime(20).build();


                    // Reads the current session again from the shared context. If it is not
                    // connected, the method returns and castPlaying is left unchanged.
                    CastSession session = CastContext.getSharedInstance(activity).getSessionManager().getCurrentCastSession();
                    if (session == null || !session.isConnected()) {
                        Log.e(TAG, "playoncast: 5");
                        Log.w(TAG, "showQueuePopup(): not connected to a cast device");
                        return;
                    }

                    RemoteMediaClient remoteMediaClient = session.getRemoteMediaClient();
                    remoteMediaClient.queueLoad(qitems, 0, 0, null);
                    // Only set after the queue load has been issued, so player taps stop opening
                    // full screen from this point.
                    castPlaying = true;
                    activity.onCastStarted();

                } else {
                    Log.e(TAG, "playoncast: 6");

                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Follows 303, 301 and 302 responses by hand, since automatic following is turned off. Any
     * other status, such as 200, returns the input URL unchanged. On any error, the URL being
     * tried at that step is returned, so a failure partway through a chain yields the last URL
     * reached.
     */
    public static java.net.URL resolveRedirects(java.net.URL url) {
        java.net.URL retVal = null;


        try {
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setInstanceFollowRedirects(false);
            // Fixed User-Agent, Accept-Language and Referer headers are sent with every request in
            // the chain.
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
                // The recursion follows each redirect target in turn until a non-redirect response
                // or an error.
                retVal = resolveRedirects(new URL(Location));
            }


        } catch (Exception e1) {
            e1.printStackTrace();
            System.out.println(e1.getMessage());
        }


        return retVal == null ? url : retVal;
    }

    /** The name a scheduled recording of the programme is saved and found under (Title_time.mp4). */
    public static String recordingName(EPGModel event) {
        // Runs of characters other than letters, digits, "&" and "." become one underscore. For
        // example, " News at 9! " is trimmed and becomes "News_at_9_", then "_", the start time
        // and ".mp4" are appended. The schedule lookup and its removal use this same name as the
        // key.
        String time = DialogMessageActivity.getFileDateFormat().format(event.getStart_time());
        return event.getProgramme_title().trim().replaceAll("[^a-zA-Z0-9&.]+", "_") + "_" + time + ".mp4";
    }

    /**
     * Takes exactly 60000 ms off. For example, 1000000 becomes 940000. Scheduled recordings use it
     * to end one minute before the programme does.
     */
    public static long subtractOneMinute(long timestamp) {
        return timestamp - TimeUnit.MINUTES.toMillis(1);
    }

    /**
     * Needs the recording plugin package to be installed; otherwise it opens the plugin settings
     * screen. The background step picks the stream URL and decides whether recording starts now,
     * which happens when the programme has already begun. The main-thread step either opens the
     * record-now dialog or saves a pending schedule.
     */
    @SuppressLint("StaticFieldLeak")
    private void scheduleRecording(final EPGModel event, final int position, final ConnectionInfoModel connectionInfoModel) {
        if (AppUtils.isPackageInstalled(activity, AppConstants2.RECORDING_PLUGIN_PACKAGE)) {
            ChannelClassicAdapter.shareToApps(activity);

            // One-element arrays let the anonymous task write values that its later callbacks
            // read, because captured locals must be effectively final.
            final LiveChannelModel[] liveChannelModel = new LiveChannelModel[1];
            final String[] url = new String[1];
            final boolean[] start_now = {false};
            final long[] startTime = new long[1];
            AsyncTask<String, String, String> task = new AsyncTask<String, String, String>() {
                @Override
                public void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                public String doInBackground(String... params) {


                    liveChannelModel[0] = channelList.get(position).getLiveTVModel();
                    // A stream_id that contains "http" is used as the URL itself. Otherwise, a
                    // live ".ts" URL is built from the connection.
                    if (liveChannelModel[0] != null && liveChannelModel[0].getStream_id().contains("http")) {
                        url[0] = liveChannelModel[0].getStream_id();
                    } else {
                        url[0] = DeviceUtils.buildStreamUrl(activity, connectionInfo, "live", liveChannelModel[0].getStream_id(), "ts");
                    }

                    if (event.getStart_time() < System.currentTimeMillis()) {
                        startTime[0] = System.currentTimeMillis();
                        start_now[0] = true;
                    } else {
                        startTime[0] = event.getStart_time();
                        start_now[0] = false;
                    }
                    return "";
                }

                @Override
                public void onPostExecute(String jsonStr) {
                    super.onPostExecute(jsonStr);

                    if (start_now[0]) {
                        // The duration counts from now, not from the programme start. For example,
                        // an end at 21:00 with now at 20:35:30 gives 1470000 ms, which integer
                        // division turns into 24 minutes.
                        long duration = event.getEnd_time() - startTime[0];
                        AppUtils.log("schedule123_startTime", String.valueOf(startTime[0]));
                        AppUtils.log("schedule123_endTime", String.valueOf(event.getEnd_time()));
                        AppUtils.log("schedule123_durationInMilli", String.valueOf(duration));
                        int duration1 = (int) (duration / (60 * 1000));
                        String title = event.getProgramme_title().trim();
                        title = DeviceUtils.sanitizeTitle(title);
                        DialogUtils.showRecordingDialog(activity, title, url[0], duration1, connectionInfo, false);
                    } else {
                        String showName = recordingName(event);
                        SimpleDateFormat simpleDateFormat = DeviceUtils.getTimeFormat(activity);

                        Log.e(TAG, "onPostExecute: before time:" + simpleDateFormat.format(event.getEnd_time()));
                        Log.e(TAG, "onPostExecute: after time:" + simpleDateFormat.format(subtractOneMinute(event.getEnd_time())));


                        RecordingScheduleModel recordingModel = new RecordingScheduleModel();
                        recordingModel.setConnection_id(connectionInfo.getUid());
                        recordingModel.setShowName(showName);
                        recordingModel.setChannelName(liveChannelModel[0].getName());
                        recordingModel.setStartTime(startTime[0]);
                        // The schedule ends one minute before the programme does. Start time and
                        // name match the key used later by isRecordingScheduled and findRecording.
                        recordingModel.setEndTime(subtractOneMinute(event.getEnd_time()));
                        recordingModel.setUrl(url[0]);
                        recordingModel.setRecordpath(MyApplication.getInstance().getPrefManager().getRecordingPath());
                        recordingModel.setChannelName(liveChannelModel[0].getName());
                        recordingModel.setStatus(activity.getString(R.string.recording_panding));
                        recordingModel.setPkgname(MyApplication.getContext().getPackageName());
                        DeviceUtils.saveRecording(activity, recordingModel, connectionInfo, false);
                    }

                }
            };

            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


            if (start_now[0]) {
                new Thread() {
                    @Override
                    public void run() {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(activity, activity.getString(R.string.recording_started), Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }.start();
            }


        } else {
            // Opens the plugin settings screen, with the connection, so the user can install the
            // recording plugin.
            Intent intent = new Intent(activity, SettingsFragmentActivity.class);
            intent.putExtra("req_tag", AppConstants.PLUGIN_SETTINGS);
            intent.putExtra("connectionInfoModel", connectionInfoModel);
            intent.putExtra("reqfor", "Recording Plugin");
            activity.startActivity(intent);
        }
    }

    /**
     * First step of the popup chain: loads the stored external players off the main thread, then
     * passes them to queryRecordingAndShowPopup.
     */
    @SuppressLint("StaticFieldLeak")
    private void fetchExternalPlayers(final int position, final EPGModel event, final Object viewHolder) {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            public List<ExternalPlayerModel> externalPlayerModelList;

            @Override
            public Void doInBackground(Void... params) {

                externalPlayerModelList = AppDatabase.getInstance(activity).getExternalPlayers();


                return null;
            }

            @Override
            public void onPostExecute(Void jsonStr) {
                super.onPostExecute(jsonStr);

                queryRecordingAndShowPopup(position, event, externalPlayerModelList, viewHolder);

            }
        };

        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Second step: reads the channel's favourite flag and whether this programme already has a
     * schedule, using the recordingName key. If channelList is null, both stay false, channelModel
     * stays null, and the popup is still shown.
     */
    @SuppressLint("StaticFieldLeak")
    private void queryRecordingAndShowPopup(int position, EPGModel event, List<ExternalPlayerModel> externalPlayerModels, Object viewHolder) {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            public boolean isScheduled = false;
            public LiveChannelModel channelModel;
            public boolean isFav = false;

            @Override
            public Void doInBackground(Void... params) {

                if (channelList != null) {
                    channelModel = channelList.get(position).getLiveTVModel();
                    isFav = channelModel.isFavourite();
                    AppUtils.log("recording12345_liveChannelModel", String.valueOf(channelModel));
                    AppUtils.log("recording12345_event", String.valueOf(event));
                    isScheduled = AppDatabase.getInstance(activity).isRecordingScheduled(channelModel.getConnection_id(), channelModel.getName(), recordingName(event), event.getStart_time());
                    AppUtils.log("recording12345_result", String.valueOf(isScheduled));


                }

                return null;
            }

            @Override
            public void onPostExecute(Void jsonStr) {
                super.onPostExecute(jsonStr);


                showChannelPopup(position, event, externalPlayerModels, isScheduled, isFav, channelModel, viewHolder);

            }
        };

        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Builds the menu from the programme's timing. An ended programme offers only Play. A
     * scheduled, unfinished one offers Full screen and Remove schedule. A future one offers Full
     * screen, an optional reminder and Add schedule. One airing now offers Play and Start now.
     * External players, the favourite toggle and Close follow in every case.
     */
    private void showChannelPopup(final int position, final EPGModel event, List<ExternalPlayerModel> externalPlayerModels, boolean
            isScheduled, boolean isFav, final LiveChannelModel channelModel, final Object viewHolder) {

        // Dismisses any popup that is still showing, so only one is open at a time.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        LayoutInflater layoutInflater
                = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.layout_popup, null);
        final RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        popupWindow = new PopupWindow(
                popupView,
                (int) activity.getResources().getDimension(R.dimen.popup_dialog_width),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);


        final List<String> items = new ArrayList<>();
        items.add(activity.getString(R.string.longpressed_popup_play));
        // Programmes that have already ended skip every recording and reminder entry.
        if (event.getEnd_time() > System.currentTimeMillis()) {


            if (isScheduled) {
                items.remove(activity.getString(R.string.longpressed_popup_play));
                items.add(activity.getString(R.string.fullscreen));
                items.add(activity.getString(R.string.recording_remove_schedule_recording));
            } else if (event.getStart_time() > System.currentTimeMillis()) {

                items.remove(activity.getString(R.string.longpressed_popup_play));
                items.add(activity.getString(R.string.fullscreen));
                if (event.getStart_time() > System.currentTimeMillis()) {
                    if (remoteConfig != null) {
                        // The reminder entry appears only when the remote config exists and
                        // enables it.
                        if (remoteConfig.getRemind_me())
                            items.add(activity.getString(R.string.add_to_remainder));
                    }
                }

                items.add(activity.getString(R.string.recording_add_schedule_recording));
            } else if (event.getEnd_time() >= System.currentTimeMillis()) {
                items.add(activity.getString(R.string.recording_startnow));
            }
        }

        if (externalPlayerModels != null) {
            String externalDefaultPackage = MyApplication.getInstance().getPrefManager().getSelectedPlayer();
            for (int i = 0; i < externalPlayerModels.size(); i++) {
                ExternalPlayerModel externalPlayerModel = externalPlayerModels.get(i);
                // Adds the package name of each stored player except the one already selected as
                // the default. The click handler recognises these entries because they contain a
                // ".".
                if (!externalDefaultPackage.equals(externalPlayerModel.getPlayer_package_name())) {
                    items.add(externalPlayerModel.getPlayer_package_name());

                }
            }
        }

        if (isFav)
            items.add(activity.getString(R.string.str_remove_from_favourite));
        else
            items.add(activity.getString(R.string.str_add_to_favourite));

        // Close has no branch of its own; the dismiss at the end of the click handler closes the
        // popup.
        items.add(activity.getString(R.string.popup_close));

        PopupMenuAdapter adapter = new PopupMenuAdapter(activity, items, new PopupMenuAdapter.ItemClickListener() {
            @Override
            public void onItemClick(PopupMenuAdapter.PopupViewHolder holder, int position1) {
                // Clicks are matched by the item's text, so every label in the menu has to stay
                // distinct from the others.
                String string = items.get(position1);

                if (string.equals(activity.getString(R.string.longpressed_popup_play))) {

                    // Play uses the preferred player. Any player other than the internal one gets
                    // the stream URL through playStream.
                    string = MyApplication.getInstance().getPrefManager().getSelectedPlayer();

                    if (!string.equals(AppConstants.PLAYER_INTERNAL)) {

                        playStream(event, position, string);
                    } else {
                        // While casting, Play and Full screen replay the current channel through
                        // the activity instead of opening full screen.
                        if (castPlaying){
                            activity.playChannel(activity.currentlyPlayingModel.getLiveTVModel());
                        }

                        else
                            activity.showFullScreen(1);


                    }

                } else if (string.equals(activity.getString(R.string.fullscreen))) {
                    if (castPlaying){
                        activity.playChannel(activity.currentlyPlayingModel.getLiveTVModel());

                    }
                    else
                        activity.showFullScreen(1);

                } else if (string.equals(activity.getString(R.string.recording_add_schedule_recording))
                        || string.equals(activity.getString(R.string.recording_startnow))) {
                    PermissionHelper permissionHelper = PermissionHelper.getInstance(activity);
                    // Recording needs the storage permission. If it is missing, it is requested
                    // with code 1, and the user has to choose the action again once the permission
                    // result arrives.
                    if (permissionHelper.hasPermissions(STORAGE_PERMISSIONS)) {
                        scheduleRecording(event, position, connectionInfo);
                    } else {
                        requestPermissions(STORAGE_PERMISSIONS, 1);
                    }
                } else if (string.equals(AppConstants.PLAYER_INTERNAL) || string.contains(".")) {
                    if (string.equals(AppConstants.PLAYER_INTERNAL)) {

                        activity.showFullScreen(1);

                    } else {

                        playStream(event, position, string);

                    }
                } else if (string.equals(activity.getString(R.string.recording_remove_schedule_recording))) {

                    removeScheduledRecording(event, position);


                } else if (string.equals(activity.getString(R.string.add_to_remainder))) {
                    addReminder(event, position);
                } else if (string.equals(activity.getString(R.string.str_add_to_favourite))) {
                    updateFavourite("add", channelModel, position1, viewHolder);

                } else if (string.equals(activity.getString(R.string.str_remove_from_favourite))) {
                    updateFavourite("remove", channelModel, position1, viewHolder);

                }


                // Runs after every choice, including Close.
                popupWindow.dismiss();
            }
        });

        recyclerView.setAdapter(adapter);
        // The popup is shown centred only while the fragment still has a view to anchor it.
        if (popupWindow != null && getView() != null)
            popupWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);

    }

    /**
     * Opens the channel at the given row in the external player package passed as string. A
     * stream_id containing "http" is used directly; otherwise a live ".ts" URL is built from the
     * connection.
     */
    private void playStream(EPGModel event, int position, String string) {
        LiveChannelModel liveChannelModel;
        String exURL;
        if (channelList != null) {
            liveChannelModel = channelList.get(position).getLiveTVModel();

            if (liveChannelModel != null && liveChannelModel.getStream_id().contains("http")) {
                exURL = liveChannelModel.getStream_id();
            } else {
                exURL = DeviceUtils.buildStreamUrl(activity,
                        connectionInfo, "live",
                        liveChannelModel.getStream_id(), "ts");
            }

            if (exURL != null) {

                DeviceUtils.playExternal(activity, string, exURL, liveChannelModel.getName());

            }

        }
    }

    /**
     * Looks the schedule up with the same key used when it was saved and deletes the row. It then
     * cancels the alarm whose PendingIntent matches the recording uid as request code and the
     * RecordingService intent.
     */
    @SuppressLint("StaticFieldLeak")
    private void removeScheduledRecording(EPGModel event, int position) {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            public RecordingScheduleModel recordingScheduleModel = null;

            @Override
            public Void doInBackground(Void... params) {

                if (channelList != null) {
                    LiveChannelModel liveChannelModel = channelList.get(position).getLiveTVModel();
                    recordingScheduleModel = AppDatabase.getInstance(activity).findRecording(liveChannelModel.getConnection_id(), liveChannelModel.getName(), recordingName(event), event.getStart_time());

                    if (recordingScheduleModel != null) {
                        AppDatabase.getInstance(activity).deleteRecording(recordingScheduleModel.getUid());
                    }
                }

                return null;
            }

            @Override
            public void onPostExecute(Void jsonStr) {
                super.onPostExecute(jsonStr);
                if (recordingScheduleModel != null) {
                    AlarmManager manager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
                    Intent rIntent = new Intent(activity, RecordingService.class);
                    PendingIntent rPendingIntent = PendingIntent.getBroadcast(activity, (int) recordingScheduleModel.getUid(), rIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    manager.cancel(rPendingIntent);
                }
                // Shown whether or not a schedule was found.
                Toast.makeText(activity, "Removed successfully.", Toast.LENGTH_LONG).show();
            }
        };

        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Saves a reminder unless the database already has one for this channel and programme. The
     * lookup uses the connection, stream id, title, start and end.
     */
    @SuppressLint("StaticFieldLeak")
    private void addReminder(EPGModel event, int position) {

        final long[] uid = {-1L};

        LiveChannelModel liveChannelModel = channelList.get(position).getLiveTVModel();
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

            @Override
            public Void doInBackground(Void... params) {
                uid[0] = AppDatabase.getInstance(activity).findReminderId(
                        liveChannelModel.getConnection_id(),
                        liveChannelModel.getStream_id(),
                        event.getProgramme_title(),
                        event.getStart_time(),
                        event.getEnd_time());
                Log.e(TAG, "doInBackground:  uid[0]  " + uid[0]);


                return null;
            }

            @Override
            public void onPostExecute(Void jsonStr) {
                super.onPostExecute(jsonStr);
                String msg;
                // A lookup result of 0 means there is no reminder yet. Any other value, including
                // the initial -1 if the lookup left it unchanged, reports the programme as already
                // added.
                if (uid[0] == 0) {

                    DeviceUtils.saveReminder(activity, liveChannelModel, event, connectionInfo);
                    msg = "Program added to Reminder ";

                } else {
                    msg = "This program is already added in Reminder";
                }

                Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();


            }
        };

        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Writes the favourite flag to the database and to the in-memory channel model. The next popup
     * reads the updated flag, so its label flips. It then shows or hides the heart icon on the
     * grid card; other holder types are left as they are.
     */
    @SuppressLint("StaticFieldLeak")
    private void updateFavourite(final String key, final LiveChannelModel liveChannelModel, final int position, final Object viewHolder) {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

            @Override
            public Void doInBackground(Void... params) {

                // key is compared ignoring case; any value other than "add" removes the favourite.
                if (key.equalsIgnoreCase("add")) {
                    Log.e(TAG, "doInBackground: liveChannelModel" + String.valueOf(liveChannelModel));
                    AppDatabase.getInstance(activity).setFavourite(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(), true);
                    liveChannelModel.setFavourite(true);

                } else {
                    AppDatabase.getInstance(activity).setFavourite(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(), false);
                    liveChannelModel.setFavourite(false);

                }

                return null;
            }

            @Override
            public void onPostExecute(Void jsonStr) {
                super.onPostExecute(jsonStr);
                if (key.equalsIgnoreCase("add")) {
                    if (viewHolder != null && viewHolder instanceof EpgGridAdapter.EpgCardViewHolder) {
                        ((EpgGridAdapter.EpgCardViewHolder) viewHolder).favouriteIconView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (viewHolder != null && viewHolder instanceof EpgGridAdapter.EpgCardViewHolder) {
                        ((EpgGridAdapter.EpgCardViewHolder) viewHolder).favouriteIconView.setVisibility(View.GONE);
                    }
                }


            }
        };

        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        if (remoteConfig != null && remoteConfig.getCloud_recent_fav().equals("true")) {
            // the result is not used
            key.equalsIgnoreCase("add");
        }
    }

}
