/*
 * Shows a single auto-start switch inside the shared general-settings layout, hiding every other
 * settings row that layout contains. Views are bound and given their initial state from the stored
 * preference when the view is created. After that, each click flips the stored preference and
 * mirrors it onto the row's selected state. The host activity must be a SettingGeneralActivity,
 * because onCreate casts to it.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.SettingGeneralActivity;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;

public class AutoStartSettingsFragment extends Fragment implements View.OnClickListener {

    // UI Components
    public LinearLayout autoStartLayout, autoChangeLayout, manualChangeLayout;
    public LinearLayout autoUpdateChannelLayout, autoUpdateEpgLayout, autoUpdateMovieLayout, autoUpdateShowsLayout;
    public RecyclerView backgroundRecycler;

    // State & Core Components
    public boolean hasLoaded;
    public static final String SEARCH_HISTORY_TAG = "UniversalSearchHistory";
    public static final String MEDIA_TYPE_KEY = "media_type";
    /**
     * Assigned in onCreate by casting the host, so it stays null until the fragment has been
     * created.
     */
    public SettingGeneralActivity activity;
    public ConnectionInfoModel connectionInfo;

    public AutoStartSettingsFragment() {
        // Required empty public constructor
    }

    /**
     * Returns a new fragment with an empty argument bundle; nothing is read from the instance this
     * is called on.
     */
    public AutoStartSettingsFragment newInstance() {
        AutoStartSettingsFragment fragment = new AutoStartSettingsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the fragment is attached to any other activity type.
        activity = (SettingGeneralActivity) this.getActivity();
        connectionInfo = activity.connectionInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_settings_general, container, false);
        bindViews(root);
        return root;
    }

    private void bindViews(View root) {
        this.autoStartLayout = (LinearLayout) root.findViewById(R.id.ll_auto_start);
        autoChangeLayout = (LinearLayout) root.findViewById(R.id.ll_auto_change);
        autoUpdateChannelLayout = (LinearLayout) root.findViewById(R.id.ll_auto_updatechannel);
        autoUpdateEpgLayout = (LinearLayout) root.findViewById(R.id.ll_auto_update_epg);
        autoUpdateMovieLayout = (LinearLayout) root.findViewById(R.id.ll_auto_update_movie);
        autoUpdateShowsLayout = (LinearLayout) root.findViewById(R.id.ll_auto_update_shows);
        manualChangeLayout = (LinearLayout) root.findViewById(R.id.ll_manual_change);
        backgroundRecycler = (RecyclerView) root.findViewById(R.id.recycler_background);

        // The layout is shared with the other settings fragments, so the rows that belong to them
        // are hidden here.
        autoChangeLayout.setVisibility(View.GONE);
        autoUpdateChannelLayout.setVisibility(View.GONE);
        autoUpdateEpgLayout.setVisibility(View.GONE);
        autoUpdateMovieLayout.setVisibility(View.GONE);
        autoUpdateShowsLayout.setVisibility(View.GONE);
        manualChangeLayout.setVisibility(View.GONE);

        this.autoStartLayout.setOnClickListener(this);

        // Selected state is how the row shows on or off, so it starts from the stored value.
        boolean isAutoStartEnabled = MyApplication.getInstance().getPrefManager().isAutoStart();
        this.autoStartLayout.setSelected(isAutoStartEnabled);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_auto_start) {
            // The new value is derived from the stored preference rather than from the view. For
            // example, if the stored value is false, true is saved and the row becomes selected.
            boolean newState = !MyApplication.getInstance().getPrefManager().isAutoStart();

            MyApplication.getInstance().getPrefManager().setAutoStart(newState);
            this.autoStartLayout.setSelected(newState);
        }
    }
}
