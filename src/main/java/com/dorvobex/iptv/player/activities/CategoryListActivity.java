package com.dorvobex.iptv.player.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dorvobex.iptv.player.models.BaseModel;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.maxconnect.iptv.player.R;

import app.dashboard.LiveCategoryFragment;
import app.defaults.AppConstants;
import app.prefs.DialogListeners;

/**
 * The category grid of one kind of content (extra "media_type": live, movie, series, epg, catch_up,
 * multi_screen or seasons) of the connection in extra "connectionInfoModel", shown by LiveCategoryFragment.
 * A live category opens the live TV screen, a multi-screen category the multi-screen player; films, series,
 * seasons and catch-up categories are opened by the fragment itself.
 */
public class CategoryListActivity extends AppCompatActivity implements DialogListeners.CategoryClickListener {

    public static final String EXTRA_GROUP_NAME = "currentlySelectedGroupName";

    public ConnectionInfoModel connectionInfoModel;
    public String mediaType;
    public BaseModel seriesInfoModel;
    public LiveCategoryFragment categoryFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_list);
        Intent intent = getIntent();
        connectionInfoModel = intent.getParcelableExtra("connectionInfoModel");
        mediaType = intent.getStringExtra("media_type");
        seriesInfoModel = intent.getParcelableExtra("series_info_model");
        if (mediaType == null) mediaType = "live";
        if (connectionInfoModel == null) {
            finish();
            return;
        }
        Fragment existing = getSupportFragmentManager().findFragmentByTag(LiveCategoryFragment.TAG);
        if (existing instanceof LiveCategoryFragment) {
            categoryFragment = (LiveCategoryFragment) existing;
        } else {
            categoryFragment = LiveCategoryFragment.newInstance(connectionInfoModel, mediaType, this, AppConstants.is247);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.category_fragment_container, categoryFragment, LiveCategoryFragment.TAG)
                    .commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fragment keeps one listener for all its instances: this screen's, while it is in front.
        LiveCategoryFragment.categoryClickListener = this;
    }

    @Override
    public void onCategoryClick(String groupName) {
        Intent intent;
        if ("multi_screen".equals(mediaType)) {
            if (getCallingActivity() != null) {
                Intent result = new Intent();
                result.putExtra(EXTRA_GROUP_NAME, groupName);
                setResult(RESULT_OK, result);
                finish();
                return;
            }
            intent = new Intent(this, MultiScreenActivity.class);
        } else {
            intent = new Intent(this, LiveTVActivity.class);
        }
        intent.putExtra("media_type", mediaType);
        intent.putExtra("connectionInfoModel", connectionInfoModel);
        intent.putExtra(EXTRA_GROUP_NAME, groupName);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (categoryFragment != null && categoryFragment.isAdded() && categoryFragment.handleDpadUp(keyCode, event))
            return true;
        return super.onKeyDown(keyCode, event);
    }
}
