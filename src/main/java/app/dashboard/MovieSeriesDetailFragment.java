/*
 * Shows the detail screen for one movie or series, taken from a model passed in the fragment
 * arguments. onCreate reads the model and the host activity's connection, and onCreateView binds
 * the views and starts loading. When a username and password exist, a form is posted to the
 * server's player_api.php with action get_vod_info or get_series_info. The matching callback
 * parses the JSON and then hands a MediaInfoModel to renderDetails, which fills in text, images,
 * rating and button visibility. Without credentials, only the name and poster from the model are
 * shown. Favourites are written to the local database and, when remote config allows it, posted to
 * a cloud endpoint through fields that are reset after the reply. Cast state lives in a session
 * listener registered in onResume and removed in onPause, and in two static flags.
 */
package app.dashboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.mediarouter.app.MediaRouteButton;

import app.prefs.ApiRequestTask;
import app.prefs.DeviceUtils;
import app.defaults.AppConstants;
import app.defaults.AppUtils;
import app.data.dao.AppDatabase;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.maxconnect.iptv.player.R;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import cast.framework.session.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.CategoryListActivity;
import com.dorvobex.iptv.player.activities.DashBoardActivity;
import com.dorvobex.iptv.player.activities.MovieSeriesActivity;
import com.dorvobex.iptv.player.activities.MovieSeriesDetailActivity;
import com.dorvobex.iptv.player.activities.SettingListActivity;
import com.dorvobex.iptv.player.activities.SettingsFragmentActivity;
import com.dorvobex.iptv.player.activities.TrailerActivity;
import com.dorvobex.iptv.player.models.BaseModel;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.MediaInfoModel;
import com.dorvobex.iptv.player.models.PlayerModel;
import com.dorvobex.iptv.player.models.RemoteConfigModel;
import com.dorvobex.iptv.player.models.SeriesInfoModel;
import com.dorvobex.iptv.player.models.SeriesModel;
import com.dorvobex.iptv.player.models.VodModel;
import com.dorvobex.iptv.player.views.PageHeaderView;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as the click listener for the seven action buttons wired in bindViews, so onClick
 * dispatches on the clicked view's id.
 */
public class MovieSeriesDetailFragment extends Fragment implements View.OnClickListener {
    /**
     * Bundle keys shared by newInstance and onCreate. Both sides must use these constants, because
     * the media-type key's text differs from its constant name.
     */
    public static final String ARG_BASE_MODEL = "baseModel";
    public static final String ARG_MEDIA_TYPE = "param2";
    private BaseModel model;
    private String mediaType;
    private ImageView backdropView;
    private ImageView posterView;
    private ImageView favouriteIcon;
    private TextView nameView;
    private TextView playButton;
    private TextView castButton;
    private TextView trailerButton;
    public TextView addFavouriteButton;
    public TextView removeFavouriteButton;
    private LinearLayout seriesButtons;
    private TextView seasonsButton;
    private TextView episodesButton;
    private TextView errorView;
    private LinearLayout directedByLayout;
    private TextView directedByView;
    private LinearLayout releaseDateLayout;
    private TextView releaseDateView;
    private LinearLayout genreLayout;
    private TextView genreView;
    private LinearLayout durationLayout;
    private TextView durationView;
    private LinearLayout castLayout;
    private TextView castView;
    private LinearLayout plotLayout;
    private PopupWindow popupWindow;
    public TextView plotView;
    private TextView descriptionView;
    private LinearLayout mainLayout;
    private ProgressBar progressBar;
    private RatingBar ratingBar;
    /**
     * Copied from the host activity in onCreate. loadDetails does nothing while this is null, and
     * its domain and credentials feed every request body built here.
     */
    ConnectionInfoModel connectionInfo;
    private String containerExtension;
    /**
     * Seeded from the model in loadDetails and read by renderDetails to choose between the add and
     * remove buttons. toggleFavourite updates the model's flag and the buttons, but not this
     * field.
     */
    public boolean favourite;
    /**
     * Holds the model's stream id for a movie or its series id for a series. It is sent as vod_id
     * or series_id by the two info request bodies.
     */
    private String streamId;
    /**
     * Replaced on each render. A non-null value shows the trailer button and is passed as the
     * youtube_id extra to the trailer screen.
     */
    private String youtubeId;
    MovieSeriesDetailActivity activity;
    private PageHeaderView headerView;
    /**
     * Built by seriesInfoCallback.onResponse and handed to the seasons and episodes screens. It
     * stays null for movies and until a series reply has been parsed.
     */
    SeriesInfoModel seriesInfo;
    public String subtitle;
    private final String logTag = "MovieSeriesFrag123_";
    public MediaRouteButton mediaRouteButton;
    private CastContext castContext;
    private CastSession castSession;
    private SessionManagerListener<CastSession> sessionListener;
    /**
     * Static, so the values outlive and are shared across instances of this fragment. castPlaying
     * blocks local playback in onClick, and castConnected decides whether renderDetails shows the
     * cast button for a movie.
     */
    public static boolean castPlaying = false;
    public static boolean castConnected = false;
    /**
     * Read once when the fragment object is constructed. The cloud favourite sync checks its flag
     * and takes its endpoint URL and about name from it.
     */
    RemoteConfigModel remoteConfig = MyApplication.getInstance().getPrefManager().getRemoteConfig();
    /**
     * Cast description built in playOnCast. loadRemoteMedia returns early while this is still
     * null.
     */
    private MediaInfo mediaInfo;
    /**
     * These four fields are filled by toggleFavourite's background step and read by
     * favouriteCallback.buildRequest. clearFavouriteState sets them back to empty once the cloud
     * request ends, whether it succeeds or fails.
     */
    String streamType = "";
    String favouriteStreamId = "";
    String favouriteSeriesId = "";
    String connectionId = "";
    /**
     * Set by renderDetails. It is reused as both cast images in playOnCast and as the poster extra
     * for the episodes screen.
     */
    private String posterUrl = "";
    /**
     * Written on a worker thread in playOnCast and read in that task's onPostExecute, which runs
     * after the background step has finished.
     */
    public String castUrl = "";

