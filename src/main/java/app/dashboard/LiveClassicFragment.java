/*
 * Runs the classic live-channel screen inside LiveTVActivity: it lists the channels of the
 * activity's current category, plays the chosen one, and fills an EPG panel with the current and
 * next two programmes. previousCategory and nextCategory write the activity's category name and
 * call loadCategory, which loads channels on a background task and passes them to showChannelList.
 * A menu refresh chains fetchPortalLive, categoryCallback and ChannelDownloaderTask, then
 * openCategoryList replaces the screen. Playback state and category state live on the hosting
 * activity, and a NetworkSpeedMonitor feeds the speed label only while the fragment is resumed.
 */
package app.dashboard;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.CategoryListActivity;
import com.dorvobex.iptv.player.activities.DashBoardActivity;
import com.dorvobex.iptv.player.activities.FetchDataActivity;
import com.dorvobex.iptv.player.activities.LiveTVActivity;
import com.dorvobex.iptv.player.activities.SettingListActivity;
import com.dorvobex.iptv.player.models.BaseModel;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.EPGModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;
import com.dorvobex.iptv.player.models.RemoteConfigModel;
import com.dorvobex.iptv.player.models.SeriesModel;
import com.dorvobex.iptv.player.models.VodModel;
import com.dorvobex.iptv.player.views.LiveVerticalGridView;
import com.dorvobex.iptv.player.views.SearchEditTextView;
import com.dorvobex.iptv.player.views.WDate;
import com.dorvobex.iptv.player.views.WDigitalClock;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.ChannelClassicAdapter;
import app.data.dao.AppDatabase;
import app.defaults.AppConstants;
import app.defaults.AppConstants2;
import app.defaults.AppUtils;
import app.defaults.CoordinatesListener;
import app.defaults.EpgDownloader;
import app.defaults.NetworkSpeedMonitor;
import app.prefs.ApiRequestTask;
import app.prefs.DeviceUtils;
import app.prefs.DialogListeners;
import app.prefs.DialogUtils;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Registered by bindViews as the click listener for the arrows, search, menu, cast and player
 * views; onClick dispatches on the view id, and ids without a case do nothing.
 */
