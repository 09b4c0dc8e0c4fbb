/*
 * The host must be a SettingsFragmentActivity; onCreate casts to it and any other host throws
 * ClassCastException. The screen shows the remote-config name or the app name, and the installed
 * version from the package manager. The privacy button is shown only when the config has a
 * non-empty policy URL. Back finishes the activity. The privacy button opens a new
 * SettingsFragmentActivity tagged PRIVACY_POLICY and carrying the same connection.
 */
package app.dashboard;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.SettingsFragmentActivity;
import com.dorvobex.iptv.player.models.RemoteConfigModel;
import com.maxconnect.iptv.player.R;

import app.defaults.AppConstants;

/** About the app: its name from the remote config, its version, and the way to the privacy policy. */
public class SettingsAboutFragment extends Fragment implements View.OnClickListener {

    public static final String REQ_TAG_KEY = "req_tag";
    public String requestTag;
    public SettingsFragmentActivity activity;
    public TextView appNameText, versionText, privacyButton, backButton;

    public static SettingsAboutFragment newInstance(String requestTag) {
        SettingsAboutFragment fragment = new SettingsAboutFragment();
        Bundle args = new Bundle();
        args.putString(REQ_TAG_KEY, requestTag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast happens in onCreate, when the fragment is attached. Later code uses this field
        // rather than getActivity.
        activity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) requestTag = getArguments().getString(REQ_TAG_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_about, container, false);
        appNameText = view.findViewById(R.id.text_app_name);
        versionText = view.findViewById(R.id.text_current_version);
        privacyButton = view.findViewById(R.id.tv_btn_privacy_policy);
        backButton = view.findViewById(R.id.tv_btn_back);
        privacyButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        RemoteConfigModel config = MyApplication.getInstance().getPrefManager().getRemoteConfig();
        // A missing config or a missing name falls back to the app_name resource.
        String name = config != null && config.getAbout_name() != null ? config.getAbout_name() : getString(R.string.app_name);
        appNameText.setText(name);
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            // The version name and version code fill the two placeholders of str_version. If the
            // package lookup fails, a generic text is shown instead.
            versionText.setText(getString(R.string.str_version, info.versionName, info.versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            versionText.setText(getString(R.string.str_error_unknown));
        }
        // A null config, a null URL or an empty URL all hide the button, so it is never offered
        // without a target.
        boolean hasPolicy = config != null && config.getWeb_privacy_policy() != null && !config.getWeb_privacy_policy().isEmpty();
        privacyButton.setVisibility(hasPolicy ? View.VISIBLE : View.GONE);
        // Focus goes to back so remote navigation starts on a visible button even when the privacy
        // button is hidden.
        backButton.requestFocus();
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_btn_privacy_policy) {
            Intent intent = new Intent(activity, SettingsFragmentActivity.class);
            // A new activity instance is started with the policy tag. This screen stays underneath
            // it.
            intent.putExtra(REQ_TAG_KEY, AppConstants.PRIVACY_POLICY);
            intent.putExtra("connectionInfoModel", activity.connectionInfoModel);
            startActivity(intent);
        } else if (v.getId() == R.id.tv_btn_back) {
            activity.finish();
        }
    }
}
