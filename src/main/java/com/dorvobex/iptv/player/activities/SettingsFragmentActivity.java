/*
 * Shows one settings page in the fragment container. createFragment picks the page from the
 * req_tag, and through page it also sets the header title; for the external-player tag it also
 * shows the add-player button. The page shown is kept in currentFragment. Activity results are
 * passed on to it, back presses to AddExternalPlayerFragment, and key events to AppListFragment.
 * purchaseListener reacts to the outcome of store purchases.
 */
package com.dorvobex.iptv.player.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.RemoteConfigModel;
import com.maxconnect.iptv.player.R;

import app.base.BaseActivity;
import app.dashboard.AccountInfoFragment;
import app.dashboard.AddExternalPlayerFragment;
import app.dashboard.AppListFragment;
import app.dashboard.ClearCacheFragment;
import app.dashboard.LayoutSettingsFragment;
import app.dashboard.LiveSupportFragment;
import app.dashboard.ParentalControlFragment;
import app.dashboard.PrivateMenuFragment;
import app.dashboard.SettingsAboutFragment;
import app.dashboard.SettingsCheckUpdateFragment;
import app.dashboard.SettingsGeneralFragment;
import app.dashboard.SettingsLanguageFragment;
import app.dashboard.SettingsPlayerSelectionFragment;
import app.dashboard.SettingsPluginFragment;
import app.dashboard.SettingsPrivacyPolicyFragment;
import app.dashboard.SettingsPurchaseFragment;
import app.dashboard.SettingsRefreshDataFragment;
import app.dashboard.SettingsShareScreenFragment;
import app.dashboard.SettingsSpeedTestFragment;
import app.dashboard.SettingsSupportUsFragment;
import app.dashboard.SettingsTimeFormatFragment;
import app.dashboard.SettingsVpnFragment;
import app.dashboard.StreamFormatFragment;
import app.defaults.AppConstants;
import app.prefs.PurchaseHelper;

/**
 * One settings page, picked by the "req_tag" extra (an AppConstants tag) that the settings list, the
 * dashboards and the other screens send, for the connection of the "connectionInfoModel" extra.
 */
public class SettingsFragmentActivity extends BaseActivity {

    public ConnectionInfoModel connectionInfoModel;
    public RemoteConfigModel remoteConfig;
    /**
     * Picks the page, and is also the tag under which that page is added to the fragment manager.
     */
    public String reqTag;
    /** The plugin that sent the user here ("reqfor" extra), e.g. "Recording Plugin". */
    public String reqFor;
    /** Opened to add an external player at once (the page closes after the choice). */
    public boolean directAddPlayer;
    /**
     * Created in onCreate right after setContentView, because the views it looks up exist only
     * once the layout is set.
     */
    public Binding binding;
    /**
     * The page in the container: created by createFragment on a first start, or found in the
     * container after a restore. Results, back presses and keys are passed on through this
     * reference.
     */
    public Fragment currentFragment;

    /** The views of the page's frame: background, header title, back and add-player buttons. */
    public static class Binding {
        public final ImageView backgroundImage;
        public final TextView headerTitle;
        public final ImageView btnBack;
        public final TextView btnAddPlayer;

        Binding(SettingsFragmentActivity activity) {
            backgroundImage = activity.findViewById(R.id.iv_background);
            headerTitle = activity.findViewById(R.id.tv_header_title);
            btnBack = activity.findViewById(R.id.iv_header_back);
            btnAddPlayer = activity.findViewById(R.id.tv_btn_add_player);
        }
    }

    /**
     * A purchase that goes through runs PurchaseHelper.keepSubscription, shows a toast and closes
     * the page. A failed one only shows a toast and leaves the page open.
     */
    public PurchaseHelper.PurchaseListener purchaseListener = new PurchaseHelper.PurchaseListener() {
        @Override
        public void onPurchased(String productId, String purchaseToken) {
            PurchaseHelper.keepSubscription();
            Toast.makeText(SettingsFragmentActivity.this, getString(R.string.str_purchase_success), Toast.LENGTH_LONG).show();
            finish();
        }

        @Override
        public void onPurchaseFailed(String productId, int responseCode) {
            Toast.makeText(SettingsFragmentActivity.this, getString(R.string.str_purchase_not_completed), Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_fragment);
        binding = new Binding(this);
        connectionInfoModel = getIntent().getParcelableExtra("connectionInfoModel");
        reqTag = getIntent().getStringExtra("req_tag");
        reqFor = getIntent().getStringExtra("reqfor");
        directAddPlayer = getIntent().getBooleanExtra("direct_add_player", false);
        remoteConfig = MyApplication.getInstance().getPrefManager().getRemoteConfig();

        String background = MyApplication.getInstance().getPrefManager().getBackgroundUrl();
        if (background != null && !background.isEmpty()) {
            Glide.with(this).load(background).into(binding.backgroundImage);
        }
        binding.btnBack.setOnClickListener(v -> finish());
        // The add-player button starts hidden, and only the EXTERNAL_PLAYER case in createFragment
        // shows it.
        binding.btnAddPlayer.setVisibility(View.GONE);

        if (savedInstanceState == null) {
            currentFragment = createFragment(reqTag);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, currentFragment, reqTag)
                    .commit();
        } else {
            // After a restore the fragment manager has already put the page back, so it is looked
            // up rather than created again.
            currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }
    }

