// Stand-in for the Cast framework's UiMediaController (com.google.android.gms.cast.framework.media.uicontroller,
// not served): binds the views of a Cast screen to the current session's RemoteMediaClient. Each bound view gets
// a UIController (the first commit's com.google.android.gms.internal.cast controllers where it holds them) that
// follows the session and its media, and the buttons send their commands to the RemoteMediaClient.
package com.google.android.gms.cast.framework.media.uicontroller;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.images.ImageFetcher;
import com.google.android.gms.cast.framework.media.widget.CastSeekBar;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.internal.cast.zzbp;
import com.google.android.gms.internal.cast.zzbr;
import com.google.android.gms.internal.cast.zzbx;
import com.google.android.gms.internal.cast.zzby;
import com.google.android.gms.internal.cast.zzcb;

import java.util.ArrayList;
import java.util.List;

import cast.framework.session.SessionManagerListener;

public class UiMediaController implements RemoteMediaClient.Listener, SessionManagerListener<CastSession> {

    private final Activity activity;
    private final SessionManager sessionManager;
    private final List<UIController> controllers = new ArrayList<>();
    private final List<zzcb> seekBarFollowers = new ArrayList<>();
    private final ProgressFormatter progressFormatter = new ProgressFormatter(this);
    private RemoteMediaClient.Listener postListener;
    private RemoteMediaClient remoteMediaClient;
    private CastSession session;

    public UiMediaController(Activity activity) {
        this.activity = activity;
        sessionManager = CastContext.getSharedInstance(activity).getSessionManager();
        sessionManager.addSessionManagerListener(this, CastSession.class);
        attach(sessionManager.getCurrentCastSession());
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return remoteMediaClient;
    }

    public ProgressFormatter getProgressFormatter() {
        return progressFormatter;
    }

    public void setPostRemoteMediaClientListener(RemoteMediaClient.Listener listener) {
        postListener = listener;
    }

    public void bindViewToUIController(View view, UIController controller) {
        controllers.add(controller);
        if (session != null) {
            controller.onSessionConnected(session);
            controller.onMediaStatusUpdated();
        }
    }

    public void bindImageViewToPlayPauseToggle(ImageView view, Drawable playDrawable, Drawable pauseDrawable,
                                               Drawable stopDrawable, View progressView, boolean hideViewWhenLoading) {
        // Because this stub's RemoteMediaClient applies each command synchronously,
        // onStatusUpdated and every bound controller refresh before the click handler returns,
        // whereas the public client updates them only when the receiver answers.
        view.setOnClickListener(v -> {
            if (remoteMediaClient != null && remoteMediaClient.hasMediaSession()) {
                remoteMediaClient.togglePlayback();
            }
        });
        bindViewToUIController(view, new zzbr(view, activity, playDrawable, pauseDrawable, stopDrawable, progressView, hideViewWhenLoading));
    }

    public void bindViewToSkipPrev(View view, int invisibleState) {
        view.setOnClickListener(v -> {
            if (remoteMediaClient != null && remoteMediaClient.hasMediaSession()) {
                remoteMediaClient.queuePrev(null);
            }
        });
        bindViewToUIController(view, new zzbx(view, invisibleState));
    }

    public void bindViewToSkipNext(View view, int invisibleState) {
        view.setOnClickListener(v -> {
            if (remoteMediaClient != null && remoteMediaClient.hasMediaSession()) {
                remoteMediaClient.queueNext(null);
            }
        });
        bindViewToUIController(view, new zzby(view, invisibleState));
    }

    public void bindViewToRewind(View view, long skipStepMs) {
        bindViewToSeekStep(view, -skipStepMs);
    }

    public void bindViewToForward(View view, long skipStepMs) {
        bindViewToSeekStep(view, skipStepMs);
    }

    public void bindImageViewToMuteToggle(ImageView view) {
        view.setOnClickListener(v -> {
            if (session != null && session.isConnected()) {
                session.setMute(!session.isMute());
            }
        });
        bindViewToUIController(view, new zzbp(view, activity));
    }

    /** The device's media carries no caption tracks, so there is nothing to pick and the button stays off. */
    public void bindViewToClosedCaption(View view) {
        view.setEnabled(false);
    }

