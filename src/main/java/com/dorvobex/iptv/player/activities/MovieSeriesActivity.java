package com.dorvobex.iptv.player.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorvobex.iptv.player.models.BaseModel;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.maxconnect.iptv.player.R;

import app.dashboard.MovieSeriesListFragment;

/**
 * The grid of films or series of one category, or of the episodes of a series (one season or all of them).
 * Opened by the category list ("media_type" movie/series/seasons) and by the series detail (episodes).
 */
public class MovieSeriesActivity extends AppCompatActivity {

    public ConnectionInfoModel connectionInfoModel;
    /** The category that was picked: a VodModel or SeriesModel carrying its category id and name. */
    public BaseModel mediaModel;
    /** movie, series, seasons or episodes. */
    public String listType;
    /** The SeriesInfoModel whose episodes are listed (seasons, episodes). */
    public BaseModel selectedMedia;
    /** The season whose episodes are listed (seasons). */
    public String selectedSeason;
    /** The series' poster, used as the placeholder of the episode cards. */
    public Drawable viewType;
    /** The series' poster URL, sent as the image of what is cast. */
    public String castSessionId;
    public MovieSeriesListFragment listFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_series);
        connectionInfoModel = getIntent().getParcelableExtra("connectionInfoModel");
        listType = getIntent().getStringExtra("media_type");
        mediaModel = getIntent().getParcelableExtra("currentlySelectedGroupModel");
        selectedMedia = getIntent().getParcelableExtra("series_info_model");
        selectedSeason = getIntent().getStringExtra("season_number");
        castSessionId = getIntent().getStringExtra("poster_image");
        loadPoster();
        if (savedInstanceState == null) {
            listFragment = MovieSeriesListFragment.newInstance(listType, "");
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_container, listFragment, MovieSeriesListFragment.TAG)
                    .commit();
        } else {
            listFragment = (MovieSeriesListFragment) getSupportFragmentManager().findFragmentByTag(MovieSeriesListFragment.TAG);
        }
    }

    private void loadPoster() {
        if (TextUtils.isEmpty(castSessionId)) {
            return;
        }
        Glide.with(this).load(castSessionId).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                viewType = resource;
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                viewType = null;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_container);
        if (fragment instanceof MovieSeriesListFragment && ((MovieSeriesListFragment) fragment).handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
