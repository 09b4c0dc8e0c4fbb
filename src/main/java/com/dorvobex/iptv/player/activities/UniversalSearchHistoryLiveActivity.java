/*
 * The media_type extra picks the mode. Search reloads on every text change, while history and
 * favourites load once at start and again through notifyItemAddedRemoved. load cancels any running
 * LoadTask and starts a new one that queries AppDatabase by the connection's uid in the
 * background, and onPostExecute sorts the results into the four lists. showResults then rebuilds
 * the tabs from the non-empty lists, keeps the previously selected tab type when it still exists,
 * and selectTab swaps a new fragment into frame_container, passing it the lists.
 */
package com.dorvobex.iptv.player.activities;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvobex.iptv.player.models.BaseModel;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;
import com.dorvobex.iptv.player.models.SeriesModel;
import com.dorvobex.iptv.player.models.VodModel;
import com.maxconnect.iptv.player.R;

import java.util.ArrayList;
import java.util.List;

import app.dashboard.ClearFavFragment;
import app.dashboard.UniversalSearchHistoryFragment;
import app.data.dao.AppDatabase;

/**
 * Search across live channels, films and series ("media_type" universal_search), or the recently played
 * (universal_history) or favourite (universal_favourite) ones. A row of tabs (live, movie, series, other)
 * picks which list the UniversalSearchHistoryFragment below shows; in the history and favourites a last tab
 * (ClearFavFragment) clears them by kind or syncs them with the backend.
 */
public class UniversalSearchHistoryLiveActivity extends AppCompatActivity {

    public static final String TAG = "UniversalSearchHistory";
    public static final String REQ_SEARCH = "universal_search";
    public static final String REQ_HISTORY = "universal_history";
    public static final String REQ_FAVOURITE = "universal_favourite";
    public static final String TYPE_LIVE = "live";
    public static final String TYPE_MOVIE = "movie";
    public static final String TYPE_SERIES = "series";
    /**
     * Tab type for channels whose stream type is not a live kind; tabTitle also uses its label as
     * the default.
     */
    public static final String TYPE_UNKNOWN = "Unknown";
    /**
     * Added only outside search mode, and always as the last tab.
     */
    public static final String TYPE_MANAGE = "manage";

