/*
 * Lists the saved playlist connections on the login screen, keeps them in step with an optional
 * online account, and sends the chosen connection either to a data-fetch screen or straight to the
 * dashboard. When the view is created it first reads the last-used connection from the local
 * database and reopens it if there is one. Otherwise refreshOnlineUser reads the signed-in online
 * user from preferences and either downloads that user's remote lists, storing each entry as a
 * local connection, or reloads the local list directly. LoadConnectionsTask then marks each
 * connection online or offline by a 12-hour window, and updateConnectionList binds the result to
 * the grid. Shared fields such as selectedConnection and selectedType, selectedName and
 * selectedUrl carry a click or popup choice into the request callbacks that act on it later.
 */
package app.dashboard;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.CustomLoginActivity;
import com.dorvobex.iptv.player.activities.DashBoardActivity;
import com.dorvobex.iptv.player.activities.FetchDataActivity;
import com.dorvobex.iptv.player.activities.PlaylistLoginActivity;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.OnlineUserModel;
import com.dorvobex.iptv.player.models.XstreamUserInfoModel;
import com.dorvobex.iptv.player.views.LiveVerticalGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.ConnectionAdapter;
import app.adapter.PopupMenuAdapter;
import app.data.dao.AppDatabase;
import app.defaults.AppUtils;
import app.prefs.ApiRequestTask;
import app.prefs.DeviceUtils;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Handles clicks for the four header and empty-state layouts registered in bindViews; the grid
 * items and the popup menu use their own listeners.
 */
public class PlaylistConnectionsFragment extends Fragment implements View.OnClickListener {

    /**
     * Bundle keys written by newInstance and read back in onCreate into mParam1 and mParam2.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    /**
     * Set in onCreate by casting the host activity, so this fragment must be hosted by
     * PlaylistLoginActivity; the code relies on its loadFragment method and its remoteConfigModel
     * field.
     */
    public PlaylistLoginActivity activity;

    public LinearLayout noUserFoundLayout;
    public LinearLayout addNewUserTopLayout;
    public LiveVerticalGridView connectionsGrid;
    public ProgressBar progressBar;

    /**
     * Replaced on a worker thread by LoadConnectionsTask and read on the main thread afterwards;
     * the adapter is built from this same list, so a clicked adapter position indexes straight
     * into it.
     */
    public List<ConnectionInfoModel> connections;

    public LinearLayout loginLayout, logoutLayout;
    public View onlineView;
    public TextView onlineUsernameText;

    /**
     * Loaded from preferences only in refreshOnlineUser; a null value means there is no online
     * account, so the online-list and remote-delete requests are skipped.
     */
    public OnlineUserModel onlineUser;
    public ImageView appLogo;
    public PopupWindow popupWindow;
    /**
     * Must be set before accountCheckCallback's request starts, because that callback reads the
     * username, password and uid from it and passes it to onConnectionSelected.
     */
    public ConnectionInfoModel selectedConnection;
    /**
     * Filled by the popup's delete item: deleteCallback sends selectedType and selectedUrl to the
     * server, and deleteSelectedConnection removes the local row by selectedName and selectedUrl.
     */
    public String selectedUrl = "", selectedType = "", selectedName = "";

    // Connections refreshed within the last 12 hours are treated as online
    public static final long ONLINE_WINDOW_MS = 12 * 60 * 60 * 1000L;
    public String mParam1;
    public String mParam2;

