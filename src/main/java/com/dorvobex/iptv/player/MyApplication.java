/*
 * Holds the one application object and its PrefManager, and applies the saved language for the
 * whole app. onCreate sets the static instance before it builds the PrefManager, so getInstance,
 * getContext and getRemoteConfig can be used only after the application's onCreate has run. The
 * language is applied once to the application, then again to each activity as it is created,
 * through lifecycle callbacks.
 */
package com.dorvobex.iptv.player;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.dorvobex.iptv.player.models.RemoteConfigModel;

import app.prefs.DeviceUtils;
import app.prefs.PrefManager;

public class MyApplication extends Application {

    private static MyApplication instance;
    private PrefManager prefManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        prefManager = new PrefManager(this);
        // the language saved in the intro or the settings, at every start and for every screen
        DeviceUtils.applyLanguage(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Each activity has its own context, so it gets the language again before its own
                // onCreate runs.
                DeviceUtils.applyLanguage(activity);
            }
            public void onActivityStarted(Activity activity) {}
            public void onActivityResumed(Activity activity) {}
            public void onActivityPaused(Activity activity) {}
            public void onActivityStopped(Activity activity) {}
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
            public void onActivityDestroyed(Activity activity) {}
        });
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
