/*
 * Runs the live TV screen: it reads the connection and the wanted mode from the intent, builds one
 * reusable player view, loads the categories and favourites on a background thread, then picks a
 * current category and shows the fragment for the mode. The fragments read and write the public
 * fields here (categories, current category, playing channel) and call back into playChannel,
 * onSubtitleButtonClick and the cast methods. A fragment lifecycle callback moves the single
 * player layout into each new fragment's player_view, so the video follows whichever screen is
 * shown. playChannel either hands the stream to the Cast path or plays it on the local
 * MediaPlayer, and isCasting keeps the two from playing at once.
 */
package com.dorvobex.iptv.player.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import cast.framework.session.SessionManagerListener;
import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.models.BaseModel;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;
import com.dorvobex.iptv.player.models.RemoteConfigModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.base.BaseActivity;
import app.dashboard.LiveClassicFragment;
import app.dashboard.LiveClassicFragment2;
import app.dashboard.LiveEpgFragment;
import app.dashboard.LiveFullScreenFragment;
import app.data.dao.AppDatabase;
import app.defaults.AppConstants;
import app.defaults.AppConstants2;
import app.defaults.AppUtils;
import app.prefs.DeviceUtils;

/**
 * The live TV screen. By its "media_type" extra it shows the classic channel list ("live"), the radio list
 * ("radio_streams"), the full-screen player ("live_fullscreen") or the EPG guide ("epg"); its fragments read the
 * connection, the categories, the current category and the playing channel from here. It plays the channel on
 * Android's MediaPlayer into a TextureView that it puts into the shown fragment's player_view, or sends it to
 * the Cast device while a Cast session is connected.
 */
public class LiveTVActivity extends BaseActivity {

    public static final String TAG = "LiveTVActivity";
    public static final String MEDIA_TYPE_LIVE = "live";
    public static final String MEDIA_TYPE_RADIO = "radio_streams";
    public static final String MEDIA_TYPE_FULLSCREEN = "live_fullscreen";
    public static final String MEDIA_TYPE_EPG = "epg";
    /** The pseudo category of the favourite channels, kept first in categoryList. */
    public static final String FAVOURITES = "FAVOURITES";
    /**
     * Modes for showFullScreen; SCREEN_LIST means the screen of mediaType, not always a list (the
     * EPG guide for "epg").
     */
    public static final int SCREEN_LIST = 0;
    public static final int SCREEN_FULL = 1;

    public ConnectionInfoModel connectionInfoModel;
    public RemoteConfigModel remoteConfigModel;
    public String mediaType;
    /** The category whose channels are listed (and zapped). */
    public String currentCategoryName;
    /** The categories of this media type, in the order of the category screen. */
    public List<LiveChannelModel> categoryList = new ArrayList<>();
    /** Channel lists that do not come from one category of the database (the favourites), by category name. */
    public HashMap<String, List<LiveChannelWithEpgModel>> categoryChannelMap = new HashMap<>();
    /** The channel that plays (or was picked last). */
    public LiveChannelWithEpgModel currentlyPlayingModel;
    /**
     * Set only by showFullScreen, true while the full-screen fragment is the one shown.
     */
    public boolean isFullScreen = false;
    /** The full screen opens the catch-up list of the playing channel (the cloud catch-up menu item). */
    public boolean catchUpRequested = false;
    /**
     * Set true only by onCastStarted and false only by onCastDisconnected; it stops onPrepared and
     * onResume from starting local playback while the Cast device plays.
     */
    public boolean isCasting = false;
    /**
     * The fragment last passed to showFullScreen; keys, back presses and the Cast URL are routed
     * to it by its class.
     */
    public Fragment currentFragment;
    /**
     * Kept so that a player error can be logged with the URL that failed.
     */
    public String currentStreamUrl;