    /** Shows the image that the CastMediaOptions' ImagePicker picks for the current item, or the placeholder. */
    public void bindImageViewToImageOfCurrentItem(ImageView view, ImageHints imageHints, View placeholderView) {
        ImageFetcher fetcher = new ImageFetcher(activity, imageHints);
        fetcher.setListener(bitmap -> {
            view.setImageBitmap(bitmap);
            view.setVisibility(bitmap == null ? View.INVISIBLE : View.VISIBLE);
            placeholderView.setVisibility(bitmap == null ? View.VISIBLE : View.INVISIBLE);
        });
        bindViewToUIController(view, new UIController() {
            private Uri shown;

            @Override
            public void onMediaStatusUpdated() {
                Uri uri = pickImage(imageHints);
                if (uri == null) {
                    shown = null;
                    fetcher.clear();
                    view.setVisibility(View.INVISIBLE);
                    placeholderView.setVisibility(View.VISIBLE);
                } else if (!uri.equals(shown)) {
                    shown = uri;
                    fetcher.fetch(uri);
                }
            }
        });
    }

    /** Shows the view while the device buffers or loads. */
    public void bindViewToLoadingIndicator(View view) {
        bindViewToUIController(view, new UIController() {
            @Override
            public void onMediaStatusUpdated() {
                RemoteMediaClient client = getRemoteMediaClient();
                boolean loading = client != null && (client.isBuffering() || client.isLoadingNextItem());
                view.setVisibility(loading ? View.VISIBLE : View.GONE);
            }
        });
    }

