/*
 * Shows a full-screen remote control for the media playing in the current Cast session, with
 * artwork, seek bar, four configurable buttons around a fixed play/pause toggle, and an ad
 * overlay. onCreate reads style attributes into the resource and colour fields, then binds the
 * layout's views to a UiMediaController, which keeps them in step with the RemoteMediaClient.
 * UiListener is called after that controller on each media update and refreshes the device text,
 * metadata title and ad UI. SessionListener is registered only between onResume and onPause and
 * closes the screen when the session ends. The noRemoteMedia flag, set in onResume and cleared in
 * UiListener, decides whether a status update without media closes the activity.
 */
package cast.expanded;

import android.annotation.TargetApi;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.cast.AdBreakClipInfo;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.images.ImageFetcher;
import com.google.android.gms.cast.framework.media.images.MetadataUtils;
import com.google.android.gms.cast.framework.media.uicontroller.UiMediaController;
import com.google.android.gms.cast.framework.media.widget.CastSeekBar;
import com.google.android.gms.internal.cast.zzcf;
import com.google.android.gms.internal.cast.zzcg;
import com.google.android.gms.internal.cast.zzch;
import com.google.android.gms.internal.cast.zzci;
import com.google.android.gms.internal.cast.zzkj;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.internal.cast.zzo;

import java.util.Timer;

import cast.framework.R;
import cast.framework.session.SessionManagerListener;

/**
 * An activity to show the full screen cast expanded controller.
 */
public class ExpandedControllerActivity extends AppCompatActivity implements ControllerView {
    /**
     * Created in onCreate and disposed in onDestroy; every bound view, including the seek bar,
     * time labels and buttons, is updated through it.
     */
    public UiMediaController uiMediaController;
    public SessionManager sessionManager;
    /**
     * Added to the session manager in onResume and removed in onPause, so session events are seen
     * only while the activity is in the foreground.
     */
    public final SessionManagerListener<CastSession> sessionListener =
            new SessionListener();
    /**
     * Installed as the controller's post-listener, so its callbacks run after the controller has
     * already refreshed its own bound views.
     */
    public final RemoteMediaClient.Listener uiListener = new UiListener();
    public TextView statusText;
    public CastSeekBar castSeekBar;
    public SeekBar seekBar;
    public @DrawableRes int playButtonRes;
    public @DrawableRes int pauseButtonRes;
    public @DrawableRes int stopButtonRes;
    public @DrawableRes int skipPreviousButtonRes;
    public @DrawableRes int skipNextButtonRes;
    public @DrawableRes int rewind30ButtonRes;
    public @DrawableRes int forward30ButtonRes;
    public @DrawableRes int muteToggleButtonRes;
    public @DrawableRes int closedCaptionButtonRes;
    public @DrawableRes int buttonBackgroundRes;
    /**
     * Holds the four configurable buttons, button_0 to button_3, in the same order as buttonTypes;
     * the centre play/pause toggle is not stored here.
     */
    public ImageView[] buttons = new ImageView[4];
    /**
     * Four button-type ids read from the castControlButtons array, or four cast_button_type_empty
     * ids when the style gives no array.
     */
    public int[] buttonTypes;
    /**
     * Read with getResourceId, not getColor, and passed to ImageUtils.getTintedDrawable for every
     * button icon.
     */
    public int castButtonColor;
    public @ColorInt int loadingIndicatorColor;
    public @ColorInt int adLabelColor;
    public @ColorInt int adInProgressTextColor;
    public @ColorInt int adLabelTextColor;
    public int adLabelTextAppearance;
    public int adInProgressLabelTextAppearance;
    public int adInProgressText;
    public View adContainer;
    public ImageView adImageView;
    public TextView adLabel;
    public ImageView backgroundImageView;
    public ImageView blurredBackgroundImageView;
    public View adBackgroundImageView;
    public TextView adInProgressLabel;
    public TextView adSkipText;
    public TextView adSkipButton;
    /**
     * True while adTimer is scheduled; keeps updateSkipAdUi from starting a second timer on later
     * status updates.
     */
    public boolean adTimerStarted;
    public Timer adTimer;
    /**
     * Stays null unless the style sets castDefaultAdPosterUrl; used only when the current ad clip
     * has no image URL of its own.
     */
    public @Nullable String defaultAdPosterUrl;
    public ImageFetcher imageFetcher;
    
