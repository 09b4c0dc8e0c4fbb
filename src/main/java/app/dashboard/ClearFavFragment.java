/*
 * Shows a screen that clears the locally stored favorites or watch history for live channels,
 * movies and series, and that can pull the same data back from a cloud endpoint. The host activity
 * supplies the connection, the request type and the three content lists, and bindViews reads them
 * to choose which clear buttons appear and whether the screen works on favorites or on history. A
 * clear goes through a confirmation dialog and then a background database wipe, which ends by
 * restarting the host activity in the same mode, while a "clear" form request is posted to the
 * remote-config URL alongside it. Sync posts a "select" request, parses the JSON reply into seven
 * lists, and queues serial database writes followed by a restart of the host activity.
 */
package app.dashboard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.UniversalSearchHistoryLiveActivity;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.HistoryModel;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;
import com.dorvobex.iptv.player.models.RemoteConfigModel;
import com.dorvobex.iptv.player.models.SeriesModel;
import com.dorvobex.iptv.player.models.VodModel;
import com.dorvobex.iptv.player.models.favhistorymodels.ModelfavoritefromServer;
import com.dorvobex.iptv.player.views.SplashSubBtnTextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.data.dao.AppDatabase;
import app.defaults.AppUtils;
import app.prefs.ApiRequestTask;
import app.prefs.ApiRequestTask.ApiCallback;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Must be attached to a UniversalSearchHistoryLiveActivity, because onCreate casts getActivity()
 * to that type and a different host would throw ClassCastException. All clear and sync paths read
 * the host's fields and call its finish or load methods.
 */
public class ClearFavFragment extends Fragment implements View.OnClickListener {
    /**
     * Fetched once when the instance is constructed. fetchRecentFavorites and
     * sendFavoritesToServer return early when it is null, and only after that do the callbacks
     * read getAbout_name from it.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getInstance().getPrefManager().getRemoteConfig();
    /**
     * Serves as the argument key in newInstance and as the intent extra key when the host is
     * relaunched, where it carries "universal_favourite" or "universal_history".
     */
    public final static String MEDIA_TYPE_KEY = "media_type";
    public static final String LIVE_LIST_KEY = "mLiveList";
    public static final String VOD_LIST_KEY = "mVodList";
    public static final String SERIES_LIST_KEY = "mSeriesList";
    public static final String UNKNOWN_LIST_KEY = "mUnknownList";
    /**
     * Custom text buttons configured through setupButton in bindViews; each has this fragment as
     * its click listener.
     */
    public SplashSubBtnTextView clearLiveButton, clearMovieButton, clearSeriesButton, clearAllButton, syncButton;
    public UniversalSearchHistoryLiveActivity activity;
    public ConnectionInfoModel connectionInfo;
    /**
     * True unless the host's reqType is exactly "universal_history". It decides which database
     * tables a clear touches, the "type" form field of both requests, and the mode string passed
     * back to the relaunched host.
     */
    public boolean favoriteMode;
    /**
     * Set by performClear just before a clear runs and read by sendRequestCallback as the
     * "stream_type" field. Values: "" for clear-all, otherwise "movie", "series" or "live".
     */
    public String  streamType = "";
    public TextView noDataText;
    public ProgressDialog progressDialog;
    /**
     * Overwritten in bindViews from the host's reqType, so any value set earlier does not decide
     * the mode.
     */
    public String mediaType = "";
    public static final String LOG_TAG = "ClearfavFragment";

    /**
     * Empty public constructor that the fragment framework uses when it recreates the fragment;
     * state comes from the host activity, not from constructor arguments.
     */
    public ClearFavFragment() {
    }

