/*
 * Reads the connection and the picked title from the intent and, on a first start, puts a
 * MovieSeriesDetailFragment into the frame container, with the media type taken from the class of
 * the model.
 */
package com.dorvobex.iptv.player.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvobex.iptv.player.models.BaseModel;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.SeriesModel;
import com.maxconnect.iptv.player.R;

import app.dashboard.MovieSeriesDetailFragment;

/**
 * The detail page of one film or series ("media_model"): its info from the provider, play, trailer,
 * favourite, and for a series its seasons and episodes.
 */
public class MovieSeriesDetailActivity extends AppCompatActivity {

    public ConnectionInfoModel connectionInfoModel;
    public BaseModel mediaModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_series_detail);
        connectionInfoModel = getIntent().getParcelableExtra("connectionInfoModel");
        mediaModel = getIntent().getParcelableExtra("media_model");
        // A restored activity gets its earlier fragment back from the fragment manager, so a new
        // one is added only on a first start; without a "media_model" extra the frame stays empty.
        if (savedInstanceState == null && mediaModel != null) {
            // Any model that is not a SeriesModel is shown as a film: a VodModel, for example,
            // gives "movie".
            String mediaType = mediaModel instanceof SeriesModel ? "series" : "movie";
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_container, MovieSeriesDetailFragment.newInstance(mediaModel, mediaType))
                    .commit();
        }
    }
}
