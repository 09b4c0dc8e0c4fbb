package com.dorvobex.iptv.player.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.SplashActivity;

/** Starts the app when the device has booted, if the user asked for it (the boot slide of the intro, or the auto-start setting). */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())
                && MyApplication.getInstance().getPrefManager().isAutoStart()) {
            context.startActivity(new Intent(context, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
