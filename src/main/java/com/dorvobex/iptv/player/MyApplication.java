package com.dorvobex.iptv.player;

import android.app.Application;
import android.content.Context;

import com.dorvobex.iptv.player.models.RemoteConfigModel;

import app.prefs.PrefManager;

public class MyApplication extends Application {

    private static MyApplication instance;
    private PrefManager prefManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        prefManager = new PrefManager(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static RemoteConfigModel getRemoteConfig() {
        return instance.getPrefManager().getRemoteConfig();
    }

    public PrefManager getPrefManager() {
        return prefManager;
    }
}
