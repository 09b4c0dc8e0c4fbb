/*
 * Provides a reusable header bar that activities place in their layouts, along with the menus and
 * request forms reached from it. onFinishInflate builds the child views and routes their clicks to
 * onClick, which handles back, search mode, the menu button and the cast-off button. Three popup
 * builders share the single popupWindow field, pick which rows to show from the hosting activity's
 * type, and read that activity's connectionInfoModel so it can be passed to the screens they
 * start. The request dialogs turn form input into a subject and body and hand them to
 * sendRequestEmail, which sends over SMTP on a background thread between showing and dismissing
 * progressDialog. Several paths cast context to Activity or BaseActivity, so those paths need the
 * view to be inflated with such an activity as its context.
 */
package com.dorvobex.iptv.player.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.mediarouter.app.MediaRouteButton;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.CategoryListActivity;
import com.dorvobex.iptv.player.activities.DashBoardActivity;
import com.dorvobex.iptv.player.activities.MovieSeriesActivity;
import com.dorvobex.iptv.player.activities.MovieSeriesDetailActivity;
import com.dorvobex.iptv.player.activities.SettingListActivity;
import com.dorvobex.iptv.player.activities.SettingsFragmentActivity;
import com.dorvobex.iptv.player.activities.UniversalSearchHistoryLiveActivity;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.RemoteConfigModel;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import app.base.BaseActivity;
import app.defaults.AppConstants;
import app.defaults.AppConstants2;
import app.defaults.AppUtils;
import app.prefs.DeviceUtils;
import app.prefs.DialogListeners;
import app.prefs.DialogUtils;

/**
 * Header bar that switches between a normal title row and a search row. The same object is the
 * click listener for its own buttons, so onClick tells buttons apart by view id rather than
 * through separate listener objects.
 */
public class PageHeaderView extends RelativeLayout implements View.OnClickListener {


    /**
     * Log tag used by the error logging in sendRequestEmail and showPopupWithArchive.
     */
    public static final String TAG = "PageHeaderView";
    /**
     * Context passed to the constructor. The popup builders check it with instanceof against
     * activity classes and cast it to reach their connectionInfoModel, and it is also used for
     * inflating views, starting activities and showing dialogs and toasts.
     */
    public Context context;
    public ImageView backIcon;
    public View helperView;
    public TextView titleView;
    public TextView preTitleView;
    public TextView timeView;
    public TextView dateView;
    public ImageView searchIcon;
    public ImageView menuIcon;
    /**
     * normalHeader and searchHeader are swapped by onClick so that only one of them is visible at
     * a time.
     */
    public RelativeLayout normalHeader;
    public RelativeLayout searchHeader;
    public ImageView searchBackIcon;
    /**
     * Query field of the search row. It gets focus when search mode opens and is cleared when
     * search mode is left or cancelled.
     */
    public SearchEditTextView searchEditText;
    public ImageView searchCancelIcon;
    public LinearLayout addViewLayout;
    public TextView addViewText;
    /**
     * Assigned in sendRequestEmail's onPreExecute and dismissed in its onPostExecute, so it only
     * refers to a live dialog while a send is running.
     */
    public ProgressDialog progressDialog;
    /**
     * The one popup menu this header owns. Each popup builder dismisses the current window before
     * replacing this reference, so no two of this view's menus are shown at once.
     */
    public PopupWindow popupWindow;
    /**
     * castFrame holds the cast buttons and the media route button. updateCastVisibility sets their
     * visibility when the header is inflated.
     */
    public FrameLayout castFrame;
    public ImageView castOnButton;
    public ImageView castOffButton;
    public MediaRouteButton mediaRouteButton;


