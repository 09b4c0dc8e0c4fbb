/*
 * Runs a sign-up form that checks its fields locally, then posts the user id and passcode to the
 * register address from the host activity's remote config. If that reply carries no error, it
 * immediately posts the same pair to the login address. The login reply becomes an
 * OnlineUserModel, which is saved through the app's preference manager and used to set the
 * private-access and ad flags before the main activity starts and the host closes. Both callbacks
 * read the userId and passcode fields captured in onClick, so those must be set before either
 * request starts.
 */
package app.dashboard;

import android.content.Intent;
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
import com.dorvobex.iptv.player.MainActivity;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.CustomLoginActivity;
import com.dorvobex.iptv.player.models.OnlineUserModel;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.defaults.AppUtils;
import app.prefs.ApiRequestTask;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as its own click listener for the buttons bound in bindViews; its public fields are shared
 * with the two callback objects below.
 */
public class RegisterFragment extends Fragment implements View.OnClickListener {

    // ARG constants
    public static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back into
     * firstParam and secondParam.
     */
    public static final String ARG_PARAM2 = "param2";

    // UI elements
    public EditText userIdInput, passcodeInput, confirmPasscodeInput;
    public TextView loginButton, registerButton, skipButton;
    public ProgressBar progressBar;

    // Fragment parameters
    public String firstParam;
    public String secondParam;

    /**
     * Set in onCreate by casting the host; it supplies remoteConfig, string resources and fragment
     * switching, so the fragment can only be hosted by CustomLoginActivity.
     */
    public CustomLoginActivity activity;
    /**
     * Copied from the inputs only after validateInputs passes, and read later by buildRequest in
     * both callbacks, so both requests send the same pair.
     */
    public String userId;
    public String passcode;
    /**
     * Filled by the login callback's onResponse and handed to openMainActivity by its onSuccess;
     * it stays null until a login reply has been parsed.
     */
    public OnlineUserModel onlineUser = null;

    public RegisterFragment() {}

    /**
     * Factory method to create a new instance of this fragment
     */
    public static RegisterFragment newInstance(String param1, String param2) {
        RegisterFragment fragment = new RegisterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host is any other activity.
        activity = (CustomLoginActivity) getActivity();

        // Arguments are absent when the fragment is built with the empty constructor instead of
        // newInstance; the two params then stay null.
        if (getArguments() != null) {
            firstParam = getArguments().getString(ARG_PARAM1);
            secondParam = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_custom_register, container, false);
        bindViews(view);
        return view;
    }

    /**
     * Bind XML views to Java variables
     */
    private void bindViews(View view) {
        userIdInput = (EditText) view.findViewById(R.id.et_register_userid);
        passcodeInput = (EditText) view.findViewById(R.id.et_register_passcode);
        confirmPasscodeInput = (EditText) view.findViewById(R.id.et_register_confirm_passcode);

        loginButton = (TextView) view.findViewById(R.id.btn_register_login);
        registerButton = (TextView) view.findViewById(R.id.btn_register_register);
        skipButton = (TextView) view.findViewById(R.id.btn_register_skip);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_register);

