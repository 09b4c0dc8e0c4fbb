/*
 * Shows movies, series and episodes as fixed-size poster cards in a RecyclerView and enlarges
 * whichever card has focus, for TV-style navigation. A tap goes straight to the caller's listener.
 * A long press loads external players off the main thread, then builds a popup menu whose label
 * text decides the action: play, info, cast, favourite toggle or removal from recents. A favourite
 * toggle writes to the database in the background and records the item's ids and kind in adapter
 * fields. If cloud sync is enabled in the remote config, it then sends a form request that reads
 * those same fields, and both its success and error callbacks clear them. Removal from recents
 * deletes the database row first and then drops the item from the shared list.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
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

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.dashboard.MovieSeriesListFragment;
import app.data.dao.AppDatabase;
import app.defaults.AppConstants;
import app.defaults.AppConstants2;
import app.defaults.AppUtils;
import app.prefs.ApiRequestTask;
import app.prefs.DeviceUtils;
import app.prefs.FocusScaleListener;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Every item gets the same view type and layout; the card's content is chosen by the model's class
 * at bind time, not by the view type.
 */
public class VodSeriesListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "VodSeriesListAdapter";
    /**
     * A focused card is drawn at 116% of its size, and NORMAL_SCALE returns it to 100% when focus
     * moves on.
     */
    public static final float FOCUS_SCALE = 1.16F;
    public static final float NORMAL_SCALE = 1.0F;
    /**
     * At most one long-press popup is kept; showPopup dismisses the old one before replacing this
     * reference.
     */
    public PopupWindow popupWindow;
    public View anchorView;
    public List<BaseModel> items;
    public Context context;
    public final int viewTypeMovie = 1;
    public final int viewTypeSeries = 2;
    public LayoutInflater inflater;
    /**
     * Holds the last card that gained focus, across all holders, so a focus change on any card can
     * shrink it back.
     */
    public View focusedView;
    /**
     * Read once when the adapter is built; it gates cloud sync and supplies the sync URL and the
     * fbname form field.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getInstance().getPrefManager().getRemoteConfig();
    public ItemClickListener itemClickListener;
    public ConnectionInfoModel connectionInfo;
    /**
     * These fields are set by the background favourite task and read by favouriteCallback when the
     * form is built; resetFlags clears them after the request ends. They describe only the most
     * recent toggle.
     */
    public boolean movieFlag = false;
    public String streamId = "";
    public String streamType = "";
    public String connectionId = "";
    public boolean movieFavourite = false;
    public boolean seriesFavourite = false;
    public String seriesId = "";

    /**
     * The item list is kept by reference, so removals done in removeRecent also change the
     * caller's list.
     */
    public VodSeriesListAdapter2(Context context, List<BaseModel> items, ItemClickListener itemClickListener, ConnectionInfoModel connectionInfo) {
        this.context = context;
        this.items = items;
        this.itemClickListener = itemClickListener;
        this.inflater = LayoutInflater.from(context);
        this.connectionInfo = connectionInfo;
    }

    /**
     * Static accessors like these let the anonymous tasks, callbacks and the holder reach adapter
     * state through an explicit adapter argument.
     */
    public static Context getContext(VodSeriesListAdapter2 adapter) {
        return adapter.context;
    }

    public static List<BaseModel> getItems(VodSeriesListAdapter2 adapter) {
        return adapter.items;
    }

    /**
     * The action "add" (any case) marks the item as a favourite; any other string clears it.
     */
    public static void toggleFavourite(VodSeriesListAdapter2 adapter, String action, BaseModel baseModel, VodItemViewHolder holder, int position) {
        adapter.updateFavourite(action, baseModel, holder, position);
    }

    public static void removeRecentFromAdapter(VodSeriesListAdapter2 adapter, BaseModel baseModel, int position) {
        adapter.removeRecent(baseModel, position);
    }

    public static PopupWindow getPopupWindow(VodSeriesListAdapter2 adapter) {
        return adapter.popupWindow;
    }

    public static boolean getMovieFlag(VodSeriesListAdapter2 adapter) {
        return adapter.movieFlag;
    }

    public static String getStreamId(VodSeriesListAdapter2 adapter) {
        return adapter.streamId;
    }

    public static String getStreamType(VodSeriesListAdapter2 adapter) {
        return adapter.streamType;
    }

    public static String getConnectionId(VodSeriesListAdapter2 adapter) {
        return adapter.connectionId;
    }

    public static boolean getMovieFavourite(VodSeriesListAdapter2 adapter) {
        return adapter.movieFavourite;
    }

    public static String getSeriesId(VodSeriesListAdapter2 adapter) {
        return adapter.seriesId;
    }

    public static boolean getSeriesFavourite(VodSeriesListAdapter2 adapter) {
        return adapter.seriesFavourite;
    }

    public static ConnectionInfoModel getConnectionInfo(VodSeriesListAdapter2 adapter) {
        return adapter.connectionInfo;
    }

    public static RemoteConfigModel getRemoteConfig(VodSeriesListAdapter2 adapter) {
        return adapter.remoteConfig;
    }

    /**
     * Fits `columns` cards across the screen after subtracting `padding` dp in total, with a
     * height of 231/154 (1.5) times the width. Example: on a 1920 px screen where dpToPx(50) gives
     * 100, width = (1920 - 100) / 6 = 303 and height = 303 * 231 / 154 = 454 in integer
     * arithmetic.
     */
    public void resizeCard(View view, int columns, int padding) {
        int screenWidth = AppUtils.getScreenWidth(context);
        int totalPadding = AppUtils.dpToPx(padding);
        int cardWidth = (screenWidth - totalPadding) / columns;
        view.getLayoutParams().width = cardWidth;
        // The multiplication and division are both done in int before the cast, so any fraction is
        // dropped before the cast.
        view.getLayoutParams().height = (int) (cardWidth * 231 / 154);
    }

    @Override
    public int getItemCount() {
        Log.e(TAG, "getItemCount: " + items.size());
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The item is fetched for every holder, but it is only used when the holder is a
        // VodItemViewHolder.
        BaseModel item = items.get(position);
        if (holder instanceof VodItemViewHolder) {
            Log.e(TAG, "onBindViewHolder: called VodItemViewHolder");
            VodItemViewHolder viewHolder = (VodItemViewHolder) holder;

            // Empty defaults mean a model of any other class is shown with blank name and
            // description and with both icons hidden.
            String name = "", description = "", posterUrl = "";
            boolean isFavourite = false, isLocked = false;
            if (item instanceof VodModel) {
                VodModel vodItem = (VodModel) item;
                name = vodItem.getName();
                description = vodItem.getCategory_name();
                posterUrl = vodItem.getStream_icon();
                isFavourite = vodItem.isFavourite();
                isLocked = vodItem.isParental_control();
                // Movie and series posters are stretched to fill the card exactly; episode images
                // are cropped instead.
                VodItemViewHolder.getPosterImage(viewHolder).setScaleType(ImageView.ScaleType.FIT_XY);
            } else if (item instanceof SeriesModel) {
                Log.e(TAG, "onBindViewHolder: called SeriesModel ");
                SeriesModel vodItem = (SeriesModel) item;
                name = vodItem.getName();
                description = vodItem.getCategory_name();
                posterUrl = vodItem.getStream_icon();
                isFavourite = vodItem.isFavourite();
                isLocked = vodItem.isParental_control();
                VodItemViewHolder.getPosterImage(viewHolder).setScaleType(ImageView.ScaleType.FIT_XY);
            } else if (item instanceof SeriesInfoModel.Episodes) {
                Log.e(TAG, "onBindViewHolder: called SeriesModel Episodes");
                SeriesInfoModel.Episodes vodItem = (SeriesInfoModel.Episodes) item;
                name = vodItem.getTitle();
                // Only the season number is shown, for example season "2" becomes "Season 2".
                description = "Season " + vodItem.getSeason();
                posterUrl = vodItem.getMovie_image();
                VodItemViewHolder.getPosterImage(viewHolder).setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                Log.e(TAG, "onBindViewHolder: called else ");
            }

            viewHolder.nameText.setText(name); // Set name
            ((VodItemViewHolder) holder).descriptionText.setText(description); // Set description
            // The same cover drawable is shown while the poster loads and if the load fails.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.cover_vod);
            options.error(R.drawable.cover_vod);
            // Visibility is set in both directions because holders are recycled, so a previous
            // item's icon would otherwise stay visible.
            if (isFavourite) {
                VodItemViewHolder.getFavouriteIcon(viewHolder).setVisibility(View.VISIBLE);
            } else {
                VodItemViewHolder.getFavouriteIcon(viewHolder).setVisibility(View.GONE);
            }
            if (isLocked) {
                VodItemViewHolder.getLockIcon(viewHolder).setVisibility(View.VISIBLE);
            } else {
                VodItemViewHolder.getLockIcon(viewHolder).setVisibility(View.GONE);
            }
            Glide.with(context).load(posterUrl).apply(options).into(VodItemViewHolder.getPosterImage(viewHolder));

            // The listener captures the position from bind time, and it is passed to the caller
            // together with the holder and the model.
            viewHolder.itemView.setOnClickListener(v -> {
                AppUtils.log("click123_", "click123");
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder, item, position);
                }
            });

            // Returning true consumes the long press, so no click is delivered after the popup
            // opens.
            viewHolder.itemView.setOnLongClickListener(v -> {
                loadPlayersAndShowPopup(v, viewHolder, item, position);
                return true;
            });

            viewHolder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {

                    // The previous card is shrunk first, on both gain and loss of focus, so at
                    // most one card stays enlarged and selected.
                    if (focusedView != null) {
                        FocusScaleListener.animateScaleX(focusedView, NORMAL_SCALE);
                        FocusScaleListener.animateScaleY(focusedView, NORMAL_SCALE);
                        focusedView.setSelected(false);
                    }
                    if (hasFocus) {
                        // The new card becomes the shared focusedView, so the next focus change
                        // anywhere in the list can shrink it.
                        focusedView = viewHolder.itemView;
                        FocusScaleListener.animateScaleX(focusedView, FOCUS_SCALE);
                        FocusScaleListener.animateScaleY(focusedView, FOCUS_SCALE);
                        focusedView.setSelected(true);

                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is ignored; every row inflates the same card layout.
        View view = inflater.inflate(R.layout.cardview_vod_item, parent, false);
        // Six columns with 50 dp of total horizontal padding.
        resizeCard(view, 6, 50);
        return new VodItemViewHolder(view);
    }

    /**
     * Looks up the card's child views once, at creation; onBindViewHolder fills them for each
     * item.
     */
    public class VodItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView descriptionText;
        public final LinearLayout bottomLayout;
        public final ImageView posterImage;
        public final FrameLayout frameLayout;
        public final ImageView favouriteIcon;
        public final ImageView lockIcon;

        /**
         * Context.getDrawable(int), used below, needs API 21, which matches this annotation.
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public VodItemViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.text_name);
            descriptionText = itemView.findViewById(R.id.text_description);
            bottomLayout = itemView.findViewById(R.id.linear_bottom);
            posterImage = itemView.findViewById(R.id.media_image);
            frameLayout = itemView.findViewById(R.id.frame_vod);
            favouriteIcon = itemView.findViewById(R.id.img_favourite);
            lockIcon = itemView.findViewById(R.id.img_lock);

            // On TV devices the card frame gets a foreground drawable drawn over its content.
            if (DeviceUtils.isTv(getContext(VodSeriesListAdapter2.this))) {
                frameLayout.setForeground(getContext(VodSeriesListAdapter2.this).getDrawable(R.drawable.fg_vertical_media_card));
            }
        }

        /**
         * These static accessors return the holder's views for use from the outer adapter code.
         */
        public static ImageView getPosterImage(VodItemViewHolder holder) {
            return holder.posterImage;
        }

        public static ImageView getFavouriteIcon(VodItemViewHolder holder) {
            return holder.favouriteIcon;
        }

        public static ImageView getLockIcon(VodItemViewHolder holder) {
            return holder.lockIcon;
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void updateFavourite(String action, BaseModel baseModel, VodItemViewHolder holder, int position) {
        Log.e(TAG, "favouriteTask: action" + action);
        @SuppressLint("StaticFieldLeak")
        AsyncTask<Void, Void, Void> updateFavouriteTask = new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                if (baseModel instanceof VodModel) {
                    // movieFlag chooses the movie branch for reqtype and adds the "favorite_"
                    // prefix to the stream_id form field.
                    movieFlag = true;
                    VodModel vodItem = (VodModel) baseModel;

                    // cloud
                    streamId = vodItem.getStream_id();
                    streamType = "movie";
                    connectionId = String.valueOf(vodItem.getConnection_id());
                    // The comparison ignores case; any action other than "add" takes the removal
                    // branch.
                    if (action.equalsIgnoreCase("add")) {
                        movieFavourite = true;
                        AppDatabase.getInstance(getContext(VodSeriesListAdapter2.this)).setMovieFavourite(vodItem.getConnection_id(), vodItem.getStream_id(), true);
                        // Updating the model flag makes the next popup offer the opposite label,
                        // and makes a later rebind show the matching icon.
                        vodItem.setFavourite(true);
                    } else {
                        movieFavourite = false;
                        AppUtils.log("favo1234_eee", "elseee");
                        AppDatabase.getInstance(getContext(VodSeriesListAdapter2.this)).setMovieFavourite(vodItem.getConnection_id(), vodItem.getStream_id(), false);
                        vodItem.setFavourite(false);
                    }
                } else if (baseModel instanceof SeriesModel) {
                    movieFlag = false;
                    SeriesModel vodItem = (SeriesModel) baseModel;
                    //cloud
                    streamType = "series";
                    // For a series, the series id goes into both seriesId and streamId. A
                    // non-empty seriesId makes the form send series_id with the "favorite_"
                    // prefix.
                    seriesId = vodItem.getSeries_id();
                    streamId = vodItem.getSeries_id();
                    connectionId = String.valueOf(vodItem.getConnection_id());

                    if (action.equalsIgnoreCase("add")) {
                        seriesFavourite = true;
                        AppDatabase.getInstance(getContext(VodSeriesListAdapter2.this)).setSeriesFavourite(vodItem.getConnection_id(), vodItem.getSeries_id(), true);
                        vodItem.setFavourite(true);
                    } else {
                        seriesFavourite = false;
                        AppDatabase.getInstance(getContext(VodSeriesListAdapter2.this)).setSeriesFavourite(vodItem.getConnection_id(), vodItem.getSeries_id(), false);
                        vodItem.setFavourite(false);
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // The icon is changed directly on the holder passed in, without notifying the
                // adapter.
                if (action.equalsIgnoreCase("add")) {
                    VodItemViewHolder.getFavouriteIcon(holder).setVisibility(View.VISIBLE); // Show favourite mark
                } else {
                    VodItemViewHolder.getFavouriteIcon(holder).setVisibility(View.GONE);
                }
                // cloud
                if (remoteConfig != null && remoteConfig.getCloud_recent_fav().equals("true")
                        && connectionInfo != null && !streamType.equals("")) {
                    // Sync happens only when the config flag equals the string "true", a
                    // connection is set and streamType is non-empty. The background step sets
                    // streamType only for movies and series, so other items just log.
                    syncCloudFavourites();
                } else {
                    Log.e(TAG, "favouriteTask: error");
                }
            }
        };

        // The thread pool executor lets this task run alongside other AsyncTasks instead of
        // waiting in the default serial queue.
        updateFavouriteTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Runs after the request ends either way, so the next toggle starts from empty ids, series
     * mode and "del" defaults.
     */
    private void resetFlags() {
        movieFlag = false;
        movieFavourite = false;
        seriesFavourite = false;
        seriesId = "";
        streamId = "";
        connectionId = "";
        streamType = "";
    }

    private void syncCloudFavourites() {
        String url = remoteConfig.getCloud_recent_fav_url();
        // favouriteCallback supplies the request body from the adapter fields, so those fields
        // must still hold this toggle's values when ApiRequestTask asks for the body.
        ApiRequestTask apiRequestTask = new ApiRequestTask(context, 11111, url, null, favouriteCallback);
        apiRequestTask.execute();
    }

    public ApiRequestTask.ApiCallback favouriteCallback = new ApiRequestTask.ApiCallback() {
        @Override
        public void onStart() {

        }

        @Override
        @SuppressLint("StaticFieldLeak")
        public RequestBody buildRequest() {
            // For example, adding movie stream 42 sends stream_type "movie", stream_id
            // "favorite_42", series_id "" and reqtype "add". Removing series 7 sends stream_type
            // "series", stream_id "7", series_id "favorite_7" and reqtype "del".
            RequestBody request = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("fbname", getRemoteConfig(VodSeriesListAdapter2.this).getAbout_name())
                    .addFormDataPart("friendlyname", getConnectionInfo(VodSeriesListAdapter2.this).getFriendly_name())
                    .addFormDataPart("url", getConnectionInfo(VodSeriesListAdapter2.this).getDomain_url())
                    .addFormDataPart("user", getConnectionInfo(VodSeriesListAdapter2.this).getUsername())
                    .addFormDataPart("pass", getConnectionInfo(VodSeriesListAdapter2.this).getPassword())
                    .addFormDataPart("type", "favorite")
                    .addFormDataPart("fav", "true")
                    .addFormDataPart("history", "false")
                    .addFormDataPart("stream_type", getStreamType(VodSeriesListAdapter2.this))
                    .addFormDataPart("connectionId", getConnectionId(VodSeriesListAdapter2.this))
                    .addFormDataPart("stream_id", (getMovieFlag(VodSeriesListAdapter2.this) ? "favorite_" : "") + getStreamId(VodSeriesListAdapter2.this))
                    .addFormDataPart("series_id", getSeriesId(VodSeriesListAdapter2.this).equals("") ? "" : "favorite_" + getSeriesId(VodSeriesListAdapter2.this))
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", getMovieFlag(VodSeriesListAdapter2.this) ? getMovieFavourite(VodSeriesListAdapter2.this) ? "add" : "del" : getSeriesFavourite(VodSeriesListAdapter2.this) ? "add" : "del")
                    .build();
            return request;
        }

        @Override
        public HashMap<String, String> getHeaders() {
            // No extra headers are supplied for this request.
            return null;
        }

        @Override
        public void onError(String error) {
            Log.e(TAG, "onError: called");
            // Failures clear the shared fields just as success does, and nothing is retried.
            resetFlags();
        }

        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
            resetFlags();
        }

        @Override
        public void onResponse(String data) {

        }
    };

    @SuppressLint("StaticFieldLeak")
    private void loadPlayersAndShowPopup(View anchorView, VodItemViewHolder holder, BaseModel baseModel, int position) {
        AsyncTask<Void, Void, Void> loadPlayersTask = new AsyncTask<Void, Void, Void>() {
            public List<ExternalPlayerModel> players;

            @Override
            public Void doInBackground(Void... voids) {
                players = AppDatabase.getInstance(getContext(VodSeriesListAdapter2.this)).getExternalPlayers();
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                showPopup(anchorView, players, holder, baseModel, position);
            }
        };

        loadPlayersTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void showPopup(View anchorView, List<ExternalPlayerModel> players, VodItemViewHolder holder, BaseModel baseModel, int position) {

        // Closes a popup left over from an earlier long press before a new one is created.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; the PopupWindow sets the width and height below.
        View popupView = inflater.inflate(R.layout.layout_popup, null);

        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        int width = (int) context.getResources().getDimension(R.dimen.popup_dialog_width);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // A focusable popup takes key and D-pad input, so its list can be navigated on TV.
        boolean focusable = true;

        popupWindow = new PopupWindow(popupView, width, height, focusable);

        // The order of labels sets the menu order. Actions are chosen later by comparing label
        // text, so each label's text decides what it does.
        ArrayList<String> labels = new ArrayList<>();

        // Movies get Play, Info, the favourite toggle, Cast when a cast session exists, and Remove
        // from recent when shown in the universal history screen.
        if (baseModel instanceof VodModel) {
            labels.add(context.getString(R.string.longpressed_popup_play));
            labels.add(context.getString(R.string.ongpressed_popup_movie_info));
            String favouriteText = ((VodModel) baseModel).isFavourite() ? context.getString(R.string.str_remove_from_favourite) : context.getString(R.string.str_add_to_favourite);
            labels.add(favouriteText);
            if (AppConstants2.castSession != null) {
                labels.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }
            Context context1 = context;
            if (context1 instanceof UniversalSearchHistoryLiveActivity) {
                if (((UniversalSearchHistoryLiveActivity) context1).reqType.equals("universal_history")) {
                    labels.add(context.getString(R.string.longpressed_popup_remove_from_recent));
                }
            }
        } else if (baseModel instanceof SeriesModel) {
            // Series get Info and the favourite toggle, but no Play or Cast entry, and no external
            // players are listed for them.
            labels.add(context.getString(R.string.ongpressed_popup_series_info));
            String favouriteText = ((SeriesModel) baseModel).isFavourite() ? context.getString(R.string.str_remove_from_favourite) : context.getString(R.string.str_add_to_favourite);
            labels.add(favouriteText);
            Context context1 = context;
            if (context1 instanceof UniversalSearchHistoryLiveActivity) {
                if (((UniversalSearchHistoryLiveActivity) context1).reqType.equals("universal_history")) {
                    labels.add(context.getString(R.string.longpressed_popup_remove_from_recent));
                }
            }
        } else if (baseModel instanceof SeriesInfoModel.Episodes) {
            // Episodes get Play and, when a cast session exists, Cast.
            labels.add(context.getString(R.string.longpressed_popup_play));
            if (AppConstants2.castSession != null) {
                labels.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }
        }
        // Each external player is listed by its package name, except the saved default, which the
        // plain Play entry already uses. For example, with default "x.y" and players [a.b, x.y],
        // only "a.b" is added.
        if ((baseModel instanceof VodModel || baseModel instanceof SeriesInfoModel.Episodes) && players != null) {
            String saved_default_vod_player = "";
            if (baseModel instanceof VodModel) {
                saved_default_vod_player = MyApplication.getInstance().getPrefManager().getMoviePlayer();
            } else if (baseModel instanceof SeriesInfoModel.Episodes) {
                saved_default_vod_player = MyApplication.getInstance().getPrefManager().getEpisodePlayer();
            }
            for (int i = 0; i < players.size(); i++) {
                ExternalPlayerModel player = players.get(i);

                if (saved_default_vod_player.equals(player.getPlayer_package_name())) {

                } else {
                    labels.add(player.getPlayer_package_name());
                }
            }
        }
        // Close is always last and matches no action branch, so choosing it only dismisses the
        // popup.
        labels.add(context.getString(R.string.popup_close));

        PopupMenuAdapter adapter = new PopupMenuAdapter(context, labels, new PopupMenuAdapter.ItemClickListener() {
            @Override
            public void onItemClick(PopupMenuAdapter.PopupViewHolder popupHolder, int popupPosition) {
                // The default player is looked up again at click time, so a preference changed
                // while the popup is open is still used.
                String label = labels.get(popupPosition);
                String default_Player = "";
                if (baseModel instanceof VodModel) {
                    default_Player = MyApplication.getInstance().getPrefManager().getMoviePlayer();
                } else if (baseModel instanceof SeriesInfoModel.Episodes) {
                    default_Player = MyApplication.getInstance().getPrefManager().getEpisodePlayer();
                }
                // Plain Play uses the saved default player, with the connection taken from
                // whichever of the two activities hosts the list.
                if (label.equals(getContext(VodSeriesListAdapter2.this).getString(R.string.longpressed_popup_play))) {
                    if (getContext(VodSeriesListAdapter2.this) instanceof MovieSeriesActivity) {
                        DeviceUtils.playMedia(getContext(VodSeriesListAdapter2.this), ((MovieSeriesActivity) getContext(VodSeriesListAdapter2.this)).connectionInfoModel, baseModel, default_Player, null, false);
                    } else if (getContext(VodSeriesListAdapter2.this) instanceof UniversalSearchHistoryLiveActivity) {
                        DeviceUtils.playMedia(getContext(VodSeriesListAdapter2.this), ((UniversalSearchHistoryLiveActivity) getContext(VodSeriesListAdapter2.this)).connectionInfoModel, baseModel, default_Player, null, false);
                    }
                } else if (label.equals(getContext(VodSeriesListAdapter2.this).getString(R.string.dialog_start_recording))) {

                } else if (label.equals(getContext(VodSeriesListAdapter2.this).getString(R.string.ongpressed_popup_movie_info)) || label.equals(getContext(VodSeriesListAdapter2.this).getString(R.string.ongpressed_popup_series_info))) {
                    // Info is handed to a new MovieSeriesListFragment's onMediaClick, with the
                    // whole item list and the card's bind-time position.
                    if (getContext(VodSeriesListAdapter2.this) instanceof MovieSeriesActivity) {
                        new MovieSeriesListFragment().onMediaClick(getContext(VodSeriesListAdapter2.this), ((MovieSeriesActivity) getContext(VodSeriesListAdapter2.this)).connectionInfoModel, getItems(VodSeriesListAdapter2.this), position, default_Player);
                    } else if (getContext(VodSeriesListAdapter2.this) instanceof UniversalSearchHistoryLiveActivity) {
                        new MovieSeriesListFragment().onMediaClick(getContext(VodSeriesListAdapter2.this), ((UniversalSearchHistoryLiveActivity) getContext(VodSeriesListAdapter2.this)).connectionInfoModel, getItems(VodSeriesListAdapter2.this), position, default_Player);
                    }
                } else if (label.equals(getContext(VodSeriesListAdapter2.this).getString(R.string.str_remove_from_favourite))) {
                    // Removing or adding a favourite goes through updateFavourite with the same
                    // model and holder, so the card's icon updates when the task finishes.
                    toggleFavourite(VodSeriesListAdapter2.this, "remove", baseModel, holder, popupPosition);
                } else if (label.equals(getContext(VodSeriesListAdapter2.this).getString(R.string.str_add_to_favourite))) {
                    toggleFavourite(VodSeriesListAdapter2.this, "add", baseModel, holder, popupPosition);
                } else if (label.equals(AppConstants.PLAYER_INTERNAL) || label.contains(".")) {
                    // A label counts as an external player when it contains a dot, as package
                    // names do, or equals the internal player constant; the label itself is passed
                    // as the player.
                    if (getContext(VodSeriesListAdapter2.this) instanceof MovieSeriesActivity) {
                        DeviceUtils.playMedia(getContext(VodSeriesListAdapter2.this), ((MovieSeriesActivity) getContext(VodSeriesListAdapter2.this)).connectionInfoModel, baseModel, label, null, false);
                    } else if (getContext(VodSeriesListAdapter2.this) instanceof UniversalSearchHistoryLiveActivity) {
                        DeviceUtils.playMedia(getContext(VodSeriesListAdapter2.this), ((UniversalSearchHistoryLiveActivity) getContext(VodSeriesListAdapter2.this)).connectionInfoModel, baseModel, label, null, false);
                    }
                } else if (label.equals(getContext(VodSeriesListAdapter2.this).getString(R.string.longpressed_popup_play_with_cast))) {
                    if (getContext(VodSeriesListAdapter2.this) instanceof MovieSeriesActivity) {
                        // Cast playback goes through DeviceUtils with the host activity's
                        // connection.
                        DeviceUtils.playWithCast(getContext(VodSeriesListAdapter2.this), ((MovieSeriesActivity) getContext(VodSeriesListAdapter2.this)).connectionInfoModel, baseModel);
                    } else if (getContext(VodSeriesListAdapter2.this) instanceof UniversalSearchHistoryLiveActivity) {
                        DeviceUtils.playWithCast(getContext(VodSeriesListAdapter2.this), ((UniversalSearchHistoryLiveActivity) getContext(VodSeriesListAdapter2.this)).connectionInfoModel, baseModel);
                    }
                } else if (label.equals(getContext(VodSeriesListAdapter2.this).getString(R.string.longpressed_popup_remove_from_recent))) {
                    // Recent removal uses the card's bind-time position, not the menu position.
                    removeRecentFromAdapter(VodSeriesListAdapter2.this, baseModel, position);
                }
                // The popup is dismissed after any choice, including Close and labels that match
                // no branch.
                getPopupWindow(VodSeriesListAdapter2.this).dismiss();
            }
        });
        recyclerView.setAdapter(adapter);

        // Show the popup
        if (popupWindow != null && anchorView != null) {
            // With showAsDropDown, these offsets move the popup's top-left corner to the card's
            // centre. For example, a 303 x 454 card gives offsets (151, -227).
            int xOffset = anchorView.getWidth() / 2; // Side offset to position to center
            int yOffset = -anchorView.getHeight() / 2; // Lift the popup up by half the height
            popupWindow.showAsDropDown(anchorView, xOffset, yOffset);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void removeRecent(BaseModel baseModel, int position) {
        AsyncTask<Void, Void, Void> removeRecentTask = new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                long connection_id = 0;
                String stream_id = "";
                String recordType = "";
                if (baseModel instanceof VodModel) {
                    VodModel vodItem = (VodModel) baseModel;
                    connection_id = vodItem.getConnection_id();
                    stream_id = vodItem.getStream_id();
                    recordType = "movie";
                } else if (baseModel instanceof SeriesModel) {
                    SeriesModel vodItem = (SeriesModel) baseModel;
                    connection_id = vodItem.getConnection_id();
                    stream_id = vodItem.getSeries_id();
                    recordType = "series";
                }
                AppDatabase.getInstance(getContext(VodSeriesListAdapter2.this)).deleteRecent(connection_id, stream_id, recordType);
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // The list entry is removed only after the database delete. A full refresh then
                // rebinds every card, so the positions captured in the listeners match the shorter
                // list.
                getItems(VodSeriesListAdapter2.this).remove(position);
                notifyDataSetChanged();
            }
        };

        removeRecentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Receives the tapped holder, its model and the position from bind time.
     */
    public interface ItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, BaseModel item, int position);
    }

}
