/*
 * The host must be a SettingsFragmentActivity, as onCreate casts to it. External players are
 * loaded from the database on a background thread and put into two parallel lists, with the
 * internal player first. Three spinners are then bound to those lists. Each spinner preselects its
 * saved package and writes the package at the chosen position into its own preference.
 */
package app.dashboard;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.SettingsFragmentActivity;
import com.dorvobex.iptv.player.models.ExternalPlayerModel;
import com.maxconnect.iptv.player.R;

import java.util.ArrayList;
import java.util.List;

import app.data.dao.AppDatabase;
import app.defaults.AppConstants;
import app.prefs.PrefManager;

/**
 * Chooses the player of live channels, of films and of episodes: the internal player or one of the external
 * players added in the settings. The choices are the preferences the lists play with (getSelectedPlayer,
 * getMoviePlayer, getEpisodePlayer).
 */
public class SettingsPlayerSelectionFragment extends Fragment implements View.OnClickListener {

    public static final String REQ_TAG_KEY = "req_tag";
    public String requestTag;
    public SettingsFragmentActivity activity;
    public AppCompatSpinner livePlayerSpinner, moviePlayerSpinner, episodePlayerSpinner;
    public TextView backButton;
    /** Package of each choice (AppConstants.PLAYER_INTERNAL for the internal player), and its label. */
    public final List<String> playerPackages = new ArrayList<>();
    /**
     * These lists run parallel: the label at index i belongs to the package at index i. Both are
     * refilled together.
     */
    public final List<String> playerNames = new ArrayList<>();

    public static SettingsPlayerSelectionFragment newInstance(String requestTag) {
        SettingsPlayerSelectionFragment fragment = new SettingsPlayerSelectionFragment();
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
        View view = inflater.inflate(R.layout.fragment_settings_player_selection, container, false);
        livePlayerSpinner = view.findViewById(R.id.spinner_live_player);
        moviePlayerSpinner = view.findViewById(R.id.spinner_movie_player);
        episodePlayerSpinner = view.findViewById(R.id.spinner_episode_player);
        backButton = view.findViewById(R.id.tv_btn_back);
        backButton.setOnClickListener(this);
        // The spinners stay empty until the task's onPostExecute fills the lists on the main
        // thread.
        new LoadPlayersTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return view;
    }

    /**
     * This is an inner class, so it can reach the fragment's lists and spinners. doInBackground
     * reads the database and onPostExecute does all view work.
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadPlayersTask extends AsyncTask<Void, Void, List<ExternalPlayerModel>> {
        @Override
        public List<ExternalPlayerModel> doInBackground(Void... voids) {
            return AppDatabase.getInstance(activity).getExternalPlayers();
        }

        @Override
        public void onPostExecute(List<ExternalPlayerModel> players) {
            // Clearing first keeps the lists from doubling if the task runs again.
            playerPackages.clear();
            playerNames.clear();
            // Index 0 is always the internal player, and its constant serves as both package and
            // label.
            playerPackages.add(AppConstants.PLAYER_INTERNAL);
            playerNames.add(AppConstants.PLAYER_INTERNAL);
            if (players != null) {
                for (ExternalPlayerModel player : players) {
                    playerPackages.add(player.getPlayer_package_name());
                    playerNames.add(player.getPlayer_name());
                }
            }
            PrefManager prefs = MyApplication.getInstance().getPrefManager();
            // Each spinner gets its own setter as the Consumer, so one bind routine serves all
            // three preferences.
            bindSpinner(livePlayerSpinner, prefs.getSelectedPlayer(), prefs::setSelectedPlayer);
            bindSpinner(moviePlayerSpinner, prefs.getMoviePlayer(), prefs::setMoviePlayer);
            bindSpinner(episodePlayerSpinner, prefs.getEpisodePlayer(), prefs::setEpisodePlayer);
        }
    }

    private void bindSpinner(AppCompatSpinner spinner, String saved, java.util.function.Consumer<String> save) {
        // The adapter shows playerNames directly. Positions therefore line up with playerPackages.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, playerNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // A null saved package, or one not in the list, gives -1. The spinner then shows index 0,
        // the internal player.
        int index = playerPackages.indexOf(saved);
        // Passing false sets the selection without animation.
        spinner.setSelection(Math.max(index, 0), false);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The package is saved, not the label. For example, position 2 stores the second
                // external player's package.
                save.accept(playerPackages.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Back closes the hosting activity.
        if (v.getId() == R.id.tv_btn_back) activity.finish();
    }
}