        // Assign click listeners
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the login and register ids have cases; clicks from any other id are ignored by the
        // switch.
        switch (view.getId()) {
            case R.id.btn_register_login:
                showLoginPage();
                break;

            case R.id.btn_register_register:
                // Nothing is sent while any check fails, because validateInputs has already shown
                // the matching error.
                if (validateInputs()) {
                    userId = userIdInput.getText().toString();
                    passcode = passcodeInput.getText().toString();

                    AppUtils.log("fetch1231_status", String.valueOf(activity.remoteConfig.onlineRegister));
                    // Runs the register request against the URL from remoteConfig;
                    // registerCallback drives the progress UI and, on an error-free reply, chains
                    // the login request.
                    new ApiRequestTask(activity, 11111, activity.remoteConfig.onlineRegister, null, registerCallback)
                            .execute();
                }
                break;
        }
    }

    /**
     * Navigate to login screen
     */
    private void showLoginPage() {
        CustomLoginActivity mActivity = activity;
        // Swaps in the host's fragment with index 1.
        mActivity.loadFragment(1);
    }

    /**
     * Open main activity after successful registration + login
     */
    private void openMainActivity(OnlineUserModel onlineUser) {
        // A null user, meaning no login reply was parsed, skips the flag updates but still marks
        // the user logged in and opens the main screen.
        if (onlineUser != null) {
            if (onlineUser.isPrivateAccess()) {
                activity.remoteConfig.setIs_private_access_on(true);
            } else {
                activity.remoteConfig.setIs_private_access_on(false);
            }

            // Ads can only be switched off here. When remoteConfig already hides them, the premium
            // flag is ignored; otherwise a premium user turns them off and a non-premium user
            // leaves them on.
            if (activity.remoteConfig.isShowAds()) {
                if (onlineUser.isPremium()) {
                    activity.remoteConfig.setShowAds(false);
                } else {
                    activity.remoteConfig.setShowAds(true);
                }
            }
        }

        // The logged-in flag is stored before the main activity starts, and finish removes the
        // login host so Back does not return to it.
        MyApplication.getInstance().getPrefManager().setLoggedIn(true);
        startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    /**
     * Validate registration form inputs
     */
    private boolean validateInputs() {
        // Checks stop at the first failure, so at most one error shows per tap, in this order:
        // empty id, empty passcode, spaces in either, non-numeric passcode, empty confirmation,
        // mismatch.
        if (userIdInput.getText().toString().length() <= 0) {
            userIdInput.setError(activity.getString(R.string.login_enter_user_id));
            return false;
        }

        if (passcodeInput.getText().toString().length() <= 0) {
            passcodeInput.setError(activity.getString(R.string.login_enter_password));
            return false;
        }

        if (userIdInput.getText().toString().contains(" ")) {
            userIdInput.setError(activity.getString(R.string.login_enter_user_namevalid));
            return false;
        }

        if (passcodeInput.getText().toString().contains(" ")) {
            passcodeInput.setError(activity.getString(R.string.login_enter_pass_valid));
            return false;
        }

        String password = passcodeInput.getText().toString();
        try {
            // Used only as a numeric test: the passcode must parse as a Java int, so "1234" and
            // "-12" pass, while "12a4" or "99999999999" (above 2147483647) fail and show a toast
            // instead of a field error.
            Integer.parseInt(password);
        } catch (NumberFormatException e) {
            Toast.makeText(activity, activity.getString(R.string.str_error_password_4_digit), Toast.LENGTH_LONG).show();
            return false;
        }

        if (confirmPasscodeInput.getText().toString().length() <= 0) {
            confirmPasscodeInput.setError(activity.getString(R.string.login_enter_confirm_password));
            return false;
        }

        // The confirmation is compared only after the passcode has proved numeric, and a mismatch
        // is reported with a toast rather than on the field.
        if (!passcodeInput.getText().toString()
                .equalsIgnoreCase(confirmPasscodeInput.getText().toString())) {
            Toast.makeText(activity, activity.getString(R.string.login_confirm_password_same), Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    /**
     * Callback for registration API
     */
    public ApiRequestTask.ApiCallback registerCallback = new ApiRequestTask.ApiCallback() {
        // Written by onResponse and read by onSuccess; this object lives as long as the fragment,
        // so a reply without a key keeps the value from a previous attempt.
        public boolean hasError;
        public String status;

        @Override
        public void onStart() {
            // Hiding the register button while the request runs stops a second tap from starting
            // another request.
            progressBar.setVisibility(View.VISIBLE);
            registerButton.setVisibility(View.GONE);
            progressBar.requestFocus();
        }

        @Override
        public RequestBody buildRequest() {
            // Form fields userid and pwd carry the values captured in onClick.
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("userid", userId)
                    .addFormDataPart("pwd", passcode)
                    .build();
        }

        @Override
        public void onResponse(String response) {
            try {
                JSONObject obj = new JSONObject(response);
                if (obj.has("error")) {
                    hasError = obj.getBoolean("error");
                }
                if (obj.has("status")) {
                    status = obj.getString("status");
                }
            } catch (JSONException e) {
                // A reply that is not valid JSON leaves hasError and status as they were, so
                // onSuccess may still chain the login.
                e.printStackTrace();
            }
        }

        @Override
        public void onSuccess() {
            progressBar.setVisibility(View.GONE);
            registerButton.setVisibility(View.VISIBLE);

            // The progress UI is restored first; the login callback's onStart hides the button
            // again straight away.
            if (!hasError) {
                // Auto login after successful registration
                new ApiRequestTask(activity, 11111, activity.remoteConfig.onlineLogin, null, loginCallback)
                        .execute();
            } else {
                // status comes from the reply and may be null if the reply had no status field.
                Toast.makeText(activity, status, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onError(String error) {
            // Failures reported by the task arrive here instead of onSuccess; the UI is restored
            // so the user can retry.
            Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
            progressBar.setVisibility(View.GONE);
            registerButton.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Callback for login API after registration
     */
    public ApiRequestTask.ApiCallback loginCallback = new ApiRequestTask.ApiCallback() {
        // Same pattern as the register callback, but here a JSON failure forces hasError to true,
        // so a malformed login reply never opens the main screen.
        public boolean hasError;
        public String status;

        @Override
        public void onStart() {
            progressBar.setVisibility(View.VISIBLE);
            registerButton.setVisibility(View.GONE);
            progressBar.requestFocus();
        }

        @Override
        public RequestBody buildRequest() {
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("userid", userId)
                    .addFormDataPart("pwd", passcode)
                    .build();
        }

        @Override
        public void onResponse(String response) {
            try {
                JSONObject obj = new JSONObject(response);
                if (obj.has("error")) {
                    hasError = obj.getBoolean("error");
                }
                if (obj.has("status")) {
                    status = obj.getString("status");
                }

                // A fresh model is built per reply; flags absent from the reply keep the model's
                // own defaults.
                onlineUser = new OnlineUserModel();

                if (obj.has("private_access")) {
                    // Only the value 1 counts as true and any other number as false; getInt throws
                    // JSONException for a non-numeric value, which the catch turns into an error.
                    if (obj.getInt("private_access") == 1) {
                        onlineUser.setPrivateAccess(true);
                    } else {
                        onlineUser.setPrivateAccess(false);
                    }
                }

                if (obj.has("premuim")) { // ⚠️ API spelled "premuim" not "premium"
                    if (obj.getInt("premuim") == 1) {
                        onlineUser.setPremium(true);
                    } else {
                        onlineUser.setPremium(false);
                    }
                }

                // The id typed by the user is stored, not one from the reply, and the model is
                // saved even when the reply's error flag is true, because that flag is only
                // checked later in onSuccess.
                onlineUser.setUserId(userId);

                // Store the logged-in user
                MyApplication.getInstance().getPrefManager().setOnlineUser(onlineUser);
            } catch (JSONException e) {
                hasError = true;
                e.printStackTrace();
            }
        }

        @Override
        public void onSuccess() {
            // Uses the onlineUser built in onResponse; on error the spinner is hidden and focus
            // returns to the register button for a retry.
            if (!hasError) {
                openMainActivity(onlineUser);
            } else {
                progressBar.setVisibility(View.GONE);
                registerButton.setVisibility(View.VISIBLE);
                registerButton.requestFocus();
                Toast.makeText(activity, status, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onError(String error) {
            // Restores the form so the user can tap register again, which repeats both the
            // register and login requests.
            Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
            progressBar.setVisibility(View.GONE);
            registerButton.setVisibility(View.VISIBLE);
        }
    };
}
