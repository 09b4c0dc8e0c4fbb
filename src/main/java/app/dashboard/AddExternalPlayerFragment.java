/*
 * Lets the user manage external video players in two modes that share one grid, progress bar and
 * two empty-state views. The saved mode loads the player list from AppDatabase, and the installed
 * mode asks PackageManager which apps can view video. Each mode's AsyncTask hides the content in
 * onPreExecute and fills the grid in onPostExecute. Picking an installed player stores it;
 * long-pressing a saved player offers removal. The flags addingNewPlayer and playerConfigured
 * together decide what back, save and delete do next. onCreate must set settingsActivity before
 * onCreateView runs, because every later step reads views and strings through it.
 */
package app.dashboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.activities.SettingsFragmentActivity;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.ExternalPlayerModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ExternalPlayerAdapter2;
import app.adapter.PopupMenuAdapter;
import app.data.dao.AppDatabase;
import app.defaults.AppUtils;
import app.prefs.DeviceUtils;

/**
 * Only the empty-state layout is registered with this listener; the activity's buttons get their
 * own anonymous listeners in bindViews.
 */
public class AddExternalPlayerFragment extends Fragment implements View.OnClickListener {
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g., ARG_ITEM_NUMBER
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    public String mParam1;
    public String mParam2;

    public SettingsFragmentActivity settingsActivity;
    /**
     * True while the installed-player list is showing and false in saved mode; the back button and
     * handleBackPress read it to choose between returning to the saved list and leaving.
     */
    public boolean addingNewPlayer = false;
    public LinearLayout noPlayerLayout;
    public VerticalGridView playerGrid;
    public TextView noPlayerText;
    public ProgressBar progressBar;
    /**
     * Copied from the activity's directAddPlayer. When true, the screen opens straight into
     * installed mode, and both saving a player and pressing back close the activity instead of
     * going back to the saved list.
     */
    public boolean playerConfigured = false;
    public ExternalPlayerAdapter2 playerAdapter;
    /**
     * Kept in a field so a second long press can dismiss the popup still open from the first.
     */
    public PopupWindow optionsPopup;
    public ConnectionInfoModel connectionInfo;

    public AddExternalPlayerFragment() {
        // Required empty public constructor
    }