    /** Shows the position on the seek bar and seeks the device where the user lets go of it. */
    public void bindSeekBar(CastSeekBar seekBar, long updateIntervalMs) {
        seekBar.listener = new CastSeekBar.SeekBarListener() {
            @Override
            public void onScrubStarted(CastSeekBar castSeekBar) {
                for (zzcb follower : seekBarFollowers) {
                    follower.zzj(false);
                }
            }

            @Override
            public void onProgressChanged(CastSeekBar castSeekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    for (zzcb follower : seekBarFollowers) {
                        follower.zzg(progress);
                    }
                }
            }

            @Override
            public void onScrubStopped(CastSeekBar castSeekBar) {
                if (remoteMediaClient != null && remoteMediaClient.hasMediaSession()) {
                    remoteMediaClient.seek(castSeekBar.getProgress());
                }
                for (zzcb follower : seekBarFollowers) {
                    follower.zzj(true);
                }
            }
        };
        bindViewToUIController(seekBar, new SeekBarController(seekBar, updateIntervalMs));
    }

    /** A view that follows the seek bar's thumb while the user drags it. */
    public void addSeekBarFollower(zzcb follower) {
        seekBarFollowers.add(follower);
    }

    public void dispose() {
        detach();
        sessionManager.removeSessionManagerListener(this, CastSession.class);
        controllers.clear();
        seekBarFollowers.clear();
        postListener = null;
    }

    private void bindViewToSeekStep(View view, long stepMs) {
        view.setOnClickListener(v -> {
            if (remoteMediaClient != null && remoteMediaClient.hasMediaSession()) {
                remoteMediaClient.seek(remoteMediaClient.getApproximateStreamPosition() + stepMs);
            }
        });
        bindViewToUIController(view, new UIController() {
            @Override
            public void onMediaStatusUpdated() {
                RemoteMediaClient client = getRemoteMediaClient();
                view.setEnabled(client != null && client.hasMediaSession() && client.isSeekable() && !client.isPlayingAd());
            }
        });
    }

    private Uri pickImage(ImageHints imageHints) {
        MediaInfo mediaInfo = remoteMediaClient == null ? null : remoteMediaClient.getMediaInfo();
        CastMediaOptions options = CastContext.getSharedInstance(activity).getCastOptions().getCastMediaOptions();
        if (mediaInfo == null || mediaInfo.getMetadata() == null || options == null || options.getImagePicker() == null) {
            return null;
        }
        WebImage image = options.getImagePicker().onPickImage(mediaInfo.getMetadata(), imageHints.getType());
        return image == null ? null : image.getUrl();
    }

    private void attach(CastSession castSession) {
        if (castSession == null || !castSession.isConnected() || castSession == session) {
            return;
        }
        detach();
        session = castSession;
        remoteMediaClient = castSession.getRemoteMediaClient();
        remoteMediaClient.addListener(this);
        for (UIController controller : new ArrayList<>(controllers)) {
            controller.onSessionConnected(castSession);
        }
        onStatusUpdated();
    }

    private void detach() {
        if (session == null) {
            return;
        }
        remoteMediaClient.removeListener(this);
        for (UIController controller : new ArrayList<>(controllers)) {
            controller.onSessionEnded();
        }
        session = null;
        remoteMediaClient = null;
    }

    private void updateControllers() {
        for (UIController controller : new ArrayList<>(controllers)) {
            controller.onMediaStatusUpdated();
        }
    }

    @Override
    public void onStatusUpdated() {
        updateControllers();
        if (postListener != null) {
            postListener.onStatusUpdated();
        }
    }

    @Override
    public void onMetadataUpdated() {
        updateControllers();
        if (postListener != null) {
            postListener.onMetadataUpdated();
        }
    }

    @Override
    public void onQueueStatusUpdated() {
        updateControllers();
        if (postListener != null) {
            postListener.onQueueStatusUpdated();
        }
    }

    @Override
    public void onPreloadStatusUpdated() {
        updateControllers();
        if (postListener != null) {
            postListener.onPreloadStatusUpdated();
        }
    }

    @Override
    public void onSendingRemoteMediaRequest() {
        for (UIController controller : new ArrayList<>(controllers)) {
            controller.onSendingRemoteMediaRequest();
        }
        if (postListener != null) {
            postListener.onSendingRemoteMediaRequest();
        }
    }

    @Override
    public void onAdBreakStatusUpdated() {
        updateControllers();
        if (postListener != null) {
            postListener.onAdBreakStatusUpdated();
        }
    }

    @Override
    public void onSessionStarting(CastSession castSession) {
    }

    @Override
    public void onSessionStarted(CastSession castSession, String sessionId) {
        attach(castSession);
    }

    @Override
    public void onSessionStartFailed(CastSession castSession, int error) {
        detach();
    }

    @Override
    public void onSessionEnding(CastSession castSession) {
    }

    @Override
    public void onSessionEnded(CastSession castSession, int error) {
        detach();
    }

    @Override
    public void onSessionResuming(CastSession castSession, String sessionId) {
    }

    @Override
    public void onSessionResumed(CastSession castSession, boolean wasSuspended) {
        attach(castSession);
    }

    @Override
    public void onSessionResumeFailed(CastSession castSession, int error) {
        detach();
    }

    @Override
    public void onSessionSuspended(CastSession castSession, int reason) {
        detach();
    }

    private final class SeekBarController extends UIController implements RemoteMediaClient.ProgressListener {
        private final CastSeekBar seekBar;
        private final long updateIntervalMs;

        SeekBarController(CastSeekBar seekBar, long updateIntervalMs) {
            this.seekBar = seekBar;
            this.updateIntervalMs = updateIntervalMs;
            seekBar.setEnabled(false);
        }

        @Override
        public void onSessionConnected(CastSession castSession) {
            super.onSessionConnected(castSession);
            if (getRemoteMediaClient() != null) {
                getRemoteMediaClient().addProgressListener(this, updateIntervalMs);
            }
        }

        @Override
        public void onSessionEnded() {
            if (getRemoteMediaClient() != null) {
                getRemoteMediaClient().removeProgressListener(this);
            }
            super.onSessionEnded();
            onMediaStatusUpdated();
        }

        @Override
        public void onProgressUpdated(long progressMs, long durationMs) {
            onMediaStatusUpdated();
        }

        @Override
        public void onMediaStatusUpdated() {
            RemoteMediaClient client = getRemoteMediaClient();
            boolean active = client != null && client.hasMediaSession() && !client.isPlayingAd();
            CastSeekBar.SeekBarState state = new CastSeekBar.SeekBarState();
            state.maxProgress = progressFormatter.getMaxProgress();
            state.progress = progressFormatter.getProgress();
            state.seekable = active && client.isSeekable();
            state.seekEnd = state.maxProgress;
            seekBar.setEnabled(active);
            seekBar.updateState(state);
        }
    }
}
