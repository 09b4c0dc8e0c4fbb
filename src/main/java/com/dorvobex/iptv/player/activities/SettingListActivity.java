/*
 * Shows SettingListFragment over an optional background image, with a header back arrow that
 * closes the screen. The connection comes from the intent, and the remote config from the
 * preference manager.
 */
package com.dorvobex.iptv.player.activities;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.RemoteConfigModel;
import com.maxconnect.iptv.player.R;

import app.base.BaseActivity;
import app.dashboard.SettingListFragment;

/** The list of settings of the connection of the "connectionInfoModel" extra (SettingListFragment). */
public class SettingListActivity extends BaseActivity {

    public ConnectionInfoModel connectionInfoModel;
    /** The remote config, read for its in-app subscription switch. */
    public RemoteConfigModel subscriptionConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_list);
        connectionInfoModel = getIntent().getParcelableExtra("connectionInfoModel");
        subscriptionConfig = MyApplication.getInstance().getPrefManager().getRemoteConfig();

        // Glide loads the saved background URL only when there is one; otherwise the layout's own
        // background stays.
        String background = MyApplication.getInstance().getPrefManager().getBackgroundUrl();
        if (background != null && !background.isEmpty()) {
            Glide.with(this).load(background).into((ImageView) findViewById(R.id.iv_background));
        }
        findViewById(R.id.iv_header_back).setOnClickListener(v -> finish());

        // On a restore the fragment manager puts the list back, so a new fragment is added only on
        // a first start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, SettingListFragment.newInstance("", ""))
                    .commit();
        }
    }
}
