package com.dorvobex.iptv.player.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvobex.iptv.player.activities.DialogMessageActivity;
import com.maxconnect.iptv.player.R;

import app.defaults.AppUtils;

/**
 * Receives the alarm of a programme reminder (set with the reminder's uid as the request code) and shows
 * its message over the screen. The alarm's intent carries the channel and programme as extras.
 */
public class MyIntentService extends BroadcastReceiver {

    public static final String EXTRA_CHANNEL_NAME = "channel_name";
    public static final String EXTRA_PROGRAMME_TITLE = "programme_title";

    @Override
    public void onReceive(Context context, Intent intent) {
        String channelName = intent.getStringExtra(EXTRA_CHANNEL_NAME);
        String programmeTitle = intent.getStringExtra(EXTRA_PROGRAMME_TITLE);
        AppUtils.log("MyIntentService", "reminder due: " + channelName + " / " + programmeTitle);
        Intent dialog = new Intent(context, DialogMessageActivity.class);
        dialog.putExtra(DialogMessageActivity.EXTRA_TITLE, context.getString(R.string.str_reminder_title));
        dialog.putExtra(DialogMessageActivity.EXTRA_MESSAGE,
                context.getString(R.string.str_reminder_message, programmeTitle, channelName));
        dialog.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(dialog);
    }
}