    /**
     * Checks a portal account before it is opened. It posts the saved username and password as a
     * multipart form to the domain's player_api.php. If the response's user_info has a status of
     * "Active", ignoring case, it saves an account record linked to the connection's uid and opens
     * the connection. Any other status, or a response with no user_info, leaves an error message
     * that onSuccess shows as a toast before falling back to the connection list.
     */
    public ApiRequestTask.ApiCallback accountCheckCallback = new ApiRequestTask.ApiCallback() {
        // These fields live on one shared callback instance that is reused for every check, so
        // their values carry over between requests; onSuccess clears errorMessage when it
        // finishes.
        String accountStatus = null;
        boolean active = false;
        String errorMessage = null;
        ProgressDialog progressDialog;

        @Override
        public void onStart() {
            // The dialog cannot be cancelled, so the screen stays blocked until onSuccess or
            // onError dismisses it.
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(activity.getString(R.string.str_checking));
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public RequestBody buildRequest() {
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("username", selectedConnection.getUsername())
                    .addFormDataPart("password", selectedConnection.getPassword())
                    .build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onResponse(String response) {
            try {
                // A null response sets neither active nor errorMessage, so onSuccess then decides
                // only from the active flag.
                if (response != null) {
                    JSONObject responseObject = new JSONObject(response);

                    // A user_info object without a status field sets nothing; only a missing
                    // user_info object counts as an unknown error.
                    if(responseObject.has("user_info")){
                        JSONObject user_info = responseObject.getJSONObject("user_info");
                        if (user_info.has("status")) {
                            XstreamUserInfoModel xstreamUserInfoModel = new XstreamUserInfoModel();
                            if (user_info.has("username")) {
                                xstreamUserInfoModel.setUser_name(user_info.getString("username"));
                            }
                            // The status is taken only when it is a JSON string, and it is kept
                            // both in the model and in accountStatus for the active check further
                            // down.
                            if(user_info.has("status") && user_info.get("status") instanceof String) {
                                accountStatus = user_info.getString("status");
                                xstreamUserInfoModel.setAccount_status(user_info.getString("status"));
                            }

                            if (user_info.has("exp_date") && user_info.get("exp_date") instanceof String) {
                                xstreamUserInfoModel.setExpiry_date(user_info.getString("exp_date"));
                            }
                            // getString turns a numeric 0 into "0", so a JSON value of 0 or "0"
                            // becomes "No", and any other value, such as 1, becomes "Yes".
                            if (user_info.has("is_trial")) {
                                String is_trial = user_info.getString("is_trial");
                                if (is_trial != null && is_trial.equalsIgnoreCase("0"))
                                    xstreamUserInfoModel.setIs_trial("No");
                                else xstreamUserInfoModel.setIs_trial("Yes");
                            }
                            if (user_info.has("active_cons")) {
                                xstreamUserInfoModel.setActive_connection(user_info.getString("active_cons"));
                            }
                            if (user_info.has("created_at")) {
                                xstreamUserInfoModel.setCreated_at(user_info.getString("created_at"));
                            }
                            if (user_info.has("max_connections")) {
                                xstreamUserInfoModel.setMax_connection(user_info.getString("max_connections"));
                            }
                            // Copies the allowed formats but leaves out "rtmp" in any letter case,
                            // so ["m3u8","ts","RTMP"] yields ["m3u8","ts"].
                            if (user_info.has("allowed_output_formats")
                                    && user_info.get("allowed_output_formats") instanceof JSONArray) {
                                List<String> allowed_formats = new ArrayList<>();
                                JSONArray formats = user_info.getJSONArray("allowed_output_formats");
                                for (int i = 0; i < formats.length(); i++) {
                                    String format = (String) formats.get(i);
                                    if (!format.equalsIgnoreCase("rtmp"))
                                        allowed_formats.add(format);
                                }
                            }

                            // The timezone comes from the sibling server_info object, not from
                            // user_info.
                            if (responseObject.has("server_info")) {
                                JSONObject server_info = responseObject.getJSONObject("server_info");
                                if (server_info.has("timezone")) {
                                    xstreamUserInfoModel.setTimezone(server_info.getString("timezone"));
                                }
                            }
                            // The comparison ignores case, so "active" and "ACTIVE" also pass;
                            // only an active account is written to the database, keyed to the
                            // selected connection's uid.
                            if(accountStatus.equalsIgnoreCase("Active")){
                                active = true;
                                xstreamUserInfoModel.setConnection_id(selectedConnection.getUid());
                                AppDatabase.getInstance(activity).insertUserInfo(xstreamUserInfoModel);
                            }else{
                                errorMessage = activity.getString(R.string.str_error_account_no_longer_active);
                            }
                        }
                    }else{
                        errorMessage = activity.getString(R.string.str_error_unknown);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSuccess() {
            AppUtils.log("test123_",String.valueOf(errorMessage));
            if(progressDialog != null){
                progressDialog.dismiss();
            }
            // There are three outcomes: no error and active opens the connection; no error but not
            // active shows the inactive-account message; a stored error shows that message. Both
            // failure paths then reload the list through refreshOnlineUser.
            if (errorMessage == null) {
                if(active){
                    onConnectionSelected(selectedConnection);
                }else{
                    refreshOnlineUser();
                    Toast.makeText(activity, activity.getString(R.string.str_error_account_no_longer_active), Toast.LENGTH_LONG).show();
                }
            }else {
                refreshOnlineUser();
                Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
            }
            // Cleared so that the next check on this shared instance does not show a stale error.
            errorMessage = null;
        }

        @Override
        public void onError(String error) {
            if(progressDialog != null){
                progressDialog.dismiss();
            }
            Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
            refreshOnlineUser();
        }
    };
    /**
     * Downloads the online user's remote lists. Each "m3u" entry is stored locally as a "playlist"
     * connection and each "xstream" entry as a "portal" connection while onResponse parses them.
     * Both onSuccess and onError reload from the local database, so the grid still shows local
     * connections when the request fails.
     */
    public ApiRequestTask.ApiCallback onlineListCallback = new ApiRequestTask.ApiCallback() {
        boolean hasError;
        String status = "";
        OnlineUserModel userResult;

        @Override
        public void onStart() {
            // Hides both the empty state and the grid behind the progress bar until
            // LoadConnectionsTask finishes.
            noUserFoundLayout.setVisibility(View.GONE);
            connectionsGrid.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.requestFocus();
        }

        @Override
        public RequestBody buildRequest() {
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("userid", onlineUser.getUserId())
                    .build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onResponse(String response) {
            // The broad catch also covers a null or non-JSON response; parsing stops at the first
            // failure, and entries saved before that point stay in the database.
            try {
                userResult = new OnlineUserModel();

                JSONObject responseObject = new JSONObject(response);
                if (responseObject.has("error")) {
                    hasError = responseObject.getBoolean("error");
                }
                if (responseObject.has("status")) {
                    status = responseObject.getString("status");
                }

                // The key is processed only when it holds a JSON array; any other value is ignored
                // rather than treated as an error.
                if (responseObject.has("m3u") && responseObject.get("m3u") instanceof JSONArray) {
                    JSONArray m3uModels = responseObject.getJSONArray("m3u");
                    ArrayList<OnlineUserModel.M3uList> m3uArrayList = new ArrayList<>();

                    for (int i = 0; i < m3uModels.length(); i++) {
                        JSONObject m3uModel = m3uModels.getJSONObject(i);
                        OnlineUserModel.M3uList m3uList = new OnlineUserModel.M3uList();
                        if (m3uModel.has("_id"))
                            m3uList.setId(m3uModel.getString("_id"));
                        if (m3uModel.has("name"))
                            m3uList.setName(m3uModel.getString("name"));
                        if (m3uModel.has("userid"))
                            m3uList.setUserid(m3uModel.getString("userid"));
                        if (m3uModel.has("url"))
                            m3uList.setUrl(m3uModel.getString("url"));
                        if (m3uModel.has("epg"))
                            m3uList.setEpg_url(m3uModel.getString("epg"));
                        if (m3uModel.has("useragent"))
                            m3uList.setUserAgent(m3uModel.getString("useragent"));
                        m3uArrayList.add(m3uList);
                        // Each entry is inserted as soon as it is parsed, so the later reload in
                        // onSuccess or onError picks up the new rows.
                        saveM3uConnection(m3uList);
                    }

                    userResult.setM3uArrayList(m3uArrayList);
                }

                // Xstream entries also carry a username and password, which saveXstreamConnection
                // stores for the later account check.
                if (responseObject.has("xstream") && responseObject.get("xstream") instanceof JSONArray) {
                    JSONArray xstreamModels = responseObject.getJSONArray("xstream");
                    ArrayList<OnlineUserModel.XstreamList> xstreamArrayList = new ArrayList<>();

                    for (int i = 0; i < xstreamModels.length(); i++) {
                        JSONObject xstreamModel = xstreamModels.getJSONObject(i);
                        OnlineUserModel.XstreamList xstreamList = new OnlineUserModel.XstreamList();
                        if (xstreamModel.has("_id"))
                            xstreamList.setId(xstreamModel.getString("_id"));
                        if (xstreamModel.has("name"))
                            xstreamList.setName(xstreamModel.getString("name"));
                        if (xstreamModel.has("userid"))
                            xstreamList.setUserid(xstreamModel.getString("userid"));
                        if (xstreamModel.has("url"))
                            xstreamList.setUrl(xstreamModel.getString("url"));
                        if (xstreamModel.has("username"))
                            xstreamList.setUsername(xstreamModel.getString("username"));
                        if (xstreamModel.has("pwd"))
                            xstreamList.setPwd(xstreamModel.getString("pwd"));
                        if (xstreamModel.has("useragent"))
                            xstreamList.setUserAgent(xstreamModel.getString("useragent"));
                        xstreamArrayList.add(xstreamList);
                        saveXstreamConnection(xstreamList);
                    }

                    userResult.setXstreamArrayList(xstreamArrayList);
                }

            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.log("fetch1231_eee",String.valueOf(e));
            }
        }

        @Override
        public void onSuccess() {
            // The grid always comes from the database; the parsed userResult is not used for
            // display.
            new LoadConnectionsTask().execute();
        }

        @Override
        public void onError(String error) {
            // Reloading on error still shows whatever connections are already stored locally.
            new LoadConnectionsTask().execute();
        }

    };

    /**
     * Removes a connection from the online account and then from the local database. It posts the
     * user id, the list type ("m3u" or "xstream") and the URL. Only onSuccess goes on to the local
     * delete; on error the local row is left untouched and the message is shown.
     */
    public ApiRequestTask.ApiCallback deleteCallback = new ApiRequestTask.ApiCallback() {

        boolean hasError;
        String status = "";

        OnlineUserModel userResult;
        ProgressDialog progressDialog;

        @Override
        public void onStart() {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(activity.getString(R.string.str_deleting));
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public RequestBody buildRequest() {
            // The popup starts this request only when onlineUser is non-null, so getUserId is
            // called on a loaded user.
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("userid", onlineUser.getUserId())
                    .addFormDataPart("type", selectedType)
                    .addFormDataPart("url", selectedUrl)
                    .build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onResponse(String response) {
            try {

                JSONObject responseObject = new JSONObject(response);
                if (responseObject.has("error")) {
                    hasError = responseObject.getBoolean("error");
                }
                if (responseObject.has("status")) {
                    status = responseObject.getString("status");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSuccess() {
            if(progressDialog != null) {
                progressDialog.dismiss();
            }
            // Deletes the local row and then reloads the list; this also runs for a server reply
            // whose error flag is set.
            deleteSelectedConnection();
        }

        @Override
        public void onError(String error) {
            if(progressDialog != null) {
                progressDialog.dismiss();
            }
            Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
        }

    };

    public PlaylistConnectionsFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments go into the fragment's Bundle, which the framework restores if the fragment is
     * recreated, and onCreate reads them back from there.
     */
    public static PlaylistConnectionsFragment newInstance(String param1, String param2) {
        PlaylistConnectionsFragment fragment = new PlaylistConnectionsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (PlaylistLoginActivity) getActivity();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_login_connection_list_fragment, container, false);
        // The views must be bound before loadLastConnection, because its onPreExecute changes
        // their visibility straight away.
        bindViews(view);
        loadLastConnection();
        return view;
    }

    /**
     * Every view named here must exist in the inflated layout; a missing id would make the
     * click-listener registration below fail with a null view.
     */
    private void bindViews(View view) {
        noUserFoundLayout = view.findViewById(R.id.ll_no_user_found);
        addNewUserTopLayout = view.findViewById(R.id.ll_add_new_user_top);
        connectionsGrid = view.findViewById(R.id.recycler_connections);
        progressBar = view.findViewById(R.id.progress_playlist);
        loginLayout = view.findViewById(R.id.ll_login);
        logoutLayout = view.findViewById(R.id.ll_logout);
        onlineView = view.findViewById(R.id.online_view);
        onlineUsernameText = view.findViewById(R.id.tv_online_username);
        appLogo = view.findViewById(R.id.app_logo_top);

        noUserFoundLayout.setOnClickListener(this);
        addNewUserTopLayout.setOnClickListener(this);
        loginLayout.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);
    }

    /**
     * Reopens the last-used connection without showing the list. The database read runs on the
     * thread-pool executor; the result is handled on the main thread. If no last connection is
     * stored, it falls back to refreshOnlineUser, which fills the grid.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadLastConnection() {
        new AsyncTask<Void, Void, Void>() {

            ConnectionInfoModel connection;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressBar.setVisibility(View.VISIBLE);
                noUserFoundLayout.setVisibility(View.GONE);
                connectionsGrid.setVisibility(View.GONE);
            }

            @Override
            protected Void doInBackground(Void... voids) {
                // A database read, so it stays in doInBackground and off the main thread.
                connection = AppDatabase.getInstance(activity).getLastConnection();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                progressBar.setVisibility(View.GONE);
                noUserFoundLayout.setVisibility(View.GONE);
                connectionsGrid.setVisibility(View.VISIBLE);
                AppUtils.log("auth1234_",String.valueOf(connection));

                if (connection != null) {
                    selectedConnection = connection;
                    AppUtils.log("auth1234_",String.valueOf(connection));
                    // A time of -1 means the connection has never been refreshed, so it counts as
                    // offline. For example, a refresh 2 hours ago gives 7,200,000 ms, which is
                    // under the 43,200,000 ms window, so the connection is online and opens the
                    // dashboard directly.
                    if( selectedConnection.getLast_live_updated_time() == -1 ||
                            (System.currentTimeMillis() - selectedConnection.getLast_live_updated_time()) >= ONLINE_WINDOW_MS){
                        selectedConnection.setOnline(false);
                    }else {
                        selectedConnection.setOnline(true);
                    }
                    // Portal connections must pass the account check first, and
                    // onConnectionSelected then runs from that callback; every other type is
                    // opened at once.
                    if(selectedConnection.getType().equals("portal")){
                        String Url = connection.getDomain_url() + "/player_api.php";
                        AppUtils.log("auth1234_",Url);
                        new ApiRequestTask(activity, 11111,
                                Url ,
                                null, accountCheckCallback).execute();
                    }else{
                        onConnectionSelected(selectedConnection);
                    }
                } else refreshOnlineUser();

            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Reloads every stored connection and sets each one's online flag before updateConnectionList
     * redraws the grid. Unlike the other tasks here, it is started with execute(), so it runs on
     * AsyncTask's default executor.
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadConnectionsTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            noUserFoundLayout.setVisibility(View.GONE);
            connectionsGrid.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.requestFocus();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            connections = new ArrayList<>();
            connections = AppDatabase.getInstance(activity).getAllConnections();
            if (connections != null) {
                for (int i = 0; i < connections.size(); i++) {
                    ConnectionInfoModel connection = connections.get(i);
                    // For example, a connection refreshed 13 hours ago gives 46,800,000 ms, which
                    // is at least the 43,200,000 ms window, so it is marked offline and will go
                    // through the fetch screen when opened.
                    if( connection.getLast_live_updated_time() == -1 ||
                            (System.currentTimeMillis() - connection.getLast_live_updated_time()) >= ONLINE_WINDOW_MS){
                        connection.setOnline(false);
                    }else {
                        connection.setOnline(true);
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressBar.setVisibility(View.GONE);
            AppUtils.log("connection123_", String.valueOf(connections));
            AppUtils.log("connection123_size", String.valueOf(connections.size()));
            // The empty-state or grid visibility is decided there, after the progress bar is
            // hidden.
            updateConnectionList();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void deleteSelectedConnection() {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                AppDatabase.getInstance(activity).deleteConnection(selectedName, selectedUrl);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // The same condition refreshOnlineUser uses, so the list refreshes from the same
                // source it was first loaded from.
                if (onlineUser != null && onlineUser.getUserId() != null && activity.remoteConfigModel != null) {
                    AppUtils.log("online123_getOnlineData" , String.valueOf(activity.remoteConfigModel.getOnlineGetList()));
                    new ApiRequestTask(activity, 11111,
                            activity.remoteConfigModel.getOnlineGetList(),
                            null, onlineListCallback).execute();
                } else {
                    new LoadConnectionsTask().execute();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    /**
     * Shows a two-item menu, delete and close, anchored to a long-pressed grid item. Any open
     * popup is dismissed first, so only one is ever shown.
     */
    private void showConnectionPopup(View view,final ConnectionInfoModel connection) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        LayoutInflater layoutInflater
                = (LayoutInflater) activity.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View popupView = layoutInflater.inflate(R.layout.layout_popup, null);
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // The width comes from a dimension resource; the height wraps the list, and the popup is
        // created focusable so it takes key input and dismisses on an outside touch.
        final int width = (int) activity.getResources().getDimension(R.dimen.popup_dialog_width);
        popupWindow = new PopupWindow(
                popupView,
                width,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        final List<String> items = new ArrayList<>();
        items.add(activity.getString(R.string.str_delete));
        items.add(activity.getString(R.string.popup_close));

        PopupMenuAdapter adapter = new PopupMenuAdapter(activity, items, new PopupMenuAdapter.ItemClickListener() {
            @Override
            public void onItemClick(PopupMenuAdapter.PopupViewHolder holder, int position) {
                // The item is matched by its localized text rather than by position, so changing
                // the list order does not change the behaviour.
                if (items.get(position).equals(activity.getString(R.string.str_delete))) {
                    // "playlist" maps to "m3u" and any other type to "xstream", matching the two
                    // array names in the online list response.
                    selectedType = connection.getType().equals("playlist") ? "m3u" : "xstream";
                    selectedName = connection.getFriendly_name();
                    selectedUrl = connection.getDomain_url();
                    // With an online user and config, the server delete runs first and
                    // deleteCallback then deletes locally; otherwise only the local row is
                    // removed.
                    if (onlineUser != null && activity.remoteConfigModel != null) {
                        new ApiRequestTask(activity, 11111,
                                activity.remoteConfigModel.getOnlineDeleteListItem(),
                                null, deleteCallback).execute();
                    } else {
                        deleteSelectedConnection();
                    }
                }
                // Runs for both items, so choosing close simply dismisses the menu.
                popupWindow.dismiss();
            }
        });

        recyclerView.setAdapter(adapter);

        if(popupWindow != null && view != null){
            // The popup is shifted 100 px to the right and up by half the anchor's height; for a
            // 200 px tall item, it opens at an offset of (100, -100).
            popupWindow.showAsDropDown(view, 100, -(view.getHeight()/2));
        }
    }

    /**
     * Builds a local "playlist" connection from one remote m3u entry, using fixed defaults: Normal
     * EPG mode, offset "0", group numbering on, offline, and an expiry of -1.
     */
    private void saveM3uConnection(OnlineUserModel.M3uList m3uList) {
        ConnectionInfoModel connection = new ConnectionInfoModel();
        connection.setFriendly_name(m3uList.getName());
        connection.setDomain_url(m3uList.getUrl());
        connection.setEpg_url(m3uList.getEpg_url());
        connection.setVod_url("");
        connection.setType("playlist");
        connection.setEpg_mode("Normal");
        connection.setEpg_offset("0");
        connection.setGroup_channel_numbering("Yes");
        connection.setOnline(false);
        connection.setExpire_date(-1L);

        AppDatabase.getInstance(activity).insertConnection(connection);
    }

    /**
     * Same defaults as saveM3uConnection, but typed "portal" and carrying the credentials that
     * accountCheckCallback later sends to player_api.php.
     */
    private void saveXstreamConnection(OnlineUserModel.XstreamList xstreamList) {
        ConnectionInfoModel connection = new ConnectionInfoModel();
        connection.setFriendly_name(xstreamList.getName());
        connection.setDomain_url(xstreamList.getUrl());
        connection.setUsername(xstreamList.getUsername());
        connection.setPassword(xstreamList.getPwd());
        connection.setType("portal");
        connection.setEpg_mode("Normal");
        connection.setEpg_offset("0");
        connection.setGroup_channel_numbering("Yes");
        connection.setOnline(false);
        connection.setExpire_date(-1L);
        AppDatabase.getInstance(activity).insertConnection(connection);
    }

    @Override
    public void onClick(View view) {
        // Both the empty-state layout and the top add layout open the activity's fragment 1; login
        // clears the login-shown flag, and logout clears the stored online user before going to
        // the custom login screen.
        switch (view.getId()) {
            case R.id.ll_no_user_found:
            case R.id.ll_add_new_user_top:
                activity.loadFragment(1);
                break;
            case R.id.ll_login:
                AppUtils.log("login123_","linear_login");
                MyApplication.getInstance().getPrefManager().setLoginShown(false);
                startCustomLogin();
                break;
            case R.id.ll_logout:
                MyApplication.getInstance().getPrefManager().clearOnlineUser();
                startCustomLogin();
                break;
        }
    }

    /**
     * Finishing the host activity removes it from the back stack, so pressing back on the login
     * screen does not return here.
     */
    private void startCustomLogin() {
        Intent intent = new Intent(activity, CustomLoginActivity.class);
        startActivity(intent);
        activity.finish();
    }

    /**
     * Loads the logo, shows the online user's id in the header when a non-empty id is stored
     * (otherwise shows the login button), and then fills the grid either from the server's online
     * list or straight from the database.
     */
    private void refreshOnlineUser() {
        DeviceUtils.loadImage(activity,"app_logo", appLogo,R.drawable.logo_wide);
        onlineUser = MyApplication.getInstance().getPrefManager().getOnlineUser();
        AppUtils.log("userMiodel123",String.valueOf(onlineUser));
        if (onlineUser != null && onlineUser.getUserId() != null && !onlineUser.getUserId().equalsIgnoreCase("")) {
            onlineUsernameText.setVisibility(View.VISIBLE);
            onlineView.setVisibility(View.VISIBLE);
            logoutLayout.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.GONE);
            onlineUsernameText.setText(onlineUser.getUserId());

        } else {
            onlineUsernameText.setVisibility(View.GONE);
            onlineView.setVisibility(View.GONE);
            logoutLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
        }

        if(onlineUser != null && onlineUser.getUserId() != null && activity.remoteConfigModel != null) {
            AppUtils.log("online123_getOnlineData" , String.valueOf(activity.remoteConfigModel.getOnlineGetList()));
            new ApiRequestTask(activity, 11111,
                    activity.remoteConfigModel.getOnlineGetList(),
                    null, onlineListCallback).execute();
        }
        else {
            new LoadConnectionsTask().execute();
        }
    }

    /**
     * Rebuilds the adapter on every call. It shows the grid when there is at least one connection
     * and the empty-state layout otherwise, including when activity is null.
     */
    private void updateConnectionList() {
        if(activity !=  null) {
            if (connections != null && connections.size() > 0) {
                noUserFoundLayout.setVisibility(View.GONE);
                connectionsGrid.setVisibility(View.VISIBLE);
                ConnectionAdapter connectionAdapter = new ConnectionAdapter(activity, connections, new ConnectionAdapter.ConnectionListener() {
                    @Override
                    public void onItemLongClick(ConnectionAdapter.ConnectionViewHolder holder, int position) {
                        // A long press opens the delete/close popup for that item, anchored to its
                        // row view.
                        ConnectionInfoModel connection = connections.get(position);
                        showConnectionPopup(holder.itemView,connection);
                    }

                    @Override
                    public void onItemClick(ConnectionAdapter.ConnectionViewHolder holder, int position) {
                        selectedConnection = connections.get(position);
                        // Uses the same rule as loadLastConnection: portal connections go through
                        // the account check first, and other types open at once.
                        if(selectedConnection.getType().equals("portal")){
                            String url = selectedConnection.getDomain_url() + "/player_api.php";
                            AppUtils.log("auth1234_",url);
                            new ApiRequestTask(activity, 11111,
                                    url ,
                                    null, accountCheckCallback).execute();

                        }else{
                            onConnectionSelected(selectedConnection);
                        }
                    }
                });
                // On TV devices the custom grid view is set to two columns directly; on other
                // devices a two-span GridLayoutManager is used.
                if (DeviceUtils.isTv(activity)) {
                    connectionsGrid.setNumColumns(2);
                    connectionsGrid.setColumnWidth(0);
                } else {
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
                    connectionsGrid.setLayoutManager(gridLayoutManager);
                }
                connectionsGrid.setAdapter(connectionAdapter);
            } else {
                noUserFoundLayout.setVisibility(View.VISIBLE);
                connectionsGrid.setVisibility(View.GONE);
            }
        }else{
            noUserFoundLayout.setVisibility(View.VISIBLE);
            connectionsGrid.setVisibility(View.GONE);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void startFetchDataActivity(final ConnectionInfoModel connection) {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                AppUtils.log("previouslyFavourite123_login123_model",String.valueOf(connection));
                // These log lines only record the connection and its number of favourites; they do
                // not change any data.
                AppUtils.log("previouslyFavourite123_login123_",String.valueOf(AppDatabase.getInstance(activity).getFavourites(connection.getUid()).size()));
                AppDatabase.getInstance(activity).prepareConnectionForFetch(connection);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                Intent intent = new Intent(activity, FetchDataActivity.class);
                intent.putExtra("connectionInfoModel", connection);
                startActivity(intent);
                activity.finish();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @SuppressLint("StaticFieldLeak")
    private void saveConnection(final ConnectionInfoModel connection) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                AppDatabase.getInstance(activity).setLastConnection(connection);
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * A null connection does nothing. Otherwise the connection is saved as the last used one; an
     * offline connection goes to the fetch screen to refresh its data, and an online one opens the
     * dashboard directly, after which the host activity is finished.
     */
    private void onConnectionSelected(ConnectionInfoModel connection) {
        if (connection != null) {
            saveConnection(connection);
            if (!connection.isOnline()) {
                startFetchDataActivity(connection);
            } else {
                Intent intent = new Intent(activity, DashBoardActivity.class);
                intent.putExtra("connectionInfoModel", connection);
                startActivity(intent);
                activity.finish();
            }
        }
    }
}
