package com.dorvobex.iptv.player.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.models.RemoteConfigModel;
import com.maxconnect.iptv.player.R;

import app.dashboard.CustomLoginFragment;
import app.dashboard.RegisterFragment;

/** The online account: the login form (1) and the registration form (2); both go on to MainActivity. */
public class CustomLoginActivity extends AppCompatActivity {

    public static final int FRAGMENT_LOGIN = 1;
    public static final int FRAGMENT_REGISTER = 2;

    public RemoteConfigModel remoteConfig;
    public int currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_login);
        remoteConfig = MyApplication.getRemoteConfig();
        if (remoteConfig == null) {
            // no config saved yet (backend never reached): the form still shows, login answers with an error
            remoteConfig = new RemoteConfigModel();
        }
        if (savedInstanceState == null) {
            loadFragment(FRAGMENT_LOGIN);
        }
    }

    /** Shows the login form (1) or the registration form (2). */
    public void loadFragment(int which) {
        Fragment fragment = which == FRAGMENT_REGISTER
                ? RegisterFragment.newInstance("", "")
                : CustomLoginFragment.newInstance("", "");
        currentFragment = which;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_custom_login, fragment, fragment.getClass().getSimpleName())
                .commit();
    }

    @Override
    public void onBackPressed() {
        if (currentFragment == FRAGMENT_REGISTER) {
            loadFragment(FRAGMENT_LOGIN);
        } else {
            super.onBackPressed();
        }
    }
}
