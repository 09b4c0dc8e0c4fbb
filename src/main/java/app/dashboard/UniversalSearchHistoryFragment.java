/*
 * Shows one category of search results (live channels, movies, series or an "Unknown" channel
 * group) in a Leanback VerticalGridView inside UniversalSearchHistoryLiveActivity. onCreate takes
 * the host activity and its connection info, then onCreateView reads the media type, inflates the
 * layout, finds the grid and calls bindData. bindData takes the result lists from the activity's
 * fields and picks one adapter set-up by media type. Each set-up sets the grid's column count,
 * records the focused position in selectedPosition and routes clicks: live items pass a
 * parental-control check and then go to the internal or an external player, and movie or series
 * items open a detail screen or start episode playback. The host calls handleDpadKey, which uses
 * selectedPosition to move focus from the grid's top row back to the activity's channel grid.
 */
package app.dashboard;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.LiveTVActivity;
import com.dorvobex.iptv.player.activities.MovieSeriesDetailActivity;
import com.dorvobex.iptv.player.activities.UniversalSearchHistoryLiveActivity;
import com.dorvobex.iptv.player.models.BaseModel;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;
import com.dorvobex.iptv.player.models.SeriesInfoModel;
import com.dorvobex.iptv.player.models.SeriesModel;
import com.dorvobex.iptv.player.models.VodModel;

