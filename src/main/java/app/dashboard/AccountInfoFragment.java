/*
 * Shows the account details stored for the current connection on a settings screen, and lets the
 * user log out or go back. onCreate reads the request tag. onCreateView binds the text views and
 * buttons, then initData loads the stored user record on a pool thread and fills the views on the
 * main thread. Logout clears stored session data on a pool thread, opens one of two login screens
 * depending on the remote config's app mode, and finishes the host activity. The host must be a
 * SettingsFragmentActivity, because it supplies the connection and is the context for database
 * access.
 */
package app.dashboard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.CustomLoginActivity;
import com.dorvobex.iptv.player.activities.PlaylistLoginActivity;
import com.dorvobex.iptv.player.activities.SettingsFragmentActivity;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.RemoteConfigModel;
import com.dorvobex.iptv.player.models.XstreamUserInfoModel;

import java.util.Objects;

import app.data.dao.AppDatabase;
import app.session.SessionStore;
import app.defaults.AppUtils;

/**
 * A simple {@link androidx.fragment.app.Fragment} subclass.
 */
public class AccountInfoFragment extends Fragment implements View.OnClickListener {

    /**
     * Bundle key for the request tag; it is the same string that SettingListFragment uses as the
     * intent extra key when it opens the settings host.
     */
    public static final String REQ_TAG_KEY = "req_tag";

    public TextView usernameText, accountStatusText, expiryDateText, trialText,
            createdAtText, activeConnectionText, maxConnectionText, logoutButton,backButton;

    public SettingsFragmentActivity settingsActivity;
    public ConnectionInfoModel connectionInfo;
    public String requestTag;
    public static SessionStore sessionStore;
    public RemoteConfigModel remoteConfig;

    public AccountInfoFragment() {
        // Required empty public constructor
    }

