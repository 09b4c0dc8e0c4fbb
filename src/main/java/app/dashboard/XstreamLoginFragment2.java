/*
 * Shows a login form that checks the entered credentials against every server address in the
 * remote config, and on the first active account stores connection and account records and opens
 * either a data-fetch screen or the dashboard. onCreateView binds views, pre-fills saved
 * credentials and then loads the address list. If the user is already logged in, CheckOnlineTask
 * picks a stored connection and re-authenticates only that one. A login click starts one
 * ApiRequestTask per address without waiting for the previous one, each with its own callback from
 * createLoginCallback. The callbacks share dnsIndex and dnsTotal to detect when every address has
 * failed, and share the navigated flag so goNext runs at most once per attempt.
 */
package app.dashboard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.DashBoardActivity;
import com.dorvobex.iptv.player.activities.FetchDataActivity;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.RemoteConfigModel;
import com.dorvobex.iptv.player.models.XstreamUserInfoModel;
import com.teskalabs.cvio.R;

import app.prefs.ApiRequestTask;
import app.prefs.DeviceUtils;
import app.data.dao.AppDatabase;
import app.defaults.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class XstreamLoginFragment2 extends Fragment implements View.OnClickListener {
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    public static final String LOG_PREFIX = "XstreamLoginFragment123_";

    public EditText userNameField, passwordField;
    public TextView loginButton, rememberText;
    public ProgressBar loginProgress;
    public ImageView logoView;
    public LinearLayout rememberLayout;
    public AppCompatCheckBox rememberCheckBox;

    public String param1;
    public String param2;

    /**
     * Count of requests in the current attempt that have ended in failure; reset to 0 on each
     * login click and compared with dnsTotal to decide when to restore the form and show an error.
     */
    public int dnsIndex = 0;
    /**
     * Number of requests started for the current attempt: the address list size on a click, or 1
     * for the automatic re-login in CheckOnlineTask.
     */
    public int dnsTotal;
    /**
     * Set in onCreate and used as the Context for database access, strings and toasts; it is
     * finished after navigation.
     */
    public FragmentActivity host;

    public String extraText1;
    public String extraText2;
    public String extraText3;

    /**
     * username and password are read by buildRequest and buildConnectionInfo when they run, not
     * when a callback is created, so they must be set before any request starts.
     */
    public String username;
    public String password;

    /**
     * Stays null when no remote config exists, and then a login click starts no request.
     */
    public ArrayList<String> dnsList;

    /**
     * Holds the last exp_date parsed from a response; buildConnectionInfo copies it into the new
     * connection, so it must be set before that call.
     */
    public long expiryDate;
    public boolean rememberMe = true;

    public ProgressBar mainProgress;
    public LinearLayout mainDataLayout;
    public RemoteConfigModel remoteConfig;
    public AsyncTask<Void, Void, Integer> loginTask;
    /**
     * The first active connection found in an attempt; cleared on each click, or pre-set by
     * CheckOnlineTask to the stored connection being re-checked.
     */
    public ConnectionInfoModel currentConnection;
    /**
     * Guards goNext so that several successful addresses in one attempt lead to only one
     * navigation.
     */
    private boolean navigated = false;

    // ---------------- Lifecycle ----------------

    public XstreamLoginFragment2() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance
     */
    public static XstreamLoginFragment2 newInstance(String param1, String param2) {
        // The two arguments travel in the Bundle and are read back in onCreate, so they survive
        // fragment recreation.
        XstreamLoginFragment2 fragment = new XstreamLoginFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is captured once here; every later use of host relies on this value.
        host = getActivity();
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        View view = inflater.inflate(com.maxconnect.iptv.player.R.layout.fragment_xstream_login, container, false);
        // bindViews must run before loadDnsConfig, because loadDnsConfig loads the logo into
        // logoView and CheckOnlineTask toggles mainProgress and mainDataLayout.
        bindViews(view);
        loadDnsConfig();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the task held in loginTask only while it is still running; cancel(true) lets the
        // background thread be interrupted.
        if (loginTask != null && loginTask.getStatus() == AsyncTask.Status.RUNNING) {
            loginTask.cancel(true);
        }
    }

    // ---------------- Init helpers ----------------

    private void loadDnsConfig() {
        remoteConfig = MyApplication.getInstance().getPrefManager().getRemoteConfig();
        // Without a config, dnsList stays null, no logo is loaded and the automatic re-login does
        // not start.
        if (remoteConfig == null) {
            return;
        }

        DeviceUtils.loadImage(
                host,
                "app_logo",
                logoView,
                com.maxconnect.iptv.player.R.drawable.logo_wide);

        dnsList = new ArrayList<>();
        // The addresses are copied into a fresh list, so the login loop iterates this list rather
        // than the config model.
        dnsList.addAll(remoteConfig.getDnsArray());
        AppUtils.log("dnsarray123_",
                String.valueOf(remoteConfig.getDnsArray()));

        // The logged-in flag is set by goNext, so the automatic re-login only happens after an
        // earlier successful login.
        if (MyApplication.getInstance().getPrefManager().isLoggedIn()) {
            new CheckOnlineTask().execute();
        }
    }

    private void bindViews(View view) {
        userNameField = view.findViewById(com.maxconnect.iptv.player.R.id.et_user_name);
        passwordField = view.findViewById(com.maxconnect.iptv.player.R.id.et_password);
        loginButton = view.findViewById(com.maxconnect.iptv.player.R.id.btn_login);
        rememberText = view.findViewById(com.maxconnect.iptv.player.R.id.txt_remember);
        loginProgress = view.findViewById(com.maxconnect.iptv.player.R.id.progress_login);
        mainProgress = view.findViewById(com.maxconnect.iptv.player.R.id.progress_main);
        mainDataLayout = view.findViewById(com.maxconnect.iptv.player.R.id.ll_main_data);
        logoView = view.findViewById(com.maxconnect.iptv.player.R.id.app_logo);
        rememberLayout = view.findViewById(com.maxconnect.iptv.player.R.id.sf_linear);
        rememberCheckBox = view.findViewById(com.maxconnect.iptv.player.R.id.cb_rememberme);

        // Pre-fills from preferences; goNext writes empty strings there when remember-me is off,
        // which leaves the fields blank.
        userNameField.setText(MyApplication.getInstance().getPrefManager().getUserNameInPrefXtream());
        passwordField.setText(MyApplication.getInstance().getPrefManager().getPassInPrefXtream());

        // Flips rememberMe and sets both the checkbox and the layout selection to the new value.
        rememberText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rememberMe = !rememberMe;
                rememberCheckBox.setChecked(rememberMe);
                rememberLayout.setSelected(rememberMe);
            }
        });

        loginButton.setOnClickListener(this);

        // goNext decides what to save by rememberLayout.isSelected(), not by rememberMe, so the
        // selection state set here is what takes effect.
        rememberLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rememberLayout.isSelected()) {
                    rememberLayout.setSelected(false);
                    rememberMe = true;
                } else {
                    rememberLayout.setSelected(true);
                    rememberMe = false;
                }
            }
        });

        // A non-empty saved username marks remember-me as selected on start; with an empty one the
        // layout starts unselected.
        boolean hasRemembered = !MyApplication
                .getInstance()
                .getPrefManager()
                .getUserNameInPrefXtream()
                .equals("");
        rememberLayout.setSelected(hasRemembered);
        rememberMe = hasRemembered;
    }

    public static void tintCheckBox(AppCompatCheckBox checkBox) {
        // ColorStateList pairs each state spec with the color at the same index in colors and
        // picks the first spec that matches the view's current state, so the order of entries
        // matters.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked}, // unchecked
                new int[]{android.R.attr.state_checked},  // checked
                new int[]{android.R.attr.state_focused}, // focused
                new int[]{-android.R.attr.state_focused}, // not focused
                new int[]{android.R.attr.state_selected},  // selected
                new int[]{-android.R.attr.state_selected}  // not selected
        };

        int[] colors = new int[]{
                Color.parseColor("#ffffff"), // unchecked
                Color.parseColor("#ff9032"), // checked
                Color.parseColor("#ff9032"), // focused
                Color.parseColor("#ffffff"), // not focused
                Color.parseColor("#ff9032"),  // selected
                Color.parseColor("#ffffff"),  // not selected
        };

        ColorStateList colorStateList = new ColorStateList(states, colors);
        checkBox.setSupportButtonTintList(colorStateList);
    }

    @Override
    public void onClick(View view) {
        // Only the login button is handled; the other clickable views have their own listeners.
        if (view.getId() == com.maxconnect.iptv.player.R.id.btn_login) {
            if (validateInput()) {
                // Resets the per-attempt state so results from a previous attempt cannot pick the
                // connection or block navigation.
                currentConnection = null;
                navigated = false;
                username = userNameField.getText().toString();
                password = passwordField.getText().toString();

                // With an empty or null list, nothing starts and the form stays as it is.
                if (dnsList != null && dnsList.size() > 0) {
                    dnsTotal = dnsList.size();
                    dnsIndex = 0;
                    for (int i = 0; i < dnsList.size(); i++) {
                        // Each address gets the same path appended; for example, address X becomes
                        // X/player_api.php.
                        String auth = dnsList.get(i) + "/player_api.php";
                        AppUtils.log(LOG_PREFIX + "_auth1234_", auth);
                        // 11111 is passed as-is. Each iteration overwrites loginTask, and the
                        // callback is bound to its own address so an active result is stored under
                        // that address.
                        loginTask = new ApiRequestTask(
                                host,
                                11111,
                                auth,
                                null,
                                createLoginCallback(dnsList.get(i))
                        ).execute();
                    }
                }
            }
        }
    }

    // ---------------- Login / API callbacks ----------------

    private ApiRequestTask.ApiCallback createLoginCallback(final String dnsToUse) {
        // Each callback keeps its own jsonError, status and connected values, so results from
        // different addresses don't mix; only the counters and currentConnection are shared.
        return new ApiRequestTask.ApiCallback() {

            private String jsonError = null;
            private String status = null;
            private boolean connected = false;

            @Override
            public RequestBody buildRequest() {
                // Sends the credentials as multipart form fields named username and password.
                MultipartBody.Builder requestBuilder = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("username", username)
                        .addFormDataPart("password", password);
                return requestBuilder.build();
            }

            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }

            @Override
            public void onStart() {
                // Hides the login button and shows the spinner while requests are in flight;
                // onError and onSuccess restore them only after the last address ends.
                loginButton.setVisibility(View.GONE);
                loginProgress.setVisibility(View.VISIBLE);
                loginProgress.requestFocus();
            }

            @Override
            public void onError(String error) {
                AppUtils.log(LOG_PREFIX + "onSuccess", "onError");
                AppUtils.log(LOG_PREFIX + "error", String.valueOf(error));
                // With three addresses, two errors leave dnsIndex at 2 and nothing is shown; the
                // third makes it 3, which equals dnsTotal, so the form returns with this last
                // error as the toast.
                dnsIndex++;
                AppUtils.log(LOG_PREFIX + "current_dns_number", String.valueOf(dnsIndex));
                AppUtils.log(LOG_PREFIX + "total_dns_count", String.valueOf(dnsTotal));

                if (dnsIndex == dnsTotal) {
                    mainDataLayout.setVisibility(View.VISIBLE);
                    mainProgress.setVisibility(View.GONE);
                    loginButton.setVisibility(View.VISIBLE);
                    loginProgress.setVisibility(View.GONE);
                    loginButton.requestFocus();
                    Toast.makeText(host, error, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onResponse(String response) {
                // Parses the body and records any failure in jsonError, which onSuccess then
                // reads; a null body, missing user_info or missing status all give the
                // unknown-error message.
                if (response != null) {
                    try {
                        JSONObject responseObj = new JSONObject(response);

                        if (responseObj.has("user_info")) {
                            JSONObject userInfo = responseObj.getJSONObject("user_info");

                            if (userInfo.has("status")) {
                                XstreamUserInfoModel model = new XstreamUserInfoModel();

                                if (userInfo.has("username")) {
                                    model.setUser_name(
                                            userInfo.getString("username"));
                                }

                                // Only a string status is stored, both in this callback's status
                                // field and in the model.
                                if (userInfo.has("status")
                                        && userInfo.get("status") instanceof String) {
                                    status = userInfo.getString("status");
                                    model.setAccount_status(
                                            userInfo.getString("status"));
                                }

                                if (userInfo.has("exp_date")
                                        && userInfo.get("exp_date") instanceof String) {
                                    // org.json getLong parses a numeric string here; a non-numeric
                                    // value throws JSONException, which the catch below turns into
                                    // the unknown-error message.
                                    expiryDate = userInfo.getLong("exp_date");
                                    model.setExpiry_date(
                                            userInfo.getString("exp_date"));
                                }

                                if (userInfo.has("is_trial")) {
                                    String t = userInfo.getString("is_trial");
                                    // "0" in any case maps to "No"; any other value maps to "Yes".
                                    model.setIs_trial((t != null && t.equalsIgnoreCase("0")) ? "No" : "Yes");
                                }

                                if (userInfo.has("active_cons")) {
                                    model.setActive_connection(
                                            userInfo.getString("active_cons"));
                                }
                                if (userInfo.has("created_at")) {
                                    model.setCreated_at(
                                            userInfo.getString("created_at"));
                                }
                                if (userInfo.has("max_connections")) {
                                    model.setMax_connection(
                                            userInfo.getString("max_connections"));
                                }
                                if (userInfo.has("allowed_output_formats")
                                        && userInfo.get("allowed_output_formats") instanceof JSONArray) {
                                    // Collects the allowed formats except rtmp, compared without
                                    // regard to case; for example ["m3u8","ts","RTMP"] gives
                                    // ["m3u8","ts"].
                                    ArrayList<String> allowedPlaylistList = new ArrayList<>();
                                    JSONArray formats = userInfo.getJSONArray(
                                            "allowed_output_formats");
                                    for (int i = 0; i < formats.length(); i++) {
                                        String format = (String) formats.get(i);
                                        if (!format.equalsIgnoreCase("rtmp")) {
                                            allowedPlaylistList.add(format);
                                        }
                                    }
                                }

                                if (responseObj.has("server_info")) {
                                    JSONObject serverInfo = responseObj.getJSONObject("server_info");
                                    if (serverInfo.has("timezone")) {
                                        model.setTimezone(
                                                serverInfo.getString("timezone"));
                                    }
                                }

                                // Only "Active", in any case, counts as a successful login; every
                                // other status gives the account-no-longer-active message.
                                if (status.equalsIgnoreCase("Active")) {
                                    AppUtils.log(LOG_PREFIX + "portal_url", String.valueOf(dnsToUse));
                                    connected = true;

                                    ConnectionInfoModel connectionModel =
                                            buildConnectionInfo(dnsToUse);
                                    long connectionId = AppDatabase.getInstance(host)
                                            .getConnectionId(
                                                    host.getString(R.string.app_name),
                                                    dnsToUse);
                                    model.setConnection_id(connectionId);
                                    AppDatabase.getInstance(host).insertUserInfo(model);
                                    connectionModel.setUid(connectionId);

                                    // The first active address to answer wins. In the automatic
                                    // re-login, currentConnection is already the stored
                                    // connection, so that one is kept with its online flag.
                                    if (currentConnection == null) {
                                        currentConnection = connectionModel;
                                    }

                                } else {
                                    jsonError = host.getString(
                                            com.maxconnect.iptv.player.R.string.str_error_account_no_longer_active);
                                }
                            } else {
                                jsonError = host.getString(com.maxconnect.iptv.player.R.string.str_error_unknown);
                            }
                        } else {
                            jsonError = host.getString(com.maxconnect.iptv.player.R.string.str_error_unknown);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        jsonError = host.getString(com.maxconnect.iptv.player.R.string.str_error_unknown);
                    }
                } else {
                    jsonError = host.getString(com.maxconnect.iptv.player.R.string.str_error_unknown);
                }
            }

            @Override
            public void onSuccess() {
                AppUtils.log(LOG_PREFIX + "onSuccess", "onSuccess");
                AppUtils.log(LOG_PREFIX + "json_error", String.valueOf(jsonError));

                // No error recorded means an active account was stored, so navigation runs once
                // with whichever connection won.
                if (jsonError == null) {
                    AppUtils.log(LOG_PREFIX + "currentlySelectedConnectionModel",
                            String.valueOf(currentConnection));
                    if (!navigated) {
                        navigated = true;
                        goNext(currentConnection);
                    }
                } else {
                    // Counts failures the same way as onError, so transport errors and bad
                    // responses both add up toward dnsTotal. With two addresses, one onError and
                    // one inactive account give 2, and the inactive-account toast is shown.
                    dnsIndex++;
                    AppUtils.log(LOG_PREFIX + "current_dns_number", String.valueOf(dnsIndex));
                    AppUtils.log(LOG_PREFIX + "total_dns_count", String.valueOf(dnsTotal));

                    if (dnsIndex == dnsTotal) {
                        mainDataLayout.setVisibility(View.VISIBLE);
                        mainProgress.setVisibility(View.GONE);
                        loginButton.setVisibility(View.VISIBLE);
                        loginProgress.setVisibility(View.GONE);
                        loginButton.requestFocus();
                        Toast.makeText(host, jsonError, Toast.LENGTH_LONG).show();
                        // Clears the error once it has been shown for the last address.
                        jsonError = null;
                    }
                }
            }
        };
    }

    /**
     * Marks each stored connection online or offline by how recently it was live-updated, then
     * re-authenticates the last connection in the list if its address is still configured;
     * otherwise it reveals the form.
     */
    @SuppressLint("StaticFieldLeak")
    public class CheckOnlineTask extends AsyncTask<Void, Void, Void> {

        public ConnectionInfoModel connection = null;

        public CheckOnlineTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            mainProgress.setVisibility(View.VISIBLE);
            mainDataLayout.setVisibility(View.GONE);
        }

        @Override
        public Void doInBackground(Void... voids) {
            List<ConnectionInfoModel> mConnectionsList = new ArrayList<>();
            mConnectionsList = AppDatabase.getInstance(host).getAllConnections();
            AppUtils.log(LOG_PREFIX + "mConnectionsList", String.valueOf(mConnectionsList));

            if (mConnectionsList != null && mConnectionsList.size() > 0) {
                AppUtils.log(LOG_PREFIX + "size", String.valueOf(mConnectionsList.size()));

                for (int i = 0; i < mConnectionsList.size(); i++) {
                    // The loop leaves connection pointing at the last item, and onPostExecute uses
                    // that item.
                    connection = mConnectionsList.get(i);
                    // -1 means never updated, which counts as offline. Otherwise the connection is
                    // online when its last update is under 43200000 ms (12 hours) old.
                    if (connection.getLast_live_updated_time() != -1
                            && (System.currentTimeMillis() -
                            connection.getLast_live_updated_time()) < 43200000L) {
                        connection.setOnline(true);
                    } else {
                        connection.setOnline(false);
                    }
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            AppUtils.log(LOG_PREFIX + "model", String.valueOf(connection));

            if (connection != null) {
                AppUtils.log(LOG_PREFIX + "dnsArray", String.valueOf(dnsList));

                // The stored connection is reused only if its address still appears in the current
                // config list.
                if (dnsList != null && dnsList.contains(connection.getDomain_url())) {
                    username = connection.getUsername();
                    password = connection.getPassword();
                    currentConnection = connection;
                    // Only one request is started, so a single failure brings back the form.
                    dnsTotal = 1;

                    String auth = connection.getDomain_url() + "/player_api.php";
                    AppUtils.log(LOG_PREFIX + "auth1234_", auth);

                    loginTask = new ApiRequestTask(
                            host,
                            11111,
                            auth,
                            null,
                            createLoginCallback(connection.getDomain_url())
                    ).execute();
                    return;
                }
            }

            // Reached when there is no stored connection or its address is no longer configured;
            // the login form is shown instead.
            AppUtils.log(LOG_PREFIX + "return", "return");
            mainDataLayout.setVisibility(View.VISIBLE);
            mainProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Fills a new connection with the entered credentials, this address, expiryDate and fixed
     * defaults, marked offline so goNext routes it to the fetch screen, then inserts it before
     * returning.
     */
    private ConnectionInfoModel buildConnectionInfo(String dnsToUse) {
        ConnectionInfoModel connectionModel = new ConnectionInfoModel();
        connectionModel.setFriendly_name(host.getString(R.string.app_name));
        connectionModel.setDomain_url(dnsToUse);
        connectionModel.setUsername(username);
        connectionModel.setPassword(password);
        connectionModel.setType("portal");
        connectionModel.setEpg_mode("0");
        connectionModel.setEpg_offset("0");
        connectionModel.setGroup_channel_numbering("0");
        connectionModel.setOnline(false);
        connectionModel.setExpire_date(expiryDate);

        AppDatabase.getInstance(host).insertConnection(connectionModel);
        return connectionModel;
    }

    /**
     * Writes the connection through updateConnection on the thread pool; the caller does not wait
     * for it.
     */
    @SuppressLint("StaticFieldLeak")
    private void saveConnectionInBackground(final ConnectionInfoModel model) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                AppDatabase.getInstance(host).updateConnection(model);
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Runs prepareConnectionForFetch off the main thread, and only after it finishes opens the
     * fetch screen with the connection and closes the host activity.
     */
    @SuppressLint("StaticFieldLeak")
    private void saveAndOpenFetch(final ConnectionInfoModel loginConnection) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                AppDatabase.getInstance(host).prepareConnectionForFetch(loginConnection);
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                Intent intent = new Intent(host, FetchDataActivity.class);
                intent.putExtra("connectionInfoModel", loginConnection);
                startActivity(intent);
                host.finish();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void goNext(ConnectionInfoModel currentlySelectedConnectionModel) {
        // What is saved follows the remember layout's selection: selected stores the trimmed field
        // values, unselected clears them to empty strings.
        if (rememberLayout.isSelected()) {
            MyApplication.getInstance().getPrefManager()
                    .setUserNameInPrefXtream(userNameField.getText().toString().trim());
            MyApplication.getInstance().getPrefManager()
                    .setPassInPrefXtream(passwordField.getText().toString().trim());
        } else {
            MyApplication.getInstance().getPrefManager().setUserNameInPrefXtream("");
            MyApplication.getInstance().getPrefManager().setPassInPrefXtream("");
        }
        // The logged-in flag is set before the null check, so it is set even when no connection is
        // passed.
        MyApplication.getInstance().getPrefManager().setLoggedIn(true);
        AppUtils.log(LOG_PREFIX + "goNext", "goNext");
        AppUtils.log(LOG_PREFIX + "goNext_model", String.valueOf(currentlySelectedConnectionModel));

        if (currentlySelectedConnectionModel != null) {
            saveConnectionInBackground(currentlySelectedConnectionModel);

            // An offline connection, such as any newly built one, goes through the fetch screen
            // first; an online one opens the dashboard directly.
            if (!currentlySelectedConnectionModel.isOnline()) {
                saveAndOpenFetch(currentlySelectedConnectionModel);
            } else {
                Intent intent = new Intent(host, DashBoardActivity.class);
                intent.putExtra("connectionInfoModel",
                        currentlySelectedConnectionModel);
                startActivity(intent);
                host.finish();
            }
        }
    }

    /**
     * The checks run in order, and only the first failing one sets an error on its field. For
     * example, an empty password with a username "a b" reports the empty password, not the space.
     * The checks use the untrimmed text, so a leading or trailing space is rejected.
     */
    private boolean validateInput() {
        if (userNameField.getText().toString().length() <= 0) {
            userNameField.setError(host.getString(com.maxconnect.iptv.player.R.string.login_enter_user_name));
            return false;
        } else if (passwordField.getText().toString().length() <= 0) {
            passwordField.setError(host.getString(com.maxconnect.iptv.player.R.string.login_enter_password));
            return false;
        } else if (userNameField.getText().toString().contains(" ")) {
            userNameField.setError(host.getString(com.maxconnect.iptv.player.R.string.login_enter_user_namevalid));
            return false;
        } else if (passwordField.getText().toString().contains(" ")) {
            passwordField.setError(host.getString(com.maxconnect.iptv.player.R.string.login_enter_pass_valid));
            return false;
        } else {
            return true;
        }
    }
}
