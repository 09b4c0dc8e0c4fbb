/*
 * Runs a TV-style home dashboard. On view creation it binds the menu tiles and header icons, fills
 * the header from shared preferences and remote config, and starts background loads of radio
 * channels and the user's shortcut apps. Each resume with a known connection picks a live channel
 * from the local database and previews it in a TextureView through MediaPlayer; a player error
 * bumps errorcount and retries with the channel at that index. Every tile click goes through one
 * onClick switch, which mostly starts another activity with the connection model as an extra. The
 * add-apps dialog lists launcher apps, toggles them in the database, and on closing rebuilds the
 * shortcut row, sharing addedApps and installedApps with it.
 */
package app.dashboard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.CategoryListActivity;
import com.dorvobex.iptv.player.activities.CustomLoginActivity;
import com.dorvobex.iptv.player.activities.DashBoardActivity;
import com.dorvobex.iptv.player.activities.FetchDataActivity;
import com.dorvobex.iptv.player.activities.LiveTVActivity;
import com.dorvobex.iptv.player.activities.MultiScreenActivity;
import com.dorvobex.iptv.player.activities.PlaylistLoginActivity;
import com.dorvobex.iptv.player.activities.SettingListActivity;
import com.dorvobex.iptv.player.activities.SettingsFragmentActivity;
import com.dorvobex.iptv.player.activities.UniversalSearchHistoryLiveActivity;
import com.dorvobex.iptv.player.models.ColorModel;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.ExternalAppModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;
import com.dorvobex.iptv.player.models.ModelNotifications;
import com.dorvobex.iptv.player.models.RemoteConfigModel;
import com.dorvobex.iptv.player.models.XstreamUserInfoModel;
import com.dorvobex.iptv.player.views.LiveHorizontalGridView;
import com.dorvobex.iptv.player.views.MarqueeView;
import com.dorvobex.iptv.player.views.SevenDashboardTextView;