    /**
     * True when onResume found no media session. While true, status updates without media leave
     * the screen open instead of closing it.
     */
    public boolean noRemoteMedia;

    
    
    
    /**
     * Reacts to remote media updates. A status update with no media session closes the activity,
     * unless noRemoteMedia shows that none existed at the last resume. A status update with media
     * clears that flag and refreshes the device text and ad UI. Metadata updates refresh the
     * toolbar title, and sending a request shows the loading string in the status text.
     */
    public final class UiListener implements RemoteMediaClient.Listener { 
        public UiListener() {
        
        }
        @Override
        public final void onAdBreakStatusUpdated() {
            ExpandedControllerActivity.this.updateAdUi();
        }
        @Override
        public final void onStatusUpdated() {
            RemoteMediaClient remoteMediaClient = ExpandedControllerActivity.this.getRemoteMediaClient();
            // Example: onResume found no media, so noRemoteMedia is true and this update returns
            // without finishing. Once media arrives the flag is cleared at 126, and a later update
            // without media calls finish at 121.
            if (remoteMediaClient == null || !remoteMediaClient.hasMediaSession()) {
                if (!ExpandedControllerActivity.this.noRemoteMedia) {
                    ExpandedControllerActivity.this.finish();
                    return;
                }
                return;
            }
            ExpandedControllerActivity.this.noRemoteMedia = false;
            ExpandedControllerActivity.this.updateCastingDeviceText();
            ExpandedControllerActivity.this.updateAdUi();
        }
        @Override
        public final void onMetadataUpdated() {
            ExpandedControllerActivity.this.updateMediaMetadata();
        }
        @Override
        public final void onPreloadStatusUpdated() { 
        }
        @Override
        public final void onQueueStatusUpdated() {
        
        }
        @Override
        public final void onSendingRemoteMediaRequest() {
            // Replaces the device-name text until the next status update, which restores it
            // through updateCastingDeviceText.
            ExpandedControllerActivity.this.statusText.setText(ExpandedControllerActivity.this.getResources().getString(R.string.cast_expanded_controller_loading));
        }
    }

    /**
     * Reacts only to the end of a session by finishing the activity; every other session event is
     * ignored.
     */
    public final class SessionListener implements SessionManagerListener<CastSession> {
        public SessionListener() {
        
        }

        @Override
        public final void onSessionEnded(CastSession castSession, int error) {
            ExpandedControllerActivity.this.finish();
        }

        @Override
        public final void onSessionEnding(CastSession castSession) {
        
        }

        @Override
        public final void onSessionResumeFailed(CastSession castSession, int error) {
        
        }

        @Override
        public final void onSessionResumed(CastSession castSession, boolean wasSuspended) {
        
        }

        @Override
        public final void onSessionResuming(CastSession castSession, String sessionId) {
        
        }

        @Override
        public final void onSessionStartFailed(CastSession castSession, int error) {
        
        }

        @Override
        public final void onSessionStarted(CastSession castSession, String sessionId) {
        
        }

        @Override
        public final void onSessionStarting(CastSession castSession) {
        
        }

        @Override
        public final void onSessionSuspended(CastSession castSession, int reason) {
        
        }
    }


    
    /**
     * Returns null when there is no cast session or it is not connected, so every caller must
     * null-check the result.
     */
    private final RemoteMediaClient getRemoteMediaClient() {
        CastSession castSession = this.sessionManager.getCurrentCastSession();
        if (castSession != null && castSession.isConnected()) {
            return castSession.getRemoteMediaClient();
        }
        return null;
    }