    /** The page of a req_tag, with its title set in the header. */
    private Fragment createFragment(String tag) {
        // A null tag would make the switch on strings throw, so it becomes "", which, like any
        // unknown tag, gets the general settings page.
        if (tag == null) tag = "";
        switch (tag) {
            case AppConstants.REQ_TAG_ACCOUNT:
                return page(R.string.settings_account_info, AccountInfoFragment.newInstance(tag));
            case AppConstants.REQ_TAG_PREMIUM:
                return page(R.string.settings_upgrade_premium, SettingsPurchaseFragment.newInstance(tag));
            case AppConstants.REQ_TAG_APP_LIST:
                return page(R.string.settings_app_list, AppListFragment.newInstance(tag, ""));
            case AppConstants.REQ_TAG_LOCK_APP_LIST:
                return page(R.string.settings_private_menu, PrivateMenuFragment.newInstance(tag, ""));
            case AppConstants.REQ_TAG_VPN:
                return page(R.string.settings_vpn, SettingsVpnFragment.newInstance(tag));
            case AppConstants.REQ_TAG_REFRESH_DATA:
                return page(R.string.settings_refresh_data, SettingsRefreshDataFragment.newInstance(tag));
            // The plugin page is the only one that gets reqFor, so it knows which plugin sent the
            // user here; the other pages get "" or nothing.
            case AppConstants.PLUGIN_SETTINGS:
                return page(R.string.settings_plugins, SettingsPluginFragment.newInstance(tag, reqFor));
            case AppConstants.PARENTAL_CONTROL_REQUEST:
                return page(R.string.settings_parental_control, ParentalControlFragment.newInstance(tag, ""));
            case AppConstants.ABOUT_US:
                return page(R.string.settings_about_us, SettingsAboutFragment.newInstance(tag));
            case AppConstants.STREAM_FORMAT:
                return page(R.string.settings_stream_format, StreamFormatFragment.newInstance(tag));
            case AppConstants.PLAYER_SELECTION:
                return page(R.string.settings_player_selection, SettingsPlayerSelectionFragment.newInstance(tag));
            case AppConstants.EXTERNAL_PLAYER:
                // This is the only page that shows the add-player button; the change is made
                // before the page is returned.
                binding.btnAddPlayer.setVisibility(View.VISIBLE);
                return page(R.string.settings_external_player, AddExternalPlayerFragment.newInstance(tag, ""));
            case AppConstants.TIME_FORMAT:
                return page(R.string.settings_time_format, SettingsTimeFormatFragment.newInstance(tag));
            case AppConstants.CLEAR_CACHE:
                return page(R.string.settings_clear_cache, ClearCacheFragment.newInstance(tag));
            case AppConstants.CHANGE_LANGUAGE:
                return page(R.string.settings_change_language, SettingsLanguageFragment.newInstance(tag));
            case AppConstants.PRIVACY_POLICY:
                return page(R.string.settings_privacy_policy, SettingsPrivacyPolicyFragment.newInstance(tag));
            case AppConstants.SUPPORT_US:
                return page(R.string.settings_support_us, SettingsSupportUsFragment.newInstance(tag));
            case AppConstants.CHECK_UPDATE:
                return page(R.string.settings_check_update, SettingsCheckUpdateFragment.newInstance(tag));
            case AppConstants.SHARE_SCREEN:
                return page(R.string.settings_share_screen, SettingsShareScreenFragment.newInstance(tag, ""));
            case AppConstants.SPEED_TEST:
                return page(R.string.settings_speed_test, SettingsSpeedTestFragment.newInstance(tag));
            case AppConstants.DEVICE_TYPE:
                return page(R.string.settings_device_type, LayoutSettingsFragment.newInstance(tag));
            case AppConstants.LIVE_CHAT:
                return page(R.string.settings_live_chat, LiveSupportFragment.newInstance(tag));
            // Any tag that matches no case, the empty one included, gets the general settings
            // page.
            default:
                return page(R.string.settings_general, SettingsGeneralFragment.newInstance(tag, ""));
        }
    }

    /**
     * Sets the header title and passes the fragment through, so each case in createFragment stays
     * a single return.
     */
    private Fragment page(int titleRes, Fragment fragment) {
        binding.headerTitle.setText(getString(titleRes));
        return fragment;
    }

    /** Results of what the pages start through this activity (screen capture, the store) go back to the page. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null currentFragment drops the result after the base handling.
        if (currentFragment != null) currentFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The external-player page can take the back press by returning true from handleBackPress;
        // otherwise the default handling closes the activity.
        if (currentFragment instanceof AddExternalPlayerFragment
                && ((AddExternalPlayerFragment) currentFragment).handleBackPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean dispatchKeyEvent(android.view.KeyEvent event) {
        // While the app list page is shown, every key event, down and up alike, is offered to its
        // handleUpKey first; normal dispatch runs only when it returns false.
        if (currentFragment instanceof AppListFragment
                && ((AppListFragment) currentFragment).handleUpKey(event.getKeyCode(), event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