import app.adapter.ChannelClassicAdapter;
import app.adapter.VodSeriesListAdapter;
import app.adapter.VodSeriesListAdapter2;
import app.defaults.AppConstants;
import app.defaults.AppUtils;
import app.prefs.DeviceUtils;
import app.prefs.DialogListeners;
import app.prefs.DialogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UniversalSearchHistoryFragment extends Fragment {

    /**
     * Tag used by every Log.e call in this class.
     */
    public static final String LOG_TAG = "UniversalSearchHistory";

    /**
     * The stored value is compared case-sensitively in bindData against "live", "movie", "series"
     * and "Unknown"; any other value only logs an error and leaves the grid without an adapter.
     */
    public static final String MEDIA_TYPE_KEY = "media_type";
    /**
     * The lists read under these keys in onCreateView only fill the fields briefly, because
     * bindData empties them and then points the fields at the activity's lists.
     */
    public static final String LIVE_LIST_KEY = "mLiveList";
    public static final String VOD_LIST_KEY = "mVodList";
    public static final String SERIES_LIST_KEY = "mSeriesList";
    public static final String UNKNOWN_LIST_KEY = "mUnknownList";

    /**
     * Must be non-null by the time bindData runs, because bindData calls equals on it directly.
     */
    private String mediaType;

    private String searchText;
    /**
     * Adapter position of the grid item that last got selection, written by the listener each
     * adapter set-up installs. It starts at 0, so before any selection handleDpadKey treats focus
     * as being in the top row.
     */
    private int selectedPosition = 0;
    private ArrayList<VodModel> vodList;
    private ArrayList<LiveChannelWithEpgModel> liveList;
    private ArrayList<LiveChannelWithEpgModel> unknownList;
    private ArrayList<SeriesModel> seriesList;
    private VerticalGridView gridView;

    /**
     * Set in onCreate from the host activity and used for the adapters, dialogs, intents and focus
     * handling that follow.
     */
    private UniversalSearchHistoryLiveActivity searchActivity;
    private String searchQuery;
    /**
     * Kept as a field so the favourite callback can refresh the whole live list after the activity
     * has updated its own state.
     */
    private ChannelClassicAdapter liveAdapter;
    /**
     * Copied from the activity in onCreate and passed to every adapter.
     */
    private ConnectionInfoModel connectionInfo;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them. All
     * state comes from the host activity and the arguments bundle.
     */
    public UniversalSearchHistoryFragment() {
    }

    /**
     * Puts only the media type into the new fragment's arguments, and the list parameters go
     * unused. The returned fragment gets its activity in onCreate and its lists in bindData.
     */
    public UniversalSearchHistoryFragment newInstance(
            String media_type,
            ArrayList<LiveChannelWithEpgModel> mLiveList,
            ArrayList<VodModel> mVodList,
            ArrayList<SeriesModel> mSeriesList,
            ArrayList<LiveChannelWithEpgModel> mUnknownList,
            UniversalSearchHistoryLiveActivity searchActivity) {
        UniversalSearchHistoryFragment fragment = new UniversalSearchHistoryFragment();
        Bundle arg = new Bundle();
        this.searchActivity = searchActivity;
        arg.putString(MEDIA_TYPE_KEY , media_type);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onCreate(Bundle sSavedInstance) {
        super.onCreate(sSavedInstance);
        // The cast throws ClassCastException if another activity hosts this fragment. It has to
        // run before onCreateView, because bindData and every adapter set-up read searchActivity.
        searchActivity = (UniversalSearchHistoryLiveActivity) getActivity();
        connectionInfo = searchActivity.connectionInfoModel;
    }


    @Override
    public View onCreateView(LayoutInflater oInflater, ViewGroup oContainer, Bundle oSavedState) {

        AppUtils.log("search123_onCreateView", "onCreateView");
        AppUtils.log("search123_getArguments", String.valueOf(getArguments()));

        if (getArguments() != null) {
            mediaType = getArguments().getString(MEDIA_TYPE_KEY);
            liveList = getArguments().getParcelableArrayList(LIVE_LIST_KEY);
            vodList = getArguments().getParcelableArrayList(VOD_LIST_KEY);
            seriesList = getArguments().getParcelableArrayList(SERIES_LIST_KEY);
            unknownList = getArguments().getParcelableArrayList(UNKNOWN_LIST_KEY);
        }

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View parent_view = oInflater.inflate(R.layout.fragment_universal_search_history_live, oContainer, false);
        // Order matters: gridView must be looked up before bindData, since every adapter set-up
        // writes to it.
        initRecyclerView(parent_view);
        bindData();

        return parent_view;
    }

    /**
     * Returns true only when the key was used here. Example: with 2 live columns, positions 0 and
     * 1 form the top row, so UP from position 1 moves focus out and UP from position 2 returns
     * false and is left to normal navigation. With 6 movie columns the limit is 6.
     */
    public boolean handleDpadKey(int pressedKey, KeyEvent oEvent) {
        switch (pressedKey) {
            case KeyEvent.KEYCODE_DPAD_UP:
                // From the first row, hand focus back to the activity's selected item
                if (searchActivity != null && searchActivity.getCurrentFocus() != null)
                    if ((searchActivity.getCurrentFocus().getId() == R.id.ll_live_channel_item && selectedPosition < 2) ||
                            (searchActivity.getCurrentFocus().getId() == R.id.frame_vod && selectedPosition < 6)) {
                        // findViewHolderForAdapterPosition gives null when the activity's selected
                        // item is not laid out, for example when it is scrolled off, so the else
                        // branch falls back to focusing the grid as a whole.
                        RecyclerView.ViewHolder selectedHolder = searchActivity.liveChannelGrid.findViewHolderForAdapterPosition(searchActivity.selectedIndex);
                        if (selectedHolder != null)
                            selectedHolder.itemView.requestFocus();
                        else
                            searchActivity.liveChannelGrid.requestFocus();
                        return true;
                    }
                break;
        }
        // Keys other than DPAD_UP, and UP from below the top row, are left to default handling.
        return false;
    }

    private void bindData() {
        // Empties any lists that came from the arguments before the fields are pointed at the
        // activity's lists.
        if (vodList != null)
            vodList.clear();

        if (liveList != null)
            liveList.clear();

        if (seriesList != null)
            seriesList.clear();

        if (unknownList != null)
            unknownList.clear();

        // From here the fields share the activity's list objects, so a later change the activity
        // makes to them shows here too.
        liveList = searchActivity.liveList;
        vodList = searchActivity.vodList;
        seriesList = searchActivity.seriesList;
        unknownList = searchActivity.unknownList;

        // These size calls require the activity's live, movie and series lists to be non-null,
        // because the null checks come only later.
        AppUtils.log("search123_mLiveList", "" + liveList.size());
        AppUtils.log("search123_mVodList", "" + vodList.size());
        AppUtils.log("search123_mSeriesList", "" + seriesList.size());

        // Only the branch matching mediaType runs, and an empty list for that type falls through
        // to the error log. Live channels and the "Unknown" group share one adapter set-up.
        if (mediaType.equals("live") && liveList != null && liveList.size() > 0) {
            setLiveAdapter(liveList);
        } else
            if (mediaType.equals("movie") && vodList != null && vodList.size() > 0) {
                // The models are copied into a List<BaseModel> because the movie and series
                // adapters take that type. The adapter therefore does not see later changes to the
                // activity's list.
                final List<BaseModel> oTempArrayList = new ArrayList<>(vodList);
                setVodAdapter(oTempArrayList);
            } else if (mediaType.equals("series") && seriesList != null && seriesList.size() > 0) {
                final List<BaseModel> oTempArrayList = new ArrayList<>(seriesList);
                setSeriesAdapter(oTempArrayList);
            } else if (mediaType.equals("Unknown") && unknownList != null && unknownList.size() > 0) {
                setLiveAdapter(unknownList);
            } else {
                Log.e(LOG_TAG, "bindData: mtype blank");
            }
    }

    private void initRecyclerView(View parent_view) {
        gridView = parent_view.findViewById(R.id.recycler_list);
    }

    /**
     * currentPosition indexes the same list the adapter was built from. For a parental-controlled
     * channel, playback starts only from the dialog's onConfirm, and cancelling does nothing.
     */
    private void handleLiveChannelClick(List<LiveChannelWithEpgModel> liveChannelWithEpgModelList,
                                        int currentPosition, String liveStreamType) {
        final LiveChannelWithEpgModel liveChannelWithEpgModel = liveChannelWithEpgModelList.get(currentPosition);
        if (liveChannelWithEpgModel.liveTVModel.isParental_control()) {
            Log.e(LOG_TAG, "onLiveChannelClick: its parent");
            DialogUtils.showParentalControlDialog(searchActivity, new DialogListeners.ParentalControlCallback() {
                @Override
                public void onCancel(Dialog dialog) {
                }

                @Override
                public void onConfirm(Dialog dialog) {
                    startChannelPlayback(liveStreamType, liveChannelWithEpgModel);
                }
            });
        } else {
            Log.e(LOG_TAG, "onLiveChannelClick: its not parent");
            startChannelPlayback(liveStreamType, liveChannelWithEpgModel);
        }
    }

    /**
     * PLAYER_INTERNAL opens LiveTVActivity in full-screen live mode with the channel and its
     * category name. Any other value is treated as an external player.
     */
    private void startChannelPlayback(String liveStreamType, LiveChannelWithEpgModel liveChannelWithEpgModel) {
        if (liveStreamType.equals(AppConstants.PLAYER_INTERNAL)) {
            Intent intent = new Intent(searchActivity, LiveTVActivity.class);
            intent.putExtra("media_type", "live_fullscreen");
            intent.putExtra("connectionInfoModel", searchActivity.connectionInfoModel);
            intent.putExtra("currentPlayingChannel", liveChannelWithEpgModel);
            intent.putExtra("currentlySelectedGroupName", liveChannelWithEpgModel.getLiveTVModel().getCategory_name());
            searchActivity.startActivity(intent);
        } else {
            // A stream id containing "http" is used directly as the URL. Otherwise a URL is built
            // from the connection info as a live stream with a "ts" extension.
            String streamUrl = liveChannelWithEpgModel.getLiveTVModel().getStream_id().contains("http") ?
                    liveChannelWithEpgModel.getLiveTVModel().getStream_id()
                    : DeviceUtils.buildStreamUrl(searchActivity, searchActivity.connectionInfoModel,
                    "live", liveChannelWithEpgModel.getLiveTVModel().getStream_id(),
                    "ts");
            // If no URL could be built, nothing is played and nothing is shown to the user.
            if (streamUrl != null)
                DeviceUtils.playExternal(searchActivity, liveStreamType, streamUrl, liveChannelWithEpgModel.getLiveTVModel().getName());
        }
    }

    private void setLiveAdapter(List<LiveChannelWithEpgModel> liveChannelWithEpgModelList) {
        if (liveChannelWithEpgModelList != null && liveChannelWithEpgModelList.size() > 0) {
            gridView.setVisibility(View.VISIBLE);
            // The popup path plays with the player chosen in the popup, while a plain click uses
            // the player saved in preferences. Both paths go through handleLiveChannelClick.
            liveAdapter = new ChannelClassicAdapter(searchActivity,
                    liveChannelWithEpgModelList, null, true,
                    new ChannelClassicAdapter.OnChannelActionListener() {

                        @Override
                        public void onFavouriteChanged() {
                            Log.e(LOG_TAG, "notifyitemaddedremoved: called frag");
                            // The activity is told first so it can update its own favourite state,
                            // and then this list is redrawn in full.
                            searchActivity.notifyItemAddedRemoved();
                            liveAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onPopupItemSelected(RecyclerView.ViewHolder viewHolder, LiveChannelModel liveChannelModel, int currentPosition, String liveStreamType, boolean isLock) {
                            handleLiveChannelClick(liveChannelWithEpgModelList,
                                    currentPosition, liveStreamType);
                        }

                        @Override
                        public void onItemClick(RecyclerView.ViewHolder holder, LiveChannelModel obj, int position) {
                            final String type = MyApplication.getInstance().getPrefManager().getSelectedPlayer();
                            handleLiveChannelClick(liveChannelWithEpgModelList,
                                    position, type);
                        }
                    }, connectionInfo);
            // Tablets keep Leanback's own layout manager and set 2 columns on it, while other
            // devices get a 2-span GridLayoutManager. Both give the two-item top row that
            // handleDpadKey expects.
            if (DeviceUtils.isTablet(searchActivity))
                gridView.setNumColumns(2);
            else
                gridView.setLayoutManager(new GridLayoutManager(searchActivity, 2));
            gridView.setVerticalSpacing(10);
            gridView.setHorizontalSpacing(10);
            gridView.setPreserveFocusAfterLayout(true);
            gridView.setAdapter(liveAdapter);
            gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, child, position, subposition);
                    // Keeps handleDpadKey's top-row check in step with focus.
                    selectedPosition = position;
                }
            });
        } else {
            gridView.setVisibility(View.GONE);
        }
    }

    private void setVodAdapter(List<BaseModel> mediaBaseModels) {
        // mediaBaseModels is dereferenced here before the null check below, so callers must pass a
        // non-null list.
        Log.e(LOG_TAG, "setSeriesVodAdapter: called seriesList:" + mediaBaseModels.size());

        // A one-element array lets the anonymous listener below replace the remembered title view,
        // which a plain local variable would not allow.
        final View[] selectedTitle = {null};

        if (mediaBaseModels != null && mediaBaseModels.size() > 0) {
            gridView.setVisibility(View.VISIBLE);
            final RecyclerView.Adapter adapter = new VodSeriesListAdapter(searchActivity,
                    mediaBaseModels, new VodSeriesListAdapter.ItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder viewHolder, BaseModel baseModel,
                              int currentPosition) {
                    // Player choice: a VodModel uses the movie player preference, an Episodes item
                    // uses the episode player preference, and any other model passes an empty
                    // string.
                    openMovieOrEpisode(searchActivity, searchActivity.connectionInfoModel,
                            mediaBaseModels,
                            currentPosition,
                            baseModel instanceof VodModel ? MyApplication.getInstance().getPrefManager().getMoviePlayer()
                            : (baseModel instanceof SeriesInfoModel.Episodes ? MyApplication.getInstance().getPrefManager().getEpisodePlayer(): ""));
                }
            }, connectionInfo, null);
            gridView.setVerticalSpacing(10);
            gridView.setHorizontalSpacing(10);
            gridView.setPreserveFocusAfterLayout(true);
            // Six columns on both tablet and other devices, which matches the limit of 6 in
            // handleDpadKey.
            if (DeviceUtils.isTablet(searchActivity))
                gridView.setNumColumns(6);
            else
                gridView.setLayoutManager(new GridLayoutManager(searchActivity, 6, GridLayoutManager.VERTICAL, false));
            gridView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, child, position, subposition);
                    selectedPosition = position;
                    // Clears the selected state on the previous title before setting it on the new
                    // one, so at most one title is selected at a time.
                    if (selectedTitle[0] != null)
                        selectedTitle[0].setSelected(false);
                    // The cast assumes every holder this adapter creates is a VodItemViewHolder,
                    // and any other holder type would throw here.
                    selectedTitle[0] = ((VodSeriesListAdapter.VodItemViewHolder) child).titleText;
                    selectedTitle[0].setSelected(true);
                }
            });
        } else {
            gridView.setVisibility(View.GONE);
        }
    }

    private void setSeriesAdapter(List<BaseModel> mediaBaseModels) {
        // As in setVodAdapter, the list must be non-null because size is read before the null
        // check.
        Log.e(LOG_TAG, "setSeriesVodAdapter: called seriesList:" + mediaBaseModels.size());

        final View[] selectedTitle = {null};

        if (mediaBaseModels != null && mediaBaseModels.size() > 0) {
            gridView.setVisibility(View.VISIBLE);
            // Same wiring as setVodAdapter, but uses VodSeriesListAdapter2, whose holder exposes
            // nameText where the other exposes titleText.
            final RecyclerView.Adapter adapter = new VodSeriesListAdapter2(searchActivity,
                    mediaBaseModels,
                    new VodSeriesListAdapter2.ItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerView.ViewHolder viewHolder, BaseModel baseModel,
                                      int currentPosition) {
                            openMovieOrEpisode(searchActivity, searchActivity.connectionInfoModel,
                                    mediaBaseModels,
                                    currentPosition,
                                    baseModel instanceof VodModel ? MyApplication.getInstance().getPrefManager().getMoviePlayer()
                                            : (baseModel instanceof SeriesInfoModel.Episodes ? MyApplication.getInstance().getPrefManager().getEpisodePlayer(): ""));
                        }
                    }, connectionInfo);
            gridView.setVerticalSpacing(10);
            gridView.setHorizontalSpacing(10);
            gridView.setPreserveFocusAfterLayout(true);
            if (DeviceUtils.isTablet(searchActivity))
                gridView.setNumColumns(6);
            else
                gridView.setLayoutManager(new GridLayoutManager(searchActivity, 6, GridLayoutManager.VERTICAL, false));
            gridView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, child, position, subposition);
                    selectedPosition = position;
                    if (selectedTitle[0] != null)
                        selectedTitle[0].setSelected(false);

                    // The cast assumes this adapter's holders are
                    // VodSeriesListAdapter2.VodItemViewHolder.
                    selectedTitle[0] = ((VodSeriesListAdapter2.VodItemViewHolder) child).nameText;
                    selectedTitle[0].setSelected(true);

                }
            });
        } else {
            gridView.setVisibility(View.GONE);
        }
    }

    /**
     * Episodes play at once through DeviceUtils.playMedia with the given player. Any other model,
     * such as a movie or series, opens MovieSeriesDetailActivity with the model under
     * "media_model" along with the connection info.
     */
    public void openMovieOrEpisode(Context activity, ConnectionInfoModel connectionInfoModel, List<BaseModel> objectList, int currentPosition, String vodStreamType) {
        BaseModel baseModel = objectList.get(currentPosition);
        if (baseModel instanceof SeriesInfoModel.Episodes) {
            DeviceUtils.playMedia(activity, connectionInfoModel,
                    baseModel, vodStreamType, null, false);
        } else {
            AppUtils.log("pac123_", String.valueOf(activity));
            AppUtils.log("pac123_connectionInfoModel", String.valueOf(connectionInfoModel));
            Intent intent = new Intent(activity, MovieSeriesDetailActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfoModel);
            intent.putExtra("media_model", objectList.get(currentPosition));
            activity.startActivity(intent);
        }
    }
}
