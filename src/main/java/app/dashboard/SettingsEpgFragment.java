/*
 * Lets the user choose between listing only channels that have EPG data and listing all channels,
 * and stores the choice as two complementary preference flags. onCreateView inflates the layout,
 * wires both rows to this fragment's click handler and selects the row that matches the epg-only
 * flag. onClick then rewrites both flags and both rows' selected states together. onClick reads
 * the stored flags, not the row views, so the stored state drives each toggle.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.SettingGeneralActivity;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;

public class SettingsEpgFragment extends Fragment implements View.OnClickListener {

    public static final String ARG_UNIVERSAL_SEARCH_HISTORY = "UniversalSearchHistory";
    public static final String ARG_MEDIA_TYPE = "media_type";
    public boolean isselected;
    public LinearLayout epgOnlyLayout, showAllChannelsLayout;
    public ConnectionInfoModel connectionInfoModel;
    public SettingGeneralActivity settingsActivity;

    public SettingsEpgFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires a SettingGeneralActivity host, or this cast throws.
        settingsActivity = (SettingGeneralActivity) getActivity();
        connectionInfoModel = settingsActivity.connectionInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_settings_general_epg, container, false);
        bindViews(rootView);
        refreshSelection();
        return rootView;
    }

    public SettingsEpgFragment newInstance() {
        SettingsEpgFragment fragment = new SettingsEpgFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the epg-only flag is read here. The show-all flag is taken to be its opposite, which
     * onClick keeps true by writing both flags in every branch.
     */
    private void refreshSelection() {
        if (MyApplication.getInstance().getPrefManager().isShowChannelsWithEpgOnly()) {
            epgOnlyLayout.setSelected(true);
            showAllChannelsLayout.setSelected(false);
        } else {
            epgOnlyLayout.setSelected(false);
            showAllChannelsLayout.setSelected(true);
        }
    }

    private void bindViews(View rootView) {
        showAllChannelsLayout = rootView.findViewById(R.id.ll_show_all_channels);
        epgOnlyLayout = rootView.findViewById(R.id.ll_show_channels_only_with_epg);

        epgOnlyLayout.setOnClickListener(this);
        showAllChannelsLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_show_channels_only_with_epg:
                // Each branch flips the current epg-only flag. Tapping this row while epg-only is
                // already on therefore switches to show-all instead of leaving it on. For example,
                // with the flag true, the all-channels row becomes selected and the flags become
                // false and true.
                if (MyApplication.getInstance().getPrefManager().isShowChannelsWithEpgOnly()) {
                    epgOnlyLayout.setSelected(false);
                    showAllChannelsLayout.setSelected(true);
                    // Both flags are written in every branch so they stay opposite. Writing only
                    // one would let refreshSelection and the show-all check below disagree.
                    MyApplication.getInstance().getPrefManager().setShowChannelsWithEpgOnly(false);
                    MyApplication.getInstance().getPrefManager().setShowAllChannels(true);
                } else {
                    MyApplication.getInstance().getPrefManager().setShowChannelsWithEpgOnly(true);
                    MyApplication.getInstance().getPrefManager().setShowAllChannels(false);
                    epgOnlyLayout.setSelected(true);
                    showAllChannelsLayout.setSelected(false);
                }
                break;
            case R.id.ll_show_all_channels:
                // This case checks the show-all flag and mirrors the case above. If show-all is
                // on, it switches to epg-only; otherwise it switches to show-all.
                if (MyApplication.getInstance().getPrefManager().isShowAllChannels()) {
                    epgOnlyLayout.setSelected(true);
                    showAllChannelsLayout.setSelected(false);
                    MyApplication.getInstance().getPrefManager().setShowChannelsWithEpgOnly(true);
                    MyApplication.getInstance().getPrefManager().setShowAllChannels(false);
                } else {
                    MyApplication.getInstance().getPrefManager().setShowChannelsWithEpgOnly(false);
                    MyApplication.getInstance().getPrefManager().setShowAllChannels(true);
                    epgOnlyLayout.setSelected(false);
                    showAllChannelsLayout.setSelected(true);
                }
                break;
        }
    }
}
