package com.dorvobex.iptv.player.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.models.RemoteConfigModel;
import com.maxconnect.iptv.player.R;

import app.dashboard.LoginOptionsFragment;
import app.dashboard.M3uLoginFragment;
import app.dashboard.PlaylistConnectionsFragment;
import app.dashboard.XstreamLoginFragment;
import app.dashboard.XstreamLoginFragment2;

/**
 * The playlists: the saved playlists (2), the ways to add one (1), an M3U playlist (3), an Xtream Codes account (4),
 * and, when the remote config names the provider's DNS list, the login through that list (5, or 3 in app mode M3U).
 */
public class PlaylistLoginActivity extends AppCompatActivity {

    public static final int FRAGMENT_LOGIN_OPTIONS = 1;
    public static final int FRAGMENT_PLAYLISTS = 2;
    public static final int FRAGMENT_M3U_LOGIN = 3;
    public static final int FRAGMENT_XSTREAM_LOGIN = 4;
    public static final int FRAGMENT_DNS_LOGIN = 5;

    public RemoteConfigModel remoteConfigModel;
    public int currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playlist_login);
        remoteConfigModel = MyApplication.getRemoteConfig();
        if (savedInstanceState == null) {
            loadFragment(getStartFragment());
        }
    }

    /**
     * The provider's DNS list in the config means a login through it (app mode M3U: its M3U playlist, built by
     * M3uLoginFragment from the DNS; otherwise its Xtream Codes API); without it, the saved playlists.
     */
    public int getStartFragment() {
        if (remoteConfigModel != null && remoteConfigModel.getDnsArray() != null
                && !remoteConfigModel.getDnsArray().isEmpty()) {
            return "M3U".equalsIgnoreCase(remoteConfigModel.getApp_mode()) ? FRAGMENT_M3U_LOGIN : FRAGMENT_DNS_LOGIN;
        }
        return FRAGMENT_PLAYLISTS;
    }

    public void loadFragment(int which) {
        Fragment fragment;
        switch (which) {
            case FRAGMENT_LOGIN_OPTIONS:
                fragment = LoginOptionsFragment.newInstance("", "");
                break;
            case FRAGMENT_M3U_LOGIN:
                fragment = M3uLoginFragment.newInstance("", "");
                break;
            case FRAGMENT_XSTREAM_LOGIN:
                fragment = XstreamLoginFragment.newInstance("", "");
                break;
            case FRAGMENT_DNS_LOGIN:
                fragment = XstreamLoginFragment2.newInstance("", "");
                break;
            default:
                which = FRAGMENT_PLAYLISTS;
                fragment = PlaylistConnectionsFragment.newInstance("", "");
                break;
        }
        currentFragment = which;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_playlist_login, fragment, fragment.getClass().getSimpleName())
                .commit();
    }

    @Override
    public void onBackPressed() {
        if (currentFragment == FRAGMENT_M3U_LOGIN || currentFragment == FRAGMENT_XSTREAM_LOGIN) {
            loadFragment(FRAGMENT_LOGIN_OPTIONS);
        } else if (currentFragment == FRAGMENT_LOGIN_OPTIONS) {
            loadFragment(FRAGMENT_PLAYLISTS);
        } else {
            super.onBackPressed();
        }
    }
}