    /**
     * The system recreates fragments through this constructor, so all input must come from the
     * arguments set by newInstance and not from constructor parameters.
     */
    public MovieSeriesDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the model as a Parcelable and the media type as a string in the arguments Bundle. The
     * Bundle is kept across fragment recreation and read back in onCreate.
     */
    public static MovieSeriesDetailFragment newInstance(BaseModel baseModel, String mediaType) {
        MovieSeriesDetailFragment fragment = new MovieSeriesDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_BASE_MODEL, baseModel);
        args.putString(ARG_MEDIA_TYPE, mediaType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host is cast without a check, so this fragment must be attached to
        // MovieSeriesDetailActivity. Any other host throws ClassCastException here, and the
        // connection is read from the host immediately after.
        activity = (MovieSeriesDetailActivity) getActivity();
        connectionInfo = activity.connectionInfoModel;
        // Without arguments, model stays null, and loadDetails later returns before touching the
        // header or starting a request.
        if (getArguments() != null) {
            model = getArguments().getParcelable(ARG_BASE_MODEL);
            mediaType = getArguments().getString(ARG_MEDIA_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_series_detail, container, false);
        // bindViews must run before loadDetails, because loadDetails, renderDetails and the
        // request callbacks all write to the views it looks up.
        bindViews(view);
        loadDetails();
        return view;
    }

    /**
     * Chooses between a network request and a local render, based on the model type and whether
     * credentials are present. A model that is neither VodModel nor SeriesModel only gets the
     * header setup, and the progress bar is left as the layout defines it.
     */
    private void loadDetails() {
        if (model == null || connectionInfo == null) {
            return;
        }
        // The header is set up before either branch, so its title and menu work even when no
        // request is made.
        setupHeaderMenu();
        // Both request types go to the same endpoint. The action form field in each callback's
        // buildRequest selects movie or series info, and streamId, set just below, supplies the
        // id.
        String movieInfoUrl = connectionInfo.getDomain_url() + "/player_api.php";
        if (model instanceof VodModel) {
            VodModel vodModel = (VodModel) model;
            streamId = vodModel.getStream_id();
            containerExtension = vodModel.getContainer_extension();
            favourite = vodModel.isFavourite();
            AppUtils.log("MovieSeriesFrag123_url", String.valueOf(movieInfoUrl + "_" + streamId));
            // If either credential is empty, no request is made and only the name and poster held
            // by the local model are shown, through renderFromModel.
            if (TextUtils.isEmpty(connectionInfo.getUsername()) || TextUtils.isEmpty(connectionInfo.getPassword())) {
                renderFromModel(model);
                return;
            }
            // The reply is parsed in movieInfoCallback.onResponse. Its onSuccess renders whatever
            // that parse stored, and renders nothing but a hidden spinner when no info object was
            // found.
            new ApiRequestTask(activity, 11111, movieInfoUrl, null, movieInfoCallback).execute();
        } else if (model instanceof SeriesModel) {
            SeriesModel seriesModel = (SeriesModel) model;
            streamId = seriesModel.getSeries_id();
            favourite = seriesModel.isFavourite();
            AppUtils.log("MovieSeriesFrag123_url", String.valueOf(movieInfoUrl + "_" + streamId));
            if (TextUtils.isEmpty(connectionInfo.getUsername()) || TextUtils.isEmpty(connectionInfo.getPassword())) {
                renderFromModel(model);
                return;
            }
            // The same endpoint as the movie case, but handled by seriesInfoCallback, which also
            // builds the season and episode lists used by the seasons and episodes buttons.
            new ApiRequestTask(activity, 11111, movieInfoUrl, null, seriesInfoCallback).execute();
        }
    }

    /**
     * Looks up every view once, makes this fragment their click listener and prepares the header's
     * cast route button. On TV devices the button is hidden, and no session listener or cast
     * context is created.
     */
    private void bindViews(View view) {
        headerView = view.findViewById(R.id.header_view);
        nameView = view.findViewById(R.id.tv_name);
        posterView = view.findViewById(R.id.iv_poster);
        favouriteIcon = view.findViewById(R.id.iv_favourite);
        directedByLayout = view.findViewById(R.id.ll_directedBy);
        directedByView = view.findViewById(R.id.tv_directedBy);
        releaseDateLayout = view.findViewById(R.id.ll_releaseDate);
        releaseDateView = view.findViewById(R.id.tv_releaseDate);
        genreLayout = view.findViewById(R.id.ll_genre);
        genreView = view.findViewById(R.id.tv_genre);
        durationLayout = view.findViewById(R.id.ll_duration);
        durationView = view.findViewById(R.id.tv_duration);
        castLayout = view.findViewById(R.id.ll_cast);
        castView = view.findViewById(R.id.tv_cast);
        plotLayout = view.findViewById(R.id.ll_plot);
        plotView = view.findViewById(R.id.tv_plot);
        playButton = view.findViewById(R.id.tv_btn_play);
        castButton = view.findViewById(R.id.tv_btn_playwithcast);
        trailerButton = view.findViewById(R.id.tv_btn_trailer);

        seriesButtons = view.findViewById(R.id.ll_series_btn);
        seasonsButton = view.findViewById(R.id.tv_btn_seasons);
        episodesButton = view.findViewById(R.id.tv_btn_episodes);
        addFavouriteButton = view.findViewById(R.id.tv_btn_add_favourite);
        removeFavouriteButton = view.findViewById(R.id.tv_btn_remove_favourite);
        errorView = view.findViewById(R.id.tv_error);
        descriptionView = view.findViewById(R.id.tv_description);
        mainLayout = view.findViewById(R.id.ll_main);
        progressBar = view.findViewById(R.id.pb);
        ratingBar = view.findViewById(R.id.rb);
        backdropView = view.findViewById(R.id.image_backdrop);

        playButton.setOnClickListener(this);
        castButton.setOnClickListener(this);
        trailerButton.setOnClickListener(this);
        seasonsButton.setOnClickListener(this);
        episodesButton.setOnClickListener(this);
        addFavouriteButton.setOnClickListener(this);
        removeFavouriteButton.setOnClickListener(this);

        // The route button is wired to the Cast framework before the TV check, so on TV it is
        // configured and then simply hidden.
        CastButtonFactory.setUpMediaRouteButton(activity, headerView.mediaRouteButton);
        if (DeviceUtils.isTv(activity)) {
            headerView.mediaRouteButton.setVisibility(View.GONE);
        } else {
            headerView.mediaRouteButton.setVisibility(View.VISIBLE);
            headerView.castFrame.setVisibility(View.VISIBLE);
            // A failure while creating the listener or obtaining the shared CastContext hides both
            // cast controls. castContext then stays null, so onResume and onPause skip listener
            // registration.
            try {
                createSessionListener();
                castContext = CastContext.getSharedInstance(activity);
                // Picks up a session that already exists when the screen opens, so the cast play
                // action can use it before any listener event arrives.
                castSession = castContext.getSessionManager().getCurrentCastSession();
            } catch (Exception e) {
                e.printStackTrace();
                headerView.mediaRouteButton.setVisibility(View.GONE);
                headerView.castFrame.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fallback render that uses only the name and the stream icon as poster. Every other detail is
     * left unset on the new MediaInfoModel, so renderDetails shows its placeholders for them.
     * contentType selects the movie or the series button layout.
     */
    private void renderFromModel(BaseModel baseModel) {
        MediaInfoModel mediaInfoModel = new MediaInfoModel();
        String contentType;
        if (baseModel instanceof VodModel) {
            VodModel vodModel = (VodModel) baseModel;
            mediaInfoModel.setName(vodModel.getName());
            mediaInfoModel.setPoster_image(vodModel.getStream_icon());
            contentType = "movie";
        } else if (baseModel instanceof SeriesModel) {
            SeriesModel seriesModel = (SeriesModel) baseModel;
            mediaInfoModel.setName(seriesModel.getName());
            mediaInfoModel.setPoster_image(seriesModel.getStream_icon());
            contentType = "series";
        } else {
            return;
        }
        renderDetails(contentType, mediaInfoModel);
    }

    /**
     * Hides the progress bar first, so even a null model stops the spinner. It then fills each
     * field and sets button visibility for type, which callers pass as movie or series. Any other
     * type string leaves the button visibility unchanged.
     */
    private void renderDetails(String type, MediaInfoModel mediaInfoModel) {
        progressBar.setVisibility(View.GONE);
        if (mediaInfoModel == null || activity == null) {
            return;
        }
        String directedBy = mediaInfoModel.getDirector();
        String releasedate = mediaInfoModel.getRelease_date();
        String genre = mediaInfoModel.getGenre();
        String cast = mediaInfoModel.getCasts();
        String plot = mediaInfoModel.getPlot();
        String description = mediaInfoModel.getPlot();
        posterUrl = mediaInfoModel.getPoster_image();
        String backdropImage = mediaInfoModel.getBack_image();
        String ratingStr = String.valueOf(mediaInfoModel.getRating());
        String displayName = mediaInfoModel.getName();
        youtubeId = mediaInfoModel.getYoutube_id();
        String duration = mediaInfoModel.getDuration();
        // Only null hides the trailer button. An empty string still counts as present and shows
        // it.
        if (youtubeId != null) {
            trailerButton.setVisibility(View.VISIBLE);
        } else {
            trailerButton.setVisibility(View.GONE);
        }
        // Movies show play and duration and take focus on play, which matters for D-pad
        // navigation. Series show the seasons and episodes buttons instead, and focus moves to
        // seasons.
        if (type.equals("movie")) {
            seriesButtons.setVisibility(View.GONE);
            playButton.setVisibility(View.VISIBLE);
            // The cast button shows only if a session was already connected and the device is not
            // a TV. The session listener can show or hide it later.
            if (castConnected && !DeviceUtils.isTv(activity)) {
                castButton.setVisibility(View.VISIBLE);
            } else {
                castButton.setVisibility(View.GONE);
            }
            plotLayout.setVisibility(View.GONE);
            durationLayout.setVisibility(View.VISIBLE);
            descriptionView.setVisibility(View.VISIBLE);
            playButton.requestFocus();
        } else if (type.equals("series")) {
            seriesButtons.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.GONE);
            plotLayout.setVisibility(View.GONE);
            durationLayout.setVisibility(View.GONE);
            descriptionView.setVisibility(View.VISIBLE);
            seasonsButton.requestFocus();
        }
        // Each missing or empty text field falls back to N/A, except the description, which falls
        // back to an empty string. The plot view is filled even though its layout is hidden for
        // both types.
        if (directedBy != null && directedBy.length() > 0) {
            directedByView.setText(directedBy);
        } else {
            directedByView.setText("N/A");
        }
        if (releasedate != null && releasedate.length() > 0) {
            releaseDateView.setText(releasedate);
        } else {
            releaseDateView.setText("N/A");
        }
        if (genre != null && genre.length() > 0) {
            genreView.setText(genre);
        } else {
            genreView.setText("N/A");
        }
        if (cast != null && cast.length() > 0) {
            castView.setText(cast);
        } else {
            castView.setText("N/A");
        }
        if (plot != null && plot.length() > 0) {
            plotView.setText(plot);
        } else {
            plotView.setText("N/A");
        }
        if (description != null && description.length() > 0) {
            descriptionView.setText(description);
        } else {
            descriptionView.setText("");
        }
        // Duration arrives as seconds. For example, 5400 becomes 5,400,000 ms and is passed to
        // AppUtils.formatDuration. A value that Long.parseLong rejects is shown unchanged, because
        // the exception is swallowed.
        if (duration != null && !duration.equalsIgnoreCase("N/A")) {
            try {
                duration = AppUtils.formatDuration(Long.parseLong(duration) * 1000, true);
            } catch (Exception ignored) {

            }
        }
        if (duration != null && duration.length() > 0) {
            durationView.setText(duration);
        } else {
            durationView.setText("N/A");
        }
        // The rating is halved for the bar, so 7.4 shows as 3.7 stars. String.valueOf never
        // returns null, so a null rating reaches Float.valueOf as the text null, which throws and
        // hides the bar.
        if (ratingStr != null && !ratingStr.equalsIgnoreCase("")) {
            ratingBar.setVisibility(View.VISIBLE);
            try {
                Float rating = Float.valueOf(ratingStr);
                Float f = rating / 2;
                ratingBar.setRating((float) f);
            } catch (Exception e) {
                ratingBar.setVisibility(View.GONE);
            }
        } else {
            ratingBar.setVisibility(View.GONE);
        }
        AppUtils.log("name123_", String.valueOf(displayName));
        // The chosen name is also kept in displayNameValue, which playOnCast uses as the cast
        // title.
        if (displayName != null && displayName.length() > 0) {
            nameView.setText(displayName);
            displayNameValue = displayName;
        } else {
            nameView.setText("N/A");
            displayNameValue = "N/A";
        }
        // Only the poster gets a placeholder drawable. The backdrop view stays empty until its
        // image loads, or stays empty if there is none.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.cover_vod);
        Glide.with(activity).load(posterUrl).apply(requestOptions).into(posterView);
        Glide.with(activity).load(backdropImage).into(backdropView);
        // Exactly one of the add and remove buttons is visible, matching the favourite flag
        // captured from the model in loadDetails.
        if (favourite) {
            favouriteIcon.setVisibility(View.VISIBLE);
            addFavouriteButton.setVisibility(View.GONE);
            removeFavouriteButton.setVisibility(View.VISIBLE);
        } else {
            favouriteIcon.setVisibility(View.GONE);
            addFavouriteButton.setVisibility(View.VISIBLE);
            removeFavouriteButton.setVisibility(View.GONE);
        }
    }

    /**
     * Name shown on screen, or N/A when there is none. It starts empty until the first render.
     */
    private String displayNameValue = "";

    /**
     * Dispatches on the view id of the seven buttons bound in bindViews. Ids with no case are
     * ignored.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {

            case R.id.tv_btn_play:
                // While the static castPlaying flag is set, local playback is refused with a
                // toast, and the cast flow must end first.
                if (castPlaying) {
                    Toast.makeText(activity, "Please stop cast to play here", Toast.LENGTH_SHORT).show();
                } else {
                    // Local play passes no callback and false. The cast branch below passes a
                    // callback and whether the current session is connected.
                    String playerTypeList = MyApplication.getInstance().getPrefManager().getMoviePlayer();
                    DeviceUtils.playMedia(activity, connectionInfo, model, playerTypeList, null, false);
                }
                break;
            case R.id.tv_btn_playwithcast:
                String playerTypeList = MyApplication.getInstance().getPrefManager().getMoviePlayer();
                // Only a first tag that is a PlayerModel is used. Its media URL goes to
                // playOnCast, and any other result is ignored without a message.
                DeviceUtils.playMedia(activity, connectionInfo, model, playerTypeList, new DeviceUtils.PlaybackCallback() {
                    @Override
                    public void onPlaybackResult(Object... playerTags) {
                        if (playerTags != null) {
                            if (playerTags[0] instanceof PlayerModel) {
                                PlayerModel playerModel = (PlayerModel) playerTags[0];
                                playOnCast(playerModel.getMedia_url());
                                Toast.makeText(activity, "Currently playing with Cast", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }, castSession != null && castSession.isConnected());
                break;
            // youtubeId is set whenever the trailer button is visible, because renderDetails shows
            // the button only for a non-null id.
            case R.id.tv_btn_trailer:
                intent = new Intent(activity, TrailerActivity.class);
                intent.putExtra("youtube_id", youtubeId);
                startActivity(intent);
                break;
            // Passes the connection, the parsed seriesInfo and the poster URL. The list shown on
            // the next screen depends entirely on what the series reply produced.
            case R.id.tv_btn_episodes:
                intent = new Intent(activity, MovieSeriesActivity.class);
                intent.putExtra("media_type", "episodes");
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("series_info_model", seriesInfo);
                intent.putExtra("poster_image", posterUrl);
                startActivity(intent);
                break;
            // The seasons screen receives the same seriesInfo plus the connection, and the seasons
            // media type selects what it lists.
            case R.id.tv_btn_seasons:
                Intent intent1 = new Intent(activity, CategoryListActivity.class);
                intent1.putExtra("connectionInfoModel", connectionInfo);
                intent1.putExtra("media_type", "seasons");
                intent1.putExtra("series_info_model", seriesInfo);
                activity.startActivity(intent1);
                break;
            // The two buttons differ only in the action string, which toggleFavourite compares
            // with equalsIgnoreCase.
            case R.id.tv_btn_add_favourite:
                toggleFavourite("add", model);
                break;
            case R.id.tv_btn_remove_favourite:
                toggleFavourite("remove", model);
                break;
        }
    }

    /**
     * Writes the favourite flag to the local database on a pool thread and stores the ids and type
     * that the cloud sync needs in fields. Back on the main thread, it swaps the add and remove
     * buttons and, if enabled, starts the sync.
     */
    @SuppressLint("StaticFieldLeak")
    private void toggleFavourite(final String action, final BaseModel baseModel) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // For a movie, only stream fields are set. favouriteSeriesId keeps its value,
                // which is empty after clearFavouriteState, so the request sends an empty
                // series_id.
                if (baseModel instanceof VodModel) {
                    isVod = true;
                    VodModel vodModel = (VodModel) baseModel;
                    favouriteStreamId = vodModel.getStream_id();
                    streamType = "movie";
                    connectionId = String.valueOf(vodModel.getConnection_id());
                    if (action.equalsIgnoreCase("add")) {
                        // vodFavourite and seriesFavourite record the requested state.
                        // buildRequest turns a false value into reqtype del and a true value into
                        // add.
                        vodFavourite = true;
                        AppDatabase.getInstance(activity)
                                .setMovieFavourite(vodModel.getConnection_id(), vodModel.getStream_id(), true);
                        // The flag is also set on the model, so a later render from this same
                        // model object shows the new state.
                        vodModel.setFavourite(true);
                    } else {
                        vodFavourite = false;
                        AppUtils.log("favo1234_eee", "elseee");
                        AppDatabase.getInstance(activity)
                                .setMovieFavourite(vodModel.getConnection_id(), vodModel.getStream_id(), false);
                        vodModel.setFavourite(false);
                    }
                } else if (baseModel instanceof SeriesModel) {
                    isVod = false;
                    SeriesModel seriesModel = (SeriesModel) baseModel;
                    streamType = "series";
                    // For a series, both ids hold the series id. Because isVod is false,
                    // buildRequest sends stream_id unprefixed and adds the favorite_ prefix only
                    // to series_id.
                    favouriteSeriesId = seriesModel.getSeries_id();
                    favouriteStreamId = seriesModel.getSeries_id();
                    connectionId = String.valueOf(seriesModel.getConnection_id());
                    if (action.equalsIgnoreCase("add")) {
                        seriesFavourite = true;
                        AppDatabase.getInstance(activity)
                                .setSeriesFavourite(seriesModel.getConnection_id(), seriesModel.getSeries_id(), true);
                        seriesModel.setFavourite(true);
                    } else {
                        seriesFavourite = false;
                        favouriteSeriesId = seriesModel.getSeries_id();
                        AppDatabase.getInstance(activity)
                                .setSeriesFavourite(seriesModel.getConnection_id(), seriesModel.getSeries_id(), false);
                        seriesModel.setFavourite(false);
                    }
                }
                // The task has no result. The UI step reads only the action captured in the
                // closure.
                return null;
            }

            // The buttons are set from the requested action rather than from a read-back of the
            // database. Focus moves to whichever button is now visible, so D-pad users keep a
            // focused control.
            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                View viewToFocus;
                if (action.equalsIgnoreCase("add")) {
                    favouriteIcon.setVisibility(View.VISIBLE);
                    addFavouriteButton.setVisibility(View.GONE);
                    removeFavouriteButton.setVisibility(View.VISIBLE);
                    viewToFocus = removeFavouriteButton;
                } else {
                    favouriteIcon.setVisibility(View.GONE);
                    addFavouriteButton.setVisibility(View.VISIBLE);
                    removeFavouriteButton.setVisibility(View.GONE);
                    viewToFocus = addFavouriteButton;
                }
                viewToFocus.requestFocus();

                Log.e(logTag, "favouriteTask: remoteConfigModel" + remoteConfig);
                Log.e(logTag, "favouriteTask: connectionInfoModel" + connectionInfo);
                Log.e(logTag, "favouriteTask: stream_type" + streamType);
                // The sync runs only when remote config exists, its flag is exactly the lowercase
                // string true, a connection is known, and the background step set a stream type. A
                // model of another type leaves streamType empty, and only an error is logged.
                if (remoteConfig != null && remoteConfig.getCloud_recent_fav().equals("true") && connectionInfo != null && !streamType.equals("")) {
                    fetchCloudFavourites();
                } else {
                    Log.e(logTag, "favouriteTask: error");
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Sync flags read by buildRequest. isVod chooses which of the two favourite flags decides
     * reqtype.
     */
    boolean isVod = false;
    boolean vodFavourite = false;
    boolean seriesFavourite = false;

    /**
     * Posts the favourite change to the URL from remote config. The form comes from
     * favouriteCallback.buildRequest, which reads the fields toggleFavourite just set.
     */
    private void fetchCloudFavourites() {
        String cloud_recent_fav_api_url = remoteConfig.getCloud_recent_fav_url();
        new ApiRequestTask(activity, 11111, cloud_recent_fav_api_url, null, favouriteCallback).execute();
    }

    /**
     * The response body is ignored. Success and error both reset the shared sync fields, and
     * nothing here retries a failed sync.
     */
    ApiRequestTask.ApiCallback favouriteCallback = new ApiRequestTask.ApiCallback() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess() {
            Log.e("MovieSeriesFrag123_", "onSuccess: called");
            clearFavouriteState();
        }

        @Override
        public void onError(String error) {
            Log.e("MovieSeriesFrag123_", "onError: called");
            clearFavouriteState();
        }

        @Override
        public void onResponse(String response) {
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        @SuppressLint("StaticFieldLeak")
        public RequestBody buildRequest() {
            // Example: adding movie stream 42 on connection 7 sends stream_type movie,
            // connectionId 7, stream_id favorite_42, an empty series_id and reqtype add. Removing
            // series 9 sends stream_id 9, series_id favorite_9 and reqtype del, because
            // seriesFavourite is false.
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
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
                    .addFormDataPart("stream_id", (isVod ? "favorite_" : "") + favouriteStreamId)
                    .addFormDataPart("series_id", favouriteSeriesId.equals("") ? "" : "favorite_" + favouriteSeriesId)
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", (isVod ? !vodFavourite : !seriesFavourite) ? "del" : "add")
                    .build();
        }
    };

    /**
     * Resets every sync field to its starting value. Without this, a movie sync sent after a
     * series sync would still carry the old favorite_ series_id, since the movie branch never
     * writes favouriteSeriesId.
     */
    private void clearFavouriteState() {
        vodFavourite = false;
        seriesFavourite = false;
        isVod = false;
        favouriteSeriesId = "";
        favouriteStreamId = "";
        connectionId = "";
        streamType = "";
    }

    /**
     * Handles get_series_info. It turns the reply into a MediaInfoModel for the header fields and
     * a SeriesInfoModel holding the season list and a flat episode list for the seasons and
     * episodes screens.
     */
    ApiRequestTask.ApiCallback seriesInfoCallback = new ApiRequestTask.ApiCallback() {
        // Set only when the reply has an info object. Otherwise onSuccess passes null, and
        // renderDetails only hides the spinner.
        MediaInfoModel mediaInfoModel;
        private String errorMessage = null;

        // Shows only the spinner while the request runs. Main content and error view stay hidden
        // until onSuccess or onError.
        @Override
        public void onStart() {
            progressBar.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
        }

        @Override
        public void onSuccess() {
            progressBar.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
            // Proceed to render
            renderDetails("series", mediaInfoModel);
        }

        // The passed message is not displayed. errorView shows whatever text its layout gives it,
        // and the main content stays hidden.
        @Override
        public void onError(String errorMessage) {
            progressBar.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);
        }

        // Parses the reply in three stages. The info object goes into mediaInfoModel. Seasons come
        // from the seasons array or, when that is unusable, from the keys of episodes. All
        // episodes are then flattened into one list. A JSONException stops parsing where it occurs
        // and keeps what was already set.
        @Override
        public void onResponse(String response) {
            try {
                JSONObject responseObject = new JSONObject(response);
                if (responseObject.has("info")) {
                    mediaInfoModel = new MediaInfoModel();
                    JSONObject infoObject = responseObject.getJSONObject("info");
                    if (infoObject.has("name")) {
                        mediaInfoModel.setName(infoObject.getString("name"));
                    }
                    if (infoObject.has("cover")) {
                        mediaInfoModel.setPoster_image(infoObject.getString("cover"));
                    }
                    if (infoObject.has("plot")) {
                        mediaInfoModel.setPlot(infoObject.getString("plot"));
                    }
                    if (infoObject.has("cast")) {
                        mediaInfoModel.setCasts(infoObject.getString("cast"));
                    }
                    if (infoObject.has("director")) {
                        mediaInfoModel.setDirector(infoObject.getString("director"));
                    }
                    if (infoObject.has("genre")) {
                        mediaInfoModel.setGenre(infoObject.getString("genre"));
                    }
                    if (infoObject.has("releaseDate")) {
                        mediaInfoModel.setRelease_date(infoObject.getString("releaseDate"));
                    }
                    if (infoObject.has("rating")) {
                        mediaInfoModel.setRating(infoObject.getDouble("rating"));
                    }
                    if (infoObject.has("youtube_trailer")) {
                        mediaInfoModel.setYoutube_id(infoObject.getString("youtube_trailer"));
                    }

                    // Only an array form of backdrop_path is used, and its first entry is taken. A
                    // plain string value is ignored, and the backdrop stays empty.
                    if (infoObject.has("backdrop_path")) {
                        if (infoObject.get("backdrop_path") instanceof JSONArray) {
                            JSONArray backdropArray = infoObject.getJSONArray("backdrop_path");
                            if (backdropArray.length() > 0) {
                                mediaInfoModel.setBack_image(String.valueOf(backdropArray.get(0)));
                            }
                        }
                    }
                }

                // A seasons value is used only if its getString text is not null and it parses as
                // a non-empty array. A missing key or an empty array goes to the else branch. A
                // present value that is not an array makes getJSONArray throw, which ends parsing.
                if (responseObject.has("seasons") && (!(responseObject.getString("seasons") == null) && !responseObject.getString("seasons").equalsIgnoreCase("null")) && responseObject.getJSONArray("seasons").length() > 0) {
                    seriesInfo = new SeriesInfoModel();
                    // The series name is copied from the parsed info when there was one, and is
                    // null otherwise.
                    seriesInfo.setName(mediaInfoModel != null ? mediaInfoModel.getName() : null);
                    ArrayList<SeriesInfoModel.Seasons> seasonsArrayList = new ArrayList<>();
                    JSONArray seasonsArray = responseObject.getJSONArray("seasons");
                    for (int i = 0; i < seasonsArray.length(); i++) {
                        JSONObject seasonsObject = seasonsArray.getJSONObject(i);
                        SeriesInfoModel.Seasons seasons = new SeriesInfoModel.Seasons();
                        if (seasonsObject.has("air_date")) {
                            seasons.setAir_date(seasonsObject.getString("air_date"));
                        }
                        if (seasonsObject.has("episode_count")) {
                            seasons.setEpisode_count(seasonsObject.getString("episode_count"));
                        }

                        if (seasonsObject.has("id")) {
                            seasons.setId(seasonsObject.getString("id"));
                        }
                        if (seasonsObject.has("name")) {
                            seasons.setName(seasonsObject.getString("name"));
                        }
                        if (seasonsObject.has("overview")) {
                            seasons.setOverview(seasonsObject.getString("overview"));
                        }
                        if (seasonsObject.has("season_number")) {
                            seasons.setSeason_number(seasonsObject.getString("season_number"));
                        }
                        if (seasonsObject.has("cover")) {
                            seasons.setCover(seasonsObject.getString("cover"));
                        }
                        if (seasonsObject.has("cover_big")) {
                            seasons.setCover_big(seasonsObject.getString("cover_big"));
                        }
                        // Entries numbered 0 are dropped, so a reply with seasons 0, 1 and 2
                        // yields a list of two seasons.
                        if (!seasons.getSeason_number().equalsIgnoreCase("0")) {
                            seasonsArrayList.add(seasons);
                        }
                    }

                    seriesInfo.setSeasonList(seasonsArrayList);
                } else {
                    // Without a usable seasons array, one season is created per key of the
                    // episodes object, in the order JSONObject.keys returns them. Seasons are
                    // numbered by position, not by key, so keys 1 and 3 become Season 1 and Season
                    // 2, each counting its array's entries.
                    seriesInfo = new SeriesInfoModel();
                    seriesInfo.setName(mediaInfoModel != null ? mediaInfoModel.getName() : null);
                    ArrayList<SeriesInfoModel.Seasons> seasonsArrayList = new ArrayList<>();
                    if (responseObject.has("episodes")) {
                        JSONObject jsonObject = responseObject.getJSONObject("episodes");
                        ArrayList<String> keys = new ArrayList<>();
                        Iterator<String> iterator = jsonObject.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            keys.add(key);
                        }

                        for (int k = 0; k < keys.size(); k++) {
                            JSONArray keyArray = jsonObject.getJSONArray(keys.get(k));

                            SeriesInfoModel.Seasons seasons = new SeriesInfoModel.Seasons();
                            seasons.setEpisode_count(String.valueOf(keyArray.length()));
                            seasons.setSeason_number(String.valueOf(k + 1));
                            seasons.setName("Season " + (k + 1));

                            Log.e(logTag, "parseJson:Season: " + (k + 1));
                            Log.e(logTag, "parseJson: keyArray size:" + keyArray.length());

                            for (int l = 0; l < keyArray.length(); l++) {
                                JSONObject episodeObject = keyArray.getJSONObject(l);
                                SeriesInfoModel.Episodes episodes = new SeriesInfoModel.Episodes();
                                if (episodeObject.has("episode_num")) {
                                    episodes.setEpisode_num(episodeObject.getString("episode_num"));
                                }
                                if (episodeObject.has("info")) {
                                    JSONObject infoObject1 = episodeObject.getJSONObject("info");
                                    if (infoObject1.has("movie_image")) {
                                        episodes.setMovie_image(infoObject1.getString("movie_image"));
                                    }
                                    // Only the first episode's releasedate becomes the season's
                                    // air date. Seasons with no such field keep an unset air date.
                                    if (infoObject1.has("releasedate") && l == 0) {
                                        Log.e(logTag, "parseJson: releasedate:" + infoObject1.getString("releasedate"));
                                        seasons.setAir_date(infoObject1.getString("releasedate"));
                                    }
                                }
                            }
                            seasonsArrayList.add(seasons);
                        }

                        seriesInfo.setSeasonList(seasonsArrayList);
                    }
                }

                // A new holder replaces one that has no seasons, so seriesInfo is non-null from
                // here on. A season list built above is discarded only when it was empty.
                if (responseObject.has("episodes")) {
                    if (seriesInfo == null || seriesInfo.getSeasonList() == null || seriesInfo.getSeasonList().isEmpty()) {
                        seriesInfo = new SeriesInfoModel();
                        seriesInfo.setName(mediaInfoModel != null ? mediaInfoModel.getName() : null);
                    }
                    Log.e(logTag, "parseJson:startingObject.has(\"episodes\") ");
                    // Two episode shapes are accepted. One is an object mapping each key to an
                    // array of episodes. The other is an array whose inner arrays hold the
                    // episodes. Any other shape yields an empty episode list.
                    Object object = responseObject.get("episodes");
                    ArrayList<SeriesInfoModel.Episodes> episodesArrayList = new ArrayList<>();
                    if (object instanceof JSONObject) {
                        JSONObject mainObject = responseObject.getJSONObject("episodes");
                        ArrayList<String> keys = new ArrayList<>();
                        Iterator<String> iterator = mainObject.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            keys.add(key);
                        }
                        for (int j = 0; j < keys.size(); j++) {
                            JSONArray keyArray = mainObject.getJSONArray(keys.get(j));
                            for (int k = 0; k < keyArray.length(); k++) {
                                JSONObject infoObject1 = keyArray.getJSONObject(k);
                                SeriesInfoModel.Episodes episodes = new SeriesInfoModel.Episodes();
                                // Series id, name and category come from the model rather than
                                // from the reply. The cast holds because loadDetails starts this
                                // callback only for a SeriesModel.
                                episodes.setSeries_id(((SeriesModel) model).getSeries_id());
                                episodes.setSeries_name(((SeriesModel) model).getName());
                                episodes.setCategory_id(((SeriesModel) model).getCategory_id());
                                if (infoObject1.has("id")) {
                                    episodes.setId(infoObject1.getString("id"));
                                }
                                if (infoObject1.has("episode_num")) {
                                    episodes.setEpisode_num(infoObject1.getString("episode_num"));
                                }
                                if (infoObject1.has("title")) {
                                    episodes.setTitle(infoObject1.getString("title"));
                                }
                                if (infoObject1.has("container_extension")) {
                                    episodes.setContainer_extension(infoObject1.getString("container_extension"));
                                }
                                if (infoObject1.has("custom_sid")) {
                                    episodes.setCustom_sid(infoObject1.getString("custom_sid"));
                                }
                                if (infoObject1.has("added")) {
                                    episodes.setAdded(infoObject1.getString("added"));
                                }
                                if (infoObject1.has("season")) {
                                    episodes.setSeason(infoObject1.getString("season"));
                                }
                                if (infoObject1.has("direct_source")) {
                                    episodes.setDirect_source(infoObject1.getString("direct_source"));
                                }

                                // Extra episode details are read only when info is an object.
                                // Other shapes leave image, plot, dates, rating, name, duration
                                // and bitrate unset.
                                if (infoObject1.has("info")) {
                                    if (infoObject1.get("info") instanceof JSONObject) {
                                        JSONObject infoObject2 = infoObject1.getJSONObject("info");
                                        if (infoObject2.has("movie_image")) {
                                            episodes.setMovie_image(infoObject2.getString("movie_image"));
                                        }
                                        if (infoObject2.has("plot")) {
                                            episodes.setPlot(infoObject2.getString("plot"));
                                        }
                                        if (infoObject2.has("releasedate")) {
                                            episodes.setReleasedate(infoObject2.getString("releasedate"));
                                        }
                                        if (infoObject2.has("rating")) {
                                            episodes.setRating(infoObject2.getString("rating"));
                                        }
                                        if (infoObject2.has("name")) {
                                            episodes.setName(infoObject2.getString("name"));
                                        }
                                        if (infoObject2.has("duration_secs")) {
                                            episodes.setDuration_secs(infoObject2.getString("duration_secs"));
                                        }
                                        if (infoObject2.has("duration")) {
                                            episodes.setDuration(infoObject2.getString("duration"));
                                        }
                                        if (infoObject2.has("bitrate")) {
                                            episodes.setBitrate(infoObject2.getString("bitrate"));
                                        }
                                    }
                                }
                                episodesArrayList.add(episodes);
                            }
                        }
                    } else if (object instanceof JSONArray) {
                        // Elements of the outer array that are not arrays are skipped. Inside each
                        // inner array, only object entries become episodes, and all of them go
                        // into the same flat list.
                        JSONArray mainArray = responseObject.getJSONArray("episodes");
                        Log.e(logTag, "parseJson: jsonArray len:" + mainArray.length());
                        for (int j = 0; j < mainArray.length(); j++) {
                            Object object1 = mainArray.get(j);
                            if (object1 instanceof JSONArray) {
                                JSONArray array = mainArray.getJSONArray(j);
                                for (int k = 0; k < array.length(); k++) {
                                    Object object2 = array.get(k);
                                    if (object2 instanceof JSONObject) {
                                        JSONObject infoObject1 = array.getJSONObject(k);
                                        SeriesInfoModel.Episodes episodes = new SeriesInfoModel.Episodes();
                                        episodes.setSeries_id(((SeriesModel) model).getSeries_id());
                                        episodes.setSeries_name(((SeriesModel) model).getName());
                                        episodes.setCategory_id(((SeriesModel) model).getCategory_id());
                                        if (infoObject1.has("id")) {
                                            episodes.setId(infoObject1.getString("id"));
                                        }
                                        if (infoObject1.has("episode_num")) {
                                            episodes.setEpisode_num(infoObject1.getString("episode_num"));
                                        }
                                        if (infoObject1.has("title")) {
                                            episodes.setTitle(infoObject1.getString("title"));
                                        }
                                        if (infoObject1.has("container_extension")) {
                                            episodes.setContainer_extension(infoObject1.getString("container_extension"));
                                        }
                                        if (infoObject1.has("custom_sid")) {
                                            episodes.setCustom_sid(infoObject1.getString("custom_sid"));
                                        }
                                        if (infoObject1.has("added")) {
                                            episodes.setAdded(infoObject1.getString("added"));
                                        }
                                        if (infoObject1.has("season")) {
                                            episodes.setSeason(infoObject1.getString("season"));
                                        }
                                        if (infoObject1.has("direct_source")) {
                                            episodes.setDirect_source(infoObject1.getString("direct_source"));
                                        }
                                        if (infoObject1.has("info")) {
                                            if (infoObject1.get("info") instanceof JSONObject) {
                                                JSONObject infoObject2 = infoObject1.getJSONObject("info");
                                                if (infoObject2.has("movie_image")) {
                                                    episodes.setMovie_image(infoObject2.getString("movie_image"));
                                                }
                                                if (infoObject2.has("plot")) {
                                                    episodes.setPlot(infoObject2.getString("plot"));
                                                }
                                                if (infoObject2.has("releasedate")) {
                                                    episodes.setReleasedate(infoObject2.getString("releasedate"));
                                                }
                                                if (infoObject2.has("rating")) {
                                                    episodes.setRating(infoObject2.getString("rating"));
                                                }
                                                if (infoObject2.has("name")) {
                                                    episodes.setName(infoObject2.getString("name"));
                                                }
                                                if (infoObject2.has("duration_secs")) {
                                                    episodes.setDuration_secs(infoObject2.getString("duration_secs"));
                                                }
                                                if (infoObject2.has("duration")) {
                                                    episodes.setDuration(infoObject2.getString("duration"));
                                                }
                                                if (infoObject2.has("bitrate")) {
                                                    episodes.setBitrate(infoObject2.getString("bitrate"));
                                                }
                                            }
                                        }
                                        episodesArrayList.add(episodes);
                                    }
                                    Log.e(logTag, "parseJson: oooooooppppp" + object2.getClass());
                                }
                            }
                            Log.e(logTag, "parseJson: oooooo:" + object1.getClass());
                        }
                    }
                    if (seriesInfo != null) {
                        Log.e(logTag, "parseJson:seriesInfoModel not null ");
                        // The flat list is stored alongside the seasons. Episodes keep their
                        // season field from the reply, which is how they can later be tied to a
                        // season.
                        seriesInfo.setEpisodesList(episodesArrayList);
                        Log.e(logTag, "parseJson: seriesInfoModel episode:" + seriesInfo.getEpisodesList().size());

                    } else {
                        Log.e(logTag, "parseJson:seriesInfoModel null ");

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                errorMessage = activity.getString(com.fof.android.vlcplayer.R.string.unknown);
            }
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        // Sends the connection's credentials with the series id held in streamId, which
        // loadDetails set from the model before starting the request.
        @Override
        public RequestBody buildRequest() {
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("username", connectionInfo.getUsername())
                    .addFormDataPart("password", connectionInfo.getPassword())
                    .addFormDataPart("action", "get_series_info")
                    .addFormDataPart("series_id", streamId)
                    .build();
        }
    };

    /**
     * Same flow as the series callback, but with get_vod_info, and only the info object is parsed.
     * The title comes from o_name and the poster from movie_image.
     */
    ApiRequestTask.ApiCallback movieInfoCallback = new ApiRequestTask.ApiCallback() {
        MediaInfoModel mediaInfoModel;
        private String errorMessage = null;

        @Override
        public void onStart() {
            // The spinner replaces all content until the request reports success or error.
            progressBar.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
        }

        @Override
        public void onSuccess() {
            progressBar.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
            // Proceed to render
            renderDetails("movie", mediaInfoModel);
        }

        @Override
        public void onError(String errorMessage) {
            progressBar.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);
        }

        @Override
        public void onResponse(String response) {
            try {
                JSONObject responseObject = new JSONObject(response);
                if (responseObject.has("info")) {
                    mediaInfoModel = new MediaInfoModel();
                    JSONObject infoObject = responseObject.getJSONObject("info");
                    if (infoObject.has("o_name")) {
                        mediaInfoModel.setName(infoObject.getString("o_name"));
                    }
                    if (infoObject.has("movie_image")) {
                        mediaInfoModel.setPoster_image(infoObject.getString("movie_image"));
                    }

                    // Only the first entry of an array-valued backdrop_path is used. Any other
                    // form leaves the backdrop unset.
                    if (infoObject.has("backdrop_path")) {
                        if (infoObject.get("backdrop_path") instanceof JSONArray) {
                            JSONArray backdropArray = infoObject.getJSONArray("backdrop_path");
                            if (backdropArray.length() > 0) {
                                mediaInfoModel.setBack_image((String) backdropArray.get(0));
                            }
                        }
                    }
                    if (infoObject.has("youtube_trailer")) {
                        mediaInfoModel.setYoutube_id(infoObject.getString("youtube_trailer"));
                    }
                    if (infoObject.has("genre")) {
                        mediaInfoModel.setGenre(infoObject.getString("genre"));
                    }
                    if (infoObject.has("plot")) {
                        mediaInfoModel.setPlot(infoObject.getString("plot"));
                    }
                    if (infoObject.has("cast")) {
                        mediaInfoModel.setCasts(infoObject.getString("cast"));
                    }
                    if (infoObject.has("rating")) {
                        mediaInfoModel.setRating(infoObject.getDouble("rating"));
                    }
                    if (infoObject.has("director")) {
                        mediaInfoModel.setDirector(infoObject.getString("director"));
                    }
                    if (infoObject.has("releasedate")) {
                        mediaInfoModel.setRelease_date(infoObject.getString("releasedate"));
                    }
                    if (infoObject.has("tmdb_id")) {
                        mediaInfoModel.setTmdb_id(infoObject.getString("tmdb_id"));
                    }
                    // duration_secs is stored twice. The string copy is what renderDetails
                    // converts from seconds to milliseconds for display. The long copy uses
                    // getLong, which throws JSONException on a non-numeric value and ends parsing
                    // there.
                    if (infoObject.has("duration_secs")) {
                        mediaInfoModel.setDuration(infoObject.getString("duration_secs"));
                    }
                    if (infoObject.has("duration_secs")) {
                        mediaInfoModel.setDuration_sec(infoObject.getLong("duration_secs"));
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
                errorMessage = activity.getString(com.fof.android.vlcplayer.R.string.unknown);
            }
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        // Sends the connection's credentials with the movie's stream id as vod_id.
        @Override
        public RequestBody buildRequest() {
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("username", connectionInfo.getUsername())
                    .addFormDataPart("password", connectionInfo.getPassword())
                    .addFormDataPart("action", "get_vod_info")
                    .addFormDataPart("vod_id", streamId)
                    .build();
        }
    };

    /**
     * Hides search and title in the shared header, sets its label to movie or series info
     * according to the model type, and opens the popup menu from the menu icon.
     */
    private void setupHeaderMenu() {
        headerView.searchEditText.setVisibility(View.GONE);
        headerView.titleView.setVisibility(View.GONE);
        headerView.searchIcon.setVisibility(View.GONE);
        if (model instanceof VodModel) {
            headerView.preTitleView.setText(activity.getString(R.string.ongpressed_popup_movie_info));
        } else if (model instanceof SeriesModel) {
            headerView.preTitleView.setText(activity.getString(R.string.ongpressed_popup_series_info));
        }
        headerView.menuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHeaderPopup(v);
            }
        });
    }

    /**
     * Only the started, resumed, ended and two failed events act. The remaining events are no-ops.
     * The listener has an effect only while registered, between onResume and onPause.
     */
    private void createSessionListener() {
        sessionListener = new SessionManagerListener<CastSession>() {
            @Override
            public void onSessionEnded(CastSession session, int error) {
                handleSessionDisconnected();
            }

            @Override
            public void onSessionResumed(CastSession session, boolean wasSuspended) {
                handleSessionConnected(session);
            }

            @Override
            public void onSessionStarted(CastSession session, String sessionId) {
                handleSessionConnected(session);
            }

            @Override
            public void onSessionStarting(CastSession session) {
            }

            @Override
            public void onSessionStartFailed(CastSession session, int error) {
                handleSessionDisconnected();
            }

            @Override
            public void onSessionEnding(CastSession session) {
            }

            @Override
            public void onSessionResuming(CastSession session, String sessionId) {
            }

            @Override
            public void onSessionResumeFailed(CastSession session, int error) {
                handleSessionDisconnected();
            }

            @Override
            public void onSessionSuspended(CastSession session, int reason) {
            }

            // Stores the session for later cast calls and tries to load mediaInfo on it from
            // position 0 with autoplay. That load returns at once if playOnCast has not prepared
            // anything yet. The cast button appears only for movies on non-TV devices.
            private void handleSessionConnected(CastSession session) {
                castConnected = true;
                MovieSeriesDetailFragment.this.castSession = session;
                Log.e(logTag, "onApplicationConnected: called");
                loadRemoteMedia(0, true);
                if (model != null && model instanceof VodModel && !DeviceUtils.isTv(activity)) {
                    castButton.setVisibility(View.VISIBLE);
                } else {
                    castButton.setVisibility(View.GONE);
                }
            }

            // Clears both static flags, so local play is allowed again and later renders hide the
            // cast button.
            private void handleSessionDisconnected() {
                castConnected = false;
                Log.e(logTag, "onApplicationDisconnected: called");
                castPlaying = false;
                if (castButton != null && castButton.getVisibility() == View.VISIBLE || castButton.getVisibility() == View.INVISIBLE) {
                    castButton.setVisibility(View.GONE);
                }
            }
        };
    }

    /**
     * Needs a session, its remote media client and a prepared mediaInfo, and returns silently
     * without any of them. position is the start time given to setCurrentTime, and the only caller
     * here passes 0.
     */
    private void loadRemoteMedia(int position, boolean autoPlay) {
        Log.e(logTag, "loadRemoteMedia: called 1");
        if (castSession == null) {
            return;
        }
        Log.e(logTag, "loadRemoteMedia: called 2");
        final RemoteMediaClient client = castSession.getRemoteMediaClient();
        if (client == null) {
            return;
        }
        if (mediaInfo == null) {
            Log.e(logTag, "loadRemoteMedia: mediaInfo is null");
            return;
        }
        Log.e(logTag, "loadRemoteMedia: called 3");
        // The callback unregisters itself on the first status update, so each load leaves at most
        // one pending callback on the client.
        client.registerCallback(new RemoteMediaClient.Callback() {
            @Override
            public void onStatusUpdated() {
                Log.e(logTag, "loadRemoteMedia: called 4");
                client.unregisterCallback(this);
            }
        });
        Log.e(logTag, "loadRemoteMedia: called 5");
        client.load(new MediaLoadRequestData.Builder().setMediaInfo(mediaInfo).setAutoplay(autoPlay).setCurrentTime(position).build());
    }

    /**
     * The listener is added on resume and removed on pause, so session events reach this fragment
     * only while it is in the foreground.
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
     * Resolves the stream URL on a pool thread, then builds mediaInfo on the main thread and
     * queues it as one autoplaying item on the current session. String.replace swaps every .ts
     * occurrence, so a path ending 1.ts becomes 1.m3u8.
     */
    @SuppressLint("StaticFieldLeak")
    public void playOnCast(String url) {
        Log.e(logTag, "playoncast: called url is:" + "");
        Log.e(logTag, "playoncast: 1");
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                castUrl = url.replace(".ts", ".m3u8");
                Log.e(logTag, "playoncast: 2 " + "before" + "url" + "");
                try {
                    // If resolving redirects throws, castUrl keeps the .m3u8 form set above and is
                    // still sent.
                    castUrl = LiveClassicFragment2.resolveRedirects(new URL(castUrl)).toString();
                    Log.e("MovieSeriesFrag123_", "playoncast onCreate: after url");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @SuppressLint("StaticFieldLeak")
            @Override
            protected void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                Log.e(logTag, "playoncast: 3");
                // The title comes from displayNameValue, the poster URL is used for both images,
                // and the content type is video/mp4. The remaining arguments are passed exactly as
                // shown.
                mediaInfo = AppUtils.buildMediaInfo(displayNameValue, "", "", 333, castUrl, "video/mp4", posterUrl, posterUrl, null);
                // The stored session is checked first, then the current session is read again from
                // CastContext before loading. The queue therefore goes to whichever session is
                // current once the URL has been resolved.
                if ((castSession != null) && (castSession.isConnected())) {
                    Log.e(logTag, "playoncast: 4");
                    if (castSession != null) {
                        if (!castSession.isConnected()) {
                            castSession.isConnecting();
                        }
                    }
                    // A one-item queue with autoplay. The preload time of 20 seconds lets the
                    // receiver start buffering the item ahead of playback.
                    MediaQueueItem[] queueItems = new MediaQueueItem[1];
                    queueItems[0] = new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).setPreloadTime(20d).build();

                    CastSession castSession = CastContext.getSharedInstance(activity).getSessionManager().getCurrentCastSession();
                    if (castSession != null && castSession.isConnected()) {
                        RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
                        // The queue starts at item 0, from position 0.
                        remoteMediaClient.queueLoad(queueItems, 0, 0, null);
                        // Once set, castPlaying makes the local play button refuse to start until
                        // a disconnect clears it.
                        castPlaying = true;
                        castConnected = true;
                        castButton.setText("Playing on cast");
                    } else {
                        Log.e(logTag, "playoncast: 5");
                        castConnected = false;
                        Log.w(logTag, "showQueuePopup(): not connected to a cast device");
                    }
                } else {
                    // No connected session: the cast button is hidden and no media is sent.
                    castConnected = false;
                    castButton.setVisibility(View.GONE);
                    Log.e(logTag, "playoncast: 6");
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Rebuilds the header popup on every call, dismissing any existing one first so only one is
     * open. The request row appears only when remote config's movie_show_request is true,
     * case-insensitively.
     */
    private void showHeaderPopup(View view) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(
                Activity.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup_header, null);
        LinearLayout linear_home = popupView.findViewById(R.id.linear_home);
        LinearLayout linear_sorting = popupView.findViewById(R.id.linear_sorting);
        LinearLayout linear_settings = popupView.findViewById(R.id.linear_settings);
        LinearLayout linear_movies_series_request = popupView.findViewById(R.id.linear_movies_series_request);
        LinearLayout linear_close = popupView.findViewById(R.id.linear_close);
        LinearLayout linear_parentalsetting = popupView.findViewById(R.id.linear_parentalsetting);
        LinearLayout linear_archiveshowhide = popupView.findViewById(R.id.linear_showhidearchive);
        TextView txt_requestType = popupView.findViewById(R.id.txt_requestType);
        // The request row reads Request Movies for a VodModel and Request Series otherwise.
        txt_requestType.setText(String.format("Request %s", model instanceof VodModel ? "Movies" : "Series"));
        int width = (int) activity.getResources().getDimension(R.dimen.popup_dialog_width);
        // The width comes from a dimension resource and the height wraps the content. Passing true
        // makes the popup focusable, so key and D-pad input go to its rows.
        popupWindow = new PopupWindow(
                popupView, width,
                ViewGroup.LayoutParams.WRAP_CONTENT, true
        );
        RemoteConfigModel mSettings = MyApplication.getRemoteConfig();
        if (mSettings.getMovie_show_request() != null && mSettings.getMovie_show_request().equalsIgnoreCase("true")) {
            linear_movies_series_request.setVisibility(View.VISIBLE);
        }
        linear_movies_series_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                Log.e(logTag, "onClick: openpopupwithrequest:" + (model instanceof VodModel));
                // The popup closes before the request dialog opens, and the flag tells the header
                // whether the request is for a movie or a series.
                headerView.showMovieRequestDialog(model instanceof VodModel);
            }
        });
        // Sorting has no meaning on a detail screen, so its row is always hidden.
        linear_sorting.setVisibility(View.GONE);
        // The host's connection is read once and captured by the row listeners below.
        ConnectionInfoModel mConnectionInfoModel = activity.connectionInfoModel;

        linear_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null)
                    popupWindow.dismiss();
                // Going home needs a known connection. Without one, the tap only closes the popup.
                if (mConnectionInfoModel != null) {
                    Intent intent = new Intent(activity, DashBoardActivity.class);
                    intent.putExtra("connectionInfoModel", mConnectionInfoModel);
                    activity.startActivity(intent);
                }
            }
        });
        linear_parentalsetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null)
                    popupWindow.dismiss();
                Intent intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("req_tag", AppConstants.PARENTAL_CONTROL_REQUEST);
                intent.putExtra("connectionInfoModel", mConnectionInfoModel);
                activity.startActivity(intent);
            }
        });
        linear_archiveshowhide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }

                // Flips the saved show-archive preference. No view on this screen is refreshed by
                // the change.
                if (MyApplication.getInstance().getPrefManager().isShowLiveArchive()) {
                    MyApplication.getInstance().getPrefManager().setShowLiveArchive(false);
                } else {
                    MyApplication.getInstance().getPrefManager().setShowLiveArchive(true);
                }
            }
        });
        linear_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (popupWindow != null)
                    popupWindow.dismiss();
                Intent intent = new Intent(activity, SettingListActivity.class);
                intent.putExtra("connectionInfoModel", mConnectionInfoModel);
                activity.startActivity(intent);
            }
        });
        linear_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        // Shows the popup directly below the menu icon that was tapped, with no offset.
        if (popupWindow != null && view != null) popupWindow.showAsDropDown(view, 0, 0);
    }

}
