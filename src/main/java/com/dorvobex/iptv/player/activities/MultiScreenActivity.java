/*
 * Plays several live channels side by side, with each of the four slots held at the same index in
 * parallel arrays of frame, surface, label, progress bar, player and channel. A click on an empty
 * or already heard slot goes through CategoryListActivity's result and a ChannelLoadTask database
 * query to a channel picker dialog. The picked channel goes to playChannel, which builds a new
 * MediaPlayer for that slot. selectedScreen carries the slot across the category round trip, and
 * audioScreen decides which player plays at volume 1 while the others play at 0. stopScreen
 * releases a slot's player and resets its label, and onDestroy runs it on every slot.
 */
package com.dorvobex.iptv.player.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;
import com.maxconnect.iptv.player.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.data.dao.AppDatabase;
import app.defaults.AppUtils;
import app.prefs.DeviceUtils;

/**
 * Up to four live channels at once, in a 2x2 grid, each on its own Android MediaPlayer. A click on a screen
 * picks its channel (a category from CategoryListActivity, then a channel of it); a long click empties it.
 * Only the screen chosen last is heard.
 */
public class MultiScreenActivity extends AppCompatActivity {

    /**
     * Prefix of the log tags, which get the suffixes _url, _error and _volume.
     */
    public static final String TAG = "MultiScreenActivity";
    /**
     * Sizes every per-slot array and loop; each of the four id arrays in onCreate must have this
     * many entries.
     */
    public static final int SCREEN_COUNT = 4;
    /**
     * Request code of the category pick, matched in onActivityResult.
     */
    public static final int REQUEST_CATEGORY = 4101;

