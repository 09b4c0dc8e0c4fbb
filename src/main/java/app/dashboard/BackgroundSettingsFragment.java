/*
 * Lets the user choose between automatic and manual background changes, and in manual mode pick an
 * image from a horizontal list. When the view is created, bindViews hides the unrelated rows of
 * the shared layout and wires the two mode rows. refreshState then reflects the stored mode, shows
 * or hides each mode row according to the remote config, and fills the image list from the
 * config's image set. Picking an image saves its URL to a static field and to preferences, then
 * loads it into the host activity's background image. The host must be a SettingGeneralActivity.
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

import app.adapter.PlayerAdapter;
import app.defaults.AppConstants2;

import com.bumptech.glide.Glide;
import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.SettingGeneralActivity;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.RemoteConfigModel;

import java.util.ArrayList;
import java.util.Set;

public class BackgroundSettingsFragment extends Fragment implements View.OnClickListener {

    // UI Components
    public LinearLayout autoStartLayout, autoChangeLayout, manualChangeLayout;
    public LinearLayout autoUpdateChannelLayout, autoUpdateEpgLayout, autoUpdateMovieLayout, autoUpdateShowsLayout;
    public RecyclerView backgroundRecycler;

    // State & Core Components
    public boolean hasLoaded;
    public static final String SEARCH_HISTORY_TAG = "UniversalSearchHistory";
    public static final String MEDIA_TYPE_KEY = "media_type";

    public SettingGeneralActivity activity;
    public ConnectionInfoModel connectionInfo;

    public BackgroundSettingsFragment() {
        // Required empty public constructor
    }

    public BackgroundSettingsFragment newInstance() {
        BackgroundSettingsFragment fragment = new BackgroundSettingsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires a SettingGeneralActivity host. The activity is also used later as the
        // Glide context and as the owner of backgroundImage.
        activity = (SettingGeneralActivity) this.getActivity();
        connectionInfo = activity.connectionInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_settings_general, container, false);
        bindViews(root);
        // Runs after bindViews because it reads every field that bindViews assigns.
        refreshState();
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

        // Hides the auto-update and auto-start rows of the shared layout. The two mode rows and
        // the image list stay under this fragment's control.
        autoUpdateChannelLayout.setVisibility(View.GONE);
        autoUpdateEpgLayout.setVisibility(View.GONE);
        autoUpdateMovieLayout.setVisibility(View.GONE);
        autoUpdateShowsLayout.setVisibility(View.GONE);
        autoStartLayout.setVisibility(View.GONE);

        // The two mode rows act as a pair: each click handler selects one and deselects the other.
        autoChangeLayout.setOnClickListener(this);
        manualChangeLayout.setOnClickListener(this);
    }

    private void refreshState() {
        // autoStartLayout was hidden in bindViews, so this selection has no visible effect on this
        // screen.
        autoStartLayout.setSelected(MyApplication.getInstance().getPrefManager().isAutoStart());

        // In auto mode the image list is hidden, because a manual pick is not offered. In manual
        // mode the list is shown and the manual row is selected.
        if (MyApplication.getInstance().getPrefManager().isAutoBackground()) {
            backgroundRecycler.setVisibility(View.GONE);
            autoChangeLayout.setSelected(true);
            manualChangeLayout.setSelected(false);
        } else {
            backgroundRecycler.setVisibility(View.VISIBLE);
            autoChangeLayout.setSelected(false);
            manualChangeLayout.setSelected(true);
        }

        RemoteConfigModel configModel = MyApplication.getInstance().getPrefManager().getRemoteConfig();
        // With no remote config, both mode rows keep the visibility they have in the layout.
        if (configModel != null) {
            if (configModel.isBackground_auto_change()) {
                autoChangeLayout.setVisibility(View.VISIBLE);
            } else {
                autoChangeLayout.setVisibility(View.GONE);
            }

            if (configModel.isBackground_mannual_change()) {
                manualChangeLayout.setVisibility(View.VISIBLE);
            } else {
                manualChangeLayout.setVisibility(View.GONE);
            }
        }

        if (MyApplication.getInstance().getPrefManager().getRemoteConfig() != null) {
            Set<String> imageBackgroundSet = MyApplication.getInstance().getPrefManager().getRemoteConfig().getImageBackArray();
            if (imageBackgroundSet != null) {
                // The set is copied into a list for the adapter, so the order of the images
                // follows the set's iteration order.
                ArrayList<String> backgroundList = new ArrayList<>();
                backgroundList.addAll(imageBackgroundSet);
                // Runs after the visibility choice above, so an empty image list overrides manual
                // mode and hides the recycler.
                loadBackgroundImages(backgroundList);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_auto_change) {
            // The preference is saved first, and then the views change to match what refreshState
            // would show for the same value.
            MyApplication.getInstance().getPrefManager().setAutoBackground(true);

            backgroundRecycler.setVisibility(View.GONE);
            autoChangeLayout.setSelected(true);
            manualChangeLayout.setSelected(false);

        } else if (id == R.id.ll_manual_change) {
            // Switching to manual shows the list again, even if loadBackgroundImages hid it
            // earlier because there were no images.
            MyApplication.getInstance().getPrefManager().setAutoBackground(false);

            backgroundRecycler.setVisibility(View.VISIBLE);
            autoChangeLayout.setSelected(false);
            manualChangeLayout.setSelected(true);
        }
    }

    private void loadBackgroundImages(ArrayList<String> imageUrls) {
        // A null or empty list hides the recycler instead of attaching an adapter.
        if (imageUrls != null && imageUrls.size() > 0) {
            PlayerAdapter adapter = new PlayerAdapter(activity, imageUrls, new PlayerAdapter.PlayerClickListener() {
                @Override
                public void onPlayerClick(PlayerAdapter.PlayerViewHolder playerViewHolder, int pos, String selectedUrl) {
                    // The URL is kept both in the static field and in preferences, then Glide
                    // loads it straight into the host activity's background view.
                    AppConstants2.selectedBackgroundImage = selectedUrl;
                    MyApplication.getInstance().getPrefManager().setBackgroundUrl(AppConstants2.selectedBackgroundImage);

                    Glide.with(BackgroundSettingsFragment.this.activity)
                            .load(selectedUrl)
                            .into(BackgroundSettingsFragment.this.activity.backgroundImage);
                }

                @Override
                public void onPlayerFocusChange(PlayerAdapter.PlayerViewHolder playerViewHolder, int pos, String url, boolean hasFocus) {
                }
            });

            // A horizontal linear layout manager lays the background thumbnails out in a single
            // scrolling row.
            backgroundRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            backgroundRecycler.setAdapter(adapter);

        } else {
            backgroundRecycler.setVisibility(View.GONE);
        }
    }
}