    @SuppressLint("StaticFieldLeak")
    private void setDefaultPlayer(ExternalPlayerModel player) {
        // The database write runs off the main thread on the pool executor; the UI step in
        // onPostExecute runs only after the insert has finished.
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                AppDatabase db = AppDatabase.getInstance(settingsActivity);
                db.addExternalPlayer(player);
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // In direct-add mode the flow ends once a player is stored. Otherwise the saved
                // list is reloaded, so the new entry appears and addingNewPlayer resets to false.
                if (playerConfigured) {
                    settingsActivity.finish();
                } else {
                    showSavedPlayerMode();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void initPlayerMode() {
        connectionInfo = settingsActivity.connectionInfoModel;
        playerConfigured = settingsActivity.directAddPlayer;
        // With no connection info, neither list is loaded and the views keep their layout
        // defaults.
        if (connectionInfo != null) {
            if (playerConfigured) {
                showInstalledPlayerMode();
            } else {
                showSavedPlayerMode();
            }
        }
    }

    private void bindViews(View view) {
        playerGrid = view.findViewById(R.id.recycler_external_player);
        noPlayerText = view.findViewById(R.id.text_no_player_found);
        progressBar = view.findViewById(R.id.progressBar);
        noPlayerLayout = view.findViewById(R.id.linear_no_external_player_added);
        noPlayerLayout.setOnClickListener(this);
        // These buttons belong to the host activity's binding, so each new view creation replaces
        // their listeners with ones bound to this fragment instance.
        settingsActivity.binding.btnAddPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInstalledPlayerMode();
            }
        });
        settingsActivity.binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same rule as handleBackPress, except that the fallback finishes the
                // activity directly.
                if (addingNewPlayer && !playerConfigured) {
                    showSavedPlayerMode();
                } else {
                    settingsActivity.finish();
                }
            }
        });
    }

    @SuppressLint("StaticFieldLeak")
    public class LoadInstalledPlayersTask extends AsyncTask<Void, Void, Void> {
        public List<ExternalPlayerModel> players;

        @RequiresApi(api = Build.VERSION_CODES.O)
        private void loadInstalledPlayers() {
            // Created first, so a later exception still leaves a non-null, possibly partial list
            // for onPostExecute.
            players = new ArrayList<>();
            PackageManager pm = settingsActivity.getPackageManager();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse("file://"), "video/*");
            List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(intent,
                    PackageManager.MATCH_DEFAULT_ONLY | PackageManager.GET_RESOLVED_FILTER);
            // One model is built per resolved activity, with no de-duplication by package. An app
            // with two matching activities therefore appears twice, both times with the same
            // package name.
            for (int i = 0; i < resolveInfoList.size(); i++) {
                ResolveInfo resolveInfo = resolveInfoList.get(i);
                String packageName = resolveInfo.activityInfo.packageName;
                AppUtils.log("field1234_", String.valueOf(packageName));
                ExternalPlayerModel externalPlayerModel = new ExternalPlayerModel();
                externalPlayerModel.setPlayer_name(resolveInfo.loadLabel(pm).toString());
                externalPlayerModel.setPlayer_package_name(resolveInfo.activityInfo.packageName);
                players.add(externalPlayerModel);
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.O)
        @Override
        public Void doInBackground(Void... voids) {
            // Any failure is logged and swallowed, so onPostExecute still runs; an empty or
            // partial list then goes through the normal display path.
            try {
                loadInstalledPlayers();
            } catch (Exception e) {
                AppUtils.log("field1234_ee",String.valueOf(e));
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressBar.setVisibility(View.GONE);
            displayInstalledPlayers(players);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            noPlayerLayout.setVisibility(View.GONE);
            noPlayerText.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.requestFocus();
            playerGrid.setVisibility(View.GONE);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class LoadSavedPlayersTask extends AsyncTask<Void, Void, Void> {
        public List<ExternalPlayerModel> players;

        @Override
        public Void doInBackground(Void... voids) {
            AppDatabase db = AppDatabase.getInstance(settingsActivity);
            // The result goes straight to displaySavedPlayers, which handles both null and empty
            // as "no players saved".
            players = db.getExternalPlayers();
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressBar.setVisibility(View.GONE);
            displaySavedPlayers(players);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            progressBar.requestFocus();
            noPlayerLayout.setVisibility(View.GONE);
            playerGrid.setVisibility(View.GONE);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void removePlayerAt(List<ExternalPlayerModel> players, int position) {
        // The row is deleted by looking up position in the list captured at long-press time. The
        // saved list is then reloaded from the database, so the grid matches what remains.
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                AppDatabase db = AppDatabase.getInstance(settingsActivity);
                db.deleteExternalPlayer(players.get(position));
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                showSavedPlayerMode();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Resets addingNewPlayer, shows the add button and the saved-player title, then reloads from
     * the database. Every return to this mode re-queries rather than reusing the old list.
     */
    private void showSavedPlayerMode() {
        addingNewPlayer = false;
        settingsActivity.binding.btnAddPlayer.setVisibility(View.VISIBLE);
        settingsActivity.binding.headerTitle.setText(settingsActivity.getString(R.string.settings_external_player));
        new LoadSavedPlayersTask().execute();
    }

    /**
     * Sets addingNewPlayer, hides the add button so the mode can't be re-entered from itself, and
     * starts the package query.
     */
    private void showInstalledPlayerMode() {
        addingNewPlayer = true;
        settingsActivity.binding.btnAddPlayer.setVisibility(View.GONE);
        settingsActivity.binding.headerTitle.setText(settingsActivity.getString(R.string.external_player_add_new_player));
        new LoadInstalledPlayersTask().execute();
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AddExternalPlayerFragment.
     */
    // TODO: Rename and change types and number of parameters
    public static AddExternalPlayerFragment newInstance(String param1, String param2) {
        // The parameters travel in the arguments Bundle so they survive fragment recreation;
        // onCreate reads them back.
        AddExternalPlayerFragment fragment = new AddExternalPlayerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a SettingsFragmentActivity, or this cast throws ClassCastException.
        settingsActivity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_setting_add_external_player, container, false);
        // Views are bound before initPlayerMode because the load tasks it starts touch them right
        // away.
        bindViews(layout);
        initPlayerMode();
        return layout;
    }

    private void showPlayerOptions(View toAnchor, List<ExternalPlayerModel> players, int position) {
        if (optionsPopup != null) {
            optionsPopup.dismiss();
        }
        LayoutInflater inflater = (LayoutInflater)
                settingsActivity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup, null);
        RecyclerView optionRecycler = popupView.findViewById(R.id.recycler_popup);
        optionRecycler.setLayoutManager(new LinearLayoutManager(settingsActivity));
        int width = (int) settingsActivity.getResources().getDimension(R.dimen.popup_dialog_width);
        // Created focusable, so the popup takes key and D-pad input while it is open.
        optionsPopup = new PopupWindow(popupView, width, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        ArrayList<String> items = new ArrayList<>();
        items.add(settingsActivity.getString(R.string.external_player_remove));
        items.add(settingsActivity.getString(R.string.popup_close));
        optionRecycler.setAdapter(new PopupMenuAdapter(settingsActivity, items, new PopupMenuAdapter.ItemClickListener() {
            @Override
            public void onItemClick(PopupMenuAdapter.PopupViewHolder holder, int itemPosition) {
                // The clicked item is matched by its label, not its index. "Close" fails the check
                // and only dismisses the popup, while "Remove" deletes and then dismisses.
                if (items.get(itemPosition).equals(settingsActivity.getString(R.string.external_player_remove))) {
                    removePlayerAt(players, position);
                }
                optionsPopup.dismiss();
            }
        }));
        if (optionsPopup != null && toAnchor != null)
            optionsPopup.showAsDropDown(toAnchor, 0, 0);
    }

    private void displaySavedPlayers(List<ExternalPlayerModel> players) {
        if (players != null && players.size() > 0) {
            playerGrid.setVisibility(View.VISIBLE);
            noPlayerText.setVisibility(View.GONE);
            noPlayerLayout.setVisibility(View.GONE);
            // Only long presses do anything in saved mode; plain clicks and focus changes are
            // ignored.
            playerAdapter = new ExternalPlayerAdapter2(settingsActivity,
                    players, new ExternalPlayerAdapter2.ExternalPlayerListener() {
                @Override
                public void onItemClick(ExternalPlayerAdapter2.ExternalPlayerViewHolder holder, int position) {
                }

                @Override
                public void onItemLongClick(ExternalPlayerAdapter2.ExternalPlayerViewHolder holder, int position) {
                    showPlayerOptions(holder.itemView, players, position);
                }

                @Override
                public void onItemFocusChange(ExternalPlayerAdapter2.ExternalPlayerViewHolder holder, int position, boolean hasFocus) {

                }
            });
            // On TV the leanback grid is set to a single column. On other devices a
            // LinearLayoutManager replaces it, giving the same vertical list.
            if (DeviceUtils.isTv(settingsActivity)) {
                playerGrid.setNumColumns(1);
            } else {
                playerGrid.setLayoutManager(new LinearLayoutManager(settingsActivity));
            }
            playerGrid.setAdapter(playerAdapter);
        } else {
            // An empty saved list shows the add prompt and focuses it, so a D-pad click reaches
            // onClick and opens installed mode.
            noPlayerLayout.setVisibility(View.VISIBLE);
            playerGrid.setVisibility(View.GONE);
            noPlayerText.setVisibility(View.GONE);
            noPlayerLayout.requestFocus();
        }
    }

    private void displayInstalledPlayers(List<ExternalPlayerModel> players) {
        if (players != null && players.size() > 0) {
            playerGrid.setVisibility(View.VISIBLE);
            noPlayerText.setVisibility(View.GONE);
            noPlayerLayout.setVisibility(View.GONE);
            ExternalPlayerAdapter2 installedPlayerAdapter = new ExternalPlayerAdapter2(settingsActivity,
                    players, new ExternalPlayerAdapter2.ExternalPlayerListener() {
                @Override
                public void onItemClick(ExternalPlayerAdapter2.ExternalPlayerViewHolder holder, int position) {
                    // Choosing an installed app stores it right away; setDefaultPlayer then
                    // decides whether to finish or return to the saved list.
                    setDefaultPlayer(players.get(position));
                }

                @Override
                public void onItemLongClick(ExternalPlayerAdapter2.ExternalPlayerViewHolder holder, int position) {
                }

                @Override
                public void onItemFocusChange(ExternalPlayerAdapter2.ExternalPlayerViewHolder holder, int position, boolean hasFocus) {

                }
            });
            if (DeviceUtils.isTv(settingsActivity)) {
                playerGrid.setNumColumns(1);
            } else {
                playerGrid.setLayoutManager(new LinearLayoutManager(settingsActivity));
            }
            playerGrid.setAdapter(installedPlayerAdapter);
        } else {
            // Here the add prompt stays hidden and only the "no player found" text is shown and
            // focused, since the prompt would just reopen this same empty list.
            noPlayerLayout.setVisibility(View.GONE);
            playerGrid.setVisibility(View.GONE);
            noPlayerText.setVisibility(View.VISIBLE);
            noPlayerText.requestFocus();
        }
    }

    /**
     * Returns true when it consumed the press by switching back to the saved list, which happens
     * only in installed mode when the screen wasn't opened for direct add. Returns false to let
     * the caller handle back normally.
     */
    public boolean handleBackPress() {
        if (addingNewPlayer && !playerConfigured) {
            showSavedPlayerMode();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onClick(View view) {
        // Views are told apart by their resource id; any id other than the empty-state layout is
        // ignored.
        switch (view.getId()) {
            case R.id.linear_no_external_player_added:
                showInstalledPlayerMode();
                break;
            default:
                break;
        }
    }
}
