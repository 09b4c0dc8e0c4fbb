/*
 * Builds a list of download steps from the connection type and the tile that opened the screen,
 * then runs the steps one at a time. Each step ends by raising stepIndex and calling runStep
 * again, and after the last step openNext starts the next screen. An Xtream step chains two POSTs,
 * categories then streams, which share categoryMap. A playlist connection fetches its M3U in one
 * GET that fills channels and films together. The EPG step waits for EpgDownloader's broadcast
 * through a receiver registered only for that step. A failed request halts the chain and shows
 * Retry, which reruns the same step.
 */
package com.dorvobex.iptv.player.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.models.BaseModel;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;
import com.dorvobex.iptv.player.models.SeriesModel;
import com.dorvobex.iptv.player.models.VodModel;
import com.maxconnect.iptv.player.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.data.dao.AppDatabase;
import app.defaults.AppUtils;
import app.defaults.EpgDownloader;
import app.prefs.ApiRequestTask;
import app.prefs.PrefManager;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Downloads the content of a connection into the database: categories and channels, films, series (Xtream Codes
 * player_api.php, or the M3U playlist) and then the EPG; then opens the dashboard, or, when opened from a
 * dashboard tile ("fromMain"), the category list of that tile's media type.
 */
public class FetchDataActivity extends AppCompatActivity {

    public static final String TAG = "FetchDataActivity";
    public static final String UNCATEGORISED = "Uncategorised";
    /**
     * Server categories are numbered from 0 in their order, so 10000 sorts the fallback group
     * after all of them.
     */
    public static final int UNCATEGORISED_INDEX = 10000;

    /**
     * These values are the entries of steps. STEP_PLAYLIST has no status row of its own; its
     * progress is shown on the live and movies rows.
     */
    public static final int STEP_LIVE = 0;
    public static final int STEP_MOVIES = 1;
    public static final int STEP_SERIES = 2;
    public static final int STEP_PLAYLIST = 3;
    public static final int STEP_EPG = 4;

    public ConnectionInfoModel connectionInfoModel;
    public boolean fromMain;
    public String mediaType;

    public TextView liveText, moviesText, seriesText, epgText, errorText, retryButton;
    public ProgressBar progressBar;