    @SuppressLint("StaticFieldLeak")
    private void fetchUserInfo() {

        // The lookup runs on the shared thread pool so the database read stays off the main
        // thread; onPostExecute then runs on the main thread, which is the only place the views
        // are touched.
        new AsyncTask<Void, Void, Void>() {
            public XstreamUserInfoModel xstreamUserInfoModel;
            @Override
            public Void doInBackground(Void... voids) {
                // Looks up the stored user record by the connection's uid; a null result is still
                // passed on and rendered as fallback values.
                xstreamUserInfoModel = AppDatabase.getInstance(settingsActivity)
                        .getUserInfo(connectionInfo.getUid());
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                showUserInfo(xstreamUserInfoModel);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void initData() {
        // Reads the connection from the host activity, so onCreate must already have set
        // settingsActivity; when the connection is null no lookup starts and the text views keep
        // their layout text.
        connectionInfo = settingsActivity.connectionInfoModel;
        remoteConfig = MyApplication.getInstance().getPrefManager().getRemoteConfig();
        if (connectionInfo != null)
            fetchUserInfo();
    }

    private void bindViews(View view) {

        usernameText = view.findViewById(R.id.xi_tv_username);
        accountStatusText = view.findViewById(R.id.xi_tv_account_status);
        expiryDateText = view.findViewById(R.id.xi_tv_expiry_date);
        trialText = view.findViewById(R.id.xi_tv_is_trial);
        createdAtText = view.findViewById(R.id.xi_tv_created_at);
        activeConnectionText = view.findViewById(R.id.xi_tv_active_connection);
        maxConnectionText = view.findViewById(R.id.xi_tv_max_connection);
        logoutButton = view.findViewById(R.id.tv_btn_logout);
        backButton = view.findViewById(R.id.tv_btn_back);
        // Both buttons route to onClick, which tells them apart by view id.
        backButton.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
    }

    /**
     * Stores the tag in the arguments bundle so it survives fragment recreation; onCreate reads it
     * back into requestTag.
     */
    public static AccountInfoFragment newInstance(String reqTag) {
        AccountInfoFragment fragment = new AccountInfoFragment();
        Bundle args = new Bundle();
        args.putString(REQ_TAG_KEY, reqTag);
        fragment.setArguments(args);
        return fragment;
    }

    private void showUserInfo(XstreamUserInfoModel xstreamUserInfoModel) {

        String expDate, createdDate;
        // Every value falls back when the record is null; the five plain text fields are shown as
        // stored whenever they are non-null, so an empty string shows as blank rather than "N/A".
        String userName, accStatus, isTrial, activeCon, maxCon;

        // exp date
        if (xstreamUserInfoModel != null && xstreamUserInfoModel.getExpiry_date() != null &&
                !xstreamUserInfoModel.getExpiry_date().equalsIgnoreCase("")) {
            // Expiry is stored as Unix seconds and formatDate takes milliseconds, hence the
            // multiply: "86400" becomes 86,400,000 ms. A missing or empty value shows the
            // unlimited string instead.
            expDate = AppUtils.formatDate(Long.parseLong(xstreamUserInfoModel.getExpiry_date()) * 1000,
                    "dd MMM yyyy");
        } else {
            expDate = settingsActivity.getString(R.string.str_unlimited);
        }
        // created date
        if (xstreamUserInfoModel != null && xstreamUserInfoModel.getCreated_at() != null &&
                !xstreamUserInfoModel.getCreated_at().equalsIgnoreCase("")) {
            // Uses the same seconds-to-milliseconds conversion, but a missing or empty value falls
            // back to "N/A" rather than the unlimited string.
            createdDate = AppUtils.formatDate(Long.parseLong(xstreamUserInfoModel.getCreated_at()) * 1000,
                    "dd MMM yyyy");
        } else {
            createdDate = "N/A";
        }
        // username
        if (xstreamUserInfoModel != null && xstreamUserInfoModel.getUser_name() != null)
            userName = xstreamUserInfoModel.getUser_name();
        else userName = "N/A";
        // acc status
        if (xstreamUserInfoModel != null && xstreamUserInfoModel.getAccount_status() != null)
            accStatus = xstreamUserInfoModel.getAccount_status();
        else accStatus = "N/A";
        // is trial
        if (xstreamUserInfoModel != null && xstreamUserInfoModel.getIs_trial() != null)
            isTrial = xstreamUserInfoModel.getIs_trial();
        else isTrial = "N/A";
        // active connection
        if (xstreamUserInfoModel != null && xstreamUserInfoModel.getActive_connection() != null)
            activeCon = xstreamUserInfoModel.getActive_connection();
        else activeCon = "N/A";
        // max connection
        if (xstreamUserInfoModel != null && xstreamUserInfoModel.getMax_connection() != null)
            maxCon = xstreamUserInfoModel.getMax_connection();
        else maxCon = "N/A";

        // set text
        usernameText.setText(userName);
        accountStatusText.setText(accStatus);
        expiryDateText.setText(expDate);
        trialText.setText(isTrial);
        activeConnectionText.setText(activeCon);
        maxConnectionText.setText(maxCon);
        createdAtText.setText(createdDate);
        // Focus goes to the back button so a D-pad user lands on a control once the data appears.
        backButton.requestFocus();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hosting this fragment in any other activity type throws ClassCastException here.
        settingsActivity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            requestTag = getArguments().getString(REQ_TAG_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment manager attaches the returned
        // view; binding must come before initData, since the lookup result is written into the
        // bound views.
        View view = inflater.inflate(R.layout.fragment_settings_account_info, container, false);
        bindViews(view);
        initData();
        return view;
    }

    @SuppressLint("StaticFieldLeak")
    public void logout() {
        new AsyncTask<Void,Void,Void>(){
            @Override
            public Void doInBackground(Void... voids) {
                // In the checked app mode, logout also clears the logged-in flag, the online user
                // and all database data; in other modes only the current connection is cleared.
                if(remoteConfig!=null && remoteConfig.getApp_mode().equals("Xstream")) {
                    MyApplication.getInstance().getPrefManager().setLoggedIn(false);
                    MyApplication.getInstance().getPrefManager().clearOnlineUser();
                    AppDatabase.getInstance(settingsActivity).clearAllData();
                }
                // Runs in every mode, after any full clear.
                AppDatabase.getInstance(settingsActivity)
                        .clearCurrentConnection();
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                Intent intent;
                // Repeats the mode check from doInBackground to pick the login screen; finishing
                // the settings activity takes it off the back stack.
                if(remoteConfig!=null && remoteConfig.getApp_mode().equals("Xstream")) {
                    intent = new Intent(settingsActivity, CustomLoginActivity.class);
                }else {
                    intent = new Intent(settingsActivity, PlaylistLoginActivity.class);
                }
                settingsActivity.startActivity(intent);
                settingsActivity.finish();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_back:
                // Back simply finishes the host activity; requireNonNull throws if the fragment is
                // no longer attached.
                Objects.requireNonNull(getActivity()).finish();
                break;
            case R.id.tv_btn_logout:
                logout();
                break;
        }
    }
}
