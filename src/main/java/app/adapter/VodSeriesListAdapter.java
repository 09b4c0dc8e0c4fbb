/*
 * Shows a list of movies, series or episodes as poster cards in a RecyclerView, loading each cover
 * with Glide and showing or hiding the favourite and lock icons, plus a watched mark for episodes.
 * A click hands the item to the listener, and focus enlarges the card. A long press reads external
 * players from the database off the main thread, then opens a popup menu whose chosen label leads
 * to play, info, cast, a favourite toggle or removal from recents. Favourite changes are written
 * in the background, and the item's ids are copied into adapter fields. When cloud sync is enabled
 * in the remote config, the shared syncCallback reads those fields to build a form request and
 * clears them once the request finishes or fails.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.MovieSeriesActivity;
import com.dorvobex.iptv.player.activities.UniversalSearchHistoryLiveActivity;
import com.dorvobex.iptv.player.models.BaseModel;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.ExternalPlayerModel;
import com.dorvobex.iptv.player.models.RemoteConfigModel;
import com.dorvobex.iptv.player.models.SeriesInfoModel;
import com.dorvobex.iptv.player.models.SeriesModel;
import com.dorvobex.iptv.player.models.VodModel;

import app.dashboard.MovieSeriesListFragment;
import app.data.dao.AppDatabase;
import app.defaults.AppConstants;
import app.defaults.AppConstants2;
import app.defaults.AppUtils;
import app.prefs.ApiRequestTask;
import app.prefs.DeviceUtils;
import app.prefs.FocusScaleListener;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class VodSeriesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final int viewTypeVod = 1;
    public final int viewTypeSeries = 2;

    public static final String TAG = "VodSeriesListAdapter";

    public interface ItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, BaseModel baseModel, int position);
    }

    /**
     * The constructor stores the caller's list reference as is, so removeFromRecent also removes
     * the entry from the caller's list.
     */
    public Context context;
    public List<BaseModel> items;
    public LayoutInflater inflater;
    public ItemClickListener itemClickListener;
    public ConnectionInfoModel connectionInfo;

    public Drawable fallbackPoster;

    /**
     * focusedView and selectedTitle record the card that had focus last, so the focus listener can
     * shrink and deselect it before enlarging the new one.
     */
    public View currentView;
    public PopupWindow popupWindow;
    public static final float FOCUSED_SCALE = 1.16f;
    public static final float NORMAL_SCALE = 1f;
    public View focusedView;
    /**
     * Read once when the adapter is built. Later changes to the stored config are not seen until a
     * new adapter is created.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getInstance().getPrefManager().getRemoteConfig();
    public TextView selectedTitle = null;
    /**
     * These flags and the ids below are written by updateFavourite and read by
     * syncCallback.buildRequest when the request is built. They act as a one-slot hand-off between
     * the two.
     */
    public boolean isMovie = false;
    public boolean movieFavourite = false;
    public boolean seriesFavourite = false;

    /**
     * Called from both the success and the error callback, so each sync starts from empty ids.
     * While streamType is empty, updateFavourite's post step skips the sync.
     */
    private void resetState() {
        isMovie = false;
        movieFavourite = false;
        seriesFavourite = false;
        seriesId = "";
        streamId = "";
        connectionId = "";
        streamType = "";
    }

    /**
     * An empty streamType means there is no pending favourite change to sync. For a series both
     * streamId and seriesId hold the series id, while a movie fills only streamId.
     */
    public String streamType = "";
    public String streamId = "";
    public String seriesId = "";
    public String connectionId = "";

    // Constructor
    public VodSeriesListAdapter(Context context, List<BaseModel> items, ItemClickListener itemClickListener, ConnectionInfoModel connectionInfo, Drawable poster_image) {
        this.context = context;
        this.items = items;
        this.itemClickListener = itemClickListener;
        this.inflater = LayoutInflater.from(context);
        this.connectionInfo = connectionInfo;
        this.fallbackPoster = poster_image;
    }


    /**
     * Width is the screen width minus the padding, split evenly into divisor columns, and height
     * keeps a 231:154 (3:2) ratio. For a 1920px screen where dpToPx(50) gives 100, that is
     * (1920-100)/6 = 303 wide and 303*231/154 = 454 high. Multiplying before dividing keeps the
     * integer rounding to a single step.
     */
    public void setCardSize(View cardView, int divisor, int padding) {
        int screenWidth = AppUtils.getScreenWidth(context);
        int totalPadding = AppUtils.dpToPx(padding);
        int availableWidth = screenWidth - totalPadding;
        int cardWidth = availableWidth / divisor;
        int cardHeight = (cardWidth * 231) / 154;

        cardView.getLayoutParams().width = cardWidth;
        cardView.getLayoutParams().height = cardHeight;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cardview_vod_item, parent, false);
        // Every card is sized for six columns with 50dp of total padding, whatever viewType is
        // passed.
        setCardSize(view, 6, 50);
        return new VodSeriesListAdapter.VodItemViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal adapter positions, so an item's id changes when items before it are removed.
        return position;
    }

    @Override
    public int getItemCount() {
        // Logs on every call, and RecyclerView calls this often during layout.
        Log.e(TAG, "getItemCount: " + items.size());
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Fields that an item type does not provide stay empty or false. Episodes never set isFav
        // or isParentalControlled, so both icons are hidden for them.
        final BaseModel item = items.get(position);

        if (holder instanceof VodItemViewHolder) {
            Log.e(TAG, "onBindViewHolder: called VodItemViewHolder");
            VodItemViewHolder option3Holder = (VodItemViewHolder) holder;
            String title = "";
            String subTitle = "";
            String coverUrl = "";
            boolean isFav = false;
            boolean isParentalControlled = false;

            if (item instanceof VodModel) {
                Log.e(TAG, "onBindViewHolder: called VodModel");
                VodModel vodModel = (VodModel) item;
                title = vodModel.getName();
                subTitle = vodModel.getCategory_name();
                coverUrl = vodModel.getStream_icon();
                isFav = vodModel.isFavourite();
                isParentalControlled = vodModel.isParental_control();
                // Movie and series posters are stretched to fill the fixed 3:2 card. Episode
                // stills below are cropped instead, because their images have other proportions.
                option3Holder.posterImage.setScaleType(ImageView.ScaleType.FIT_XY);

            } else if (item instanceof SeriesModel) {
                Log.e(TAG, "onBindViewHolder: called SeriesModel ");
                SeriesModel seriesModel = (SeriesModel) item;
                title = seriesModel.getName();
                subTitle = seriesModel.getCategory_name();
                coverUrl = seriesModel.getStream_icon();
                isFav = seriesModel.isFavourite();
                isParentalControlled = seriesModel.isParental_control();
                option3Holder.posterImage.setScaleType(ImageView.ScaleType.FIT_XY);

            } else if (item instanceof SeriesInfoModel.Episodes) {
                Log.e(TAG, "onBindViewHolder: called SeriesModel Episodes");
                SeriesInfoModel.Episodes episodeModel = (SeriesInfoModel.Episodes) item;
                title = episodeModel.getTitle();
                subTitle = "Season " + episodeModel.getSeason();
                coverUrl = episodeModel.getMovie_image();
                option3Holder.posterImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The watched frame is only changed for episodes, from the episode's own watched
                // flag.
                option3Holder.watchedFrame.setVisibility(episodeModel.isWatched() ? View.VISIBLE : View.GONE);

            } else {
                Log.e(TAG, "onBindViewHolder: called else ");
            }

            option3Holder.titleText.setText(title);
            option3Holder.descriptionText.setText(subTitle);

            RequestOptions requestOptions = new RequestOptions();

            // The same drawable serves as both placeholder and error image, so an empty or failing
            // cover URL leaves the fallback poster showing. The resource cover_vod is used only
            // when no fallback was passed to the constructor.
            Drawable placeholderDrawable = null;
            if (fallbackPoster == null) {
                Log.e(TAG, "onBindViewHolder:poster_image is null ");
                placeholderDrawable = context.getResources().getDrawable(R.drawable.cover_vod);
            } else {
                Log.e(TAG, "onBindViewHolder:poster_image is not null ");
                placeholderDrawable = fallbackPoster;
            }

            requestOptions.placeholder(placeholderDrawable);
            requestOptions.error(placeholderDrawable);

            ImageView favouriteIcon = option3Holder.favouriteIcon;
            ImageView lockIcon = option3Holder.lockIcon;

            if (isFav) {
                favouriteIcon.setVisibility(View.VISIBLE);
            } else {
                favouriteIcon.setVisibility(View.GONE);
            }

            if (isParentalControlled) {
                lockIcon.setVisibility(View.VISIBLE);
            } else {
                lockIcon.setVisibility(View.GONE);
            }

            Glide.with(context)
                    .load(coverUrl)
                    .apply(requestOptions)
                    .into(option3Holder.posterImage);

            // The listener captures the item and the position from this bind, and hands them to
            // the listener along with the holder.
            option3Holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.log("click123_", "click123");
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(holder, item, position);
                    }
                }
            });


            option3Holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so the normal click listener does
                    // not also run when the finger is released.
                    loadPlayersAndShowMenu(v, option3Holder, item, position);
                    return true;
                }
            });


            // This runs on both focus loss and focus gain. It first clears the last focused card
            // through the shared fields, then enlarges the new one by 16% and marks its title
            // selected. So at most one card is enlarged at a time, even when focus jumps between
            // cards.
            option3Holder.itemView.setOnFocusChangeListener((view, hasFocus) -> {
                if (selectedTitle != null) selectedTitle.setSelected(false);
                if (focusedView != null) {
                    FocusScaleListener.animateScaleX(focusedView, NORMAL_SCALE);
                    FocusScaleListener.animateScaleY(focusedView, NORMAL_SCALE);
                    focusedView.setSelected(false);
                }

                if (hasFocus) {
                    VodItemViewHolder vodViewHolder = (VodItemViewHolder) holder;
                    selectedTitle = vodViewHolder.titleText;
                    selectedTitle.setSelected(true);

                    focusedView = option3Holder.itemView;
                    FocusScaleListener.animateScaleX(focusedView, FOCUSED_SCALE);
                    FocusScaleListener.animateScaleY(focusedView, FOCUSED_SCALE);
                    focusedView.setSelected(true);
                }
            });


        }

    }

    @SuppressLint("StaticFieldLeak")
    private void updateFavourite(String action, BaseModel item, VodItemViewHolder holder, int position) {
        Log.e(TAG, "favouriteTask: action" + action);
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                // Item types other than movie and series, such as episodes, change nothing here
                // and leave streamType as it was.
                if (item instanceof VodModel) {
                    isMovie = true;
                    VodModel vod = (VodModel) item;

                    streamId = vod.getStream_id();
                    streamType = "movie";
                    connectionId = String.valueOf(vod.getConnection_id());
                    if (action.equalsIgnoreCase("add")) {

                        // The favourite flag is recorded before the database write so that
                        // buildRequest can send "add" or "del" to match.
                        movieFavourite = true;
                        AppDatabase.getInstance(context).setMovieFavourite(vod.getConnection_id(), vod.getStream_id(), true);
                        vod.setFavourite(true);
                    } else {
                        movieFavourite = false;
                        AppUtils.log("favo1234_eee", "elseee");
                        AppDatabase.getInstance(context).setMovieFavourite(vod.getConnection_id(), vod.getStream_id(), false);
                        vod.setFavourite(false);
                    }

                } else if (item instanceof SeriesModel) {
                    isMovie = false;
                    SeriesModel series = (SeriesModel) item;
                    streamType = "series";
                    seriesId = series.getSeries_id();
                    streamId = series.getSeries_id();
                    connectionId = String.valueOf(series.getConnection_id());

                    if (action.equalsIgnoreCase("add")) {
                        seriesFavourite = true;
                        AppDatabase.getInstance(context).setSeriesFavourite(series.getConnection_id(), series.getSeries_id(), true);
                        series.setFavourite(true);
                    } else {
                        seriesFavourite = false;
                        AppDatabase.getInstance(context).setSeriesFavourite(series.getConnection_id(), series.getSeries_id(), false);
                        series.setFavourite(false);
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // The icon follows the requested action, not a fresh database read.
                ImageView favouriteIcon = holder.favouriteIcon;
                if (action.equalsIgnoreCase("add"))
                    favouriteIcon.setVisibility(View.VISIBLE);
                else
                    favouriteIcon.setVisibility(View.GONE);

                // The sync runs only if a remote config exists, its cloud flag is exactly the
                // string "true", a connection is known and a movie or series filled streamType.
                if (remoteConfig == null || !remoteConfig.getCloud_recent_fav().equals("true") || connectionInfo == null || streamType.equals("")) {
                    Log.e(TAG, "favouriteTask: error");
                    return;
                }

                syncRecentFavourites();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @SuppressLint("StaticFieldLeak")
    private void loadPlayersAndShowMenu(View anchorView, VodItemViewHolder holder, BaseModel item, int position) {
        new AsyncTask<Void, Void, Void>() {
            public List<ExternalPlayerModel> players;
            @Override
            public Void doInBackground(Void... voids) {
                players = AppDatabase.getInstance(context).getExternalPlayers();
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                buildPopupMenu(anchorView, players, holder, item, position);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void buildPopupMenu(View anchorView, List<ExternalPlayerModel> players, VodItemViewHolder holder, BaseModel item, int position) {
        // Closing any earlier popup first means only one menu is open at a time. The field then
        // points at the new window.
        if (popupWindow != null) popupWindow.dismiss();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup, null);

        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        int width = (int) context.getResources().getDimension(R.dimen.popup_dialog_width);
        // The last argument makes the popup focusable, so it takes key and remote input while it
        // is open.
        popupWindow = new PopupWindow(popupView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Entries are plain display strings, and the click handler below picks the action by
        // comparing the text. For a movie that is not a favourite, with cast available and outside
        // the history screen, the list is: play, movie info, add to favourite, play with cast, the
        // external player package names, close.
        ArrayList<String> menuItems = new ArrayList<>();

        boolean isVOD = false, isSeries = false, isEpisodes = false;

        if (item instanceof VodModel) {
            VodModel vod = (VodModel) item;
            isVOD = true;
            menuItems.add(context.getString(R.string.longpressed_popup_play));
            menuItems.add(context.getString(R.string.ongpressed_popup_movie_info));
            menuItems.add(vod.isFavourite() ? context.getString(R.string.str_remove_from_favourite) : context.getString(R.string.str_add_to_favourite));

            if (AppConstants2.castContext != null) {
                menuItems.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }

            // The remove-from-recent entry appears only when the host activity is showing the
            // "universal_history" list.
            if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).reqType.equals("universal_history")) {
                menuItems.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }



            } else if (item instanceof SeriesModel) {
            SeriesModel series = (SeriesModel) item;
            isSeries = true;
            menuItems.add(context.getString(R.string.ongpressed_popup_series_info));
            menuItems.add(series.isFavourite() ? context.getString(R.string.str_remove_from_favourite) : context.getString(R.string.str_add_to_favourite));
            if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).reqType.equals("universal_history")) {
                menuItems.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }

        } else if (item instanceof SeriesInfoModel.Episodes) {
            menuItems.add(context.getString(R.string.longpressed_popup_play));
            isEpisodes = true;
            if (AppConstants2.castContext != null) {
                menuItems.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }
        }

        // Series rows get no player entries, since they are opened through the info action rather
        // than played. A player whose package matches the saved default for movies or episodes is
        // left out, because the plain play entry already uses that default.
        if ((isVOD || isEpisodes) && (players != null)) {
            String player_package_name = isVOD ? MyApplication.getInstance().getPrefManager().getMoviePlayer() :
                    item instanceof SeriesInfoModel.Episodes ? MyApplication.getInstance().getPrefManager().getEpisodePlayer() : "";
            for (int i = 0; i < players.size(); i++) {
                ExternalPlayerModel playerModel = players.get(i);
                if (!player_package_name.equals(playerModel.getPlayer_package_name()))
                    menuItems.add(playerModel.getPlayer_package_name());
            }
        }

        // Close is always the last entry and only dismisses the window, since no branch below
        // matches it.
        menuItems.add(context.getString(R.string.popup_close));

        PopupMenuAdapter adapter = new PopupMenuAdapter(context, menuItems, (viewHolder, position1) -> {
            String selected = menuItems.get(position1);

            // The play and info actions use the saved default player for movies or episodes.
            // Series pass an empty player name.
            String playerName = item instanceof VodModel ? MyApplication.getInstance().getPrefManager().getMoviePlayer()
                    : item instanceof SeriesInfoModel.Episodes ? MyApplication.getInstance().getPrefManager().getEpisodePlayer() :
                    "";

            if (selected.equals(context.getString(R.string.longpressed_popup_play))) {
                if (context instanceof MovieSeriesActivity) {
                    DeviceUtils.playMedia(context, ((MovieSeriesActivity) context).connectionInfoModel, item, playerName,null,false);
                } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                    DeviceUtils.playMedia(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, item, playerName,null,false);
                }
            } else if (selected.equals(context.getString(R.string.dialog_start_recording))) {
                //do nothing
            } else if (selected.equals(context.getString(R.string.ongpressed_popup_movie_info)) ||
                    selected.equals(context.getString(R.string.ongpressed_popup_series_info))) {
                if (context instanceof MovieSeriesActivity) {
                    new MovieSeriesListFragment().onMediaClick(context, ((MovieSeriesActivity) context).connectionInfoModel,items, position, playerName);
                } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                    new MovieSeriesListFragment().onMediaClick(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel,items, position, playerName);
                }
            } else if (selected.equals(context.getString(R.string.str_remove_from_favourite))) {
                updateFavourite("remove", item, holder, position1);
            } else if (selected.equals(context.getString(R.string.str_add_to_favourite))) {
                updateFavourite("add", item, holder, position1);
            } else if (selected.equals(AppConstants.PLAYER_INTERNAL) || selected.contains(".")) {
                if (context instanceof MovieSeriesActivity) {
                    DeviceUtils.playMedia(context, ((MovieSeriesActivity) context).connectionInfoModel, item, selected,null,false);
                } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                    DeviceUtils.playMedia(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, item, selected,null,false);
                }
            } else if (selected.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {

                if (context instanceof MovieSeriesActivity) {
                    DeviceUtils.playWithCast(context, ((MovieSeriesActivity) context).connectionInfoModel, item);
                } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                    DeviceUtils.playWithCast(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, item);
                }

            } else if (selected.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                // Uses the position from the card's last bind, not the menu row index.
                removeFromRecent(item, position);
            }

            // Runs after every choice, including close and labels that match no branch.
            popupWindow.dismiss();
        });

        recyclerView.setAdapter(adapter);

        if (popupWindow != null && anchorView != null) {
            // showAsDropDown places the popup under the anchor's bottom-left corner plus the
            // offsets. For a 300x450 card, x = 150 and y = -225 put the popup's corner at the
            // card's centre.
            popupWindow.showAsDropDown(anchorView, anchorView.getWidth() / 2, -anchorView.getHeight() / 2);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void removeFromRecent(BaseModel item, int position) {
        new AsyncTask<Void, Void, Void>() {

            @Override
            public Void doInBackground(Void... voids) {
                long connection_id = 0;
                String stream_id = "";
                String stream_type = "";
                if (item instanceof VodModel) {
                    connection_id = ((VodModel) item).getConnection_id();
                    stream_id = ((VodModel) item).getStream_id();
                    stream_type = "movie";
                } else if (item instanceof SeriesModel) {
                    connection_id = ((SeriesModel) item).getConnection_id();
                    stream_id = ((SeriesModel) item).getSeries_id();
                    stream_type = "series";
                }

                AppDatabase.getInstance(context).deleteRecent(connection_id, stream_id, stream_type);
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // The entry is removed from the list on the main thread after the database delete,
                // and then the whole list is redrawn.
                items.remove(position);
                notifyDataSetChanged();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Looks up the card's child views once per holder, so binding only sets their content.
     */
    public class VodItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView descriptionText;
        public final LinearLayout bottomBar;
        public final ImageView posterImage;
        public final FrameLayout vodFrame;
        public final ImageView favouriteIcon;
        public final ImageView lockIcon;
        public final FrameLayout watchedFrame;

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public VodItemViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.text_name);
            descriptionText = itemView.findViewById(R.id.text_description);
            bottomBar = itemView.findViewById(R.id.linear_bottom);
            posterImage = itemView.findViewById(R.id.media_image);
            vodFrame = itemView.findViewById(R.id.frame_vod);
            favouriteIcon = itemView.findViewById(R.id.img_favourite);
            lockIcon = itemView.findViewById(R.id.img_lock);
            watchedFrame = itemView.findViewById(R.id.flwatched);
            DeviceUtils.isTv(context);
        }
    }


    /**
     * A single callback object is reused for every sync. buildRequest reads the shared fields when
     * the request is built, so the request carries the values written by the latest favourite
     * change.
     */
    public ApiRequestTask.ApiCallback syncCallback = new ApiRequestTask.ApiCallback() {
        @Override
        public HashMap<String, String> getHeaders() {
            // No headers needed
            return null;
        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody buildRequest() {
            // A movie's stream_id gets the "favorite_" prefix, while for a series the prefix goes
            // on series_id and stream_id is sent bare. reqtype comes from the flag of the matching
            // type: a movie removed from favourites leaves movieFavourite false and sends "del".
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("fbname", remoteConfig.getAbout_name())
                    .addFormDataPart("friendlyname", connectionInfo.getFriendly_name())
                    .addFormDataPart("url", connectionInfo.getDomain_url())
                    .addFormDataPart("user", connectionInfo.getUsername())
                    .addFormDataPart("pass", connectionInfo.getPassword())
                    .addFormDataPart("type", "favorite")
                    .addFormDataPart("fav", "true")
                    .addFormDataPart("history", "false")
                    .addFormDataPart("stream_type", streamType)
                    .addFormDataPart("connectionId", connectionId)
                    .addFormDataPart("stream_id", (isMovie ? "favorite_" : "") + streamId)
                    .addFormDataPart("series_id", (!seriesId.equals("") ? ("favorite_" + seriesId) : ""))
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", (isMovie ? (!movieFavourite ? "del" : "add") : (!seriesFavourite ? "del" : "add")))
                    .build();
        }


        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
            // Clearing the fields after each reply keeps the next favourite change from resending
            // old ids.
            resetState();
        }

        @Override
        public void onError(String error) {
            Log.e(TAG, "onError: called");
            resetState();
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onResponse(String data) {
        }
    };

    /**
     * Uses the sync URL from the remote config. Callers have already checked that remoteConfig is
     * not null.
     */
    private void syncRecentFavourites() {


        String cloud_recent_fav_url = remoteConfig.getCloud_recent_fav_url();
        new ApiRequestTask(context, 11111, cloud_recent_fav_url, null, syncCallback).execute();


    }


}
