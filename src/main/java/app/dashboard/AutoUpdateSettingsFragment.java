/*
 * Shows the four auto-update switches (channels, EPG, movies, shows) in the shared
 * general-settings layout and hides its other rows. When the view is created, applyUpdateStates
 * marks each switch selected if its preference is on. After that, onClick treats each row's
 * selected flag as the current value: it inverts the flag and writes the result to the matching
 * preference. Because of this, the view and the stored preferences must agree from the start,
 * which the initial pass ensures. The host must be a SettingGeneralActivity.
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

public class AutoUpdateSettingsFragment extends Fragment implements View.OnClickListener {

    public static final String SEARCH_HISTORY_TAG = "UniversalSearchHistory";
    public static final String MEDIA_TYPE_KEY = "media_type";

    // UI Components
    public LinearLayout autoStartLayout, autoChangeLayout, manualChangeLayout;
    public LinearLayout autoUpdateChannelLayout, autoUpdateEpgLayout, autoUpdateMovieLayout, autoUpdateShowsLayout;
    public RecyclerView backgroundRecycler;

    // State & Core Components
    public boolean hasLoaded;
    public SettingGeneralActivity activity;
    public ConnectionInfoModel connectionInfo;

    public AutoUpdateSettingsFragment() {
        // Required empty public constructor
    }

    public AutoUpdateSettingsFragment newInstance() {
        AutoUpdateSettingsFragment fragment = new AutoUpdateSettingsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast fails with ClassCastException if the host is a different activity.
        activity = (SettingGeneralActivity) this.getActivity();
        connectionInfo = activity.connectionInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_settings_general, container, false);
        bindViews(root);
        return root;
    }

    private void bindViews(View root) {
        autoStartLayout = root.findViewById(R.id.ll_auto_start);
        autoChangeLayout = root.findViewById(R.id.ll_auto_change);
        autoUpdateChannelLayout = root.findViewById(R.id.ll_auto_updatechannel);
        autoUpdateEpgLayout = root.findViewById(R.id.ll_auto_update_epg);
        autoUpdateMovieLayout = root.findViewById(R.id.ll_auto_update_movie);
        autoUpdateShowsLayout = root.findViewById(R.id.ll_auto_update_shows);
        manualChangeLayout = root.findViewById(R.id.ll_manual_change);
        backgroundRecycler = root.findViewById(R.id.recycler_background);

        // These rows and the background list belong to other settings screens that use the same
        // layout.
        autoStartLayout.setVisibility(View.GONE);
        backgroundRecycler.setVisibility(View.GONE);
        autoChangeLayout.setVisibility(View.GONE);
        manualChangeLayout.setVisibility(View.GONE);

        autoUpdateShowsLayout.setOnClickListener(this);
        autoUpdateMovieLayout.setOnClickListener(this);
        autoUpdateEpgLayout.setOnClickListener(this);
        autoUpdateChannelLayout.setOnClickListener(this);

        // Must run after the views are bound, because it reads the fields set above.
        applyUpdateStates();
    }

    /**
     * Only sets rows to selected and never clears them. This depends on freshly inflated rows
     * starting unselected: a preference that is off leaves its row in the default state.
     */
    private void applyUpdateStates() {
        if (MyApplication.getInstance().getPrefManager().isAutoUpdateChannel()) {
            autoUpdateChannelLayout.setSelected(true);
        }
        if (MyApplication.getInstance().getPrefManager().isAutoUpdateEpg()) {
            autoUpdateEpgLayout.setSelected(true);
        }
        if (MyApplication.getInstance().getPrefManager().isAutoUpdateMovies()) {
            autoUpdateMovieLayout.setSelected(true);
        }
        if (MyApplication.getInstance().getPrefManager().isAutoUpdateShows()) {
            autoUpdateShowsLayout.setSelected(true);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Case labels must be constant expressions, so this switch compiles only while the R.id
        // fields are final constants.
        switch (id) {
            case R.id.ll_auto_update_epg:
                // The toggle comes from the row's selected flag, not the stored value. This is
                // correct only because applyUpdateStates synced the two when the view was bound.
                // For example, if EPG was stored as on, the row starts selected, the first click
                // yields false, and false is saved.
                boolean isSelectedEpg = !autoUpdateEpgLayout.isSelected();
                autoUpdateEpgLayout.setSelected(isSelectedEpg);
                if (isSelectedEpg) {
                    MyApplication.getInstance().getPrefManager().setAutoUpdateEpg(true);
                } else {
                    MyApplication.getInstance().getPrefManager().setAutoUpdateEpg(false);
                }
                break;

            case R.id.ll_auto_update_movie:
                // Same toggle-then-save pattern as the EPG row, applied to the movies preference.
                boolean isSelectedMovie = !autoUpdateMovieLayout.isSelected();
                autoUpdateMovieLayout.setSelected(isSelectedMovie);
                if (isSelectedMovie) {
                    MyApplication.getInstance().getPrefManager().setAutoUpdateMovies(true);
                } else {
                    MyApplication.getInstance().getPrefManager().setAutoUpdateMovies(false);
                }
                break;

            case R.id.ll_auto_updatechannel:
                // Same toggle-then-save pattern, applied to the channel preference.
                boolean isSelectedChannel = !autoUpdateChannelLayout.isSelected();
                autoUpdateChannelLayout.setSelected(isSelectedChannel);
                if (isSelectedChannel) {
                    MyApplication.getInstance().getPrefManager().setAutoUpdateChannel(true);
                } else {
                    MyApplication.getInstance().getPrefManager().setAutoUpdateChannel(false);
                }
                break;

            case R.id.ll_auto_update_shows:
                // Same toggle-then-save pattern, applied to the shows preference.
                boolean isSelectedShow = !autoUpdateShowsLayout.isSelected();
                autoUpdateShowsLayout.setSelected(isSelectedShow);
                if (isSelectedShow) {
                    MyApplication.getInstance().getPrefManager().setAutoUpdateShows(true);
                } else {
                    MyApplication.getInstance().getPrefManager().setAutoUpdateShows(false);
                }
                break;
        }
    }
}
