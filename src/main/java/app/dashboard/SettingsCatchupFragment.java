/*
 * Shows two mutually exclusive catchup rows and keeps them in step with one boolean preference
 * read through the app's preference manager. onCreateView inflates the layout, makes this fragment
 * the click listener for both rows, then marks the row that matches the stored value as selected.
 * onClick writes the preference and flips both rows' selected state together, so exactly one row
 * is selected after each pass.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.SettingGeneralActivity;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;

public class SettingsCatchupFragment extends Fragment implements View.OnClickListener {

    public static final String ARG_UNIVERSAL_SEARCH_HISTORY = "UniversalSearchHistory";
    public static final String ARG_MEDIA_TYPE = "media_type";
    public boolean isselected;
    public LinearLayout llstreamcreedLayout, llxstreamLayout;
    public ConnectionInfoModel connectionInfoModel;
    public SettingGeneralActivity settingsActivity;

    public SettingsCatchupFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a SettingGeneralActivity, or this cast throws ClassCastException. The
        // activity is also the context for the toasts below.
        settingsActivity = (SettingGeneralActivity) getActivity();
        connectionInfoModel = settingsActivity.connectionInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_settings_general_catchup, container, false);
        bindViews(rootView);
        // Must follow bindViews, since it uses both layout fields that bindViews assigns.
        refreshSelection();
        return rootView;
    }

    public SettingsCatchupFragment newInstance() {
        SettingsCatchupFragment fragment = new SettingsCatchupFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A true preference means llxstreamLayout is selected and a false one means
     * llstreamcreedLayout is selected. Both branches set the two rows to opposite states.
     */
    private void refreshSelection() {
        if (MyApplication.getInstance().getPrefManager().isCatchupXstream()) {
            llxstreamLayout.setSelected(true);
            llstreamcreedLayout.setSelected(false);
        } else {
            llxstreamLayout.setSelected(false);
            llstreamcreedLayout.setSelected(true);
        }
    }

    private void bindViews(View rootView) {
        llxstreamLayout = rootView.findViewById(R.id.llxstream);
        llstreamcreedLayout = rootView.findViewById(R.id.llstreamcreed);
        llxstreamLayout.setOnClickListener(this);
        llstreamcreedLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llxstream:
                // The row's selected state decides here, not the preference. Tapping an unselected
                // row writes the preference and swaps the selection. Tapping the row that is
                // already selected only shows a short toast and changes nothing.
                if (!llxstreamLayout.isSelected()) {
                    MyApplication.getInstance().getPrefManager().setCatchupXstream(true);
                    llxstreamLayout.setSelected(true);
                    llstreamcreedLayout.setSelected(false);
                } else {
                    Toast.makeText(settingsActivity, "Oops, Xstream is already selected", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.llstreamcreed:
                if (!llstreamcreedLayout.isSelected()) {
                    MyApplication.getInstance().getPrefManager().setCatchupXstream(false);
                    llstreamcreedLayout.setSelected(true);
                    llxstreamLayout.setSelected(false);
                } else {
                    Toast.makeText(settingsActivity, "Oops, Streamcreed is already selected", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