    /**
     * Each constructor only stores the context. The child views are created in onFinishInflate,
     * which the framework calls after XML inflation, so until then every view field is null.
     */
    public PageHeaderView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Constructor the framework uses when it inflates this view from an XML layout with
     * attributes.
     */
    public PageHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public PageHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Builds and shows the shared popup menu anchored to view. callback is forwarded to the
     * sorting dialog, and the sorting row does nothing when callback is null.
     */
    public void showHeaderMenu(View view, DialogListeners.MenuItemCallback callback) {
        if (popupWindow != null)
            popupWindow.dismiss();
        // The popup content is inflated here with a null parent because it is placed in a
        // PopupWindow rather than in this view's own hierarchy.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup_header, null);
        LinearLayout linearHome = popupView.findViewById(R.id.linear_home);
        LinearLayout linearSorting = popupView.findViewById(R.id.linear_sorting);
        LinearLayout linearRefreshData = popupView.findViewById(R.id.linear_refresh_data);
        LinearLayout linearRefreshEpgData = popupView.findViewById(R.id.linear_refresh_epg_data);
        LinearLayout linearSettings = popupView.findViewById(R.id.linear_settings);
        LinearLayout linearLogout = popupView.findViewById(R.id.linear_logout);
        LinearLayout linearClose = popupView.findViewById(R.id.linear_close);
        LinearLayout linearParentalsettings = popupView.findViewById(R.id.linear_parentalsetting);
        LinearLayout linearShowhidearchive = popupView.findViewById(R.id.linear_showhidearchive);
        // Width comes from a dimension resource and height wraps the content. The final true makes
        // the popup focusable, so its rows can take focus and key input.
        popupWindow = new PopupWindow(popupView,
                (int) context.getResources().getDimension(R.dimen.popup_dialog_width),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Picks the connection model and the row visibility from the hosting activity. Only
        // CategoryListActivity shows the parental and archive rows. For example, on
        // MovieSeriesActivity the sorting row becomes visible and the other rows keep their layout
        // defaults. For any context not listed here, infoModel stays null.
        ConnectionInfoModel infoModel = null;
        if (context instanceof CategoryListActivity) {
            linearParentalsettings.setVisibility(View.VISIBLE);
            linearShowhidearchive.setVisibility(View.VISIBLE);
            linearSorting.setVisibility(View.VISIBLE);
            ConnectionInfoModel finalInfoModel1 = ((CategoryListActivity) context).connectionInfoModel;
            infoModel = finalInfoModel1;
        } else if (context instanceof MovieSeriesActivity) {
            linearSorting.setVisibility(View.VISIBLE);
            ConnectionInfoModel finalInfoModel1 = ((MovieSeriesActivity) context).connectionInfoModel;
            infoModel = finalInfoModel1;
        } else if (context instanceof MovieSeriesDetailActivity) {
            linearSorting.setVisibility(View.GONE);
            ConnectionInfoModel finalInfoModel1 = ((MovieSeriesDetailActivity) context).connectionInfoModel;
            infoModel = finalInfoModel1;
        } else if (context instanceof SettingListActivity) {
            linearSorting.setVisibility(View.GONE);
            ConnectionInfoModel finalInfoModel1 = ((SettingListActivity) context).connectionInfoModel;
            infoModel = finalInfoModel1;
        } else if (context instanceof SettingsFragmentActivity) {
            linearSorting.setVisibility(View.GONE);
            ConnectionInfoModel finalInfoModel1 = ((SettingsFragmentActivity) context).connectionInfoModel;
            infoModel = finalInfoModel1;
        } else if (context instanceof UniversalSearchHistoryLiveActivity) {
            linearSorting.setVisibility(View.GONE);
            ConnectionInfoModel finalInfoModel1 = ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel;
            infoModel = finalInfoModel1;
        }
        // A final copy is needed because the anonymous listeners below capture it.
        final ConnectionInfoModel finalInfoModel = infoModel;
        // The Home row starts the dashboard only when a connection model was found. Otherwise it
        // just closes the popup.
        linearHome.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null)
                    popupWindow.dismiss();
                if (finalInfoModel != null) {
                    Intent intent = new Intent(context, DashBoardActivity.class);
                    intent.putExtra("connectionInfoModel", finalInfoModel);
                    context.startActivity(intent);
                }
            }
        });
        // Opens the settings screen in parental-control mode with the same extra key as Home. The
        // model is passed even when it is null.
        linearParentalsettings.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null)
                    popupWindow.dismiss();

                Intent intent = new Intent(context, SettingsFragmentActivity.class);
                intent.putExtra("req_tag", AppConstants.PARENTAL_CONTROL_REQUEST);
                intent.putExtra("connectionInfoModel", finalInfoModel);
                context.startActivity(intent);
            }
        });
        // This menu toggles only the live-archive preference, whatever screen it is opened from.
        // The new value is read the next time the preference is checked.
        linearShowhidearchive.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (popupWindow != null)
                    popupWindow.dismiss();

                if (MyApplication.getInstance().getPrefManager().isShowLiveArchive()) {
                    MyApplication.getInstance().getPrefManager().setShowLiveArchive(false);
                } else {
                    MyApplication.getInstance().getPrefManager().setShowLiveArchive(true);
                }
            }
        });
        // The sorting dialog reports its choice through callback. onClick passes null for
        // callback, so from the header menu button this row only closes the popup.
        linearSorting.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null)
                    popupWindow.dismiss();
                if (callback != null)
                    DialogUtils.showSortingDialog(context, callback);
            }
        });
        linearSettings.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null)
                    popupWindow.dismiss();
                Intent intent = new Intent(context, SettingListActivity.class);
                intent.putExtra("connectionInfoModel", finalInfoModel);
                context.startActivity(intent);
            }
        });
        linearClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null)
                    popupWindow.dismiss();
            }
        });
        // Shows the popup directly under the anchor with no offset. A null anchor leaves the popup
        // built but never shown.
        if (popupWindow != null && view != null) {
            popupWindow.showAsDropDown(view, 0, 0);
        }
    }


    /**
     * Dispatches clicks from the header's own buttons by id. Any id not listed, such as the
     * cast-on button's, falls out of the switch without doing anything.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closes the hosting activity. This cast needs the context to be an Activity.
            case R.id.header_back_icon:
                ((Activity) context).finish();
                break;
            // Enters search mode. Focus is cleared from the icon before the search row is shown,
            // so that the edit text can take focus right after the swap.
            case R.id.header_search:
                searchIcon.clearFocus();
                searchHeader.setVisibility(VISIBLE);
                normalHeader.setVisibility(GONE);
                searchEditText.requestFocus();
                break;
            case R.id.header_menu:
                showHeaderMenu(v, null);
                break;
            case R.id.iv_search_back:
                searchHeader.setVisibility(GONE);
                normalHeader.setVisibility(VISIBLE);
                // falls through: leaving the search header also clears the query
            case R.id.btn_search_cancel:
                searchEditText.setText("");
                break;
            // Unlocking casting is offered only when remote config exists and reports no
            // subscription, the activity has a rewarded ad object, in-app subscription status is
            // on and the ad is ready. If any of these checks fails, the click does nothing.
            case R.id.btn_cast_off:
                RemoteConfigModel remoteConfigModel = MyApplication.getInstance().getPrefManager().getRemoteConfig();
                if (remoteConfigModel != null && !remoteConfigModel.isIs_subscribed()) {
                    if (((BaseActivity) context).rewardedAd != null) {
                        if (remoteConfigModel.getSub_in_app_status()) {
                            // This is the second cast of context in this branch, so the branch
                            // needs the hosting activity to be a BaseActivity.
                            boolean rewardedAdReady = DeviceUtils.isRewardedAdReady(((BaseActivity) context).rewardedAd);
                            if (rewardedAdReady) {
                                // Show rewarded ad
                                DeviceUtils.showRewardedAdDialog(context, context.getString(R.string.str_rewarded_unlock_cast_header), context.getString(R.string.str_rewarded_unlock_cast_text), ((BaseActivity) context).rewardedAd);
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Inflates the header layout without attaching it, looks up every child and wires the
     * listeners, and only then adds the whole tree to this view. Because of this order, no click
     * can reach onClick while a field is still unset.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_header_view, this, false);
        // Fields in the normal title row.
        normalHeader = view.findViewById(R.id.rl_normal_header);
        backIcon = view.findViewById(R.id.header_back_icon);
        helperView = view.findViewById(R.id.helper_view);
        titleView = view.findViewById(com.fof.android.vlcplayer.R.id.header_title);
        preTitleView = view.findViewById(R.id.header_pre_title);
        timeView = view.findViewById(R.id.header_time);
        dateView = view.findViewById(R.id.header_date);
        searchIcon = view.findViewById(R.id.header_search);
        menuIcon = view.findViewById(R.id.header_menu);

        // Fields in the search row that replaces the title row in search mode.
        searchHeader = view.findViewById(R.id.rl_search_header);
        searchBackIcon = view.findViewById(R.id.iv_search_back);
        searchEditText = view.findViewById(R.id.et_search);
        searchCancelIcon = view.findViewById(R.id.btn_search_cancel);

        addViewLayout = view.findViewById(R.id.ll_add_view);
        addViewText = view.findViewById(R.id.ll_add_view_text);


        // The cast controls. Their visibility is decided below by updateCastVisibility.
        castFrame = view.findViewById(R.id.frame_cast);
        castOnButton = view.findViewById(R.id.btn_cast_on);
        castOffButton = view.findViewById(R.id.btn_cast_off);
        mediaRouteButton = view.findViewById(R.id.mediaRouteButton);

        // All of these buttons report to this class's onClick, which dispatches on their ids.
        backIcon.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        menuIcon.setOnClickListener(this);

        searchBackIcon.setOnClickListener(this);
        searchCancelIcon.setOnClickListener(this);

        castOnButton.setOnClickListener(this);
        castOffButton.setOnClickListener(this);

        // Must run after the cast views are looked up, because it changes their visibility.
        updateCastVisibility();

        // headerViewState is static, so this value is shared by every header instance. This file
        // sets it to 1 on each inflation and never resets it.
        AppConstants2.headerViewState = 1;
        addView(view);
    }

    /**
     * Hides the cast controls based on the device UI mode. On a television the whole cast frame is
     * hidden. On other devices only the two cast image buttons are hidden and the frame stays
     * visible.
     */
    public void updateCastVisibility() {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(
                Context.UI_MODE_SERVICE
        );

        boolean isTelevisionDevice = false;
        // The device counts as a TV only when the UI mode service is available and reports the
        // television mode type. A null manager is treated as a non-TV device.
        if(uiModeManager != null && uiModeManager.getCurrentModeType() ==  Configuration.UI_MODE_TYPE_TELEVISION) {
            // Running on a TV Device
            AppUtils.log("yiMode123_", String.valueOf(uiModeManager.getCurrentModeType()));
            isTelevisionDevice = true;
        }
        // Both branches hide the same two buttons, so on a non-TV device they end up GONE whether
        // castContext is set or not.
        if(!isTelevisionDevice) {
            if(AppConstants2.castContext != null){
                castOnButton.setVisibility(GONE);
                castOffButton.setVisibility(GONE);
            } else {
                castOffButton.setVisibility(GONE);
                castOnButton.setVisibility(GONE);
            }

        } else {
            castFrame.setVisibility(GONE);
        }
    }

    /**
     * Shows a full-screen form for requesting an episode or a season. isEpisode picks the wording.
     * objTitle and objSeasonNo prefill the form only when they are Strings, and other types are
     * ignored.
     */
    private void showEpisodeSeasonRequestDialog(final boolean isEpisode, Object objTitle, Object objSeasonNo) {
        final Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        dialog.setContentView(R.layout.dialog_epishode_season_request);
        TextView ok = dialog.findViewById(com.fof.android.vlcplayer.R.id.btn_ok);
        TextView cancel = dialog.findViewById(com.fof.android.vlcplayer.R.id.btn_cancel);
        TextView header = dialog.findViewById(R.id.header_simple_recording);
        EditText et_name = dialog.findViewById(R.id.et_name);
        EditText et_season_no = dialog.findViewById(R.id.et_season_no);
        EditText et_episode = dialog.findViewById(R.id.et_episode);
        EditText et_des = dialog.findViewById(R.id.et_des);
        // This word is used both in the dialog header and at the start of the email subject.
        final String type = isEpisode ? "Episode" : "Season";
        header.setText(String.format("Request %s", type));
        if (objTitle != null && objTitle instanceof String) {
            et_name.setText((String) objTitle);
        }
        // The season field is prefilled only for a non-empty String. For example, "3" becomes
        // "Season 3". The episode path passes "" here, so its season field starts empty.
        if (objSeasonNo != null && objSeasonNo instanceof String && !((String) objSeasonNo).equalsIgnoreCase("")) {
            et_season_no.setText(String.format("Season %s", objSeasonNo));
        }

        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the name is required. Empty season, episode and description values are
                // accepted and sent as blank text.
                String name = et_name.getText().toString().trim();
                String season_no = et_season_no.getText().toString().trim();
                String episode_no = et_episode.getText().toString().trim();
                String des = et_des.getText().toString().trim();
                // On an empty name the dialog stays open with an error on the field and a toast,
                // and nothing is sent.
                if (name.isEmpty()) {
                    et_name.setError("Name must not be empty!");
                    Toast.makeText(context, "Name must not be empty!", Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog.dismiss();

                // Sample trace: with name "Show", season "Season 3", episode "5" and an empty
                // description, the body is " Series Name : Show", "Season No : Season 3", "Episode
                // No : 5" and "Other : ", each followed by a newline.
                String msg = " Series Name : " + name
                        + "\n"
                        + "Season No : " + season_no
                        + "\n"
                        + "Episode No : " + episode_no
                        + "\n"
                        + "Other : " + des
                        + "\n";
                // Sample trace: a season request for "Show" with season "Season 3" and no episode
                // gives the subject "Season Request  | Show | Season : Season 3 | Episode : ".
                String subject = type + " Request  | " + name + " | Season : " + season_no + " | Episode : " + episode_no;
                sendRequestEmail(msg, subject);

            }
        });
        // Stretches the dialog window to fill the screen in both directions. The window is only
        // available after setContentView.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.show();
    }


    /**
     * Sends one email with the given subject and text through the SMTP settings in remote config.
     * The config is read on the calling thread and captured by the task. The result is reported to
     * the user only through a toast.
     */
    @SuppressLint("StaticFieldLeak")
    private void sendRequestEmail(final String msg, final String subject) {

        RemoteConfigModel config = MyApplication.getRemoteConfig();
        // THREAD_POOL_EXECUTOR lets this send run alongside other AsyncTasks instead of waiting in
        // the default serial queue.
        new AsyncTask<Void, Void, Void>() {
            // Set on the background thread and read in onPostExecute. AsyncTask makes fields
            // written in doInBackground visible to onPostExecute.
            private boolean sendFailed;

            @Override
            public Void doInBackground(Void... voids) {
                try {
                    // The host, port and login come from remote config. Only the SMTP auth flag is
                    // fixed here.
                    Properties props = new Properties();
                    props.put("mail.smtp.host", config.getSmtp_server());
                    props.put("mail.smtp.auth", "true");
                    props.put("mail.smtp.port", config.getSmtp_port());

                    // getDefaultInstance returns the process-wide default JavaMail session, which
                    // is created with these properties on its first call. The authenticator
                    // supplies the configured username and password whenever the server asks for
                    // credentials.
                    Session session = Session.getDefaultInstance(props, new Authenticator() {
                        @Override
                        public PasswordAuthentication getPasswordAuthentication() {
                            return new PasswordAuthentication(config.getSmtp_username(), config.getSmtp_pass());
                        }
                    });
                    MimeMessage message = new MimeMessage(session);
                    message.setFrom(new InternetAddress(config.getSmtp_from_email()));
                    // InternetAddress.parse accepts a comma-separated list, so the configured
                    // recipient value can name more than one address.
                    message.setRecipients(Message.RecipientType.TO,
                            InternetAddress.parse(config.getMovie_show_request_to_email()));
                    message.setSubject(subject);
                    message.setText(msg);

                    // Transport.send blocks on the network, which is why it runs in doInBackground
                    // and not on the UI thread.
                    Transport.send(message);
                    System.out.println("---------------------------Done-----------------------------");

                } catch (MessagingException e) {
                    Log.e(TAG, "sendRequestEmail: ", e);
                    sendFailed = true;
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Dismisses the dialog that onPreExecute created, then reports success or failure
                // from sendFailed.
                progressDialog.dismiss();
                Toast.makeText(context, sendFailed ? "Request Failed, please try again" : "Request Sent Successfully", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                // Runs on the UI thread before doInBackground starts, so progressDialog is set by
                // the time onPostExecute dismisses it.
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage("Requesting , please wait...");
                progressDialog.show();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Builds the popup menu with rows for refresh, archive and requests. type selects the labels,
     * which archive preference is toggled and the value passed back through refreshTypeListener.
     * refreshCallback runs after an archive toggle.
     */
    public void showPopupWithArchive(String type, View view, DialogListeners.MenuItemCallback callback,
                                     DialogListeners.RefreshCallback refreshCallback, DialogListeners.RefreshTypeListener refreshTypeListener) {
        if (popupWindow != null)
            popupWindow.dismiss();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup_header, null);
        LinearLayout linearHome = popupView.findViewById(R.id.linear_home);
        LinearLayout linearSorting = popupView.findViewById(R.id.linear_sorting);
        LinearLayout linearRefreshData = popupView.findViewById(R.id.linear_refresh_data);
        LinearLayout linearRefreshEpgData = popupView.findViewById(R.id.linear_refresh_epg_data);
        LinearLayout linearSettings = popupView.findViewById(R.id.linear_settings);
        LinearLayout linearLogout = popupView.findViewById(R.id.linear_logout);
        LinearLayout linearClose = popupView.findViewById(R.id.linear_close);
        LinearLayout linearParentalsettings = popupView.findViewById(R.id.linear_parentalsetting);
        LinearLayout linearShowhidearchive = popupView.findViewById(R.id.linear_showhidearchive);
        LinearLayout linearmovieSeriesRequest = popupView.findViewById(R.id.linear_movies_series_request);
        LinearLayout linearRefresh = popupView.findViewById(R.id.linear_refresh);
        TextView txtRefreshShow = popupView.findViewById(R.id.txtrefrshwhat);
        TextView txt_requestType = popupView.findViewById(R.id.txt_requestType);

        // The movie and series request row is shown only when remote config's movie_show_request
        // is the string "true", compared without case, and type is movie or series.
        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
        Log.e(TAG, "openPopupwithArchive: remoteConfigModel:" + remoteConfigModel.getMovie_show_request());
        if (remoteConfigModel.getMovie_show_request().equalsIgnoreCase("true")) {
            if (type.equalsIgnoreCase("movie") || type.equalsIgnoreCase("series")) {
                linearmovieSeriesRequest.setVisibility(View.VISIBLE);
                linearmovieSeriesRequest.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (popupWindow != null)
                            popupWindow.dismiss();
                        // Opens the movie form when type is movie and the series form when type is
                        // series.
                        showMovieRequestDialog(type.equalsIgnoreCase("movie"));
                    }
                });
            }
        }
        // Sets the refresh label for each known type. The request label changes only for movie and
        // series. For example, "epg" gives "Refresh Tv Guide", and an unknown type gives plain
        // "Refresh".
        if (type != null) {
            switch (type) {
                case "live":
                    txtRefreshShow.setText("Refresh Channels");
                    break;
                case "movie":
                    txtRefreshShow.setText("Refresh Movies");
                    txt_requestType.setText("Request Movies");
                    break;
                case "series":
                    txtRefreshShow.setText("Refresh Series");
                    txt_requestType.setText("Request Series");
                    break;
                case "epg":
                    txtRefreshShow.setText("Refresh Tv Guide");
                    break;
                default:
                    txtRefreshShow.setText("Refresh");
                    break;
            }
        }

        popupWindow = new PopupWindow(popupView,
                (int) context.getResources().getDimension(R.dimen.popup_dialog_width),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Same host-activity chain as showHeaderMenu, except that CategoryListActivity also shows
        // the refresh row here.
        ConnectionInfoModel info = null;
        if (context instanceof CategoryListActivity) {
            linearParentalsettings.setVisibility(View.VISIBLE);
            linearShowhidearchive.setVisibility(View.VISIBLE);
            linearSorting.setVisibility(View.VISIBLE);
            linearRefresh.setVisibility(View.VISIBLE);
            ConnectionInfoModel finalInfoModel1 = ((CategoryListActivity) context).connectionInfoModel;
            info = finalInfoModel1;
        } else if (context instanceof MovieSeriesActivity) {
            linearSorting.setVisibility(View.VISIBLE);
            ConnectionInfoModel finalInfoModel1 = ((MovieSeriesActivity) context).connectionInfoModel;
            info = finalInfoModel1;
        } else if (context instanceof MovieSeriesDetailActivity) {
            linearSorting.setVisibility(View.GONE);
            ConnectionInfoModel finalInfoModel1 = ((MovieSeriesDetailActivity) context).connectionInfoModel;
            info = finalInfoModel1;
        } else if (context instanceof SettingListActivity) {
            linearSorting.setVisibility(View.GONE);
            ConnectionInfoModel finalInfoModel1 = ((SettingListActivity) context).connectionInfoModel;
            info = finalInfoModel1;
        } else if (context instanceof SettingsFragmentActivity) {
            linearSorting.setVisibility(View.GONE);
            ConnectionInfoModel finalInfoModel1 = ((SettingsFragmentActivity) context).connectionInfoModel;
            info = finalInfoModel1;
        } else if (context instanceof UniversalSearchHistoryLiveActivity) {
            linearSorting.setVisibility(View.GONE);
            ConnectionInfoModel finalInfoModel1 = ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel;
            info = finalInfoModel1;
        }
        ConnectionInfoModel finalInfoModel = info;
        // The seasons type is checked after the activity chain, so it overrides that chain's
        // choices. It hides sorting, refresh and archive and shows parental settings.
        if (type != null && type.equals("seasons")) {
            linearSorting.setVisibility(GONE);
            linearRefresh.setVisibility(GONE);
            linearShowhidearchive.setVisibility(GONE);
            linearParentalsettings.setVisibility(VISIBLE);
        }
        linearHome.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null)
                    popupWindow.dismiss();
                if (finalInfoModel != null) {
                    Intent intent = new Intent(context, DashBoardActivity.class);
                    intent.putExtra("connectionInfoModel", finalInfoModel);
                    context.startActivity(intent);
                }
            }
        });
        linearParentalsettings.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null)
                    popupWindow.dismiss();

                Intent intent = new Intent(context, SettingsFragmentActivity.class);
                intent.putExtra("req_tag", AppConstants.PARENTAL_CONTROL_REQUEST);
                intent.putExtra("connectionInfoModel", finalInfoModel);
                context.startActivity(intent);
            }
        });
        // Flips the archive preference for the current type. A type with no case here, such as
        // "seasons", changes nothing, but refreshCallback still runs.
        linearShowhidearchive.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (popupWindow != null)
                    popupWindow.dismiss();
                switch (type) {
                    case "live":
                        if (MyApplication.getInstance().getPrefManager().isShowLiveArchive()) {
                            MyApplication.getInstance().getPrefManager().setShowLiveArchive(false);
                        } else {
                            MyApplication.getInstance().getPrefManager().setShowLiveArchive(true);
                        }
                        break;
                    case "movie":
                        if (MyApplication.getInstance().getPrefManager().isShowMovieArchive()) {
                            MyApplication.getInstance().getPrefManager().setShowMovieArchive(false);
                        } else {
                            MyApplication.getInstance().getPrefManager().setShowMovieArchive(true);
                        }
                        break;
                    case "series":
                        if (MyApplication.getInstance().getPrefManager().isShowSeriesArchive()) {
                            MyApplication.getInstance().getPrefManager().setShowSeriesArchive(false);
                        } else {
                            MyApplication.getInstance().getPrefManager().setShowSeriesArchive(true);
                        }
                        break;
                    case "epg":
                        if (MyApplication.getInstance().getPrefManager().isShowEpgArchive()) {
                            MyApplication.getInstance().getPrefManager().setShowEpgArchive(false);
                        } else {
                            MyApplication.getInstance().getPrefManager().setShowEpgArchive(true);
                        }
                        break;
                    case "catch_up":
                        if (MyApplication.getInstance().getPrefManager().isShowCatchUpArchive()) {
                            MyApplication.getInstance().getPrefManager().setShowCatchUpArchive(false);
                        } else {
                            MyApplication.getInstance().getPrefManager().setShowCatchUpArchive(true);
                        }
                        break;
                }
                if (refreshCallback != null)
                    refreshCallback.onRefresh();
            }
        });
        linearSorting.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null)
                    popupWindow.dismiss();
                if (callback != null)
                    DialogUtils.showSortingDialog(context, callback);
            }
        });
        // Passes the popup's own type back, so the listener knows which content to reload.
        linearRefresh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null)
                    popupWindow.dismiss();
                if (refreshTypeListener != null)
                    refreshTypeListener.onRefreshType(type);
            }
        });
        linearSettings.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null)
                    popupWindow.dismiss();
                Intent intent = new Intent(context, SettingListActivity.class);
                intent.putExtra("connectionInfoModel", finalInfoModel);
                context.startActivity(intent);
            }
        });

        linearClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null)
                    popupWindow.dismiss();
            }
        });
        if (popupWindow != null && view != null) {
            popupWindow.showAsDropDown(view, 0, 0);
        }
    }

    /**
     * Popup variant for episode and season screens. args[0] selects the mode ("episodes" or
     * "seasons", compared without case) and args[1] is the title. For seasons, args[2] is the
     * season number. Any other args[0] leaves the request row at its layout default.
     */
    public void showRequestPopup(View view, DialogListeners.MenuItemCallback callback, Object... args) {
        if (popupWindow != null)
            popupWindow.dismiss();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup_header, null);
        LinearLayout linearHome = popupView.findViewById(R.id.linear_home);
        LinearLayout linearSorting = popupView.findViewById(R.id.linear_sorting);
        LinearLayout linearRefreshData = popupView.findViewById(R.id.linear_refresh_data);
        LinearLayout linearRefreshEpgData = popupView.findViewById(R.id.linear_refresh_epg_data);
        LinearLayout linearSettings = popupView.findViewById(R.id.linear_settings);
        LinearLayout linearLogout = popupView.findViewById(R.id.linear_logout);
        LinearLayout linearClose = popupView.findViewById(R.id.linear_close);
        LinearLayout linearParentalsettings = popupView.findViewById(R.id.linear_parentalsetting);
        LinearLayout linearShowhidearchive = popupView.findViewById(R.id.linear_showhidearchive);
        LinearLayout linearmovieSeriesRequest = popupView.findViewById(R.id.linear_movies_series_request);
        TextView txt_requestType = popupView.findViewById(R.id.txt_requestType);
        // Only args[0] is checked here. args[1] and args[2] are read later, when the request row
        // is clicked.
        if (args != null && args[0] instanceof String) {
            if (((String) args[0]).equalsIgnoreCase("episodes")) {
                txt_requestType.setText("Request Episode");
                linearmovieSeriesRequest.setVisibility(View.VISIBLE);
                linearmovieSeriesRequest.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (popupWindow != null)
                            popupWindow.dismiss();
                        // Episodes pass an empty season, so the season field in the form starts
                        // blank.
                        showEpisodeSeasonRequestDialog(true, args[1], "");
                    }
                });
            } else if (((String) args[0]).equalsIgnoreCase("seasons")) {
                txt_requestType.setText("Request Season");
                linearmovieSeriesRequest.setVisibility(View.VISIBLE);
                linearmovieSeriesRequest.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (popupWindow != null)
                            popupWindow.dismiss();
                        // Seasons forward the title and season number, so the form opens prefilled
                        // with both.
                        showEpisodeSeasonRequestDialog(false, args[1], args[2]);
                    }
                });
            }
        }
        popupWindow = new PopupWindow(popupView,
                (int) context.getResources().getDimension(R.dimen.popup_dialog_width),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Same host-activity chain as showHeaderMenu. The model it finds is handed to the Home,
        // Parental and Settings rows.
        ConnectionInfoModel info = null;
        if (context instanceof CategoryListActivity) {
            linearParentalsettings.setVisibility(View.VISIBLE);
            linearShowhidearchive.setVisibility(View.VISIBLE);
            linearSorting.setVisibility(View.VISIBLE);
            ConnectionInfoModel finalInfoModel1 = ((CategoryListActivity) context).connectionInfoModel;
            info = finalInfoModel1;
        } else if (context instanceof MovieSeriesActivity) {
            linearSorting.setVisibility(View.VISIBLE);
            ConnectionInfoModel finalInfoModel1 = ((MovieSeriesActivity) context).connectionInfoModel;
            info = finalInfoModel1;
        } else if (context instanceof MovieSeriesDetailActivity) {
            linearSorting.setVisibility(View.GONE);
            ConnectionInfoModel finalInfoModel1 = ((MovieSeriesDetailActivity) context).connectionInfoModel;
            info = finalInfoModel1;
        } else if (context instanceof SettingListActivity) {
            linearSorting.setVisibility(View.GONE);
            ConnectionInfoModel finalInfoModel1 = ((SettingListActivity) context).connectionInfoModel;
            info = finalInfoModel1;
        } else if (context instanceof SettingsFragmentActivity) {
            linearSorting.setVisibility(View.GONE);
            ConnectionInfoModel finalInfoModel1 = ((SettingsFragmentActivity) context).connectionInfoModel;
            info = finalInfoModel1;
        } else if (context instanceof UniversalSearchHistoryLiveActivity) {
            linearSorting.setVisibility(View.GONE);
            ConnectionInfoModel finalInfoModel1 = ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel;
            info = finalInfoModel1;
        }
        ConnectionInfoModel finalInfoModel = info;
        linearHome.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null)
                    popupWindow.dismiss();
                if (finalInfoModel != null) {
                    Intent intent = new Intent(context, DashBoardActivity.class);
                    intent.putExtra("connectionInfoModel", finalInfoModel);
                    context.startActivity(intent);
                }
            }
        });
        linearParentalsettings.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null)
                    popupWindow.dismiss();

                Intent intent = new Intent(context, SettingsFragmentActivity.class);
                intent.putExtra("req_tag", AppConstants.PARENTAL_CONTROL_REQUEST);
                intent.putExtra("connectionInfoModel", finalInfoModel);
                context.startActivity(intent);
            }
        });
        // As in showHeaderMenu, this menu toggles only the live-archive preference.
        linearShowhidearchive.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (popupWindow != null)
                    popupWindow.dismiss();
                if (MyApplication.getInstance().getPrefManager().isShowLiveArchive()) {
                    MyApplication.getInstance().getPrefManager().setShowLiveArchive(false);
                } else {
                    MyApplication.getInstance().getPrefManager().setShowLiveArchive(true);
                }
            }
        });
        linearSorting.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null)
                    popupWindow.dismiss();
                if (callback != null)
                    DialogUtils.showSortingDialog(context, callback);
            }
        });
        linearSettings.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null)
                    popupWindow.dismiss();
                Intent intent = new Intent(context, SettingListActivity.class);
                intent.putExtra("connectionInfoModel", finalInfoModel);
                context.startActivity(intent);
            }
        });
        linearClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null)
                    popupWindow.dismiss();
            }
        });
        if (popupWindow != null && view != null) {
            popupWindow.showAsDropDown(view, 0, 0);
        }
    }

    /**
     * Shows a full-screen form for requesting a movie or a series. The name is required, and the
     * language and description are sent as typed.
     */
    public void showMovieRequestDialog(boolean isMovies) {
        final Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        dialog.setContentView(R.layout.dialog_movie_request);
        TextView ok = dialog.findViewById(com.fof.android.vlcplayer.R.id.btn_ok);
        TextView cancel = dialog.findViewById(com.fof.android.vlcplayer.R.id.btn_cancel);
        TextView txtreqname = dialog.findViewById(R.id.txtreq_name);
        TextView header = dialog.findViewById(R.id.header_simple_recording);
        EditText et_name = dialog.findViewById(R.id.et_name);
        EditText et_language = dialog.findViewById(R.id.et_language);
        EditText et_des = dialog.findViewById(R.id.et_des);
        // The same word fills the header, the name label and the start of the email subject.
        final String type = isMovies ? "Movies" : "Series";
        header.setText(String.format("Request %s", type));
        txtreqname.setText(String.format("%s Name ", type));
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = et_name.getText().toString().trim();
                // season_no here holds the text of the language field.
                String season_no = et_language.getText().toString().trim();
                String des = et_des.getText().toString().trim();
                if (name.isEmpty()) {
                    et_name.setError("Name must not be empty!");
                    Toast.makeText(context, "Name must not be empty!", Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog.dismiss();

                // Sample trace: a movie request for "Heat" in "English" with no description gives
                // the body "Movies Name : Heat", "Language : English" and "Description : ", each
                // followed by a newline, and the subject "Movies Request  | Heat".
                String msg = type + " Name : " + name
                        + "\n"
                        + "Language : " + season_no
                        + "\n"
                        + "Description : " + des
                        + "\n";
                String subject = type + " Request  | " + name;
                sendRequestEmail(msg, subject);

            }
        });
        // As in the episode form, the window is stretched to full screen after the content is set
        // and before the dialog is shown.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.show();
    }
}
