/*
 * Builds the general settings screen, which holds an auto-start toggle, a choice between automatic
 * and manual background change, four auto-update toggles, and a horizontal list of background
 * images taken from the stored remote config. onCreateView inflates the layout. bindViews then
 * looks up every row, registers this fragment as their click listener and marks the update toggles
 * that are enabled. refreshBackgroundSettings then applies auto-start, background mode,
 * remote-config visibility and the image list. Each click in onClick writes a preference through
 * the app's preference manager and updates the matching row's selected state. Picking an image
 * also stores it in AppConstants2 and shows it on the host activity's background.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.SettingsFragmentActivity;
import com.dorvobex.iptv.player.models.RemoteConfigModel;

import app.adapter.PlayerAdapter;
import app.defaults.AppConstants2;

import java.util.ArrayList;
import java.util.Set;

public class SettingsGeneralFragment extends Fragment implements View.OnClickListener {

    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public String param1Value;
    public String param2Value;
    public SettingsFragmentActivity settingsActivity;

    /**
     * Row views bound in bindViews. Their selected state is what the screen shows for each
     * preference.
     */
    public LinearLayout autoStartLayout, autoChangeLayout, autoUpdateChannelLayout, manualChangeLayout, autoUpdateEpgLayout;
    public RecyclerView backgroundRecycler;
    public LinearLayout autoUpdateMovieLayout;
    public LinearLayout autoUpdateShowsLayout;

    public SettingsGeneralFragment() {
    }

    /**
     * Static factory. Both strings go into the argument bundle so they survive re-creation of the
     * fragment, and onCreate reads them back; either may be null.
     */
    public static SettingsGeneralFragment newInstance(String param1, String param2) {
        SettingsGeneralFragment fragment = new SettingsGeneralFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a SettingsFragmentActivity, because its binding's background image is
        // the Glide target when a background is picked.
        settingsActivity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            param1Value = getArguments().getString(ARG_PARAM1);
            param2Value = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_settings_general, container, false);
        bindViews(rootView);
        // Runs after bindViews, which must first assign every field this method touches.
        refreshBackgroundSettings();
        return rootView;
    }

    /**
     * Only ever selects rows and never clears one. It relies on freshly inflated rows starting
     * unselected and on all four fields being assigned first.
     */
    private void refreshUpdateToggles() {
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

    private void setupBackgroundList(ArrayList<String> backs) {
        // A null or empty list hides the recycler entirely. Otherwise an adapter is built on the
        // given list; for example, three URLs give three items that scroll sideways.
        if (backs != null && backs.size() > 0) {
            PlayerAdapter adapter = new PlayerAdapter(settingsActivity, backs,
                    new PlayerAdapter.PlayerClickListener() {
                        @Override
                        public void onPlayerClick(PlayerAdapter.PlayerViewHolder holder, int pos, String model) {
                            // The tapped URL is kept in the shared static field, saved as the
                            // background preference, and loaded by Glide straight into the
                            // activity's background image, so the change shows at once.
                            AppConstants2.selectedBackgroundImage = model;
                            MyApplication.getInstance().getPrefManager().setBackgroundUrl(AppConstants2.selectedBackgroundImage);
                            Glide.with(settingsActivity)
                                    .load(model)
                                    .into(settingsActivity.binding.backgroundImage);
                        }

                        @Override
                        public void onPlayerFocusChange(PlayerAdapter.PlayerViewHolder holder, int pos, String model, boolean isLoad) {
                        }
                    });

            // A horizontal, non-reversed layout, so the images run left to right.
            backgroundRecycler.setLayoutManager(new LinearLayoutManager(settingsActivity,
                    LinearLayoutManager.HORIZONTAL, false));
            backgroundRecycler.setAdapter(adapter);
        } else {
            backgroundRecycler.setVisibility(View.GONE);
        }
    }

    private void refreshBackgroundSettings() {
        if (MyApplication.getInstance().getPrefManager().isAutoStart()) {
            autoStartLayout.setSelected(true);
        } else {
            autoStartLayout.setSelected(false);
        }

        // Auto mode hides the image list and manual mode shows it. The two background rows are
        // always set to opposite selected states.
        if (MyApplication.getInstance().getPrefManager().isAutoBackground()) {
            backgroundRecycler.setVisibility(View.GONE);
            autoChangeLayout.setSelected(true);
            manualChangeLayout.setSelected(false);
        } else {
            backgroundRecycler.setVisibility(View.VISIBLE);
            autoChangeLayout.setSelected(false);
            manualChangeLayout.setSelected(true);
        }

        RemoteConfigModel model = MyApplication.getInstance().getPrefManager().getRemoteConfig();

        // With no remote config, both background rows keep the visibility their layout gives them.
        // Otherwise each row is shown only if the config enables that mode.
        if (model != null) {
            if (model.isBackground_auto_change()) {
                autoChangeLayout.setVisibility(View.VISIBLE);
            } else {
                autoChangeLayout.setVisibility(View.GONE);
            }

            if (model.isBackground_mannual_change()) {
                manualChangeLayout.setVisibility(View.VISIBLE);
            } else {
                manualChangeLayout.setVisibility(View.GONE);
            }
        }

        if (MyApplication.getInstance().getPrefManager().getRemoteConfig() != null) {
            // The set of image URLs is copied into an ArrayList because the adapter takes a list,
            // so the item order follows the set's iteration order.
            Set<String> backs = MyApplication.getInstance().getPrefManager().getRemoteConfig().getImageBackArray();
            if (backs != null) {
                ArrayList<String> gridModelsGlobal = new ArrayList<>();
                gridModelsGlobal.addAll(backs);
                // If the set is empty, setupBackgroundList sets the recycler to GONE, which
                // overrides the VISIBLE state chosen above for manual mode.
                setupBackgroundList(gridModelsGlobal);
            }
        }
    }

    private void bindViews(View rootView) {
        autoStartLayout = rootView.findViewById(R.id.ll_auto_start);
        autoChangeLayout = rootView.findViewById(R.id.ll_auto_change);
        autoUpdateChannelLayout = rootView.findViewById(R.id.ll_auto_updatechannel);
        autoUpdateEpgLayout = rootView.findViewById(R.id.ll_auto_update_epg);
        autoUpdateMovieLayout = rootView.findViewById(R.id.ll_auto_update_movie);
        autoUpdateShowsLayout = rootView.findViewById(R.id.ll_auto_update_shows);
        manualChangeLayout = rootView.findViewById(R.id.ll_manual_change);
        backgroundRecycler = rootView.findViewById(R.id.recycler_background);

        autoStartLayout.setOnClickListener(this);
        autoChangeLayout.setOnClickListener(this);
        manualChangeLayout.setOnClickListener(this);
        autoUpdateShowsLayout.setOnClickListener(this);
        autoUpdateMovieLayout.setOnClickListener(this);
        autoUpdateEpgLayout.setOnClickListener(this);
        autoUpdateChannelLayout.setOnClickListener(this);

        // Called here, after every findViewById call, because it uses the four update-row fields.
        refreshUpdateToggles();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_auto_start:
                // Auto-start toggles from the stored preference, which refreshBackgroundSettings
                // also copied into the row when the view was created.
                if (MyApplication.getInstance().getPrefManager().isAutoStart()) {
                    MyApplication.getInstance().getPrefManager().setAutoStart(false);
                    autoStartLayout.setSelected(false);
                } else {
                    MyApplication.getInstance().getPrefManager().setAutoStart(true);
                    autoStartLayout.setSelected(true);
                }
                break;

            case R.id.ll_auto_change:
                // Tapping auto change again just rewrites the same values. Selecting it hides the
                // image list; the manual case below does the reverse.
                MyApplication.getInstance().getPrefManager().setAutoBackground(true);
                backgroundRecycler.setVisibility(View.GONE);
                autoChangeLayout.setSelected(true);
                manualChangeLayout.setSelected(false);
                break;

            case R.id.ll_manual_change:
                MyApplication.getInstance().getPrefManager().setAutoBackground(false);
                backgroundRecycler.setVisibility(View.VISIBLE);
                autoChangeLayout.setSelected(false);
                manualChangeLayout.setSelected(true);
                break;

            case R.id.ll_auto_updatechannel:
                boolean isSelectedChannel;
                // Each of the four update toggles treats the row's current selected state as the
                // truth. It inverts that state, applies it to the row, then stores the new value.
                // For example, a selected channel row becomes unselected and
                // setAutoUpdateChannel(false) is written.
                if (autoUpdateChannelLayout.isSelected()) {
                    isSelectedChannel = false;
                    autoUpdateChannelLayout.setSelected(isSelectedChannel);
                } else {
                    isSelectedChannel = true;
                    autoUpdateChannelLayout.setSelected(isSelectedChannel);
                }

                if (isSelectedChannel) {
                    MyApplication.getInstance().getPrefManager().setAutoUpdateChannel(true);
                } else {
                    MyApplication.getInstance().getPrefManager().setAutoUpdateChannel(false);
                }
                break;

            case R.id.ll_auto_update_epg:
                boolean isSelectedEPG;
                if (autoUpdateEpgLayout.isSelected()) {
                    isSelectedEPG = false;
                    autoUpdateEpgLayout.setSelected(isSelectedEPG);
                } else {
                    isSelectedEPG = true;
                    autoUpdateEpgLayout.setSelected(isSelectedEPG);
                }

                if (isSelectedEPG) {
                    MyApplication.getInstance().getPrefManager().setAutoUpdateEpg(true);
                } else {
                    MyApplication.getInstance().getPrefManager().setAutoUpdateEpg(false);
                }
                break;

            case R.id.ll_auto_update_movie:
                boolean isSelectedMovie;
                if (autoUpdateMovieLayout.isSelected()) {
                    isSelectedMovie = false;
                    autoUpdateMovieLayout.setSelected(isSelectedMovie);
                } else {
                    isSelectedMovie = true;
                    autoUpdateMovieLayout.setSelected(isSelectedMovie);
                }

                if (isSelectedMovie) {
                    MyApplication.getInstance().getPrefManager().setAutoUpdateMovies(true);
                } else {
                    MyApplication.getInstance().getPrefManager().setAutoUpdateMovies(false);
                }
                break;

            case R.id.ll_auto_update_shows:
                boolean isSelectedShow;
                if (autoUpdateShowsLayout.isSelected()) {
                    isSelectedShow = false;
                    autoUpdateShowsLayout.setSelected(isSelectedShow);
                } else {
                    isSelectedShow = true;
                    autoUpdateShowsLayout.setSelected(isSelectedShow);
                }

                if (isSelectedShow) {
                    MyApplication.getInstance().getPrefManager().setAutoUpdateShows(true);
                } else {
                    MyApplication.getInstance().getPrefManager().setAutoUpdateShows(false);
                }
                break;
        }
    }
}
