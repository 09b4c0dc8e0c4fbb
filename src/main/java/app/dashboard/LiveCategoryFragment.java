/*
 * Shows a two-column grid of categories for one connection and media type, loaded from AppDatabase
 * by AsyncTasks, and opens the matching screen when one is picked. bindData picks a load task by
 * mediaType, and each task fills the shared models list and passes it to showCategories; header
 * search and sort reuse that list. Long-press popups move a category between groups or toggle its
 * archive flag in the database. Header refreshes call player_api.php for categories, then streams,
 * parse them into the database and restart the screen. A receiver registered between onStart and
 * onStop shows EPG download progress.
 */
package app.dashboard;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.CatchupActivity;
import com.dorvobex.iptv.player.activities.CategoryListActivity;
import com.dorvobex.iptv.player.activities.FetchDataActivity;
import com.dorvobex.iptv.player.activities.LiveTVActivity;
import com.dorvobex.iptv.player.activities.MovieSeriesActivity;
import com.dorvobex.iptv.player.models.BaseModel;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;
import com.dorvobex.iptv.player.models.SeriesInfoModel;
import com.dorvobex.iptv.player.models.SeriesModel;
import com.dorvobex.iptv.player.models.VodModel;
import com.dorvobex.iptv.player.views.LiveVerticalGridView;
import com.dorvobex.iptv.player.views.PageHeaderView;
import com.dorvobex.iptv.player.views.SearchEditTextView;

import app.adapter.CategoryAdapter2;
import app.adapter.PopupMenuAdapter;
import app.data.dao.AppDatabase;
import app.defaults.AppConstants;
import app.defaults.AppUtils;
import app.defaults.EpgDownloader;
import app.prefs.ApiRequestTask;
import app.prefs.DeviceUtils;
import app.prefs.DialogListeners;
import app.prefs.DialogUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener for the explore-all button wired in bindViews; every other
 * listener in this class is an anonymous object.
 */
public class LiveCategoryFragment extends Fragment implements View.OnClickListener {


    public static final String TAG = "LiveCategoryFragment";
    public static final String EXTRA_CONNECTION_INFO = "connectionInfoModel";
    public static final String EXTRA_MEDIA_TYPE = "media_type";
    public static final String EXTRA_IS_24_7_SELECTED = "is24_7selected";
    public static final Handler handler = new Handler();
    /**
     * Static, so every instance shares it: each newInstance call overwrites it. When it is
     * non-null, openItem hands non-catch-up live categories to it instead of starting
     * LiveTVActivity.
     */
    public static DialogListeners.CategoryClickListener categoryClickListener;
    public LiveVerticalGridView gridView;
    public BrowseFrameLayout browseLayout;
    public ProgressBar progressBar;
    public Dialog loadingDialog;
    public LinearLayout noArrangementLayout;
    public TextView exploreAllButton;
    /**
     * Read from the arguments in onCreate. Its uid keys every database query, and its domain url,
     * username and password build each refresh request.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * Chooses the load task in bindData and the header title in setupHeader. showAllCategories
     * changes it to "Unknown", which showCategories checks so that its empty-list fallback runs at
     * most once.
     */
    public String mediaType;
    /**
     * Group that the popup labels and the move and reset tasks act on. It mostly mirrors
     * mediaType, but showAllCategories sets it to "All", and seasons mode sets it to "seasons".
     */
    public String currentGroup = null;
    /**
     * Copied from AppConstants in onCreate and read by LiveLoadTask; it stays false when the
     * fragment has no arguments.
     */
    public boolean archiveEnabled = false;
    public CategoryAdapter2 categoryAdapter;
    public TextView emptyText;
    /**
     * Full list from the latest load task. filterModels searches it rather than the filtered grid,
     * so each search starts from every category, and sortModels sorts it in place.
     */
    public List<BaseModel> models;
    public PopupWindow popupWindow;
    public PageHeaderView headerView;
    /**
     * Tile view passed in the last item click. onResume refocuses it so that D-pad focus returns
     * to that tile when the user comes back from the opened screen.
     */
    public View focusView = null;
    public Dialog pendingDialog;
    /**
     * Last grid position reported by the selection listener in showCategories; handleDpadUp reads
     * it to tell whether the selection is in the top row.
     */
    public int selectedPosition;
    /**
     * Set to "multi_screen" only by bindData; the selection listener then forces focus onto the
     * first tile.
     */
    public String mediaCategory = "";
    public static Runnable pendingRunnable;
    /**
     * Static source tag set by bindItemMenu before a popup opens. showItemMenu reads it to choose
     * archive labels, and archiveItem reads it later on a background thread to pick which table to
     * update, so a newer long press changes what an older pending task writes.
     */
    public static String fromSource = "";
    public Activity activity;
    public EpgStatusReceiver epgReceiver;
    /**
     * Becomes true on the first "running" broadcast, so repeated "running" broadcasts do not show
     * the bar again.
     */
    public boolean epgRunning = false;
    public View snackbarView;
    public ProgressDialog epgProgressDialog;
    /**
     * Maps category id to a suffixed category name. Each category callback's onResponse rebuilds
     * it, and it is handed to PortalFetchTask and to the FetchDataActivity stream parsers.
     */
    public HashMap<String, String> categoryMap;
    /**
     * Set by fetchPortalLive: true for the "live" refresh, false for the "epg" refresh.
     * PortalFetchTask.onPostExecute reads it to choose between reopening live categories and
     * installing EPG.
     */
    public boolean liveOnlyFetch;