    public ConnectionInfoModel connectionInfoModel;
    public final View[] screenFrames = new View[SCREEN_COUNT];
    public final SurfaceView[] surfaceViews = new SurfaceView[SCREEN_COUNT];
    public final TextView[] labels = new TextView[SCREEN_COUNT];
    public final ProgressBar[] progressBars = new ProgressBar[SCREEN_COUNT];
    public final MediaPlayer[] players = new MediaPlayer[SCREEN_COUNT];
    public final LiveChannelModel[] channels = new LiveChannelModel[SCREEN_COUNT];
    /**
     * The slot that the pending category pick is for: set in onScreenClick before
     * CategoryListActivity starts, and read when its result comes back.
     */
    public int selectedScreen = 0;
    /**
     * The slot that is heard; it starts at 0 even while that slot is empty.
     */
    public int audioScreen = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_screen);
        connectionInfoModel = getIntent().getParcelableExtra("connectionInfoModel");
        // Without a connection neither the stream URLs nor the channel query can be built, so the
        // activity closes before any view is bound, and the label arrays stay null.
        if (connectionInfoModel == null) {
            finish();
            return;
        }
        int[] frameIds = {R.id.frame_screen_1, R.id.frame_screen_2, R.id.frame_screen_3, R.id.frame_screen_4};
        int[] surfaceIds = {R.id.surface_screen_1, R.id.surface_screen_2, R.id.surface_screen_3, R.id.surface_screen_4};
        int[] labelIds = {R.id.text_screen_1, R.id.text_screen_2, R.id.text_screen_3, R.id.text_screen_4};
        int[] progressIds = {R.id.progress_screen_1, R.id.progress_screen_2, R.id.progress_screen_3, R.id.progress_screen_4};
        for (int i = 0; i < SCREEN_COUNT; i++) {
            // Each listener needs its own slot index, because the loop variable cannot be captured
            // by the lambdas.
            final int screen = i;
            screenFrames[i] = findViewById(frameIds[i]);
            surfaceViews[i] = findViewById(surfaceIds[i]);
            labels[i] = findViewById(labelIds[i]);
            progressBars[i] = findViewById(progressIds[i]);
            progressBars[i].setVisibility(View.GONE);
            labels[i].setText(R.string.str_multi_screen_add);
            screenFrames[i].setOnClickListener(v -> onScreenClick(screen));
            screenFrames[i].setOnLongClickListener(v -> {
                stopScreen(screen);
                return true;
            });
        }
        // A category name passed by the opener skips the category step and offers that category's
        // channels for screen 0 at once.
        String groupName = getIntent().getStringExtra(CategoryListActivity.EXTRA_GROUP_NAME);
        if (groupName != null) new ChannelLoadTask(0, groupName).execute();
    }

    /** An empty screen asks for a channel; a playing one gets the sound, and on a second click a new channel. */
    public void onScreenClick(int screen) {
        // Trace: screen 2 is playing and audioScreen is 0, so a first click only moves the sound
        // to 2. A second click finds audioScreen equal to 2 and opens the category list for a new
        // channel. An empty slot goes straight to the category list.
        if (channels[screen] != null && audioScreen != screen) {
            setAudioScreen(screen);
            return;
        }
        selectedScreen = screen;
        Intent intent = new Intent(this, CategoryListActivity.class);
        intent.putExtra("connectionInfoModel", connectionInfoModel);
        intent.putExtra("media_type", "multi_screen");
        startActivityForResult(intent, REQUEST_CATEGORY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a category name, leaves the slot as it was.
        if (requestCode == REQUEST_CATEGORY && resultCode == RESULT_OK && data != null) {
            String groupName = data.getStringExtra(CategoryListActivity.EXTRA_GROUP_NAME);
            if (groupName != null) new ChannelLoadTask(selectedScreen, groupName).execute();
        }
    }

    /** Lets the user pick one of the category's channels for the screen. */
    public void showChannelPicker(int screen, String groupName, List<LiveChannelWithEpgModel> groupChannels) {
        // ChannelLoadTask turns a null query result into an empty list, so a category without
        // channels ends here with a toast that names it.
        if (groupChannels == null || groupChannels.isEmpty()) {
            Toast.makeText(this, getString(R.string.str_multi_screen_no_channels, groupName), Toast.LENGTH_SHORT).show();
            return;
        }
        String[] names = new String[groupChannels.size()];
        // The names keep the order of groupChannels, so the dialog's "which" index picks the
        // matching channel.
        for (int i = 0; i < names.length; i++) names[i] = groupChannels.get(i).getLiveTVModel().getName();
        new AlertDialog.Builder(this)
                .setTitle(groupName)
                .setItems(names, (dialog, which) -> playChannel(screen, groupChannels.get(which).getLiveTVModel()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** The URL of a live channel: its own link for playlists, else the server's live stream path. */
    public String streamUrl(LiveChannelModel channel) {
        // A null stream id fails the first test and is passed to buildStreamUrl as it is, with the
        // type "live" and the extension "ts".
        if (channel.getStream_id() != null && channel.getStream_id().startsWith("http")) return channel.getStream_id();
        return DeviceUtils.buildStreamUrl(this, connectionInfoModel, "live", channel.getStream_id(), "ts");
    }

    public void playChannel(int screen, LiveChannelModel channel) {
        // Releases any player already on this slot first, so changing a channel never leaves two
        // players on one surface.
        stopScreen(screen);
        channels[screen] = channel;
        labels[screen].setText(channel.getName());
        progressBars[screen].setVisibility(View.VISIBLE);
        String url = streamUrl(channel);
        AppUtils.log(TAG + "_url", String.valueOf(url));
        MediaPlayer player = new MediaPlayer();
        // Stored before the callbacks are registered, so their players[screen] == player checks
        // can tell this player from a later one on the same slot.
        players[screen] = player;
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build());
        SurfaceHolder holder = surfaceViews[screen].getHolder();
        // A surface that already exists will not report surfaceCreated to a callback added later,
        // so the display is attached now; otherwise surfaceCreated attaches it.
        if (holder.getSurface() != null && holder.getSurface().isValid()) player.setDisplay(holder);
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                // Callbacks from earlier plays on this surface stay registered, and the identity
                // check makes them ignore newer players.
                if (players[screen] == player) player.setDisplay(surfaceHolder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                if (players[screen] == player) player.setDisplay(null);
            }
        });
        // The volume is set before start, so a slot that is not heard starts muted.
        player.setOnPreparedListener(mp -> {
            progressBars[screen].setVisibility(View.GONE);
            applyVolume(screen);
            mp.start();
        });
        // Returning true marks the error as handled, so MediaPlayer does not go on to call a
        // completion listener.
        player.setOnErrorListener((mp, what, extra) -> {
            progressBars[screen].setVisibility(View.GONE);
            labels[screen].setText(getString(R.string.str_multi_screen_error, channel.getName()));
            return true;
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
            // channels[screen] is already set, so a count of 1 means this is the only filled slot;
            // the first channel gets the sound. For example, a first channel on screen 3 moves
            // audioScreen from 0 to 3.
            if (channelCount() == 1) setAudioScreen(screen);
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
            AppUtils.log(TAG + "_error", String.valueOf(e));
            progressBars[screen].setVisibility(View.GONE);
            labels[screen].setText(getString(R.string.str_multi_screen_error, channel.getName()));
        }
    }

    /**
     * The number of filled slots, from 0 to SCREEN_COUNT.
     */
    public int channelCount() {
        int count = 0;
        for (LiveChannelModel channel : channels) if (channel != null) count++;
        return count;
    }

    /** Only this screen is heard. */
    public void setAudioScreen(int screen) {
        audioScreen = screen;
        // Every slot's volume is set again, and only the heard frame is marked selected, so the
        // highlight follows the sound.
        for (int i = 0; i < SCREEN_COUNT; i++) {
            applyVolume(i);
            screenFrames[i].setSelected(i == screen);
        }
    }

    private void applyVolume(int screen) {
        MediaPlayer player = players[screen];
        // An empty slot has no player and nothing to mute.
        if (player == null) return;
        float volume = screen == audioScreen ? 1f : 0f;
        try {
            player.setVolume(volume, volume);
        } catch (IllegalStateException e) {
            AppUtils.log(TAG + "_volume", String.valueOf(e));
        }
    }

    public void stopScreen(int screen) {
        MediaPlayer player = players[screen];
        // The slot is cleared before release, so this player's surface callbacks no longer see it
        // as current.
        players[screen] = null;
        channels[screen] = null;
        if (player != null) {
            try {
                // stop throws IllegalStateException on a player that was never prepared; release
                // runs in either case.
                player.stop();
            } catch (IllegalStateException ignored) {
                // never prepared
            }
            player.release();
        }
        labels[screen].setText(R.string.str_multi_screen_add);
        progressBars[screen].setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        for (int i = 0; i < SCREEN_COUNT; i++) {
            // Null labels mean onCreate returned early for a missing connection, and stopScreen
            // would fail on them.
            if (labels[i] != null) stopScreen(i);
        }
        super.onDestroy();
    }

    @SuppressLint("StaticFieldLeak")
    public class ChannelLoadTask extends AsyncTask<Void, Void, List<LiveChannelWithEpgModel>> {
        /**
         * The slot that the picked channel will play in.
         */
        public final int screen;
        public final String groupName;

        public ChannelLoadTask(int screen, String groupName) {
            this.screen = screen;
            this.groupName = groupName;
        }

        @Override
        protected List<LiveChannelWithEpgModel> doInBackground(Void... voids) {
            // Runs on a background thread and looks up the category's channels by the connection's
            // uid and the category name.
            List<LiveChannelWithEpgModel> result = AppDatabase.getInstance(MultiScreenActivity.this)
                    .getChannelsWithEpgByCategory(connectionInfoModel.getUid(), groupName);
            return result != null ? result : new ArrayList<>();
        }

        @Override
        protected void onPostExecute(List<LiveChannelWithEpgModel> result) {
            super.onPostExecute(result);
            // No dialog is shown on a finishing activity, since its window is going away.
            if (!isFinishing()) showChannelPicker(screen, groupName, result);
        }
    }
}
