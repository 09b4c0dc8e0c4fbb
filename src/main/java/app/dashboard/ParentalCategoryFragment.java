/*
 * Lists the live, movie or series categories of the current connection and lets the user switch
 * parental control on or off for each one. The request tag passed to newInstance picks the
 * category kind. onCreateView binds the views and starts CategoryLoadTask, which queries the app
 * database off the main thread and hands the results to showItems. Each click in the list runs
 * toggleParentalControl, which flips the item's flag, writes it to the database in the background,
 * then refreshes that row. Both steps read the connection info from the host settings activity
 * captured in onCreate.
 */
package app.dashboard;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CategoryAdapter2;
import app.data.dao.AppDatabase;
import app.defaults.AppUtils;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.activities.SettingsFragmentActivity;
import com.dorvobex.iptv.player.models.BaseModel;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.SeriesModel;
import com.dorvobex.iptv.player.models.VodModel;

import java.util.ArrayList;
import java.util.List;

public class ParentalCategoryFragment extends Fragment {

    public static final String TAG = "SettingsParentC";
    /**
     * Argument key shared by newInstance and onCreate for the category kind.
     */
    public static final String REQ_TAG_KEY = "req_tag";

    public String requestTag;
    public RecyclerView categoryRecycler;
    public ProgressBar progressBar;
    public TextView emptyText;
    public CategoryAdapter2 adapter;
    public int selectedIndex;
    public ConnectionInfoModel connectionInfo;
    public SettingsFragmentActivity settingsActivity;

    public View currentView = null;

    public ParentalCategoryFragment() {
        // Required empty public constructor
    }

    public static ParentalCategoryFragment newInstance(String requestTag) {
        ParentalCategoryFragment fragment = new ParentalCategoryFragment();
        Bundle args = new Bundle();
        args.putString(REQ_TAG_KEY, requestTag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires a SettingsFragmentActivity host, whose connectionInfoModel both the
        // loader and the toggle read.
        settingsActivity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            requestTag = getArguments().getString(REQ_TAG_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_parent_control_category, container, false);
        bindViews(view);
        // Loading starts on every view creation, so each time the view is recreated the database
        // is queried again.
        loadCategory();
        return view;
    }


    private void bindViews(View view) {
        categoryRecycler = view.findViewById(R.id.recycler_category);
        progressBar = view.findViewById(R.id.progressBar);
        emptyText = view.findViewById(R.id.text_no_data);
    }

    /**
     * When either the connection info or the tag is missing, no task starts and the list stays as
     * inflated.
     */
    private void loadCategory() {
        connectionInfo = settingsActivity.connectionInfoModel;
        if (connectionInfo != null && requestTag != null) {
            new CategoryLoadTask(requestTag).execute();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class CategoryLoadTask extends AsyncTask<Void, Void, Void> {

        public String categoryType;
        public List<BaseModel> results;

        public CategoryLoadTask(String categoryType) {
            this.categoryType = categoryType;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... voids) {

            List<? extends BaseModel> lst = null;
            results = new ArrayList<>();
            // Only the tags "live", "movie" and "series" query the database; any other tag returns
            // with results still empty, so showItems shows the no-data text.
            if (categoryType.equals("live")) {

                lst = AppDatabase.getInstance(settingsActivity).getLiveCategories(connectionInfo.getUid(), false, "live");
            } else if (categoryType.equals("movie")) {

                lst = AppDatabase.getInstance(settingsActivity).getMovieCategories(connectionInfo.getUid(), false);
            } else if (categoryType.equals("series")) {

                lst = AppDatabase.getInstance(settingsActivity).getSeriesCategories(connectionInfo.getUid(), false);
            } else {
                return null;
            }
            // Each query returns a list of its own model type, so the items are copied into a
            // BaseModel list that showItems can take.
            results.addAll(lst);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressBar.setVisibility(View.GONE);
            showItems(results);
        }

    }

    /**
     * A non-empty list gets a new adapter in a single-column grid on each call; null or empty
     * hides the list and shows the no-data text instead.
     */
    private void showItems(final List<BaseModel> items) {
        if (items != null && items.size() > 0) {
            categoryRecycler.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
            adapter = new CategoryAdapter2(settingsActivity, items, true, new CategoryAdapter2.CategoryListener() {
                @Override
                public void onItemClick(CategoryAdapter2.CategoryViewHolder holder, final int position, View _previewsview) {

                    currentView = _previewsview;
                    // The item is looked up by the position the adapter reports, in the same list
                    // that was handed to the adapter.
                    toggleParentalControl(items.get(position), holder, position);


                }

                @Override
                public void onItemLongClick(CategoryAdapter2.CategoryViewHolder holder, int position) {

                }
            }, null);
            categoryRecycler.setLayoutManager(new GridLayoutManager(settingsActivity, 1));
            categoryRecycler.setAdapter(adapter);

        } else {
            categoryRecycler.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
    }


    @SuppressLint("StaticFieldLeak")
    private void toggleParentalControl(BaseModel item, CategoryAdapter2.CategoryViewHolder holder, final int position) {

        // Runs on the thread-pool executor, so several quick toggles can run at the same time
        // rather than one after another.
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {

                if (item instanceof LiveChannelModel) {
                    LiveChannelModel liveChannelModel = (LiveChannelModel) item;
                    if (liveChannelModel.isParental_control()) {
                        liveChannelModel.setParental_control(false);
                        AppDatabase.getInstance(settingsActivity).updateLiveCategoryParental(settingsActivity.connectionInfoModel.getUid(), liveChannelModel.getCategory_id(), false);
                    } else {
                        liveChannelModel.setParental_control(true);
                        AppDatabase.getInstance(settingsActivity).updateLiveCategoryParental(settingsActivity.connectionInfoModel.getUid(), liveChannelModel.getCategory_id(), true);
                    }
                } else if (item instanceof VodModel) {
                    VodModel vodModel = (VodModel) item;
                    if (vodModel.isParental_control()) {
                        vodModel.setParental_control(false);
                        AppDatabase.getInstance(settingsActivity).updateMovieCategoryParental(settingsActivity.connectionInfoModel.getUid(), vodModel.getCategory_id(), false);
                    } else {
                        vodModel.setParental_control(true);
                        AppDatabase.getInstance(settingsActivity).updateMovieCategoryParental(settingsActivity.connectionInfoModel.getUid(), vodModel.getCategory_id(), true);
                    }
                } else if (item instanceof SeriesModel) {
                    SeriesModel seriesModel = (SeriesModel) item;
                    if (seriesModel.isParental_control()) {
                        seriesModel.setParental_control(false);
                        AppDatabase.getInstance(settingsActivity).updateSeriesCategoryParental(settingsActivity.connectionInfoModel.getUid(), seriesModel.getCategory_id(), false);
                    } else {
                        seriesModel.setParental_control(true);
                        AppDatabase.getInstance(settingsActivity).updateSeriesCategoryParental(settingsActivity.connectionInfoModel.getUid(), seriesModel.getCategory_id(), true);
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                AppUtils.log("parental123_adapter", String.valueOf(adapter));
                if (adapter != null) {
                    AppUtils.log("parental123_", "ifff");
                    // Rebinding the row makes it show the new flag; focus is then requested on the
                    // clicked row's view so it stays on the item just toggled.
                    adapter.notifyItemChanged(position);

                    if (holder != null) {
                        Log.e(TAG, "onPostExecute: _previewsview != null");
                        holder.itemView.requestFocus();

                    } else {
                        Log.e(TAG, "onPostExecute: _previewsview == null");
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


}
