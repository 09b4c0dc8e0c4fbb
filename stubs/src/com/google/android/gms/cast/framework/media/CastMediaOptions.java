// Stand-in for the Cast framework's CastMediaOptions (com.google.android.gms.cast.framework.media, not served):
// the image picker and notification options of the Cast media controls.
package com.google.android.gms.cast.framework.media;

public class CastMediaOptions {

    private ImagePicker imagePicker;
    private NotificationOptions notificationOptions;

    public ImagePicker getImagePicker() {
        return imagePicker;
    }

    public NotificationOptions getNotificationOptions() {
        return notificationOptions;
    }

    public static class Builder {
        private final CastMediaOptions options = new CastMediaOptions();

        public Builder setImagePicker(ImagePicker imagePicker) {
            options.imagePicker = imagePicker;
            return this;
        }

        public Builder setNotificationOptions(NotificationOptions notificationOptions) {
            options.notificationOptions = notificationOptions;
            return this;
        }

        public CastMediaOptions build() {
            return options;
        }
    }
}
