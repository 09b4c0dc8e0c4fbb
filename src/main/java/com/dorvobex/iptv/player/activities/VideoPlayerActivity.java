/*
 * play releases any previous MediaPlayer, builds a new one with the model's URL and an optional
 * User-Agent header, and prepares it asynchronously. onPrepared starts playback, sizes the seek
 * bar and begins a one-second progress loop on the main-thread handler. The prepared flag gates
 * every seek, pause and progress read, and both showError and releasePlayer clear it. The surface
 * callbacks attach or detach the display as the SurfaceView comes and goes, because the player may
 * exist before its surface does.
 */
package com.dorvobex.iptv.player.activities;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvobex.iptv.player.models.PlayerModel;
import com.maxconnect.iptv.player.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import app.defaults.AppUtils;

/**
 * The internal player, on Android's MediaPlayer. Plays the "player_model" extra (title, URL, user agent);
 * with a "playlist" extra (the episodes of a season) it goes on to the next one at the end.
 */
public class VideoPlayerActivity extends AppCompatActivity implements SurfaceHolder.Callback,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener, View.OnClickListener {

    public static final String TAG = "VideoPlayerActivity";
    public static final String EXTRA_PLAYER_MODEL = "player_model";
    public static final String EXTRA_PLAYLIST = "playlist";
    public static final String EXTRA_PLAYLIST_POSITION = "playlist_position";
    /**
     * Each seek key moves playback by ten seconds.
     */
    public static final int SEEK_STEP_MS = 10000;
    /**
     * The controls hide five seconds after the last interaction.
     */
    public static final int CONTROLS_TIMEOUT_MS = 5000;

