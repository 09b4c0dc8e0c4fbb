/*
 * The host must be a SettingsFragmentActivity, as onCreate casts to it. The installed version is
 * compared with the version code in the remote config. When the remote version is higher and an
 * APK URL is present, the update button is shown and focused. Otherwise an up-to-date message is
 * shown and back is focused. The update button hands the URL to whatever app handles a view
 * intent.
 */
package app.dashboard;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.SettingsFragmentActivity;
import com.dorvobex.iptv.player.models.RemoteConfigModel;
import com.maxconnect.iptv.player.R;

/** Compares the installed version with the newest one of the remote config, and offers its download. */
public class SettingsCheckUpdateFragment extends Fragment implements View.OnClickListener {

    public static final String REQ_TAG_KEY = "req_tag";
    public String requestTag;
    public SettingsFragmentActivity activity;
    public TextView versionText, statusText, updateButton, backButton;
    /**
     * The config is cached when the screen is built, so the click uses the same URL that decided
     * the button's visibility.
     */
    public RemoteConfigModel remoteConfig;

    public static SettingsCheckUpdateFragment newInstance(String requestTag) {
        SettingsCheckUpdateFragment fragment = new SettingsCheckUpdateFragment();
        Bundle args = new Bundle();
        args.putString(REQ_TAG_KEY, requestTag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) requestTag = getArguments().getString(REQ_TAG_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_check_update, container, false);
        versionText = view.findViewById(R.id.text_current_version);
        statusText = view.findViewById(R.id.text_update_status);
        updateButton = view.findViewById(R.id.tv_btn_update);
        backButton = view.findViewById(R.id.tv_btn_back);
        updateButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        checkVersion();
        return view;
    }

    private void checkVersion() {
        remoteConfig = MyApplication.getInstance().getPrefManager().getRemoteConfig();
        // If the package lookup fails this stays 0, so any positive remote version code counts as
        // newer.
        int installed = 0;
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            installed = info.versionCode;
            versionText.setText(getString(R.string.str_version, info.versionName, info.versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            versionText.setText(getString(R.string.str_error_unknown));
        }
        // For example, with installed code 40, a remote 42 with a URL offers the update, while a
        // remote 40, or 42 with an empty URL, reports up to date. Equal codes are not newer.
        boolean newer = remoteConfig != null && remoteConfig.getVersion_code() > installed
                && remoteConfig.getApk_url() != null && !remoteConfig.getApk_url().isEmpty();
        if (newer) {
            statusText.setText(getString(R.string.str_update_available, remoteConfig.getVersion_code()));
            updateButton.setVisibility(View.VISIBLE);
            // Focus goes to whichever button is visible, so the remote never lands on a hidden
            // view.
            updateButton.requestFocus();
        } else {
            statusText.setText(getString(R.string.str_app_up_to_date));
            updateButton.setVisibility(View.GONE);
            backButton.requestFocus();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_btn_update) {
            try {
                // The button is visible only when remoteConfig and its URL were non-null. If no
                // app can handle the intent, the exception is caught and a toast is shown.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(remoteConfig.getApk_url())));
            } catch (Exception e) {
                Toast.makeText(activity, getString(R.string.str_error_app_not_installed), Toast.LENGTH_LONG).show();
            }
        } else if (v.getId() == R.id.tv_btn_back) {
            activity.finish();
        }
    }
}
