/*
 * Fetches the config JSON from the backend URL on a background thread and stores it along with the
 * notice, private-menu and plugin rows that come with it. When the fetch or the parse fails, it
 * falls back to the stored config. Back on the main thread it restores the subscription, may post
 * the notice as a notification, and then either adds the five intro slides (while the language
 * flag is unset) or goes straight to goOn. The slide callbacks move the intro forward, and
 * finishing it sets the flag so later starts skip the slides. remoteConfig is set in onPostExecute
 * before either branch, so goOn can read it.
 */
package com.dorvobex.iptv.player.activities;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import agency.tango.materialintroscreen.MaterialIntroActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.models.ModelNotifications;
import com.dorvobex.iptv.player.models.PrivateMenuModel;
import com.dorvobex.iptv.player.models.RemoteConfigModel;
import com.dorvobex.iptv.player.models.plugins.PluginsModel;

import java.util.Arrays;

import app.data.dao.AppDatabase;
import app.defaults.AppUtils;
import app.defaults.NotificationHelper;
import app.prefs.HttpFetcher;
import app.prefs.PrefManager;
import app.prefs.PurchaseHelper;
import app.ui.intro.AllDoneSlideFragment;
import app.ui.intro.BootPromptSlideFragment;
import app.ui.intro.DeviceTypeSlideFragment;
import app.ui.intro.LanguageSlideFragment;
import app.ui.intro.PermissionSlideFragment;

/**
 * The launcher: reads the remote config from the app's backend, shows the intro slides on the first run,
 * then goes on to the login that the config's app mode names.
 */
public class SplashActivity extends MaterialIntroActivity implements LanguageSlideFragment.LanguageSelectListener,
        DeviceTypeSlideFragment.DeviceSelectListener, PermissionSlideFragment.PermissionChoiceListener,
        BootPromptSlideFragment.BootChoiceListener, AllDoneSlideFragment.FinishListener {

    public static final int REQUEST_CODE_INSTALL = 101;
    public static final int REQUEST_CODE_PERMISSIONS = 102;
    public static final String[] REQUIRED_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Appended to the backend URL directly, with no separator added between them.
     */
    public static final String CONFIG_PATH = "config.json";

    public PrefManager prefManager;
    public RemoteConfigModel remoteConfig;
    /** The notice that came with the config at this start, if any. */
    public ModelNotifications notice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = MyApplication.getInstance().getPrefManager();
        // The activity shows nothing of its own until onPostExecute either adds the slides or
        // leaves for the login.
        new RemoteConfigTask().execute(prefManager.getBackendUrl() + CONFIG_PATH);
    }

    public class RemoteConfigTask extends AsyncTask<String, Void, RemoteConfigModel> {
        @Override
        protected RemoteConfigModel doInBackground(String... urls) {
            String json = new HttpFetcher().fetchText(urls[0]);
            AppUtils.log("splash_remote_config", json);
            // A failed fetch returns the stored config and leaves the stored extras untouched, so
            // notice stays null and no notification is posted.
            if (json == null) return prefManager.getRemoteConfig();
            try {
                JsonObject root = JsonParser.parseString(json).getAsJsonObject();
                RemoteConfigModel config = new Gson().fromJson(root, RemoteConfigModel.class);
                // Only a non-null parse overwrites the stored config and extras.
                if (config != null) {
                    prefManager.setRemoteConfig(config);
                    saveBackendExtras(root);
                }
                return config != null ? config : prefManager.getRemoteConfig();
            } catch (RuntimeException e) {
                // Malformed JSON or a root that is not an object throws a runtime exception from
                // Gson, and the stored config is returned instead.
                AppUtils.log("splash_remote_config", e.getMessage());
                return prefManager.getRemoteConfig();
            }
        }

        @Override
        protected void onPostExecute(RemoteConfigModel config) {
            // goOn reads remoteConfig, whether it is called here or later from onFinish, so it has
            // to be assigned first.
            remoteConfig = config;
            PurchaseHelper.restoreSubscription(getApplicationContext());
            // push and popup are compared with the string "true", so null or any other text leaves
            // the notice unshown. notice is only non-null when this start's response carried a
            // "notification" object.
            if (notice != null && ("true".equals(notice.getPush()) || "true".equals(notice.getPopup()))) {
                new NotificationHelper(getApplicationContext()).showNotification(notice.getTitle(), notice.getMsg(), notice.getTitle(),
                        new Intent(SplashActivity.this, SplashActivity.class), null,
                        (NotificationManager) getSystemService(NOTIFICATION_SERVICE), null, null, notice);
            }
            // The flag marks a completed intro, because only onFinish sets it.
            if (!prefManager.isLanguageSelected()) {
                addSlide(new LanguageSlideFragment(SplashActivity.this));
                addSlide(new DeviceTypeSlideFragment(SplashActivity.this));
                addSlide(new PermissionSlideFragment(SplashActivity.this));
                addSlide(new BootPromptSlideFragment(SplashActivity.this));
                addSlide(new AllDoneSlideFragment(SplashActivity.this));
            } else {
                goOn();
            }
        }
    }

    /**
     * What the backend sends beside the config: the notice, kept for the dashboards' ticker, and the rows of the
     * private menu and of the plugins page, which replace the old ones.
     */
    private void saveBackendExtras(JsonObject json) {
        Gson gson = new Gson();
        // The notice is kept both as raw JSON text and as a parsed object.
        if (json.has("notification")) {
            prefManager.setNotificationJson(json.get("notification").toString());
            notice = gson.fromJson(json.get("notification"), ModelNotifications.class);
        }
        // This runs on the AsyncTask's worker thread, since it is called from doInBackground.
        AppDatabase db = AppDatabase.getInstance(this);
        // Each key is optional: a missing key leaves the stored rows alone, while a present one
        // passes its whole array (even an empty one) to the replace call.
        if (json.has("addition_apps")) {
            db.replacePrivateMenus(Arrays.asList(gson.fromJson(json.get("addition_apps"), PrivateMenuModel[].class)));
        }
        if (json.has("plugins")) {
            db.replacePlugins(Arrays.asList(gson.fromJson(json.get("plugins"), PluginsModel[].class)));
        }
    }

    @Override
    public void onLanguageSelected() {
    }

    @Override
    public void onDeviceSelected() {
        // Choosing a device type advances to the next slide, whereas onLanguageSelected does not
        // advance.
        nextSlide();
    }

    @Override
    public void onAccepted() {
        // The request is made only while the permission slide is current, and its result is not
        // awaited because nextSlide runs straight after.
        if (getCurrentSlide() instanceof PermissionSlideFragment) {
            requestPermissions(REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS);
        }
        nextSlide();
    }

    @Override
    public void onDeclined() {
        nextSlide();
    }

    @Override
    public void onFinished() {
        // Both the last slide's finish and the intro library's own finish end up in onFinish.
        onFinish();
    }

    @Override
    public void onFinish() {
        // Set before leaving, so the next start goes straight to goOn.
        prefManager.setLanguageSelected(true);
        goOn();
    }

    /** After the start: the login that the config's app mode names. */
    public void goOn() {
        // AppUtils.isCustomLogin chooses the login from the config, and finish keeps Back from
        // returning to the splash.
        startActivity(new Intent(this, AppUtils.isCustomLogin(remoteConfig) ? CustomLoginActivity.class : PlaylistLoginActivity.class));
        finish();
    }
}