    public ConnectionInfoModel connectionInfoModel;
    /** universal_search, universal_history or universal_favourite. */
    public String reqType;
    /**
     * liveList holds channels whose stream type is live, radio_streams or created_live;
     * unknownList holds all other channels, including those with no live-TV model.
     */
    public ArrayList<LiveChannelWithEpgModel> liveList = new ArrayList<>();
    public ArrayList<VodModel> vodList = new ArrayList<>();
    public ArrayList<SeriesModel> seriesList = new ArrayList<>();
    public ArrayList<LiveChannelWithEpgModel> unknownList = new ArrayList<>();
    /** The row of tabs, one per kind of result. */
    public RecyclerView liveChannelGrid;
    /** The tab shown now. */
    public int selectedIndex = 0;
    /**
     * The visible tabs in the order live, movie, series, Unknown, manage. Each appears only when
     * its list is non-empty, except manage. Positions match the TabAdapter's rows and
     * selectedIndex.
     */
    public List<String> tabTypes = new ArrayList<>();
    public TabAdapter tabAdapter;
    public TextView titleView;
    public EditText searchEditText;
    public ProgressBar progressBar;
    public TextView noDataView;
    /**
     * The trimmed query; while it is empty, search mode shows the hint instead of querying.
     */
    public String searchText = "";
    /**
     * The newest load; at most one is left uncancelled at a time.
     */
    public LoadTask loadTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_universal_search_history_live);
        connectionInfoModel = getIntent().getParcelableExtra("connectionInfoModel");
        reqType = getIntent().getStringExtra("media_type");
        // With no media_type extra, the screen opens in search mode.
        if (reqType == null) {
            reqType = REQ_SEARCH;
        }
        titleView = findViewById(R.id.tv_title);
        searchEditText = findViewById(R.id.et_search);
        progressBar = findViewById(R.id.pb_search);
        noDataView = findViewById(R.id.tv_no_data);
        liveChannelGrid = findViewById(R.id.rv_tabs);
        liveChannelGrid.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tabAdapter = new TabAdapter();
        liveChannelGrid.setAdapter(tabAdapter);

        if (reqType.equals(REQ_HISTORY)) {
            titleView.setText(R.string.str_recent);
            searchEditText.setVisibility(View.GONE);
            load();
        } else if (reqType.equals(REQ_FAVOURITE)) {
            titleView.setText(R.string.str_favourites);
            searchEditText.setVisibility(View.GONE);
            load();
        } else {
            titleView.setText(R.string.str_search);
            searchEditText.setVisibility(View.VISIBLE);
            noDataView.setText(R.string.str_search_hint);
            noDataView.setVisibility(View.VISIBLE);
            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every keystroke reloads, and because of the trim, spaces alone count as an
                    // empty search.
                    searchText = s.toString().trim();
                    load();
                }
            });
            searchEditText.requestFocus();
        }
    }

    /** Loads the lists again: the search's results, or the history or favourites. */
    public void load() {
        // Cancelling keeps an older query's results from landing after a newer one's; AsyncTask
        // then calls onCancelled instead of onPostExecute.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        // An empty search skips the database: the lists are cleared and showResults finds no tabs,
        // so it shows the hint.
        if (reqType.equals(REQ_SEARCH) && searchText.isEmpty()) {
            clearLists();
            showResults();
            return;
        }
        loadTask = new LoadTask(searchText);
        // The thread pool lets a new load start without queueing behind a cancelled one on
        // AsyncTask's default serial executor.
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /** A list item was favoured, unfavoured or removed from the history: load the lists again. */
    public void notifyItemAddedRemoved() {
        load();
    }

    private void clearLists() {
        liveList.clear();
        vodList.clear();
        seriesList.clear();
        unknownList.clear();
    }

    @SuppressLint("StaticFieldLeak")
    public class LoadTask extends AsyncTask<Void, Void, Void> {
        public final String query;
        /**
         * Filled on the worker thread and read only in onPostExecute.
         */
        public final List<BaseModel> items = new ArrayList<>();

        public LoadTask(String query) {
            this.query = query;
        }

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // With no connection nothing is queried, so all four lists end up empty.
            if (connectionInfoModel == null) {
                return null;
            }
            AppDatabase db = AppDatabase.getInstance(UniversalSearchHistoryLiveActivity.this);
            long uid = connectionInfoModel.getUid();
            if (reqType.equals(REQ_HISTORY)) {
                items.addAll(db.getHistoryItems(uid));
            } else if (reqType.equals(REQ_FAVOURITE)) {
                items.addAll(db.getFavourites(uid));
            } else {
                // The text is wrapped in % on both sides for a contains-style match, e.g. news
                // becomes %news%.
                String pattern = "%" + query + "%";
                items.addAll(db.searchLiveChannels(uid, pattern));
                items.addAll(db.searchVod(uid, pattern));
                items.addAll(db.searchSeries(uid, pattern));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            if (isCancelled()) {
                return;
            }
            // The lists are cleared only now, so the old results stay visible while the query
            // runs.
            clearLists();
            for (BaseModel item : items) {
                // Films and series go to their own lists, channels are split by stream type, and
                // items of any other BaseModel type are dropped.
                if (item instanceof VodModel) {
                    vodList.add((VodModel) item);
                } else if (item instanceof SeriesModel) {
                    seriesList.add((SeriesModel) item);
                } else if (item instanceof LiveChannelWithEpgModel) {
                    LiveChannelWithEpgModel channel = (LiveChannelWithEpgModel) item;
                    if (channel.getLiveTVModel() != null && isLiveType(channel.getLiveTVModel().getStream_type())) {
                        liveList.add(channel);
                    } else {
                        unknownList.add(channel);
                    }
                }
            }
            progressBar.setVisibility(View.GONE);
            showResults();
        }
    }

    private static boolean isLiveType(String streamType) {
        // Case-insensitive: "LIVE" and "radio_streams" count as live, while "movie" or null do
        // not.
        return streamType != null && (streamType.equalsIgnoreCase("live") || streamType.equalsIgnoreCase("radio_streams")
                || streamType.equalsIgnoreCase("created_live"));
    }

    /** Rebuilds the tabs from the lists and shows the selected one's list. */
    public void showResults() {
        // The selected tab's type is remembered before the rebuild because indexes shift when a
        // list empties. For example, with tabs [live, movie, series] and series selected, if movie
        // empties then series moves from 2 to 1 and stays selected.
        String selectedType = selectedIndex < tabTypes.size() ? tabTypes.get(selectedIndex) : null;
        tabTypes.clear();
        if (!liveList.isEmpty()) tabTypes.add(TYPE_LIVE);
        if (!vodList.isEmpty()) tabTypes.add(TYPE_MOVIE);
        if (!seriesList.isEmpty()) tabTypes.add(TYPE_SERIES);
        if (!unknownList.isEmpty()) tabTypes.add(TYPE_UNKNOWN);
        // The manage tab is always present in history and favourites, so the empty branch below
        // only ever runs in search mode.
        if (!reqType.equals(REQ_SEARCH)) tabTypes.add(TYPE_MANAGE);
        tabAdapter.notifyDataSetChanged();

        Fragment current = getSupportFragmentManager().findFragmentById(R.id.frame_container);
        if (tabTypes.isEmpty()) {
            if (current != null) {
                // The old fragment is removed so stale results don't stay on screen;
                // commitAllowingStateLoss lets this run from the async callback even after the
                // state has been saved.
                getSupportFragmentManager().beginTransaction().remove(current).commitAllowingStateLoss();
            }
            noDataView.setText(reqType.equals(REQ_SEARCH) && searchText.isEmpty()
                    ? R.string.str_search_hint : R.string.str_no_data_found);
            noDataView.setVisibility(View.VISIBLE);
            return;
        }
        noDataView.setVisibility(View.GONE);
        // indexOf gives -1 when the remembered type has vanished, and max turns that into the
        // first tab. For example, if live was selected and only [movie] remains, the index becomes
        // 0.
        int index = selectedType != null ? tabTypes.indexOf(selectedType) : 0;
        selectTab(Math.max(index, 0));
    }

    /** Shows the list of the tab at this position. */
    public void selectTab(int index) {
        selectedIndex = index;
        // Redraws the tabs so the newly selected one is highlighted.
        tabAdapter.notifyDataSetChanged();
        // The manage tab gets the mode and all four lists, while the other tabs get their type to
        // show. Each selection builds a new fragment, tagged with its tab type.
        Fragment fragment = tabTypes.get(index).equals(TYPE_MANAGE)
                ? new ClearFavFragment().newInstance(reqType, liveList, vodList, seriesList, unknownList, this)
                : new UniversalSearchHistoryFragment().newInstance(tabTypes.get(index),
                liveList, vodList, seriesList, unknownList, this);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_container, fragment, tabTypes.get(index))
                .commitAllowingStateLoss();
    }

    private String tabTitle(String type) {
        switch (type) {
            case TYPE_LIVE:
                // The label is followed by the count in brackets, e.g. the live label with "
                // (12)".
                return getString(R.string.str_dashboard_live) + " (" + liveList.size() + ")";
            case TYPE_MOVIE:
                return getString(R.string.str_dashboard_movie) + " (" + vodList.size() + ")";
            case TYPE_SERIES:
                return getString(R.string.str_dashboard_series) + " (" + seriesList.size() + ")";
            case TYPE_MANAGE:
                return getString(reqType.equals(REQ_HISTORY) ? R.string.str_manage_history : R.string.str_manage_favourites);
            default:
                return getString(R.string.str_other) + " (" + unknownList.size() + ")";
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // D-pad keys go first to the list fragment, and the activity's default handling runs only
        // if the fragment does not consume them.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_container);
        if (fragment instanceof UniversalSearchHistoryFragment
                && ((UniversalSearchHistoryFragment) fragment).handleDpadKey(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (loadTask != null) {
            // Cancelling keeps a pending result from touching views after destroy.
            loadTask.cancel(true);
        }
        super.onDestroy();
    }

    public class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabViewHolder> {

        @NonNull
        @Override
        public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_tab, parent, false);
            return new TabViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
            holder.nameView.setText(tabTitle(tabTypes.get(position)));
            // The selected state drives the tab's highlight.
            holder.itemView.setSelected(position == selectedIndex);
            // The position is read at click time rather than at bind time, since rows may have
            // moved since binding.
            holder.itemView.setOnClickListener(v -> selectTab(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return tabTypes.size();
        }

        public class TabViewHolder extends RecyclerView.ViewHolder {
            public final TextView nameView;

            public TabViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tv_tab_name);
            }
        }
    }
}
