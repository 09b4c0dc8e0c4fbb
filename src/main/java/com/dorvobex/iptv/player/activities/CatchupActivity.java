/*
 * Lists the channels of one category that keep an archive, and opens the archived shows of a
 * channel picked from the list. onCreate reads the extras, fills the header and, when a connection
 * is present, starts ChannelLoadTask. The task reads the category's channels from the database on
 * a background thread, keeps those flagged for archive, then stores them in channels and calls
 * showChannels on the main thread. A picked row goes to openChannel, which puts a CatchupFragment
 * for that channel's stream id over the list.
 */
package com.dorvobex.iptv.player.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;
import com.dorvobex.iptv.player.views.LiveVerticalGridView;
import com.dorvobex.iptv.player.views.PageHeaderView;
import com.maxconnect.iptv.player.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.EpgChannelAdapter;
import app.dashboard.CatchupFragment;
import app.data.dao.AppDatabase;
import app.prefs.DeviceUtils;

/**
 * Catch-up of one category (extras "connectionInfoModel" and "currentlySelectedGroupName"): the category's
 * channels that keep an archive; picking one shows CatchupFragment, its archived shows by date.
 */
public class CatchupActivity extends AppCompatActivity {

    public ConnectionInfoModel connectionInfoModel;
    public String pageTitle;
    public LiveChannelWithEpgModel currentChannel;
    public String mediaType;
    /**
     * Replaced as a whole by the load result; the click listener reads rows from it by adapter
     * position.
     */
    public List<LiveChannelWithEpgModel> channels = new ArrayList<>();

    public PageHeaderView headerView;
    public LiveVerticalGridView channelGrid;
    public ProgressBar progressBar;
    public TextView noChannelsText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catchup);
        Intent intent = getIntent();
        connectionInfoModel = intent.getParcelableExtra("connectionInfoModel");
        mediaType = intent.getStringExtra("media_type");
        pageTitle = intent.getStringExtra("currentlySelectedGroupName");
        headerView = findViewById(R.id.header_view);
        channelGrid = findViewById(R.id.recycler_catchup_channels);
        progressBar = findViewById(R.id.progressBar);
        noChannelsText = findViewById(R.id.text_no_channels);
        // Without a category name the title falls back to the catch-up string, which the pre-title
        // shows as well.
        headerView.titleView.setText(pageTitle != null ? pageTitle : getString(R.string.str_dashboard_catch_up));
        headerView.preTitleView.setText(getString(R.string.str_dashboard_catch_up));
        headerView.searchIcon.setVisibility(View.GONE);
        headerView.menuIcon.setVisibility(View.GONE);
        // The header is filled before this check; a missing connection closes the screen before
        // any database read.
        if (connectionInfoModel == null) {
            finish();
            return;
        }
        new ChannelLoadTask().execute();
    }

    /** Shows the archived shows of a channel of the list. */
    public void openChannel(LiveChannelWithEpgModel channel) {
        currentChannel = channel;
        // The back-stack entry lets Back remove the fragment and return to the channel list.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.catchup_fragment_container, CatchupFragment.newInstance(pageTitle, channel.getLiveTVModel().getStream_id()))
                .addToBackStack(null)
                .commit();
    }

    private void showChannels() {
        progressBar.setVisibility(View.GONE);
        // An empty result, including when the database returned null, hides the grid and shows the
        // no-channels text.
        if (channels.isEmpty()) {
            channelGrid.setVisibility(View.GONE);
            noChannelsText.setVisibility(View.VISIBLE);
            return;
        }
        noChannelsText.setVisibility(View.GONE);
        channelGrid.setVisibility(View.VISIBLE);
        // On a TV the grid is given one column; on other devices a vertical linear layout manager
        // is set instead.
        if (DeviceUtils.isTv(this)) {
            channelGrid.setNumColumns(1);
        } else {
            channelGrid.setLayoutManager(new LinearLayoutManager(this));
        }
        channelGrid.setAdapter(new EpgChannelAdapter(this, channels, new EpgChannelAdapter.EpgClickListener() {
            @Override
            public void onChannelClick(EpgChannelAdapter.EpgChannelViewHolder holder, int position) {
                // Positions index channels, the same list that was given to the adapter, so they
                // match row for row.
                openChannel(channels.get(position));
            }
        }));
        // Reached only with a non-empty list, so position 0 exists.
        channelGrid.setSelectedPosition(0);
    }

    /**
     * An inner, non-static task: it reads the activity's connection and category name and writes
     * its fields.
     */
    @SuppressLint("StaticFieldLeak")
    public class ChannelLoadTask extends AsyncTask<Void, Void, List<LiveChannelWithEpgModel>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            noChannelsText.setVisibility(View.GONE);
        }

        @Override
        protected List<LiveChannelWithEpgModel> doInBackground(Void... voids) {
            List<LiveChannelWithEpgModel> archived = new ArrayList<>();
            // Channels are read by the connection's uid and by pageTitle as the category name.
            List<LiveChannelWithEpgModel> all = AppDatabase.getInstance(CatchupActivity.this)
                    .getChannelsWithEpgByCategory(connectionInfoModel.getUid(), pageTitle);
            if (all != null) {
                for (LiveChannelWithEpgModel channel : all) {
                    // A channel is kept only when its live model exists and tv_archive is exactly
                    // the string "1"; a value of "0", null or "true" drops it.
                    if (channel.getLiveTVModel() != null && "1".equals(channel.getLiveTVModel().getTv_archive()))
                        archived.add(channel);
                }
            }
            return archived;
        }

        @Override
        protected void onPostExecute(List<LiveChannelWithEpgModel> result) {
            super.onPostExecute(result);
            channels = result;
            showChannels();
        }
    }
}
