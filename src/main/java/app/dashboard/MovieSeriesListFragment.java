/*
 * Shows a grid of movies, series or series episodes for whatever the hosting MovieSeriesActivity
 * currently has selected, and lets the user search, sort, play, open details or send an episode to
 * a Cast device. onCreateView binds the views, sets up the Cast button and session listener, and
 * then reads the connection, list type and selected model from the activity. LoadMediaTask fills
 * mediaList from the local database off the main thread and hands it to setupMediaGrid.
 * filterMedia and applySort both work from the full mediaList, and filterQuery is remembered so a
 * sort can re-apply the current search. Item clicks go through onMediaClick, which may call
 * playOnCast; the Cast session listener is registered in onResume and removed in onPause.
 */
package app.dashboard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaInfo;
import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.MovieSeriesActivity;
import com.dorvobex.iptv.player.activities.MovieSeriesDetailActivity;
import com.dorvobex.iptv.player.models.BaseModel;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.PlayerModel;
import com.dorvobex.iptv.player.models.RemoteConfigModel;
import com.dorvobex.iptv.player.models.SeriesInfoModel;
import com.dorvobex.iptv.player.models.SeriesModel;
import com.dorvobex.iptv.player.models.VodModel;
import com.dorvobex.iptv.player.models.WatchedEpisodeHistoryModel;
import com.dorvobex.iptv.player.views.PageHeaderView;
import com.dorvobex.iptv.player.views.SearchEditTextView;

import app.adapter.VodSeriesListAdapter;
import app.data.dao.AppDatabase;
import app.defaults.AppConstants;
import app.defaults.AppUtils;
import app.prefs.DeviceUtils;
import app.prefs.DialogListeners;
import app.prefs.DialogUtils;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import cast.framework.session.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Fragment that takes its working data from the hosting activity's fields when its view is
 * created, rather than from its arguments.
 */
public class MovieSeriesListFragment extends Fragment {
    public static final String TAG = "MovieSeriesListFragment";
    /**
     * Column count for both the TV grid and the phone grid; handleKeyEvent also uses it to tell
     * that the selected item sits in the top row (positions 0 to 5).
     */
    public static final int SPAN_COUNT = 6;
    public MovieSeriesActivity activity;
    public ProgressBar progressBar;
    public VerticalGridView gridView;
    public TextView noDataText;
    public PageHeaderView pageHeader;
    public ConnectionInfoModel connectionInfo;
    public BaseModel mediaModel;
    public String listType;
    /**
     * Full result of the last load; applySort sorts it in place and filterMedia builds a new
     * filtered list from it, so the grid may be showing a filtered list instead.
     */
    public List<BaseModel> mediaList;
    public VodSeriesListAdapter adapter;
    /**
     * Adapter position of the grid item last selected, kept up to date by the selection listener
     * in setupMediaGrid and read by handleKeyEvent.
     */
    public int selectedPosition;
    public String searchQuery = "";
    /**
     * Null until the first search; once set, applySort re-runs the filter with it after each sort.
     */
    private String filterQuery;
    /**
     * Filled by updateHeader for the seasons and episodes lists and passed to the request popup
     * from the header menu.
     */
    public String seriesName = "";

    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    /**
     * Static, so it is shared by every instance; set true once a queue is loaded on the Cast
     * device and false when a session stops or fails.
     */
    public static boolean mediaPlaying;
    public String param1;
    public String param2;
    /**
     * Written by playOnCast's background step and read by its onPostExecute when building the
     * media info.
     */
    public String castStreamUrl = "";
    /**
     * Built by playOnCast; loadRemoteMedia reloads it whenever a session starts or resumes, and
     * returns early while it is still null.
     */
    public MediaInfo mediaInfo;
    /**
     * Copied from the activity in onCreateView and passed twice to AppUtils.buildMediaInfo.
     */
    public String castSessionId;


    public CastContext castContext;
    public CastSession castSession;
    public SessionManagerListener<CastSession> sessionListener;
    public static boolean castConnected;

