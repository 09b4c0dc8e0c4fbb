/*
 * Logs a user into an Xtream-style IPTV server and stores the account locally. A click on the
 * login button validates the four text fields, builds the server address and posts the username
 * and password to its player_api.php endpoint through ApiRequestTask with xstreamLoginCallback.
 * That callback parses the JSON reply, and for an "Active" account saves a ConnectionInfoModel
 * first and then an XstreamUserInfoModel tied to that connection's id. When a stored online user
 * and a remote config exist, a second request through onlineAddCallback sends the same credentials
 * to the remote list, and either outcome ends on the playlist screen.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.PlaylistLoginActivity;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.OnlineUserModel;
import com.dorvobex.iptv.player.models.XstreamUserInfoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.data.dao.AppDatabase;
import app.defaults.AppUtils;
import app.prefs.ApiRequestTask;
import app.prefs.ApiRequestTask.ApiCallback;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class XstreamLoginFragment extends Fragment implements View.OnClickListener {

    public static final String PARAM1_KEY = "param1";
    public static final String PARAM2_KEY = "param2";

    private String firstArg;
    private String secondArg;

    /**
     * Set in onCreate and used as the Context for toasts, strings and the database, and to switch
     * screens.
     */
    private PlaylistLoginActivity playlistActivity;

    private EditText nameInput;
    private EditText urlInput;
    private EditText usernameInput;
    private EditText passwordInput;
    private TextView loginButton;
    private TextView showPlaylistButton;
    private ProgressBar progressBar;

    /**
     * Copied from the inputs on each login click and read later by saveConnectionInfo and by both
     * callbacks' request bodies.
     */
    private String friendlyName;
    private String domainUrl;
    private String username;
    private String password;
    private String epgMode = "Normal";
    private String epgOffset = "0";
    private String groupChannelNumbering = "Yes";
    /**
     * Stays -1 unless the server reply carries exp_date as a string, in which case it holds that
     * value parsed as a long.
     */
    private long expireDate = -1;
    /**
     * Read once per view creation; when it is null or has no user id, a successful login skips the
     * online-add request.
     */
    private OnlineUserModel onlineUser;

    public XstreamLoginFragment() {}

    /**
     * Only packs the two strings into the arguments Bundle; onCreate reads them back under the
     * same keys.
     */
    public static XstreamLoginFragment newInstance(String param1, String param2) {
        XstreamLoginFragment fragment = new XstreamLoginFragment();
        Bundle args = new Bundle();
        args.putString(PARAM1_KEY, param1);
        args.putString(PARAM2_KEY, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException unless the host is a PlaylistLoginActivity, so the
        // fragment can only live in that activity.
        playlistActivity = (PlaylistLoginActivity) getActivity();
        if (getArguments() != null) {
            firstArg = getArguments().getString(PARAM1_KEY);
            secondArg = getArguments().getString(PARAM2_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup ccontainer, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_login_portal_fragment, ccontainer, false);
        bindViews(view);
        // Loaded here rather than on click, so a user saved to preferences later is not seen until
        // the view is rebuilt.
        loadOnlineUser();
        return view;
    }

    private void bindViews(View view) {
        nameInput = view.findViewById(R.id.et_xstream_name);
        usernameInput = view.findViewById(R.id.et_xstream_username);
        passwordInput = view.findViewById(R.id.et_xstream_password);
        urlInput = view.findViewById(R.id.et_xstream_url);
        loginButton = view.findViewById(R.id.btn_xstream_login);
        progressBar = view.findViewById(R.id.progress_xstream);
        showPlaylistButton = view.findViewById(R.id.btn_xstream_show_playlist);

        loginButton.setOnClickListener(this);
        showPlaylistButton.setOnClickListener(this);
    }

    /**
     * The login branch does nothing when validation fails, because validateInputs has already put
     * an error on the first bad field.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_xstream_login:
            if (validateInputs()) {
                domainUrl = urlInput.getText().toString();
                if (!domainUrl.contains("http")) {
                    domainUrl = "http://" + domainUrl;
                }

                friendlyName = nameInput.getText().toString();
                username = usernameInput.getText().toString();
                password = passwordInput.getText().toString();
                // The EPG and numbering settings go back to their defaults on each attempt before
                // saveConnectionInfo stores them.
                epgMode = "Normal";
                epgOffset = "0";
                groupChannelNumbering = "Yes";
                String loginUrl = domainUrl + "/player_api.php";
                AppUtils.log("auth1234_", loginUrl);
                // The request body comes from xstreamLoginCallback.buildRequest, so the credential
                // fields must be set before this call.
                new ApiRequestTask(playlistActivity, 11111, loginUrl, null, xstreamLoginCallback)
                    .execute();
            }
            break;
        case R.id.btn_xstream_show_playlist:
            openPlaylist();
            break;
        }
    }

    /**
     * A single instance serves every login attempt, so its private fields keep their values from
     * one attempt to the next.
     */
    private ApiCallback xstreamLoginCallback = new ApiCallback() {
        // Set only in onResponse and read in onSuccess; null there means the reply was accepted.
        private String errorMessage = null;

        private String accountStatus = null;

        private boolean loggedIn = false;

        @Override public void onError(String error) {
            loginButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            loginButton.requestFocus();
            Toast.makeText(playlistActivity, error, Toast.LENGTH_LONG).show();
        }

        // With no error, either the online-add request is sent or the playlist screen opens
        // straight away; with an error, the button returns and the message is shown.
        @Override public void onSuccess() {
            AppUtils.log("test123_", String.valueOf(errorMessage));
            if (errorMessage == null) {
                // All three parts are needed because onlineAddCallback reads the user id and the
                // request URL comes from the remote config.
                if (onlineUser != null && onlineUser.getUserId() != null
                        && playlistActivity.remoteConfigModel != null) {
                    AppUtils.log("online123_add_xstream",
                            String.valueOf(playlistActivity.remoteConfigModel.getOnlineAddXstreamList()));
                    new ApiRequestTask(playlistActivity, 11111,
                            playlistActivity.remoteConfigModel.getOnlineAddXstreamList(),
                            null, onlineAddCallback).execute();
                } else {
                    openPlaylist();
                }
            } else {
                loginButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                loginButton.requestFocus();
                Toast.makeText(playlistActivity, errorMessage, Toast.LENGTH_LONG).show();
                // Cleared after it is shown so the next attempt on this shared callback does not
                // report the old message.
                errorMessage = null;
            }
        }

        // Sends the credentials as multipart form fields, not in the query string.
        @Override public RequestBody buildRequest() {
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("username", username).addFormDataPart("password", password).build();
        }

        // A null response leaves errorMessage unchanged, so with no earlier message onSuccess
        // treats it as a success.
        @Override public void onResponse(String response) {
            if (response != null) {
                try {
                    JSONObject objResult = new JSONObject(response);
                    if (objResult.has("user_info")) {
                        JSONObject user_info = objResult.getJSONObject("user_info");

                        // A user_info object without a status is treated as an unknown error, and
                        // nothing is saved.
                        if (!user_info.has("status")) {
                            errorMessage = playlistActivity.getString(R.string.str_error_unknown);
                            return;
                        }
                        XstreamUserInfoModel xstream = new XstreamUserInfoModel();

                        if (user_info.has("username")) {
                            xstream.setUser_name(user_info.getString("username"));
                        }
                        // The status is kept only when it is a JSON string; it is the value
                        // compared with "Active" further down.
                        if (user_info.has("status") && user_info.get("status") instanceof String) {
                            accountStatus = user_info.getString("status");
                            xstream.setAccount_status(user_info.getString("status"));
                        }
                        // getLong converts a numeric string, and a non-numeric exp_date throws a
                        // JSONException that the catch turns into an unknown error.
                        if (user_info.has("exp_date") && user_info.get("exp_date") instanceof String) {
                            expireDate = user_info.getLong("exp_date");
                            xstream.setExpiry_date(user_info.getString("exp_date"));
                        }

                        // Only "0", in any case, maps to "No"; any other value, such as "1", maps
                        // to "Yes".
                        if (user_info.has("is_trial")) {
                            String is_trial = user_info.getString("is_trial");
                            xstream.setIs_trial(
                                    is_trial != null && is_trial.equalsIgnoreCase("0") ? "No" : "Yes");
                        }

                        if (user_info.has("active_cons")) {
                            xstream.setActive_connection(user_info.getString("active_cons"));
                        }

                        if (user_info.has("created_at")) {
                            xstream.setCreated_at(user_info.getString("created_at"));
                        }
                        if (user_info.has("max_connections")) {
                            xstream.setMax_connection(
                                    user_info.getString("max_connections"));
                        }
                        // Entries named rtmp are left out when the list is built, and any entry
                        // that is not a String fails the cast.
                        if (user_info.has("allowed_output_formats")
                                && user_info.get("allowed_output_formats") instanceof JSONArray) {
                            List<String> allowedFormats = new ArrayList<>();
                            JSONArray array =
                                    user_info.getJSONArray("allowed_output_formats");
                            for (int i = 0; i < array.length(); i++) {
                                String s = (String) array.get(i);
                                if (!s.equalsIgnoreCase("rtmp")) {
                                    allowedFormats.add(s);
                                }
                            }
                        }

                        if (objResult.has("server_info")) {
                            JSONObject server_info = objResult.getJSONObject("server_info");
                            if (server_info.has("timezone")) {
                                xstream.setTimezone(server_info.getString("timezone"));
                            }
                        }

                        // The comparison ignores case, so "active" also counts, and any other
                        // status sets the no-longer-active message.
                        if (accountStatus.equalsIgnoreCase("Active")) {
                            loggedIn = true;
                            // The connection row must be saved first, because the next step finds
                            // its id by friendly name and domain URL.
                            saveConnectionInfo();
                            xstream.setConnection_id(
                                    AppDatabase
                                    .getInstance(playlistActivity).getConnectionId(
                                            friendlyName, domainUrl));
                            AppDatabase.getInstance(playlistActivity).insertUserInfo(xstream);
                        } else {
                            errorMessage = playlistActivity.getString(
                                    R.string.str_error_account_no_longer_active);
                        }
                    } else {
                        errorMessage = playlistActivity.getString(R.string.str_error_unknown);
                    }
                } catch (JSONException ex) {
                    // Invalid JSON or a field of the wrong type ends parsing here, so anything
                    // stored before this point stays stored.
                    ex.printStackTrace();
                    errorMessage = playlistActivity.getString(R.string.str_error_unknown);
                }
            }
        }

        // Hides the login button while the request runs, so it cannot be pressed again; onError
        // and the failure branch of onSuccess show it again.
        @Override public void onStart() {
            loginButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.requestFocus();
        }

        @Override public HashMap<String, String> getHeaders() {
            return null;
        }
    };

    /**
     * Builds the row from the fields filled at click time plus the defaults set there, typed as
     * "portal" and marked not online.
     */
    private void saveConnectionInfo() {
        ConnectionInfoModel connectionInfoModel = new ConnectionInfoModel();
        connectionInfoModel.setFriendly_name(friendlyName);
        connectionInfoModel.setDomain_url(domainUrl);
        connectionInfoModel.setUsername(username);
        connectionInfoModel.setPassword(password);
        connectionInfoModel.setType("portal");
        connectionInfoModel.setEpg_mode(epgMode);
        connectionInfoModel.setEpg_offset(epgOffset);
        connectionInfoModel.setGroup_channel_numbering(groupChannelNumbering);
        connectionInfoModel.setOnline(false);
        connectionInfoModel.setExpire_date(expireDate);
        AppDatabase.getInstance(playlistActivity).insertConnection(connectionInfoModel);
    }

    /**
     * Reads the user kept in the application's preference manager; the result may be null.
     */
    private void loadOnlineUser() {
        onlineUser = MyApplication.getInstance().getPrefManager().getOnlineUser();
    }

    /**
     * Asks the host activity to show its screen number 2, the same call used by the show-playlist
     * button and both online-add outcomes.
     */
    private void openPlaylist() {
        playlistActivity.loadFragment(2);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one field at a time shows
     * an error: friendly name empty, username empty, username with a space, password with a space,
     * password empty, then URL.
     */
    private boolean validateInputs() {
        if (nameInput.getText().toString().length() <= 0) {
            nameInput.setError(playlistActivity.getString(R.string.login_enter_friendly_name));
            return false;
        }
        if (usernameInput.getText().toString().length() <= 0) {
            usernameInput.setError(playlistActivity.getString(R.string.login_enter_user_name));
            return false;
        }
        // Only a plain space is rejected here; other whitespace such as a tab passes.
        if (usernameInput.getText().toString().contains(" ")) {
            usernameInput.setError(playlistActivity.getString(R.string.login_enter_user_namevalid));
            return false;
        }

        if (passwordInput.getText().toString().contains(" ")) {
            passwordInput.setError(playlistActivity.getString(R.string.login_enter_pass_valid));
            return false;
        }

        if (passwordInput.getText().toString().length() <= 0) {
            passwordInput.setError(playlistActivity.getString(R.string.login_enter_password));
            return false;
        }
        // The URL is checked only for being non-empty and free of spaces; its form is not checked
        // here.
        if (urlInput.getText().toString().contains(" ") || urlInput.getText().toString().length() <= 0) {
            urlInput.setError(playlistActivity.getString(R.string.login_enter_valid_url));
            return false;
        }

        return true;
    }

    /**
     * Used only after a successful login with a stored online user; it sends the new playlist to
     * the remote list and always leads to the playlist screen.
     */
    ApiCallback onlineAddCallback = new ApiCallback() {
        private boolean error;
        private String status = "";

        // The playlist screen opens even when this request fails, because the local login has
        // already been saved; the toast only says the online copy was not added.
        @Override public void onError(String errorMsg) {
            openPlaylist();
            Toast.makeText(playlistActivity, playlistActivity
                    .getString(R.string.str_can_not_add_to_online_server),
                    Toast.LENGTH_LONG).show();
        }

        @Override public void onSuccess() {
            openPlaylist();
        }

        // The password is sent as the "pwd" field, together with the user id, URL, name and
        // username taken from this fragment.
        @Override public RequestBody buildRequest() {
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("userid", onlineUser.getUserId()).addFormDataPart("url", domainUrl)
                .addFormDataPart("name", friendlyName).addFormDataPart("pwd", password).addFormDataPart("username", username)
                .build();
        }

        // The error and status values are stored in this callback's fields, and invalid JSON is
        // only printed.
        @Override public void onResponse(String response) {
            try {
                JSONObject obj = new JSONObject(response);
                if (obj.has("error")) {
                    error = obj.getBoolean("error");
                }
                if (obj.has("status")) {
                    status = obj.getString("status");
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        // No progress state is shown here, since the login callback has already hidden the button
        // and shown the progress bar.
        @Override public void onStart() {}

        @Override public HashMap<String, String> getHeaders() {
            return null;
        }
    };
}