    /**
     * Connection, media type and the 24/7 flag go into the arguments Bundle so they come back when
     * the framework re-creates the fragment. The click listener cannot go into a Bundle and is
     * stored in the static field instead.
     */
    public static LiveCategoryFragment newInstance(ConnectionInfoModel connectionInfo, String mediaType, DialogListeners.CategoryClickListener clickListener, boolean is24_7selected) {
        LiveCategoryFragment liveCategoryFragment = new LiveCategoryFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_CONNECTION_INFO, connectionInfo);
        args.putString(EXTRA_MEDIA_TYPE, mediaType);
        args.putBoolean(EXTRA_IS_24_7_SELECTED, is24_7selected);
        liveCategoryFragment.setArguments(args);
        liveCategoryFragment.categoryClickListener = clickListener;
        return liveCategoryFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity is cached once and used everywhere, including from background tasks and network
        // callbacks. onCreate runs before onCreateView, so it is set before bindData starts any
        // task.
        activity = getActivity();
        if (getArguments() != null) {
            connectionInfo = getArguments().getParcelable(EXTRA_CONNECTION_INFO);
            mediaType = getArguments().getString(EXTRA_MEDIA_TYPE);
            // Only copied when arguments exist; a fragment without arguments keeps archiveEnabled
            // false, and bindData loads nothing because connectionInfo stays null.
            archiveEnabled = AppConstants.archiveEnabled;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_category, container, false);
        // Views are bound before bindData because execute() runs each task's onPreExecute at once
        // on this thread, and those methods touch progressBar, emptyText and noArrangementLayout.
        bindViews(view);
        bindData();
        return view;
    }

    private void bindViews(View view) {
        gridView = view.findViewById(R.id.live_category_recycler);
        browseLayout = view.findViewById(R.id.browse_frame_layout);
        progressBar = view.findViewById(R.id.progressBar);
        noArrangementLayout = view.findViewById(R.id.ll_no_arrangement);
        exploreAllButton = view.findViewById(R.id.btn_explore_all);
        headerView = view.findViewById(R.id.page_header_view);
        emptyText = view.findViewById(R.id.text_no_data_found);
        // A horizontal progress bar used as the EPG status indicator. It starts hidden, and only
        // EpgStatusReceiver's "running" status shows it.
        snackbarView = view.findViewById(com.teskalabs.cvio.R.id.progress_horizontal);
        snackbarView.setVisibility(View.GONE);
        // Only this button routes to the fragment's onClick; it reloads every category through
        // showAllCategories.
        exploreAllButton.setOnClickListener(this);
    }

    private void bindData() {
        Log.e(TAG, "bindData: called");
        // Without both a connection and a media type, nothing loads and setupHeader is not called,
        // so the header keeps its layout defaults.
        if (connectionInfo != null && mediaType != null) {
            // Each branch records currentGroup, which later drives the popup labels and move
            // tasks. A mediaType that matches no branch, such as "seasons", starts no task here;
            // setupHeader fills the grid for seasons itself.
            if (mediaType.equals("live")) {
                currentGroup = "live";
                new LiveLoadTask("live").execute();
            } else if (mediaType.equals("series")) {
                currentGroup = "series";
                new SeriesLoadTask().execute();
            } else if (mediaType.equals("movie")) {
                currentGroup = "movie";
                new VodLoadTask().execute();
            } else if (mediaType.equals("epg")) {
                currentGroup = "epg";
                Log.e(TAG, "bindData: epg called");
                new LiveLoadTask("epg").execute();
            } else if (mediaType.equals("catch_up")) {
                currentGroup = "catch_up";
                new LiveLoadTask("catch_up").execute();
            } else if (mediaType.equals("multi_screen")) {
                Log.e(TAG, "bindData: MEDIA_TYPE_MULTI_SCREEN called");
                mediaCategory = "multi_screen";
                currentGroup = "multi_screen";
                new LiveLoadTask("live").execute();
            }
            // Runs right after the task starts, so the title and listeners are set while the load
            // is still in flight. A refresh through bindData sets the listeners again on the same
            // header views.
            setupHeader();
        }
    }


    /**
     * Consumes D-pad up from a category tile in the top row and moves focus to the header search
     * field when the search header is visible, or else to the back icon. With two columns,
     * positions 0 and 1 form the top row, so selectedPosition 1 returns true while 2 returns false
     * and lets the grid move up itself.
     */
    public boolean handleDpadUp(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            // Only a focused view with the category tile id counts; focus anywhere else lets the
            // key event pass through.
            View current = activity.getCurrentFocus();
            if (current != null && current.getId() == R.id.frame_category_item) {
                if (selectedPosition < 2) {
                    if (headerView.searchHeader.getVisibility() == View.VISIBLE)
                        headerView.searchEditText.requestFocus();
                    else headerView.backIcon.requestFocus();
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Reloads with the "Unknown" type, which LiveLoadTask passes through to the live category
     * queries. currentGroup becomes "All", so the popup then offers moves into each group.
     */
    private void showAllCategories() {
        new LiveLoadTask("Unknown").execute();
        headerView.titleView.setText(activity.getString(R.string.str_all));
        currentGroup = "All";
        // With mediaType set to "Unknown", showCategories shows the empty text on an empty result
        // instead of calling this method again.
        mediaType = "Unknown";
    }

    /**
     * Builds the grid from the seasons of the series held by CategoryListActivity; it returns
     * early when that activity has no series model. A null season list produces an empty list, and
     * showCategories handles that case.
     */
    private void showSeasons() {
        if (activity instanceof CategoryListActivity) {
            if (((CategoryListActivity) activity).seriesInfoModel == null) return;
            List<BaseModel> models = new ArrayList<>();
            // Each Seasons object is added to the grid as a BaseModel; openItem later recognises
            // it by its type.
            List<SeriesInfoModel.Seasons> seasonsList = ((SeriesInfoModel) ((CategoryListActivity) activity).seriesInfoModel).getSeasonList();
            if (seasonsList != null)
                for (int i = 0; i < seasonsList.size(); i++) models.add(seasonsList.get(i));
            showCategories(models);
        }

    }

    /**
     * Hides the header entirely outside CategoryListActivity. Otherwise it hides the optional
     * header parts, sets the title from mediaType, and wires search and the menu.
     */
    private void setupHeader() {
        if (!(activity instanceof CategoryListActivity)) {
            headerView.setVisibility(View.GONE);
            return;
        }
        // The pre-title, helper, date and time views start hidden; only seasons mode shows the
        // pre-title and helper again, below.
        headerView.preTitleView.setVisibility(View.GONE);
        headerView.helperView.setVisibility(View.GONE);
        headerView.dateView.setVisibility(View.GONE);
        headerView.timeView.setVisibility(View.GONE);
        if (mediaType.equals("live")) {
            headerView.titleView.setText(activity.getString(R.string.str_dashboard_live_tv));
        } else if (mediaType.equals("series")) {
            headerView.titleView.setText(activity.getString(R.string.str_dashboard_series));
        } else if (mediaType.equals("movie")) {
            headerView.titleView.setText(activity.getString(R.string.str_dashboard_movie));
        } else if (mediaType.equals("epg")) {
            headerView.titleView.setText(activity.getString(R.string.str_dashboard_epg));
        } else if (mediaType.equals("catch_up")) {
            headerView.titleView.setText(activity.getString(R.string.str_dashboard_catch_up));
        } else if (mediaType.equals("seasons")) {
            currentGroup = (mediaType);
            headerView.titleView.setText(activity.getString(R.string.fragment_info_seasons));
            if (activity instanceof CategoryListActivity && ((CategoryListActivity) activity).seriesInfoModel != null) {
                headerView.preTitleView.setVisibility(View.VISIBLE);
                headerView.helperView.setVisibility(View.VISIBLE);
                headerView.preTitleView.setText(((SeriesInfoModel) ((CategoryListActivity) activity).seriesInfoModel).getName());
                showSeasons();
            }
        }
        // Each search filters from the full models list and then returns focus to the field, so
        // typing can continue after the grid updates.
        headerView.searchEditText.setSearchListener(new SearchEditTextView.SearchTextListener() {
            @Override
            public void onSearch(CharSequence charSequence) {
                filterModels(charSequence.toString());
                if (headerView.searchEditText.getVisibility() == View.VISIBLE)
                    headerView.searchEditText.requestFocus();
            }
        });

        headerView.menuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup reports three kinds of choice: a sort by position, a plain reload
                // through bindData, or a refresh type that starts a network refresh.
                headerView.showPopupWithArchive(currentGroup, headerView.menuIcon, new DialogListeners.MenuItemCallback() {
                    @Override
                    public void onItemSelected(Dialog dialog, int position) {
                        sortModels(position);
                    }
                }, new DialogListeners.RefreshCallback() {
                    @Override
                    public void onRefresh() {
                        bindData();
                    }
                }, new DialogListeners.RefreshTypeListener() {
                    @Override
                    public void onRefreshType(String type) {
                        Log.e(TAG, "OnRefresh: called:" + type);
                        // "live" and "epg" share fetchPortalLive and differ only in the flag; any
                        // other type string matches no case and does nothing.
                        switch (type) {
                            case "movie":
                                new MovieRefreshTask().execute();
                                break;
                            case "series":
                                new SeriesRefreshTask().execute();
                                break;
                            case "live":
                                fetchPortalLive(true);
                                break;
                            case "epg":
                                fetchPortalLive(false);
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * Sorts models in place and tells the adapter to redraw. Position 1 orders by default category
     * index, ascending: indices 7 and 3 give 7 - 3 = 4, so 3 comes first. Position 3 orders by
     * category name A to Z and position 4 Z to A, both ignoring case. Any other position, or two
     * models of different types, compares as equal.
     */
    private void sortModels(int position) {
        if (categoryAdapter == null) return;
        // An exception thrown while comparing, such as from a null category name, is swallowed,
        // and the adapter is still notified below.
        try {
            Collections.sort(models, new Comparator<BaseModel>() {
                @Override
                public int compare(BaseModel o1, BaseModel o2) {
                    switch (position) {
                        case 1:
                            if (o1 instanceof LiveChannelModel && o2 instanceof LiveChannelModel) {
                                return ((LiveChannelModel) o1).getDefault_category_index() - ((LiveChannelModel) o2).getDefault_category_index();
                            } else if (o1 instanceof VodModel && o2 instanceof VodModel) {
                                return ((VodModel) o1).getDefault_category_index() - ((VodModel) o2).getDefault_category_index();
                            } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                                return ((SeriesModel) o1).getDefault_category_index() - ((SeriesModel) o2).getDefault_category_index();
                            }
                            break;
                        case 3:
                            if (o1 instanceof LiveChannelModel && o2 instanceof LiveChannelModel) {
                                return (((LiveChannelModel) o1).getCategory_name()).compareToIgnoreCase(((LiveChannelModel) o2).getCategory_name());
                            } else if (o1 instanceof VodModel && o2 instanceof VodModel) {
                                return (((VodModel) o1).getCategory_name()).compareToIgnoreCase(((VodModel) o2).getCategory_name());
                            } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                                return (((SeriesModel) o1).getCategory_name()).compareToIgnoreCase(((SeriesModel) o2).getCategory_name());
                            }
                            break;
                        case 4:
                            if (o1 instanceof LiveChannelModel && o2 instanceof LiveChannelModel) {
                                // Swapping o2 and o1 reverses the name order for position 4.
                                return (((LiveChannelModel) o2).getCategory_name()).compareToIgnoreCase(((LiveChannelModel) o1).getCategory_name());
                            } else if (o1 instanceof VodModel && o2 instanceof VodModel) {
                                return (((VodModel) o2).getCategory_name()).compareToIgnoreCase(((VodModel) o1).getCategory_name());
                            } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                                return (((SeriesModel) o2).getCategory_name()).compareToIgnoreCase(((SeriesModel) o1).getCategory_name());
                            }
                            break;
                    }
                    return 0;
                }
            });
        } catch (Exception ignored) {

        }
        // The redraw reaches only whatever list the current adapter was built with. After a
        // search, that list is the filtered one, not models.
        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps the models whose category name contains the text, ignoring case, so "news" matches
     * "World News". An empty text matches every named category. Models without a category name
     * here, such as seasons, are dropped.
     */
    private void filterModels(String text) {
        if (models == null) return;
        List<BaseModel> filteredModels = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            String group = null;
            BaseModel baseModel = models.get(i);
            if (models.get(i) instanceof LiveChannelModel) {
                group = (((LiveChannelModel) baseModel).getCategory_name());
            } else if (models.get(i) instanceof VodModel) {
                group = (((VodModel) baseModel).getCategory_name());
            } else if (models.get(i) instanceof SeriesModel) {
                group = (((SeriesModel) baseModel).getCategory_name());
            }
            // Both sides are lowercased, so the match ignores case in either direction.
            if (group != null && (group.toLowerCase()).contains(text.toLowerCase()))
                filteredModels.add(baseModel);
        }
        // When nothing matches, the grid is hidden and the empty text is shown without touching
        // the adapter. Clearing the search later rebuilds the grid from models.
        if (filteredModels.isEmpty()) {
            gridView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            return;
        }
        showCategories(filteredModels);
    }

    /**
     * For a non-empty list, builds a new CategoryAdapter2 and sets up the grid. The click handlers
     * index into the list given here, so in a filtered grid a position refers to the filtered
     * list.
     */
    private void showCategories(final List<BaseModel> categoryList) {
        if (categoryList != null && categoryList.size() > 0) {
            // Search and menu icons appear only while there is something to search or sort.
            headerView.searchIcon.setVisibility(View.VISIBLE);
            headerView.menuIcon.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
            noArrangementLayout.setVisibility(View.GONE);
            categoryAdapter = new CategoryAdapter2(activity, categoryList, false, new CategoryAdapter2.CategoryListener() {
                @Override
                public void onItemLongClick(CategoryAdapter2.CategoryViewHolder holder, int position) {
                    // A long press opens the move or archive popup for that row.
                    bindItemMenu(categoryList, position, holder);
                }

                @Override
                public void onItemClick(CategoryAdapter2.CategoryViewHolder holder, int position, View hasFocus) {
                    // The clicked view is kept so that onResume can restore focus to it after the
                    // opened screen closes.
                    focusView = hasFocus;
                    checkParentalControl(categoryList.get(position));
                }
            }, activity instanceof CategoryListActivity ? ((CategoryListActivity) activity).seriesInfoModel : null);
            // TV devices use the grid's own two-column layout with looping off; other devices get
            // a two-span GridLayoutManager. handleDpadUp assumes this two-column width.
            if (DeviceUtils.isTv(activity)) {
                gridView.setNumColumns(2);
                gridView.setLoop(false);
            } else {
                gridView.setLayoutManager(new GridLayoutManager(activity, 2));
            }
            gridView.setAdapter(categoryAdapter);
            // Selection starts at the first tile on every rebuild, including after a search.
            gridView.setSelectedPosition(0);
            gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, final RecyclerView.ViewHolder child, final int position, int subposition) {
                    super.onChildViewHolderSelected(parent, child, position, subposition);
                    AppUtils.log("adaad123_position", String.valueOf(position));
                    AppUtils.log("adaad123_media_type", String.valueOf(currentGroup));

                    // In multi-screen mode, the first tile takes focus as soon as it is selected.
                    if (mediaCategory.equals("multi_screen") && (position == 0)) {
                        AppUtils.log("adaad123_position", "iffff");
                        ((CategoryAdapter2.CategoryViewHolder) child).itemView.requestFocus();
                    }
                    // Recorded on every selection change for handleDpadUp.
                    selectedPosition = position;
                }
            });
        } else {
            // An empty result for a playlist connection falls back once to all categories. After
            // that, mediaType is "Unknown", so a second empty result reaches the else branch and
            // shows the empty text instead of looping.
            if (connectionInfo.getType().equals("playlist") && !"Unknown".equals(mediaType)) {
                headerView.searchIcon.setVisibility(View.GONE);
                headerView.menuIcon.setVisibility(View.GONE);
                gridView.setVisibility(View.GONE);
                emptyText.setVisibility(View.GONE);
                noArrangementLayout.setVisibility(View.GONE);
                showAllCategories();
            } else {
                // Other connection types, and the all-categories view, simply show the empty text
                // with the search and menu icons hidden.
                gridView.setVisibility(View.GONE);
                headerView.searchIcon.setVisibility(View.GONE);
                headerView.menuIcon.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reads the locked flag from live, movie or series categories; any other type, such as a
     * season, counts as unlocked. A locked category opens only after the parental dialog is
     * confirmed, and cancelling does nothing.
     */
    private void checkParentalControl(BaseModel baseModel) {
        Log.e(TAG, "checkParentalControl: called");
        boolean locked = false;
        if (baseModel instanceof LiveChannelModel) locked = ((LiveChannelModel) baseModel).isParental_control();
        else if (baseModel instanceof VodModel) locked = ((VodModel) baseModel).isParental_control();
        // Written as a separate if rather than an else-if; since a model matches at most one of
        // these types, the result is the same.
        if (baseModel instanceof SeriesModel) locked = ((SeriesModel) baseModel).isParental_control();
        if (locked)
            DialogUtils.showParentalControlDialog(activity, new DialogListeners.ParentalControlCallback() {
                @Override
                public void onCancel(Dialog dialog) {
                }

                @Override
                public void onConfirm(Dialog dialog) {
                    openItem(baseModel);
                }
            });
        else openItem(baseModel);
    }

    /**
     * Maps the picked model to a destination screen and passes the connection and media type along
     * with the category or season.
     */
    private void openItem(BaseModel baseModel) {
        Intent intent;
        if (baseModel instanceof LiveChannelModel) {
            String selectedGroup = ((LiveChannelModel) baseModel).getCategory_name();
            // A live category with no name opens nothing.
            if (selectedGroup == null) return;
            if (mediaType.equals("catch_up"))
                intent = new Intent(activity, CatchupActivity.class);
            else {
                // Outside catch-up, a set static listener takes the live category name and no
                // activity is started.
                if (categoryClickListener != null) {
                    categoryClickListener.onCategoryClick(selectedGroup);
                    return;
                }
                intent = new Intent(activity, LiveTVActivity.class);
            }
            // The group name travels as a plain string for live and catch-up screens, whereas
            // movies and series pass the whole model below.
            intent.putExtra(EXTRA_MEDIA_TYPE, mediaType);
            intent.putExtra(EXTRA_CONNECTION_INFO, connectionInfo);
            intent.putExtra("currentlySelectedGroupName", selectedGroup);
        } else if (baseModel instanceof VodModel || baseModel instanceof SeriesModel) {
            intent = new Intent(activity, MovieSeriesActivity.class);
            intent.putExtra(EXTRA_MEDIA_TYPE, mediaType);
            intent.putExtra(EXTRA_CONNECTION_INFO, connectionInfo);
            intent.putExtra("currentlySelectedGroupModel", baseModel);
        } else if (baseModel instanceof SeriesInfoModel.Seasons) {
            Log.e(TAG, "goNext:SeriesInfoModel.Seasons: ");
            SeriesInfoModel.Seasons seasons = ((SeriesInfoModel.Seasons) baseModel);
            intent = new Intent(activity, MovieSeriesActivity.class);
            intent.putExtra(EXTRA_MEDIA_TYPE, mediaType);
            intent.putExtra(EXTRA_CONNECTION_INFO, connectionInfo);
            intent.putExtra("series_info_model", (((CategoryListActivity) activity)).seriesInfoModel);
            // The season number picks the season inside the passed series model.
            intent.putExtra("season_number", seasons.getSeason_number());
        } else return;
        startActivity(intent);
    }

    /**
     * Reassigns a live, movie or series category to the "Uncategorised" id and name with default
     * index 10000. Under the index sort, that puts it after any category with a smaller index.
     * Other types are left as they are.
     */
    private void markUncategorised(BaseModel baseModel) {
        if (baseModel instanceof LiveChannelModel) {
            LiveChannelModel liveChannel = (LiveChannelModel) baseModel;
            liveChannel.setCategory_id("Uncategorised");
            liveChannel.setCategory_name("Uncategorised");
            liveChannel.setDefault_category_index(10000);
        } else if (baseModel instanceof VodModel) {
            VodModel vod = (VodModel) baseModel;
            vod.setCategory_id("Uncategorised");
            vod.setCategory_name("Uncategorised");
            vod.setDefault_category_index(10000);
        } else if (baseModel instanceof SeriesModel) {
            SeriesModel series = (SeriesModel) baseModel;
            series.setCategory_id("Uncategorised");
            series.setCategory_name("Uncategorised");
            series.setDefault_category_index(10000);
        }
    }

    /**
     * Posts the get_series_categories request described by seriesCategoryCallback's buildRequest.
     * On success, that callback chains the series stream request.
     */
    private void fetchSeriesCategories() {
        String seriesCategoriesUrl = connectionInfo.getDomain_url() + "/player_api.php";
        AppUtils.log("LiveCategoryFragmentseries_category", String.valueOf(seriesCategoriesUrl));

        // The request body and headers come from the callback, so this URL is all the method
        // supplies.
        new ApiRequestTask(activity, 11111, seriesCategoriesUrl, null, seriesCategoryCallback).execute();
    }


    /**
     * Posts the get_live_categories request. Its callback then starts PortalFetchTask, whose
     * outcome depends on the flag stored here.
     */
    private void fetchPortalLive(boolean is247) {
        // Stored before the request starts, because the flag is read only when PortalFetchTask
        // finishes.
        liveOnlyFetch = is247;
        Log.e(TAG, "fetchPortalLive: called");
        String liveCategoriesUrl = connectionInfo.getDomain_url() + "/player_api.php";
        new ApiRequestTask(activity, 11111, liveCategoriesUrl, null, liveCategoryCallback).execute();
        AppUtils.log("LiveCategoryFragmentlive_category", String.valueOf(liveCategoriesUrl));
    }

    /**
     * Posts the get_vod_categories request described by movieCategoryCallback; on success, that
     * callback chains the movie stream request.
     */
    private void fetchMovieCategories() {
        String movieCategoriesUrl = connectionInfo.getDomain_url() + "/player_api.php";
        AppUtils.log("LiveCategoryFragmentmovie_category", String.valueOf(movieCategoriesUrl));
        new ApiRequestTask(activity, 11111, movieCategoriesUrl, null, movieCategoryCallback).execute();
    }

    /**
     * Starts EPG loading for this connection through EpgDownloader. PortalFetchTask calls it after
     * an EPG-mode refresh.
     */
    private void installEpg() {
        EpgDownloader.loadEpg(connectionInfo, activity);
    }

    /**
     * Does nothing before showLoadingDialog has run; otherwise it dismisses the most recently
     * created loading dialog.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        // Restores focus to the last clicked tile when the fragment comes back to the foreground.
        super.onResume();
        if (focusView != null) {
            focusView.requestFocus();
        }
    }

    @Override
    public void onClick(View v) {
        // The explore-all button is the only view registered with this listener.
        if (v.getId() == R.id.btn_explore_all) {
            showAllCategories();
        }
    }

    /**
     * Chooses the source tag and category id for the popup by model type. In "live" mode, only
     * LiveChannelModel items take the first branch. In "Unknown", EPG and catch-up modes, every
     * item takes it and is cast to LiveChannelModel.
     */
    private void bindItemMenu(List<BaseModel> baseModelList, int position, CategoryAdapter2.CategoryViewHolder holder) {
        BaseModel baseModel = baseModelList.get(position);
        if ((baseModel instanceof LiveChannelModel && mediaType.equals("live"))
                || mediaType.equals("Unknown") || currentGroup.equals("epg") || currentGroup.equals("catch_up")) {
            fromSource = "fromlivetv";
            showItemMenu(holder.itemView, ((LiveChannelModel) baseModel).getCategory_id(), baseModelList, position, fromSource);
        } else if ((baseModel instanceof VodModel)) {
            fromSource = "frommovie";
            showItemMenu(holder.itemView, ((VodModel) baseModel).getCategory_id(), baseModelList, position, fromSource);

        } else if (baseModel instanceof SeriesModel) {
            fromSource = "fromseries";
            showItemMenu(holder.itemView, ((SeriesModel) baseModel).getCategory_id(), baseModelList, position, fromSource);
        } else if (baseModel instanceof LiveChannelWithEpgModel) {
            fromSource = "fromepg";
            showItemMenu(holder.itemView, ((LiveChannelWithEpgModel) baseModel).getLiveTVModel().getCategory_id(), baseModelList, position, fromSource);
        }
    }

    /**
     * Loads movie categories for the connection. The show-archive preference selects the getAll
     * queries, the sort preference selects the Sorted queries, and together they choose one of
     * four calls.
     */
    @SuppressLint("StaticFieldLeak")
    public class VodLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the UI thread before the query, so the spinner shows and stale
            // empty views are hidden while the query runs.
            progressBar.setVisibility(View.VISIBLE);
            noArrangementLayout.setVisibility(View.GONE);
            emptyText.setVisibility(View.GONE);
        }

        @Override
        public Void doInBackground(Void... voids) {
            List<VodModel> data;
            if (!MyApplication.getInstance().getPrefManager().isShowMovieArchive()) {
                if (MyApplication.getInstance().getPrefManager().isSortMovieCategories()) {
                    data = AppDatabase.getInstance(activity).getMovieCategoriesSorted(connectionInfo.getUid(), true);
                } else {
                    data = AppDatabase.getInstance(activity).getMovieCategories(connectionInfo.getUid(), true);
                }
            } else {
                if (MyApplication.getInstance().getPrefManager().isSortMovieCategories()) {
                    data = AppDatabase.getInstance(activity).getAllMovieCategoriesSorted(connectionInfo.getUid(), true);
                } else {
                    data = AppDatabase.getInstance(activity).getAllMovieCategories(connectionInfo.getUid(), true);
                }
            }
            // A null result keeps the previous models, so showCategories then redraws the old
            // list, or handles null as empty on the first load.
            if (data != null) {
                models = new ArrayList<>();
                // A new list is assigned rather than cleared, so the list that a previous adapter
                // or filter holds is not changed by this load.
                models.addAll(data);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void param) {
            super.onPostExecute(param);
            progressBar.setVisibility(View.GONE);
            // Runs on the UI thread after the query, which is why the grid is built here and not
            // in doInBackground.
            showCategories(models);
        }

    }

    /**
     * Loads live-style categories. The type comes from callers as "live", "epg", "catch_up" or
     * "Unknown", and for the live queries it is passed straight through as the category type.
     */
    @SuppressLint("StaticFieldLeak")
    public class LiveLoadTask extends AsyncTask<Void, Void, Void> {
        public String type;

        public LiveLoadTask(String type) {
            this.type = type;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            noArrangementLayout.setVisibility(View.GONE);
            emptyText.setVisibility(View.GONE);
        }

        @Override
        public Void doInBackground(Void... voids) {

            List<LiveChannelModel> data;
            // EPG mode uses the EPG-specific queries only when the channels-with-EPG-only
            // preference is on; otherwise it lists ordinary "live" categories. In both cases, the
            // EPG archive and sort preferences pick the query.
            if (type.equals("epg")) {
                if (!MyApplication.getInstance().getPrefManager().isShowEpgArchive()) {
                    if (MyApplication.getInstance().getPrefManager().isSortEpgCategories()) {
                        if (MyApplication.getInstance().getPrefManager().isShowChannelsWithEpgOnly()) {
                            data = AppDatabase.getInstance(activity).getEpgCategoriesSorted(connectionInfo.getUid(), type);
                        } else {
                            data = AppDatabase.getInstance(activity).getLiveCategoriesSorted(connectionInfo.getUid(), true, "live");
                        }
                    } else {
                        if (MyApplication.getInstance().getPrefManager().isShowChannelsWithEpgOnly()) {
                            data = AppDatabase.getInstance(activity).getEpgCategories(connectionInfo.getUid(), type);
                        } else {
                            data = AppDatabase.getInstance(activity).getLiveCategories(connectionInfo.getUid(), true, "live");
                        }
                    }
                } else {
                    if (MyApplication.getInstance().getPrefManager().isSortEpgCategories()) {
                        if (MyApplication.getInstance().getPrefManager().isShowChannelsWithEpgOnly()) {
                            data = AppDatabase.getInstance(activity).getAllEpgCategoriesSorted(connectionInfo.getUid(), type);
                        } else {
                            data = AppDatabase.getInstance(activity).getAllLiveCategoriesSorted(connectionInfo.getUid(), true, "live");
                        }
                    } else {
                        if (MyApplication.getInstance().getPrefManager().isShowChannelsWithEpgOnly()) {
                            data = AppDatabase.getInstance(activity).getAllEpgCategories(connectionInfo.getUid(), type);
                        } else {
                            data = AppDatabase.getInstance(activity).getAllLiveCategories(connectionInfo.getUid(), true, "live");
                        }
                    }
                }
            } else if (type.equals("catch_up")) {
                if (!MyApplication.getInstance().getPrefManager().isShowCatchUpArchive()) {
                    if (MyApplication.getInstance().getPrefManager().isSortCatchupCategories()) {
                        data = AppDatabase.getInstance(activity).getCatchupCategoriesSorted(connectionInfo.getUid(), type);
                    } else {
                        data = AppDatabase.getInstance(activity).getCatchupCategories(connectionInfo.getUid(), type);
                    }
                } else {
                    if (MyApplication.getInstance().getPrefManager().isSortCatchupCategories()) {
                        data = AppDatabase.getInstance(activity).getAllCatchupCategoriesSorted(connectionInfo.getUid(), type);
                    } else {
                        data = AppDatabase.getInstance(activity).getAllCatchupCategories(connectionInfo.getUid(), type);
                    }
                }
            } else {

                // Any other type, including "live" and "Unknown", goes to the live category
                // queries with the type passed through, chosen by the live archive and sort
                // preferences.
                if (archiveEnabled) {

                    if (!MyApplication.getInstance().getPrefManager().isShowLiveArchive()) {
                        if (MyApplication.getInstance().getPrefManager().isSortLiveCategories()) {
                            data = AppDatabase.getInstance(activity).getLiveCategoriesSorted(connectionInfo.getUid(), true, type);
                        } else {
                            data = AppDatabase.getInstance(activity).getLiveCategories(connectionInfo.getUid(), true, type);
                        }
                    } else {
                        if (MyApplication.getInstance().getPrefManager().isSortLiveCategories()) {
                            data = AppDatabase.getInstance(activity).getAllLiveCategoriesSorted(connectionInfo.getUid(), true, type);
                        } else {
                            data = AppDatabase.getInstance(activity).getAllLiveCategories(connectionInfo.getUid(), true, type);
                        }
                    }
                } else {
                    if (!MyApplication.getInstance().getPrefManager().isShowLiveArchive()) {
                        if (MyApplication.getInstance().getPrefManager().isSortLiveCategories()) {
                            data = AppDatabase.getInstance(activity).getLiveCategoriesSorted(connectionInfo.getUid(), true, type);
                        } else {
                            data = AppDatabase.getInstance(activity).getLiveCategories(connectionInfo.getUid(), true, type);
                        }
                    } else {
                        if (MyApplication.getInstance().getPrefManager().isSortLiveCategories()) {
                            data = AppDatabase.getInstance(activity).getAllLiveCategoriesSorted(connectionInfo.getUid(), true, type);
                        } else {
                            data = AppDatabase.getInstance(activity).getAllLiveCategories(connectionInfo.getUid(), true, type);
                        }
                    }
                }

            }
            AppUtils.log("live123_", String.valueOf(data));
            // As in the other load tasks, a null result leaves the previous models in place.
            if (data != null) {
                AppUtils.log("live123_", String.valueOf(data.size()));
                models = new ArrayList<>();
                models.addAll(data);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void param) {
            super.onPostExecute(param);
            progressBar.setVisibility(View.GONE);
            showCategories(models);
        }
    }

    /**
     * Loads series categories; the series archive and sort preferences choose one of four queries,
     * in the same way as VodLoadTask.
     */
    @SuppressLint("StaticFieldLeak")
    public class SeriesLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            noArrangementLayout.setVisibility(View.GONE);
            emptyText.setVisibility(View.GONE);
        }

        @Override
        public Void doInBackground(Void... voids) {
            List<SeriesModel> data;
            if (!MyApplication.getInstance().getPrefManager().isShowSeriesArchive()) {
                if (MyApplication.getInstance().getPrefManager().isSortSeriesCategories()) {
                    data = AppDatabase.getInstance(activity).getSeriesCategoriesSorted(connectionInfo.getUid(), true);
                } else {
                    data = AppDatabase.getInstance(activity).getSeriesCategories(connectionInfo.getUid(), true);
                }
            } else {
                if (MyApplication.getInstance().getPrefManager().isSortSeriesCategories()) {
                    data = AppDatabase.getInstance(activity).getAllSeriesCategoriesSorted(connectionInfo.getUid(), true);
                } else {
                    data = AppDatabase.getInstance(activity).getAllSeriesCategories(connectionInfo.getUid(), true);
                }
            }
            if (data != null) {
                models = new ArrayList<>();
                models.addAll(data);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void param) {
            super.onPostExecute(param);
            progressBar.setVisibility(View.GONE);
            showCategories(models);
        }
    }

    /**
     * Reassigns the category to the live type in the table for the current group, then removes it
     * from the shown list. In "live" nothing is written, but the row is still removed. The task
     * runs on THREAD_POOL_EXECUTOR, so it does not wait behind tasks started with plain execute().
     */
    @SuppressLint("StaticFieldLeak")
    private void moveToLiveAsync(String categoryId, List<BaseModel> baseModelList, int position) {
        @SuppressLint("StaticFieldLeak") AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public Void doInBackground(Void... voids) {
                // A null currentGroup skips every write, but onPostExecute still removes the row.
                if (currentGroup != null) {
                    if (currentGroup.equalsIgnoreCase("All")) {
                        // From "All", the live table row is updated to type "live", so the
                        // category appears in the live group.
                        AppDatabase.getInstance(activity).updateLiveCategoryType(connectionInfo.getUid(), "live", categoryId);
                    } else if (currentGroup.equalsIgnoreCase("live")) {
                        //Do Nothing
                    } else if (currentGroup.equalsIgnoreCase("movie")) {
                        AppDatabase.getInstance(activity).updateMovieCategoryType(connectionInfo.getUid(), "live", categoryId);
                    } else if (currentGroup.equalsIgnoreCase("series")) {
                        AppDatabase.getInstance(activity).updateSeriesCategoryType(connectionInfo.getUid(), "live", categoryId);
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void param) {
                super.onPostExecute(param);
                progressBar.setVisibility(View.GONE);
                // The position was captured when the popup opened, so it must still point at the
                // same item when this runs.
                baseModelList.remove(position);
                if (categoryAdapter != null) categoryAdapter.notifyDataSetChanged();
            }
        };
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * From "All" or "live", moves a live category to movies; from "series", moves a series
     * category. From "movie" nothing is written, but the row is still removed.
     */
    @SuppressLint("StaticFieldLeak")
    private void moveToMovieAsync(String categoryId, List<BaseModel> baseModelList, int position) {
        @SuppressLint("StaticFieldLeak") AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public Void doInBackground(Void... voids) {
                if (currentGroup != null) {
                    // The all-categories view lists live-table rows, so "All" and "live" use the
                    // same live-to-movie move.
                    if (currentGroup.equalsIgnoreCase("All") || currentGroup.equalsIgnoreCase("live")) {
                        AppDatabase.getInstance(activity).moveLiveCategoryToMovie(connectionInfo.getUid(), categoryId);
                    } else if (currentGroup.equalsIgnoreCase("series")) {
                        AppDatabase.getInstance(activity).moveSeriesCategoryToMovie(connectionInfo.getUid(), categoryId);
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void param) {
                super.onPostExecute(param);
                progressBar.setVisibility(View.GONE);
                baseModelList.remove(position);
                if (categoryAdapter != null) categoryAdapter.notifyDataSetChanged();
            }
        };
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * From "All" or "live", moves a live category to series; from "movie", moves a movie category.
     * From "series" nothing is written, but the row is still removed.
     */
    @SuppressLint("StaticFieldLeak")
    private void moveToSeriesAsync(String categoryId, List<BaseModel> baseModelList, int position) {
        @SuppressLint("StaticFieldLeak") AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public Void doInBackground(Void... voids) {
                if (currentGroup != null) {
                    if (currentGroup.equalsIgnoreCase("All") || currentGroup.equalsIgnoreCase("live")) {
                        AppDatabase.getInstance(activity).moveLiveCategoryToSeries(connectionInfo.getUid(), categoryId);
                    } else if (currentGroup.equalsIgnoreCase("movie")) {
                        AppDatabase.getInstance(activity).moveMovieCategoryToSeries(connectionInfo.getUid(), categoryId);
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void param) {
                super.onPostExecute(param);
                progressBar.setVisibility(View.GONE);
                baseModelList.remove(position);
                if (categoryAdapter != null) categoryAdapter.notifyDataSetChanged();
            }
        };
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Builds and shows the long-press popup. Playlist connections get move targets other than the
     * current group, plus a move back to all when not already in "All"; currentGroup "movie", for
     * example, gives live, series and all. Other connection types get one add or remove archive
     * entry, based on the item's archive flag.
     */
    private void showItemMenu(View view, final String categoryId, final List<BaseModel> baseModelList, final int position, String fromSource) {
        // Only one popup is kept; an open one is dismissed before a new one replaces the field.
        if (popupWindow != null) popupWindow.dismiss();
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = layoutInflater.inflate(R.layout.layout_popup, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The popup is focusable, so it receives D-pad and back key events while it is open.
        popupWindow = new PopupWindow(contentView, (int) activity.getResources().getDimension(R.dimen.popup_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        final ArrayList<String> labels = new ArrayList<>();
        // For playlists, groups such as "epg", "catch_up" or "multi_screen" add no labels, so no
        // popup is shown for them.
        if (connectionInfo.getType().equals("playlist")) {
            if (currentGroup != null) {
                if (currentGroup.equalsIgnoreCase("All")) {
                    labels.add(activity.getString(R.string.popup_move_to_live));
                    labels.add(activity.getString(R.string.popup_move_to_movie));
                    labels.add(activity.getString(R.string.popup_move_to_series));
                } else if (currentGroup.equalsIgnoreCase("live")) {
                    labels.add(activity.getString(R.string.popup_move_to_movie));
                    labels.add(activity.getString(R.string.popup_move_to_series));
                    labels.add(activity.getString(R.string.popup_move_to_all));
                } else if (currentGroup.equalsIgnoreCase("movie")) {
                    labels.add(activity.getString(R.string.popup_move_to_live));
                    labels.add(activity.getString(R.string.popup_move_to_series));
                    labels.add(activity.getString(R.string.popup_move_to_all));
                } else if (currentGroup.equalsIgnoreCase("series")) {
                    labels.add(activity.getString(R.string.popup_move_to_live));
                    labels.add(activity.getString(R.string.popup_move_to_movie));
                    labels.add(activity.getString(R.string.popup_move_to_all));
                }
            }
        } else if (baseModelList != null) {
            // The source tag decides which model type the item is cast to when reading its archive
            // flag; "fromepg" is read as a LiveChannelModel.
            switch (fromSource) {
                case "fromlivetv":
                case "fromepg":
                    if (!((LiveChannelModel) baseModelList.get(position)).isArchive())
                        labels.add(activity.getString(R.string.str_addarchive));
                    else labels.add(activity.getString(R.string.str_removearchive));
                    break;
                case "frommovie":
                    if (!((VodModel) baseModelList.get(position)).isArchive())
                        labels.add(activity.getString(R.string.str_addarchive));
                    else labels.add(activity.getString(R.string.str_removearchive));
                    break;
                case "fromseries":
                    if (!((SeriesModel) baseModelList.get(position)).isArchive())
                        labels.add(activity.getString(R.string.str_addarchive));
                    else labels.add(activity.getString(R.string.str_removearchive));
                    break;
            }
        }

        // Close is appended only when some action exists. With no labels, the popup is built but
        // never shown.
        if (labels.size() > 0) {
            labels.add(activity.getString(R.string.popup_close));
            recyclerView.setAdapter(new PopupMenuAdapter(activity, labels, new PopupMenuAdapter.ItemClickListener() {
                @Override
                public void onItemClick(PopupMenuAdapter.PopupViewHolder holder, int position1) {
                    // The choice is matched by comparing label text with the localized strings, so
                    // every label string must stay distinct for the right action to run.
                    String item = labels.get(position1);
                    if (item.equals(activity.getString(R.string.popup_move_to_all))) {
                        resetCategory(categoryId, baseModelList, position);
                    } else if (item.equals(activity.getString(R.string.popup_move_to_live))) {
                        moveToLiveAsync(categoryId, baseModelList, position);
                    } else if (item.equals(activity.getString(R.string.popup_move_to_movie))) {
                        moveToMovieAsync(categoryId, baseModelList, position);
                    } else if (item.equals(activity.getString(R.string.popup_move_to_series))) {
                        moveToSeriesAsync(categoryId, baseModelList, position);
                    } else if (item.equals(activity.getString(R.string.recording_add_schedule_recording))) {

                    } else if (item.equals(activity.getString(R.string.str_addarchive))) {
                        archiveItem(true, categoryId, baseModelList, position);
                    } else if (item.equals(activity.getString(R.string.str_removearchive))) {
                        archiveItem(false, categoryId, baseModelList, position);
                    }
                    // The popup closes after any choice, including Close, which matches no branch.
                    popupWindow.dismiss();
                }
            }));
            if (popupWindow != null && view != null) {

                // categories in the default list get no menu
                if (Arrays.asList(AppDatabase.defaultCategoryIds).contains(categoryId)) {

                } else {
                    popupWindow.showAsDropDown(view, 0, 0);
                }
            }

        }
    }

    /**
     * Writes the archive flag for the category into the table chosen by the static fromSource,
     * then reloads the whole grid through bindData. The toast is shown as soon as the task is
     * queued, before the write finishes. A "fromepg" source matches no case, so nothing is
     * written, though the reload still runs.
     */
    @SuppressLint("StaticFieldLeak")
    private void archiveItem(boolean isArchive, String categoryId, List<BaseModel> baseModelList, int position) {
        AsyncTask<String, String, String> asyncTask = new AsyncTask<String, String, String>() {
            @Override
            public String doInBackground(String... params) {
                switch (fromSource) {
                    case "fromlivetv":
                        AppDatabase.getInstance(activity).setLiveCategoryArchive(connectionInfo.getUid(), categoryId, isArchive);
                        break;
                    case "frommovie":
                        AppDatabase.getInstance(activity).setMovieCategoryArchive(connectionInfo.getUid(), categoryId, isArchive);
                        break;
                    case "fromseries":
                        AppDatabase.getInstance(activity).setSeriesCategoryArchive(connectionInfo.getUid(), categoryId, isArchive);
                        break;
                }
                return null;
            }

            @Override
            public void onPostExecute(String s) {
                super.onPostExecute(s);
                // A full reload, rather than removing one row, rebuilds the list from the database
                // with the new archive state.
                bindData();
            }
        };
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        Toast.makeText(isArchive ? activity : activity, isArchive ? "Archived Successfully" : "Archive Removed Successfully", Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes the localized str_unknown text as the category type in the current group's table,
     * then removes the row from the shown list. In "All" nothing is written, but the row is still
     * removed.
     */
    @SuppressLint("StaticFieldLeak")
    private void resetCategory(String categoryId, List<BaseModel> baseModelList, int position) {
        @SuppressLint("StaticFieldLeak") AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public Void doInBackground(Void... voids) {
                if (currentGroup != null) {
                    if (currentGroup.equalsIgnoreCase("All")) {
                        //Do Nothing
                    } else if (currentGroup.equalsIgnoreCase("live")) {
                        // The stored type is the localized string, so it must equal the type that
                        // the all-categories query looks for, which bindData passes as "Unknown".
                        AppDatabase.getInstance(activity).updateLiveCategoryType(connectionInfo.getUid(), activity.getString(R.string.str_unknown), categoryId);
                    } else if (currentGroup.equalsIgnoreCase("movie")) {
                        AppDatabase.getInstance(activity).updateMovieCategoryType(connectionInfo.getUid(), activity.getString(R.string.str_unknown), categoryId);
                    } else if (currentGroup.equalsIgnoreCase("series")) {
                        AppDatabase.getInstance(activity).updateSeriesCategoryType(connectionInfo.getUid(), activity.getString(R.string.str_unknown), categoryId);
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void param) {
                super.onPostExecute(param);
                progressBar.setVisibility(View.GONE);
                baseModelList.remove(position);
                if (categoryAdapter != null) categoryAdapter.notifyDataSetChanged();
            }
        };
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Creates a non-cancelable dialog with an endlessly looping animation and the given title.
     * Each call replaces loadingDialog, so dismissLoadingDialog can reach only the most recent
     * one.
     */
    public void showLoadingDialog(Context context, String title) {
        loadingDialog = new Dialog(context);
        loadingDialog.setContentView(R.layout.dialog_loading);
        LottieAnimationView animationView = loadingDialog.findViewById(R.id.lav_loading);
        animationView.setRepeatCount(ValueAnimator.INFINITE);
        animationView.setRepeatMode(ValueAnimator.RESTART);
        animationView.playAnimation();
        TextView titleTextView = loadingDialog.findViewById(R.id.txt_loading);
        titleTextView.setText(title);
        // Back cannot close it; only the refresh callbacks, PortalFetchTask or onDestroy dismiss
        // it.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * Shows a non-cancelable spinner. The snackbar handlers and onDestroy dismiss it through
     * dismissEpgProgressDialog.
     */
    private void showEpgProgressDialog() {
        epgProgressDialog = new ProgressDialog(activity);
        epgProgressDialog.setMessage("Please wait Installing EPG ...");
        epgProgressDialog.setIndeterminate(false);
        epgProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        epgProgressDialog.setCancelable(false);
        epgProgressDialog.show();
    }

    private void dismissEpgProgressDialog() {
        // Does nothing if the dialog was never created.
        if (epgProgressDialog != null) epgProgressDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // onStop has already unregistered the receiver and cleared the field in the usual
        // lifecycle, so this runs only if epgReceiver is still set.
        if (null != activity && null != epgReceiver)
            activity.unregisterReceiver(epgReceiver);
        // Dialogs are dismissed here so they do not outlive the fragment's views.
        dismissLoadingDialog();
        dismissEpgProgressDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new receiver is created on every start and paired with onStop, so EPG status is shown
        // only between onStart and onStop.
        epgReceiver = new EpgStatusReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("EPGSERVICE");
        // RECEIVER_NOT_EXPORTED restricts the receiver to broadcasts sent from within this app.
        ContextCompat.registerReceiver(activity, epgReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the field keeps onDestroy from unregistering the same receiver a second time.
        if (null != activity && null != epgReceiver) {
            activity.unregisterReceiver(epgReceiver);
            epgReceiver = null;
        }
    }

    private void showSnackbar() {
        Log.e(TAG, "showsnackbar: called");
        // Shown once per "running" sequence, because the receiver checks epgRunning first.
        snackbarView.setVisibility(View.VISIBLE);
    }

    /**
     * Dismisses the EPG dialog at once and hides the bar after 1000 ms, using a Handler created on
     * the thread that received the broadcast.
     */
    private void hideFailedSnackbar() {
        dismissEpgProgressDialog();
        Log.e(TAG, "hidefialedsnackbar: called");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                snackbarView.setVisibility(View.GONE);
            }
        }, 1000);
    }

    /**
     * After 1000 ms, hides the bar. Inside CategoryListActivity, with a "from" value other than
     * "Livetvact" in any letter case, it then restarts CategoryListActivity in EPG mode and
     * finishes the current one. A null "from" only hides the bar.
     */
    private void hideSnackbarAndReopen(String from) {
        Log.e(TAG, "hidesnackbar: called");
        dismissEpgProgressDialog();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                snackbarView.setVisibility(View.GONE);
                if (activity instanceof CategoryListActivity && from != null && !from.equalsIgnoreCase("Livetvact")) {
                    Log.e(TAG, "run: hidesnackbar from LiveCategoryFragment");
                    Intent i = new Intent(activity, CategoryListActivity.class);
                    i.putExtra("connectionInfoModel", connectionInfo);
                    i.putExtra("media_type", "epg");
                    activity.startActivity(i);
                    activity.finish();
                }
            }
        }, 1000);
    }

    /**
     * Shows the loading dialog on the UI thread, then starts the movie category request from
     * doInBackground. This task never dismisses the dialog itself: the movie callbacks do so on
     * error, or openCategoryList does on success.
     */
    public class MovieRefreshTask extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showLoadingDialog(activity, "Please wait Refreshing now...");
        }

        @Override
        public String doInBackground(String... strings) {
            // The return value is unused; onPostExecute only calls super.
            fetchMovieCategories();
            return "";
        }


        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
        }
    }

    /**
     * Same flow as MovieRefreshTask, for the series category request.
     */
    public class SeriesRefreshTask extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showLoadingDialog(activity, "Please wait Refreshing now...");
        }

        @Override
        public String doInBackground(String... strings) {
            fetchSeriesCategories();
            return "";
        }


        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
        }
    }

    /**
     * Handles get_series_categories. onResponse turns the JSON array into categoryMap; onSuccess
     * then requests the series streams when the map has entries, or just closes the dialog when it
     * is empty.
     */
    public ApiRequestTask.ApiCallback seriesCategoryCallback = new ApiRequestTask.ApiCallback() {

        // Set only by a JSON parse failure in onResponse. onSuccess relies on onResponse having
        // run first, and shows this message instead of chaining the stream request.
        public String errorMessage = null;

        @Override
        public void onSuccess() {
            if (errorMessage != null) {
                dismissLoadingDialog();
                Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
            } else {
                AppUtils.log("LiveCategoryFragment_seriesCategoryListener", "seriesCategoryListener");
                // An empty or missing map ends the refresh with only the dialog closed and no
                // toast.
                if (categoryMap != null && categoryMap.size() > 0) {
                    String seriesUrl = connectionInfo.getDomain_url() + "/player_api.php";
                    AppUtils.log("LiveCategoryFragmentmovie_url", String.valueOf(seriesUrl));
                    new ApiRequestTask(activity, 11111, seriesUrl, null, seriesStreamCallback).execute();
                } else {
                    dismissLoadingDialog();
                }
            }
        }

        @Override
        public void onResponse(String response) {
            // A new map is built for each response. A repeated category_id keeps the last entry,
            // while the index suffix keeps equal names apart.
            categoryMap = new HashMap<>();
            try {
                JSONArray array = new JSONArray(response);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject seriesCategory = array.getJSONObject(i);

                    String categoryId = seriesCategory.getString("category_id");
                    // The name gets "_" and the array index appended: category_name "Drama" at
                    // index 0 is stored as "Drama_0".
                    String categoryName = seriesCategory.getString("category_name") + "_" + i;
                    categoryMap.put(categoryId, categoryName);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                errorMessage = activity.getString(com.fof.android.vlcplayer.R.string.unknown);
            }
        }

        @Override
        public void onStart() {
        }

        // A request failure closes the dialog and shows the message that the request task
        // supplies.
        @Override
        public void onError(String errorMessage) {
            dismissLoadingDialog();
            Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
        }

        // Form fields username, password and action tell the server what to return; every callback
        // here uses this layout and changes only the action.
        @Override
        public RequestBody buildRequest() {
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("username", connectionInfo.getUsername())
                    .addFormDataPart("password", connectionInfo.getPassword())
                    .addFormDataPart("action", "get_series_categories")
                    .build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };

    /**
     * Same flow as seriesCategoryCallback, for get_vod_categories, and it chains
     * movieStreamCallback.
     */
    public ApiRequestTask.ApiCallback movieCategoryCallback = new ApiRequestTask.ApiCallback() {

        public String errorMessage = null;

        @Override
        public void onSuccess() {
            if (errorMessage != null) {
                dismissLoadingDialog();
                Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
            } else {
                AppUtils.log("LiveCategoryFragment_movieCategoryListener", "movieCategoryListener");
                // Only a non-empty category map leads on to the stream request; otherwise the
                // refresh ends with the dialog closed.
                if (categoryMap != null && categoryMap.size() > 0) {
                    String seriesUrl = connectionInfo.getDomain_url() + "/player_api.php";
                    AppUtils.log("LiveCategoryFragmentmovie_url", String.valueOf(seriesUrl));
                    new ApiRequestTask(activity, 11111, seriesUrl, null, movieStreamCallback).execute();
                } else {
                    dismissLoadingDialog();
                }
            }
        }

        @Override
        public void onResponse(String response) {
            categoryMap = new HashMap<>();
            try {
                JSONArray array = new JSONArray(response);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject seriesCategory = array.getJSONObject(i);

                    String categoryId = seriesCategory.getString("category_id");
                    String categoryName = seriesCategory.getString("category_name") + "_" + i;
                    categoryMap.put(categoryId, categoryName);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                errorMessage = activity.getString(com.fof.android.vlcplayer.R.string.unknown);
            }
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onError(String errorMessage) {
            dismissLoadingDialog();
            Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
        }

        @Override
        public RequestBody buildRequest() {
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("username", connectionInfo.getUsername())
                    .addFormDataPart("password", connectionInfo.getPassword())
                    .addFormDataPart("action", "get_vod_categories")
                    .build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };


    /**
     * Handles get_live_categories. It has no error field, so onSuccess starts PortalFetchTask with
     * whatever categoryMap holds, even after a parse failure. onStart shows the loading dialog
     * that PortalFetchTask or openCategoryList later closes.
     */
    public ApiRequestTask.ApiCallback liveCategoryCallback = new ApiRequestTask.ApiCallback() {

        @Override
        public void onSuccess() {
            String streamUrl = connectionInfo.getDomain_url() + "/player_api.php";
            AppUtils.log("LiveCategoryFragmenthashMap", String.valueOf(categoryMap));
            // The task keeps a reference to the current map; a later category response assigns a
            // new map to the field but does not change the one the task holds.
            new PortalFetchTask(categoryMap).execute(streamUrl);
            AppUtils.log("LiveCategoryFragmentlive_category_success", String.valueOf(streamUrl));
        }

        @Override
        public void onResponse(String response) {
            categoryMap = new HashMap<>();
            try {
                JSONArray array = new JSONArray(response);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject liveCategory = array.getJSONObject(i);
                    String categoryId = liveCategory.getString("category_id");
                    String categoryName = liveCategory.getString("category_name") + "_" + i;
                    categoryMap.put(categoryId, categoryName);
                }
            } catch (JSONException e) {
                // A parse failure is only logged, so the stream fetch still runs with the entries
                // parsed so far.
                e.printStackTrace();
                AppUtils.log("LiveCategoryFragmentlive_category_ee", String.valueOf(e));
            }
        }

        @Override
        public void onStart() {
            // Unlike the movie and series flows, the dialog for the live refresh opens from the
            // callback's onStart rather than from a refresh task.
            showLoadingDialog(activity, "Please wait Refreshing now...");
        }

        @Override
        public void onError(String errorMessage) {

            dismissLoadingDialog();
            Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
        }

        @Override
        public RequestBody buildRequest() {
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("username", connectionInfo.getUsername())
                    .addFormDataPart("password", connectionInfo.getPassword())
                    .addFormDataPart("action", "get_live_categories")
                    .build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };

    /**
     * Handles get_series. onResponse passes the raw body, the connection and categoryMap to
     * FetchDataActivity.parseSeriesStreams; onSuccess ends the refresh through
     * openCategoryList("series"), which restarts the screen.
     */
    public ApiRequestTask.ApiCallback seriesStreamCallback = new ApiRequestTask.ApiCallback() {

        public String errorMessage = null;

        @Override
        public void onSuccess() {
            AppUtils.log("LiveCategoryFragmentonSuccess", "onSuccess");
            openCategoryList("series");
        }

        @Override
        public void onResponse(String response) {
            // errorMessage is passed in unchanged; this callback never assigns it.
            FetchDataActivity.parseSeriesStreams(response, activity, connectionInfo, errorMessage, "LiveCategoryFragment", categoryMap);
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onError(String errorMessage) {
            dismissLoadingDialog();
            AppUtils.log("LiveCategoryFragmentonError", "onError");
            AppUtils.log("LiveCategoryFragmenterror", String.valueOf(errorMessage));
            Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
        }

        @Override
        public RequestBody buildRequest() {
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("username", connectionInfo.getUsername())
                    .addFormDataPart("password", connectionInfo.getPassword())
                    .addFormDataPart("action", "get_series")
                    .build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };

    /**
     * Handles get_vod_streams in the same way as seriesStreamCallback, parsing through
     * parseMovieStreams and reopening in movie mode.
     */
    public ApiRequestTask.ApiCallback movieStreamCallback = new ApiRequestTask.ApiCallback() {

        public String errorMessage = null;

        @Override
        public void onSuccess() {
            AppUtils.log("LiveCategoryFragmentonSuccess", "onSuccess");
            openCategoryList("movie");
        }

        @Override
        public void onResponse(String response) {
            FetchDataActivity.parseMovieStreams(response, activity, connectionInfo, errorMessage, "LiveCategoryFragment", categoryMap);
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onError(String errorMessage) {
            AppUtils.log("LiveCategoryFragmentonError", "onError");
            dismissLoadingDialog();
            AppUtils.log("LiveCategoryFragmenterror", String.valueOf(errorMessage));
            Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
        }

        @Override
        public RequestBody buildRequest() {
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("username", connectionInfo.getUsername())
                    .addFormDataPart("password", connectionInfo.getPassword())
                    .addFormDataPart("action", "get_vod_streams")
                    .build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };

    /**
     * Finishes a refresh: closes the dialog, shows a toast, and replaces the current activity.
     * Non-portal connections, or a null connection, reopen CategoryListActivity for the type at
     * once. Portal connections first count the stored rows for that type off the UI thread.
     */
    private void openCategoryList(final String type) {
        dismissLoadingDialog();
        Toast.makeText(activity, "Refreshed Successfully", Toast.LENGTH_SHORT).show();

        if (connectionInfo == null || !connectionInfo.getType().equals("portal")) {
            Intent i = new Intent(activity, CategoryListActivity.class);
            i.putExtra("connectionInfoModel", connectionInfo);
            i.putExtra("media_type", type);
            startActivity(i);
            activity.finish();
        } else {
            @SuppressLint("StaticFieldLeak") AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>() {
                // Set on the background thread and read in onPostExecute; AsyncTask makes the
                // write visible to the UI thread.
                public boolean found = false;

                @Override
                public Void doInBackground(Void... params) {
                    // A type other than "live", "movie" or "series" leaves found false and leads
                    // to FetchDataActivity.
                    if (connectionInfo.getType().equals("portal"))
                        if (type.equals("live")) {
                            if (AppDatabase.getInstance(activity).getLiveCount(connectionInfo.getUid()) > 0) {
                                found = true;
                            }
                        } else if (type.equals("movie")) {
                            if (AppDatabase.getInstance(activity).getMovieCount(connectionInfo.getUid()) > 0) {
                                found = true;
                            }
                        } else if (type.equals("series")) {
                            if (AppDatabase.getInstance(activity).getSeriesCount(connectionInfo.getUid()) > 0) {
                                found = true;
                            }
                        }
                    return null;
                }

                @Override
                public void onPostExecute(Void nothing) {
                    super.onPostExecute(nothing);
                    Intent i;
                    // Any stored row reopens the category list; none opens FetchDataActivity with
                    // fromMain set.
                    if (found) {
                        i = new Intent(activity, CategoryListActivity.class);
                        i.putExtra("connectionInfoModel", connectionInfo);
                    } else {
                        i = new Intent(activity, FetchDataActivity.class);
                        i.putExtra("connectionInfoModel", connectionInfo);
                        i.putExtra("fromMain", true);
                    }
                    i.putExtra("media_type", type);
                    startActivity(i);
                    activity.finish();
                }
            };
            asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Posts get_live_streams with its own OkHttp client and parses the body into the database on
     * the background thread. status becomes 1 only after a body was read and saved; each failure
     * path sets 0 with a localized message that onPostExecute shows.
     */
    @SuppressLint("StaticFieldLeak")
    public class PortalFetchTask extends AsyncTask<String, String, Void> {
        public int status = 0;
        public String errorMessage = "";
        public long bytesRead;
        /**
         * Captured at construction and separate from the fragment field of the same name, which
         * later responses may replace.
         */
        public HashMap<String, String> categoryMap;

        public PortalFetchTask(HashMap<String, String> categoryMap) {
            this.categoryMap = categoryMap;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(String... params) {
            // A task cancelled before it starts returns at once, and onCancelled does nothing.
            if (this.isCancelled()) {
                return null;
            }
            // A missing URL, or one without "http", fails before any network call; https URLs
            // contain "http" and pass.
            if (params[0] == null || !params[0].contains("http")) {
                status = 0;
                errorMessage = LiveCategoryFragment.this.activity.getString(R.string.str_error_invalid_url);
                return null;
            }

            MultipartBody builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("username", LiveCategoryFragment.this.connectionInfo.getUsername())
                    .addFormDataPart("password", LiveCategoryFragment.this.connectionInfo.getPassword())
                    .addFormDataPart("action", "get_live_streams")
                    .build();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(params[0]);
            requestBuilder.post(builder);

            Request request = requestBuilder.build();
            // Each of connect, read and write may take up to three minutes before the call fails
            // into the catch below.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(3L, TimeUnit.MINUTES)
                    .readTimeout(3L, TimeUnit.MINUTES)
                    .writeTimeout(3L, TimeUnit.MINUTES)
                    .build();
            try {
                Response response = client.newCall(request).execute();
                // networkResponse is null when the response did not come from the network, and
                // that case is reported as a server error.
                if (response.networkResponse() != null) {
                    int statusCode = response.networkResponse().code();
                    AppUtils.log("LiveCategoryFragmentfetch1231_status", String.valueOf(statusCode));
                    // Both 200 and 401 have their body read; any other code reports the
                    // no-connection message.
                    if (statusCode == 200 || statusCode == 401) {
                        if (response.body() != null) {
                            InputStream inputStream = response.body().byteStream();
                            long lengthOfFile = response.body().contentLength();
                            AppUtils.log("LiveCategoryFragmentfetch1231_lengthoffile", String.valueOf(lengthOfFile));
                            int count;
                            long total = 0L;
                            byte[] data = new byte[1024];
                            ByteArrayOutputStream responseBytes = new ByteArrayOutputStream();

                            // Reads in 1024-byte chunks into memory. With a known length, 512 of
                            // 2048 bytes gives 512*100/2048 = 25, and multiplying as a long keeps
                            // large totals from overflowing. When contentLength is -1, an empty
                            // string is published instead.
                            while ((this.bytesRead = inputStream.read(data)) != -1L) {

                                count = (int) bytesRead;
                                total += count;
                                responseBytes.write(data, 0, count);
                                if (lengthOfFile != -1L) {
                                    this.publishProgress(String.valueOf((int) (total * 100L / lengthOfFile)));
                                } else {
                                    this.publishProgress("");
                                }
                            }
                            // The whole body is decoded as UTF-8 only after the stream ends.
                            String body = responseBytes.toString("UTF-8");
                            AppUtils.log("LiveCategoryFragmentfetch1231_stringBuilder", String.valueOf(body));
                            // Parsing runs before status is set, so an exception from
                            // saveCategories lands in the catch and leaves status 0.
                            saveCategories(body);
                            inputStream.close();
                            status = 1;
                        } else {
                            status = 0;
                            errorMessage = LiveCategoryFragment.this.activity
                                    .getString(R.string.str_error_internal_server_error);
                        }
                    } else {
                        status = 0;
                        errorMessage = LiveCategoryFragment.this.activity
                                .getString(R.string.str_error_no_internet_connection);
                    }
                } else {
                    status = 0;
                    errorMessage = LiveCategoryFragment.this.activity
                            .getString(R.string.str_error_internal_server_error);
                }
            } catch (Exception ex) {
                // Any exception, from the network, the stream or the parsing, ends with the
                // server-error message.
                status = 0;
                ex.printStackTrace();
                AppUtils.log("LiveCategoryFragmentfetch1231_eeeee", String.valueOf(ex));
                errorMessage = LiveCategoryFragment.this.activity
                        .getString(R.string.str_error_internal_server_error);
            }

            return null;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onProgressUpdate(String... progress) {
            // Published progress is not displayed; only super is called.
            super.onProgressUpdate(progress);
        }

        @Override
        public void onCancelled(Void aVoid) {
        }

        /**
         * On failure, closes the dialog and shows the error. On success, a live refresh ends in
         * openCategoryList("live"), while an EPG refresh starts EPG loading and reopens
         * CategoryListActivity in EPG mode, finishing this activity. In that branch, onDestroy
         * dismisses the loading dialog.
         */
        @Override
        public void onPostExecute(Void param) {
            super.onPostExecute(param);
            if (status == 0) {
                dismissLoadingDialog();
                Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
            } else {
                if (liveOnlyFetch) {
                    openCategoryList("live");
                } else {
                    try {
                        installEpg();
                        Toast.makeText(activity, "Refreshed Successfully", Toast.LENGTH_SHORT).show();
                        Intent i = new Intent(activity, CategoryListActivity.class);
                        i.putExtra("connectionInfoModel", connectionInfo);
                        i.putExtra("media_type", "epg");
                        startActivity(i);
                        activity.finish();
                    } catch (Exception e) {
                        // A failure while installing EPG or restarting is only logged, and the
                        // current screen stays.
                        Log.e(TAG, "onSuccess: catch:" + e.getMessage());
                    }
                }
            }
        }

        public void saveCategories(String response) {
            // An empty string goes where the other parsers take an error message, and the map
            // captured by this task is used.
            FetchDataActivity.parseLiveStreams(response, activity, connectionInfo, "", "LiveCategoryFragment", categoryMap);
        }
    }

    /**
     * Reacts to EPGSERVICE broadcasts by their "status" extra. "running" shows the bar once,
     * "completed" hides it and may reopen the screen using the "from" extra, and "failed" hides
     * it. Any other or missing status is ignored.
     */
    public class EpgStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction().equals("EPGSERVICE")) {
                Log.e(TAG, "onReceive: getAction:" + intent.getAction());
                String status = intent.getStringExtra("status");
                String from = intent.getStringExtra("from");
                if (status != null) {
                    Log.e(TAG, "onReceive: status:" + status);
                    // epgRunning is checked first, so only the first "running" broadcast shows the
                    // bar.
                    if (status.equals("running")) {
                        if (!epgRunning) {
                            showSnackbar();
                            epgRunning = true;
                        }
                    } else if (status.equals("completed")) {
                        // The "from" extra decides whether hideSnackbarAndReopen also restarts the
                        // screen.
                        hideSnackbarAndReopen(from);
                    } else if (status.equals("failed")) {
                        // Failure only hides the bar and closes the EPG dialog; the screen stays
                        // as it is.
                        hideFailedSnackbar();
                    }
                }
            }
        }
    }
}