public class LiveClassicFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "LiveClassicFragment";
    /**
     * Bundle keys written by newInstance and read back into mParam1 and mParam2 in onCreate when
     * arguments exist.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    /**
     * Created and started in startSpeedMonitor, replaced by a new instance on each call; onResume
     * attaches coordinatesListener, onPause detaches it, and onDestroy stops the current instance.
     */
    public NetworkSpeedMonitor networkSpeedMonitor;
    public String mParam1;
    public String mParam2;
    /**
     * Read from the hosting activity in onCreate; its uid scopes the database queries here, and
     * its domain URL, username and password build both API requests of a refresh.
     */
    public ConnectionInfoModel connectionInfoModel;
    /**
     * Set in onCreate by casting getActivity(), so the fragment must be hosted by a LiveTVActivity
     * or onCreate throws ClassCastException; much of the playback and category state is read and
     * written through it.
     */
    public LiveTVActivity activity;
    /**
     * Chosen per device in onCreate and used by showEpgInfo to format programme start and end
     * times.
     */
    public SimpleDateFormat timeFormat;
    /**
     * When non-null, its recent-play and default-play flags decide in both channel handlers
     * whether the tapped channel is saved as the default channel.
     */
    public RemoteConfigModel remoteConfigModel;
    /**
     * The header menu window; showMenuPopup dismisses any earlier one before building a new one,
     * so only the latest is shown.
     */
    public PopupWindow popup;
    public RelativeLayout channelContainer;
    public LinearLayout liveContainer;

    public RelativeLayout channelTopBar;
    public TextView channelHeaderText;
    public ImageView leftArrow, rightArrow;
    public LiveVerticalGridView channelRecyclerView;
    /**
     * Rebuilt by each showChannelList call with a non-empty list; sortChannels does nothing while
     * this is still null.
     */
    public ChannelClassicAdapter channelGridAdapter;
    /**
     * progressBar covers the background channel load; epgProgressBar shows how far the current
     * programme has run.
     */
    public ProgressBar progressBar, epgProgressBar;

    public WDate dateView;
    public WDigitalClock clockView;

    public View playerView;

    public LinearLayout epgContainer;
    /**
     * EPG panel views written by showEpgInfo; no_epg is shown instead of epgContainer when a
     * channel has no programmes.
     */
    public TextView liveChannelNoText, liveChannelName, currentEpgName, currentEpgDescription,
            currentEpgTime, nextEpgName, nextEpgTime, secNextEpgName, secNextEpgTime, no_epg, downloadspeedview;

    /**
     * setupCastVisibility either hides the whole frame or shows exactly one of castOn and castOff.
     */
    public FrameLayout castFrameLayout;
    public ImageView castOn, castOff;


    /**
     * Full channel list of the loaded category, assigned on a background thread in
     * loadChannelsForCategory. Search shows a filtered copy, so this list stays whole and is
     * restored by closeSearch and the search buttons; sortChannels sorts it in place.
     */
    public List<LiveChannelWithEpgModel> liveChannelWithEpgModels;

    public ImageView ivSearch;
    public ImageView img_menu;

    /**
     * Search header; its visibility tells filterChannels, closeSearch and onKeyDown whether search
     * is open.
     */
    public RelativeLayout searchContainer;
    public ImageView ivSearchBack;
    public SearchEditTextView etSearch;
    public ImageView btnSearchCancel;

    /**
     * Adapter position of the last selected row, set by the grid's selection listener; onKeyDown
     * uses position 0 to move focus from the top row up to the search views.
     */
    public int currentPosition;

    /**
     * Downloads every live stream of the connection, rebuilds the rows with category names from
     * the map built by categoryCallback and favourite flags from the database, then replaces the
     * stored channels. It is the second request of a refresh, started from
     * categoryCallback.onSuccess with the same API URL.
     */
    @SuppressLint("StaticFieldLeak")
    public class ChannelDownloaderTask extends AsyncTask<String, String, Void> {
        /**
         * Category id to a "name_index" string as built in categoryCallback.onResponse, e.g. "12"
         * to "Sports_3". When null, string category ids are stored but names and indexes are left
         * unset.
         */
        public HashMap<String, String> hashMap;
        /**
         * Becomes 1 only after a body was read, parsed and stored; onPostExecute treats 0 as
         * failure and shows errorMessage.
         */
        public int returnResult = 0;
        /**
         * Byte count of the latest read; -1 marks the end of the stream.
         */
        public long i;
        public String errorMessage = "";

        public ChannelDownloaderTask(HashMap<String, String> hMap) {
            this.hashMap = hMap;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(String... params) {
            // A task cancelled before it starts does nothing; AsyncTask then calls onCancelled,
            // which is empty, instead of onPostExecute.
            if (!isCancelled()) {
                // params[0] is the player API URL; a null URL or one without "http" gives the
                // invalid-URL message and no request is made.
                if (params[0] != null && params[0].contains("http")) {
                    // Credentials and the action go as multipart form fields in a POST body, the
                    // same shape as the category request in categoryCallback.buildRequest.
                    MultipartBody formBody = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("username", connectionInfoModel.getUsername())
                            .addFormDataPart("password", connectionInfoModel.getPassword())
                            .addFormDataPart("action", "get_live_streams")
                            .build();

                    Request.Builder builder = new Request.Builder();
                    builder.url(params[0]);
                    builder.post(formBody);
                    Request request = builder.build();
                    // A new client per run, with three-minute connect, read and write timeouts
                    // because the whole channel list arrives in one response body.
                    OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(3L, TimeUnit.MINUTES)
                            .readTimeout(3L, TimeUnit.MINUTES).writeTimeout(3L, TimeUnit.MINUTES).build();
                    try {
                        Response response = okHttpClient.newCall(request).execute();
                        // A response with no network part skips to the internal-server-error
                        // message set after this block.
                        if (response.networkResponse() != null) {
                            int statusCode = response.networkResponse().code();
                            AppUtils.log("LiveClassicFragmentfetch1231_status", String.valueOf(statusCode));
                            // Status 401 is read and parsed the same way as 200; any other status
                            // sets the no-internet message and returns without touching the
                            // database.
                            if (statusCode == 200 || statusCode == 401) {
                                // A null body also falls through to the internal-server-error
                                // message below.
                                if (response.body() != null) {
                                    InputStream inputStream1 = response.body().byteStream();
                                    // contentLength() is -1 when the server sends no length, which
                                    // the progress step checks before dividing.
                                    long lenghtOfFile = response.body().contentLength();
                                    AppUtils.log("LiveClassicFragmentfetch1231_lengthoffile", String.valueOf(lenghtOfFile));
                                    byte[] data = new byte[1024];
                                    long totalRead = 0;
                                    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                                    // Copies the body in 1 KB chunks into memory. With a known
                                    // length the progress is totalRead*100/length, e.g. 512 of
                                    // 2048 bytes gives 25; with an unknown length an empty string
                                    // is published. onProgressUpdate does nothing with these
                                    // values.
                                    while (true) {
                                        long read = inputStream1.read(data);
                                        i = read;
                                        if (read == -1) {
                                            break;
                                        }
                                        totalRead += i;
                                        byteStream.write(data, 0, (int) i);
                                        if (lenghtOfFile != -1) {
                                            this.publishProgress("" + (int) ((totalRead * 100) / lenghtOfFile));
                                        } else {
                                            this.publishProgress("");
                                        }
                                    }
                                    AppUtils.log("LiveClassicFragmentfetch1231_stringBuilder", byteStream.toString("UTF-8"));
                                    // Parsing and the database writes run on this background
                                    // thread. A JSON error rethrown there as RuntimeException, or
                                    // a NumberFormatException from a category index, is caught
                                    // below and reported as an internal server error.
                                    parseChannelStream(byteStream.toString("UTF-8"));
                                    inputStream1.close();
                                    // Success is recorded only after parsing and storing have
                                    // finished.
                                    returnResult = 1;
                                    return null;
                                }
                            } else {
                                returnResult = 0;
                                errorMessage = getLiveActivity(LiveClassicFragment.this).getString(R.string.str_error_no_internet_connection);
                                return null;  // Exit if the statusCode is not 200 or 401
                            }
                        }
                        // Reached when there was no network response or no body.
                        returnResult = 0;
                        errorMessage = getLiveActivity(LiveClassicFragment.this).getString(R.string.str_error_internal_server_error);

                    } catch (Exception e) {
                        returnResult = 0;
                        e.printStackTrace(); // Prints the error details
                        AppUtils.log("LiveClassicFragmentfetch1231_eeeee", String.valueOf(e));
                        errorMessage = getLiveActivity(LiveClassicFragment.this).getString(R.string.str_error_internal_server_error);
                    }
                } else {
                    returnResult = 0;
                    errorMessage = getLiveActivity(LiveClassicFragment.this).getString(R.string.str_error_invalid_url);
                }
            }
            return null;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
        }

        @Override
        public void onCancelled(Void aVoid) {
        }

        @Override
        public void onPostExecute(Void s) {
            super.onPostExecute(s);
            // On failure the progress dialog opened by categoryCallback.onStart is dismissed and
            // the error is shown. On success the dialog stays open here; for a menu refresh
            // openCategoryList then starts another screen and finishes this activity.
            if (returnResult == 0) {
                if (refreshDialog != null) {
                    refreshDialog.dismiss();
                }

                Toast.makeText(getLiveActivity(LiveClassicFragment.this),errorMessage,Toast.LENGTH_LONG).show();

            } else {
                // refreshing is set by fetchPortalLive; with it false a successful download only
                // stores the channels.
                if (isRefreshing(LiveClassicFragment.this)) {
                    Toast.makeText(getLiveActivity(LiveClassicFragment.this),"Refreshed Successfully",Toast.LENGTH_SHORT).show();
                    openCategoryListFor(LiveClassicFragment.this,"live");

                }
            }
        }


        /**
         * Expects a JSON array of stream objects; each field is copied only when its key is
         * present, so absent keys leave the model's defaults. Every row gets this connection's
         * uid. The built list replaces the stored live channels of the connection and the last
         * channel update time is set to now; a malformed array throws before any database write.
         */
        public void parseChannelStream(String result) {
            try {
                JSONArray creationsArr = new JSONArray(result);
                List<LiveChannelModel> liveChannelModel = new ArrayList<>();
                ArrayList previouslyFavourite;
                // Favourite names are read before the stored channels are replaced, so favourite
                // flags can be carried over to the new rows by name.
                previouslyFavourite = getFavouriteNames(LiveClassicFragment.this);
                AppUtils.log("previouslyFavourite123_", String.valueOf(Arrays.asList(previouslyFavourite)));
                for (int j = 0; j < creationsArr.length(); j++) {
                    JSONObject creature = creationsArr.getJSONObject(j);
                    LiveChannelModel model = new LiveChannelModel();

                    model.setConnection_id(connectionInfoModel.getUid());
                    if (creature.has("num"))
                        model.setNum(creature.getLong("num"));
                    if (creature.has("name"))
                        model.setName(creature.getString("name"));
                    if (creature.has("stream_type"))
                        model.setStream_type(creature.getString("stream_type").equals("created_live") ? "live" : creature.getString("stream_type"));
                    if (creature.has("stream_id"))
                        model.setStream_id(creature.getString("stream_id"));
                    if (creature.has("stream_icon"))
                        model.setStream_icon(creature.getString("stream_icon"));
                    if (creature.has("epg_channel_id"))
                        model.setEpg_channel_id(creature.getString("epg_channel_id"));
                    if (creature.has("added"))
                        model.setAdded(creature.getString("added"));

                    if (creature.has("category_id")) {
                        // a category_id that is not a string is treated as uncategorised
                        if (creature.get("category_id") instanceof String) {
                            model.setCategory_id(creature.getString("category_id"));
                            if (hashMap != null) {
                                // The map value is split at its last underscore, so "News_Local_7"
                                // gives the name "News_Local" and index 7. A value without an
                                // underscore, or an id missing from the map, gets the
                                // Uncategorised values. A suffix that is not a number throws
                                // NumberFormatException out of this method.
                                String catString = hashMap.get(model.getCategory_id());
                                if (catString != null) {
                                    if (catString.contains("_")) {
                                        String category_name = catString.substring(0, catString.lastIndexOf("_"));
                                        AppUtils.log("category123_category_name", category_name);

                                        String index = catString.substring(catString.lastIndexOf("_") + 1);
                                        int default_category_index = Integer.parseInt(index);
                                        AppUtils.log("category123_default_category_index", String.valueOf(default_category_index));

                                        model.setCategory_name(category_name);
                                        model.setDefault_category_index(default_category_index);
                                    } else {
                                        setUncategorised(model);
                                    }
                                } else {
                                    setUncategorised(model);
                                }
                            }
                        } else {
                            setUncategorised(model);
                        }
                    }

                    if (creature.has("custom_sid"))
                        model.setCustom_sid(creature.getString("custom_sid"));
                    if (creature.has("tv_archive"))
                        model.setTv_archive(creature.getString("tv_archive"));
                    if (creature.has("direct_source"))
                        model.setDirect_source(creature.getString("direct_source"));
                    if (creature.has("tv_archive_duration"))
                        model.setTv_archive_duration(creature.getString("tv_archive_duration"));

                    AppUtils.log("previouslyFavourite123_getName", String.valueOf(model.getName()));

                    boolean isfavourite;
                    // Matching is by name only, and the name list also holds VOD and series
                    // favourites of this connection, so any channel whose name equals one of them
                    // is flagged.
                    if (previouslyFavourite != null && previouslyFavourite.size() > 0 && previouslyFavourite.contains(model.getName())) {
                        AppUtils.log("previouslyFavourite123_getName", "iffff");
                        isfavourite = true;
                    } else {
                        isfavourite = false;
                    }
                    model.setFavourite(isfavourite);


                    liveChannelModel.add(model);
                }

                // An empty JSON array still reaches this call, with an empty list for the
                // connection.
                AppDatabase.getInstance(getLiveActivity(LiveClassicFragment.this)).replaceLiveChannels(liveChannelModel, connectionInfoModel.getUid());
                AppDatabase.getInstance(getLiveActivity(LiveClassicFragment.this)).updateLastChannelUpdate(System.currentTimeMillis(), connectionInfoModel.getUid());

            } catch (JSONException e) {
                e.printStackTrace();
                AppUtils.log(TAG + "_eeee", String.valueOf(e));
                // Rethrown unchecked so doInBackground's catch sets the failure result and
                // message.
                throw new RuntimeException(e);
            }

        }
    }


    /**
     * Empty public constructor so the framework can recreate the fragment; arguments go through
     * newInstance.
     */
    public LiveClassicFragment() {
    }

    public static LiveClassicFragment newInstance(String param1, String param2) {
        LiveClassicFragment fragment = new LiveClassicFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These static helpers let the inner and anonymous classes reach the fragment's fields and
     * private methods; each only forwards to the given fragment.
     */
    public static LiveTVActivity getLiveActivity(LiveClassicFragment fragment) {
        return fragment.activity;
    }

    public static TextView getDownloadSpeedView(LiveClassicFragment fragment) {
        return fragment.downloadspeedview;
    }

    public static boolean isRefreshing(LiveClassicFragment fragment) {
        return fragment.refreshing;
    }

    public static void openCategoryListFor(LiveClassicFragment fragment, String mediaType) {
        fragment.openCategoryList(mediaType);
    }

    public static ArrayList getFavouriteNames(LiveClassicFragment fragment) {
        return fragment.collectFavouriteNames();
    }

    /**
     * Forwards to startEpgDownload.
     */
    public static void launchConnectionHelper(LiveClassicFragment fragment) {
        fragment.startEpgDownload();
    }

    /**
     * Forwards to startSpeedMonitor, which also reloads the current category.
     */
    public static void restartSpeedMonitor(LiveClassicFragment fragment) {
        fragment.startSpeedMonitor();
    }

    /**
     * Starts a refresh; isRefresh decides whether a successful channel download reopens the
     * category list.
     */
    public static void fetchLiveCategories(LiveClassicFragment fragment, boolean isRefresh) {
        fragment.fetchPortalLive(isRefresh);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Later fields and calls depend on this cast; the activity's connectionInfoModel must
        // already be set when the fragment is created.
        activity = (LiveTVActivity) getActivity();
        connectionInfoModel = activity.connectionInfoModel;
        remoteConfigModel = MyApplication.getInstance().getPrefManager().getRemoteConfig();
        timeFormat = DeviceUtils.getTimeFormat(activity);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bindViews looks up its ids in this layout.
        View view = inflater.inflate(R.layout.fragment_live_radio, container, false);
        bindViews(view);

        // startSpeedMonitor also loads the activity's current category, so the first channel load
        // happens here, after the views are bound.
        startSpeedMonitor();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        networkSpeedMonitor.stop();
    }

    /**
     * Receives upload and download rates from the monitor and switches to the UI thread before
     * touching the TextView. The rates are always logged but shown only while the
     * show-download-speed preference is on.
     */
    public CoordinatesListener coordinatesListener = new CoordinatesListener() {
        @Override
        public void onCoordinates(double up, double down) {
            getLiveActivity(LiveClassicFragment.this).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String up_ = AppUtils.formatSpeed(up, false);
                    String down_ = AppUtils.formatSpeed(down, false);
                    Log.e("LiveClassicFragment", "run: speed: ↑" + up_ + " -  ↓ " + down_);
                    if (MyApplication.getInstance().getPrefManager().isShowDownloadSpeed()) {
                        getDownloadSpeedView(LiveClassicFragment.this).setText(" ⇑ " + up_ + " -  ⇓ " + down_);
                    }
                }
            });

        }
    };


    /**
     * Created and shown by categoryCallback.onStart as a non-cancelable spinner; dismissed in
     * onError and in ChannelDownloaderTask.onPostExecute on failure.
     */
    public ProgressDialog refreshDialog;
    /**
     * Set by fetchPortalLive and read in ChannelDownloaderTask.onPostExecute to decide whether to
     * reopen the category list.
     */
    public boolean refreshing;
    /**
     * Filled by categoryCallback.onResponse and passed to ChannelDownloaderTask in onSuccess.
     */
    public HashMap<String, String> categoryMap;

    /**
     * Handles the category request of a refresh: onStart blocks the screen with a progress dialog,
     * buildRequest sends the credentials with the category action, onResponse turns the reply into
     * categoryMap, and onSuccess starts the channel and EPG downloads.
     */
    public ApiRequestTask.ApiCallback categoryCallback = new ApiRequestTask.ApiCallback() {
        @Override
        public void onStart() {
            refreshDialog = new ProgressDialog(getLiveActivity(LiveClassicFragment.this));
            refreshDialog.setMessage("Please wait Refreshing now...");
            refreshDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            refreshDialog.setIndeterminate(true);
            refreshDialog.setCancelable(false);
            refreshDialog.show();
        }

        @Override
        public RequestBody buildRequest() {
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("username", connectionInfoModel.getUsername())
                    .addFormDataPart("password", connectionInfoModel.getPassword())
                    .addFormDataPart("action", "get_live_categories")
                    .build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            // No extra headers are added to the request.
            return null;
        }

        @Override
        public void onResponse(String response) {
            // A new map for each response; on a JSON error the entries added before it are kept.
            categoryMap = new HashMap<>();
            try {
                JSONArray jArray = new JSONArray(response);
                for (int j = 0; j < jArray.length(); j++) {
                    JSONObject jsonObject = jArray.getJSONObject(j);
                    String categoryId = jsonObject.getString("category_id");

                    // Appends the category's position in the array, e.g. "Kids" at position 2
                    // becomes "Kids_2"; ChannelDownloaderTask splits it back into a name and
                    // default_category_index. A repeated category_id keeps the last entry.
                    String category_name = jsonObject.getString("category_name") + "_" + j;
                    categoryMap.put(categoryId, category_name);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                AppUtils.log(TAG + "live_category_ee", String.valueOf(e));
            }
        }

        @Override
        public void onSuccess() {
            String api_url = connectionInfoModel.getDomain_url() + "/player_api.php";

            AppUtils.log(TAG + "hashMap", String.valueOf(categoryMap));

            // The download task runs asynchronously, so the EPG download below starts without
            // waiting for the channels to be stored.
            new ChannelDownloaderTask(categoryMap).execute(api_url);
            AppUtils.log(TAG + "live_category_success", String.valueOf(api_url));

            launchConnectionHelper(LiveClassicFragment.this);
        }

        @Override
        public void onError(String errorMessage) {
            // The dialog may not exist if onStart never ran, hence the null check.
            if (refreshDialog != null) {
                refreshDialog.dismiss();
            }
            Toast.makeText(getLiveActivity(LiveClassicFragment.this),
                    errorMessage,
                    Toast.LENGTH_LONG).show();
        }
    };

    /**
     * On API 23 and above, without write-storage permission, requests it with code 1 and leaves
     * loading to onRequestPermissionsResult; otherwise the current category loads at once.
     */
    public void checkStoragePermission() {
        boolean isGranted = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ((ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                isGranted = false;
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            }
        }
        if (isGranted) {
            loadCategory(activity.currentCategoryName);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused the speed label gets no updates until onResume attaches the listener again.
        if (networkSpeedMonitor != null) {
            networkSpeedMonitor.removeListener(coordinatesListener);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (networkSpeedMonitor != null) {
            networkSpeedMonitor.addListener(coordinatesListener);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                // The category loads whether or not permission was granted; the outcome is only
                // logged.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e(TAG, "onRequestPermissionsResult: permission done");
                } else {
                    Log.e(TAG, "onRequestPermissionsResult: permission not  done");
                }
                loadCategory(activity.currentCategoryName);
                break;
            }
        }
    }

    /**
     * Looks up the views of the inflated layout and must run before anything that uses them; the
     * listener registrations below throw if one of those ids is missing from the layout.
     */
    private void bindViews(View v) {
        Log.e(TAG, "bindViews: ");
        channelContainer = v.findViewById(R.id.ll_channel);
        liveContainer = v.findViewById(R.id.ll_live);
        channelTopBar = v.findViewById(R.id.rl_channel_top);

        channelHeaderText = v.findViewById(R.id.text_channel_category_name);
        leftArrow = v.findViewById(R.id.iv_left_category);
        rightArrow = v.findViewById(R.id.iv_right_category);
        channelRecyclerView = v.findViewById(R.id.recycler_channels);
        progressBar = v.findViewById(R.id.channel_progressBar);
        liveChannelNoText = v.findViewById(R.id.live_classic_no_channel);

        dateView = v.findViewById(R.id.live_date);
        clockView = v.findViewById(R.id.live_clock);

        liveChannelName = v.findViewById(R.id.live_classic_channel_name);
        epgContainer = v.findViewById(R.id.ll_epg_details);  // epg
        currentEpgTime = v.findViewById(R.id.live_classic_current_epg_time);
        currentEpgName = v.findViewById(R.id.live_classic_current_epg_name);
        currentEpgDescription = v.findViewById(R.id.live_classic_current_epg_description);
        epgProgressBar = v.findViewById(R.id.live_classic_epg_progress);
        playerView = v.findViewById(R.id.player_view); // player view


        downloadspeedview = v.findViewById(R.id.text_downloadspeed);
        nextEpgTime = v.findViewById(R.id.live_classic_next_epg_time);
        nextEpgName = v.findViewById(R.id.live_classic_next_epg_name);
        secNextEpgTime = v.findViewById(R.id.live_classic_sec_next_epg_time);
        secNextEpgName = v.findViewById(R.id.live_classic_sec_next_epg_name);
        no_epg = v.findViewById(R.id.live_classic_no_epg);

        castFrameLayout = v.findViewById(R.id.frame_cast);
        castOn = v.findViewById(R.id.btn_cast_on);
        castOff = v.findViewById(R.id.btn_cast_off);
        ivSearch = v.findViewById(R.id.live_search);
        img_menu = v.findViewById(R.id.live_menu);

        searchContainer = v.findViewById(R.id.rl_search_header);
        ivSearchBack = v.findViewById(R.id.iv_search_back);
        etSearch = v.findViewById(R.id.et_search);
        btnSearchCancel = v.findViewById(R.id.btn_search_cancel);


        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        img_menu.setOnClickListener(this);
        castOn.setOnClickListener(this);
        castOff.setOnClickListener(this);
        ivSearchBack.setOnClickListener(this);
        btnSearchCancel.setOnClickListener(this);
        playerView.setOnClickListener(this);


        // search
        etSearch.setSearchListener(new SearchEditTextView.SearchTextListener() {
            @Override
            public void onSearch(CharSequence text) {
                // Each search text from the custom edit view filters the full list of the loaded
                // category.
                filterChannels(text.toString());
            }
        });
        // Cast button visibility is decided once, when the views are bound.
        setupCastVisibility();
    }

    /**
     * A null category name does nothing. The header shows a fixed string resource rather than the
     * category name, and both arrows are hidden.
     */
    private void loadCategory(String category_name) {

        AppUtils.log("key123_currentlyPlayingModel", String.valueOf(category_name));

        if (category_name != null) {
            channelHeaderText.setText(activity.getResources().getString(R.string.radiochannels));
            rightArrow.setVisibility(View.GONE);
            leftArrow.setVisibility(View.GONE);

            // The channel load runs asynchronously; the list is shown when it finishes.
            loadChannelsForCategory(category_name);
        }
    }

    /**
     * Gives live, VOD and series models the same Uncategorised id and name and default index
     * 10000; any other BaseModel type is left unchanged.
     */
    private void setUncategorised(BaseModel baseModel) {
        if (baseModel instanceof LiveChannelModel) {
            LiveChannelModel model = (LiveChannelModel) baseModel;
            model.setCategory_id("Uncategorised");
            model.setCategory_name("Uncategorised");
            model.setDefault_category_index(10000);
        } else if (baseModel instanceof VodModel) {
            VodModel model = (VodModel) baseModel;
            model.setCategory_id("Uncategorised");
            model.setCategory_name("Uncategorised");
            model.setDefault_category_index(10000);
        } else if (baseModel instanceof SeriesModel) {
            SeriesModel model = (SeriesModel) baseModel;
            model.setCategory_id("Uncategorised");
            model.setCategory_name("Uncategorised");
            model.setDefault_category_index(10000);
        }
    }

    /**
     * Collects the names of stored favourites that belong to this connection, across live, VOD and
     * series models; live favourites take the name of their wrapped LiveChannelModel. Other model
     * types are ignored, and the result is empty when there are none.
     */
    private ArrayList<String> collectFavouriteNames() {
        List<BaseModel> favoriteList;
        ArrayList<String> previouslyFavourite = new ArrayList<>();
        favoriteList = AppDatabase.getInstance(activity).getFavourites(connectionInfoModel.getUid());


        AppUtils.log("previouslyFavourite123_connectionInfoModel",
                String.valueOf(connectionInfoModel));

        AppUtils.log("previouslyFavourite123_favouriteList",
                String.valueOf(favoriteList.size()));

        if (favoriteList != null) {

            for (int i = 0; i < favoriteList.size(); i++) {
                BaseModel baseModel = favoriteList.get(i);
                AppUtils.log("previouslyFavourite123_baseModel", String.valueOf(baseModel));

                if (baseModel instanceof LiveChannelWithEpgModel) {
                    if (((LiveChannelWithEpgModel) baseModel).getLiveTVModel().getConnection_id() != connectionInfoModel.getUid()) {
                        continue;
                    }
                    previouslyFavourite.add(((LiveChannelWithEpgModel) baseModel).getLiveTVModel().getName());
                } else if (baseModel instanceof VodModel) {
                    if (((VodModel) baseModel).getConnection_id() != connectionInfoModel.getUid()) {
                        continue;
                    }
                    previouslyFavourite.add(((VodModel) baseModel).getName());

                } else if (baseModel instanceof SeriesModel) {
                    if (((SeriesModel) baseModel).getConnection_id() != connectionInfoModel.getUid()) {
                        continue;
                    }
                    previouslyFavourite.add(((SeriesModel) baseModel).getName());
                }
            }
        }
        return previouslyFavourite;

    }

    // reloads the current category and starts a new speed monitor
    private void startSpeedMonitor() {
        loadCategory(activity.currentCategoryName);
        // Each call creates and starts a new monitor; the menu's archive toggle calls this again
        // so the list reloads with the new archive setting.
        networkSpeedMonitor = new NetworkSpeedMonitor(NetworkSpeedMonitor.MonitorMode.ALL);
        networkSpeedMonitor.start();
    }

    /**
     * Records whether this is a user refresh, then posts the category request; categoryCallback
     * receives the result and starts the rest of the chain.
     */
    private void fetchPortalLive(boolean isrefresh) {
        this.refreshing = isrefresh;

        Log.e(TAG, "fetchPortalLive: called");
        String api = connectionInfoModel.getDomain_url() + "/player_api.php";

        new ApiRequestTask(activity, 11111, api, null, categoryCallback).execute();
        AppUtils.log(TAG + "live_category", String.valueOf(api));
    }

    private void startEpgDownload() {
        // Downloads the EPG for the current connection with the hosting activity as context.
        EpgDownloader.loadEpg(connectionInfoModel, activity);
    }

    private void noOp() {
    }

    /**
     * For a portal connection, counts stored rows of the media type on a background thread: with
     * data it opens CategoryListActivity, with none FetchDataActivity with fromMain set. Other
     * connection types go straight to CategoryListActivity. Every path finishes the hosting
     * activity after starting the new one.
     */
    @SuppressLint("StaticFieldLeak")
    private void openCategoryList(String mediaType) {
        ConnectionInfoModel model = connectionInfoModel;
        if (model != null && model.getType().equals("portal")) {
            new AsyncTask<Void, Void, Void>() {
                public boolean hasData = false;

                @Override
                public Void doInBackground(Void... voids) {
                    // Only "live", "movie" and "series" are counted; any other media type leaves
                    // hasData false and leads to FetchDataActivity.
                    if (connectionInfoModel.getType().equals("portal") && (mediaType.equals("live")
                            ? AppDatabase.getInstance(getLiveActivity(LiveClassicFragment.this)).getLiveCount(connectionInfoModel.getUid()) > 0L
                            : mediaType.equals("movie") ? AppDatabase.getInstance(getLiveActivity(LiveClassicFragment.this)).getMovieCount(connectionInfoModel.getUid()) > 0L
                            : mediaType.equals("series") && AppDatabase.getInstance(getLiveActivity(LiveClassicFragment.this)).getSeriesCount(connectionInfoModel.getUid()) > 0L)) {
                        hasData = true;
                    }
                    return null;
                }

                @Override
                public void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    Intent intent;
                    if (hasData) {
                        intent = new Intent(getLiveActivity(LiveClassicFragment.this), CategoryListActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfoModel);
                    } else {
                        intent = new Intent(getLiveActivity(LiveClassicFragment.this), FetchDataActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfoModel);
                        intent.putExtra("fromMain", true);
                    }
                    intent.putExtra("media_type", mediaType);
                    LiveClassicFragment.this.startActivity(intent);
                    getLiveActivity(LiveClassicFragment.this).finish();
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            Intent intent = new Intent(activity, CategoryListActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfoModel);
            intent.putExtra("media_type", mediaType);
            startActivity(intent);
            activity.finish();
        }
    }

    /**
     * Shows the spinner, loads the category's channels off the UI thread, then hides it and shows
     * the list. If nothing is playing yet, the first channel of the list becomes the activity's
     * current channel and starts playing.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadChannelsForCategory(String category_name) {

        new AsyncTask<Void, Void, Void>() {

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                progressBar.setVisibility(View.VISIBLE);
                liveChannelNoText.setVisibility(View.GONE);
            }

            @Override
            public Void doInBackground(Void... voids) {
                // With no connection the previous list is kept and shown again.
                if (connectionInfoModel != null) {
                    // A category already in the activity's in-memory map is served from there
                    // instead of the database.
                    if (getLiveActivity(LiveClassicFragment.this).categoryChannelMap != null && getLiveActivity(LiveClassicFragment.this).categoryChannelMap.containsKey(category_name)) {
                        Log.e(TAG, "doInBackground: from map");

                        liveChannelWithEpgModels = getLiveActivity(LiveClassicFragment.this).categoryChannelMap.get(category_name);
                    } else {
                        Log.e(TAG, "doInBackground: from db");
                        // The show-live-archive preference picks the query: off uses
                        // getChannelsWithEpgByCategory, on uses getChannelsByCategoryFiltered.
                        if (!MyApplication.getInstance().getPrefManager().isShowLiveArchive()) {
                            liveChannelWithEpgModels = AppDatabase.getInstance(getLiveActivity(LiveClassicFragment.this)).getChannelsWithEpgByCategory(connectionInfoModel.getUid(), category_name);
                        } else {
                            liveChannelWithEpgModels = AppDatabase.getInstance(getLiveActivity(LiveClassicFragment.this)).getChannelsByCategoryFiltered(connectionInfoModel.getUid(), category_name);
                        }
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                progressBar.setVisibility(View.GONE);

                if (liveChannelWithEpgModels != null && liveChannelWithEpgModels.size() > 0 && getLiveActivity(LiveClassicFragment.this).currentlyPlayingModel == null) {
                    getLiveActivity(LiveClassicFragment.this).currentlyPlayingModel = liveChannelWithEpgModels.get(0);
                    getLiveActivity(LiveClassicFragment.this).playChannel(getLiveActivity(LiveClassicFragment.this).currentlyPlayingModel.getLiveTVModel());
                }
                showChannelList(liveChannelWithEpgModels);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Handles a tap on a row; the adapter listener in showChannelList passes PLAYER_INTERNAL.
     * Tapping the channel already playing goes to cast when a cast session exists, to full screen
     * when the selected player is internal, and otherwise to the selected external player. Tapping
     * another channel makes it the activity's current channel and plays it there.
     */
    private void handleChannelClick(List<LiveChannelWithEpgModel> liveChannelWithEpgModels, LiveChannelModel currentlyPlayingModel, int position, String package_name) {
        Log.e(TAG, "onChannelClick: package_name:" + package_name);
        Log.e(TAG, "onChannelClick: remoteConfigModel:" + remoteConfigModel);

        if (currentlyPlayingModel != null) {
            Log.e(TAG, "onChannelClick: package_name 1");
            if (remoteConfigModel != null) {
                Log.e(TAG, "onChannelClick: package_name 2");

                Log.e(TAG, "onChannelClick: rm is not null");
                System.out.print("onChannelClick: remoteConfigModel" + remoteConfigModel);

                // The channel is saved as the default only when recent play is on and default play
                // is off in the remote config.
                if (remoteConfigModel.isRecent_play() && !remoteConfigModel.isDefault_play()) {
                    Log.e(TAG, "onChannelClick: set  recent");
                    markRecentPlay(currentlyPlayingModel);
                } else {
                    Log.e(TAG, "onChannelClick: set not recent");
                }

            } else {
                Log.e(TAG, "onChannelClick: rm is  null");
            }

            // Same channel means the same stream id as the activity's current model.
            if (activity.currentlyPlayingModel != null && currentlyPlayingModel.getStream_id().equals(activity.currentlyPlayingModel.getLiveTVModel().getStream_id())) {
                Log.e(TAG, "onChannelClick: package_name 3");
                String defaultPlayer = MyApplication.getInstance().getPrefManager().getSelectedPlayer();
                if (AppConstants2.castSession != null) {
                    Log.e(TAG, "onChannelClick: package_name 4");
                    DeviceUtils.playWithCast(activity, connectionInfoModel, currentlyPlayingModel);

                } else {
                    if (defaultPlayer.equals(AppConstants.PLAYER_INTERNAL) && package_name.equals(AppConstants.PLAYER_INTERNAL)) {
                        Log.e(TAG, "onChannelClick: package_name 5");
                        activity.isFullScreen = true;
                        activity.showFullScreen(1);
                    } else {
                        Log.e(TAG, "onChannelClick: package_name 6");
                        playChannel(currentlyPlayingModel, defaultPlayer);
                    }
                }
            } else {
                Log.e(TAG, "onChannelClick: package_name 7");
                if (package_name.equals(AppConstants.PLAYER_INTERNAL)) {
                    Log.e(TAG, "onChannelClick: package_name 8");
                    // position indexes the list the adapter was built from, which can be a
                    // filtered search list.
                    activity.currentlyPlayingModel = liveChannelWithEpgModels.get(position);

                    // Outside the favourites category, the activity's category follows the tapped
                    // channel's own category.
                    if (!activity.currentCategoryName.equalsIgnoreCase("FAVOURITES")) {
                        Log.e(TAG, "onChannelClick: package_name 9");
                        activity.currentCategoryName = currentlyPlayingModel.getCategory_name();
                    }

                    activity.playChannel(activity.currentlyPlayingModel.getLiveTVModel());
                } else {
                    Log.e(TAG, "onChannelClick: package_name 10");
                    playChannel(currentlyPlayingModel, package_name);
                }
            }
        }
    }

    /**
     * Same flow as handleChannelClick for a choice from a row's popup, where package_name is the
     * chosen player and isSelect carries the adapter's long-click flag. For the channel already
     * playing with no cast session, isSelect true plays with package_name even when the selected
     * player is internal; isSelect false shows full screen when the selected player is internal,
     * otherwise plays with it.
     */
    private void handleChannelSelect(List<LiveChannelWithEpgModel> liveChannelWithEpgModels, LiveChannelModel currentlyPlayingModel, int position, String package_name, boolean isSelect) {
        Log.e(TAG, "onChannelClick: package_name:" + package_name);
        Log.e(TAG, "onChannelClick: remoteConfigModel:" + remoteConfigModel);

        if (currentlyPlayingModel != null) {
            Log.e(TAG, "onChannelClick: package_name 1");
            if (remoteConfigModel != null) {
                Log.e(TAG, "onChannelClick: package_name 2");

                Log.e(TAG, "onChannelClick: rm is not null");
                System.out.print("onChannelClick: remoteConfigModel" + remoteConfigModel);

                if (remoteConfigModel.isRecent_play() && !remoteConfigModel.isDefault_play()) {
                    Log.e(TAG, "onChannelClick: set  recent");
                    markRecentPlay(currentlyPlayingModel);
                } else {
                    Log.e(TAG, "onChannelClick: set not recent");
                }

            } else {
                Log.e(TAG, "onChannelClick: rm is  null");
            }

            if (activity.currentlyPlayingModel != null && currentlyPlayingModel.getStream_id().equals(activity.currentlyPlayingModel.getLiveTVModel().getStream_id())) {
                Log.e(TAG, "onChannelClick: package_name 3");
                String defaultPlayer = MyApplication.getInstance().getPrefManager().getSelectedPlayer();
                if (AppConstants2.castSession != null) {
                    Log.e(TAG, "onChannelClick: package_name 4");
                    DeviceUtils.playWithCast(activity, connectionInfoModel, currentlyPlayingModel);

                } else {
                    if (defaultPlayer.equals(AppConstants.PLAYER_INTERNAL) && !isSelect) {
                        Log.e(TAG, "onChannelClick: package_name 5");
                        activity.isFullScreen = true;
                        activity.showFullScreen(1);
                    } else {
                        if (!isSelect) {
                            Log.e(TAG, "onChannelClick: package_name 6");
                            playChannel(currentlyPlayingModel, defaultPlayer);
                        } else {
                            playChannel(currentlyPlayingModel, package_name);
                        }
                    }
                }
            } else {
                Log.e(TAG, "onChannelClick: package_name 7");
                // For another channel, an internal choice plays in the activity; any other value
                // goes to the external player it names.
                if (package_name.equals(AppConstants.PLAYER_INTERNAL)) {
                    Log.e(TAG, "onChannelClick: package_name 8");
                    activity.currentlyPlayingModel = liveChannelWithEpgModels.get(position);

                    if (!activity.currentCategoryName.equalsIgnoreCase("FAVOURITES")) {
                        Log.e(TAG, "onChannelClick: package_name 9");
                        activity.currentCategoryName = currentlyPlayingModel.getCategory_name();
                    }

                    activity.playChannel(activity.currentlyPlayingModel.getLiveTVModel());
                } else {
                    Log.e(TAG, "onChannelClick: package_name 10");
                    playChannel(currentlyPlayingModel, package_name);
                }
            }
        }
    }


    /**
     * For a parental-controlled category, shows the parental dialog: confirming loads that
     * category, cancelling steps once more in the same direction. The caller has already made the
     * protected category current, so a cancel moves past it. Only "left" and "right" move.
     */
    private void checkParentalThenSwitch(final String direction, final LiveChannelModel ch) {

        if (ch != null && ch.isParental_control()) {
            DialogUtils.showParentalControlDialog(activity, new DialogListeners.ParentalControlCallback() {
                @Override
                public void onConfirm(Dialog dialog) {
                    loadCategory(ch.getCategory_name());
                }

                @Override
                public void onCancel(Dialog dialog) {
                    if (direction.equals("left")) {
                        previousCategory();
                    } else if (direction.equals("right")) {
                        nextCategory();
                    }

                }
            });
        } else {
            if (direction.equals("left")) {
                previousCategory();
            } else if (direction.equals("right")) {
                nextCategory();
            }
        }
    }

    /**
     * Moves to the previous category in the activity's list, wrapping from the first to the last,
     * e.g. position 0 of 5 picks index 4. Nothing happens without a list, a current position or a
     * selectable category.
     */
    private void previousCategory() {
        if (activity.categoryList != null && activity.getCurrentCategoryPosition() != -1 && activity.hasSelectableCategory()) {

            int currentPosition = activity.getCurrentCategoryPosition();
            LiveChannelModel ch;

            if (currentPosition == 0) {
                ch = activity.categoryList.get(activity.categoryList.size() - 1);
            } else {
                ch = activity.categoryList.get(currentPosition - 1);
            }

            // The activity's category name is set before the checks, so a skip or a cancelled
            // parental dialog continues from this category.
            activity.currentCategoryName = ch.getCategory_name();

            // Archive categories are skipped by recursing another step, and so is any category
            // whose name lacks "24" while AppConstants.is247 is set. E.g. with is247 set, "Movies"
            // is skipped and "24/7 Movies" loads; with it unset only archive categories are
            // skipped.
            if (ch.isArchive() ||
                    !(ch.getCategory_name().contains("24") || !AppConstants.is247)) {
                previousCategory(); // recursive call
            } else if (ch.isParental_control()) {
                checkParentalThenSwitch("left", ch);
            } else {
                loadCategory(ch.getCategory_name());
            }
        }
    }


    /**
     * Mirror of previousCategory in the other direction, wrapping from the last index to the
     * first, e.g. position 4 of 5 picks index 0.
     */
    private void nextCategory() {
        AppUtils.log("right123_", "onRightClick");
        AppUtils.log("right123_", String.valueOf(activity.categoryList));
        if (activity.categoryList != null && activity.getCurrentCategoryPosition() != -1 && activity.hasSelectableCategory()) {
            int currentPosition = activity.getCurrentCategoryPosition();
            LiveChannelModel ch;
            if (currentPosition == activity.categoryList.size() - 1) {
                ch = activity.categoryList.get(0);
            } else {
                ch = activity.categoryList.get(currentPosition + 1);
            }
            activity.currentCategoryName = ch.getCategory_name();
            // Same skip rule and parental handling as previousCategory.
            if (ch.isArchive() || !(ch.getCategory_name().contains("24") || !AppConstants.is247)) {
                nextCategory();
            } else if (ch.isParental_control()) {
                checkParentalThenSwitch("right", ch);
            } else {
                loadCategory(ch.getCategory_name());

            }
        }
    }

    // --- SEARCH ---
    private void filterChannels(String text) {
        // Case-insensitive substring match on channel name, e.g. "bbc" matches "BBC One"; rows
        // with a null name never match and an empty text matches every named row. Only the
        // filtered copy is shown, so the full list stays intact.
        if (liveChannelWithEpgModels == null) return;

        ArrayList<LiveChannelWithEpgModel> filtered = new ArrayList<>();
        for (int i = 0; i < liveChannelWithEpgModels.size(); i++) {
            LiveChannelWithEpgModel item = liveChannelWithEpgModels.get(i);
            String name = item.getLiveTVModel().getName();
            if (name != null && name.toLowerCase().contains(text.toLowerCase())) {
                filtered.add(item);
            }
        }
        showChannelList(filtered);
        // showChannelList moves focus to the grid, so the search field takes it back while search
        // is open.
        if (searchContainer.getVisibility() == View.VISIBLE) {
            etSearch.requestFocus();
        }
    }

    /**
     * close search view if currently open
     *
     * @return true if it was open and we closed it
     */
    public boolean closeSearch() {
        // Also clears the search text and shows the full list again.
        if (searchContainer != null && searchContainer.getVisibility() == View.VISIBLE) {
            searchContainer.setVisibility(View.GONE);
            channelTopBar.setVisibility(View.VISIBLE);
            etSearch.setText("");
            showChannelList(liveChannelWithEpgModels);
            return true;
        }
        return false;
    }

    /**
     * Acts only on key-down events and returns true when it consumed the key. Left and right on a
     * channel row or on the empty-list text switch category; up on the top row moves focus to the
     * open search field or, if closed, to the search icon. Everything else returns false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AppUtils.log("keycode12as3_", String.valueOf(keyCode));
        AppUtils.log("keycode12as3_getCurrentFocus", String.valueOf(activity.getCurrentFocus()));
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    // from the first channel, move focus up to the search views
                    if (activity.getCurrentFocus() != null && currentPosition == 0
                            && (activity.getCurrentFocus().getId() == R.id.ll_live_channel_item
                            || activity.getCurrentFocus().getId() == R.id.live_classic_no_channel)) {
                        if (searchContainer.getVisibility() == View.VISIBLE) {
                            etSearch.requestFocus();
                        } else {
                            ivSearch.requestFocus();
                        }
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (activity.getCurrentFocus() != null
                            && (activity.getCurrentFocus().getId() == R.id.ll_live_channel_item
                            || activity.getCurrentFocus().getId() == R.id.live_classic_no_channel)) {
                        previousCategory();
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (activity.getCurrentFocus() != null
                            && (activity.getCurrentFocus().getId() == R.id.ll_live_channel_item
                            || activity.getCurrentFocus().getId() == R.id.live_classic_no_channel)) {
                        nextCategory();
                        return true;
                    }
                    break;
            }
        }
        return false;
    }

    // --- SORT ---
    private void sortChannels(final int sortType) {
        // Sorts the full list in place and refreshes the adapter. Type 1 orders by channel number
        // ascending, e.g. numbers 5 and 12 compare as -7; type 3 is name A to Z and type 4 Z to A,
        // both ignoring case. Any other type compares everything equal, and the stable sort keeps
        // the order. An exception while sorting is ignored and the adapter is still refreshed.
        if (channelGridAdapter != null) {
            try {
                Collections.sort(liveChannelWithEpgModels, new Comparator<LiveChannelWithEpgModel>() {
                    public int compare(LiveChannelWithEpgModel m1, LiveChannelWithEpgModel m2) {
                        switch (sortType) {
                            case 1:
                                return (int) (m1.getLiveTVModel().getNum() - m2.getLiveTVModel().getNum());
                            case 3:
                                return m1.getLiveTVModel().getName().compareToIgnoreCase(m2.getLiveTVModel().getName());
                            case 4:
                                return m2.getLiveTVModel().getName().compareToIgnoreCase(m1.getLiveTVModel().getName());
                            default:
                                return 0;
                        }
                    }
                });
            } catch (Exception e) {
            }
            channelGridAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_category: {
                previousCategory();
                break;
            }
            case R.id.iv_right_category: {
                nextCategory();
                break;
            }
            case R.id.live_search: {
                // INVISIBLE keeps the top bar's space in the layout while the search header shows.
                channelTopBar.setVisibility(View.INVISIBLE);
                searchContainer.setVisibility(View.VISIBLE);
                etSearch.requestFocus();
                break;
            }
            case R.id.iv_search_back: {
                // Back clears the text, restores the full list and swaps the bars back, as
                // closeSearch does.
                etSearch.setText("");
                showChannelList(liveChannelWithEpgModels);
                channelTopBar.setVisibility(View.VISIBLE);
                searchContainer.setVisibility(View.GONE);
                break;
            }
            case R.id.btn_search_cancel: {
                // Cancel restores the full list but keeps the search header open.
                etSearch.setText("");
                showChannelList(liveChannelWithEpgModels);
                break;
            }
            case R.id.live_menu: {
                showMenuPopup(v, new DialogListeners.MenuItemCallback() {
                    @Override
                    public void onItemSelected(Dialog dialog, int sortType) {
                        sortChannels(sortType);
                    }
                });
                break;
            }

            case R.id.btn_cast_off: {
                // For unsubscribed users, with in-app subscription status on and a rewarded ad
                // that is ready, offers the ad to unlock casting; in every other case the tap does
                // nothing.
                if (!activity.remoteConfigModel.isIs_subscribed()) {
                    if (activity.rewardedAd != null &&
                            activity.remoteConfigModel.getSub_in_app_status()) {
                        if (DeviceUtils.isRewardedAdReady(activity.rewardedAd)) {
                            DeviceUtils.showRewardedAdDialog(activity,
                                    activity.getString(R.string.str_rewarded_unlock_cast_header),
                                    activity.getString(R.string.str_rewarded_unlock_cast_text),
                                    activity.rewardedAd);
                        }
                    }
                }
                break;
            }
            case R.id.player_view: {
                // Tapping the player view switches the activity to full screen.
                activity.isFullScreen = true;
                activity.showFullScreen(1);
                break;
            }
        }
    }

    /**
     * Builds a new adapter for the given list, full or filtered, sets up the grid, preselects the
     * playing channel's row when it is in the list, and ties row selection to the EPG panel. A
     * null or empty list hides the grid and focuses the no-channel text, which onKeyDown also
     * treats as a channel row.
     */
    private void showChannelList(final List<LiveChannelWithEpgModel> liveChannelModels) {
        // One-element array so the selection listener can remember the last highlighted name view
        // and unselect it; a new array per call means each new list starts with none.
        final View[] viewToSelect = {null};
        if (liveChannelModels != null && liveChannelModels.size() > 0) {
            channelRecyclerView.setVisibility(View.VISIBLE);
            liveChannelNoText.setVisibility(View.GONE);
            channelGridAdapter = new ChannelClassicAdapter(activity, liveChannelModels, activity.currentlyPlayingModel, true, new ChannelClassicAdapter.OnChannelActionListener() {

                @Override
                public void onFavouriteChanged() {
                }

                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, LiveChannelModel channel, int position) {
                    handleChannelClick(liveChannelModels, channel, position, AppConstants.PLAYER_INTERNAL);
                    showEpgInfo(liveChannelModels.get(position));
                }

                @Override
                public void onPopupItemSelected(RecyclerView.ViewHolder holder, LiveChannelModel channel, int position, String msg, boolean longclick) {
                    handleChannelSelect(liveChannelModels, channel, position, msg, longclick);
                }
            }, connectionInfoModel);

            // On TV the custom vertical grid gets one column with looping off; elsewhere a
            // one-column GridLayoutManager is used.
            if (DeviceUtils.isTv(activity)) {
                channelRecyclerView.setNumColumns(1);
                channelRecyclerView.setLoop(false);
            } else {
                channelRecyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
            }


            channelRecyclerView.setPreserveFocusAfterLayout(true);
            channelRecyclerView.setAdapter(channelGridAdapter);

            int position = activity.getCurrentChannelPosition(liveChannelModels);
            // -1 means the playing channel is not in this list, and then no row is preselected.
            if (position != -1) {
                channelRecyclerView.setSelectedPosition(position);
            }

            // Each selection change highlights the row's name view, shows that row's EPG and
            // records the position for onKeyDown.
            channelRecyclerView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, child, position, subposition);
                    if (viewToSelect[0] != null) {
                        viewToSelect[0].setSelected(false);
                    }

                    ChannelClassicAdapter.ChannelViewHolder s_itemView = (ChannelClassicAdapter.ChannelViewHolder) child;
                    viewToSelect[0] = s_itemView.channelName;
                    viewToSelect[0].setSelected(true);

                    showEpgInfo(liveChannelModels.get(position));

                    currentPosition = position;
                }
            });
            channelRecyclerView.requestFocus();
            // The EPG panel first shows the playing channel rather than the first row; showEpgInfo
            // returns at once for null.
            showEpgInfo(activity.currentlyPlayingModel);
        } else {
            channelRecyclerView.setVisibility(View.GONE);
            liveChannelNoText.setVisibility(View.VISIBLE);
            liveChannelNoText.requestFocus();
        }
    }

    /**
     * Saves the channel as its connection's default channel in a background write; nothing happens
     * on completion.
     */
    @SuppressLint("StaticFieldLeak")
    private void markRecentPlay(LiveChannelModel ch) {
        new AsyncTask<Void, Void, Void>() {

            @Override
            public Void doInBackground(Void... voids) {
                AppDatabase.getInstance(getLiveActivity(LiveClassicFragment.this)).setDefaultChannel(ch.getConnection_id(), ch.getStream_id());
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Inflates the header menu, shows the archive, refresh and sorting rows, and wires home,
     * sorting, settings, close, archive and refresh. Any popup still open is dismissed first.
     */
    private void showMenuPopup(View anchor, DialogListeners.MenuItemCallback sortingcallback) {

        if (popup != null) {
            popup.dismiss();
        }

        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.layout_popup_header, null);

        LinearLayout linearHome, linearSorting, linearRefresh, linearRefreshEpg, linearSettings, linearLogout, linearClose, linear_archive, linearRefresh_;

        linearHome = popupView.findViewById(R.id.linear_home);
        linearSorting = popupView.findViewById(R.id.linear_sorting);
        linearRefresh = popupView.findViewById(R.id.linear_refresh_data);
        linearRefreshEpg = popupView.findViewById(R.id.linear_refresh_epg_data);
        linearSettings = popupView.findViewById(R.id.linear_settings);
        linearLogout = popupView.findViewById(R.id.linear_logout);
        linearClose = popupView.findViewById(R.id.linear_close);

        linear_archive = popupView.findViewById(R.id.linear_archive);
        linearRefresh_ = popupView.findViewById(R.id.linear_refresh);


        TextView txtRefreshWhat = popupView.findViewById(R.id.txtrefrshwhat);
        // The refresh row's label is set in code.
        txtRefreshWhat.setText("Refresh Channels");

        linear_archive.setVisibility(View.VISIBLE);

        linearRefresh_.setVisibility(View.VISIBLE);


        linear_archive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popup != null) {
                    popup.dismiss();
                }

                // Flips the show-live-archive preference, then reloads through
                // restartSpeedMonitor, which also starts a new speed monitor.
                if (MyApplication.getInstance().getPrefManager().isShowLiveArchive()) {
                    MyApplication.getInstance().getPrefManager().setShowLiveArchive(false);
                } else {
                    MyApplication.getInstance().getPrefManager().setShowLiveArchive(true);
                }

                restartSpeedMonitor(LiveClassicFragment.this);
            }
        });

        linearRefresh_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refresh leaves the popup open and starts the chain with refreshing set, so a
                // successful download reopens the category list.
                fetchLiveCategories(LiveClassicFragment.this, true);
            }
        });

        linearSorting.setVisibility(View.VISIBLE);


        // Focusable window sized by popup_dialog_width; the listeners read the popup field when
        // clicked, by which time it holds this window.
        popup = new PopupWindow(popupView, (int) activity.getResources().getDimension(R.dimen.popup_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Local copy captured by the home and settings listeners below.
        final ConnectionInfoModel connectionInfoModel = this.connectionInfoModel;

        linearHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popup != null) {
                    popup.dismiss();
                }
                // Home opens the dashboard only when a connection is known, and does not finish
                // this activity.
                if (connectionInfoModel != null) {
                    Intent intent = new Intent(getLiveActivity(LiveClassicFragment.this), DashBoardActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfoModel);
                    getLiveActivity(LiveClassicFragment.this).startActivity(intent);
                }
            }
        });

        linearSorting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popup != null) {
                    popup.dismiss();
                }
                // The chosen sort type reaches sortChannels through the callback passed in from
                // onClick.
                if (sortingcallback != null) {
                    DialogUtils.showSortingDialog(getLiveActivity(LiveClassicFragment.this), sortingcallback);
                }
            }
        });
        linearSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popup != null) {
                    popup.dismiss();
                }
                Intent intent = new Intent(getLiveActivity(LiveClassicFragment.this), SettingListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfoModel);
                getLiveActivity(LiveClassicFragment.this).startActivity(intent);
            }
        });
        linearClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popup != null) {
                    popup.dismiss();
                }
            }
        });


        if (popup != null && anchor != null) {
            popup.showAsDropDown(anchor, 0, 0);
        }
    }

    // --- EPG ---
    private void showEpgInfo(LiveChannelWithEpgModel liveChannelWithEpgModel) {
        // Fills the panel from the first three programmes whose end time is after now, taken in
        // list order: current with its progress, then next and the one after; programmes already
        // ended are skipped. Slots with no matching programme keep their previous text.
        if (liveChannelWithEpgModel == null) return;

        LiveChannelModel ch = liveChannelWithEpgModel.getLiveTVModel();
        liveChannelName.setText(ch.getName());

        if (liveChannelWithEpgModel.getEpg_list() != null && liveChannelWithEpgModel.getEpg_list().size() > 0) {
            no_epg.setVisibility(View.GONE);
            epgContainer.setVisibility(View.VISIBLE);
            int epgCount = 0;
            for (int i = 0; i < liveChannelWithEpgModel.getEpg_list().size(); i++) {
                EPGModel epgModel = liveChannelWithEpgModel.getEpg_list().get(i);
                long endTime = epgModel.getEnd_time();
                if (endTime > System.currentTimeMillis()) {
                    if (epgCount == 0) {
                        epgCount++;
                        currentEpgName.setText(epgModel.getProgramme_title());
                        currentEpgDescription.setText(epgModel.getProgramme_desc());
                        currentEpgTime.setText(String.format("%s - %s", timeFormat.format(epgModel.getStart_time()), timeFormat.format(epgModel.getEnd_time())));
                        long start = epgModel.getStart_time();
                        long end = epgModel.getEnd_time();
                        // Progress uses milliseconds: a 10:00 to 11:00 programme viewed at 10:15
                        // gives max 3,600,000 and progress 900,000, a quarter full.
                        long diff = end - start;
                        long progress = System.currentTimeMillis() - start;
                        epgProgressBar.setMax((int) diff);
                        epgProgressBar.setProgress((int) progress);
                    } else if (epgCount == 1) {
                        epgCount++;
                        nextEpgName.setText(epgModel.getProgramme_title());
                        nextEpgTime.setText(String.format("%s - %s", timeFormat.format(epgModel.getStart_time()), timeFormat.format(epgModel.getEnd_time())));
                    } else if (epgCount == 2) {
                        secNextEpgName.setText(epgModel.getProgramme_title());
                        secNextEpgTime.setText(String.format("%s - %s", timeFormat.format(epgModel.getStart_time()), timeFormat.format(epgModel.getEnd_time())));
                        break;
                    }
                }
            }
        } else {
            // A channel with no programme list shows the no-EPG text in place of the panel.
            no_epg.setVisibility(View.VISIBLE);
            epgContainer.setVisibility(View.GONE);
        }
    }

    /**
     * A stream id containing "http" is used as the full URL; otherwise DeviceUtils builds a live
     * URL with the "ts" extension from the connection. The URL and channel name go to the external
     * player named by package_name.
     */
    private void playChannel(LiveChannelModel channelModel, String package_name) {
        String live_url = "";
        if (channelModel.getStream_id().contains("http")) {
            live_url = channelModel.getStream_id();
        } else {
            live_url = DeviceUtils.buildStreamUrl(activity, connectionInfoModel,
                    "live", channelModel.getStream_id(), "ts");
        }
        if (live_url != null) {
            DeviceUtils.playExternal(activity, package_name, live_url, channelModel.getName());
        }
    }

    /**
     * In television UI mode the whole cast frame is hidden; otherwise exactly one of the on and
     * off buttons shows, depending on whether a cast session exists.
     */
    public void setupCastVisibility() {
        boolean isTv;

        UiModeManager uiModeManager = (UiModeManager) activity.getSystemService(Context.UI_MODE_SERVICE);
        if (uiModeManager != null &&
                uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            isTv = true;
            AppUtils.log("yiMode123_", String.valueOf(uiModeManager.getCurrentModeType()));

        } else {
            isTv = false;
        }

        if (isTv) {
            castFrameLayout.setVisibility(View.GONE);

        } else {
            if (AppConstants2.castSession != null) {
                castOn.setVisibility(View.VISIBLE);
                castOff.setVisibility(View.GONE);
            } else {
                castOn.setVisibility(View.GONE);
                castOff.setVisibility(View.VISIBLE);
            }
        }
    }
}
