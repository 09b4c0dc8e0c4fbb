// Stand-in for the Cast framework's CastMediaOptions (com.google.android.gms.cast.framework.media, not served):
// the image picker, notification options and expanded controller activity of the Cast media controls.
package com.google.android.gms.cast.framework.media;

public class CastMediaOptions {

    private ImagePicker imagePicker;
    private NotificationOptions notificationOptions;
    private String expandedControllerActivityClassName;

    public ImagePicker getImagePicker() {
        return imagePicker;
    }

    public NotificationOptions getNotificationOptions() {
        return notificationOptions;
    }

    public String getExpandedControllerActivityClassName() {
        return expandedControllerActivityClassName;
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

        public Builder setExpandedControllerActivityClassName(String className) {
            options.expandedControllerActivityClassName = className;
            return this;
        }

        /**
         * build returns the builder's single instance, so a setter called after build changes the
         * options already built; the Cast SDK's build makes a new CastMediaOptions on each call.
         */
        public CastMediaOptions build() {
            return options;
        }
    }
}
