/*
 * Hosts ReminderListFragment in the frame container, passing on the "media_type" extra, and offers
 * key presses to that fragment before the default handling.
 */
package com.dorvobex.iptv.player.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.maxconnect.iptv.player.R;

import app.dashboard.ReminderListFragment;

/** The list of the programme reminders that were set in the EPG, by day (ongoing, today, tomorrow, later, past). */
public class RemainderListActivity extends AppCompatActivity {

    public Context context;
    public ConnectionInfoModel connectionInfoModel;
    public String mediaType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_remainder_list);
        connectionInfoModel = getIntent().getParcelableExtra("connectionInfoModel");
        mediaType = getIntent().getStringExtra("media_type");
        // A restored activity gets the fragment back under its tag from the fragment manager, so a
        // new one is added only on a first start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_container, ReminderListFragment.newInstance(mediaType, ""), ReminderListFragment.TAG)
                    .commit();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the container holds the reminder list, its handleKeyEvent may take the press by
        // returning true; any other press, or any other fragment, falls through to the default key
        // handling.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_container);
        if (fragment instanceof ReminderListFragment && ((ReminderListFragment) fragment).handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