    /**
     * The framework needs a public no-argument constructor to recreate the fragment; newInstance
     * is the way to supply arguments.
     */
    public MovieSeriesListFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once and used by all later methods; the cast throws ClassCastException if the
        // fragment is attached to any other activity.
        activity = (MovieSeriesActivity) getActivity();

        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_movie_series_list, container, false);
        // Read from the activity before the views are bound, so it is available for any later cast
        // attempt.
        castSessionId = activity.castSessionId;
        // bindViews has to run before initData, because updateHeader uses pageHeader and
        // LoadMediaTask.onPreExecute uses progressBar.
        bindViews(view);
        initData();
        return view;
    }

    private void initData() {
        connectionInfo = activity.connectionInfoModel;
        mediaModel = activity.mediaModel;
        listType = activity.listType;

        if (connectionInfo != null && listType != null) {
            // execute() runs onPreExecute on this thread before returning, so the progress bar is
            // already shown when onCreateView returns.
            new LoadMediaTask(listType).execute();
        }
        updateHeader();
    }

    private void onListUpdated(List<BaseModel> mediaItems, int selected) {
    }

    private void bindViews(View view) {
        progressBar = view.findViewById(R.id.progressBar);
        gridView = view.findViewById(R.id.list_recycler);
        noDataText = view.findViewById(R.id.text_no_data_found);
        pageHeader = view.findViewById(R.id.page_header_view);

        // The route button is wired to the Cast framework on every device; the TV branch below
        // only hides it.
        CastButtonFactory.setUpMediaRouteButton(activity, pageHeader.mediaRouteButton);

        if (DeviceUtils.isTv(activity)) {
            pageHeader.mediaRouteButton.setVisibility(View.GONE);
        } else {
            pageHeader.mediaRouteButton.setVisibility(View.VISIBLE);
            pageHeader.castFrame.setVisibility(View.VISIBLE);
            // If Cast cannot be initialised on this device, the catch hides both Cast controls so
            // no Cast button is shown.
            try {
                // The listener is only built here; onResume registers it once castContext has also
                // been obtained.
                createSessionListener();
                castContext = CastContext.getSharedInstance(activity);

                // Picks up a session that was already connected before this screen opened, so
                // onMediaClick can cast without waiting for a new session event.
                castSession = castContext.getSessionManager().getCurrentCastSession();
            } catch (Exception e) {
                e.printStackTrace();
                pageHeader.mediaRouteButton.setVisibility(View.GONE);
                pageHeader.castFrame.setVisibility(View.GONE);
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class LoadMediaTask extends AsyncTask<Void, Void, Void> {
        public String listType;

        public LoadMediaTask(String listType) {
            this.listType = listType;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            AppUtils.log("progressBar123_groupList", String.valueOf(progressBar));
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... voids) {
            // A fresh list on every load, so results from a previous load are never kept.
            mediaList = new ArrayList<>();
            // The four list types are matched ignoring case; any other value leaves mediaList
            // empty, and the grid then shows the no-data text.
            if (listType.equalsIgnoreCase("movie")) {
                List<VodModel> vodList;
                // The activity's model only supplies the category id here; for the "movie" type it
                // must be a VodModel or the cast fails.
                VodModel vodModel = (VodModel) mediaModel;
                // The favourites-only preference switches to the favourites query for the same
                // category; the series branch below follows the same pattern with its own
                // preference.
                if (!MyApplication.getInstance().getPrefManager().isFavouritesOnlyVod()) {
                    vodList = AppDatabase.getInstance(activity).getVodByCategory(connectionInfo.getUid(), vodModel.getCategory_id());
                } else {
                    vodList = AppDatabase.getInstance(activity).getFavouriteVodByCategory(connectionInfo.getUid(), vodModel.getCategory_id());
                }
                mediaList.addAll(vodList);
            } else if (listType.equalsIgnoreCase("series")) {
                List<SeriesModel> seriesList;
                SeriesModel seriesModel = (SeriesModel) mediaModel;
                if (!MyApplication.getInstance().getPrefManager().isFavouritesOnlySeries()) {
                    seriesList = AppDatabase.getInstance(activity).getSeriesByCategory(connectionInfo.getUid(), seriesModel.getCategory_id());
                } else {
                    seriesList = AppDatabase.getInstance(activity).getFavouriteSeriesByCategory(connectionInfo.getUid(), seriesModel.getCategory_id());
                }
                mediaList.addAll(seriesList);
            } else if (listType.equalsIgnoreCase("seasons")) {

                // With no selected series info the list stays empty.
                if (activity.selectedMedia != null) {
                    ArrayList<SeriesInfoModel.Episodes> episodesList;
                    SeriesInfoModel seriesInfoModel = (SeriesInfoModel) activity.selectedMedia;
                    episodesList = seriesInfoModel.getEpisodesList();

                    // titles of the episodes already watched on this connection
                    List<WatchedEpisodeHistoryModel> list = AppDatabase.getInstance(activity).getWatchedEpisodes(connectionInfo.getUid());
                    // Watched state is matched on episode title, so an episode counts as watched
                    // whenever its title is found anywhere in this connection's history.
                    List<String> episodeTitles = new ArrayList<>();
                    for (WatchedEpisodeHistoryModel model : list) {
                        episodeTitles.add(model.getEpisodename());
                    }

                    if (episodesList != null) {
                        for (int i = 0; i < episodesList.size(); i++) {
                            SeriesInfoModel.Episodes model = episodesList.get(i);
                            // Keeps only episodes whose season equals activity.selectedSeason
                            // under equals(); for example, a selected season of "2" keeps only the
                            // season "2" episodes.
                            if (model.getSeason().equals(activity.selectedSeason)) {

                                // check if this episode is watched earlier or not
                                if (episodeTitles.contains(model.getTitle()))
                                    model.setWatched(true);
                                else
                                    model.setWatched(false);

                                mediaList.add(model);
                            }
                        }
                    }
                }

            } else if (listType.equalsIgnoreCase("episodes")) {
                // Same as the seasons branch, but every episode of every season is added in list
                // order.
                if (activity.selectedMedia != null) {
                    ArrayList<SeriesInfoModel.Episodes> episodesList;
                    SeriesInfoModel seriesInfoModel = (SeriesInfoModel) activity.selectedMedia;
                    episodesList = seriesInfoModel.getEpisodesList();
                    // titles of the episodes already watched on this connection
                    List<WatchedEpisodeHistoryModel> list = AppDatabase.getInstance(activity).getWatchedEpisodes(connectionInfo.getUid());
                    List<String> episodeTitles = new ArrayList<>();
                    for (WatchedEpisodeHistoryModel model : list) {
                        episodeTitles.add(model.getEpisodename());
                    }
                    // A null episode list leaves mediaList empty.
                    if (episodesList != null)
                    for (SeriesInfoModel.Episodes model : episodesList) {

                        // check if this episode is watched earlier or not
                        if (episodeTitles.contains(model.getTitle())) {
                            model.setWatched(true);
                        } else {
                            model.setWatched(false);
                        }
                        mediaList.add(model);
                    }
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread once loading is done; the grid is built from the full list,
            // and any earlier search text is not re-applied here.
            progressBar.setVisibility(View.GONE);
            setupMediaGrid(mediaList);
        }
    }

    /**
     * Sets the header titles for the current list type, hides the date and time, shows the Cast
     * frame for every type except series, and attaches the search and menu listeners.
     */
    private void updateHeader() {
        pageHeader.dateView.setVisibility(View.GONE);
        pageHeader.timeView.setVisibility(View.GONE);

        if (listType.equalsIgnoreCase("movie")) {
            pageHeader.preTitleView.setText(activity.getString(R.string.str_dashboard_movie));
            VodModel vodModel = (VodModel) mediaModel;
            pageHeader.titleView.setText(vodModel.getCategory_name());
            pageHeader.castFrame.setVisibility(View.VISIBLE);
        } else if (listType.equalsIgnoreCase("series")) {
            pageHeader.preTitleView.setText(activity.getString(R.string.str_dashboard_series));
            SeriesModel seriesModel = (SeriesModel) mediaModel;
            pageHeader.titleView.setText(seriesModel.getCategory_name());
            pageHeader.castFrame.setVisibility(View.GONE);
        } else if (listType.equalsIgnoreCase("seasons") && activity.selectedMedia != null) {
            SeriesInfoModel seriesInfoModel = (SeriesInfoModel) activity.selectedMedia;
            pageHeader.preTitleView.setText(seriesInfoModel.getName());
            seriesName = seriesInfoModel.getName();
            // For example, a selected season of 3 gives the title "Season 3".
            pageHeader.titleView.setText("Season " + activity.selectedSeason);
            pageHeader.castFrame.setVisibility(View.VISIBLE);
        } else if (listType.equalsIgnoreCase("episodes") && activity.selectedMedia != null) {
            SeriesInfoModel seriesInfoModel = (SeriesInfoModel) activity.selectedMedia;
            seriesName = seriesInfoModel.getName();
            pageHeader.preTitleView.setText(seriesInfoModel.getName());
            pageHeader.titleView.setText("All Episodes");
            pageHeader.castFrame.setVisibility(View.VISIBLE);
        }

        // Each search callback filters the loaded list again, starting from the full mediaList.
        pageHeader.searchEditText.setSearchListener(new SearchEditTextView.SearchTextListener() {
            @Override
            public void onSearch(CharSequence s) {
                filterMedia(s.toString());
            }
        });

        pageHeader.menuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The request popup is offered only on the seasons and episodes lists, and only
                // when the remote config's movie_show_request value is "true" in any case; every
                // other case uses the normal header menu. Either way, the chosen index is passed
                // to applySort.
                RemoteConfigModel configModel = MyApplication.getRemoteConfig();

                if ((listType.equalsIgnoreCase("episodes") || listType.equalsIgnoreCase("seasons"))
                        && configModel.getMovie_show_request() != null
                        && configModel.getMovie_show_request().equalsIgnoreCase("true")) {

                    pageHeader.showRequestPopup(pageHeader.menuIcon,
                            new DialogListeners.MenuItemCallback() {
                                @Override
                                public void onItemSelected(Dialog dialog, int index) {
                                    applySort(index);
                                }
                            }, listType, seriesName, activity.selectedSeason);
                }
                else {

                    pageHeader.showHeaderMenu(pageHeader.menuIcon,
                            new DialogListeners.MenuItemCallback() {
                                @Override
                                public void onItemSelected(Dialog dialog, int index) {
                                    applySort(index);
                                }
                            });
                }
            }
        });
    }

    /**
     * Keeps the models whose title contains the query, ignoring case. Movies and series use their
     * name and episodes use their title; any other model type has no title and is dropped. An
     * empty query keeps every titled item, because contains("") is true. Before the first load
     * finishes, mediaList is null and nothing happens, although the query is still stored.
     */
    private void filterMedia(String query) {
        filterQuery = query;

        if (mediaList != null) {
            List<BaseModel> filtered = new ArrayList<>();

            for (int i = 0; i < mediaList.size(); i++) {
                BaseModel model = mediaList.get(i);
                String title = null;

                if (model instanceof VodModel) {
                    VodModel vodModel = (VodModel) model;
                    title = vodModel.getName();
                } else if (model instanceof SeriesModel) {
                    SeriesModel seriesModel = (SeriesModel) model;
                    title = seriesModel.getName();
                }
                else if (model instanceof SeriesInfoModel.Episodes) {
                    SeriesInfoModel.Episodes episodes = (SeriesInfoModel.Episodes) model;
                    title = episodes.getTitle();

                }

                // For example, the query "star" matches a title "Lone STAR", because both sides
                // are lower-cased first.
                if (title != null && title.toLowerCase().contains(query.toLowerCase())) {
                    filtered.add(model);
                }
            }
            // Builds a new adapter over the filtered list; the full mediaList is left unchanged.
            setupMediaGrid(filtered);
        }
    }

    /**
     * Sorts mediaList in place: 1 by number ascending, 2 by date newest first, 3 by name A to Z, 4
     * by name Z to A. Any other index compares every pair as equal, and since Collections.sort is
     * stable the order is then unchanged. Nothing happens until a non-empty grid has created an
     * adapter.
     */
    private void applySort(final int sort) {

        if (adapter != null) {
            try {
                Collections.sort(mediaList, new Comparator<BaseModel>() {
                    @Override
                    public int compare(BaseModel model1, BaseModel model2) {
                        switch (sort) {
                            case 1:
                                // Only two movies or two series are compared; other pairs, such as
                                // episodes, fall through to return 0, so episode lists keep their
                                // loaded order under every sort choice.
                                if (model1 instanceof VodModel && model2 instanceof VodModel) {
                                    // The difference of the numbers gives the order; for example,
                                    // numbers 5 and 12 give -7, so 5 sorts first.
                                    return (int) (((VodModel) model1).getNum() - ((VodModel) model2).getNum());
                                } else if (model1 instanceof SeriesModel && model2 instanceof SeriesModel) {
                                    return (int) (((SeriesModel) model1).getNum() - ((SeriesModel) model2).getNum());
                                }
                                break;
                            case 2:
                                if (model1 instanceof VodModel && model2 instanceof VodModel) {
                                    // Dates are parsed as day, abbreviated month name, year and
                                    // then time, with the month name read in the device locale.
                                    // Movies use their added value and series use last_modified.
                                    // If a date cannot be parsed, the pair falls through to return
                                    // 0.
                                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                                    try {
                                        Date d1 = sdf.parse(((VodModel) model1).getAdded());
                                        Date d2 = sdf.parse(((VodModel) model2).getAdded());
                                        // The arguments are reversed (d2 against d1) so that newer
                                        // dates come first.
                                        return d2.compareTo(d1);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                } else if (model1 instanceof SeriesModel && model2 instanceof SeriesModel) {
                                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                                    try {
                                        Date d1 = sdf.parse(((SeriesModel) model1).getLast_modified());
                                        Date d2 = sdf.parse(((SeriesModel) model2).getLast_modified());
                                        return d2.compareTo(d1);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;
                            case 3:
                                if (model1 instanceof VodModel && model2 instanceof VodModel) {
                                    return ((VodModel) model1).getName().compareToIgnoreCase(((VodModel) model2).getName());
                                } else if (model1 instanceof SeriesModel && model2 instanceof SeriesModel) {
                                    return ((SeriesModel) model1).getName().compareToIgnoreCase(((SeriesModel) model2).getName());
                                }
                                break;
                            case 4:
                                if (model1 instanceof VodModel && model2 instanceof VodModel) {
                                    // Swapping the two models gives descending name order.
                                    return ((VodModel) model2).getName().compareToIgnoreCase(((VodModel) model1).getName());
                                } else if (model1 instanceof SeriesModel && model2 instanceof SeriesModel) {
                                    return ((SeriesModel) model2).getName().compareToIgnoreCase(((SeriesModel) model1).getName());
                                }
                                break;
                        }
                        return 0;
                    }
                });
            } catch (Exception e) {
            }
            // With an active search, the sorted list is filtered again, which rebuilds the
            // adapter; otherwise the current adapter is told that its data changed.
            if (filterQuery != null)
                filterMedia(filterQuery);
            else
                adapter.notifyDataSetChanged();
        }
    }

    /**
     * Each call creates a new adapter over the given list. An empty list hides the grid and shows
     * the no-data text with focus on it.
     */
    private void setupMediaGrid(List<BaseModel> mediaList) {
        Log.e(TAG, "setChannelAdapter: mediaList size:" + mediaList.size());
        // A one-element array lets the anonymous selection listener replace its reference to the
        // title view that is currently highlighted.
        final View[] views = {null};
        if (mediaList != null && mediaList.size() > 0) {
            gridView.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);

            adapter = new VodSeriesListAdapter(activity, mediaList,
                    new VodSeriesListAdapter.ItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerView.ViewHolder viewHolder, BaseModel model, final int position) {
                            // Movies use the movie player preference and episodes the episode
                            // player preference; for any other model the type stays empty, and
                            // onMediaClick then opens details or chooses the player itself.
                            String type = "";

                            if (model instanceof VodModel) {
                                type = MyApplication.getInstance().getPrefManager().getMoviePlayer();
                            } else if (model instanceof SeriesInfoModel.Episodes) {
                                type = MyApplication.getInstance().getPrefManager().getEpisodePlayer();
                            }
                            // Passes the list this adapter shows, which may be the filtered list,
                            // so the position lines up with the clicked item.
                            onMediaClick(activity, connectionInfo, mediaList, position, type);

                        }
                    }, connectionInfo, activity.viewType);

            // Both layouts give six columns: the TV grid sets its column count, and on other
            // devices a six-span GridLayoutManager is installed.
            if (DeviceUtils.isTv(activity))
                gridView.setNumColumns(SPAN_COUNT);
            else
                gridView.setLayoutManager(new GridLayoutManager(activity, SPAN_COUNT, GridLayoutManager.VERTICAL, false));
            gridView.setVerticalSpacing(10);
            gridView.setHorizontalSpacing(10);
            // Keeps D-pad focus on the same item when the grid lays itself out again.
            gridView.setPreserveFocusAfterLayout(true);
            gridView.setAdapter(adapter);
            // Clears the selected state of the previous item's title, sets it on the new one and
            // records the position for handleKeyEvent.
            gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, child, position, subposition);
                    if (views[0] != null) {
                        views[0].setSelected(false);
                    }
                    // Assumes every view holder in this grid is a VodItemViewHolder.
                    views[0] = ((VodSeriesListAdapter.VodItemViewHolder) child).titleText;
                    views[0].setSelected(true);
                    selectedPosition = position;
                }
            });
        } else {
            gridView.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.requestFocus();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void saveWatchHistory(BaseModel baseModel, ConnectionInfoModel connectionInfoModel, List<BaseModel> mediaList, int position) {

        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                if (baseModel instanceof SeriesInfoModel.Episodes) {
                    Log.e(TAG, "doInBackground: inserttowatchedlist ");
                    SeriesInfoModel.Episodes model = (SeriesInfoModel.Episodes) baseModel;
                    WatchedEpisodeHistoryModel watchhistorymodel = new WatchedEpisodeHistoryModel();
                    watchhistorymodel.setEpisodename(model.getTitle());
                    watchhistorymodel.setStream_id(model.getId());
                    watchhistorymodel.setStream_type("episode");
                    watchhistorymodel.setConnection_id(connectionInfoModel.getUid());
                    // The watch time is stored as epoch milliseconds in string form.
                    watchhistorymodel.setTimedate(String.valueOf(System.currentTimeMillis()));

                    // Check if episode is already watched
                    List<WatchedEpisodeHistoryModel> historyList = AppDatabase.getInstance(activity).getWatchedEpisodes(connectionInfoModel.getUid());
                    List<String> existingTitles = new ArrayList<>();
                    for (WatchedEpisodeHistoryModel historyModel : historyList) {
                        existingTitles.add(historyModel.getEpisodename());
                    }
                    if (!existingTitles.contains(model.getTitle())) {
                        AppDatabase.getInstance(activity).insertWatchedEpisode(watchhistorymodel);
                    }
                }

                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Episodes are played at once: the whole list and the position go to DeviceUtils.playMedia
     * along with whether a Cast session is connected, and then the watch is recorded. Other items
     * open the detail screen when the connection has both a username and a password, asking for
     * parental confirmation first when the item's parental-control flag is set. Without
     * credentials, the item is played directly with a player chosen from preferences.
     */
    public void onMediaClick(final Context context, ConnectionInfoModel connectionInfoModel, List<BaseModel> mediaList, int position, String type) {
        BaseModel baseModel = mediaList.get(position);
        Intent intent;
        if (baseModel instanceof SeriesInfoModel.Episodes) {

            Log.e(TAG, "onMediaClick: called position:"+position );
            DeviceUtils.playMedia(context, connectionInfoModel, baseModel,
                    type, mediaList, position, new DeviceUtils.PlaybackCallback() {
                        @Override
                        public void onPlaybackResult(Object... objects) {
                            // A PlayerModel result means the episode should go to the Cast device.
                            // Its media name becomes the Cast title and its URL goes to
                            // playOnCast. The toast is shown at once, before the background cast
                            // load has finished.
                            if (objects != null && objects[0] instanceof PlayerModel) {
                                PlayerModel playedModel = (PlayerModel) objects[0];
                                searchQuery = playedModel.getMedia_name();
                                playOnCast(playedModel.getMedia_url());

                                Toast.makeText(context,"Currently playing with Cast", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, castSession !=null &&castSession.isConnected());
            saveWatchHistory(baseModel, connectionInfoModel, this.mediaList, position);
        } else if (connectionInfoModel != null && !TextUtils.isEmpty(connectionInfoModel.getUsername()) && !TextUtils.isEmpty(connectionInfoModel.getPassword())) {
            AppUtils.log("pac123_", String.valueOf(context));
            AppUtils.log("pac123_connectionInfoModel", String.valueOf(connectionInfoModel));
            // if the media is under parental control, ask for confirmation first
            boolean validated = false;
            if (baseModel instanceof VodModel) {
                validated = ((VodModel) baseModel).isParental_control();
            } else if (baseModel instanceof SeriesModel) {
                validated = ((SeriesModel) baseModel).isParental_control();
            }
            if (validated) {

                // Cancelling does nothing; confirming opens the same detail screen as the branch
                // without parental control.
                DialogUtils.showParentalControlDialog(context, new DialogListeners.ParentalControlCallback() {
                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    @Override
                    public void onConfirm(Dialog dialog) {
                        Intent intent = new Intent(context, MovieSeriesDetailActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfoModel);
                        intent.putExtra("media_model", (Parcelable) mediaList.get(position));
                        context.startActivity(intent);
                    }
                });
            } else {
                intent = new Intent(context, MovieSeriesDetailActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfoModel);
                intent.putExtra("media_model", mediaList.get(position));
                context.startActivity(intent);

            }
        } else {
            // The caller's type is replaced: the internal player is the default, and the movie or
            // episode player preference overrides it for movies and series.
            type = AppConstants.PLAYER_INTERNAL;
            if (baseModel instanceof VodModel) {
                type = MyApplication.getInstance().getPrefManager().getMoviePlayer();
            } else if (baseModel instanceof SeriesModel) {
                type = MyApplication.getInstance().getPrefManager().getEpisodePlayer();
            }

            DeviceUtils.playMedia(context, connectionInfoModel, baseModel,
                    type, null, false);
        }
    }


    @SuppressLint("StaticFieldLeak")
    public void playOnCast(String url) {

        Log.e(TAG, "playoncast: called url is:");
        Log.e(TAG, "playoncast: 1");

        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {

                castStreamUrl = url.replace(".ts", ".m3u8");
                Log.e(TAG, "playoncast: 2 beforeurl");
                try {
                    URL url1 = new URL(castStreamUrl);
                    URL url2 = LiveEpgFragment.resolveRedirects(url1);
                    castStreamUrl = url2.toString();
                    Log.e(TAG, "playoncast onCreate: after url" + castStreamUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @SuppressLint("StaticFieldLeak")
            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                {
                    Log.e(TAG, "playoncast: 3");
                    // The info is stored in the field so loadRemoteMedia can load it again when a
                    // session later starts or resumes; the title comes from searchQuery, set by
                    // the playback callback.
                    mediaInfo = AppUtils.buildMediaInfo(
                            searchQuery,
                            "", "", 333, castStreamUrl,
                            "video/mp4", castSessionId, castSessionId, null);
                    // Loading goes ahead only when the fragment's session is connected; otherwise
                    // castConnected is cleared and nothing is sent.
                    if (castSession != null && castSession.isConnected()) {

                        Log.e(TAG, "playoncast: 4");
                        if (castSession != null && !castSession.isConnected()) {
                            castSession.isConnecting();
                        }
                        // A single-item queue that starts playing on its own and preloads 20
                        // seconds ahead.
                        MediaQueueItem[] queueItems = {new MediaQueueItem.Builder(mediaInfo)
                                .setAutoplay(true)
                                .setPreloadTime(20.0)
                                .build()};
                        // The session is fetched again from the Cast context, because the
                        // fragment's field may be out of date by the time the background step
                        // finishes.
                        CastSession castSession = CastContext.getSharedInstance(activity).getSessionManager().getCurrentCastSession();

                        if (castSession == null || !castSession.isConnected()) {

                            Log.e(TAG, "playoncast: 5");
                            castConnected = false;
                            Log.w(TAG, "showQueuePopup(): not connected to a cast device");
                            return;
                        }
                        // Loads the queue from item 0 at position 0 with no custom data, then
                        // marks casting as active.
                        castSession.getRemoteMediaClient().queueLoad(queueItems, 0, 0, null);
                        mediaPlaying = true;
                        castConnected = true;

                    } else {
                        castConnected = false;
                        Log.e(TAG, "playoncast: 6");
                    }

                }


            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


    }

    /**
     * Registering here and removing in onPause means session changes are only received while the
     * fragment is resumed; changes made while it is paused reach no listener here.
     */
    @Override
    public void onResume() {
        if (castContext != null && sessionListener != null)
            castContext.getSessionManager().addSessionManagerListener(sessionListener, CastSession.class);
        super.onResume();
    }

    @Override
    public void onPause() {
        if (castContext != null && sessionListener != null)
            castContext.getSessionManager().removeSessionManagerListener(sessionListener, CastSession.class);
        super.onPause();
    }

    /**
     * On a D-pad up key-down while focus is on frame_vod and the selected item is in the top row,
     * focus moves to the search field if the search header is visible, or else to the back icon,
     * and true is returned to consume the event. For example, position 4 moves to the header,
     * while position 8 returns false and the event is left to normal handling.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN)
                && KeyEvent.KEYCODE_DPAD_UP == keyCode) {
            if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getId() == R.id.frame_vod) {
                if (selectedPosition < SPAN_COUNT) {
                    if (pageHeader.searchHeader.getVisibility() == View.VISIBLE)
                        pageHeader.searchEditText.requestFocus();
                    else
                        pageHeader.backIcon.requestFocus();

                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Session started and resumed both go to handleSessionStarted; ended, start-failed and
     * resume-failed go to handleSessionStopped; the starting, ending, resuming and suspended
     * callbacks do nothing.
     */
    private void createSessionListener() {
        sessionListener = new SessionManagerListener<CastSession>() {

            private void handleSessionStarted(CastSession session) {

                castConnected = true;
                castSession = session;
                Log.e(TAG, "onApplicationConnected: called");
                // Reloads the last built media info from the beginning with autoplay; if nothing
                // has been cast yet, loadRemoteMedia returns because mediaInfo is null.
                loadRemoteMedia(0, true);
            }

            private void handleSessionStopped() {
                castConnected = false;
                Log.e(TAG, "onApplicationDisconnected: called");
                mediaPlaying = false;
            }

            @Override
            public void onSessionEnded(CastSession session, int i) {

                handleSessionStopped();
            }

            @Override
            public void onSessionEnding(CastSession session) {

            }

            @Override
            public void onSessionResumeFailed(CastSession session, int i) {

                handleSessionStopped();
            }

            @Override
            public void onSessionResumed(CastSession session, boolean wasSuspended) {

                handleSessionStarted(session);
            }

            @Override
            public void onSessionResuming(CastSession session, String s) {

            }

            @Override
            public void onSessionStartFailed(CastSession session, int i) {

                handleSessionStopped();

            }

            @Override
            public void onSessionStarted(CastSession session, String applicationId) {

                handleSessionStarted(session);
            }

            @Override
            public void onSessionStarting(CastSession session) {

            }

            @Override
            public void onSessionSuspended(CastSession session, int i) {

            }


        };
    }

    /**
     * Returns quietly when there is no session, no remote client or no media info. The callback
     * removes itself on the first status update, so each call leaves no listener behind. The
     * position is the start time passed to setCurrentTime, and the only caller passes 0.
     */
    private void loadRemoteMedia(int position, boolean autoPlay) {
        Log.e(TAG, "loadRemoteMedia: called 1");
        if (castSession == null) {
            return;
        }
        Log.e(TAG, "loadRemoteMedia: called 2");
        final RemoteMediaClient client = castSession.getRemoteMediaClient();
        if (client == null) {
            return;
        }
        if (mediaInfo == null) {
            Log.e(TAG, "loadRemoteMedia: mediaInfo is null");
            return;
        }
        Log.e(TAG, "loadRemoteMedia: called 3");
        client.registerCallback(new RemoteMediaClient.Callback() {
            @Override
            public void onStatusUpdated() {
                Log.e(TAG, "loadRemoteMedia: called 4");

                client.unregisterCallback(this);
            }
        });
        Log.e(TAG, "loadRemoteMedia: called 5");
        client.load(new MediaLoadRequestData.Builder()
                .setMediaInfo(mediaInfo)
                .setAutoplay(autoPlay)
                .setCurrentTime(position)
                .build());
    }

    /**
     * The two values are stored in the argument Bundle so they survive fragment recreation;
     * onCreate reads them back into param1 and param2.
     */
    public static MovieSeriesListFragment newInstance(String param1, String param2) {
        MovieSeriesListFragment fragment = new MovieSeriesListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
}
