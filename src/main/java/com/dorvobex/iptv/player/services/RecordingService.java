package com.dorvobex.iptv.player.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.models.RecordingScheduleModel;
import com.maxconnect.iptv.player.R;

import java.util.Set;

import app.defaults.AppConstants2;
import app.defaults.AppUtils;

/**
 * Starts the recordings. A scheduled recording's alarm (request code = its uid, no action) arrives here at its
 * start time, and the recording is handed to the recording plugin app, which saves the stream for the given
 * minutes into the recording folder. While it runs, its name is kept in the current recordings; a second alarm
 * (ACTION_RECORDING_DONE) takes it out at its end.
 */
public class RecordingService extends BroadcastReceiver {

    public static final String TAG = "RecordingService";
    public static final String ACTION_RECORDING_DONE = "com.maxconnect.iptv.player.action.RECORDING_DONE";
    /** The broadcast the recording plugin listens to. */
    public static final String PLUGIN_ACTION_RECORD = AppConstants2.RECORDING_PLUGIN_PACKAGE + ".action.RECORD";
    public static final String EXTRA_UID = "uid";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_SHOW_NAME = "show_name";
    public static final String EXTRA_CHANNEL_NAME = "channel_name";
    public static final String EXTRA_DURATION = "duration";
    public static final String EXTRA_PATH = "path";
    public static final String EXTRA_PACKAGE = "pkgname";

    @Override
    public void onReceive(Context context, Intent intent) {
        String showName = intent.getStringExtra(EXTRA_SHOW_NAME);
        if (ACTION_RECORDING_DONE.equals(intent.getAction())) {
            Set<String> current = MyApplication.getInstance().getPrefManager().getCurrentRecordings();
            current.remove(showName);
            MyApplication.getInstance().getPrefManager().setCurrentRecordings(current);
            AppUtils.log(TAG, "recording done: " + showName);
            return;
        }
        int duration = intent.getIntExtra(EXTRA_DURATION, 0);
        String url = intent.getStringExtra(EXTRA_URL);
        AppUtils.log(TAG, "scheduled recording due: " + showName + " " + url + " (" + duration + " min)");
        if (!startRecording(context, showName, url, duration)) {
            Toast.makeText(context, context.getString(R.string.recording_plugin_missing), Toast.LENGTH_LONG).show();
        }
    }

    /** Hands a recording of the stream to the recording plugin; false when the plugin is not installed. */
    public static boolean startRecording(Context context, String showName, String url, int durationMinutes) {
        if (url == null || !AppUtils.isPackageInstalled(context, AppConstants2.RECORDING_PLUGIN_PACKAGE)) {
            return false;
        }
        Intent record = new Intent(PLUGIN_ACTION_RECORD);
        record.setPackage(AppConstants2.RECORDING_PLUGIN_PACKAGE);
        record.putExtra(EXTRA_URL, url);
        record.putExtra(EXTRA_SHOW_NAME, showName);
        record.putExtra(EXTRA_DURATION, durationMinutes);
        record.putExtra(EXTRA_PATH, MyApplication.getInstance().getPrefManager().getRecordingPath());
        record.putExtra(EXTRA_PACKAGE, context.getPackageName());
        context.sendBroadcast(record);

        Set<String> current = MyApplication.getInstance().getPrefManager().getCurrentRecordings();
        current.add(showName);
        MyApplication.getInstance().getPrefManager().setCurrentRecordings(current);

        Intent done = new Intent(context, RecordingService.class);
        done.setAction(ACTION_RECORDING_DONE);
        done.putExtra(EXTRA_SHOW_NAME, showName);
        PendingIntent donePending = PendingIntent.getBroadcast(context, showName == null ? 0 : showName.hashCode(), done,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (manager != null) {
            manager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + durationMinutes * 60000L, donePending);
        }
        return true;
    }

    /** Sets the alarm that starts a saved scheduled recording at its start time. */
    public static void schedule(Context context, RecordingScheduleModel model) {
        Intent intent = new Intent(context, RecordingService.class);
        intent.putExtra(EXTRA_UID, model.getUid());
        intent.putExtra(EXTRA_URL, model.getUrl());
        intent.putExtra(EXTRA_SHOW_NAME, model.getShowName());
        intent.putExtra(EXTRA_CHANNEL_NAME, model.getChannelName());
        intent.putExtra(EXTRA_DURATION, (int) Math.max(1, (model.getEndTime() - model.getStartTime()) / 60000L));
        PendingIntent pending = PendingIntent.getBroadcast(context, (int) model.getUid(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (manager != null) {
            manager.set(AlarmManager.RTC_WAKEUP, model.getStartTime(), pending);
        }
    }
}