    /**
     * Looks up the view by id under the given parent and configures it for one button type. An
     * empty type makes it INVISIBLE (4), which keeps its layout space, unlike GONE. A custom type
     * leaves the view untouched for other code to set up. An id that matches no branch leaves the
     * view as the layout defines it.
     */
    private final void setUpButton(View view, int buttonId, int buttonType, UiMediaController uiMediaController) {
        ImageView imageView = view.findViewById(buttonId);
        if (buttonType == R.id.cast_button_type_empty) {
            imageView.setVisibility(4);
            return;
        }
        if (buttonType == R.id.cast_button_type_custom) {
            return;
        }
        else if (buttonType == R.id.cast_button_type_play_pause_toggle) {
            
            imageView.setBackgroundResource(this.buttonBackgroundRes);
            Drawable drawable = ImageUtils.getTintedDrawable(this, this.castButtonColor, this.pauseButtonRes);
            Drawable drawable2 = ImageUtils.getTintedDrawable(this, this.castButtonColor, this.playButtonRes);
            Drawable drawable3 = ImageUtils.getTintedDrawable(this, this.castButtonColor, this.stopButtonRes);
            // Starts by showing the play icon; the controller then swaps between the play, pause
            // and stop drawables as the playback state changes.
            imageView.setImageDrawable(drawable2);
            uiMediaController.bindImageViewToPlayPauseToggle(imageView, drawable2, drawable, drawable3, null, false);
        }
        else if (buttonType == R.id.cast_button_type_skip_previous) {
            
            imageView.setBackgroundResource(this.buttonBackgroundRes);
            imageView.setImageDrawable(ImageUtils.getTintedDrawable(this, this.castButtonColor, this.skipPreviousButtonRes));
            imageView.setContentDescription(this.getResources().getString(R.string.cast_skip_prev));
            uiMediaController.bindViewToSkipPrev(imageView, 0);
        }
        else if (buttonType == R.id.cast_button_type_skip_next) {
            
            imageView.setBackgroundResource(this.buttonBackgroundRes);
            imageView.setImageDrawable(ImageUtils.getTintedDrawable(this, this.castButtonColor, this.skipNextButtonRes));
            imageView.setContentDescription(this.getResources().getString(R.string.cast_skip_next));
            uiMediaController.bindViewToSkipNext(imageView, 0);
        }
        else if (buttonType == R.id.cast_button_type_rewind_30_seconds) {
            
            imageView.setBackgroundResource(this.buttonBackgroundRes);
            imageView.setImageDrawable(ImageUtils.getTintedDrawable(this, this.castButtonColor, this.rewind30ButtonRes));
            imageView.setContentDescription(this.getResources().getString(R.string.cast_rewind_30));
            // The 30000L argument is the seek step in milliseconds, so each tap moves back 30
            // seconds; the forward button below uses the same step.
            uiMediaController.bindViewToRewind(imageView, 30000L);
        }
        else if (buttonType == R.id.cast_button_type_forward_30_seconds) {
            
            imageView.setBackgroundResource(this.buttonBackgroundRes);
            imageView.setImageDrawable(ImageUtils.getTintedDrawable(this, this.castButtonColor, this.forward30ButtonRes));
            imageView.setContentDescription(this.getResources().getString(R.string.cast_forward_30));
            uiMediaController.bindViewToForward(imageView, 30000L);
        }
        else if (buttonType == R.id.cast_button_type_mute_toggle) {
            
            imageView.setBackgroundResource(this.buttonBackgroundRes);
            imageView.setImageDrawable(ImageUtils.getTintedDrawable(this, this.castButtonColor, this.muteToggleButtonRes));
            uiMediaController.bindImageViewToMuteToggle(imageView);
        }
        else if (buttonType == R.id.cast_button_type_closed_caption) {
            
            imageView.setBackgroundResource(this.buttonBackgroundRes);
            imageView.setImageDrawable(ImageUtils.getTintedDrawable(this, this.castButtonColor, this.closedCaptionButtonRes));
            uiMediaController.bindViewToClosedCaption(imageView);
        }
    }

