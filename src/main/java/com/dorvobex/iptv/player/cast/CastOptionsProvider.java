/*
 * Supplies the Cast framework configuration. getCastOptions builds notification actions, wraps
 * them with an image picker and the expanded controller screen in media options, and returns cast
 * options bound to the receiver app ID from a string resource. CastImagePicker chooses which
 * artwork image in the media metadata is returned to the framework.
 */
package com.dorvobex.iptv.player.cast;

import android.content.Context;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import cast.framework.session.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.ImagePicker;
import com.google.android.gms.cast.framework.media.MediaIntentReceiver;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.common.images.WebImage;
import com.maxconnect.iptv.player.R;

import java.util.ArrayList;
import java.util.List;

import cast.expanded.ExpandedControllerActivity;

public class CastOptionsProvider implements OptionsProvider {
    @Override
    public CastOptions getCastOptions(Context context) {
        List<String> buttonActions = new ArrayList<>();
        // Order matters here, because the compact indices below refer to positions in this list.
        buttonActions.add(MediaIntentReceiver.ACTION_SKIP_NEXT);
        buttonActions.add(MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK);
        buttonActions.add(MediaIntentReceiver.ACTION_STOP_CASTING);

        // Show 2 icons at a time
        int[] compatButtonActionsIndices = new int[]{1, 2};

        NotificationOptions mediaOptions = new NotificationOptions.Builder()
                .setActions(buttonActions, compatButtonActionsIndices)
                .build();

        CastMediaOptions notificationOptions = new CastMediaOptions.Builder()
                .setImagePicker(new CastImagePicker())
                .setNotificationOptions(mediaOptions)
                .setExpandedControllerActivityClassName(ExpandedControllerActivity.class.getName())
                .build();

        return new CastOptions.Builder()
                .setReceiverApplicationId(context.getString(R.string.app_id))
                .setCastMediaOptions(notificationOptions)
                .build();
    }
    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        return null;
    }

    public static class CastImagePicker extends ImagePicker
    {
        @Override
        public WebImage onPickImage(MediaMetadata mediaMetadata, int type) {
            if(mediaMetadata!=null && mediaMetadata.hasImages()) {
                List images = mediaMetadata.getImages();
                if (images.size() == 1 || type == 0)
                    return (WebImage) images.get(0);
                return (WebImage) images.get(1);
            }
            return null;
        }
    }
}