    /**
     * Caches the host before onCreateView runs, because onCreateView and bindViews read
     * connectionInfoModel, reqType and the content lists from it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (UniversalSearchHistoryLiveActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.log("search123_onCreateView", "onCreateView");
        Bundle bundle = getArguments();

        AppUtils.log("search123_getArguments", String.valueOf(getArguments()));

        // The connection comes from the host, not from the arguments bundle; it is needed later by
        // both request builders and by every relaunch intent.
        connectionInfo = activity.connectionInfoModel;
        View view = inflater.inflate(R.layout.fragment_fav_clear, container, false);
        bindViews(view);
        return view;
    }

    /**
     * Only searchString reaches the returned fragment, as its MEDIA_TYPE_KEY argument; the list
     * parameters are not stored. The activity and mediaType assignments land on the instance this
     * is called on, so the returned fragment gets its activity in onCreate and its mediaType in
     * bindViews.
     */
    public ClearFavFragment newInstance(String searchString, ArrayList<LiveChannelWithEpgModel> liveList, ArrayList<VodModel> vodList, ArrayList<SeriesModel> seriesList, ArrayList<LiveChannelWithEpgModel> unknownList, UniversalSearchHistoryLiveActivity universalSearchHistoryLiveActivity) {
        ClearFavFragment fragment = new ClearFavFragment();
        Bundle args = new Bundle();
        this.activity = universalSearchHistoryLiveActivity;
        this.mediaType = searchString;
        args.putString(MEDIA_TYPE_KEY, searchString);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Finds the views, works out the favorite-or-history mode, labels the buttons, and shows a
     * clear button only for a category whose host list has entries. Must run after onCreate,
     * because every step reads from activity.
     */
    private void bindViews(View view) {
        // The host's reqType wins over any argument, so a host change of reqType changes the mode
        // on the next view creation.
        mediaType = activity.reqType;
        Log.e(LOG_TAG, "bindView: media_type:" + mediaType);

        String mediaType = this.mediaType;
        // Example: "universal_history" gives false (history mode); "universal_favourite" or null
        // gives true (favorite mode).
        favoriteMode = mediaType == null || !mediaType.equals("universal_history");
        Log.e(LOG_TAG, "bindView: isfav:" + favoriteMode);

        noDataText = view.findViewById(R.id.text_no_data);
        clearAllButton = view.findViewById(R.id.text_clearallfav);
        clearLiveButton = view.findViewById(R.id.text_clearlivefav);
        clearMovieButton = view.findViewById(R.id.text_clearmoviefav);
        clearSeriesButton = view.findViewById(R.id.text_clearseriesfav);
        syncButton = view.findViewById(R.id.text_syncfav);

        // getDimension returns pixels as a float; the cast truncates, so 48.7px becomes 48.
        clearAllButton.setupButton(activity.getString(R.string.clearall), Gravity.CENTER, R.drawable.ic_close_svg, (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
        clearLiveButton.setupButton("Clear " + activity.getString(R.string.str_dashboard_live_tv), Gravity.CENTER, R.drawable.new_ic_tv, (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
        clearMovieButton.setupButton("Clear " + activity.getString(R.string.str_dashboard_movie), Gravity.CENTER, R.drawable.new_ic_movies, (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
        clearSeriesButton.setupButton("Clear " + activity.getString(R.string.str_dashboard_series), Gravity.CENTER, R.drawable.new_ic_series, (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
        // The sync button is never hidden; only its label changes with the mode, for example "Sync
        // History" when favoriteMode is false.
        syncButton.setupButton("Sync " + (favoriteMode ? "Favorite" : "History"), Gravity.CENTER, R.drawable.ic_refresh_white_svg, (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));

        // Set by the three checks below and used only to decide whether the empty-state text
        // replaces the clear-all button.
        boolean hasLiveFav = false, hasVodFav = false, hasSeriesFav = false;

        // A null list counts as empty, so the button is hidden without a NullPointerException; the
        // same rule applies to series and movies below.
        if (activity.liveList != null && activity.liveList.size() > 0) {
            clearLiveButton.setVisibility(View.VISIBLE);
            hasLiveFav = true;
        } else {
            clearLiveButton.setVisibility(View.GONE);
        }

        if (activity.seriesList != null && activity.seriesList.size() > 0) {
            clearSeriesButton.setVisibility(View.VISIBLE);
            hasSeriesFav = true;
        } else {
            clearSeriesButton.setVisibility(View.GONE);
        }

        if (activity.vodList != null && activity.vodList.size() > 0) {
            clearMovieButton.setVisibility(View.VISIBLE);
            hasVodFav = true;
        } else {
            clearMovieButton.setVisibility(View.GONE);
        }

        // If none of the lists have data, hide "clear all" button and show "no data" text
        if (!hasLiveFav && !hasVodFav && !hasSeriesFav) {
            noDataText.setVisibility(View.VISIBLE);
            clearAllButton.setVisibility(View.GONE);
        } else {
            noDataText.setVisibility(View.GONE);
        }

        // All five buttons share this fragment as listener, and onClick tells them apart by view
        // id.
        clearAllButton.setOnClickListener(this);
        clearMovieButton.setOnClickListener(this);
        clearSeriesButton.setOnClickListener(this);
        clearLiveButton.setOnClickListener(this);
        syncButton.setOnClickListener(this);
    }

    /**
     * Maps each clear button to a code for performClear: 0 all, 1 movies, 2 series, 3 live. Sync
     * skips the confirmation and returns straight away, and unknown ids do nothing.
     */
    @Override
    public void onClick(View view) {
        int clearType;

        switch (view.getId()) {
            case R.id.text_clearallfav:
                clearType = 0;
                break;
            case R.id.text_clearmoviefav:
                clearType = 1;
                break;
            case R.id.text_clearseriesfav:
                clearType = 2;
                break;
            case R.id.text_clearlivefav:
                clearType = 3;
                break;

            case R.id.text_syncfav:
                fetchRecentFavorites();
                return;
            default:
                return;
        }

        // Only the four clear buttons reach this line, because the sync and default branches
        // return early.
        showClearConfirmation(clearType);
    }

    /**
     * Builds a new full-screen dialog on every call and keeps it in refreshDialog so both button
     * lambdas can dismiss it. Nothing is deleted until Yes is pressed, and the dialog is dismissed
     * before the clear starts.
     */
    private void showClearConfirmation(final int type) {
        refreshDialog = new Dialog(activity, R.style.ThemeDialog);
        refreshDialog.setContentView(R.layout.dialog_refreshdatawarning);

        TextView message = refreshDialog.findViewById(R.id.text_msg);
        TextView noButton = refreshDialog.findViewById(R.id.btn_no);
        TextView yesButton = refreshDialog.findViewById(R.id.btn_yes);

        message.setText(" Are you sure want to clear data?");

        noButton.setOnClickListener(v -> refreshDialog.dismiss());

        yesButton.setOnClickListener(v -> {
            refreshDialog.dismiss();
            performClear(type);
        });

        // The window is sized to fill the screen before show, overriding the layout's own size.
        refreshDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        refreshDialog.show();
    }

    /**
     * Holds the most recently built confirmation dialog; each call to showClearConfirmation
     * replaces it.
     */
    public Dialog refreshDialog;

    /**
     * Sets streamType before calling the clear method, because each clear method ends by calling
     * sendFavoritesToServer, whose callback reads streamType when it builds the form. Codes
     * outside 0 to 3 do nothing.
     */
    private void performClear(int type) {
        switch (type) {
            case 0:
                streamType = "";
                clearAllData();
                break;
            case 1:
                streamType = "movie";
                clearMovieData();
                break;
            case 2:
                streamType = "series";
                clearSeriesData();
                break;
            case 3:
                streamType = "live";
                clearLiveData();
                break;
        }
    }

    /**
     * Deletes every category for the current mode on the thread pool. When that finishes it shows
     * a toast, starts a fresh host activity with the same connection and mode, and finishes the
     * current one, so the lists reload empty.
     */
    @SuppressLint("StaticFieldLeak")
    private void clearAllData() {
        new AsyncTask<Void, Void, Void>() {
            @SuppressLint("StaticFieldLeak")
            @Override
            protected Void doInBackground(Void... voids) {
                // Favorites live in separate per-category tables, while history is one store
                // filtered by the type strings "live", "series" and "movie".
                if (favoriteMode) {
                    // requireContext throws IllegalStateException if the fragment is detached by
                    // the time the background work runs.
                    AppDatabase.getInstance(requireContext()).clearLiveFavorites();
                    AppDatabase.getInstance(requireContext()).clearSeriesFavorites();
                    AppDatabase.getInstance(requireContext()).clearMovieFavorites();
                } else {
                    AppDatabase.getInstance(requireContext()).clearHistory("live");
                    AppDatabase.getInstance(requireContext()).clearHistory("series");
                    AppDatabase.getInstance(requireContext()).clearHistory("movie");
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                Toast.makeText(activity, "Cleared Successfully", Toast.LENGTH_SHORT).show();
                // Relaunching, rather than refreshing in place, rebuilds the host from the
                // database after the delete.
                Intent intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                // Converts favoriteMode back into the mode string bindViews expects, so the new
                // host opens in the same mode.
                intent.putExtra(MEDIA_TYPE_KEY, favoriteMode ? "universal_favourite" : "universal_history");
                startActivity(intent);
                activity.finish();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // Called right after the task is scheduled, not after it completes, so the server request
        // and the local delete run at the same time.
        sendFavoritesToServer();
    }

    /**
     * Same flow as clearAllData, limited to live channels: favorites through clearLiveFavorites,
     * history through type "live".
     */
    @SuppressLint("StaticFieldLeak")
    private void clearLiveData() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                if (favoriteMode) {
                    AppDatabase.getInstance(requireContext()).clearLiveFavorites();
                } else {
                    AppDatabase.getInstance(requireContext()).clearHistory("live");
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                Toast.makeText(activity, "Cleared Successfully", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra(MEDIA_TYPE_KEY, favoriteMode ? "universal_favourite" : "universal_history");
                startActivity(intent);
                activity.finish();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        sendFavoritesToServer();
    }

    /**
     * Same flow as clearAllData, limited to movies: favorites through clearMovieFavorites, history
     * through type "movie".
     */
    @SuppressLint("StaticFieldLeak")
    private void clearMovieData() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                if (favoriteMode) {
                    AppDatabase.getInstance(requireContext()).clearMovieFavorites();
                } else {
                    AppDatabase.getInstance(requireContext()).clearHistory("movie");
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                Toast.makeText(activity, "Cleared Successfully", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra(MEDIA_TYPE_KEY, favoriteMode ? "universal_favourite" : "universal_history");
                startActivity(intent);
                activity.finish();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        sendFavoritesToServer();
    }

    /**
     * Same flow as clearAllData, limited to series: favorites through clearSeriesFavorites,
     * history through type "series".
     */
    @SuppressLint("StaticFieldLeak")
    private void clearSeriesData() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                if (favoriteMode) {
                    AppDatabase.getInstance(requireContext()).clearSeriesFavorites();

                } else {
                    AppDatabase.getInstance(requireContext()).clearHistory("series");
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                Toast.makeText(activity, "Cleared Successfully", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra(MEDIA_TYPE_KEY, favoriteMode ? "universal_favourite" : "universal_history");
                startActivity(intent);
                activity.finish();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        sendFavoritesToServer();
    }

    /**
     * Callback that sendFavoritesToServer uses to tell the cloud endpoint about a local clear. The
     * response body is ignored, and success or error is only logged, so a failed request leaves
     * the local delete in place.
     */
    public ApiCallback sendRequestCallback = new ApiCallback() {
        @Override
        public void onStart() {
        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody buildRequest() {
            // Multipart form naming the account, the connection's name, URL, user and password,
            // the mode, the category from streamType ("" for clear-all), and reqtype "clear".
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("fbname", remoteConfig.getAbout_name())
                    .addFormDataPart("friendlyname", connectionInfo.getFriendly_name())
                    .addFormDataPart("url", connectionInfo.getDomain_url())
                    .addFormDataPart("user", connectionInfo.getUsername())
                    .addFormDataPart("pass", connectionInfo.getPassword())
                    .addFormDataPart("type", favoriteMode ? "favorite" : "history").addFormDataPart("stream_type", streamType)
                    .addFormDataPart("reqtype", "clear").build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onResponse(String response) {
        }

        @Override
        public void onSuccess() {
            Log.e(LOG_TAG, "onSuccess: called");

        }

        @Override
        public void onError(String error) {
            Log.e(LOG_TAG, "onError: called");

        }
    };

    /**
     * Set by fetchRecentFavorites from remote config just before the sync request is issued.
     */
    public String cloudRecentFavUrl = "";
    /**
     * The only value assigned in this class is "live", yet the reply parser reads live, series and
     * movie sections.
     */
    public String requestStreamType = "";

    /**
     * Starts a sync only when the remote config flag is the string "true", the URL is non-empty
     * and a connection is known; otherwise it returns without any message. It passes the same
     * request code that sendFavoritesToServer uses.
     */
    private void fetchRecentFavorites() {
        if (remoteConfig != null && remoteConfig.getCloud_recent_fav().equals("true")) {
            cloudRecentFavUrl = remoteConfig.getCloud_recent_fav_url();

            if (cloudRecentFavUrl != null && (!cloudRecentFavUrl.equals("") && connectionInfo != null)) {
                requestStreamType = "live";
                new ApiRequestTask(activity, 11111, cloudRecentFavUrl, null, recentFavCallback).execute();

            }
        }
    }

    /**
     * Filled by recentFavCallback.onResponse and read by onSuccess. Nothing in this class clears
     * them, so a second sync in the same instance appends to the entries of the first.
     */
    public ArrayList<ModelfavoritefromServer> liveFavoriteList = new ArrayList<>();
    public ArrayList<ModelfavoritefromServer> liveHistoryList = new ArrayList<>();
    public ArrayList<ModelfavoritefromServer> liveDefaultPlayList = new ArrayList<>();
    public ArrayList<ModelfavoritefromServer> movieFavoriteList = new ArrayList<>();
    public ArrayList<ModelfavoritefromServer> movieHistoryList = new ArrayList<>();
    public ArrayList<ModelfavoritefromServer> seriesFavoriteList = new ArrayList<>();
    public ArrayList<ModelfavoritefromServer> seriesHistoryList = new ArrayList<>();

    /**
     * Handles the sync request. The progress dialog created in onStart is dismissed by the parse
     * catch, onSuccess and onError, so those steps depend on onStart having run first.
     */
    public ApiCallback recentFavCallback = new ApiCallback() {
        @Override
        public void onStart() {
            // Cancelable, so the user can dismiss the spinner with back while the request
            // continues.
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Please wait sync in progress...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(true);
            progressDialog.show();
        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody buildRequest() {
            // Same fields as the clear request, except that stream_type comes from
            // requestStreamType, the local connection uid is added as a decimal string, and
            // reqtype is "select".
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("fbname", remoteConfig.getAbout_name())
                    .addFormDataPart("friendlyname", connectionInfo.getFriendly_name())
                    .addFormDataPart("url", connectionInfo.getDomain_url())
                    .addFormDataPart("user", connectionInfo.getUsername())
                    .addFormDataPart("pass", connectionInfo.getPassword())
                    .addFormDataPart("type", favoriteMode ? "favorite" : "history")
                    .addFormDataPart("stream_type", requestStreamType)
                    .addFormDataPart("connectionId", String.valueOf(connectionInfo.getUid()))

                    .addFormDataPart("reqtype", "select").build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        // Expects a top-level object with optional "live", "series" and "movie" sections. Live may
        // hold "defaultplay", "history" and "favorite" arrays, while series and movie hold only
        // "history" and "favorite". Each entry becomes a ModelfavoritefromServer in the matching
        // list; missing string keys give "" and a missing current_time gives 0.
        @Override
        public void onResponse(String response) {
            try {
                JSONObject jSONObject = new JSONObject(response);
                // Shared "" default for every missing string field below.
                String str = "";
                if (jSONObject.has("live")) {
                    JSONObject jSONObject1 = jSONObject.getJSONObject("live");
                    if (jSONObject1.has("defaultplay")) {
                        JSONArray jSONArray = jSONObject1.getJSONArray("defaultplay");
                        for (int i = 0; i < jSONArray.length(); i++) {
                            JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                            // Only the position is logged; the entry carries account credentials
                            Log.e(LOG_TAG, "parseJson:jSONObject1: " + i);

                            // This key-by-key read, with "" for an absent key, repeats for every
                            // array below; only the prefix stripped from the ids changes.
                            String fbname = jSONObject2.has("fbname") ? jSONObject2.getString("fbname") : str;
                            String friendlyname = jSONObject2.has("friendlyname") ? jSONObject2.getString("friendlyname") : str;
                            String url = jSONObject2.has("url") ? jSONObject2.getString("url") : str;
                            String user = jSONObject2.has("user") ? jSONObject2.getString("user") : str;
                            String pass = jSONObject2.has("pass") ? jSONObject2.getString("pass") : str;
                            String type = jSONObject2.has("type") ? jSONObject2.getString("type") : str;
                            String fav = jSONObject2.has("fav") ? jSONObject2.getString("fav") : str;
                            String streamType = jSONObject2.has("stream_type") ? jSONObject2.getString("stream_type") : str;
                            String connectionId = jSONObject2.has("connectionId") ? jSONObject2.getString("connectionId") : str;
                            // The list prefix is stripped from the id, so "defaultplay_123"
                            // becomes "123"; replace removes every occurrence, not only a leading
                            // one.
                            String streamId = jSONObject2.has("stream_id") ? jSONObject2.getString("stream_id").replace("defaultplay_", "") : str;
                            // getLong throws JSONException on a non-numeric value, which jumps to
                            // the catch and stops parsing the rest of the reply.
                            long currentTime = jSONObject2.has("current_time") ? jSONObject2.getLong("current_time") : 0L;

                            ModelfavoritefromServer modelfavoritefromServer = new ModelfavoritefromServer.Builder()
                                    .withConnectionId(connectionId)
                                    .withCurrentTime(currentTime)
                                    .withFav(fav)
                                    .withFbname(fbname)
                                    .withFriendlyname(friendlyname)
                                    .withPass(pass)
                                    .withStreamType(streamType)
                                    .withStreamId(streamId)
                                    .withType(type)
                                    .withUrl(url)
                                    .withUser(user)
                                    .build();
                            // Later used only as (connectionId, streamId) pairs for
                            // setDefaultChannel.
                            liveDefaultPlayList.add(modelfavoritefromServer);
                        }
                    }

                    if (jSONObject1.has("history")) {
                        JSONArray jSONArray2 = jSONObject1.getJSONArray("history");
                        for (int i2 = 0; i2 < jSONArray2.length(); i2++) {
                            JSONObject jSONObject3 = jSONArray2.getJSONObject(i2);
                            String fbname = jSONObject3.has("fbname") ? jSONObject3.getString("fbname") : str;
                            String friendlyname = jSONObject3.has("friendlyname") ? jSONObject3.getString("friendlyname") : str;
                            String url = jSONObject3.has("url") ? jSONObject3.getString("url") : str;
                            String user = jSONObject3.has("user") ? jSONObject3.getString("user") : str;
                            String pass = jSONObject3.has("pass") ? jSONObject3.getString("pass") : str;
                            String type = jSONObject3.has("type") ? jSONObject3.getString("type") : str;
                            String fav = jSONObject3.has("fav") ? jSONObject3.getString("fav") : str;
                            String streamType = jSONObject3.has("stream_type") ? jSONObject3.getString("stream_type") : str;
                            String connectionId = jSONObject3.has("connectionId") ? jSONObject3.getString("connectionId") : str;
                            // Example: "history_456" becomes "456", the id that addHistory later
                            // stores.
                            String streamId = jSONObject3.has("stream_id") ? jSONObject3.getString("stream_id").replace("history_", "") : str; // Replace prefix here
                            long currentTime = jSONObject3.has("current_time") ? jSONObject3.getLong("current_time") : 0L;
                            ModelfavoritefromServer modelfavoritefromServer = new ModelfavoritefromServer.Builder()
                                    .withConnectionId(connectionId)
                                    .withCurrentTime(currentTime)
                                    .withFav(fav)
                                    .withFbname(fbname)
                                    .withFriendlyname(friendlyname)
                                    .withPass(pass)
                                    .withStreamType(streamType)
                                    .withStreamId(streamId)
                                    .withType(type)
                                    .withUrl(url)
                                    .withUser(user)
                                    .build();
                            liveHistoryList.add(modelfavoritefromServer);
                        }
                    }

                    if (jSONObject1.has("favorite")) {
                        JSONArray jSONArray3 = jSONObject1.getJSONArray("favorite");
                        for (int i3 = 0; i3 < jSONArray3.length(); i3++) {
                            JSONObject jSONObject4 = jSONArray3.getJSONObject(i3);
                            String fbname = jSONObject4.has("fbname") ? jSONObject4.getString("fbname") : str;
                            String friendlyname = jSONObject4.has("friendlyname") ? jSONObject4.getString("friendlyname") : str;
                            String url = jSONObject4.has("url") ? jSONObject4.getString("url") : str;
                            String user = jSONObject4.has("user") ? jSONObject4.getString("user") : str;
                            String pass = jSONObject4.has("pass") ? jSONObject4.getString("pass") : str;
                            String type = jSONObject4.has("type") ? jSONObject4.getString("type") : str;
                            String fav = jSONObject4.has("fav") ? jSONObject4.getString("fav") : str;
                            String streamType = jSONObject4.has("stream_type") ? jSONObject4.getString("stream_type") : str;
                            String connectionId = jSONObject4.has("connectionId") ? jSONObject4.getString("connectionId") : str;
                            // Example: "favorite_789" becomes "789", the id passed to setFavourite
                            // in onSuccess.
                            String streamId = jSONObject4.has("stream_id") ? jSONObject4.getString("stream_id").replace("favorite_", "") : str;
                            long currentTime = jSONObject4.has("current_time") ? jSONObject4.getLong("current_time") : 0L;
                            ModelfavoritefromServer modelfavoritefromServer = new ModelfavoritefromServer.Builder()
                                    .withConnectionId(connectionId)
                                    .withCurrentTime(currentTime)
                                    .withFav(fav)
                                    .withFbname(fbname)
                                    .withFriendlyname(friendlyname)
                                    .withPass(pass)
                                    .withStreamType(streamType)
                                    .withStreamId(streamId)
                                    .withType(type)
                                    .withUrl(url)
                                    .withUser(user)
                                    .build();
                            liveFavoriteList.add(modelfavoritefromServer);
                        }
                    }
                }

                if (jSONObject.has("series")) {
                    JSONObject jSONObject5 = jSONObject.getJSONObject("series");
                    if (jSONObject5.has("history")) {
                        JSONArray jSONArray4 = jSONObject5.getJSONArray("history");
                        for (int i4 = 0; i4 < jSONArray4.length(); i4++) {
                            JSONObject jSONObject6 = jSONArray4.getJSONObject(i4);
                            String fbname = jSONObject6.has("fbname") ? jSONObject6.getString("fbname") : str;
                            String friendlyname = jSONObject6.has("friendlyname") ? jSONObject6.getString("friendlyname") : str;
                            String url = jSONObject6.has("url") ? jSONObject6.getString("url") : str;
                            String user = jSONObject6.has("user") ? jSONObject6.getString("user") : str;
                            String pass = jSONObject6.has("pass") ? jSONObject6.getString("pass") : str;
                            String type = jSONObject6.has("type") ? jSONObject6.getString("type") : str;
                            String fav = jSONObject6.has("fav") ? jSONObject6.getString("fav") : str;
                            String streamType = jSONObject6.has("stream_type") ? jSONObject6.getString("stream_type") : str;
                            String connectionId = jSONObject6.has("connectionId") ? jSONObject6.getString("connectionId") : str;
                            String streamId = jSONObject6.has("stream_id") ? jSONObject6.getString("stream_id").replace("history_", "") : str; // Replace prefix here
                            // Series history strips "history_" from both ids, although onSuccess
                            // stores only the stream id for history.
                            String seriesId = jSONObject6.has("series_id") ? jSONObject6.getString("series_id").replace("history_", "") : str; // Replace prefix here
                            long currentTime = jSONObject6.has("current_time") ? jSONObject6.getLong("current_time") : 0L;
                            ModelfavoritefromServer modelfavoritefromServer = new ModelfavoritefromServer.Builder()
                                    .withSeriesId(seriesId)
                                    .withConnectionId(connectionId)
                                    .withCurrentTime(currentTime)
                                    .withFav(fav)
                                    .withFbname(fbname)
                                    .withFriendlyname(friendlyname)
                                    .withPass(pass)
                                    .withStreamType(streamType)
                                    .withStreamId(streamId)
                                    .withType(type)
                                    .withUrl(url)
                                    .withUser(user)
                                    .build();
                            seriesHistoryList.add(modelfavoritefromServer);
                        }
                    }


                    if (jSONObject5.has("favorite")) {
                        JSONArray jSONArray5 = jSONObject5.getJSONArray("favorite");
                        for (int i5 = 0; i5 < jSONArray5.length(); i5++) {
                            JSONObject jSONObject7 = jSONArray5.getJSONObject(i5);
                            String fbname = jSONObject7.has("fbname") ? jSONObject7.getString("fbname") : str;
                            String friendlyname = jSONObject7.has("friendlyname") ? jSONObject7.getString("friendlyname") : str;
                            String url = jSONObject7.has("url") ? jSONObject7.getString("url") : str;
                            String user = jSONObject7.has("user") ? jSONObject7.getString("user") : str;
                            String pass = jSONObject7.has("pass") ? jSONObject7.getString("pass") : str;
                            String type = jSONObject7.has("type") ? jSONObject7.getString("type") : str;
                            String fav = jSONObject7.has("fav") ? jSONObject7.getString("fav") : str;
                            // For series favorites the series id is the one that matters:
                            // onSuccess passes getSeriesId to setSeriesFavourite, so only this id
                            // has its "favorite_" prefix removed.
                            String seriesId = jSONObject7.has("series_id") ? jSONObject7.getString("series_id").replace("favorite_", "") : str; // remove prefix
                            String streamType = jSONObject7.has("stream_type") ? jSONObject7.getString("stream_type") : str;
                            String connectionId = jSONObject7.has("connectionId") ? jSONObject7.getString("connectionId") : str;
                            // Kept exactly as sent, because series favorites are keyed by
                            // seriesId.
                            String streamId = jSONObject7.has("stream_id") ? jSONObject7.getString("stream_id") : str;
                            long currentTime = jSONObject7.has("current_time") ? jSONObject7.getLong("current_time") : 0L;
                            ModelfavoritefromServer modelfavoritefromServer = new ModelfavoritefromServer.Builder()
                                    .withSeriesId(seriesId)
                                    .withConnectionId(connectionId)
                                    .withCurrentTime(currentTime)
                                    .withFav(fav)
                                    .withFbname(fbname)
                                    .withFriendlyname(friendlyname)
                                    .withPass(pass)
                                    .withStreamType(streamType)
                                    .withStreamId(streamId)
                                    .withType(type)
                                    .withUrl(url)
                                    .withUser(user)
                                    .build();
                            // Each entry carries the series id that onSuccess writes through
                            // setSeriesFavourite.
                            seriesFavoriteList.add(modelfavoritefromServer);
                        }
                    }
                }


                // Movies follow the same history and favorite shape as series, but without a
                // series id.
                if (jSONObject.has("movie")) {
                    // Getting movie item object
                    JSONObject jSONObject8 = jSONObject.getJSONObject("movie");

                    // Handling history data
                    if (jSONObject8.has("history")) {
                        JSONArray jSONArray6 = jSONObject8.getJSONArray("history");
                        for (int i6 = 0; i6 < jSONArray6.length(); i6++) {
                            // Getting history object
                            JSONObject jSONObject9 = jSONArray6.getJSONObject(i6);

                            String fbname = jSONObject9.has("fbname") ? jSONObject9.getString("fbname") : str;
                            String friendlyname = jSONObject9.has("friendlyname") ? jSONObject9.getString("friendlyname") : str;
                            String url = jSONObject9.has("url") ? jSONObject9.getString("url") : str;
                            String user = jSONObject9.has("user") ? jSONObject9.getString("user") : str;
                            String pass = jSONObject9.has("pass") ? jSONObject9.getString("pass") : str;
                            String type = jSONObject9.has("type") ? jSONObject9.getString("type") : str;
                            String fav = jSONObject9.has("fav") ? jSONObject9.getString("fav") : str;
                            String streamType = jSONObject9.has("stream_type") ? jSONObject9.getString("stream_type") : str;
                            String connectionId = jSONObject9.has("connectionId") ? jSONObject9.getString("connectionId") : str;
                            // Example: "history_42" becomes "42".
                            String streamId = jSONObject9.has("stream_id") ? jSONObject9.getString("stream_id").replace("history_", "") : str;
                            long currentTime = jSONObject9.has("current_time") ? jSONObject9.getLong("current_time") : 0L;

                            // Building the ModelfavoritefromServer using the Builder
                            ModelfavoritefromServer modelfavoritefromServer = new ModelfavoritefromServer.Builder()
                                    .withConnectionId(connectionId)
                                    .withCurrentTime(currentTime)
                                    .withFav(fav)
                                    .withFbname(fbname)
                                    .withFriendlyname(friendlyname)
                                    .withPass(pass)
                                    .withStreamType(streamType)
                                    .withStreamId(streamId)  // Assign parsed stream_id
                                    .withType(type)
                                    .withUrl(url)
                                    .withUser(user)
                                    .build();

                            // Adding the movie model to the movieHistoryList array
                            movieHistoryList.add(modelfavoritefromServer);
                        }
                    }

                    // Handling favorite data
                    if (jSONObject8.has("favorite")) {
                        JSONArray jSONArray7 = jSONObject8.getJSONArray("favorite");
                        for (int i7 = 0; i7 < jSONArray7.length(); i7++) {
                            // Getting favorite object
                            JSONObject jSONObject10 = jSONArray7.getJSONObject(i7);

                            String fbname = jSONObject10.has("fbname") ? jSONObject10.getString("fbname") : str;
                            String friendlyname = jSONObject10.has("friendlyname") ? jSONObject10.getString("friendlyname") : str;
                            String url = jSONObject10.has("url") ? jSONObject10.getString("url") : str;
                            String user = jSONObject10.has("user") ? jSONObject10.getString("user") : str;
                            String pass = jSONObject10.has("pass") ? jSONObject10.getString("pass") : str;
                            String type = jSONObject10.has("type") ? jSONObject10.getString("type") : str;
                            String fav = jSONObject10.has("fav") ? jSONObject10.getString("fav") : str;
                            String streamType = jSONObject10.has("stream_type") ? jSONObject10.getString("stream_type") : str;
                            String connectionId = jSONObject10.has("connectionId") ? jSONObject10.getString("connectionId") : str;
                            // Example: "favorite_42" becomes "42", the id passed to
                            // setMovieFavourite.
                            String streamId = jSONObject10.has("stream_id") ? jSONObject10.getString("stream_id").replace("favorite_", "") : str;
                            long currentTime = jSONObject10.has("current_time") ? jSONObject10.getLong("current_time") : 0L;

                            // Building the ModelfavoritefromServer using the Builder
                            ModelfavoritefromServer modelfavoritefromServer = new ModelfavoritefromServer.Builder()
                                    .withConnectionId(connectionId)
                                    .withCurrentTime(currentTime)
                                    .withFav(fav)
                                    .withFbname(fbname)
                                    .withFriendlyname(friendlyname)
                                    .withPass(pass)
                                    .withStreamType(streamType)
                                    .withStreamId(streamId)  // Assign parsed stream_id
                                    .withType(type)
                                    .withUrl(url)
                                    .withUser(user)
                                    .build();

                            // Adding the movie model to the movieFavoriteList array
                            movieFavoriteList.add(modelfavoritefromServer);
                        }
                    }
                }


            } catch (Exception e) {
                // On any parse failure the spinner is dismissed, and entries parsed before the
                // failure stay in the lists for onSuccess to write.
                progressDialog.dismiss();

                Log.e(LOG_TAG, "parseJson: catch" + e.getMessage());
            }

        }

        // Queues one background task for each non-empty list on SERIAL_EXECUTOR, which runs them
        // one at a time in submission order. The relaunch task is queued last, so its
        // onPostExecute fires only after every database write above has finished.
        @Override
        public void onSuccess() {
            progressDialog.dismiss();
            Log.e(LOG_TAG, "onSuccess: called");
            // Live favorites are written with setFavourite. Long.parseLong throws on a "" or
            // non-numeric connectionId, and the catch ends the whole loop, so later entries in the
            // same list are skipped.
            if (liveFavoriteList != null && !liveFavoriteList.isEmpty())
                new AsyncTask<String, String, String>() {
                    @Override
                    protected String doInBackground(String... strings) {
                        try {
                            Log.e(LOG_TAG, "doInBackground: 1");
                            for (ModelfavoritefromServer modelfavoritefromServer : liveFavoriteList) {
                                Log.e(LOG_TAG, "doInBackground: 2");
                                AppDatabase.getInstance(activity)
                                        .setFavourite(
                                                Long.parseLong(modelfavoritefromServer.getConnectionId()),
                                                modelfavoritefromServer.getStreamId(),
                                                true);
                            }
                        } catch (Exception e) {
                            Log.e(LOG_TAG, "doInBackground: catch in sucess" + e.getMessage());

                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(String s) {
                        super.onPostExecute(s);
                        // Only the live-favorites task shows this toast and calls load, so a sync
                        // with no live favorites reloads through the final relaunch alone.
                        Toast.makeText(activity, "Sync Successfully", Toast.LENGTH_SHORT).show();
                        activity.load();

                    }
                }.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);

            // Movie favorites go through setMovieFavourite, keyed by the server's connection id
            // and the stripped stream id, with the same stop-on-first-failure rule.
            if (movieFavoriteList != null && !movieFavoriteList.isEmpty())
                new AsyncTask<String, String, String>() {
                    @Override
                    protected String doInBackground(String... strings) {
                        try {
                            Log.e(LOG_TAG, "doInBackground: 1");

                            for (ModelfavoritefromServer modelfavoritefromServer : movieFavoriteList) {
                                Log.e(LOG_TAG, "doInBackground: 2");

                                long connectionId = Long.parseLong(modelfavoritefromServer.getConnectionId());
                                String streamId = modelfavoritefromServer.getStreamId();

                                // Insert into database for Movies
                                AppDatabase.getInstance(activity)
                                        .setMovieFavourite(connectionId,
                                                streamId,
                                                true);
                            }
                        } catch (Exception e) {
                            Log.e(LOG_TAG, "doInBackground: catch in sucess" + e.getMessage());

                        }
                        return null;
                    }
                }.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);


            // Series favorites go through setSeriesFavourite using getSeriesId, not the stream id.
            if (seriesFavoriteList != null && !seriesFavoriteList.isEmpty())
                new AsyncTask<String, String, String>() {
                    @Override
                    protected String doInBackground(String... strings) {
                        try {
                            Log.e(LOG_TAG, "doInBackground: 1");

                            for (ModelfavoritefromServer modelfavoritefromServer : seriesFavoriteList) {
                                Log.e(LOG_TAG, "doInBackground: 2");

                                long connectionId = Long.parseLong(modelfavoritefromServer.getConnectionId());
                                String seriesId = modelfavoritefromServer.getSeriesId();
                                // Insert into database for Series
                                AppDatabase.getInstance(activity)
                                        .setSeriesFavourite(connectionId,
                                                seriesId,
                                                true);
                            }
                        } catch (Exception e) {
                            Log.e(LOG_TAG, "doInBackground: catch in sucess" + e.getMessage());

                        }
                        return null;
                    }
                }.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);

            // Rebuilds live history rows. The timestamp is the local time of the sync, not the
            // server's current_time, and addHistory is called with the local connection uid while
            // the row keeps the server's connection id.
            if (liveHistoryList != null && !liveHistoryList.isEmpty()) {
                new AsyncTask<String, String, String>() {
                    @Override
                    protected String doInBackground(String... strings) {
                        try {
                            Log.e(LOG_TAG, "doInBackground: 1");
                            for (ModelfavoritefromServer modelfavoritefromServer : liveHistoryList) {
                                Log.e(LOG_TAG, "doInBackground: 2");
                                // Create a HistoryModel object
                                HistoryModel historyModel = new HistoryModel();
                                // Long.parseLong runs first, so a row with an empty connectionId
                                // aborts this loop before addHistory is called.
                                historyModel.setConnection_id(Long.parseLong(modelfavoritefromServer.getConnectionId())); // Set connection_id
                                historyModel.setStream_id(modelfavoritefromServer.getStreamId()); // Set stream_id
                                historyModel.setStream_type(modelfavoritefromServer.getStreamType()); // Set stream_type
                                historyModel.setTimedate(String.valueOf(System.currentTimeMillis())); // Set current time

                                // Call the addHistory method to save the history model into the database
                                AppDatabase.getInstance(activity).addHistory(
                                        connectionInfo.getUid(), // Pass connection info UID
                                        historyModel // Pass the history model
                                );
                            }

                        } catch (Exception e) {
                            Log.e(LOG_TAG, "doInBackground: catch in sucess" + e.getMessage());

                        }
                        return null;
                    }
                }.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
            }

            // Movie history is stored the same way as live history, with the stream type taken
            // from the server entry.
            if (movieHistoryList != null && !movieHistoryList.isEmpty()) {
                new AsyncTask<String, String, String>() {
                    @Override
                    protected String doInBackground(String... strings) {
                        try {
                            Log.e(LOG_TAG, "doInBackground: 1");

                            // Iterate over the movieHistoryList to process the data
                            for (ModelfavoritefromServer modelfavoritefromServer : movieHistoryList) {
                                Log.e(LOG_TAG, "doInBackground: 2");

                                // Create a HistoryModel object
                                HistoryModel historyModel = new HistoryModel();
                                historyModel.setConnection_id(Long.parseLong(modelfavoritefromServer.getConnectionId())); // Set connection_id
                                historyModel.setStream_id(modelfavoritefromServer.getStreamId()); // Set stream_id
                                historyModel.setStream_type(modelfavoritefromServer.getStreamType()); // Set stream_type
                                historyModel.setTimedate(String.valueOf(System.currentTimeMillis())); // Set current time

                                // Call the database method to save the movie to history
                                AppDatabase.getInstance(activity).addHistory(
                                        connectionInfo.getUid(), // Pass connection info UID
                                        historyModel // Pass the history model
                                );
                            }

                        } catch (Exception e) {
                            Log.e(LOG_TAG, "doInBackground: catch in sucess" + e.getMessage());
                        }
                        return null;
                    }
                }.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
            }

            // Series history is stored like movie history, keyed by stream id; its catch is empty,
            // so a failure here leaves no log line.
            if (seriesHistoryList != null && !seriesHistoryList.isEmpty()) {
                new AsyncTask<String, String, String>() {
                    @Override
                    protected String doInBackground(String... strings) {
                        try {
                            Log.e(LOG_TAG, "doInBackground: 1");

                            // Iterate over the seriesHistoryList to process the data
                            for (ModelfavoritefromServer modelfavoritefromServer : seriesHistoryList) {
                                Log.e(LOG_TAG, "doInBackground: 2");

                                // Create a HistoryModel object
                                HistoryModel historyModel = new HistoryModel();
                                historyModel.setConnection_id(Long.parseLong(modelfavoritefromServer.getConnectionId())); // Set connection_id
                                historyModel.setStream_id(modelfavoritefromServer.getStreamId()); // Set stream_id
                                historyModel.setStream_type(modelfavoritefromServer.getStreamType()); // Set stream_type
                                historyModel.setTimedate(String.valueOf(System.currentTimeMillis())); // Set current time

                                // Call the database method to save the series to history
                                AppDatabase.getInstance(activity).addHistory(
                                        connectionInfo.getUid(), // Pass connection info UID
                                        historyModel // Pass the history model
                                );
                            }

                        } catch (Exception e) {
                        }
                        return null;
                    }
                }.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
            }

            // Restores default-play channels by (connectionId, streamId); an empty catch ends the
            // loop on the first bad row.
            if (liveDefaultPlayList != null && !liveDefaultPlayList.isEmpty()) {
                new AsyncTask<String, String, String>() {
                    @Override
                    protected String doInBackground(String... strings) {
                        try {
                            Log.e(LOG_TAG, "doInBackground:modelsetasdefault 1");

                            // Iterate over the liveDefaultPlayList to process the data
                            for (ModelfavoritefromServer modelfavoritefromServer : liveDefaultPlayList) {
                                Log.e(LOG_TAG, "doInBackground: modelsetasdefault 2");
                                AppDatabase.getInstance(activity).setDefaultChannel(Long.parseLong(modelfavoritefromServer.getConnectionId()), modelfavoritefromServer.getStreamId());
                            }

                        } catch (Exception e) {
                        }
                        return null;
                    }
                }.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
            } else {
                Log.e(LOG_TAG, "onSuccess: doInBackground modelsetasdefault is null");
            }

            // The background work is empty; the task exists so that its onPostExecute relaunches
            // the host only after the serial executor has run every write queued before it.
            new AsyncTask<String, String, String>() {
                @Override
                protected String doInBackground(String... strings) {
                    return null;
                }

                @Override
                protected void onPostExecute(String s) {
                    super.onPostExecute(s);
                    Intent intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    // Keeps the relaunched host in the same favorite or history mode as this
                    // screen.
                    intent.putExtra(MEDIA_TYPE_KEY, favoriteMode ? "universal_favourite" : "universal_history");
                    startActivity(intent);
                    activity.finish();
                }
            }.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);

        }

        // A failed sync dismisses the spinner and asks the host to reload in place, without
        // restarting it.
        @Override
        public void onError(String error) {
            progressDialog.dismiss();
            Log.e(LOG_TAG, "onError: called");
            Toast.makeText(activity, "No content Available", Toast.LENGTH_SHORT).show();
            activity.load();

        }
    };

    /**
     * Notifies the cloud endpoint after a local clear. Unlike fetchRecentFavorites, it does not
     * check the cloud flag: a non-null config, a non-empty URL and a known connection are enough.
     */
    private void sendFavoritesToServer() {
        if (remoteConfig == null) {
            return;
        }

        String authUrl = remoteConfig.getCloud_recent_fav_url();
        if (authUrl != null && (!authUrl.equals("") && remoteConfig != null &&  connectionInfo != null)) {
            Log.e(LOG_TAG, "sendtoserver:auth_url " + authUrl);
            Log.e(LOG_TAG, "sendtoserver:checkAccountStatus " + sendRequestCallback.buildRequest());

            // Runs the request with sendRequestCallback, whose form reads streamType as set by
            // performClear just before the clear started.
            new ApiRequestTask(activity, 11111, authUrl, null, sendRequestCallback).execute();
        }
    }

}