import app.adapter.AppListAdapter;
import app.adapter.MainAppsAdapter;
import app.data.dao.AppDatabase;
import app.defaults.AppConstants;
import app.defaults.AppConstants2;
import app.defaults.AppUtils;
import app.prefs.DeviceUtils;
import app.prefs.DialogListeners;
import app.prefs.DialogUtils;
import app.prefs.FocusScaleListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DashboardNineFragment extends Fragment implements View.OnClickListener {
    /**
     * Bundle keys written by newInstance and read back in onCreate; ARG_PARAM2 works the same way.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public static final String TAG = "DashboardnineFragment";
    public String _param1;
    public String _param2;
    /**
     * Host activity, cast in onCreate, so it is null until then. A host of any other type throws
     * ClassCastException there. Its static connection model, rewarded ad and finish() are used
     * throughout.
     */
    public DashBoardActivity mContext;
    /**
     * Copied from the host's static connection model in onCreateView. When it is null, onResume
     * skips preview playback, and the intents below carry a null extra.
     */
    public ConnectionInfoModel _connectionInfoModel;
    public RemoteConfigModel _remoteConfigModel;
    public ModelNotifications _modelNotifications;

    public SevenDashboardTextView media_live, media_movies, media_series, media_epg, media_vpn;
    public SevenDashboardTextView media_recent, media_favourite, media_settings, media_catch_up, media_recording, media_mult_screen, media_search, settings_app_list, refreshdata, media_addapps;
    public ImageView iv_te_logo, iv_wifi, iv_search, iv_setting, iv_radio, iv_refresh, iv_switch_account, iv_logout, iv_lock_app_list;
    public ImageView iv_app_list;
    public TextureView textureView;
    public ProgressBar playerprogress;
    /**
     * One player instance for the whole fragment. It is created in bindViews, reset for each new
     * URL in playUrl, paused in onPause and released in onDestroy.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Set on a background thread by loadChannel. The preview click opens fullscreen playback only
     * while this is non-null.
     */
    public LiveChannelWithEpgModel currentlySelectedChannel;
    /**
     * Cleared before each channel lookup and set only after a prepared stream has actually
     * started.
     */
    public boolean isVideoReady = false;
    public TextView txt_account_name, txt_tickertitle;
    public MarqueeView txttickertext;
    public TextView tv_expirydate;

    public LinearLayout ll_account, llplaylist;

    public RelativeLayout rl_tickerinfo;

    public LiveHorizontalGridView rv_apps;

    public View noAppsView;

    public FrameLayout fl_player;

    /**
     * addedApps holds the shortcut apps stored in the database. installedApps is rebuilt by
     * loadInstalledApps, and dialog adapter positions index into it, so toggleApp depends on it
     * matching the grid on screen.
     */
    public List<ExternalAppModel> installedApps, addedApps;
    public AppListAdapter appListAdapter;
    public MainAppsAdapter mainAppsAdapter;

    public VerticalGridView dialog_rv_apps;

    /**
     * Set in onPause and cleared in onResume, so a prepare that finishes while the fragment is
     * paused does not start playback.
     */
    public boolean isPaused = false;

    /**
     * Failure counter that also serves as the channel index for the next attempt. At 0,
     * loadChannel prefers the last played channel; at n > 0, it takes the n-th channel of the
     * first live group.
     */
    public int errorcount = 0;


    /**
     * Both are filled by loadRadioChannels. The radio icon is made visible only when the list
     * comes back non-empty.
     */
    public boolean hasradio = false;
    public List<LiveChannelModel> getRadioChannels = new ArrayList<>();

    /**
     * Adapter position of the item last selected in the shortcut row, or -1 before any selection.
     * onKeyLeft treats values below 1 as the row's left edge.
     */
    public int currentlySelectedPosition = -1;
    public Dialog dialogaddapps;

    /**
     * Frees the player's native resources when the fragment is destroyed. The field still points
     * at the released instance afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * isPaused is set before pausing so a pending onPrepared callback sees it and skips start().
     */
    @Override
    public void onPause() {
        super.onPause();

        isPaused = true;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    public DashboardNineFragment() {
    }

    /**
     * Puts the two strings in the arguments bundle rather than in fields, so they are restored
     * when the system re-creates the fragment.
     */
    public static DashboardNineFragment newInstance(String param1, String param2) {
        DashboardNineFragment fragment = new DashboardNineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The host is cached here because onCreateView and the helpers it calls read mContext right
     * away. The params stay null when no arguments were set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = (DashBoardActivity) getActivity();
        if (getArguments() != null) {
            _param1 = getArguments().getString(ARG_PARAM1);
            _param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * The order matters. bindViews must run first because it creates the player and assigns every
     * view that setupHeader and the async callbacks of loadRadioChannels and loadAddedApps write
     * to.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        _connectionInfoModel = DashBoardActivity.connectionInfoModel;
        View view = inflater.inflate(R.layout.fragment_dashboard_nine, container, false);

        bindViews(view);
        setupHeader();
        loadRadioChannels();
        loadAddedApps();
        return view;
    }

    /**
     * Restarts preview playback on every resume. It passes the current errorcount, so after errors
     * the retry index carries over and the last played channel is not used again.
     */
    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        Log.e(TAG, "onResume: called");
        if (_connectionInfoModel != null) {
            loadChannel(errorcount);
        }
    }

    /**
     * Acts only on key-down of DPAD_LEFT and returns onKeyLeft's verdict. It returns false for any
     * other key or action so the caller can handle it.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    return onKeyLeft();
            }
        }
        return false;
    }

    /**
     * The remote config must be loaded before showTicker runs at the end, because the ticker reads
     * it. Expiry loading runs asynchronously and only fills its text view later.
     */
    private void setupHeader() {
        DeviceUtils.loadImage(mContext, "app_logo", iv_te_logo, R.drawable.logo_wide);
        _remoteConfigModel = MyApplication.getInstance().getPrefManager().getRemoteConfig();

        String playerType = MyApplication.getInstance().getPrefManager().getAppType();
        // Initial icon choice by the stored app type. When a remote config exists, the
        // isCustomLogin branch below overrides it, so this choice only sticks when the config is
        // null.
        if (playerType != null && playerType.equalsIgnoreCase("Sample Player")) {
            iv_switch_account.setVisibility(View.VISIBLE);
            iv_logout.setVisibility(View.GONE);
        } else {
            iv_switch_account.setVisibility(View.GONE);
            iv_logout.setVisibility(View.VISIBLE);
        }
        ConnectionInfoModel connectionInfoModel = DashBoardActivity.connectionInfoModel;
        if (connectionInfoModel != null) {
            txt_account_name.setText(connectionInfoModel.getFriendly_name());
        } else {
            txt_account_name.setText(mContext.getString(com.fof.android.vlcplayer.R.string.unknown));
        }
        if (_remoteConfigModel != null) {
            if (_remoteConfigModel.isShowWIFI()) {
                iv_wifi.setVisibility(View.VISIBLE);
            } else {
                iv_wifi.setVisibility(View.GONE);
            }

            if (_remoteConfigModel.isShowSettings()) {
                iv_setting.setVisibility(View.VISIBLE);
            } else {
                iv_setting.setVisibility(View.GONE);
            }

            _remoteConfigModel.isShowAppList();

            if (_remoteConfigModel.isPrivate_menu()) {
                iv_lock_app_list.setVisibility(View.VISIBLE);
            } else {
                iv_lock_app_list.setVisibility(View.GONE);
            }


            // Custom-login setups show logout and hide switch account; all other setups do the
            // reverse. Both icons end up handled by the same switchAccount flow.
            if (AppUtils.isCustomLogin(_remoteConfigModel)) {
                iv_switch_account.setVisibility(View.GONE);
                iv_logout.setVisibility(View.VISIBLE);
            } else {
                iv_switch_account.setVisibility(View.VISIBLE);
                iv_logout.setVisibility(View.GONE);
            }
        }
        loadExpireDate();
        showTicker();

    }

    /**
     * Resolves every view in the inflated layout, creates the player and wires focus and click
     * listeners. It must run before anything else touches these fields.
     */
    private void bindViews(View view) {

        media_live = (SevenDashboardTextView) view.findViewById(R.id.ll_livetv);
        media_movies = (SevenDashboardTextView) view.findViewById(R.id.ll_movies);
        media_series = (SevenDashboardTextView) view.findViewById(R.id.ll_series);
        media_epg = (SevenDashboardTextView) view.findViewById(R.id.ll_epg);
        media_vpn = (SevenDashboardTextView) view.findViewById(R.id.ll_vpn);
        media_recent = (SevenDashboardTextView) view.findViewById(R.id.ll_recent);
        media_favourite = (SevenDashboardTextView) view.findViewById(R.id.ll_favourite);
        media_settings = (SevenDashboardTextView) view.findViewById(R.id.ll_settings);
        media_catch_up = (SevenDashboardTextView) view.findViewById(R.id.ll_catch_up);
        media_recording = (SevenDashboardTextView) view.findViewById(R.id.ll_recording);
        media_mult_screen = (SevenDashboardTextView) view.findViewById(R.id.ll_multi_screen);
        media_search = (SevenDashboardTextView) view.findViewById(R.id.ll_search);
        settings_app_list = (SevenDashboardTextView) view.findViewById(R.id.ll_app_list);
        refreshdata = (SevenDashboardTextView) view.findViewById(R.id.ll_refreshdata);
        ll_account = (LinearLayout) view.findViewById(R.id.ll_account);
        llplaylist = (LinearLayout) view.findViewById(R.id.llplaylist);

        rl_tickerinfo = (RelativeLayout) view.findViewById(R.id.rl_tickerinfo);

        iv_lock_app_list = (ImageView) view.findViewById(R.id.iv_lock_app_list);
        iv_app_list = (ImageView) view.findViewById(R.id.iv_app_list);
        iv_switch_account = (ImageView) view.findViewById(R.id.iv_switch_account);
        iv_logout = (ImageView) view.findViewById(R.id.iv_logout);

        iv_search = (ImageView) view.findViewById(R.id.iv_search);
        iv_setting = (ImageView) view.findViewById(R.id.iv_setting);
        iv_refresh = (ImageView) view.findViewById(R.id.iv_refresh);
        iv_wifi = (ImageView) view.findViewById(R.id.iv_wifi);
        txt_account_name = (TextView) view.findViewById(R.id.tv_account_name);
        txt_tickertitle = (TextView) view.findViewById(R.id.txt_tickertitle);
        txttickertext = (MarqueeView) view.findViewById(R.id.txttickertext);
        tv_expirydate = (TextView) view.findViewById(R.id.tv_expire_date);

        iv_te_logo = view.findViewById(R.id.app_logo);

        fl_player = view.findViewById(R.id.fl_player);

        textureView = view.findViewById(R.id.texture_view);
        playerprogress = view.findViewById(R.id.progressBar_player);

        rv_apps = view.findViewById(R.id.rv_apps);
        media_addapps = view.findViewById(R.id.ll_addapps1);
        noAppsView = view.findViewById(R.id.viewnotfound);

        // The placeholder stays visible and the shortcut row hidden until setupAppsOnMainScreen
        // finds at least one added app.
        noAppsView.setVisibility(View.VISIBLE);
        rv_apps.setVisibility(View.GONE);


        // The player starts with no surface. One is attached only when the texture becomes
        // available, so the video frames of a stream that starts earlier have nowhere to render
        // until then.
        mediaPlayer = new MediaPlayer();
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                if (mediaPlayer != null) {
                    Surface surface = new Surface(surfaceTexture);
                    mediaPlayer.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            }
        });


        /*radio*/
        iv_radio = view.findViewById(R.id.iv_radio);

        // Uses the same focus listener and factor of 1.7 as the header icons that are wired
        // further down.
        iv_radio.setOnFocusChangeListener(new FocusScaleListener(iv_radio, 1.7f));


        // Every tile gets a label, centred gravity, an icon and the same size. getDimension
        // returns pixels as a float, and the int cast truncates the fraction.
        media_live.setup(mContext.getString(R.string.str_dashboard_live_tv), Gravity.CENTER, R.drawable.new_ic_tv, (int) mContext.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        media_movies.setup(mContext.getString(R.string.str_dashboard_movie), Gravity.CENTER, R.drawable.new_ic_movies, (int) mContext.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        media_series.setup(mContext.getString(R.string.str_dashboard_series), Gravity.CENTER, R.drawable.new_ic_series, (int) mContext.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        media_vpn.setup(mContext.getString(R.string.str_dashboard_vpn), Gravity.CENTER, R.drawable.ic_settings_vpn_svg, (int) mContext.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        settings_app_list.setup(mContext.getString(R.string.str_dashboard_app_list), Gravity.CENTER, R.drawable.ic_settings_app, (int) mContext.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        refreshdata.setup(mContext.getString(R.string.str_refresh), Gravity.CENTER, R.drawable.ic_refresh_fullwhite_svg, (int) mContext.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        media_addapps.setup(mContext.getString(R.string.appsortcut), Gravity.CENTER, R.drawable.ic_round_apps_24, (int) mContext.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));


        media_epg.setup(mContext.getString(R.string.str_dashboard_epg), Gravity.CENTER, R.drawable.new_ic_epg, (int) mContext.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        media_recent.setup(mContext.getString(R.string.str_dashboard_recents), Gravity.CENTER, R.drawable.new_ic_history, (int) mContext.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        media_favourite.setup(mContext.getString(R.string.str_dashboard_favourites), Gravity.CENTER, R.drawable.new_ic_favourites, (int) mContext.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        media_settings.setup(mContext.getString(R.string.str_dashboard_settings), Gravity.CENTER, R.drawable.new_ic_settings, (int) mContext.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));

        media_catch_up.setup(mContext.getString(R.string.str_dashboard_catch_up), Gravity.CENTER, R.drawable.new_ic_catch_up, (int) mContext.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        media_recording.setup(mContext.getString(R.string.str_dashboard_recording), Gravity.CENTER, R.drawable.new_ic_recording, (int) mContext.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        media_mult_screen.setup(mContext.getString(R.string.str_dashboard_multi_screen), Gravity.CENTER, R.drawable.new_ic_multi_screen, (int) mContext.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        media_search.setup(mContext.getString(R.string.str_search), Gravity.CENTER, R.drawable.ic_search_svg, (int) mContext.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));

        iv_app_list.setOnFocusChangeListener(new FocusScaleListener(iv_app_list, 1.7f));
        iv_search.setOnFocusChangeListener(new FocusScaleListener(iv_search, 1.7f));
        iv_setting.setOnFocusChangeListener(new FocusScaleListener(iv_setting, 1.7f));
        iv_wifi.setOnFocusChangeListener(new FocusScaleListener(iv_wifi, 1.7f));
        iv_refresh.setOnFocusChangeListener(new FocusScaleListener(iv_refresh, 1.7f));
        iv_logout.setOnFocusChangeListener(new FocusScaleListener(iv_logout, 1.7f));
        iv_switch_account.setOnFocusChangeListener(new FocusScaleListener(iv_switch_account, 1.7f));
        iv_lock_app_list.setOnFocusChangeListener(new FocusScaleListener(iv_lock_app_list, 1.7f));


        // All clickable views share this fragment's onClick, which tells them apart by view id.
        settings_app_list.setOnClickListener(this);
        ll_account.setOnClickListener(this);
        llplaylist.setOnClickListener(this);
        media_search.setOnClickListener(this);
        media_live.setOnClickListener(this);
        media_movies.setOnClickListener(this);
        media_series.setOnClickListener(this);
        media_epg.setOnClickListener(this);
        media_vpn.setOnClickListener(this);
        media_favourite.setOnClickListener(this);
        media_catch_up.setOnClickListener(this);
        media_recording.setOnClickListener(this);
        media_mult_screen.setOnClickListener(this);
        media_settings.setOnClickListener(this);
        iv_switch_account.setOnClickListener(this);
        iv_search.setOnClickListener(this);
        media_recent.setOnClickListener(this);
        iv_setting.setOnClickListener(this);
        iv_wifi.setOnClickListener(this);
        iv_refresh.setOnClickListener(this);
        iv_logout.setOnClickListener(this);
        iv_app_list.setOnClickListener(this);
        iv_lock_app_list.setOnClickListener(this);
        fl_player.setOnClickListener(this);
        iv_radio.setOnClickListener(this);
        refreshdata.setOnClickListener(this);
        media_addapps.setOnClickListener(this);
        // Gives the live TV tile initial focus so D-pad navigation has a starting point.
        media_live.requestFocus();


    }

    /**
     * Parses the stored notification JSON with Gson. The ticker bar is shown only when the parse
     * gives an object and the remote config enables the dashboard ticker; in every other case,
     * including a null config, it is hidden.
     */
    private void showTicker() {
        _modelNotifications = new Gson().fromJson(MyApplication.getInstance().getPrefManager().getNotificationJson(), ModelNotifications.class);
        if (_modelNotifications != null) {
            if (_remoteConfigModel != null && _remoteConfigModel.getDashbord_ticker()) {
                rl_tickerinfo.setVisibility(View.VISIBLE);
                txt_tickertitle.setText(_modelNotifications.getTitle());
                txttickertext.setText(_modelNotifications.getMsg());
                txttickertext.startScroll();
            } else {
                rl_tickerinfo.setVisibility(View.GONE);
            }
        } else {
            rl_tickerinfo.setVisibility(View.GONE);
        }

    }


    /**
     * The intent local declared in the first case stays in scope for the whole switch, so later
     * cases assign it without redeclaring. Most branches start an activity with the connection
     * model under "connectionInfoModel".
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Opens fullscreen live playback of the previewed channel. The group name is taken
            // from the channel's own model, so a preview that failed to resolve (null) does
            // nothing.
            case R.id.fl_player:
                if (currentlySelectedChannel == null) {
                    break;
                }
                Intent intent = new Intent(mContext, LiveTVActivity.class);
                intent.putExtra("media_type", "live_fullscreen");
                intent.putExtra("connectionInfoModel", _connectionInfoModel);
                intent.putExtra("currentPlayingChannel", currentlySelectedChannel);
                intent.putExtra("currentlySelectedGroupName", currentlySelectedChannel.getLiveTVModel().getCategory_name());
                mContext.startActivity(intent);
                break;
            case R.id.ll_account:
                intent = new Intent(mContext, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", _connectionInfoModel);
                intent.putExtra("req_tag", AppConstants.REQ_TAG_ACCOUNT);
                startActivity(intent);
                break;
            // The prompt wording depends on the login mode, but either confirmation runs the same
            // switchAccount.
            case R.id.llplaylist:
                String message = null;
                if (AppUtils.isCustomLogin(_remoteConfigModel)) {
                    message = "Are you sure want to Logout?";
                } else {
                    message = "Are you sure want to switch profile?";
                }
                DialogUtils.showQuestionDialog(mContext, message, new DialogListeners.SimpleListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        switchAccount();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                });
                break;
            case R.id.ll_settings:
                intent = new Intent(mContext, SettingListActivity.class);
                intent.putExtra("connectionInfoModel", _connectionInfoModel);
                startActivity(intent);
                break;
            case R.id.ll_upgrade_to_premium:
                intent = new Intent(mContext, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", _connectionInfoModel);
                intent.putExtra("req_tag", AppConstants.REQ_TAG_PREMIUM);
                startActivity(intent);
                break;
            case R.id.ll_addapps1:
                showAppListDialog();
                break;
            case R.id.ll_livetv:
                openMediaType("live");
                break;
            case R.id.ll_movies:
                openMediaType("movie");
                break;
            case R.id.ll_series:
                openMediaType("series");
                break;
            case R.id.ll_epg:
                intent = new Intent(mContext, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", _connectionInfoModel);
                intent.putExtra("media_type", "epg");
                startActivity(intent);
                break;
            case R.id.ll_favourite:
                intent = new Intent(mContext, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", _connectionInfoModel);
                intent.putExtra("media_type", "universal_favourite");
                startActivity(intent);
                break;
            case R.id.ll_catch_up:
                intent = new Intent(mContext, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", _connectionInfoModel);
                intent.putExtra("media_type", "catch_up");
                startActivity(intent);
                break;
            case R.id.ll_recording:
                openRecordingShare();
                break;
            case R.id.ll_multi_screen:
                intent = new Intent(mContext, MultiScreenActivity.class);
                intent.putExtra("connectionInfoModel", _connectionInfoModel);
                startActivity(intent);
                break;
            // For unsubscribed users, when a rewarded ad is loaded and ready and in-app
            // subscriptions are on, the ad dialog is shown and return skips opening VPN settings.
            // In every other case the code falls through to those settings.
            case R.id.ll_vpn:

                if (!_remoteConfigModel.isIs_subscribed()) {
                    if (mContext.rewardedAd != null && mContext.remoteConfigModel.getSub_in_app_status()) {
                        if (DeviceUtils.isRewardedAdReady(mContext.rewardedAd)) {
                            DeviceUtils.showRewardedAdDialog(mContext, mContext.getString(R.string.str_rewarded_unlock_vpn_header), mContext.getString(R.string.str_rewarded_unlock_vpn_text), mContext.rewardedAd);
                            return;
                        }
                    }

                }
                intent = new Intent(mContext, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", _connectionInfoModel);
                intent.putExtra("req_tag", AppConstants.REQ_TAG_VPN);
                startActivity(intent);
                break;

            case R.id.ll_recent:
                intent = new Intent(mContext, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", _connectionInfoModel);
                intent.putExtra("media_type", "universal_history");
                startActivity(intent);
                break;
            case R.id.ll_search:
                intent = new Intent(mContext, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", _connectionInfoModel);
                intent.putExtra("media_type", "universal_search");
                startActivity(intent);
                break;
            case R.id.iv_radio:
                intent = new Intent(mContext, LiveTVActivity.class);
                intent.putExtra("connectionInfoModel", _connectionInfoModel);
                intent.putExtra("media_type", "radio_streams");
                startActivity(intent);
                break;
            case R.id.ll_refreshdata:
                intent = new Intent(mContext, SettingsFragmentActivity.class);
                intent.putExtra("req_tag", AppConstants.REQ_TAG_REFRESH_DATA);
                intent.putExtra("connectionInfoModel", _connectionInfoModel);
                mContext.startActivity(intent);
                break;
            case R.id.iv_switch_account:
                switchAccount();
                break;
            case R.id.iv_lock_app_list:
                intent = new Intent(mContext, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", _connectionInfoModel);
                intent.putExtra("req_tag", AppConstants.REQ_TAG_LOCK_APP_LIST);
                startActivity(intent);
                break;
            case R.id.iv_wifi:
                intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
                break;
            // Prefers the TV settings app's main screen, started in a new task, when that package
            // is installed, and otherwise opens the generic system settings screen.
            case R.id.iv_setting:
                if (AppUtils.isPackageInstalled(mContext, "com.android.tv.settings")) {
                    intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings"));
                } else {
                    intent = new Intent(Settings.ACTION_SETTINGS);
                }
                startActivity(intent);
                break;
            // The header icon and the app-list tile share one case and open the same settings
            // page.
            case R.id.iv_app_list:
            case R.id.ll_app_list:
                intent = new Intent(mContext, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", _connectionInfoModel);
                intent.putExtra("req_tag", AppConstants.REQ_TAG_APP_LIST);
                startActivity(intent);
                break;
            case R.id.iv_search:
                intent = new Intent(mContext, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", _connectionInfoModel);
                intent.putExtra("media_type", "universal_search");
                startActivity(intent);
                break;

            // The dialog is dismissed before switchAccount starts, because that call later
            // finishes the host activity.
            case R.id.iv_logout:
                DialogUtils.showConfirmDialog(mContext, mContext.getResources().getString(R.string.str_logout_warning), new DialogListeners.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        switchAccount();


                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                });


                break;

        }
    }

    /**
     * Portal connections first count local rows for the type in the background. With rows, the
     * category list opens; without any, the fetch screen opens with fromMain set. For example, a
     * portal with 0 movies opens FetchDataActivity with media_type "movie". Any other connection
     * type goes straight to the category list.
     */
    @SuppressLint("StaticFieldLeak")
    private void openMediaType(String mediaType) {
        if (_connectionInfoModel != null && _connectionInfoModel.getType().equals("portal")) {
            new AsyncTask<Void, Void, Void>() {
                // Stays false for any media type other than live, movie or series, which routes to
                // the fetch screen.
                private boolean hasItems = false;

                @Override
                protected Void doInBackground(Void... voids) {
                    if (_connectionInfoModel.getType().equals("portal")) {
                        if (mediaType.equals("live")) {
                            long count = AppDatabase.getInstance(mContext).getLiveCount(_connectionInfoModel.getUid());
                            if (count > 0) {
                                hasItems = true;
                            }
                        } else if (mediaType.equals("movie")) {
                            long count = AppDatabase.getInstance(mContext).getMovieCount(_connectionInfoModel.getUid());
                            if (count > 0) {
                                hasItems = true;
                            }
                        } else if (mediaType.equals("series")) {
                            long count = AppDatabase.getInstance(mContext).getSeriesCount(_connectionInfoModel.getUid());
                            if (count > 0) {
                                hasItems = true;
                            }
                        }
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    Intent intent;
                    if (hasItems) {
                        intent = new Intent(mContext, CategoryListActivity.class);
                        intent.putExtra("connectionInfoModel", _connectionInfoModel);
                    } else {
                        intent = new Intent(mContext, FetchDataActivity.class);
                        intent.putExtra("connectionInfoModel", _connectionInfoModel);
                        intent.putExtra("fromMain", true);
                    }
                    intent.putExtra("media_type", mediaType);
                    startActivity(intent);
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            Intent intent = new Intent(mContext, CategoryListActivity.class);
            intent.putExtra("connectionInfoModel", _connectionInfoModel);
            intent.putExtra("media_type", mediaType);
            startActivity(intent);
        }
    }

    /**
     * With the recording plugin installed, it asks the package manager for every activity that
     * accepts ACTION_SEND of any MIME type. Each one whose package name contains the plugin
     * package becomes an explicit intent that carries theme and config JSON. Without the plugin,
     * the plugin settings page opens instead.
     */
    private void openRecordingShare() {
        if (AppUtils.isPackageInstalled(mContext, AppConstants2.RECORDING_PLUGIN_PACKAGE)) {
            List shareIntents = new ArrayList<>();

            final PackageManager pm = mContext.getPackageManager();
            Intent shareIntent;
            shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("*/*");

            List<ResolveInfo> resInfo = pm.queryIntentActivities(shareIntent, 0);

            for (int i = 0; i < resInfo.size(); i++) {
                ResolveInfo ri = resInfo.get(i);
                String packageName = ri.activityInfo.packageName;
                Log.e("Package Name", packageName);

                // This is a substring match, so any handler package that contains the plugin
                // package name qualifies.
                if (packageName.contains(AppConstants2.RECORDING_PLUGIN_PACKAGE)) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);

                    intent.setType("*/*");
                    Gson gson = new Gson();
                    String json_rc = gson.toJson(_remoteConfigModel);
                    Bundle bundle = new Bundle();
                    // Resolves the app's theme colours to ARGB ints and serialises them with Gson
                    // next to the remote config JSON, all under the "showrecordinglist" bundle.
                    ColorModel colorModel = new ColorModel();
                    colorModel.setUnselected_btn_color(mContext.getResources().getColor(R.color.unselected_btn_color));
                    colorModel.setUnselected_categoryList(mContext.getResources().getColor(R.color.unselected_categoryList));
                    colorModel.setSelected_color(mContext.getResources().getColor(com.fof.android.vlcplayer.R.color.selected_color));
                    colorModel.setFocused_selected_color(mContext.getResources().getColor(R.color.focused_selected_color));
                    colorModel.setSelected_categoryList(mContext.getResources().getColor(R.color.selected_categoryList));
                    colorModel.setSecondary_text_color(mContext.getResources().getColor(R.color.secondary_text_color));
                    colorModel.setColor_dialog_bg(mContext.getResources().getColor(R.color.color_dialog_bg));
                    colorModel.setTab_selected(mContext.getResources().getColor(R.color.tab_selected));
                    colorModel.setFocused_color(mContext.getResources().getColor(R.color.focused_color));


                    String json_colorinfo = gson.toJson(colorModel);
                    bundle.putString("colorModelforrecording", json_colorinfo);
                    bundle.putString("remoteConfigModelforrecording", json_rc);
                    bundle.putString("reqtype", "showrecordinglist");
                    bundle.putString("currently_selected_background_image", AppConstants2.selectedBackgroundImage);


                    intent.putExtra("showrecordinglist", bundle);

                    // Beyond the bundle, the plugin receives this app's package name, the OTG path
                    // flag from the host and the stored recording path.
                    intent.putExtra("pkgname", mContext.getPackageName());
                    intent.putExtra("ispathotgselected", DashBoardActivity.isPathOtgSelected());
                    intent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());

                    intent.setPackage(packageName);
                    shareIntents.add(intent);
                }

                if (shareIntents.isEmpty()) {
                    System.out.println("Do not Have Intent");
                } else {
                    // The first collected intent becomes the chooser's target. remove(0) takes it
                    // out of the list so it is not repeated among the extra initial intents.
                    Intent chooserIntent = Intent.createChooser((Intent) shareIntents.remove(0), "Choose app to share");
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, ((Parcelable[]) shareIntents.toArray(new Parcelable[]{})));
                    mContext.startActivity(chooserIntent);
                }
            }

        } else {
            Intent intent = new Intent(mContext, SettingsFragmentActivity.class);
            intent.putExtra("req_tag", AppConstants.PLUGIN_SETTINGS);
            intent.putExtra("connectionInfoModel", _connectionInfoModel);
            mContext.startActivity(intent);
        }
    }


    /**
     * Channel choice, traced: at position 0 with a last played channel, that channel is used.
     * Otherwise, the channel at index position in the first live category's group is used, if the
     * group is that long. For example, errorcount 2 with a 5-channel group picks index 2, while a
     * 2-channel group leaves nothing, so playUrl gets null and returns without playing.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadChannel(final int position) {
        new AsyncTask<Void, Void, Void>() {
            private String streamUrl;

            @Override
            protected Void doInBackground(Void... voids) {
                List<LiveChannelModel> liveChannelList = AppDatabase.getInstance(mContext).getLiveCategories(_connectionInfoModel.getUid(), true, "live");
                LiveChannelWithEpgModel channelWithEpgModel = AppDatabase.getInstance(mContext).getLastPlayedChannel(_connectionInfoModel.getUid());
                // Reset before choosing so a failed lookup leaves it null, which the preview click
                // checks. It is written from the worker thread.
                currentlySelectedChannel = null;
                if ((channelWithEpgModel == null || position > 0) && liveChannelList != null && !liveChannelList.isEmpty()) {
                    // no last played channel: take the one at the given position in the first channel's group
                    List<LiveChannelWithEpgModel> groupList = AppDatabase.getInstance(mContext).getChannelsWithEpgByCategory(_connectionInfoModel.getUid(), liveChannelList.get(0).getCategory_name());
                    AppUtils.log("groupList123_" + "liveChannelList", String.valueOf(groupList));
                    if (groupList != null) {
                        if (groupList.size() > position) {
                            LiveChannelWithEpgModel channel = groupList.get(position);
                            currentlySelectedChannel = channel;
                        }
                    }
                } else if (position == 0) {
                    currentlySelectedChannel = channelWithEpgModel;
                }
                if (currentlySelectedChannel != null) {
                    LiveChannelModel liveTVModel = currentlySelectedChannel.getLiveTVModel();

                    if (liveTVModel != null) {

                        // A stream id that already contains "http" is used as the URL. Otherwise a
                        // "ts" live URL is built from the connection and the id.
                        if (liveTVModel.getStream_id().contains("http")) {
                            streamUrl = liveTVModel.getStream_id();
                        } else {
                            streamUrl = DeviceUtils.buildStreamUrl(mContext, _connectionInfoModel, "live", liveTVModel.getStream_id(), "ts");
                        }
                    }
                }


                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                playUrl(streamUrl);
            }

            // Runs on the main thread before the lookup, showing the spinner and marking the video
            // as not ready.
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                playerprogress.setVisibility(View.VISIBLE);
                isVideoReady = false;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


    }

    /**
     * Reads the account's user info in the background and fills the expiry label on the main
     * thread. With no connection or no stored info, the label keeps its layout text.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadExpireDate() {
        new AsyncTask<Void, Void, Void>() {
            private String expiredate;
            private XstreamUserInfoModel userInfoModel;

            @Override
            protected Void doInBackground(Void... voids) {


                if (_connectionInfoModel != null) {
                    userInfoModel = AppDatabase.getInstance(mContext).getUserInfo(_connectionInfoModel.getUid());
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (userInfoModel != null) {
                    // The stored expiry is taken as seconds and multiplied by 1000 to give
                    // milliseconds, so "1000" becomes 1,000,000 ms before formatting as "dd MMM
                    // yyyy". A null or empty value shows the unlimited text. The string must parse
                    // as a long.
                    expiredate = userInfoModel != null && userInfoModel.getExpiry_date() != null && !userInfoModel.getExpiry_date().equalsIgnoreCase("") ? AppUtils.formatDate(Long.parseLong(userInfoModel.getExpiry_date()) * 1000L, "dd MMM yyyy") : mContext.getString(R.string.str_unlimited);
                    AppUtils.log("expire123_", String.valueOf(expiredate));
                    if (!TextUtils.isEmpty(expiredate)) {
                        tv_expirydate.setText(expiredate);
                    } else {
                        tv_expirydate.setText(mContext.getString(R.string.str_unlimited));
                    }
                }

            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * A null URL is ignored, which leaves the spinner showing. reset() returns the player to the
     * idle state so setDataSource is valid even after an earlier stream. The listeners are
     * attached right after prepareAsync; the player was created on the main thread, so its
     * callbacks reach that thread only after this method returns.
     */
    private void playUrl(String url) {
        AppUtils.log("groupList123_" + "url", String.valueOf(url));
        if (url != null) {
            try {

                mediaPlayer.reset();
                mediaPlayer.setDataSource(mContext, Uri.parse(url));

                mediaPlayer.prepareAsync();
                playerprogress.setVisibility(View.VISIBLE);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // When prepare finishes while the fragment is paused, playback is not
                        // started and the spinner stays; the next onResume loads a channel again.
                        if (!isPaused) {
                            playerprogress.setVisibility(View.GONE);
                            mediaPlayer.start();
                            isVideoReady = true;
                        }
                    }
                });
                /*player error listener*/
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        AppUtils.log("groupList123_" + "error", String.valueOf(what));
                        errorcount++;
                        loadChannel(errorcount);
                        return true;
                    }
                });
                mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        AppUtils.log("groupList123_" + "onInfo", String.valueOf(what));
                        // Shows the spinner between buffering start and end. Returning false
                        // leaves the event unhandled for any other listener.
                        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                            playerprogress.setVisibility(View.VISIBLE);
                        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                            playerprogress.setVisibility(View.GONE);
                        }
                        return false;
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * For custom login, clears the logged-in flag, the online user and all database data; every
     * mode clears the current connection. Afterwards it opens the matching login screen and
     * finishes the host activity, so the dashboard is not left in the back stack.
     */
    @SuppressLint("StaticFieldLeak")
    private void switchAccount() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                if (AppUtils.isCustomLogin(_remoteConfigModel)) {
                    MyApplication.getInstance().getPrefManager().setLoggedIn(false);
                    MyApplication.getInstance().getPrefManager().clearOnlineUser();
                    AppDatabase.getInstance(mContext).clearAllData();
                }
                AppDatabase.getInstance(mContext).clearCurrentConnection();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                Intent intent1 = null;
                if (AppUtils.isCustomLogin(_remoteConfigModel)) {
                    intent1 = new Intent(mContext, CustomLoginActivity.class);
                } else {
                    intent1 = new Intent(mContext, PlaylistLoginActivity.class);
                }
                startActivity(intent1);
                mContext.finish();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Assigns the shared list from the worker thread and shows the radio icon only for a non-empty
     * result. An empty or null result only logs and leaves the icon's visibility as it was.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadRadioChannels() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                getRadioChannels = AppDatabase.getInstance(mContext).getRadioChannels();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (getRadioChannels != null) {
                    if (!getRadioChannels.isEmpty()) {
                        hasradio = true;
                        iv_radio.setVisibility(View.VISIBLE);
                    } else {
                        hasradio = false;
                        Log.e(TAG, "onPostExecute: getradiochannel is   empty:");
                    }
                } else {
                    hasradio = false;
                    Log.e(TAG, "onPostExecute: getradiochannel is null");
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Lists every launcher activity, sorted by display label, as an ExternalAppModel whose added
     * flag is the string "true" or "false". An app with two launcher activities appears twice.
     */
    private List<ExternalAppModel> loadInstalledApps() {
        installedApps = new ArrayList<>();
        PackageManager packageManager = mContext.getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        List AllApps = packageManager.queryIntentActivities(mainIntent, 0);
        Collections.sort(AllApps, new ResolveInfo.DisplayNameComparator(packageManager));

        for (int i = 0; i < AllApps.size(); i++) {
            ResolveInfo ri = (ResolveInfo) AllApps.get(i);

            AppUtils.log("field1234_", String.valueOf(ri.activityInfo.packageName));
            ExternalAppModel app = new ExternalAppModel();
            app.setPlayer_name(ri.loadLabel(packageManager).toString());
            app.setPlayer_package_name(ri.activityInfo.packageName);
            if (addedApps != null && !addedApps.isEmpty()) {
                Log.e(TAG, "loadinstalledapps: alreadyaddedlist not null");
                // Each mismatch writes "false" and a case-insensitive match writes "true" and
                // breaks, so the final flag is "true" exactly when any added app has this package.
                for (ExternalAppModel alreadyaddedapp : addedApps) {
                    if (alreadyaddedapp.getPlayer_package_name().equalsIgnoreCase(ri.activityInfo.packageName)) {
                        Log.e(TAG, "loadinstalledapps: found matched to added");
                        app.setIsadded("true");
                        break;
                    } else {
                        app.setIsadded("false");
                    }
                }
            } else {
                Log.e(TAG, "loadinstalledapps: alreadyaddedlist  null");
                app.setIsadded("false");
            }
            installedApps.add(app);
        }
        return installedApps;
    }


    /**
     * Consumes LEFT only when the last selection came from the shortcut row, the focused view is
     * that row and the selected position is 0 or -1. Focus then jumps to the add-apps tile; any
     * other case returns false for default navigation.
     */
    private boolean onKeyLeft() {
        if (_currentfocus != null && _currentfocus.equals("apps")) {
            if (mContext.getCurrentFocus() != null && mContext.getCurrentFocus().getId() == R.id.parent_app_list && currentlySelectedPosition < 1) {
                Log.e(TAG, "onKeyLeft: matched ");
                media_addapps.requestFocus();
                return true;

            } else
                Log.e(TAG, "onKeyLeft:mContext.getCurrentFocus() is null or not matched ");
        } else
            Log.e(TAG, "onKeyLeft: _currentfocus null or not set");
        return false;
    }

    /**
     * Reloads the stored shortcut apps in the background and rebuilds the main-screen row on the
     * main thread once they arrive.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadAddedApps() {
        addedApps = new ArrayList<>();
        new AsyncTask<ExternalAppModel, Void, Void>() {
            @Override
            protected Void doInBackground(ExternalAppModel... externalAppsModels) {
                addedApps = AppDatabase.getInstance(mContext).getExternalApps();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                setupAppsOnMainScreen();
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (addedApps != null) {
                    addedApps.clear();
                }
                addedApps = new ArrayList<ExternalAppModel>();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Opens a full-screen dialog holding the installed-app grid. Both Back and OK dismiss it and
     * call loadAddedApps, so toggles made inside show up in the main row.
     */
    private void showAppListDialog() {

        dialogaddapps = new Dialog(mContext, R.style.ThemeDialog) {
            @Override
            public void onBackPressed() {
                super.onBackPressed();
                Log.e(TAG, "onBackPressed: called from dialog");
                dialogaddapps.dismiss();
                loadAddedApps();

            }
        };
        dialogaddapps.setContentView(R.layout.dialog_app_list);

        TextView ok = dialogaddapps.findViewById(com.fof.android.vlcplayer.R.id.btn_ok);

        dialog_rv_apps = dialogaddapps.findViewById(R.id.rv_appsdialog);

        // Starts with the first row selected; toggleApp later rebuilds the grid at the toggled
        // position.
        setupAppGrid(dialog_rv_apps, 0);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogaddapps.dismiss();
                loadAddedApps();
            }
        });
        dialogaddapps.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialogaddapps.show();
    }

    /**
     * Reloads added apps, then rebuilds installedApps with fresh added flags and sets a new
     * adapter each time. rvpos is handed to the adapter and reselected so focus stays on the row
     * the user was on.
     */
    private void setupAppGrid(VerticalGridView dialog_rv_apps, int rvpos) {
        addedApps = new ArrayList<>();
        new AsyncTask<ExternalAppModel, Void, Void>() {
            @Override
            protected Void doInBackground(ExternalAppModel... externalAppsModels) {
                addedApps = AppDatabase.getInstance(mContext).getExternalApps();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                Log.e(TAG, "onPostExecute: alreadyaddedlist:" + addedApps.size());

                installedApps = loadInstalledApps();
                appListAdapter = new AppListAdapter(mContext, installedApps, new AppListAdapter.AppClickListener() {
                    @Override
                    public void onAppClick(AppListAdapter.AppViewHolder holder, int position) {
                        Log.e(TAG, "onClick: position" + position);
                        toggleApp(position);
                    }

                    @Override
                    public void onAppLongClick(AppListAdapter.AppViewHolder holder, int position) {

                    }
                }, rvpos);
                final VerticalGridView rv_apps = dialog_rv_apps;
                // A single-column list either way: TV devices use the leanback column count, and
                // others get a GridLayoutManager with span 1.
                if (DeviceUtils.isTv(mContext)) {
                    rv_apps.setNumColumns(1);

                } else {
                    rv_apps.setLayoutManager(new GridLayoutManager(mContext, 1));
                }

                rv_apps.setAdapter(appListAdapter);


                appListAdapter.notifyDataSetChanged();
                rv_apps.setSelectedPosition(rvpos);

            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (addedApps != null) {
                    addedApps.clear();
                }
                addedApps = new ArrayList<ExternalAppModel>();

            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Toggles the app at the given dialog position. If it is marked added, every stored entry with
     * the same package (ignoring case) is deleted by uid; otherwise it is inserted. The grid is
     * then rebuilt at the same position so the flag on screen updates.
     */
    @SuppressLint("StaticFieldLeak")
    private void toggleApp(int position) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                ExternalAppModel app;
                app = installedApps.get(position);
                if (app.getIsadded().equalsIgnoreCase("true")) {
                    for (ExternalAppModel getinstaalledapp : addedApps) {
                        if (getinstaalledapp.getPlayer_package_name().equalsIgnoreCase(app.getPlayer_package_name())) {
                            AppDatabase.getInstance(mContext).deleteExternalApp(getinstaalledapp.getUid());
                        }
                    }

                } else {
                    AppDatabase.getInstance(mContext).addExternalApp(app);
                }


                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                setupAppGrid(dialog_rv_apps, position);

            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * With at least one added app, it shows a single non-looping row and hides the placeholder;
     * otherwise it does the reverse.
     */
    private void setupAppsOnMainScreen() {
        if (addedApps != null && !addedApps.isEmpty()) {
            Log.e(TAG, "setupappliastonmainscreen: alreadyaddedlist is not null:" + addedApps.size());
            rv_apps.setNumRows(1);
            rv_apps.setLoop(false);
            rv_apps.setPreserveFocusAfterLayout(true);

            rv_apps.setVisibility(View.VISIBLE);
            noAppsView.setVisibility(View.GONE);
            // Reverses the list in place, and the adapter and click handler use the same list
            // object, so positions line up. For example, for stored A, B, C, a click at 0 launches
            // C.
            Collections.reverse(addedApps);
            mainAppsAdapter = new MainAppsAdapter(mContext, addedApps, new MainAppsAdapter.AppFocusListener() {
                @Override
                public void onFocused(MainAppsAdapter.AppViewHolder holder, int position) {
                    Log.e(TAG, "onFocused: position:" + position);
                }

                @Override
                public void onAppClick(MainAppsAdapter.AppViewHolder holder, int position) {
                    ExternalAppModel appModel = addedApps.get(position);
                    // Returns null for a package without a launchable activity, such as one
                    // uninstalled since it was added, and then the click does nothing.
                    Intent launchIntent = mContext.getPackageManager().getLaunchIntentForPackage(appModel.getPlayer_package_name());
                    if (launchIntent != null) {
                        mContext.startActivity(launchIntent);
                    }
                }

                @Override
                public void onAppLongClick(MainAppsAdapter.AppViewHolder holder, int position) {

                }
            });
            rv_apps.setAdapter(mainAppsAdapter);
            // last selected item view, held in an array so the listener can replace it
            final View[] selected = {null};
            rv_apps.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, child, position, subposition);

                    if (_currentfocus != null) {
                        _currentfocus = null;
                    }
                    // Records that focus is now in the shortcut row, which onKeyLeft checks before
                    // moving focus to the add-apps tile.
                    _currentfocus = "apps";

                    if (selected[0] != null) {
                        selected[0].setSelected(false);
                    }

                    selected[0] = ((MainAppsAdapter.AppViewHolder) child).itemView;
                    selected[0].setSelected(true);
                    currentlySelectedPosition = position;
                    Log.e(TAG, "onChildViewHolderSelected: currentlySelectedPosition:" + currentlySelectedPosition);

                }
            });
            mainAppsAdapter.notifyDataSetChanged();

        } else {
            rv_apps.setVisibility(View.GONE);
            noAppsView.setVisibility(View.VISIBLE);
            Log.e(TAG, "setupappliastonmainscreen: alreadyaddedlist is null or empty");

        }
    }

    /**
     * Null until the first selection in the shortcut row. onKeyLeft reads it to decide whether
     * LEFT should leave the row.
     */
    public String _currentfocus = null;

}