    /**
     * steps is the ordered plan, and stepIndex is the position of the step that is running.
     * stepIndex is raised only when a step succeeds or is skipped, never by an error.
     */
    public List<Integer> steps = new ArrayList<>();
    public int stepIndex;
    /**
     * categoryMap is written by a step's category response and read by that same step's stream
     * parser. Each category step replaces it.
     */
    public HashMap<String, String> categoryMap;
    /**
     * epgReceiver is non-null only while the EPG step waits for its result.
     */
    public EpgStatusReceiver epgReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fetch_data);
        liveText = findViewById(R.id.tv_fetch_live);
        moviesText = findViewById(R.id.tv_fetch_movies);
        seriesText = findViewById(R.id.tv_fetch_series);
        epgText = findViewById(R.id.tv_fetch_epg);
        errorText = findViewById(R.id.tv_fetch_error);
        retryButton = findViewById(R.id.btn_fetch_retry);
        progressBar = findViewById(R.id.progress_fetch);

        connectionInfoModel = getIntent().getParcelableExtra("connectionInfoModel");
        fromMain = getIntent().getBooleanExtra("fromMain", false);
        mediaType = getIntent().getStringExtra("media_type");
        // Every step needs the connection's URL and credentials, so the screen closes without one.
        if (connectionInfoModel == null) {
            finish();
            return;
        }
        // onError leaves stepIndex where it was, so Retry restarts the failed step from its first
        // request.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorText.setVisibility(View.GONE);
                retryButton.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                runStep();
            }
        });
        // planSteps must come first because it sets up the status rows and the list that runStep
        // reads.
        planSteps();
        stepIndex = 0;
        runStep();
    }

    @Override
    protected void onDestroy() {
        // Dropping the receiver here stops an EPG broadcast from advancing steps after the screen
        // is gone.
        unregisterEpgReceiver();
        super.onDestroy();
    }

    /** What to download: everything for a new login, or only the content of the dashboard tile that was opened. */
    public void planSteps() {
        steps.clear();
        // A type other than "portal" is treated as a playlist URL, fetched whole by STEP_PLAYLIST.
        // For example, a playlist opened from the "live" tile gives [PLAYLIST], while a portal
        // opened from the "series" tile gives [SERIES].
        boolean portal = "portal".equals(connectionInfoModel.getType());
        if (!portal) {
            steps.add(STEP_PLAYLIST);
            // For a playlist connection, the guide is fetched for a new login or for the epg and
            // catch_up tiles only.
            if (!fromMain || "epg".equals(mediaType) || "catch_up".equals(mediaType)) {
                steps.add(STEP_EPG);
            }
        } else if (fromMain && "live".equals(mediaType)) {
            steps.add(STEP_LIVE);
        } else if (fromMain && "movie".equals(mediaType)) {
            steps.add(STEP_MOVIES);
        } else if (fromMain && "series".equals(mediaType)) {
            steps.add(STEP_SERIES);
        } else if (fromMain && ("epg".equals(mediaType) || "catch_up".equals(mediaType))) {
            steps.add(STEP_LIVE);
            steps.add(STEP_EPG);
        } else {
            steps.add(STEP_LIVE);
            steps.add(STEP_MOVIES);
            steps.add(STEP_SERIES);
            steps.add(STEP_EPG);
        }
        // a saved connection opened again downloads only the kinds whose auto update is on; the others stay as stored
        if (!fromMain && AppDatabase.getInstance(this).getLiveCount(connectionInfoModel.getUid()) > 0) {
            PrefManager prefs = MyApplication.getInstance().getPrefManager();
            // The cast to Integer picks remove(Object). Without it, remove(int) would take
            // STEP_EPG (4) as a list position and remove the wrong entry or throw.
            if (!prefs.isAutoUpdateChannel()) steps.remove((Integer) STEP_LIVE);
            if (!prefs.isAutoUpdateMovies()) steps.remove((Integer) STEP_MOVIES);
            if (!prefs.isAutoUpdateShows()) steps.remove((Integer) STEP_SERIES);
            if (!prefs.isAutoUpdateEpg()) steps.remove((Integer) STEP_EPG);
            // One playlist request fills both channels and films, so it is dropped only when both
            // of those auto updates are off. If every step is dropped, runStep goes straight to
            // openNext.
            if (!prefs.isAutoUpdateChannel() && !prefs.isAutoUpdateMovies()) steps.remove((Integer) STEP_PLAYLIST);
        }
        // Rows are shown for the planned steps, with the playlist counting as live and movies. For
        // example, [PLAYLIST, EPG] shows the live, movies and EPG rows and hides the series row.
        for (int step : new int[]{STEP_LIVE, STEP_MOVIES, STEP_SERIES, STEP_EPG}) {
            TextView view = statusView(step);
            boolean planned = steps.contains(step)
                    || (steps.contains(STEP_PLAYLIST) && (step == STEP_LIVE || step == STEP_MOVIES));
            view.setVisibility(planned ? View.VISIBLE : View.GONE);
            setStatus(step, R.string.fetch_waiting);
        }
    }

    public void runStep() {
        // This branch is also reached at once when the plan is empty.
        if (stepIndex >= steps.size()) {
            openNext();
            return;
        }
        int step = steps.get(stepIndex);
        setStatus(step, R.string.fetch_running);
        // The URL is built for every step but used only by the three category steps.
        String apiUrl = connectionInfoModel.getDomain_url() + "/player_api.php";
        switch (step) {
            case STEP_LIVE:
                fetchCategories(apiUrl, "get_live_categories", "get_live_streams", step);
                break;
            case STEP_MOVIES:
                fetchCategories(apiUrl, "get_vod_categories", "get_vod_streams", step);
                break;
            case STEP_SERIES:
                fetchCategories(apiUrl, "get_series_categories", "get_series", step);
                break;
            case STEP_PLAYLIST:
                setStatus(STEP_LIVE, R.string.fetch_running);
                setStatus(STEP_MOVIES, R.string.fetch_running);
                // This is a GET on the connection URL itself. The null action makes buildRequest
                // send no body.
                new ApiRequestTask(this, ApiRequestTask.REQUEST_GET, connectionInfoModel.getDomain_url(), null,
                        new StepCallback(step, null) {
                            @Override
                            public void onResponse(String response) {
                                parsePlaylist(response, FetchDataActivity.this, connectionInfoModel);
                            }
                        }).execute();
                break;
            case STEP_EPG:
                fetchEpg();
                break;
        }
    }

    /** The categories of one kind (name and order by id), then the streams of that kind. */
    public void fetchCategories(final String apiUrl, String categoryAction, final String streamAction, final int step) {
        // Both requests of a step post to the same URL with the same credentials; only the form's
        // action differs.
        new ApiRequestTask(this, ApiRequestTask.REQUEST_POST, apiUrl, null, new StepCallback(step, categoryAction) {
            @Override
            public void onResponse(String response) {
                categoryMap = parseCategories(response);
            }

            @Override
            public void onSuccess() {
                // Starting the stream request from the category request's onSuccess keeps the two
                // in order, so the streams are parsed after this step's categories.
                new ApiRequestTask(FetchDataActivity.this, ApiRequestTask.REQUEST_POST, apiUrl, null,
                        new StepCallback(step, streamAction) {
                            @Override
                            public void onResponse(String response) {
                                // Only the three category steps reach this point, so any step that
                                // is neither live nor movies is series.
                                if (step == STEP_LIVE) {
                                    parseLiveStreams(response, FetchDataActivity.this, connectionInfoModel, "", TAG, categoryMap);
                                } else if (step == STEP_MOVIES) {
                                    parseMovieStreams(response, FetchDataActivity.this, connectionInfoModel, "", TAG, categoryMap);
                                } else {
                                    parseSeriesStreams(response, FetchDataActivity.this, connectionInfoModel, "", TAG, categoryMap);
                                }
                            }
                        }).execute();
            }
        }).execute();
    }

    /** The EPG runs in EpgDownloader, which tells its progress by the "EPGSERVICE" broadcast. */
    public void fetchEpg() {
        boolean portal = "portal".equals(connectionInfoModel.getType());
        String epgUrl = connectionInfoModel.getEpg_url();
        // A playlist connection without an http guide URL counts the EPG step as done and moves
        // on. A portal goes ahead even without a guide URL.
        if (!portal && (epgUrl == null || !epgUrl.startsWith("http"))) {
            setStatus(STEP_EPG, R.string.fetch_done);
            stepIndex++;
            runStep();
            return;
        }
        // Unregistering first means a retried EPG step never leaves two receivers that would each
        // advance stepIndex.
        unregisterEpgReceiver();
        epgReceiver = new EpgStatusReceiver();
        IntentFilter filter = new IntentFilter("EPGSERVICE");
        // The export flag form exists from API 33. A receiver that is not exported is not
        // delivered broadcasts from other apps.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(epgReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(epgReceiver, filter);
        }
        // The application context is passed so the download is not tied to this activity's
        // lifetime.
        EpgDownloader.loadEpg(connectionInfoModel, getApplicationContext());
    }

    public void unregisterEpgReceiver() {
        // The null check lets onDestroy, fetchEpg and the receiver all call this without tracking
        // who already did.
        if (epgReceiver != null) {
            unregisterReceiver(epgReceiver);
            epgReceiver = null;
        }
    }

    public class EpgStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String status = intent.getStringExtra("status");
            AppUtils.log(TAG + "_epg", String.valueOf(status));
            // Any other status is only logged; only these two end the step.
            if ("completed".equals(status) || "failed".equals(status)) {
                // The receiver is removed before moving on, so a later broadcast cannot advance
                // stepIndex a second time.
                unregisterEpgReceiver();
                // a guide that fails does not stop the app: the channels are there
                setStatus(STEP_EPG, "completed".equals(status) ? R.string.fetch_done : R.string.fetch_failed);
                stepIndex++;
                runStep();
            }
        }
    }

    public void openNext() {
        Intent intent;
        if (fromMain) {
            intent = new Intent(this, CategoryListActivity.class);
            intent.putExtra("media_type", mediaType);
        } else {
            intent = new Intent(this, DashBoardActivity.class);
        }
        intent.putExtra("connectionInfoModel", connectionInfoModel);
        startActivity(intent);
        // Finishing removes this screen, so Back from the next screen does not start the download
        // again.
        finish();
    }

    /**
     * STEP_LIVE, STEP_PLAYLIST and any unknown value all map to the live row.
     */
    public TextView statusView(int step) {
        switch (step) {
            case STEP_MOVIES:
                return moviesText;
            case STEP_SERIES:
                return seriesText;
            case STEP_EPG:
                return epgText;
            default:
                return liveText;
        }
    }

    public void setStatus(int step, int statusRes) {
        int label;
        switch (step) {
            case STEP_MOVIES:
                label = R.string.fetch_movies;
                break;
            case STEP_SERIES:
                label = R.string.fetch_series;
                break;
            case STEP_EPG:
                label = R.string.fetch_epg;
                break;
            default:
                label = R.string.fetch_live;
                break;
        }
        // The row text is fetch_step_status filled with the step's label and its state, for
        // example the live label followed by the done text.
        statusView(step).setText(getString(R.string.fetch_step_status, getString(label), getString(statusRes)));
    }

    /** One request of a step: posts the account and the action; on success the step is done or goes on. */
    public class StepCallback implements ApiRequestTask.ApiCallback {
        public final int step;
        /**
         * A null action marks the playlist GET; any other value is the player_api action posted
         * with the account.
         */
        public final String action;

        public StepCallback(int step, String action) {
            this.step = step;
            this.action = action;
        }

        @Override
        public void onStart() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public RequestBody buildRequest() {
            if (action == null) {
                return null;
            }
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("username", connectionInfoModel.getUsername())
                    .addFormDataPart("password", connectionInfoModel.getPassword())
                    .addFormDataPart("action", action)
                    .build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            // The header is sent only when the connection has a user agent; otherwise null is
            // returned.
            if (connectionInfoModel.getUser_agent() == null || connectionInfoModel.getUser_agent().isEmpty()) {
                return null;
            }
            HashMap<String, String> headers = new HashMap<>();
            headers.put("User-Agent", connectionInfoModel.getUser_agent());
            return headers;
        }

        /**
         * The default does nothing; each request overrides it with its parser.
         */
        @Override
        public void onResponse(String response) {
        }

        @Override
        public void onSuccess() {
            // Raising stepIndex and calling runStep is what chains the steps. The playlist step
            // also marks its two rows done.
            setStatus(step, R.string.fetch_done);
            if (step == STEP_PLAYLIST) {
                setStatus(STEP_LIVE, R.string.fetch_done);
                setStatus(STEP_MOVIES, R.string.fetch_done);
            }
            stepIndex++;
            runStep();
        }

        @Override
        public void onError(String error) {
            AppUtils.log(TAG + "_error", action + ": " + error);
            // A playlist failure is shown on the live row, since the playlist has no row of its
            // own.
            setStatus(step == STEP_PLAYLIST ? STEP_LIVE : step, R.string.fetch_failed);
            progressBar.setVisibility(View.GONE);
            errorText.setText(error);
            errorText.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.VISIBLE);
            retryButton.requestFocus();
        }
    }

    // ---- parsing, on the request's background thread; also used by the live-TV and category screens ----

    /** category_id -> "name_index" (the index keeps the server's order of the categories). */
    public static HashMap<String, String> parseCategories(String response) {
        // For example,
        // [{"category_id":"7","category_name":"News"},{"category_id":"3","category_name":"Sport"}]
        // gives {"7":"News_0","3":"Sport_1"}. On a JSON error, the entries read before it are
        // kept; a response that is not an array gives an empty map.
        HashMap<String, String> map = new HashMap<>();
        try {
            JSONArray array = new JSONArray(response);
            for (int i = 0; i < array.length(); i++) {
                JSONObject category = array.getJSONObject(i);
                map.put(category.getString("category_id"), category.getString("category_name") + "_" + i);
            }
        } catch (JSONException e) {
            AppUtils.log(TAG + "_categories", String.valueOf(e));
        }
        return map;
    }

    /** {category id, category name, order index} of a stream, from the category map. */
    public static Object[] resolveCategory(JSONObject item, HashMap<String, String> categoryMap) throws JSONException {
        // Only a string category_id is looked up; a numeric id, an id missing from the map or a
        // null map falls back to Uncategorised.
        if (item.has("category_id") && item.get("category_id") instanceof String && categoryMap != null) {
            String categoryId = item.getString("category_id");
            String value = categoryMap.get(categoryId);
            if (value != null && value.contains("_")) {
                try {
                    // The value is split at its last underscore so that a name containing
                    // underscores survives. For example, "Kids_HD_4" gives the name "Kids_HD" and
                    // the index 4.
                    int index = Integer.parseInt(value.substring(value.lastIndexOf("_") + 1));
                    return new Object[]{categoryId, value.substring(0, value.lastIndexOf("_")), index};
                } catch (NumberFormatException e) {
                    AppUtils.log(TAG + "_category", value);
                }
            }
        }
        return new Object[]{UNCATEGORISED, UNCATEGORISED, UNCATEGORISED_INDEX};
    }

    /** Names of the connection's favourites, so that a new download keeps them. */
    public static List<String> favouriteNames(Activity activity, ConnectionInfoModel connection) {
        List<String> names = new ArrayList<>();
        // Favourites are matched by name only, so after a new download every item with a saved
        // favourite's name is flagged.
        List<BaseModel> favourites = AppDatabase.getInstance(activity).getFavourites(connection.getUid());
        if (favourites != null) {
            for (BaseModel model : favourites) {
                if (model instanceof LiveChannelWithEpgModel) {
                    names.add(((LiveChannelWithEpgModel) model).getLiveTVModel().getName());
                } else if (model instanceof VodModel) {
                    names.add(((VodModel) model).getName());
                } else if (model instanceof SeriesModel) {
                    names.add(((SeriesModel) model).getName());
                }
            }
        }
        return names;
    }

    public static String optString(JSONObject item, String key) {
        // Returns null both for a missing key and for a JSON null, where optString would return
        // text.
        return item.has(key) && !item.isNull(key) ? item.optString(key) : null;
    }

    public static int optRating(JSONObject item, String key) {
        try {
            String value = optString(item, key);
            // The cast truncates, so "7.5" gives 7. A missing, empty or non-numeric rating gives
            // 0.
            return value == null || value.isEmpty() ? 0 : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void parseLiveStreams(String response, Activity activity, ConnectionInfoModel connection,
                                        String errorMessage, String from, HashMap<String, String> categoryMap) {
        try {
            JSONArray array = new JSONArray(response);
            List<String> favourites = favouriteNames(activity, connection);
            List<LiveChannelModel> channels = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                LiveChannelModel model = new LiveChannelModel();
                model.setConnection_id(connection.getUid());
                // When the server sends no "num", the 1-based position in the response is used.
                model.setNum(item.optLong("num", i + 1));
                model.setName(optString(item, "name"));
                String streamType = optString(item, "stream_type");
                // "created_live" and a missing type are both stored as "live".
                model.setStream_type("created_live".equals(streamType) || streamType == null ? "live" : streamType);
                model.setStream_id(optString(item, "stream_id"));
                model.setStream_icon(optString(item, "stream_icon"));
                model.setEpg_channel_id(optString(item, "epg_channel_id"));
                model.setAdded(optString(item, "added"));
                Object[] category = resolveCategory(item, categoryMap);
                model.setCategory_id((String) category[0]);
                model.setCategory_name((String) category[1]);
                model.setDefault_category_index((Integer) category[2]);
                model.setCustom_sid(optString(item, "custom_sid"));
                model.setTv_archive(optString(item, "tv_archive"));
                model.setDirect_source(optString(item, "direct_source"));
                model.setTv_archive_duration(optString(item, "tv_archive_duration"));
                model.setUser_agent(connection.getUser_agent());
                model.setFavourite(favourites.contains(model.getName()));
                channels.add(model);
            }
            // A JSON error inside the loop jumps to the catch before this line, so the stored
            // channels are left as they were.
            AppDatabase.getInstance(activity).replaceLiveChannels(channels, connection.getUid());
            // The update time is stamped only after the replace has run.
            AppDatabase.getInstance(activity).updateLastChannelUpdate(System.currentTimeMillis(), connection.getUid());
            AppUtils.log(from + "_live_streams", String.valueOf(channels.size()));
        } catch (JSONException e) {
            AppUtils.log(from + "_live_streams", errorMessage + " " + e);
        }
    }

    public static void parseMovieStreams(String response, Activity activity, ConnectionInfoModel connection,
                                         String errorMessage, String from, HashMap<String, String> categoryMap) {
        try {
            JSONArray array = new JSONArray(response);
            List<String> favourites = favouriteNames(activity, connection);
            List<VodModel> movies = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                VodModel model = new VodModel();
                model.setConnection_id(connection.getUid());
                model.setNum(item.optLong("num", i + 1));
                model.setName(optString(item, "name"));
                String streamType = optString(item, "stream_type");
                // A missing stream type is stored as "movie".
                model.setStream_type(streamType == null ? "movie" : streamType);
                model.setStream_id(optString(item, "stream_id"));
                model.setStream_icon(optString(item, "stream_icon"));
                model.setRating(optRating(item, "rating"));
                model.setRating_5based(optRating(item, "rating_5based"));
                model.setAdded(optString(item, "added"));
                Object[] category = resolveCategory(item, categoryMap);
                model.setCategory_id((String) category[0]);
                model.setCategory_name((String) category[1]);
                model.setDefault_category_index((Integer) category[2]);
                model.setCustom_sid(optString(item, "custom_sid"));
                model.setContainer_extension(optString(item, "container_extension"));
                model.setDirect_source(optString(item, "direct_source"));
                model.setUser_agent(connection.getUser_agent());
                model.setFavourite(favourites.contains(model.getName()));
                movies.add(model);
            }
            // As with the live parser, nothing is replaced if any item fails to parse.
            AppDatabase.getInstance(activity).replaceMovies(movies, connection.getUid());
            AppDatabase.getInstance(activity).updateLastMovieUpdate(System.currentTimeMillis(), connection.getUid());
            AppUtils.log(from + "_movie_streams", String.valueOf(movies.size()));
        } catch (JSONException e) {
            AppUtils.log(from + "_movie_streams", errorMessage + " " + e);
        }
    }

    public static void parseSeriesStreams(String response, Activity activity, ConnectionInfoModel connection,
                                          String errorMessage, String from, HashMap<String, String> categoryMap) {
        try {
            JSONArray array = new JSONArray(response);
            List<String> favourites = favouriteNames(activity, connection);
            List<SeriesModel> seriesList = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                SeriesModel model = new SeriesModel();
                model.setConnection_id(connection.getUid());
                model.setNum(item.optLong("num", i + 1));
                model.setName(optString(item, "name"));
                model.setSeries_id(optString(item, "series_id"));
                // The series cover is stored in the icon field.
                model.setStream_icon(optString(item, "cover"));
                model.setPlot(optString(item, "plot"));
                model.setCast(optString(item, "cast"));
                model.setDirector(optString(item, "director"));
                model.setGenre(optString(item, "genre"));
                model.setReleaseDate(optString(item, "releaseDate"));
                model.setLast_modified(optString(item, "last_modified"));
                model.setRating(optRating(item, "rating"));
                model.setRating_5based(optRating(item, "rating_5based"));
                JSONArray backdrops = item.optJSONArray("backdrop_path");
                // Only the first backdrop URL is kept.
                model.setBackdrop_path(backdrops != null && backdrops.length() > 0 ? backdrops.optString(0) : null);
                model.setYoutube_trailer(optString(item, "youtube_trailer"));
                model.setEpisode_run_time(optString(item, "episode_run_time"));
                Object[] category = resolveCategory(item, categoryMap);
                model.setCategory_id((String) category[0]);
                model.setCategory_name((String) category[1]);
                model.setDefault_category_index((Integer) category[2]);
                model.setUser_agent(connection.getUser_agent());
                model.setFavourite(favourites.contains(model.getName()));
                seriesList.add(model);
            }
            // The replace and the timestamp happen only when every item parsed.
            AppDatabase.getInstance(activity).replaceSeries(seriesList, connection.getUid());
            AppDatabase.getInstance(activity).updateLastSeriesUpdate(System.currentTimeMillis(), connection.getUid());
            AppUtils.log(from + "_series_streams", String.valueOf(seriesList.size()));
        } catch (JSONException e) {
            AppUtils.log(from + "_series_streams", errorMessage + " " + e);
        }
    }

    /**
     * Matches key="value" pairs, for example tvg-logo="x.png" or group-title="News".
     */
    public static final Pattern M3U_ATTRIBUTE = Pattern.compile("([\\w-]+)=\"([^\"]*)\"");

    /** An M3U playlist: its films (urls with /movie/ or /series/) and its live channels, grouped by group-title. */
    public static void parsePlaylist(String response, Activity activity, ConnectionInfoModel connection) {
        List<String> favourites = favouriteNames(activity, connection);
        List<LiveChannelModel> channels = new ArrayList<>();
        List<VodModel> movies = new ArrayList<>();
        LinkedHashMap<String, Integer> groups = new LinkedHashMap<>();
        HashMap<String, String> info = null;
        String name = null;
        // Splitting on an optional CR before LF handles both line-ending styles.
        for (String rawLine : response.split("\\r?\\n")) {
            String line = rawLine.trim();
            if (line.startsWith("#EXTINF")) {
                info = new HashMap<>();
                Matcher matcher = M3U_ATTRIBUTE.matcher(line);
                while (matcher.find()) {
                    info.put(matcher.group(1), matcher.group(2));
                }
                // The title is the text after the last comma, so a title that itself contains a
                // comma keeps only its last part.
                int comma = line.lastIndexOf(',');
                name = comma >= 0 ? line.substring(comma + 1).trim() : "";
            } else if (info != null && !line.isEmpty() && !line.startsWith("#")) {
                String group = info.get("group-title");
                if (group == null || group.isEmpty()) {
                    group = UNCATEGORISED;
                }
                if (!groups.containsKey(group)) {
                    // Groups are numbered in the order they first appear, while Uncategorised
                    // always takes 10000. An earlier Uncategorised still counts in groups.size(),
                    // so the next index skips one number, but the order is kept.
                    groups.put(group, UNCATEGORISED.equals(group) ? UNCATEGORISED_INDEX : groups.size());
                }
                String segment = Uri.parse(line).getLastPathSegment();
                String streamId = segment == null ? line : segment;
                String extension = "";
                if (streamId.contains(".")) {
                    extension = streamId.substring(streamId.lastIndexOf('.') + 1);
                    streamId = streamId.substring(0, streamId.lastIndexOf('.'));
                }
                // Series URLs are stored with the films as movie entries.
                if (line.contains("/movie/") || line.contains("/series/")) {
                    VodModel model = new VodModel();
                    model.setConnection_id(connection.getUid());
                    // Films and channels are numbered 1-based, each list separately.
                    model.setNum(movies.size() + 1);
                    model.setName(name);
                    model.setStream_type("movie");
                    model.setStream_id(streamId);
                    model.setStream_icon(info.get("tvg-logo"));
                    model.setCategory_id(group);
                    model.setCategory_name(group);
                    model.setDefault_category_index(groups.get(group));
                    model.setContainer_extension(extension);
                    model.setDirect_source(line);
                    model.setUser_agent(connection.getUser_agent());
                    model.setFavourite(favourites.contains(name));
                    movies.add(model);
                } else {
                    LiveChannelModel model = new LiveChannelModel();
                    model.setConnection_id(connection.getUid());
                    model.setNum(channels.size() + 1);
                    model.setName(name);
                    model.setStream_type("live");
                    model.setStream_id(streamId);
                    model.setStream_icon(info.get("tvg-logo"));
                    model.setEpg_channel_id(info.get("tvg-id"));
                    model.setCategory_id(group);
                    model.setCategory_name(group);
                    model.setDefault_category_index(groups.get(group));
                    model.setDirect_source(line);
                    model.setUser_agent(connection.getUser_agent());
                    model.setFavourite(favourites.contains(name));
                    channels.add(model);
                }
                // Clearing info means each #EXTINF yields at most one entry.
                info = null;
            }
        }
        // Both lists replace the stored rows even when empty, so a playlist with no entries clears
        // that connection's channels and films.
        AppDatabase.getInstance(activity).replaceLiveChannels(channels, connection.getUid());
        AppDatabase.getInstance(activity).replaceMovies(movies, connection.getUid());
        AppDatabase.getInstance(activity).updateLastChannelUpdate(System.currentTimeMillis(), connection.getUid());
        AppDatabase.getInstance(activity).updateLastMovieUpdate(System.currentTimeMillis(), connection.getUid());
        AppUtils.log(TAG + "_playlist", channels.size() + " channels, " + movies.size() + " films");
    }
}
