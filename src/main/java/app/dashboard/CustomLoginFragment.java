/*
 * Shows a login form that prefills saved credentials, checks the input, and posts a user id and
 * passcode as multipart form fields to the address in the activity's remote config through
 * ApiRequestTask. The callback parses the JSON reply into an OnlineUserModel and stores it through
 * the app's PrefManager. On success, goToMain copies the model's private-access and premium flags
 * into the remote config, marks login as shown and logged in, and starts MainActivity.
 * checkAutoLogin runs in onCreate and can skip the form entirely when a login was shown before or
 * a stored user has a non-empty id.
 */
package app.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;

import app.defaults.AppUtils;
import app.prefs.ApiRequestTask;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.MainActivity;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.CustomLoginActivity;
import com.dorvobex.iptv.player.models.OnlineUserModel;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host activity must be a CustomLoginActivity, because onCreate casts getActivity() to it and
 * later code reads its remoteConfig and calls loadFragment.
 */
public class CustomLoginFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "CustomLoginFragment";
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public CustomLoginActivity activity;
    public EditText userIdInput, passcodeInput;
    public TextView rememberText, loginButton, registerButton, skipButton;
    public ProgressBar progressBar;
    public AppCompatCheckBox rememberMeCheckBox;
    public String mParam1;
    public String mParam2, userId;
    public String passcode;
    public OnlineUserModel userModel = null;
    /**
     * rememberMe starts as true but is overwritten at the end of bindViews with the selection
     * state of privateAccessLayout.
     */
    public boolean rememberMe = true;
    public LinearLayout privateAccessLayout;
    /**
     * The callback shares hasError, statusMessage and userModel between its methods. onSuccess
     * reads values that onResponse sets, so it depends on onResponse having run for the same
     * request.
     */
    public ApiRequestTask.ApiCallback loginCallback = new ApiRequestTask.ApiCallback() {
        // hasError is assigned only when a reply contains an "error" key. Otherwise it keeps
        // whatever value it held before.
        boolean hasError = false;
        String statusMessage;

        @Override
        public void onStart() {
            progressBar.setVisibility(View.VISIBLE);
            loginButton.setVisibility(View.GONE);
            progressBar.requestFocus();
        }

        @Override
        public void onSuccess() {
            progressBar.setVisibility(View.GONE);
            loginButton.setVisibility(View.VISIBLE);
            if (!hasError) {
                // Credentials are saved only when the access row is selected and rememberMe is
                // true. In every other case the stored values are replaced with empty strings,
                // which also makes bindViews leave the row unselected on the next start.
                if (privateAccessLayout.isSelected() && rememberMe) {
                    // Saves the trimmed field text, while the request itself sent the untrimmed
                    // userId and passcode.
                    MyApplication.getInstance().getPrefManager().setUserNameInPrefCustom(userIdInput.getText().toString().trim());
                    MyApplication.getInstance().getPrefManager().setPassInPrefCustom(passcodeInput.getText().toString().trim());
                } else {
                    MyApplication.getInstance().getPrefManager().setUserNameInPrefCustom("");
                    MyApplication.getInstance().getPrefManager().setPassInPrefCustom("");
                }
                goToMain(userModel);
            } else {
                Toast.makeText(activity, statusMessage, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onResponse(String result) {
            try {
                // If the reply is not valid JSON, the exception is thrown here, before userModel
                // is replaced. onSuccess would then use the earlier userModel value, which may be
                // null.
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.has("error")) {
                    hasError = jsonObject.getBoolean("error");
                }
                if (jsonObject.has("status")) {
                    statusMessage = jsonObject.getString("status");
                }
                userModel = new OnlineUserModel();
                if (jsonObject.has("private_access")) {
                    // Any value other than 1 counts as off. For example, 0 or 2 both give
                    // setPrivateAccess(false). When the key is absent, the model keeps its
                    // default.
                    if (jsonObject.getInt("private_access") == 1) {
                        userModel.setPrivateAccess(true);
                    } else {
                        userModel.setPrivateAccess(false);
                    }
                }
                if (jsonObject.has("premuim")) {
                    if (jsonObject.getInt("premuim") == 1) {
                        userModel.setPremium(true);
                    } else {
                        userModel.setPremium(false);
                    }
                }
                // The id comes from the login field captured in onClick, not from the reply, and
                // the model is stored before onSuccess looks at hasError.
                userModel.setUserId(userId);
                MyApplication.getInstance().getPrefManager().setOnlineUser(userModel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(String message) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            progressBar.setVisibility(View.GONE);
            loginButton.setVisibility(View.VISIBLE);
        }

        @Override
        public RequestBody buildRequest() {
            // Both parts come from the userId and passcode fields, which onClick fills just before
            // it executes the task.
            return new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("userid", userId).addFormDataPart("pwd", passcode).build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };

    public CustomLoginFragment() {
        // Required empty public constructor
    }

    public static CustomLoginFragment newInstance(String param1, String param2) {
        CustomLoginFragment fragment = new CustomLoginFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No body.
     */
    private void initPlaceholder() {
    }

    private void bindViews(View view) {
        userIdInput = view.findViewById(R.id.et_login_userid);
        passcodeInput = view.findViewById(R.id.et_login_passcode);
        rememberText = view.findViewById(R.id.txt_remember);
        loginButton = view.findViewById(R.id.btn_login_login);
        registerButton = view.findViewById(R.id.btn_login_register);
        skipButton = view.findViewById(R.id.btn_login_skip);
        progressBar = view.findViewById(R.id.progress_login);
        rememberMeCheckBox = view.findViewById(R.id.cb_rememberme);
        // Prefills both fields with whatever goToMain's success path stored, or with empty strings
        // after an unremembered login.
        userIdInput.setText(MyApplication.getInstance().getPrefManager().getUserNameInPrefCustom());
        passcodeInput.setText(MyApplication.getInstance().getPrefManager().getPassInPrefCustom());

        rememberText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This toggle changes rememberMe and the checkbox but not privateAccessLayout, so
                // saving in onSuccess still requires the row to be selected.
                rememberMe = !rememberMe;
                rememberMeCheckBox.setChecked(rememberMe);
            }
        });

        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);
        privateAccessLayout = view.findViewById(R.id.sf_linear);
        privateAccessLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the row flips its selection and sets rememberMe to match. It does not
                // update rememberMeCheckBox.
                if (privateAccessLayout.isSelected()) {
                    privateAccessLayout.setSelected(false);
                    rememberMe = false;
                } else {
                    privateAccessLayout.setSelected(true);
                    rememberMe = true;
                }
            }
        });
        // A non-empty stored user name means an earlier login was remembered, so the row starts
        // selected.
        if (!MyApplication.getInstance().getPrefManager().getUserNameInPrefCustom().equals("")) {
            privateAccessLayout.setSelected(true);
        } else {
            privateAccessLayout.setSelected(false);
        }
        rememberMe = privateAccessLayout.isSelected();
    }

    private void checkAutoLogin() {
        OnlineUserModel onlineUser = MyApplication.getInstance().getPrefManager().getOnlineUser();
        // Once goToMain has run, isLoginShown is true and later launches go straight to
        // MainActivity. In that case onlineUser may be null, which goToMain accepts.
        if (MyApplication.getInstance().getPrefManager().isLoginShown()) {
            //Go To Main
            AppUtils.log("login123_iffff", "else iffff");
            goToMain(onlineUser);
        } else {
            if (onlineUser != null) {
                AppUtils.log("login123_iffff", String.valueOf(onlineUser));
                // A stored user with a null or empty id does not trigger navigation, so the form
                // is shown.
                if (onlineUser.getUserId() != null && !onlineUser.getUserId().equalsIgnoreCase("")) {
                    goToMain(onlineUser);
                }

            }
        }
    }

    private void goToMain(OnlineUserModel onlineUser) {
        // A null user, as from the skip button, leaves both remote-config flags untouched but
        // still marks login shown and logged in.
        if (onlineUser != null) {
            if (onlineUser.isPrivateAccess()) {
                activity.remoteConfig.setIs_private_access_on(true);
            } else {
                activity.remoteConfig.setIs_private_access_on(false);
            }
            // Ads are only switched off here, never on: when showAds is already false, a
            // non-premium user does not re-enable them.
            if (activity.remoteConfig.isShowAds()) {
                if (onlineUser.isPremium()) {
                    activity.remoteConfig.setShowAds(false);
                } else {
                    activity.remoteConfig.setShowAds(true);
                }
            }

        }
        MyApplication.getInstance().getPrefManager().setLoginShown(true);
        MyApplication.getInstance().getPrefManager().setLoggedIn(true);
        startActivity(new Intent(activity, MainActivity.class));
        // Finishing the login activity removes it from the back stack, so Back from MainActivity
        // does not return here.
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (CustomLoginActivity) getActivity();
        // Runs before the view exists. If it navigates, the activity finishes, while the fragment
        // still goes on to read its arguments.
        checkAutoLogin();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_login, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login_skip: {
                goToMain(null);
                break;
            }
            case R.id.btn_login_login: {
                if (validateInput()) {
                    userId = userIdInput.getText().toString();
                    passcode = passcodeInput.getText().toString();
                    AppUtils.log("fetch1231_status", String.valueOf(activity.remoteConfig.onlineLogin));

                    // The request is only started after validateInput passes. The callback, not
                    // this method, handles the reply.
                    ApiRequestTask apiRequestTask = new ApiRequestTask(activity, 11111, activity.remoteConfig.onlineLogin, null, loginCallback);
                    apiRequestTask.execute();
                }
                break;
            }
            case R.id.btn_login_register: {
                // 2 is the index loadFragment uses for registration here.
                activity.loadFragment(2);
                break;
            }
        }
    }

    private boolean validateInput() {
        // The checks run in order, and only the first failure is marked. For example, an empty id
        // with a passcode of "1 2" reports only the id error.
        if (userIdInput.getText().toString().length() <= 0) {
            userIdInput.setError(activity.getString(R.string.login_enter_user_id));
            return false;
        } else if (userIdInput.getText().toString().contains(" ")) {
            userIdInput.setError(activity.getString(R.string.login_enter_user_namevalid));
            return false;
        } else if (passcodeInput.getText().toString().contains(" ")) {
            passcodeInput.setError(activity.getString(R.string.login_enter_pass_valid));
            return false;
        } else if (passcodeInput.getText().toString().length() <= 0) {
            passcodeInput.setError(activity.getString(R.string.login_enter_password));
            return false;
        } else {
            String pass = passcodeInput.getText().toString();
            try {
                // Only a check that the passcode parses as a Java int. "0042" and "-5" pass,
                // "abcd" fails, and "99999999999" fails with NumberFormatException because it
                // overflows int. Each failure shows a toast.
                Integer.parseInt(pass);
                return true;
            } catch (NumberFormatException e) {
                Toast.makeText(activity, activity.getString(R.string.str_error_password_4_digit), Toast.LENGTH_LONG).show();
                return false;
            }

        }
    }
}
