package com.dorvobex.iptv.player;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvobex.iptv.player.activities.PlaylistLoginActivity;

import app.defaults.AppUtils;

/** Opened after the online login, registration or skip: goes on to the playlists of the online user. */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.log("main_online_user", String.valueOf(MyApplication.getInstance().getPrefManager().getOnlineUser()));
        startActivity(new Intent(this, PlaylistLoginActivity.class));
        finish();
    }
}