    /**
     * Each missing link in the chain (client, session, media info, metadata, action bar) returns
     * early and leaves the current title and subtitle unchanged.
     */
    private final void updateMediaMetadata() {
        Object object = this.getRemoteMediaClient();
        if (object == null || !((RemoteMediaClient)object).hasMediaSession()) {
            return;
        }
        if ((object = ((RemoteMediaClient)object).getMediaInfo()) == null) {
            return;
        }
        if ((object = ((MediaInfo)object).getMetadata()) == null) {
            return;
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        // Reads the title by its metadata key string; if the key is absent the title becomes null.
        actionBar.setTitle(((MediaMetadata)object).getString("com.google.android.gms.cast.metadata.TITLE"));
        actionBar.setSubtitle(MetadataUtils.getSubtitle((MediaMetadata)object));
        
    }


    /**
     * An empty friendly name counts the same as no device, so the status text is cleared rather
     * than showing a sentence with a blank name.
     */
    private final void updateCastingDeviceText() {
        String deviceName = null;
        CastSession castSession = this.sessionManager.getCurrentCastSession();
        if (castSession != null) {
            CastDevice castDevice = castSession.getCastDevice();
            if (castDevice != null) {
                String deviceName2 = castDevice.getFriendlyName();
                // If device name is neither null nor empty string
                if (!TextUtils.isEmpty(deviceName2)) {
                    deviceName = deviceName2;
                }
            }
        }

        if (deviceName != null) {
            TextView textView = this.statusText;
            // The device name fills the placeholder of the cast_casting_to_device format string.
            String string = ExpandedControllerActivity.this.getResources().getString(R.string.cast_casting_to_device, new Object[]{deviceName});
            textView.setText(string);
            return;
        } else {
            TextView textView2 = this.statusText;
            String string2 = "";
            textView2.setText(string2);
            return;
        }

    }

    /**
     * Shows or hides the ad overlay from the current MediaStatus and returns without change when
     * there is no client or no status. During an ad it blurs the background once, picks a poster,
     * sets the label and then refreshes the skip controls. Outside an ad it hides every ad view
     * and drops the blurred bitmap.
     */
    @TargetApi(23)
    private final void updateAdUi() {
        RemoteMediaClient remoteMediaClient = this.getRemoteMediaClient();
        if (remoteMediaClient == null || remoteMediaClient.getMediaStatus() == null) {
            return;
        }
        boolean playingAd = remoteMediaClient.getMediaStatus().isPlayingAd();
        String imageUrl = null;
        String adTitle = null;
        if (playingAd) {
            if (PlatformVersion.isAtLeastJellyBeanMR1() && this.blurredBackgroundImageView.getVisibility() == View.GONE) {
                Drawable drawable = this.backgroundImageView.getDrawable();
                if (drawable instanceof BitmapDrawable) {
                    Bitmap blurredBitmap = ((BitmapDrawable)drawable).getBitmap();
                    if (blurredBitmap != null && (blurredBitmap = ImageUtils.blur(this, blurredBitmap, 0.25f, 7.5f)) != null) {
                        this.blurredBackgroundImageView.setImageBitmap(blurredBitmap);
                        this.blurredBackgroundImageView.setVisibility(View.VISIBLE);
                    }
                }
            }
            AdBreakClipInfo adBreakStatus = remoteMediaClient.getMediaStatus().getCurrentAdBreakClip();
            if (adBreakStatus != null) {
                adTitle = adBreakStatus.getTitle();
                imageUrl = adBreakStatus.getImageUrl();
            }

            // Poster choice: the clip's own image URL first, then defaultAdPosterUrl, and if
            // neither is set the in-progress label and plain background are shown and the image
            // view is hidden.
            if (!TextUtils.isEmpty(imageUrl)) {
                loadAdPoster(imageUrl);
            } else if (!TextUtils.isEmpty(defaultAdPosterUrl)) {
                loadAdPoster(defaultAdPosterUrl);
            } else {
                adInProgressLabel.setVisibility(View.VISIBLE);
                adBackgroundImageView.setVisibility(View.VISIBLE);
                adImageView.setVisibility(View.GONE);
            }

            // Without a clip title the generic cast_ad_label string is used.
            if (TextUtils.isEmpty(adTitle)) {
                adLabel.setText(getResources().getString(R.string.cast_ad_label));
            } else {
                adLabel.setText(adTitle);
            }

            // The one-argument setTextAppearance exists only from API 23, so older platforms use
            // the form that takes a Context.
            if (PlatformVersion.isAtLeastM()) {
                adLabel.setTextAppearance(adLabelTextAppearance);
            } else {
                adLabel.setTextAppearance(this, adLabelTextAppearance);
            }

            adContainer.setVisibility(View.VISIBLE);
            updateSkipAdUi(remoteMediaClient);
            return;

        } else {
            adSkipText.setVisibility(View.GONE);
            adSkipButton.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
            if (PlatformVersion.isAtLeastJellyBeanMR1()) {
                // Clearing the bitmap means the next ad blurs the background image current at that
                // time, not a stale one.
                blurredBackgroundImageView.setVisibility(View.GONE);
                blurredBackgroundImageView.setImageBitmap(null);
            }
        }
    }

    /**
     * Starts an asynchronous fetch; the result is handled by the ImageFetchListener set in
     * onCreate. The plain background is hidden at once, without waiting for the image.
     */
    private final void loadAdPoster(String url) {
        Uri adPosterUri = Uri.parse(url);
        imageFetcher.fetch(adPosterUri);
        adBackgroundImageView.setVisibility(View.GONE);
    }

   
    /**
     * Returns with no change when noRemoteMedia is set or the client is buffering, so the skip
     * views keep their last state. Otherwise it hides both skip views and, for a skippable clip,
     * shows either a countdown or the active skip button.
     */
    private final void updateSkipAdUi(RemoteMediaClient remoteMediaClient) {
        AdBreakClipInfo adBreakStatus;
        float f;
        if (this.noRemoteMedia || remoteMediaClient.isBuffering()) {
            return;
        }
    
        
        this.adSkipButton.setVisibility(View.GONE);
        this.adSkipText.setVisibility(View.GONE);
        adBreakStatus = remoteMediaClient.getMediaStatus().getCurrentAdBreakClip();
        if (adBreakStatus == null || adBreakStatus.getWhenSkippableInMs() == -1L) {
            // break out if this is not a skippable ad.
            return;
        }
        if (!adTimerStarted) {
            AdTimerTask adUiTimer = new AdTimerTask(this, remoteMediaClient);
            adTimer = new Timer();
            adTimer.scheduleAtFixedRate(adUiTimer, 0L, 500L);
            adTimerStarted = true;
        }


        // Milliseconds left until the ad can be skipped; the subtraction is done in long and the
        // result stored as a float.
        f = adBreakStatus.getWhenSkippableInMs() - remoteMediaClient.getApproximateAdBreakClipPositionMs();
        // When the skip point is reached or passed, the timer is cancelled and the button is made
        // visible and clickable.
        if (f <= 0f) {
            if (adTimerStarted) {
                adTimer.cancel();
                adTimerStarted = false;
            }
            adSkipButton.setVisibility(View.VISIBLE);
            adSkipButton.setClickable(true);
            return;
        }
        adSkipText.setVisibility(View.VISIBLE);
        // Rounds up to whole seconds. Example: skippable at 5000 ms with the position at 3200 ms
        // gives f = 1800, and ceil(1.8) shows 2 seconds.
        adSkipText.setText(this.getResources().getString(R.string.cast_expanded_controller_skip_ad_text, new Object[]{Integer.valueOf((int)Math.ceil(f / 1000.0f))}));
        adSkipButton.setClickable(false);
    }



    

    /**
     * Returns the plain SeekBar found in the layout; the seek bar bound to playback is
     * castSeekBar.
     */
    @Deprecated
    public SeekBar getSeekBar() {
        return this.seekBar;
    }

    @Override
    public final int getButtonCount() {
        // Fixed at 4 to match the buttons array and the length checked in onCreate; the play/pause
        // toggle is not counted.
        return 4;
    }

    @Override
    public final ImageView getButton(int index) throws IndexOutOfBoundsException {
        // Indexes outside 0 to 3 throw ArrayIndexOutOfBoundsException from the array access.
        return this.buttons[index];
    }

    @Override
    public final int getButtonType(int index) throws IndexOutOfBoundsException {
        // Returns the type id set for the same index in buttons, such as cast_button_type_empty.
        return this.buttonTypes[index];
    }

    public TextView getStatusTextView() {
        return this.statusText;
    }

    @Override
    public UiMediaController getUiMediaController() {
        return this.uiMediaController;
    }

    /**
     * Builds the whole screen in a fixed order: session lookup, controller and listener, layout,
     * style attributes, view binding, buttons, ad views, toolbar, first text refresh, then the
     * image fetcher for ad posters. The buttons and ad views must be found before the first UI
     * updates that use them.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        CastContext castContext = CastContext.getSharedInstance(this);
        this.sessionManager = castContext.getSessionManager();
        
        CastSession session = this.sessionManager.getCurrentCastSession();
        // finish only asks for the activity to close; the rest of onCreate still runs, so the code
        // below must cope with having no session.
        if (session == null) {
            // If the casting ended somehow, finish the controller activity.
            this.finish();
        }
        this.uiMediaController = new UiMediaController(this);
        UiMediaController uiMediaController = this.uiMediaController;
        // Set before any views are bound, so the listener is in place when the controller starts
        // sending updates.
        uiMediaController.setPostRemoteMediaClientListener(this.uiListener);
        this.setContentView(R.layout.cast_expanded_controller_activity);
        // Reads the theme's borderless selectable background, used behind every configured button;
        // the id is 0 if the theme does not define it.
        TypedArray backgroundAttributes = obtainStyledAttributes(new int[] { support.compat.R.attr.selectableItemBackgroundBorderless });
        
        this.buttonBackgroundRes = backgroundAttributes.getResourceId(0, 0);
        backgroundAttributes.recycle();
        // Attribute values come from the castExpandedControllerStyle theme attribute, or from the
        // CastExpandedController style when the theme sets none.
        TypedArray attributes = this.obtainStyledAttributes(null, R.styleable.CastExpandedController,
                R.attr.castExpandedControllerStyle,
                R.style.CastExpandedController);
        this.castButtonColor = attributes.getResourceId(
                R.styleable.CastExpandedController_castButtonColor,
                0);
        
        this.playButtonRes = attributes.getResourceId(
                R.styleable.CastExpandedController_castPlayButtonDrawable,
                0);
        this.pauseButtonRes = attributes.getResourceId(
                R.styleable.CastExpandedController_castPauseButtonDrawable,
                0);
        this.stopButtonRes = attributes.getResourceId(
                R.styleable.CastExpandedController_castStopButtonDrawable,
                0);
        this.skipPreviousButtonRes = attributes.getResourceId(
                R.styleable.CastExpandedController_castSkipPreviousButtonDrawable,
                0);
        this.skipNextButtonRes = attributes.getResourceId(
                R.styleable.CastExpandedController_castSkipNextButtonDrawable,
                0);
        this.rewind30ButtonRes = attributes.getResourceId(
                R.styleable.CastExpandedController_castRewind30ButtonDrawable,
                0);
        this.forward30ButtonRes = attributes.getResourceId(
                R.styleable.CastExpandedController_castForward30ButtonDrawable,
                0);
        this.muteToggleButtonRes = attributes.getResourceId(R.styleable.CastExpandedController_castMuteToggleButtonDrawable, 0);
        this.closedCaptionButtonRes = attributes.getResourceId(
                R.styleable.CastExpandedController_castClosedCaptionsButtonDrawable,
                0);
        
        int controlButtonsRes = attributes.getResourceId(R.styleable.CastExpandedController_castControlButtons, 0);

        int[] types;
        if (controlButtonsRes != 0) {
            TypedArray controlButtons = this.getResources().obtainTypedArray(controlButtonsRes);
            // Throws IllegalArgumentException unless the array has exactly four entries, matching
            // the four slots in buttons.
            Preconditions.checkArgument(controlButtons.length() == 4);
            types = new int[controlButtons.length()];
            for (int i = 0; i < controlButtons.length(); ++i) {
                // Each entry is kept as a resource id, such as R.id.cast_button_type_skip_next,
                // and later compared in setUpButton.
                types[i] = controlButtons.getResourceId(i, 0);
            }
            controlButtons.recycle();
        } else {
            types = new int[]{R.id.cast_button_type_empty, R.id.cast_button_type_empty, R.id.cast_button_type_empty, R.id.cast_button_type_empty};
            
        }

        this.buttonTypes = types;
        this.loadingIndicatorColor = attributes.getColor(R.styleable.CastExpandedController_castExpandedControllerLoadingIndicatorColor, 0);
        this.adLabelColor = this.getResources().getColor(attributes.getResourceId(R.styleable.CastExpandedController_castAdLabelColor, 0));
        this.adInProgressTextColor = this.getResources().getColor(attributes.getResourceId(R.styleable.CastExpandedController_castAdInProgressTextColor, 0));
        this.adLabelTextColor = this.getResources().getColor(attributes.getResourceId(R.styleable.CastExpandedController_castAdLabelTextColor, 0));
        this.adLabelTextAppearance = attributes.getResourceId(R.styleable.CastExpandedController_castAdLabelTextAppearance, 0);
        this.adInProgressLabelTextAppearance = attributes.getResourceId(R.styleable.CastExpandedController_castAdInProgressLabelTextAppearance, 0);
        this.adInProgressText = attributes.getResourceId(R.styleable.CastExpandedController_castAdInProgressText, 0);
        int defaultAdPosterUrlRes = attributes.getResourceId(R.styleable.CastExpandedController_castDefaultAdPosterUrl, 0);
        // The poster URL is read only when the style names a string resource; otherwise
        // defaultAdPosterUrl stays null.
        if (defaultAdPosterUrlRes != 0) {
            this.defaultAdPosterUrl = this.getApplicationContext().getResources().getString(defaultAdPosterUrlRes);
        }
        attributes.recycle();
        View layout = this.findViewById(R.id.expanded_controller_layout);
        
        UiMediaController controller = this.uiMediaController;
        this.backgroundImageView = (ImageView)layout.findViewById(R.id.background_image_view);
        this.blurredBackgroundImageView = (ImageView)layout.findViewById(R.id.blurred_background_image_view);
        View placeholderImageView = layout.findViewById(R.id.background_place_holder_image_view);
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The background shows the current item's image, sized to the screen's pixel dimensions,
        // with the placeholder view used while there is none.
        controller.bindImageViewToImageOfCurrentItem(this.backgroundImageView, new ImageHints(4, metrics.widthPixels, metrics.heightPixels), placeholderImageView);
        this.statusText = (TextView)layout.findViewById(R.id.status_text);
        ProgressBar loadingIndicator = (ProgressBar)layout.findViewById(R.id.loading_indicator);
        Drawable indeterminateDrawable = loadingIndicator.getIndeterminateDrawable();
        // A colour of 0 means no colour was set, so the indicator keeps its default drawable tint.
        if (this.loadingIndicatorColor != 0) {
            indeterminateDrawable.setColorFilter(this.loadingIndicatorColor, PorterDuff.Mode.SRC_IN);
        }
        controller.bindViewToLoadingIndicator(loadingIndicator);
        TextView startText = (TextView)layout.findViewById(R.id.start_text);
        TextView endText = (TextView)layout.findViewById(R.id.end_text);
        this.seekBar = (SeekBar)layout.findViewById(R.id.seek_bar);
        this.castSeekBar = (CastSeekBar)layout.findViewById(R.id.cast_seek_bar);
        // The 1000L argument is the progress update interval in milliseconds.
        controller.bindSeekBar(this.castSeekBar, 1000L);
        controller.bindViewToUIController(startText, new zzcg(startText, controller.getProgressFormatter()));
        controller.bindViewToUIController(endText, new zzcf(endText, controller.getProgressFormatter()));
        View liveIndicators = layout.findViewById(R.id.live_indicators);
        // The start text, end text, live indicators and tooltip each get their own updater built
        // with the controller's progress formatter.
        controller.bindViewToUIController(liveIndicators, new zzch(liveIndicators, controller.getProgressFormatter()));
        RelativeLayout tooltipContainer = (RelativeLayout)layout.findViewById(R.id.tooltip_container);
        zzci tooltipUpdater = new zzci(tooltipContainer, this.castSeekBar, controller.getProgressFormatter());
        controller.bindViewToUIController(tooltipContainer, tooltipUpdater);
        // The tooltip updater is also added as a seek-bar follower, so it follows the user's
        // dragging and not only playback updates.
        controller.addSeekBarFollower(tooltipUpdater);
        this.buttons[0] = (ImageView)layout.findViewById(R.id.button_0);
        this.buttons[1] = (ImageView)layout.findViewById(R.id.button_1);
        this.buttons[2] = (ImageView)layout.findViewById(R.id.button_2);
        this.buttons[3] = (ImageView)layout.findViewById(R.id.button_3);
        
        // Layout order is button_0, button_1, then the fixed play/pause toggle, then button_2 and
        // button_3; the toggle's type is hard-coded rather than read from buttonTypes.
        this.setUpButton(layout, R.id.button_0, this.buttonTypes[0], controller);
        this.setUpButton(layout, R.id.button_1, this.buttonTypes[1], controller);
        this.setUpButton(layout, R.id.button_play_pause_toggle, R.id.cast_button_type_play_pause_toggle, controller);
        this.setUpButton(layout, R.id.button_2, this.buttonTypes[2], controller);
        this.setUpButton(layout, R.id.button_3, this.buttonTypes[3], controller);
        this.adContainer = this.findViewById(R.id.ad_container);
        this.adImageView = (ImageView)this.adContainer.findViewById(R.id.ad_image_view);
        this.adBackgroundImageView = this.adContainer.findViewById(R.id.ad_background_image_view);
        this.adLabel = (TextView)this.adContainer.findViewById(R.id.ad_label);
        this.adLabel.setTextColor(this.adLabelTextColor);
        this.adLabel.setBackgroundColor(this.adLabelColor);
        this.adInProgressLabel = (TextView)this.adContainer.findViewById(R.id.ad_in_progress_label);
        this.adSkipText = (TextView)this.findViewById(R.id.ad_skip_text);
        this.adSkipButton = (TextView)this.findViewById(R.id.ad_skip_button);
        // The skip button's click handler is given this activity; whether it can be tapped is
        // controlled by setClickable in updateSkipAdUi.
        this.adSkipButton.setOnClickListener(new SkipAdClickListener(this));
        Toolbar toolbar = (Toolbar)this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The up arrow closes the screen through onOptionsItemSelected.
            this.getSupportActionBar().setHomeAsUpIndicator(R.drawable.quantum_ic_keyboard_arrow_down_white_36);
        }
        this.updateCastingDeviceText();
        this.updateMediaMetadata();
        // The in-progress label is styled only when the style supplied its text resource;
        // otherwise it keeps its layout defaults.
        if (this.adInProgressLabel != null && this.adInProgressText != 0) {
            if (PlatformVersion.isAtLeastM()) {
                this.adInProgressLabel.setTextAppearance(this.adInProgressLabelTextAppearance);
            } else {
                this.adInProgressLabel.setTextAppearance(this.getApplicationContext(), this.adInProgressLabelTextAppearance);
            }
            this.adInProgressLabel.setTextColor(this.adInProgressTextColor);
            this.adInProgressLabel.setText(this.adInProgressText);
        }
        this.imageFetcher = new ImageFetcher(this.getApplicationContext(), new ImageHints(-1, this.adImageView.getWidth(), this.adImageView.getHeight()));
        // Handles the results of fetches started by loadAdPoster.
        this.imageFetcher.setListener(new ImageFetchListener(this));
        zzo.zza(zzkj.CAF_EXPANDED_CONTROLLER);
    }

    @Override
    public void onDestroy() {
        // Stops pending poster fetches before the controller is released.
        this.imageFetcher.clear();
        if (this.uiMediaController != null) {
            // The listener is detached before dispose so that no callback reaches this activity
            // while it is being destroyed.
            this.uiMediaController.setPostRemoteMediaClientListener((RemoteMediaClient.Listener)null);
            this.uiMediaController.dispose();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow finishes the activity, but true is returned for every item, so no item
        // is passed on to other handlers.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return true;
    }

    @Override
    public void onPause() {
        CastContext castContext = CastContext.getSharedInstance(this);
        // Removed here so that a session ending while the activity is paused does not reach the
        // listener.
        castContext.getSessionManager().removeSessionManagerListener(this.sessionListener, CastSession.class);
        super.onPause();
    }

    @Override
    public void onResume() {
        // The listener is added again before the session is checked. The activity closes when
        // there is no session, or one that is neither connecting nor connected.
        CastContext.getSharedInstance(this).getSessionManager().addSessionManagerListener(this.sessionListener, CastSession.class);
        Session session = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        if (session != null) {
            if (!(session.isConnecting() || session.isConnected())) {
                this.finish();
            }
        } else {
            this.finish();
        }
        // Records whether media existed at resume time; UiListener uses this to tell media that
        // never arrived from media that ended.
        RemoteMediaClient remoteMediaClient = this.getRemoteMediaClient();
        if (remoteMediaClient != null && remoteMediaClient.hasMediaSession()) {
            this.noRemoteMedia = false;
        } else {
            this.noRemoteMedia = true;
        }
        this.updateCastingDeviceText();
        // Brings the ad overlay and skip controls up to date with any ad state that changed while
        // the activity was paused.
        this.updateAdUi();
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Applied on each focus gain, because the system can show its bars again when the window
        // loses focus.
        if (hasFocus) {
            int visibility;
            // Each XOR flips one system UI flag (2 hides navigation, 4 is fullscreen, 4096 is
            // sticky immersive), so starting from a visibility with all three clear, all three end
            // up set.
            visibility = this.getWindow().getDecorView().getSystemUiVisibility() ^ 2;
            if (PlatformVersion.isAtLeastJellyBean()) {
                visibility ^= 4;
            }
            if (PlatformVersion.isAtLeastKitKat()) {
                visibility ^= 4096;
            }
            this.getWindow().getDecorView().setSystemUiVisibility(visibility);
            if (PlatformVersion.isAtLeastJellyBeanMR2()) {
                this.setImmersive(true);
            }
        }
    }
}
