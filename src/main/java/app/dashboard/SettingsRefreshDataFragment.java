/*
 * Offers a fresh download of the current connection's data. The refresh button opens
 * FetchDataActivity for the host activity's connection and then closes the settings screen; the
 * back button only closes it.
 */
package app.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorvobex.iptv.player.activities.FetchDataActivity;
import com.dorvobex.iptv.player.activities.SettingsFragmentActivity;
import com.maxconnect.iptv.player.R;

/** Asks whether to download the connection's channels, films, series and EPG anew, then starts the fetch. */
public class SettingsRefreshDataFragment extends Fragment implements View.OnClickListener {

    public static final String REQ_TAG_KEY = "req_tag";
    public String requestTag;
    public SettingsFragmentActivity activity;
    public TextView refreshButton, backButton;

    public static SettingsRefreshDataFragment newInstance(String requestTag) {
        SettingsRefreshDataFragment fragment = new SettingsRefreshDataFragment();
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
        View view = inflater.inflate(R.layout.fragment_settings_refresh_data, container, false);
        refreshButton = view.findViewById(R.id.tv_btn_refresh);
        backButton = view.findViewById(R.id.tv_btn_back);
        refreshButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // Disabled when the host has no connection, so there is nothing to fetch; onClick repeats
        // the check before building the intent.
        refreshButton.setEnabled(activity.connectionInfoModel != null);
        // Key navigation starts on the refresh button.
        refreshButton.requestFocus();
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_btn_refresh && activity.connectionInfoModel != null) {
            Intent intent = new Intent(activity, FetchDataActivity.class);
            // FetchDataActivity receives the connection under "connectionInfoModel" and "fromMain"
            // set to true, and these extra names must match the ones it reads.
            intent.putExtra("connectionInfoModel", activity.connectionInfoModel);
            intent.putExtra("fromMain", true);
            startActivity(intent);
            // Finishing the settings activity after starting the fetch means that leaving the
            // fetch screen does not return here.
            activity.finish();
        } else if (v.getId() == R.id.tv_btn_back) {
            activity.finish();
        }
    }
}