    public PlayerModel playerModel;
    public ArrayList<PlayerModel> playlist;
    /**
     * onCompletion plays playlist[playlistPosition + 1], so this index has to match the item given
     * as player_model for the right next episode to follow.
     */
    public int playlistPosition;
    public MediaPlayer mediaPlayer;
    /**
     * True only from onPrepared until the next error or release; calls that need a prepared player
     * check it first.
     */
    public boolean prepared;
    public SurfaceView surfaceView;
    public SurfaceHolder surfaceHolder;
    public ProgressBar bufferingView;
    public TextView titleView;
    public TextView errorView;
    public LinearLayout controlsLayout;
    public ImageView playPauseButton;
    public SeekBar seekBar;
    public TextView positionView;
    public TextView durationView;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Reschedules itself every second until it is removed in onCompletion, releasePlayer or
     * onDestroy.
     */
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            handler.postDelayed(this, 1000);
        }
    };

    private final Runnable hideControls = new Runnable() {
        @Override
        public void run() {
            controlsLayout.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_video_player);
        surfaceView = findViewById(R.id.surface_view);
        bufferingView = findViewById(R.id.pb_buffering);
        titleView = findViewById(R.id.tv_media_name);
        errorView = findViewById(R.id.tv_error);
        controlsLayout = findViewById(R.id.ll_controls);
        playPauseButton = findViewById(R.id.iv_play_pause);
        seekBar = findViewById(R.id.seek_bar);
        positionView = findViewById(R.id.tv_position);
        durationView = findViewById(R.id.tv_duration);

        playPauseButton.setOnClickListener(this);
        surfaceView.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // fromUser filters out the progress set by updateProgress, so only a drag seeks.
                if (fromUser && prepared) {
                    mediaPlayer.seekTo(progress);
                    positionView.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                // Keeps the controls up during a drag; onStopTrackingTouch then restarts the
                // timeout.
                handler.removeCallbacks(hideControls);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                showControls();
            }
        });
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);

        playerModel = getIntent().getParcelableExtra(EXTRA_PLAYER_MODEL);
        playlist = getIntent().getParcelableArrayListExtra(EXTRA_PLAYLIST);
        playlistPosition = getIntent().getIntExtra(EXTRA_PLAYLIST_POSITION, 0);
        play(playerModel);
    }

    /** Starts the given media from its start. */
    public void play(PlayerModel model) {
        // Stops the old player and its progress loop and resets prepared before the new item
        // starts.
        releasePlayer();
        playerModel = model;
        errorView.setVisibility(View.GONE);
        // A null model or an empty URL shows the error without creating a player, so mediaPlayer
        // stays null.
        if (model == null || TextUtils.isEmpty(model.getMedia_url())) {
            showError(getString(R.string.str_error_invalid_url));
            return;
        }
        titleView.setText(model.getMedia_name());
        bufferingView.setVisibility(View.VISIBLE);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        // If the surface isn't ready yet, surfaceCreated attaches it later.
        if (surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()) {
            mediaPlayer.setDisplay(surfaceHolder);
        }
        try {
            HashMap<String, String> headers = new HashMap<>();
            // The header is sent only when a user agent is given; otherwise the map stays empty.
            if (!TextUtils.isEmpty(model.getUser_agent())) {
                headers.put("User-Agent", model.getUser_agent());
            }
            AppUtils.log(TAG, "play " + model.getMedia_url());
            mediaPlayer.setDataSource(this, Uri.parse(model.getMedia_url()), headers);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A failure here leaves the player created but unprepared, and the controls are still
            // shown below.
            AppUtils.log(TAG, "setDataSource failed: " + e);
            showError(getString(R.string.str_error_playback));
        }
        showControls();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        bufferingView.setVisibility(View.GONE);
        int duration = mp.getDuration();
        // Live streams report no positive duration, so the bar gets max 0 and the label shows the
        // live text; e.g. a duration of -1 gives max 0.
        seekBar.setMax(Math.max(duration, 0));
        durationView.setText(duration > 0 ? formatTime(duration) : getString(R.string.str_live));
        mp.start();
        playPauseButton.setImageResource(android.R.drawable.ic_media_pause);
        // Starts the loop, whose first updateProgress runs immediately.
        handler.post(progressUpdater);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        handler.removeCallbacks(progressUpdater);
        // With five episodes, position 3 plays item 4, while position 4 closes the player.
        if (playlist != null && playlistPosition + 1 < playlist.size()) {
            playlistPosition++;
            play(playlist.get(playlistPosition));
        } else {
            finish();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        AppUtils.log(TAG, "onError " + what + "/" + extra);
        showError(getString(R.string.str_error_playback));
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion and the screen stays on the error instead of advancing.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            bufferingView.setVisibility(View.VISIBLE);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            bufferingView.setVisibility(View.GONE);
        }
        return false;
    }

    private void showError(String message) {
        // Clearing prepared stops the controls and the progress loop from calling the failed
        // player, which stays unreleased until the next play or onDestroy.
        prepared = false;
        bufferingView.setVisibility(View.GONE);
        errorView.setText(message);
        errorView.setVisibility(View.VISIBLE);
    }

    /** Pauses or resumes what is playing. */
    public void togglePlayPause() {
        if (!prepared) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playPauseButton.setImageResource(android.R.drawable.ic_media_play);
        } else {
            mediaPlayer.start();
            playPauseButton.setImageResource(android.R.drawable.ic_media_pause);
        }
        showControls();
    }

    private void seekBy(int deltaMs) {
        // Seeking is ignored for live streams, which have no positive duration.
        if (!prepared || mediaPlayer.getDuration() <= 0) {
            return;
        }
        // The target is clamped to the range 0 to duration; e.g. at 5 s, a step of -10 s seeks to
        // 0.
        int target = Math.max(0, Math.min(mediaPlayer.getDuration(), mediaPlayer.getCurrentPosition() + deltaMs));
        mediaPlayer.seekTo(target);
        updateProgress();
        showControls();
    }

    private void showControls() {
        controlsLayout.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        // The old callback is removed first so only one hide is pending and the timeout counts
        // from the latest call.
        handler.removeCallbacks(hideControls);
        handler.postDelayed(hideControls, CONTROLS_TIMEOUT_MS);
    }

    private void updateProgress() {
        if (prepared && mediaPlayer != null) {
            int position = mediaPlayer.getCurrentPosition();
            seekBar.setProgress(position);
            positionView.setText(formatTime(position));
        }
    }

    public static String formatTime(long millis) {
        // For example, 3,725,000 ms is 3725 s, giving "1:02:05", and 65,000 ms gives "01:05";
        // Locale.US keeps the digits ASCII.
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, (seconds % 3600) / 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_play_pause) {
            togglePlayPause();
        } else {
            showControls();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                togglePlayPause();
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                seekBy(-SEEK_STEP_MS);
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                seekBy(SEEK_STEP_MS);
                return true;
            default:
                // Other keys, Back included, keep their default handling.
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            // Attaches the display when the surface arrives after play has already built the
            // player.
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            // Detaches the display so the player stops drawing to a destroyed surface.
            mediaPlayer.setDisplay(null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused on leaving and not resumed automatically, since there is no onResume
        // here; play/pause resumes it.
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playPauseButton.setImageResource(android.R.drawable.ic_media_play);
        }
    }

    private void releasePlayer() {
        handler.removeCallbacks(progressUpdater);
        prepared = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops both runnables so neither the progress loop nor the hide runs after destroy.
        handler.removeCallbacksAndMessages(null);
        releasePlayer();
        super.onDestroy();
    }
}
