/*
 * Lists every app that has a launcher activity, sorted by display label, in a six-column grid, and
 * launches the app the user picks. onCreateView binds the grid and progress bar and starts
 * LoadAppsTask. That task shows the spinner, queries the package manager on a background thread,
 * then hides the spinner and passes the list to populateList on the main thread. The grid records
 * the selected position so that handleUpKey, called by the host, can move focus from the first row
 * up to the host's back button.
 */
package app.dashboard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.activities.SettingsFragmentActivity;
import com.dorvobex.iptv.player.models.ExternalPlayerModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.adapter.ExternalPlayerAdapter;
import app.prefs.ContentHolder;
import app.prefs.DeviceUtils;
import app.defaults.AppUtils;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link AppListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AppListFragment extends Fragment {
    public static final String PARAM1_KEY = "param1";
    public static final String PARAM2_KEY = "param2";
    /**
     * Column count used both for the grid layout and for deciding whether a selected index lies in
     * the first row.
     */
    public static final int GRID_COLUMNS = 6;

    public String firstParam;
    public String secondParam;
    public SettingsFragmentActivity settingsActivity;
    public VerticalGridView appGrid;
    public ProgressBar progressBar;
    /**
     * Adapter position of the focused grid item, written by the selection listener and read by
     * handleUpKey.
     */
    public int selectedIndex=0;


    public ContentHolder contentHolder;

    public AppListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AppListFragment.
     */
    public static AppListFragment newInstance(String param1, String param2) {
        AppListFragment fragment = new AppListFragment();
        Bundle args = new Bundle();
        args.putString(PARAM1_KEY, param1);
        args.putString(PARAM2_KEY, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settingsActivity = (SettingsFragmentActivity) getActivity();

        if (getArguments() != null) {
            firstParam = getArguments().getString(PARAM1_KEY);
            secondParam = getArguments().getString(PARAM2_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_app_list, container, false);
        bindViews(view);
        loadApps();
        return view;
    }

    private void populateList(List<ExternalPlayerModel> players) {
        // A null or empty list hides the grid entirely, for example when loading threw before any
        // app was added.
        if(players!=null && players.size()>0) {
            appGrid.setVisibility(View.VISIBLE);
            ExternalPlayerAdapter externalPlayerAdapter = new ExternalPlayerAdapter(settingsActivity, players, new ExternalPlayerAdapter.PlayerClickListener() {
                @Override
                public void onItemClick(ExternalPlayerAdapter.PlayerViewHolder holder, int pos) {

                    // The item is looked up by adapter position in the same list given to the
                    // adapter; getLaunchIntentForPackage returns null when the package has no
                    // launchable activity, and in that case the click does nothing.
                    final PackageManager pm = settingsActivity.getPackageManager();
                    ExternalPlayerModel p = players.get(pos);
                    Intent intent = pm.getLaunchIntentForPackage(p.getPlayer_package_name());
                    if (intent != null) {
                        settingsActivity.startActivity(intent);
                    }

                }

                @Override
                public void onItemLongClick(ExternalPlayerAdapter.PlayerViewHolder holder, int pos) {
                }
            });

            // TV devices use the leanback grid's own column count; other devices get a
            // GridLayoutManager with the same count.
            if(DeviceUtils.isTv(settingsActivity))
                appGrid.setNumColumns(GRID_COLUMNS);
            else
                appGrid.setLayoutManager(new GridLayoutManager(settingsActivity,GRID_COLUMNS));
            appGrid.setAdapter(externalPlayerAdapter);
            appGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, child, position, subposition);
                    // Only the position is recorded; subposition is ignored.
                    selectedIndex=position;
                }
            });
        }else {
            appGrid.setVisibility(View.GONE);
        }
    }

    private void bindViews(View view) {
        appGrid = view.findViewById(R.id.recycler_app_list);
        progressBar = view.findViewById(R.id.progressBar);
    }

    private boolean isSystemApp(ApplicationInfo pi) {
        return (pi.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    @SuppressLint("StaticFieldLeak")
    public class LoadAppsTask extends AsyncTask<Void,Void, Void> {

        public List<ExternalPlayerModel> apps;

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // Runs on the main thread before the background work: the grid is hidden and the
            // spinner is shown and focused, so D-pad input has a target while loading.
            appGrid.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.requestFocus();
        }

        @RequiresApi(api = Build.VERSION_CODES.O)
        private void loadInstalledPlayers() {

            // The list is allocated before the query, so if the query throws it exists but is
            // empty.
            apps = new ArrayList<>();
            PackageManager pm = settingsActivity.getPackageManager();
            // Matching MAIN with the LAUNCHER category returns one ResolveInfo per launcher entry,
            // so an app with two launcher activities appears twice.
            Intent mainIntent = new Intent(Intent.ACTION_MAIN , null);
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

            List<ResolveInfo> pkgAppsList = pm.queryIntentActivities( mainIntent, 0);
            // Sorted by each entry's display label as loaded through the package manager.
            Collections.sort(pkgAppsList, new ResolveInfo.DisplayNameComparator(pm));

            for(int i = 0; i < pkgAppsList.size(); i++) {

                ResolveInfo resolveInfo = pkgAppsList.get(i);
                AppUtils.log("field1234_",String.valueOf(resolveInfo.activityInfo.packageName));

                ExternalPlayerModel externalPlayerModel = new ExternalPlayerModel();
                // Each model carries the visible label and the package name; a click later
                // launches that package.
                externalPlayerModel.setPlayer_name(resolveInfo.loadLabel(pm).toString());
                externalPlayerModel.setPlayer_package_name(resolveInfo.activityInfo.packageName);
                apps.add(externalPlayerModel);

            }
        }

        @RequiresApi(api = Build.VERSION_CODES.O)
        @Override
        public Void doInBackground(Void... voids) {
            // Any exception is logged and swallowed, leaving apps with whatever entries were
            // already added; onPostExecute still runs.
            try {
                loadInstalledPlayers();
            } catch (Exception ee) {
                AppUtils.log("field1234_ee",String.valueOf(ee));
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressBar.setVisibility(View.GONE);
            populateList(apps);
        }
    }

    private void loadApps() {
        // execute() uses AsyncTask's default serial executor, so this load waits behind other
        // tasks started the same way.
        new LoadAppsTask().execute();
    }

    /**
     * Returns true only when it consumes the key: a key-down D-pad UP while the focused view has
     * id parent_app_list and the selection is in the first row. With six columns, index 4 moves
     * focus to the host's back button, while index 8 is in the second row and returns false so the
     * grid moves up normally.
     */
    public boolean handleUpKey(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                if(settingsActivity.getCurrentFocus()!=null && settingsActivity.getCurrentFocus().getId()==R.id.parent_app_list){
                    if(selectedIndex<GRID_COLUMNS){
                        // Reaches into the host's view binding, so this works only while the host
                        // is the SettingsFragmentActivity cast in onCreate.
                        settingsActivity.binding.btnBack.requestFocus();
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
