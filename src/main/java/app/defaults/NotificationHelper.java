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

import g.k.c.p_2;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutionException;

public class NotificationHelper {


    public Context context;
    public static String tag = "d";

    public NotificationHelper(Context context) {
        this.context = context;
    }

    public static void cancelAllNotifications(Context context) {

        NotificationManager notificationManager;
        notificationManager = (NotificationManager) context.
                getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    @SuppressLint("WrongConstant")
    public void showNotification(String title, String desc, String ticker, Intent intent, String sound, NotificationManager notificationManager, String colors, String imageUrl, ModelNotifications noti) {


        if (TextUtils.isEmpty(desc))
            return;

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);

        p_2.g_2 builder = new p_2.g_2(context,"admin_channel");

        Uri sound_uri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification");

        if (TextUtils.isEmpty(imageUrl)) {

            showSimpleNotification(builder, R.mipmap.ic_launcher, title, desc, ticker, contentIntent, sound_uri, notificationManager, colors,noti);
            playNotificationSound();

        } else if ((null != imageUrl)) {

            Bitmap image = null;

            try {
                image = new IconLoader().execute(imageUrl).get();
            } catch (ExecutionException e1) {
                e1.printStackTrace();
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }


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
            RingtoneManager.getRingtone(context, alarmSound).play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showBigPictureNotification(Bitmap icon1, p_2.g_2 builder, int smallIcon, String title, String message, String ticker, PendingIntent intent, Uri soundUri, NotificationManager notificationManager, String colors, ModelNotifications noti) {

        p_2.d_2 bp = new p_2.d_2();


        bp.u(title);
        bp.v(Html.fromHtml(message).toString());
        bp.t(icon1);

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        builder.m0(title).s0(0L).u(true).A(context.getResources().getColor(R.color.black)).G(title).E(intent).i0(soundUri).k0(bp).Z(1).x("msg").f0(R.drawable.ic_notifications_black_24dp).S(BitmapFactory.decodeResource(context.getResources(), smallIcon)).F(message);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            builder.K(2);
            CharSequence adminChannelName = context.getString(R.string.notifications_channel_name);
            String adminChannelDescription = context.getString(R.string.notifications_channel_description);
            NotificationChannel adminChannel;
            AudioAttributes att = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_ALARM).build();
            adminChannel = new NotificationChannel("admin_channel", adminChannelName, NotificationManager.IMPORTANCE_HIGH);
            adminChannel.setSound(soundUri, att);
            adminChannel.enableLights(true);
            adminChannel.setLightColor(Color.RED);
            adminChannel.setDescription(adminChannelDescription);
            adminChannel.enableVibration(true);
            mNotificationManager.createNotificationChannel(adminChannel);
        }

        if (noti.getPush().equals("true")) {
            mNotificationManager.notify(101, builder.g());
        }
        if (noti.getPopup().equals("true")) {
            Intent i = new Intent(context, DialogMessageActivity.class);
            i.putExtra("noti", new Gson().toJson(noti));
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }


    private void showSimpleNotification(p_2.g_2 builder, int smallIcon, String title, String message, String ticker, PendingIntent intent, Uri sound_uri2, NotificationManager notificationManager, String colors, ModelNotifications noti) {
        try {
            p_2.l_2 bigText = new p_2.l_2();

            bigText.s(message);

            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            builder.m0(title).s0(0L).u(true).G(title).F(message).q0(new long[]{100L, 100L}).E(intent).i0(sound_uri2).k0(bigText).Z(1).A(context.getResources().getColor(R.color.black)).f0(R.drawable.ic_notifications_black_24dp).S(BitmapFactory.decodeResource(context.getResources(), smallIcon)).F(message);


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                builder.K(2);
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
                mNotificationManager.notify(100, builder.g());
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
