/*
 * Shows push messages as Android notifications and, when requested, as a dialog activity.
 * showNotification picks the form: without an image URL it posts a big-text notification and plays
 * a bundled sound. Otherwise it blocks while IconLoader downloads the picture and posts a
 * big-picture notification, falling back to big text when no bitmap comes back. Both builders
 * register the admin_channel channel on Android 8 and later, then let the message's push and popup
 * flags decide whether to notify, open DialogMessageActivity, or both.
 */
package app.defaults;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.activities.DialogMessageActivity;
import com.dorvobex.iptv.player.models.ModelNotifications;

import androidx.core.app.NotificationCompat;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutionException;

public class NotificationHelper {


    /**
     * Used for system services, resources and starting activities.
     */
    public Context context;
    public static String tag = "d";

    public NotificationHelper(Context context) {
        this.context = context;
    }

    /**
     * Cancels every notification this app has posted, not only those shown by this class.
     */
    public static void cancelAllNotifications(Context context) {

        NotificationManager notificationManager;
        notificationManager = (NotificationManager) context.
                getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    @SuppressLint("WrongConstant")
    public void showNotification(String title, String desc, String ticker, Intent intent, String sound, NotificationManager notificationManager, String colors, String imageUrl, ModelNotifications noti) {


        // An empty or null description shows nothing at all.
        if (TextUtils.isEmpty(desc))
            return;

        // CLEAR_TOP together with SINGLE_TOP reuses an existing instance of the target activity
        // instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Request code 0 with FLAG_CANCEL_CURRENT replaces the previous pending intent, so only
        // the newest notification's intent stays valid; mutability must be declared from Android
        // 12 on.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // This channel id must match the channel created in the show methods for the notification
        // to appear on Android 8 and later.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,"admin_channel");

        // The builder and channel use raw resource notification, while playNotificationSound plays
        // notification1.
        Uri sound_uri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification");

        if (TextUtils.isEmpty(imageUrl)) {

            showSimpleNotification(builder, R.mipmap.ic_launcher, title, desc, ticker, contentIntent, sound_uri, notificationManager, colors,noti);
            // Only the path without an image plays the extra sound directly.
            playNotificationSound();

        } else if ((null != imageUrl)) {

            Bitmap image = null;

            try {
                // get() blocks the calling thread until the download finishes or fails.
                image = new IconLoader().execute(imageUrl).get();
            } catch (ExecutionException e1) {
                e1.printStackTrace();
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }


            // A failed or undecodable download falls back to the text notification.
            if (null == image) {

                showSimpleNotification(builder, R.mipmap.ic_launcher, title, desc, ticker, contentIntent, sound_uri, notificationManager, colors,noti);

            } else {

                showBigPictureNotification(image, builder, R.mipmap.ic_launcher, title, desc, ticker, contentIntent, sound_uri, notificationManager, colors,noti);

            }
        }


    }

    public void playNotificationSound() {
        try {
            Uri alarmSound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/raw/notification1");
            // Any exception, including a null ringtone, is only printed.
            RingtoneManager.getRingtone(context, alarmSound).play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showBigPictureNotification(Bitmap icon1, NotificationCompat.Builder builder, int smallIcon, String title, String message, String ticker, PendingIntent intent, Uri soundUri, NotificationManager notificationManager, String colors, ModelNotifications noti) {

        NotificationCompat.BigPictureStyle bp = new NotificationCompat.BigPictureStyle();


        bp.setBigContentTitle(title);
        // Html.fromHtml strips markup for the summary line, while setContentText keeps the raw
        // message.
        bp.setSummaryText(Html.fromHtml(message).toString());
        bp.bigPicture(icon1);

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Priority 1 is PRIORITY_HIGH, which controls prominence before Android 8; from Android 8
        // on, the channel importance governs it.
        builder.setTicker(title).setWhen(0L).setAutoCancel(true).setColor(context.getResources().getColor(R.color.black)).setContentTitle(title).setContentIntent(intent).setSound(soundUri).setStyle(bp).setPriority(1).setCategory("msg").setSmallIcon(R.drawable.ic_notifications_black_24dp).setLargeIcon(BitmapFactory.decodeResource(context.getResources(), smallIcon)).setContentText(message);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // 2 is the vibrate default flag.
            builder.setDefaults(2);
            CharSequence adminChannelName = context.getString(R.string.notifications_channel_name);
            String adminChannelDescription = context.getString(R.string.notifications_channel_description);
            NotificationChannel adminChannel;
            AudioAttributes att = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_ALARM).build();
            // Recreating an existing channel is allowed but only updates its name and description;
            // sound, lights, vibration and importance keep the values from the first creation.
            adminChannel = new NotificationChannel("admin_channel", adminChannelName, NotificationManager.IMPORTANCE_HIGH);
            adminChannel.setSound(soundUri, att);
            adminChannel.enableLights(true);
            adminChannel.setLightColor(Color.RED);
            adminChannel.setDescription(adminChannelDescription);
            adminChannel.enableVibration(true);
            mNotificationManager.createNotificationChannel(adminChannel);
        }

        // push and popup are compared with the exact string true; both may be set, giving a
        // notification and a dialog.
        if (noti.getPush().equals("true")) {
            // Fixed id 101 makes a newer picture notification replace the previous one; text
            // notifications use 100.
            mNotificationManager.notify(101, builder.build());
        }
        if (noti.getPopup().equals("true")) {
            Intent i = new Intent(context, DialogMessageActivity.class);
            i.putExtra("noti", new Gson().toJson(noti));
            // NEW_TASK is required to start an activity from a non-activity context.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }


    /**
     * Same flow as showBigPictureNotification, but with big-text style and a short vibration
     * pattern; any exception inside is silently dropped.
     */
    private void showSimpleNotification(NotificationCompat.Builder builder, int smallIcon, String title, String message, String ticker, PendingIntent intent, Uri sound_uri2, NotificationManager notificationManager, String colors, ModelNotifications noti) {
        try {
            NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();

            bigText.bigText(message);

            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // The vibration pattern is a 100 ms delay followed by 100 ms of vibration.
            builder.setTicker(title).setWhen(0L).setAutoCancel(true).setContentTitle(title).setContentText(message).setVibrate(new long[]{100L, 100L}).setContentIntent(intent).setSound(sound_uri2).setStyle(bigText).setPriority(1).setColor(context.getResources().getColor(R.color.black)).setSmallIcon(R.drawable.ic_notifications_black_24dp).setLargeIcon(BitmapFactory.decodeResource(context.getResources(), smallIcon)).setContentText(message);


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                builder.setDefaults(2);
                CharSequence adminChannelName = context.getString(R.string.notifications_channel_name);
                String adminChannelDescription = context.getString(R.string.notifications_channel_description);
                NotificationChannel adminChannel;
                AudioAttributes att = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_ALARM).build();
                adminChannel = new NotificationChannel("admin_channel", adminChannelName, NotificationManager.IMPORTANCE_HIGH);
                adminChannel.setSound(sound_uri2, att);
                adminChannel.enableLights(true);
                adminChannel.setLightColor(Color.RED);
                adminChannel.setDescription(adminChannelDescription);
                adminChannel.enableVibration(true);

                mNotificationManager.createNotificationChannel(adminChannel);
            }

            if (noti.getPush().equals("true")) {
                mNotificationManager.notify(100, builder.build());
            }
            if (noti.getPopup().equals("true")) {
                Intent i = new Intent(context, DialogMessageActivity.class);
                i.putExtra("noti", new Gson().toJson(noti));
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Downloads and decodes the image on a background thread, returning null on IOException or
     * when decodeStream cannot decode the data. As a non-static inner class, each instance holds a
     * reference to its NotificationHelper.
     */
    public class IconLoader extends AsyncTask<String, Void, Bitmap> {

        public IconLoader() {
        }

        @Override
        public Bitmap doInBackground(String... params) {

            URL url = null;
            HttpURLConnection connection = null;
            InputStream input = null;
            Bitmap myBitmap = null;

            try {
                // Only the first argument is used as the URL.
                url = new URL(params[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                input = connection.getInputStream();
                myBitmap = BitmapFactory.decodeStream(input);
                return myBitmap;
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
        }
    }
}