    public MediaPlayer mediaPlayer;
    /**
     * True only between onPrepared and the next reset or error; pause, resume and isPlaying check
     * it first, because MediaPlayer allows start and pause only in its prepared states.
     */
    public boolean prepared = false;
    /**
     * One layout for the activity's lifetime, holding video, spinner and message; attachPlayer
     * moves it between fragments rather than rebuilding it.
     */
    public FrameLayout playerLayout;
    public TextureView textureView;
    public ProgressBar playerProgress;
    public TextView playerMessage;
    public CastContext castContext;
    /**
     * Kept so onDestroy can unregister the same listener object.
     */
    public SessionManagerListener<CastSession> castListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen stays on while the window is shown, since watching gives no touch input.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_live_tv);

        Intent intent = getIntent();
        connectionInfoModel = intent.getParcelableExtra("connectionInfoModel");
        mediaType = intent.getStringExtra("media_type");
        // No mode given means the classic live channel list.
        if (mediaType == null) {
            mediaType = MEDIA_TYPE_LIVE;
        }
        // Same extra key as CategoryListActivity.EXTRA_GROUP_NAME; null means the category is
        // chosen after loading.
        currentCategoryName = intent.getStringExtra("currentlySelectedGroupName");
        // Only used to start playback at once in full-screen mode, and to pick the category when
        // none was passed.
        currentlyPlayingModel = intent.getParcelableExtra("currentPlayingChannel");
        remoteConfigModel = MyApplication.getInstance().getPrefManager().getRemoteConfig();
        // An empty config stands in when none was saved, so fragments reading it need not check
        // for null.
        if (remoteConfigModel == null) {
            remoteConfigModel = new RemoteConfigModel();
        }
        // Without a connection no category can be loaded and no stream URL built, so the screen
        // closes.
        if (connectionInfoModel == null) {
            Toast.makeText(this, getString(R.string.str_error_no_connection), Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        // Must run before the callback below and before any fragment view exists, since
        // attachPlayer uses playerLayout.
        setUpPlayer();
        setUpCast();
        // The false argument limits this to fragments of this manager, not their child fragments.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
                // A fragment without a player_view leaves the player where it is; the player lands
                // in whichever fragment created its view last.
                View holder = v.findViewById(R.id.player_view);
                if (holder instanceof ViewGroup) {
                    attachPlayer((ViewGroup) holder);
                }
            }
        }, false);

        // No fragment is shown until this finishes, so fragments always see categoryList filled.
        loadCategories();
    }

    // ---------------------------------------------------------------- categories and screens

    @SuppressLint("StaticFieldLeak")
    private void loadCategories() {
        // THREAD_POOL_EXECUTOR lets this run beside other AsyncTasks instead of waiting in the
        // default serial queue.
        new AsyncTask<Void, Void, Void>() {
            // Written in doInBackground and read in onPostExecute, which AsyncTask runs in that
            // order.
            List<LiveChannelModel> categories;
            List<LiveChannelWithEpgModel> favourites = new ArrayList<>();

            @Override
            protected Void doInBackground(Void... voids) {
                AppDatabase db = AppDatabase.getInstance(LiveTVActivity.this);
                // Every mode except radio reads the live categories, so full screen and EPG share
                // the live list.
                String type = MEDIA_TYPE_RADIO.equals(mediaType) ? MEDIA_TYPE_RADIO : MEDIA_TYPE_LIVE;
                categories = db.getLiveCategories(connectionInfoModel.getUid(), true, type);
                List<BaseModel> favouriteList = db.getFavourites(connectionInfoModel.getUid());
                if (favouriteList != null) {
                    for (BaseModel model : favouriteList) {
                        if (model instanceof LiveChannelWithEpgModel) {
                            LiveChannelWithEpgModel channel = (LiveChannelWithEpgModel) model;
                            // Keeps only favourites of this connection and of this stream type;
                            // for example a radio favourite is left out of the live screen.
                            if (channel.getLiveTVModel() != null
                                    && channel.getLiveTVModel().getConnection_id() == connectionInfoModel.getUid()
                                    && type.equals(streamTypeOf(channel.getLiveTVModel()))) {
                                favourites.add(channel);
                            }
                        }
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // The activity may have closed while the database ran; committing a fragment then
                // would be wasted.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // A fresh list so FAVOURITES, when present, is always at index 0, before the
                // database categories.
                categoryList = new ArrayList<>();
                if (!favourites.isEmpty()) {
                    LiveChannelModel favouriteCategory = new LiveChannelModel();
                    favouriteCategory.setCategory_name(FAVOURITES);
                    favouriteCategory.setCategory_id(FAVOURITES);
                    categoryList.add(favouriteCategory);
                    categoryChannelMap.put(FAVOURITES, favourites);
                }
                if (categories != null) {
                    categoryList.addAll(categories);
                }
                // With no category passed, the playing channel's own category becomes current.
                if (currentCategoryName == null && currentlyPlayingModel != null) {
                    currentCategoryName = currentlyPlayingModel.getLiveTVModel().getCategory_name();
                }
                // Else the first category not under parental control; if there is none, or the
                // list is empty, the name stays null and position lookups return -1.
                if (currentCategoryName == null) {
                    for (LiveChannelModel category : categoryList) {
                        if (!category.isParental_control()) {
                            currentCategoryName = category.getCategory_name();
                            break;
                        }
                    }
                }
                AppUtils.log(TAG, "categories: " + categoryList.size() + ", current: " + currentCategoryName);
                // Only full-screen mode starts playing right away; the other screens wait for the
                // user to pick a channel.
                if (MEDIA_TYPE_FULLSCREEN.equals(mediaType)) {
                    showFullScreen(SCREEN_FULL);
                    if (currentlyPlayingModel != null) {
                        playChannel(currentlyPlayingModel.getLiveTVModel());
                    }
                } else {
                    showFullScreen(SCREEN_LIST);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Any stream type other than "radio_streams", including null, counts as live.
     */
    private static String streamTypeOf(LiveChannelModel channel) {
        return MEDIA_TYPE_RADIO.equals(channel.getStream_type()) ? MEDIA_TYPE_RADIO : MEDIA_TYPE_LIVE;
    }

    /** Shows the full-screen player (SCREEN_FULL) or the screen of the media type (SCREEN_LIST). */
    public void showFullScreen(int mode) {
        Fragment fragment;
        if (mode == SCREEN_FULL) {
            isFullScreen = true;
            // Full screen is the same fragment for every mode; the mode is passed on so it can zap
            // within the right kind of channel.
            fragment = LiveFullScreenFragment.newInstance(mediaType, currentCategoryName);
        } else {
            isFullScreen = false;
            if (MEDIA_TYPE_RADIO.equals(mediaType)) {
                fragment = LiveClassicFragment.newInstance(mediaType, currentCategoryName);
            } else if (MEDIA_TYPE_EPG.equals(mediaType)) {
                fragment = LiveEpgFragment.newInstance(mediaType, currentCategoryName);
            } else {
                fragment = LiveClassicFragment2.newInstance(mediaType, currentCategoryName);
            }
        }
        currentFragment = fragment;
        // The fragment has no tag and no back-stack entry, so onBackPressed decides what back
        // does; commitAllowingStateLoss lets this run from onPostExecute even after the state was
        // saved. The new fragment's view creation triggers attachPlayer.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.live_fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    /** Index of the current category in categoryList, or -1. */
    public int getCurrentCategoryPosition() {
        // Matches by name and returns the first hit; with favourites loaded, FAVOURITES gives 0
        // and the first database category 1.
        if (categoryList == null || currentCategoryName == null) {
            return -1;
        }
        for (int i = 0; i < categoryList.size(); i++) {
            if (currentCategoryName.equals(categoryList.get(i).getCategory_name())) {
                return i;
            }
        }
        return -1;
    }

    /** Whether a category can be switched to: one that is not an archive and, in 24/7 mode, is a 24/7 one. */
    public boolean hasSelectableCategory() {
        for (LiveChannelModel category : categoryList) {
            // Example: with is247 on, "Sports 24/7" counts and "News" does not; with it off any
            // non-archive category counts, and an archive never does.
            if (!category.isArchive() && (category.getCategory_name().contains("24") || !AppConstants.is247)) {
                return true;
            }
        }
        return false;
    }

    /** Index of the playing channel in the given list, or -1. */
    public int getCurrentChannelPosition(List<LiveChannelWithEpgModel> channels) {
        // Channels are matched by stream id only, so the same stream listed in two categories is
        // found in either.
        if (channels == null || currentlyPlayingModel == null || currentlyPlayingModel.getLiveTVModel() == null) {
            return -1;
        }
        String streamId = currentlyPlayingModel.getLiveTVModel().getStream_id();
        for (int i = 0; i < channels.size(); i++) {
            LiveChannelModel channel = channels.get(i).getLiveTVModel();
            if (channel != null && channel.getStream_id() != null && channel.getStream_id().equals(streamId)) {
                return i;
            }
        }
        return -1;
    }

    // ---------------------------------------------------------------- playback

    private void setUpPlayer() {
        // Built in code once; fragments only provide an empty player_view to receive it.
        playerLayout = new FrameLayout(this);
        playerLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textureView = new TextureView(this);
        playerLayout.addView(textureView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        playerProgress = new ProgressBar(this);
        playerProgress.setVisibility(View.GONE);
        // The spinner is centred and shown while preparing and buffering.
        playerLayout.addView(playerProgress, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        playerMessage = new TextView(this);
        playerMessage.setVisibility(View.GONE);
        playerMessage.setGravity(Gravity.CENTER);
        playerLayout.addView(playerMessage, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // One MediaPlayer serves every channel; playLocally resets it instead of making a new one.
        mediaPlayer = new MediaPlayer();
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                if (mediaPlayer != null) {
                    // If the stream is prepared before the texture exists, the video surface is
                    // set here once it appears.
                    mediaPlayer.setSurface(new Surface(surface));
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                if (mediaPlayer != null) {
                    // The surface is cleared before the texture goes; returning true lets
                    // TextureView release the SurfaceTexture itself.
                    mediaPlayer.setSurface(null);
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
            }
        });
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                playerProgress.setVisibility(View.GONE);
                // A stream that finishes preparing after casting began is not started, so it does
                // not play beside the Cast device.
                if (!isCasting) {
                    mp.start();
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                AppUtils.log(TAG, "player error " + what + "/" + extra + " for " + currentStreamUrl);
                prepared = false;
                playerProgress.setVisibility(View.GONE);
                showPlayerMessage(getString(R.string.str_error_playing_channel));
                // Returning true marks the error handled, so MediaPlayer does not go on to call a
                // completion listener.
                return true;
            }
        });
        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // Buffering events only toggle the spinner; returning false leaves other info
                // unhandled.
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    playerProgress.setVisibility(View.VISIBLE);
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    playerProgress.setVisibility(View.GONE);
                }
                return false;
            }
        });
    }

    /** Puts the video surface into the given container (a fragment's player_view). */
    public void attachPlayer(ViewGroup container) {
        // A view may have only one parent, so it is detached from the last fragment before being
        // added here.
        if (playerLayout.getParent() instanceof ViewGroup) {
            ((ViewGroup) playerLayout.getParent()).removeView(playerLayout);
        }
        // Index 0 puts the video beneath any other children the fragment placed in player_view.
        container.addView(playerLayout, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Plays the channel: on the Cast device while a session is connected, else here. */
    public void playChannel(LiveChannelModel channel) {
        // The stream id is both the channel's identity and the source of its URL, so without it
        // nothing can play.
        if (channel == null || channel.getStream_id() == null) {
            return;
        }
        // The same channel keeps its existing model and EPG; a different one gets a fresh model
        // with an empty EPG list.
        if (currentlyPlayingModel == null || currentlyPlayingModel.getLiveTVModel() == null
                || !channel.getStream_id().equals(currentlyPlayingModel.getLiveTVModel().getStream_id())) {
            LiveChannelWithEpgModel model = new LiveChannelWithEpgModel();
            model.setLiveTVModel(channel);
            model.setEpg_list(new ArrayList<>());
            currentlyPlayingModel = model;
        }
        // A stream id containing "http" is used as the URL itself; otherwise DeviceUtils builds a
        // "live" URL with the "ts" extension from the connection.
        String url = channel.getStream_id().contains("http") ? channel.getStream_id()
                : DeviceUtils.buildStreamUrl(this, connectionInfoModel, "live", channel.getStream_id(), "ts");
        currentStreamUrl = url;
        AppUtils.log(TAG, "playChannel: " + channel.getName() + " " + url);

        if (isCastConnected()) {
            // The classic list and the EPG guide receive the URL through their own playOnCast;
            // every other screen casts through DeviceUtils and then stops local playback via
            // onCastStarted.
            if (currentFragment instanceof LiveClassicFragment2) {
                ((LiveClassicFragment2) currentFragment).playOnCast(url);
            } else if (currentFragment instanceof LiveEpgFragment) {
                ((LiveEpgFragment) currentFragment).playOnCast(url);
            } else {
                DeviceUtils.playWithCast(this, connectionInfoModel, channel);
                onCastStarted();
            }
            return;
        }
        playLocally(url, channel.getUser_agent());
    }

    private void playLocally(String url, String userAgent) {
        hidePlayerMessage();
        prepared = false;
        try {
            // reset returns the player to idle from any state, which setDataSource requires.
            mediaPlayer.reset();
            HashMap<String, String> headers = new HashMap<>();
            // The header is sent only when the channel has a non-empty user agent.
            if (userAgent != null && !userAgent.isEmpty()) {
                headers.put("User-Agent", userAgent);
            }
            mediaPlayer.setDataSource(this, Uri.parse(url), headers);
            playerProgress.setVisibility(View.VISIBLE);
            // Preparation runs asynchronously; onPrepared starts playback and hides the spinner.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A bad URL or failing setDataSource ends here and shows the same message as a
            // playback error.
            Log.e(TAG, "playLocally: " + e);
            playerProgress.setVisibility(View.GONE);
            showPlayerMessage(getString(R.string.str_error_playing_channel));
        }
    }

    public boolean isPlaying() {
        // prepared is checked first so isPlaying is never asked of a player that is not ready.
        return prepared && mediaPlayer != null && mediaPlayer.isPlaying();
    }

    private void showPlayerMessage(String message) {
        playerMessage.setText(message);
        playerMessage.setVisibility(View.VISIBLE);
    }

    private void hidePlayerMessage() {
        playerMessage.setVisibility(View.GONE);
    }

    /** Shows the subtitle tracks of the playing stream and switches to the one picked. */
    public void onSubtitleButtonClick() {
        // trackIndexes maps each dialog row to a MediaPlayer track index; names holds the row
        // labels in the same order.
        final List<Integer> trackIndexes = new ArrayList<>();
        final List<String> names = new ArrayList<>();
        try {
            MediaPlayer.TrackInfo[] tracks = mediaPlayer.getTrackInfo();
            for (int i = 0; i < tracks.length; i++) {
                int type = tracks[i].getTrackType();
                if (type == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT || type == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_SUBTITLE) {
                    trackIndexes.add(i);
                    String language = tracks[i].getLanguage();
                    // Example: tracks [video, audio, timed text "und", timed text "en"] give
                    // trackIndexes [2, 3] and names [str_subtitle_track with 1, "en"].
                    names.add(language == null || language.equals("und") ? getString(R.string.str_subtitle_track, trackIndexes.size()) : language);
                }
            }
        } catch (IllegalStateException e) {
            Log.e(TAG, "onSubtitleButtonClick: " + e);
        }
        if (trackIndexes.isEmpty()) {
            Toast.makeText(this, getString(R.string.str_no_subtitles), Toast.LENGTH_SHORT).show();
            return;
        }
        // The off row is always last, so its position equals trackIndexes.size().
        names.add(getString(R.string.str_subtitles_off));
        new AlertDialog.Builder(this)
                .setTitle(R.string.str_subtitles)
                .setItems(names.toArray(new String[0]), (dialog, which) -> {
                    try {
                        if (which < trackIndexes.size()) {
                            mediaPlayer.selectTrack(trackIndexes.get(which));
                        } else {
                            // Off deselects only the selected timed-text track; a negative result
                            // means none is selected.
                            int selected = mediaPlayer.getSelectedTrack(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT);
                            if (selected >= 0) {
                                mediaPlayer.deselectTrack(selected);
                            }
                        }
                    } catch (RuntimeException e) {
                        Log.e(TAG, "subtitle track: " + e);
                    }
                })
                .show();
    }

    // ---------------------------------------------------------------- cast

    private void setUpCast() {
        // On TV devices Cast is not set up; castContext stays null, so isCastConnected is always
        // false and playback stays local.
        if (DeviceUtils.isTv(this)) {
            return;
        }
        try {
            castContext = CastContext.getSharedInstance(this);
            // Shared through AppConstants2 so code outside this activity can reach the same
            // context and session.
            AppConstants2.castContext = castContext;
            castListener = new SessionManagerListener<CastSession>() {
                @Override
                public void onSessionStarting(CastSession session) {
                }

                @Override
                public void onSessionStarted(CastSession session, String sessionId) {
                    onCastConnected(session);
                }

                @Override
                public void onSessionStartFailed(CastSession session, int error) {
                    AppConstants2.castSession = null;
                }

                @Override
                public void onSessionEnding(CastSession session) {
                }

                @Override
                public void onSessionEnded(CastSession session, int error) {
                    onCastDisconnected();
                }

                @Override
                public void onSessionResuming(CastSession session, String sessionId) {
                }

                @Override
                public void onSessionResumed(CastSession session, boolean wasSuspended) {
                    onCastConnected(session);
                }

                @Override
                public void onSessionResumeFailed(CastSession session, int error) {
                    onCastDisconnected();
                }

                @Override
                public void onSessionSuspended(CastSession session, int reason) {
                }
            };
            // From here on every session start, end or resume reaches this screen until onDestroy
            // removes the listener.
            castContext.getSessionManager().addSessionManagerListener(castListener, CastSession.class);
            CastSession session = castContext.getSessionManager().getCurrentCastSession();
            // A session already connected before the screen opened is only recorded;
            // isCastConnected then sends the next playChannel to it.
            AppConstants2.castSession = session != null && session.isConnected() ? session : null;
        } catch (RuntimeException e) {
            Log.e(TAG, "setUpCast: " + e);
            // Any failure leaves castContext null, so the screen works without Cast.
            castContext = null;
        }
    }

    public boolean isCastConnected() {
        if (castContext == null) {
            return false;
        }
        // Asks the session manager each time rather than trusting isCasting, so a session started
        // elsewhere counts too.
        CastSession session = castContext.getSessionManager().getCurrentCastSession();
        return session != null && session.isConnected();
    }

    private void onCastConnected(CastSession session) {
        AppConstants2.castSession = session;
        if (currentlyPlayingModel != null) {
            // A started or resumed session replays the current channel, which now takes the Cast
            // path.
            playChannel(currentlyPlayingModel.getLiveTVModel());
        }
    }

    /** The channel now plays on the Cast device: the local player stops. */
    public void onCastStarted() {
        isCasting = true;
        if (mediaPlayer != null) {
            // Resetting drops the local stream so it stops instead of playing along with the Cast
            // device.
            mediaPlayer.reset();
            prepared = false;
        }
        playerProgress.setVisibility(View.GONE);
        showPlayerMessage(getString(R.string.str_playing_on_cast));
    }

    /** The Cast session ended: the channel plays here again. */
    public void onCastDisconnected() {
        AppConstants2.castSession = null;
        // The session is always cleared, but local playback resumes only if this screen had handed
        // playback to Cast.
        if (!isCasting) {
            return;
        }
        isCasting = false;
        hidePlayerMessage();
        // Not restarted while finishing, since the player is about to be released.
        if (currentlyPlayingModel != null && !isFinishing()) {
            playChannel(currentlyPlayingModel.getLiveTVModel());
        }
    }

    // ---------------------------------------------------------------- keys and lifecycle

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Keys go to the shown fragment first, each through its own handler; unhandled keys fall
        // through to the default.
        if (currentFragment instanceof LiveFullScreenFragment) {
            handled = ((LiveFullScreenFragment) currentFragment).handleKeyDown(keyCode, event);
        } else if (currentFragment instanceof LiveClassicFragment2) {
            handled = ((LiveClassicFragment2) currentFragment).handleKeyNavigation(keyCode, event);
        } else if (currentFragment instanceof LiveClassicFragment) {
            handled = ((LiveClassicFragment) currentFragment).onKeyDown(keyCode, event);
        } else if (currentFragment instanceof LiveEpgFragment) {
            handled = ((LiveEpgFragment) currentFragment).handleKeyEvent(keyCode, event);
        }
        return handled || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if (currentFragment instanceof LiveFullScreenFragment) {
            // The full-screen fragment first closes its own overlays; after that, back returns to
            // the list if full screen was opened from it, and leaves the screen if the activity
            // was started in full-screen mode.
            if (((LiveFullScreenFragment) currentFragment).handleBackPress()) {
                return;
            }
            if (!MEDIA_TYPE_FULLSCREEN.equals(mediaType)) {
                showFullScreen(SCREEN_LIST);
                return;
            }
        } else if (currentFragment instanceof LiveClassicFragment2) {
            // An open search is closed before back leaves the screen.
            if (((LiveClassicFragment2) currentFragment).closeSearch()) {
                return;
            }
        } else if (currentFragment instanceof LiveClassicFragment) {
            if (((LiveClassicFragment) currentFragment).closeSearch()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Local playback pauses when the screen leaves the foreground; onResume restarts it unless
        // playback moved to Cast.
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mediaPlayer != null && prepared && !isCasting && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    @Override
    protected void onDestroy() {
        if (castContext != null && castListener != null) {
            // Unregistered so session events no longer reach a destroyed activity.
            castContext.getSessionManager().removeSessionManagerListener(castListener, CastSession.class);
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Nulled so the surface callbacks' null checks skip a released player.
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
