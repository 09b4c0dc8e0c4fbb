/*
 * Turns a username and password into a playlist connection record, then opens a data-fetch screen
 * or the dashboard. When the view is built it reads the saved remote config. If that config has a
 * dns list and the user is flagged as logged in, ConnectionCheckTask recomputes each stored
 * connection's online flag and may start an ApiRequestTask whose callback either proceeds or
 * counts failures against dnsCount. A manual login instead clears the database, stores a new
 * playlist connection built from the first dns entry, and calls proceedToNext. The fields
 * username, password, currentConnection, dnsIndex and dnsCount carry state between these
 * asynchronous steps.
 */
package app.dashboard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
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

import app.data.dao.AppDatabase;
import app.defaults.AppUtils;
import app.prefs.ApiRequestTask;
import app.prefs.DeviceUtils;
import okhttp3.RequestBody;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.DashBoardActivity;
import com.dorvobex.iptv.player.activities.FetchDataActivity;
import com.dorvobex.iptv.player.activities.PlaylistLoginActivity;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.OnlineUserModel;
import com.dorvobex.iptv.player.models.RemoteConfigModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Must be hosted by PlaylistLoginActivity, because onCreate casts the host activity to that type
 * and later steps call its finish.
 */
public class M3uLoginFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = "M3uLoginFragment";
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    /**
     * The connection handed to proceedToNext. addPlaylistToDatabase sets it on a manual login and
     * ConnectionCheckTask sets it when resuming a stored one; each login click first resets it to
     * null.
     */
    public ConnectionInfoModel currentConnection;
    public String arg1;
    public String arg2;
    public PlaylistLoginActivity activity;
    public EditText username_Edt;

    public EditText password_Edt;
    public TextView login_Btn;
    public TextView txt_remember;
    /**
     * Copied from the input fields on a login click, or from the stored connection on auto-login.
     * buildPlaylistUrl and buildEpgUrl read them, so they must be set before a playlist is built.
     */
    public String username;
    public String password;

    public ProgressBar progress_login;
    public ProgressBar progress_main;
    public LinearLayout ll_main_data;
    public RemoteConfigModel remoteConfig;
    public ImageView app_logo;
    public LinearLayout sf_linear;
    public AppCompatCheckBox cb_rememberme;
    public OnlineUserModel onlineUser;

    public M3uLoginFragment() {
        // Required empty public constructor
    }

    /**
     * The two strings go into the arguments bundle so they survive fragment recreation; onCreate
     * reads them back into arg1 and arg2.
     */
    public static M3uLoginFragment newInstance(String param1, String param2) {
        M3uLoginFragment fragment = new M3uLoginFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the host is any other activity type.
        activity = (PlaylistLoginActivity) getActivity();
        if (getArguments() != null) {
            arg1 = getArguments().getString(ARG_PARAM1);
            arg2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View v = inflater.inflate(R.layout.fragment_xstream_login, container, false);
        bindViews(v);
        // Runs after bindViews because it uses app_logo and the progress and container views bound
        // there.
        loadRemoteConfig();
        return v;
    }


    private void bindViews(View v) {

        username_Edt = v.findViewById(R.id.et_user_name);
        password_Edt = v.findViewById(R.id.et_password);
        login_Btn = v.findViewById(R.id.btn_login);
        txt_remember = v.findViewById(R.id.txt_remember);
        progress_login = v.findViewById(R.id.progress_login);
        progress_main = v.findViewById(R.id.progress_main);
        ll_main_data = v.findViewById(R.id.ll_main_data);
        app_logo = v.findViewById(R.id.app_logo);
        sf_linear = v.findViewById(R.id.sf_linear);
        cb_rememberme = v.findViewById(R.id.cb_rememberme);

        // Prefills the fields with the saved credentials; these are empty strings after a login
        // where sf_linear was not selected, since proceedToNext writes "" then.
        username_Edt.setText(MyApplication.getInstance().getPrefManager().getUserNameInPrefXtream());
        password_Edt.setText(MyApplication.getInstance().getPrefManager().getPassInPrefXtream());
        onlineUser = MyApplication.getInstance().getPrefManager().getOnlineUser();

        // Flips rememberMe and mirrors it on the checkbox. Whether credentials are kept is decided
        // by sf_linear's selected state, which proceedToNext reads.
        txt_remember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rememberMe = !rememberMe;
                cb_rememberme.setChecked(rememberMe);
            }
        });

        login_Btn.setOnClickListener(this);

        // Toggles sf_linear's selected state and sets rememberMe to the opposite of the new state.
        // The selected state decides in proceedToNext whether the credentials are saved or
        // cleared.
        sf_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sf_linear.isSelected()) {
                    sf_linear.setSelected(false);
                    rememberMe = true;
                } else {
                    sf_linear.setSelected(true);
                    rememberMe = false;
                }
            }
        });

        // Initial state follows whether a username was saved. For example, a saved "abc" gives
        // uname false, so sf_linear starts selected and rememberMe is true; an empty saved name
        // gives the reverse.
        boolean uname = MyApplication.getInstance().getPrefManager().getUserNameInPrefXtream().equals("");
        sf_linear.setSelected(!uname);
        rememberMe = !uname;
    }

    public boolean rememberMe = true;

    /**
     * Returns early when there is no config or dns list. dnsArray then stays null, so a later
     * login click does nothing.
     */
    private void loadRemoteConfig() {
        remoteConfig = MyApplication.getInstance().getPrefManager().getRemoteConfig();


        if (remoteConfig == null || remoteConfig.getDnsArray() == null) {
            return;
        }
        DeviceUtils.loadImage(activity, "app_logo", app_logo, R.drawable.logo_wide);

        dnsArray = new ArrayList<>();
        dnsArray.addAll(remoteConfig.getDnsArray());
        AppUtils.log("dnsarray123_", String.valueOf(remoteConfig.getDnsArray()));

        // Auto-login runs only if a previous proceedToNext set the logged-in flag.
        if (MyApplication.getInstance().getPrefManager().isLoggedIn()) {
            ConnectionCheckTask connectionCheckTask = new ConnectionCheckTask();
            connectionCheckTask.execute();
        }

    }

    /**
     * Defaults written into every playlist connection by addPlaylistToDatabase.
     */
    public String epgMode = "Normal";
    public String epgOffset = "0";
    public String vodUrl = "";
    public String channelNumbering = "Yes";

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_login) {
            if (validateInputs()) {
                currentConnection = null;
                username = username_Edt.getText().toString();
                password = password_Edt.getText().toString();
                // Only the first dns entry is used to build the playlist, and dnsCount records how
                // many entries exist. With an empty list the click has no effect and the button
                // stays visible.
                if (dnsArray != null && dnsArray.size() > 0) {
                    dnsCount = dnsArray.size();
                    String mac = dnsArray.get(0);
                    AppUtils.log("M3uLoginFragment_auth1234_", mac);
                    // The task hides the button, rebuilds the stored connection in the background,
                    // then calls proceedToNext on the main thread.
                    new PlaylistSaveTask(mac).execute();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only loginTask, the auto-login request, is cancelled here. cancel(true) also interrupts
        // its worker thread if it is running.
        if (loginTask != null && loginTask.getStatus() == AsyncTask.Status.RUNNING) {
            loginTask.cancel(true);
        }
    }

    /**
     * Builds and inserts a "portal" type connection. It uses the app name as the friendly name,
     * the current username, password and expireDate, zeroed EPG settings and an offline flag.
     */
    private ConnectionInfoModel createPortalConnection(String url) {
        ConnectionInfoModel connection = new ConnectionInfoModel();
        connection.setFriendly_name(activity.getString(com.teskalabs.cvio.R.string.app_name));
        connection.setDomain_url(url);
        connection.setUsername(username);
        connection.setPassword(password);
        connection.setType("portal");
        connection.setEpg_mode("0");
        connection.setEpg_offset("0");
        connection.setGroup_channel_numbering("0");
        connection.setOnline(false);
        connection.setExpire_date(expireDate);
        AppDatabase.getInstance(activity).insertConnection(connection);

        return connection;
    }

    /**
     * Saves or clears the credentials depending on sf_linear, then sets the logged-in flag. With a
     * non-null connection it records that connection as the last one and routes it: offline goes
     * to FetchDataActivity, online to DashBoardActivity, and both routes finish the host. With
     * null, nothing happens after the flag is set.
     */
    private void proceedToNext(ConnectionInfoModel connection) {
        if (sf_linear.isSelected()) {
            MyApplication.getInstance().getPrefManager().setUserNameInPrefXtream(username_Edt.getText().toString().trim());
            MyApplication.getInstance().getPrefManager().setPassInPrefXtream(password_Edt.getText().toString().trim());
        } else {
            MyApplication.getInstance().getPrefManager().setUserNameInPrefXtream("");
            MyApplication.getInstance().getPrefManager().setPassInPrefXtream("");
        }
        MyApplication.getInstance().getPrefManager().setLoggedIn(true);

        AppUtils.log("M3uLoginFragmentgoNext", "goNext");
        AppUtils.log("M3uLoginFragmentgoNext_model", String.valueOf(connection));

        if (connection != null) {
            saveConnectionAsync(connection);
            // Only ConnectionCheckTask sets online to true, for a recent refresh. A freshly built
            // playlist is always offline, so a manual login always goes to the fetch screen.
            if (!connection.isOnline()) {
                launchFetchData(connection);
            } else {

                Intent intent = new Intent(activity, DashBoardActivity.class);
                intent.putExtra("connectionInfoModel", connection);
                startActivity(intent);
                activity.finish();
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void saveConnectionAsync(ConnectionInfoModel connection) {
        @SuppressLint("StaticFieldLeak") AsyncTask<Void, Void, Void> ayncToDo = new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                AppDatabase.getInstance(activity).setLastConnection(connection);
                return null;
            }
        };
        ayncToDo.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    @SuppressLint("StaticFieldLeak")
    public class PlaylistSaveTask extends AsyncTask<Void, Void, Void> {
        public String playlistUrl = "";

        public PlaylistSaveTask(String url) {
            playlistUrl = url;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            login_Btn.setVisibility(View.GONE);
            progress_login.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... voids) {
            // clearAllData runs before the insert and the id lookup, all on the worker thread.
            AppDatabase.getInstance(activity).clearAllData();
            addPlaylistToDatabase(playlistUrl);
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

            // currentConnection was set by addPlaylistToDatabase in doInBackground, which finishes
            // before this callback runs on the main thread.
            proceedToNext(currentConnection);
        }
    }

    private void addPlaylistToDatabase(String url) {
        final ConnectionInfoModel connection = new ConnectionInfoModel();
        connection.setFriendly_name("M3U");
        connection.setDomain_url(buildPlaylistUrl(url));
        connection.setEpg_url(buildEpgUrl(url));
        connection.setVod_url(vodUrl);
        connection.setType("playlist");

        connection.setEpg_mode(epgMode);
        connection.setEpg_offset(epgOffset);
        connection.setGroup_channel_numbering(channelNumbering);
        connection.setOnline(false);
        connection.setExpire_date(expireDate);
        Log.e(TAG, "addPlaylistToLocalDatabase: model:" + connection);
        currentConnection = connection;
        AppDatabase.getInstance(activity).insertConnection(currentConnection);
        // Looks up the row id by the friendly name "M3U" and the same playlist URL. Storing it on
        // the model lets the later updateConnection and setLastConnection calls target that row.
        long conUid = AppDatabase.getInstance(activity).getConnectionId("M3U", buildPlaylistUrl(url));
        currentConnection.setUid(conUid);
    }


    public String dns;

    /**
     * Counts failed login attempts across callbacks. When it equals dnsCount, the form is shown
     * again together with the error.
     */
    public int dnsIndex = 0;
    public int dnsCount;
    public ArrayList<String> dnsArray;
    public String epgUrlEnd;

    @SuppressLint("StaticFieldLeak")
    public class ConnectionCheckTask extends AsyncTask<Void, Void, Void> {

        /**
         * After doInBackground this holds the last connection from the list, or stays null when
         * the list is null or empty; onPostExecute decides on it alone.
         */
        public ConnectionInfoModel model = null;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progress_main.setVisibility(View.VISIBLE);
            ll_main_data.setVisibility(View.GONE);
        }


        @Override
        public Void doInBackground(Void... voids) {
            List<ConnectionInfoModel> mConnectionsList = new ArrayList<>();

            mConnectionsList = AppDatabase.getInstance(activity).getAllConnections();
            AppUtils.log("M3uLoginFragmentmConnectionsList", String.valueOf(mConnectionsList));
            if (mConnectionsList != null && mConnectionsList.size() > 0) {
                AppUtils.log("M3uLoginFragmentsize", String.valueOf(mConnectionsList.size()));

                // Each connection's online flag is recomputed. The window is 12 * 3600 * 1000 =
                // 43,200,000 ms, which fits in an int, and -1 marks a connection never refreshed.
                for (int i = 0; i < mConnectionsList.size(); i++) {
                    model = mConnectionsList.get(i);

                    // a connection refreshed within the last 12 hours counts as online
                    if (model.getLast_live_updated_time() != -1 && System.currentTimeMillis() - model.getLast_live_updated_time() < (12 * 3600 * 1000)) {
                        model.setOnline(true);
                    } else {
                        model.setOnline(false);
                    }
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            AppUtils.log("M3uLoginFragmentmodel", String.valueOf(model));

            if (model != null) {
                AppUtils.log("M3uLoginFragmentdnsArray", String.valueOf(dnsArray));
                Log.e(TAG, "onPostExecute: " + dnsArray.contains(model.getDomain_url()));
                if (dnsArray != null && model.getDomain_url().contains(dnsArray.get(0))) {
                    currentConnection = model;
                    username = currentConnection.getUsername();
                    password = currentConnection.getPassword();
                    // With dnsCount set to 1, a single failed attempt makes dnsIndex equal it,
                    // which ends the attempt and restores the form.
                    dnsCount = 1;

                    String mac = model.getDomain_url();
                    AppUtils.log("M3uLoginFragmentauth1234_", mac);
                    // The task is kept in loginTask so onPause can cancel it. The callback decides
                    // between proceeding and restoring the form.
                    loginTask = new ApiRequestTask(activity, 11011, mac, null, createLoginCallback(model.getDomain_url()));
                    loginTask.execute();
                } else {
                    AppUtils.log("M3uLoginFragmentreturn", "return");
                    ll_main_data.setVisibility(View.VISIBLE);
                    progress_main.setVisibility(View.GONE);
                }
            } else {
                AppUtils.log("M3uLoginFragmentreturn", "return");
                ll_main_data.setVisibility(View.VISIBLE);
                progress_main.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The callback's state lives in fields of the anonymous class. onSuccess proceeds while
     * errorMessage is null; otherwise it counts a failure the same way onError does.
     */
    private ApiRequestTask.ApiCallback createLoginCallback(String url) {
        return new ApiRequestTask.ApiCallback() {
            String errorMessage = null;
            String extraText = null;
            boolean flag = false;

            @Override
            public void onStart() {
                login_Btn.setVisibility(View.GONE);
                progress_login.setVisibility(View.VISIBLE);
                progress_login.requestFocus();
            }

            @Override
            public RequestBody buildRequest() {
                return null;
            }

            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }

            @Override
            public void onResponse(String message) {

            }

            @Override
            public void onSuccess() {
                AppUtils.log("M3uLoginFragmentonSuccess", "onSuccess");
                AppUtils.log("M3uLoginFragmentjson_error", String.valueOf(errorMessage));

                if (errorMessage == null) {
                    AppUtils.log("M3uLoginFragmentcurrentlySelectedConnectionModel", String.valueOf(currentConnection));
                    proceedToNext(currentConnection);
                } else {
                    dnsIndex++;
                    AppUtils.log("M3uLoginFragmentcurrent_dns_number", String.valueOf(dnsIndex));
                    AppUtils.log("M3uLoginFragmenttotal_dns_count", String.valueOf(dnsCount));
                    // A form reset happens only on the failure that brings the count to dnsCount.
                    // For example, with dnsCount 1 the first failure moves dnsIndex from 0 to 1
                    // and shows the toast; with dnsCount 2 the first failure leaves the spinners
                    // in place.
                    if (dnsIndex == dnsCount) {
                        ll_main_data.setVisibility(View.VISIBLE);
                        progress_main.setVisibility(View.GONE);

                        login_Btn.setVisibility(View.VISIBLE);
                        progress_login.setVisibility(View.GONE);
                        login_Btn.requestFocus();

                        Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
                        // Cleared after being shown so the callback starts the next attempt with
                        // no error.
                        errorMessage = null;
                    }
                }
            }

            @Override
            public void onError(String error) {
                AppUtils.log("M3uLoginFragmentonSuccess", "onError");
                AppUtils.log("M3uLoginFragmenterror", String.valueOf(error));

                dnsIndex++;
                AppUtils.log("M3uLoginFragmentcurrent_dns_number", String.valueOf(dnsIndex));
                AppUtils.log("M3uLoginFragmenttotal_dns_count", String.valueOf(dnsCount));
                if (dnsIndex == dnsCount) {
                    ll_main_data.setVisibility(View.VISIBLE);
                    progress_main.setVisibility(View.GONE);
                    login_Btn.setVisibility(View.VISIBLE);
                    progress_login.setVisibility(View.GONE);
                    login_Btn.requestFocus();

                    Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
                }
            }
        };
    }

    /**
     * Referenced from onPause; it stays null until auto-login starts.
     */
    public AsyncTask<Void, Void, Integer> loginTask;

    /**
     * Copied into every connection this fragment creates.
     */
    public long expireDate;

    /**
     * Checks run in order and stop at the first failure, which sets an error on that field.
     * Emptiness is checked before spaces, and nothing is trimmed, so a username " a" fails the
     * space rule.
     */
    private boolean validateInputs() {
        if (username_Edt.getText().toString().length() <= 0) {
            username_Edt.setError(activity.getString(R.string.login_enter_user_name));
            return false;
        } else if (password_Edt.getText().toString().length() <= 0) {
            password_Edt.setError(activity.getString(R.string.login_enter_password));
            return false;
        } else if (username_Edt.getText().toString().contains(" ")) {
            username_Edt.setError(activity.getString(R.string.login_enter_user_namevalid));
            return false;
        } else if (password_Edt.getText().toString().contains(" ")) {
            password_Edt.setError(activity.getString(R.string.login_enter_pass_valid));
            return false;
        }
        return true;
    }

    public String lastUrl;

    /**
     * Joins the base, "/live/", the fixed prefix, username and password into the playlist URL;
     * addPlaylistToDatabase calls it twice with the same inputs, so the lookup matches the
     * inserted URL.
     */
    private String buildPlaylistUrl(String mac) {
        String url = mac + "/live/" + "maxx" + "-" + username + "-" + password + "." + "m3u";
        return url;
    }

    private String buildEpgUrl(String dns) {
        return dns + "/" + "live" + "/" + "xml" + "/" + "maxx" + "-" + username + "-" + password + "." + "xml";
    }

    /**
     * Writes the connection in the background, then on the main thread opens FetchDataActivity
     * with it and finishes the host. The fetch screen therefore opens only after the update has
     * returned.
     */
    private void launchFetchData(final ConnectionInfoModel connectionInfoModel) {


        @SuppressLint("StaticFieldLeak") AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                AppDatabase.getInstance(activity).updateConnection(connectionInfoModel);
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                Intent intent = new Intent(activity, FetchDataActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfoModel);
                startActivity(intent);
                activity.finish();
            }
        };
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }


}
