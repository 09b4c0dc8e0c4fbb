/*
 * Binds a list of live channels, each paired with its EPG programme list, into RecyclerView rows
 * and runs a long-press menu for each row. Binding fills the plain text at once, then starts
 * background tasks that look up the current programme and the recording state and apply the
 * results to the row's views on the main thread. Menu choices write archive, favourite and
 * default-channel flags to AppDatabase, can mirror favourites and default play to a remote URL
 * through ApiRequestTask, start recording or catch-up playback, or open a report dialog that sends
 * an email over SMTP. Several fields are shared across these paths: the highlighted row, the one
 * popup window, the channel being synced and whether the pending favourite sync is an add.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.LiveFullScreenFragment;
import app.data.dao.AppDatabase;
import app.defaults.AppConstants;
import app.defaults.AppConstants2;
import app.defaults.AppUtils;
import app.prefs.ApiRequestTask;
import app.prefs.DeviceUtils;
import app.prefs.DialogUtils;
import app.prefs.HttpFetcher;
import app.prefs.PermissionHelper;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.DashBoardActivity;
import com.dorvobex.iptv.player.activities.LiveTVActivity;
import com.dorvobex.iptv.player.activities.SettingsFragmentActivity;
import com.dorvobex.iptv.player.activities.SplashActivity;
import com.dorvobex.iptv.player.activities.UniversalSearchHistoryLiveActivity;
import com.dorvobex.iptv.player.activities.VideoPlayerActivity;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.EPGModel;
import com.dorvobex.iptv.player.models.ExternalPlayerModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;
import com.dorvobex.iptv.player.models.PlayerModel;
import com.dorvobex.iptv.player.models.RemoteConfigModel;
import com.dorvobex.iptv.player.models.XstreamUserInfoModel;

import androidx.annotation.NonNull;
import androidx.documentfile.provider.DocumentFile;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.json.JSONObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Every row uses the same layout and the same holder type, ChannelViewHolder, so the instanceof
 * check in onBindViewHolder always passes. Work that touches the database runs on
 * AsyncTask.THREAD_POOL_EXECUTOR, and view changes happen in onPostExecute on the main thread.
 */
public class ChannelClassicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "ClassicChannelAdapter";

    public final int ITEM_TYPE_CHANNEL = 1;
    public final int ITEM_TYPE_HEADER = 2;
    public LayoutInflater inflater;
    public Context context;
    /**
     * When true, loadCurrentEpg also sets the progress bar and shows the EPG detail layout for
     * rows that have a current programme. When false, those views are only touched to hide them
     * when no programme is found.
     */
    public boolean useCardLayout;
    public OnChannelActionListener listener;
    /**
     * The caller's list is held by reference, not copied. removeFromRecent removes entries from it
     * directly, so the caller's list shrinks too and later positions shift down by one.
     */
    public List<LiveChannelWithEpgModel> channels;
    /**
     * A row whose channel number equals this item's number is drawn selected on bind. The click
     * handler replaces it only when it already holds a value, so an adapter built with null keeps
     * null here.
     */
    public LiveChannelWithEpgModel selectedItem;
    /**
     * Holds the last item view marked selected, either during bind for the matching channel or by
     * a click. Each click clears this view's selected state before marking the new one, so only
     * one row appears highlighted.
     */
    public View selectedView;
    /**
     * Shared by the long-press menu and the issue-type picker. Opening either one first dismisses
     * whatever popup this field holds, then overwrites the field.
     */
    public PopupWindow popupWindow;
    /**
     * Filled in the constructor from the current-recordings set in preferences. onBindViewHolder
     * shows the catch-up icon when any entry contains the row's channel name.
     */
    public List<String> recordingNames;
    /**
     * Supplies the friendly name, domain URL, user name and password to both sync request bodies,
     * and the user name to channel reports. Both sync methods skip their request when this is
     * null.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * Read by both callbacks' buildRequest. syncFavouriteToServer and syncDefaultPlayToServer set
     * it just before they start a request.
     */
    public LiveChannelModel selectedChannel;
    /**
     * Read once when the adapter is created. It gates favourite syncing through cloud_recent_fav
     * and supplies the sync URL and the fbname form field.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getInstance().getPrefManager().getRemoteConfig();
    /**
     * Chooses reqtype add or del in favouriteCallback's form. syncFavouriteToServer sets it, and
     * both callbacks reset it to false on success or on error.
     */
    public boolean pendingFavouriteAdd = false;
    /**
     * Created and shown in sendReportEmail's onPreExecute and dismissed in its onPostExecute, so a
     * report never needs it before that point.
     */
    public ProgressDialog progressDialog;
    /**
     * Builds the multipart form that mirrors one favourite change to the cloud URL. stream_id gets
     * the prefix favorite_, so stream 42 is sent as favorite_42. fav is always true and reqtype
     * follows pendingFavouriteAdd, so a removal is sent as fav true with reqtype del.
     */
    public ApiRequestTask.ApiCallback favouriteCallback = new ApiRequestTask.ApiCallback() {
        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
            pendingFavouriteAdd = false;
        }

        @Override
        public void onError(String errorMessage) {
            Log.e(TAG, "onError: called");
            pendingFavouriteAdd = false;
        }

        @Override
        public RequestBody buildRequest() {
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
                    .addFormDataPart("stream_type", selectedChannel.getStream_type())
                    .addFormDataPart("connectionId", String.valueOf(selectedChannel.getConnection_id()))
                    .addFormDataPart("stream_id", "favorite" + "_" + selectedChannel.getStream_id())
                    .addFormDataPart("series_id", "")
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", pendingFavouriteAdd ? "add" : "del")  // pass add or del
                    .build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onResponse(String responseBody) {

        }

        @Override
        public void onStart() {

        }
    };
    /**
     * Uses the same form shape as favouriteCallback, but with type defaultplay, fav false, a
     * defaultplay_ prefix on stream_id (stream 42 becomes defaultplay_42) and reqtype always add.
     * Its handlers also reset pendingFavouriteAdd, because the flag is shared with favourite
     * syncs.
     */
    public ApiRequestTask.ApiCallback defaultPlayCallback = new ApiRequestTask.ApiCallback() {
        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
            pendingFavouriteAdd = false;
        }

        @Override
        public void onError(String errorMessage) {
            Log.e(TAG, "onError: called");
            pendingFavouriteAdd = false;
        }

        @Override
        public RequestBody buildRequest() {
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("fbname", remoteConfig.getAbout_name())
                    .addFormDataPart("friendlyname", connectionInfo.getFriendly_name())
                    .addFormDataPart("url", connectionInfo.getDomain_url())
                    .addFormDataPart("user", connectionInfo.getUsername())
                    .addFormDataPart("pass", connectionInfo.getPassword())
                    .addFormDataPart("type", "defaultplay")
                    .addFormDataPart("fav", "false")
                    .addFormDataPart("history", "false")
                    .addFormDataPart("stream_type", selectedChannel.getStream_type())
                    .addFormDataPart("connectionId", String.valueOf(selectedChannel.getConnection_id()))
                    .addFormDataPart("stream_id", "defaultplay" + "_" + selectedChannel.getStream_id())
                    .addFormDataPart("series_id", "")
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", "add")
                    .build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onResponse(String responseBody) {

        }

        @Override
        public void onStart() {

        }
    };

    /**
     * connectionInfo may be null. In that case both sync methods skip their network request, while
     * the local database writes still happen.
     */
    public ChannelClassicAdapter(Context context, List<LiveChannelWithEpgModel> channels, LiveChannelWithEpgModel selectedItem, boolean useCardLayout, OnChannelActionListener listener, ConnectionInfoModel connectionInfo) {
        this.context = context;
        this.channels = channels;
        this.listener = listener;
        this.useCardLayout = useCardLayout;
        this.selectedItem = selectedItem;
        this.inflater = LayoutInflater.from(context);
        // The set from preferences is copied into an ArrayList so onBindViewHolder can walk it by
        // index.
        Set<String> set = MyApplication.getInstance().getPrefManager().getCurrentRecordings();
        recordingNames = new ArrayList<>(set);
        AppUtils.log("currentRecording123_", Arrays.toString(new List[]{recordingNames}));
        this.connectionInfo = connectionInfo;
    }

    /**
     * Returns the position itself, so each row reports its own view type. onCreateViewHolder
     * ignores viewType, and RecyclerView only reuses a pooled holder for a row with the same type,
     * which here means the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * The id equals the position, so a row's id changes when removeFromRecent shifts the rows
     * below it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    /**
     * Writes the archive flag for the channel's connection id and stream id on a pool thread,
     * copies it onto the model, then shows or hides the holder's archive icon on the main thread.
     * Any action other than a case-insensitive "add" clears the flag.
     */
    @SuppressLint("StaticFieldLeak")
    private void setArchiveState(final String action, final LiveChannelModel liveChannelModel, final ChannelViewHolder channelViewHolder, final int position) {
        new AsyncTask<Void, Void, Void>() {


            @Override
            protected Void doInBackground(Void... voids) {
                if (action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "doInBackground: liveChannelModel" + liveChannelModel);
                    AppDatabase.getInstance(context).updateArchive(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(), true);
                    // The model is updated too, so the next long-press menu on this channel offers
                    // the opposite archive entry without reading the database again.
                    liveChannelModel.setChannelarchive(true);
                } else {
                    AppDatabase.getInstance(context).updateArchive(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(), false);
                    liveChannelModel.setChannelarchive(false);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void avoid) {
                super.onPostExecute(avoid);
                if (action.equalsIgnoreCase("add")) {
                    ChannelViewHolder.getArchiveIcon(channelViewHolder).setVisibility(View.VISIBLE);
                } else {
                    ChannelViewHolder.getArchiveIcon(channelViewHolder).setVisibility(View.GONE);
                }

            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Checks write access to the tree URI saved in preferences by creating a file named aaa with
     * MIME type video/MP2T and then deleting it. It returns true once the file is created and the
     * lookup and delete throw nothing, even if findFile finds nothing or delete returns false. A
     * null stored URL, a null DocumentFile, a failed create or any exception returns false.
     */
    public static boolean isExternalStorageWritable(Context context) {

        String external_url = MyApplication.getInstance().getPrefManager().getExternalStorageUrl();
        Log.e(TAG, "checkExternalStoragewritebleornot: external_url:" + external_url);
        if (external_url != null) {
            Log.e(TAG, "checkExternalStoragewritebleornot: external_url is not null");
            DocumentFile document = DocumentFile.fromTreeUri(context, Uri.parse(external_url));
            AppUtils.log("app1234_document", String.valueOf(document));
            AppUtils.log("app1234_external_url", String.valueOf(external_url));
            if (document != null) {
                try {

                    // create a test file and delete it again to probe write access
                    DocumentFile apkFile = document.createFile("video/MP2T", "aaa");
                    AppUtils.log("app1234_apkFile", String.valueOf(apkFile));
                    if (apkFile != null) {
                        Log.e(TAG, "onRequestPermissionsResult: file created");
                        try {
                            Log.e(TAG, "delete: 2");
                            // The file is looked up again by name instead of deleting apkFile. If
                            // several files named aaa exist, findFile picks one of them.
                            DocumentFile file = document.findFile("aaa");
                            Log.e(TAG, "delete: 3");
                            if (file != null && file.exists()) {
                                file.delete();
                            }
                            return true;
                        } catch (Exception e) {
                            Log.e(TAG, "delete: 4 catch:" + e.getMessage());

                            return false;
                        }

                    } else {
                        Log.e(TAG, "onRequestPermissionsResult: file not created");
                        Log.e(TAG, "backgroundTask: apkfile is null");
                        return false;
                    }


                } catch (Exception e) {
                    Log.e(TAG, "onRequestPermissionsResult: catch:" + e.getMessage());
                    AppUtils.log("app1234_ee1111", String.valueOf(e));

                }
            } else {
                return false;
            }
        } else {
            return false;
        }
        // Reached only after the outer catch, because every path inside the try returns.
        return false;
    }

    /**
     * Finds the activities that accept ACTION_SEND with any MIME type. For each one whose package
     * name contains RECORDING_PLUGIN_PACKAGE it builds an explicit intent carrying the
     * OTG-selection flag, this app's package name and the current recording path. The collected
     * list is checked after each resolved activity, and a chooser is started whenever the list
     * holds a target.
     */
    public static void shareToApps(Context context) {
        List<Intent> targetedShareIntents = new ArrayList<Intent>();
        PackageManager pm = context.getPackageManager();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("*/*");


        List<ResolveInfo> resInfo = pm.queryIntentActivities(share, 0);

        for (int i = 0; i < resInfo.size(); i++) {
            ResolveInfo ri = resInfo.get(i);
            String packageName = ri.activityInfo.packageName;
            Log.e("Package Name", packageName);
            // Uses contains, not equals, so a package whose name merely includes the plugin
            // package string also matches.
            if (packageName.contains(AppConstants2.RECORDING_PLUGIN_PACKAGE)) {
                Intent targetedShare = new Intent();
                targetedShare.setComponent(new ComponentName(packageName, ri.activityInfo.name));

                targetedShare.setAction(Intent.ACTION_SEND);
                targetedShare.setType("*/*");
                targetedShare.putExtra("ispathotgselected", DashBoardActivity.isPathOtgSelected());
                targetedShare.putExtra("pkgname", context.getPackageName());
                targetedShare.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
                // setPackage together with setComponent pins the intent to that exact activity in
                // that package.
                targetedShare.setPackage(packageName);
                targetedShareIntents.add(targetedShare);


            }


            if (targetedShareIntents.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {

                // remove(0) returns the chooser's main target and leaves only the remaining
                // targets for EXTRA_INITIAL_INTENTS.
                Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                context.startActivity(chooserIntent);
            }


        }


    }

    private void release() {
    }

    /**
     * Does the same background write, model update and icon update as setArchiveState, but for the
     * favourite flag. onPostExecute then calls listener.onFavouriteChanged when a listener is set.
     * When remote config's cloud_recent_fav is the string "true", the change is also sent to the
     * server. That request starts right away and does not wait for the local write to finish.
     */
    @SuppressLint("StaticFieldLeak")
    private void setFavouriteState(final String action, final LiveChannelModel liveChannelModel, final ChannelViewHolder channelViewHolder, final int position) {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                if (action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "doInBackground: liveChannelModel" + liveChannelModel);
                    AppDatabase.getInstance(context).setFavourite(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(), true);
                    liveChannelModel.setFavourite(true);
                } else {
                    AppDatabase.getInstance(context).setFavourite(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(), false);
                    liveChannelModel.setFavourite(false);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void avoid) {
                super.onPostExecute(avoid);
                if (action.equalsIgnoreCase("add")) {
                    ChannelViewHolder.getFavouriteIcon(channelViewHolder).setVisibility(View.VISIBLE);
                } else {
                    ChannelViewHolder.getFavouriteIcon(channelViewHolder).setVisibility(View.GONE);
                }
                if (listener != null) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    listener.onFavouriteChanged();
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // The null check on remoteConfig comes before getCloud_recent_fav, and the value must be
        // exactly "true" in lower case, because equals is case-sensitive.
        if (remoteConfig!=null && remoteConfig.getCloud_recent_fav().equals("true")) {

            if (action.equalsIgnoreCase("add")) {
                syncFavouriteToServer(true, liveChannelModel);
            } else {
                syncFavouriteToServer(false, liveChannelModel);
            }
        }
    }

    /**
     * viewType is ignored. attachToRoot is false because RecyclerView adds the row view to its
     * parent itself, and parent is passed only so the layout params resolve.
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cardview_channel_classic, parent, false);
        return new ChannelViewHolder(view);
    }

    /**
     * Fills the row from the model right away (name, number, logo, flag icons, selection). It then
     * starts loadArchiveIcon for the recording icon and loadCurrentEpg for the programme line, and
     * their results reach this holder later. The click and long-click listeners are set again on
     * every bind and capture this bind's position and models.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ChannelViewHolder) {
            final ChannelViewHolder viewHolder = (ChannelViewHolder) holder;
            final LiveChannelWithEpgModel epgModel = channels.get(position);
            final LiveChannelModel channel = epgModel.getLiveTVModel();
            viewHolder.channelName.setText(channel.getName());
            ChannelViewHolder.getNumberText(viewHolder).setText(String.valueOf(channel.getNum()));
            loadArchiveIcon(channel, viewHolder);
            AppUtils.log("stream_icon123", String.valueOf(channel.getStream_icon()));
            // Only a non-null icon string containing "http" goes to Glide, which shows the TV
            // drawable while loading and on error.
            if (channel.getStream_icon() != null && channel.getStream_icon().contains("http")) {
                AppUtils.log("stream_icon123", String.valueOf(channel.getStream_icon()));
                RequestOptions requestOptions = new RequestOptions();
                requestOptions = requestOptions.placeholder(R.drawable.ic_smart_tv_svg);
                requestOptions = requestOptions.error(R.drawable.ic_smart_tv_svg);
                Glide.with(context).load(channel.getStream_icon()).apply(requestOptions).into(ChannelViewHolder.getChannelLogo(viewHolder));
            }

            // Shows the catch-up icon when any stored recording name contains this channel name.
            // For example, a recording named "Sports HD evening" matches the channel "Sports HD".
            // With an empty list the icon is hidden, and with entries but no match its visibility
            // is not changed here.
            if (recordingNames.size() > 0) {
                for (int i3 = 0; i3 < recordingNames.size(); i3++) {

                    if (recordingNames.get(i3).contains(channel.getName())) {
                        ChannelViewHolder.getCatchUpIcon(viewHolder).setVisibility(View.VISIBLE);
                        break;
                    }
                }
            } else {
                ChannelViewHolder.getCatchUpIcon(viewHolder).setVisibility(View.GONE);
            }
            // favourites
            if (channel.isFavourite()) {
                ChannelViewHolder.getFavouriteIcon(viewHolder).setVisibility(View.VISIBLE);
            } else {
                ChannelViewHolder.getFavouriteIcon(viewHolder).setVisibility(View.GONE);
            }

            // The archive icon follows the model's isChannelarchive flag. The separate recording
            // icon comes from loadArchiveIcon's database check by channel name.
            if (channel.isChannelarchive()) {
                ChannelViewHolder.getArchiveIcon(viewHolder).setVisibility(View.VISIBLE);
            } else {
                ChannelViewHolder.getArchiveIcon(viewHolder).setVisibility(View.GONE);
            }

            // parental control
            if (channel.isParental_control()) {
                ChannelViewHolder.getLockIcon(viewHolder).setVisibility(View.VISIBLE);
            } else {
                ChannelViewHolder.getLockIcon(viewHolder).setVisibility(View.GONE);
            }
            loadCurrentEpg(epgModel, viewHolder);

            // Selection is matched by channel number, not by object identity. selectedView ends up
            // as the last bound row whose number matches.
            if (selectedItem != null && selectedItem.getLiveTVModel().getNum() == epgModel.getLiveTVModel().getNum()) {
                viewHolder.itemView.setSelected(true);
                selectedView = viewHolder.itemView;
            } else {
                viewHolder.itemView.setSelected(false);
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears the previous highlight first, so only the tapped row stays selected.
                    if (selectedView != null) {
                        selectedView.setSelected(false);
                    }

                    selectedView = viewHolder.itemView;

                    // selectedItem is replaced only when it already holds a value, so it is never
                    // set here starting from null.
                    if (selectedItem != null) {
                        selectedItem = epgModel;
                    }

                    selectedView.setSelected(true);

                    if (listener != null) {
                        listener.onItemClick(holder, channel, position);
                    }
                }
            });
            // A long press loads the external players from the database before the menu opens.
            // Returning true consumes the event, so no click follows the long press.
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    fetchExternalPlayersAndShowMenu(view, viewHolder, channel, epgModel, position);
                    return true;
                }
            });
        }
    }

    /**
     * On a pool thread, walks the channel's EPG list in list order and keeps the first entry whose
     * end time is after now. If nothing is airing, that can be a programme that has not started
     * yet. On the main thread it sets the title. For the card layout it also fills the progress
     * bar with the programme's length and the time elapsed, both in milliseconds. With no such
     * entry, the text and the detail layout are hidden.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadCurrentEpg(final LiveChannelWithEpgModel liveChannelWithEpgModel, final ChannelViewHolder channelViewHolder) {
        new AsyncTask<Void, Void, Void>() {
            private EPGModel currentEpg = null;

            @Override
            protected Void doInBackground(Void... voids) {
                if (liveChannelWithEpgModel.getEpg_list() != null) {
                    for (int id1 = 0; id1 < liveChannelWithEpgModel.getEpg_list().size(); id1++) {
                        EPGModel epgModel = liveChannelWithEpgModel.getEpg_list().get(id1);
                        if (epgModel.getEnd_time() > System.currentTimeMillis()) {
                            currentEpg = epgModel;
                            break;
                        }
                    }
                }
                return null;
            }


            @Override
            protected void onPostExecute(Void avoid) {
                super.onPostExecute(avoid);
                if (currentEpg != null) {
                    ChannelViewHolder.getCurrentEpgText(channelViewHolder).setText(currentEpg.getProgramme_title());
                    // The title is shown only while the host is LiveTVActivity and its current
                    // fragment is LiveFullScreenFragment. In any other host the text is set but
                    // stays hidden.
                    if (context instanceof LiveTVActivity && ((LiveTVActivity) context).currentFragment instanceof LiveFullScreenFragment) {
                        ChannelViewHolder.getCurrentEpgText(channelViewHolder).setVisibility(View.VISIBLE);
                    } else {
                        ChannelViewHolder.getCurrentEpgText(channelViewHolder).setVisibility(View.GONE);

                    }
                    if (useCardLayout) {
                        long startTime = currentEpg.getStart_time();
                        long endTime = currentEpg.getEnd_time();
                        // The times are compared with System.currentTimeMillis, so they are epoch
                        // milliseconds. A 60-minute programme that is 15 minutes in gives max
                        // 3600000 and progress 900000, a quarter-full bar. Both values are cast to
                        // int.
                        long total = endTime - startTime;
                        long actual = System.currentTimeMillis() - startTime;
                        ChannelViewHolder.getEpgProgress(channelViewHolder).setMax((int) total);
                        ChannelViewHolder.getEpgProgress(channelViewHolder).setProgress((int) actual);
                        ChannelViewHolder.getEpgDetailLayout(channelViewHolder).setVisibility(View.VISIBLE);
                    }
                } else {
                    ChannelViewHolder.getEpgDetailLayout(channelViewHolder).setVisibility(View.GONE);
                    ChannelViewHolder.getCurrentEpgText(channelViewHolder).setVisibility(View.GONE);
                }

            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Asks AppDatabase.hasRecording, by connection id and channel name, whether a recording exists
     * for this channel, and shows or hides the recording icon to match. The archive icon is set
     * separately in onBindViewHolder.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadArchiveIcon(final LiveChannelModel liveChannelModel, final ChannelViewHolder channelViewHolder) {
        new AsyncTask<Void, Void, Void>() {
            private boolean archived = false;

            @Override
            protected Void doInBackground(Void... voids) {
                archived = AppDatabase.getInstance(context).hasRecording(liveChannelModel.getConnection_id(), liveChannelModel.getName());
                return null;
            }


            @Override
            protected void onPostExecute(Void avoid) {
                super.onPostExecute(avoid);
                if (archived) {
                    ChannelViewHolder.getRecordingIcon(channelViewHolder).setVisibility(View.VISIBLE);

                } else {
                    ChannelViewHolder.getRecordingIcon(channelViewHolder).setVisibility(View.GONE);
                }

            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Reads the external player list on a pool thread, then builds and shows the popup in
     * onPostExecute on the main thread, where views may be created. The list may be null, and
     * showItemPopup then adds no player entries.
     */
    @SuppressLint("StaticFieldLeak")
    private void fetchExternalPlayersAndShowMenu(final View view, final ChannelViewHolder channelViewHolder, final LiveChannelModel liveChannelModel, final LiveChannelWithEpgModel epgModel, final int position) {
        new AsyncTask<Void, Void, Void>() {
            private List<ExternalPlayerModel> players;

            @Override
            protected Void doInBackground(Void... voids) {
                players = AppDatabase.getInstance(context).getExternalPlayers();
                return null;
            }

            @Override
            protected void onPostExecute(Void avoid) {
                super.onPostExecute(avoid);
                showItemPopup(view, players, channelViewHolder, epgModel, liveChannelModel, position);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Opens a full-screen dialog where the user picks an issue type from a popup and may type a
     * description. OK refuses to continue while the placeholder is still shown. Otherwise it
     * closes the dialog and passes a plain-text body and a subject to sendReportEmail. The body
     * holds the user name, channel name and number, issue, description and the device log.
     */
    private void showChannelReportDialog(final ChannelViewHolder channelViewHolder, LiveChannelWithEpgModel epgModel, final LiveChannelModel liveChannelModel, final int position) {
        // The log is collected once, on the calling thread, when the dialog opens, and that same
        // text goes into the body.
        String collectsystemlog = AppUtils.collectSystemLog();
        Log.e(TAG, "openDialogforChannelreporting: collectsystemlog:" + collectsystemlog);
        final String channelName = liveChannelModel.getName();
        final String channelNumber = String.valueOf(liveChannelModel.getNum());
        final String userName = connectionInfo.getUsername();
        final Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        dialog.setContentView(R.layout.dialog_channel_reporting);
        // The OK and Cancel ids come from another module's R class. The dialog layout must contain
        // views with those ids, or setting their listeners fails on null.
        final TextView btnOK = (TextView) dialog.findViewById(com.fof.android.vlcplayer.R.id.btn_ok);
        final TextView btnCancel = (TextView) dialog.findViewById(com.fof.android.vlcplayer.R.id.btn_cancel);
        final TextView txt_issue_type = (TextView) dialog.findViewById(R.id.txt_issue_type);
        final EditText et_des = (EditText) dialog.findViewById(R.id.et_des);
        // This placeholder text is also the not-selected marker checked in the OK handler and a
        // case in showIssueTypePopup, so all three strings must stay identical.
        txt_issue_type.setText("-- Select Issue --");

        txt_issue_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These three labels must match the case labels in showIssueTypePopup exactly, or
                // a pick only closes the popup without changing the text.
                List<String> stringList = new ArrayList<>();
                stringList.add("Channel Freezing");
                stringList.add("Channel Picture quality issue");
                stringList.add("Channel Not working or not able to play");
                showIssueTypePopup(txt_issue_type, stringList);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view1) {
                dialog.dismiss();
            }
        });


        btnOK.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view1) {
                String issueType = txt_issue_type.getText().toString();
                if (issueType.equals("-- Select Issue --")) {
                    txt_issue_type.setError("You must select Issue Type ");
                    txt_issue_type.requestFocus();
                    Toast.makeText(context, "You must select Issue Type", Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                    String description = et_des.getText().toString().trim();
                    String sb = "Username :" +
                            userName +
                            "\nChannel Name : " +
                            channelName +
                            " (" +
                            channelNumber +
                            ") \nIssue Type : " +
                            issueType +
                            "\nDescription :" +
                            description +
                            "\n---------------------------------------\n             Device Info\n---------------------------------------\n" +
                            collectsystemlog +
                            "\n";
                    Log.e(TAG, "onClick: details :" + sb);
                    // The subject joins the configured subject, the channel name and the issue
                    // with " | ". For example, configured subject S, channel News and issue
                    // Channel Freezing give "S | News | Channel Freezing".
                    String replace3 = MyApplication.getRemoteConfig().getChannel_report_email_subject() + " | " + channelName + " | " + issueType;
                    sendReportEmail(sb, replace3);
                }

            }
        });
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both width and height, so the dialog fills
        // the window.
        dialog.getWindow().setLayout(-1, -1);
        dialog.show();
    }

    /**
     * Builds the long-press menu as a list of label strings and handles a tap by comparing the
     * tapped label with the same string resources. The order is: start recording first, then
     * archive and favourite toggles chosen by the model's current flags, then entries gated by
     * remote config or the host activity, then one entry per external player package, then channel
     * reporting, and Close last.
     */
    private void showItemPopup(View view, final List<ExternalPlayerModel> players, final ChannelViewHolder channelViewHolder, final LiveChannelWithEpgModel epgModel, final LiveChannelModel liveChannelModel, final int position) {
        // Only one popup exists at a time. Any open one is dismissed before the field is
        // overwritten below.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup,
                null);
        RemoteConfigModel remoteConfigModel = MyApplication.getInstance().getPrefManager().getRemoteConfig();

        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The width comes from a dimension resource and the height wraps the list. Passing
        // focusable true lets the popup take key focus and close when the user touches outside it.
        popupWindow = new PopupWindow(popupView,
                (int) (context.getResources().getDimension(R.dimen.popup_dialog_width)),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        final List<String> items = new ArrayList<>();
        items.add(context.getString(R.string.dialog_start_recording));
        if (liveChannelModel != null) {
            if (!liveChannelModel.isChannelarchive()) {
                items.add(context.getString(R.string.str_addarchive));
            } else {
                items.add(context.getString(R.string.str_removearchive));
            }
            if (liveChannelModel.isFavourite()) {
                items.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                items.add(context.getString(R.string.str_add_to_favourite));
            }
        }


        if (remoteConfigModel!=null) {
            if (remoteConfigModel.isCloudTimeShift() && context instanceof LiveTVActivity) {
                items.add(context.getString(R.string.str_cloud_time_shift));
            }
        }

        if (remoteConfigModel!=null) {
            if (remoteConfigModel.isCloudcatchup() && context instanceof LiveTVActivity) {
                items.add(context.getString(R.string.str_cloud_catchup));
            }
        }


        if (remoteConfigModel!=null) {
            // The default-channel entry appears only when default play is enabled and the theme
            // layout is L4, L5 or L6.
            if (remoteConfigModel.isDefault_play() && (remoteConfigModel.getTheme_default_layout().equals("L4") ||
                    remoteConfigModel.getTheme_default_layout().equals("L5") ||
                    remoteConfigModel.getTheme_default_layout().equals("L6"))) {
                items.add(context.getString(R.string.str_default_channel));
            }
        }
        if (context instanceof UniversalSearchHistoryLiveActivity) {
            if (((UniversalSearchHistoryLiveActivity) context).reqType.equals("universal_history")) {
                items.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        }
        // castSession is a static value. When it is non-null, the cast entry is added.
        if (AppConstants2.castSession != null) {
            items.add(context.getString(R.string.longpressed_popup_play_with_cast));
        }
        if (players != null) {
            String defaultPlayer = MyApplication.getInstance().getPrefManager().getSelectedPlayer();
            for (int i = 0; i < players.size(); i++) {
                ExternalPlayerModel playerModel = players.get(i);
                // Skips the package equal to the player chosen in preferences. Every other player
                // is listed by its raw package name.
                if (!defaultPlayer.equals(playerModel.getPlayer_package_name())) {
                    items.add(playerModel.getPlayer_package_name());
                }
            }
        }

        if (remoteConfigModel != null && remoteConfigModel.getChannel_reporting().equalsIgnoreCase("true")) {
            items.add(context.getString(R.string.channel_reporting));
        }
        items.add(context.getString(R.string.popup_close));
        PopupMenuAdapter adapter = new PopupMenuAdapter(context, items, new PopupMenuAdapter.ItemClickListener() {
            @Override
            public void onItemClick(PopupMenuAdapter.PopupViewHolder holder, int index) {
                // Resolves the stream URL before handling the tap. A stream id that already
                // contains "http" is used as is, and connectionInfoModel stays null. Otherwise an
                // m3u8 live URL is built from the host activity's connection, and it stays null
                // for other hosts. Recording and cast below need both values non-null.
                String clickText = items.get(index);
                String url = null;
                ConnectionInfoModel connectionInfoModel = null;
                if (liveChannelModel.getStream_id().contains("http")) {
                    url = liveChannelModel.getStream_id();
                } else {
                    if (context instanceof LiveTVActivity) {
                        connectionInfoModel = ((LiveTVActivity) context).connectionInfoModel;
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        connectionInfoModel = ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel;

                    }

                    if (connectionInfoModel != null) {
                        url = DeviceUtils.buildStreamUrl(context, connectionInfoModel, "live", liveChannelModel.getStream_id(), "m3u8");
                    }

                }

                if (clickText.equals(context.getString(R.string.longpressed_popup_play))) {
                    // play has no action in this menu
                } else if (clickText.equals(context.getString(R.string.dialog_start_recording))) {
                    if (url != null && connectionInfoModel != null) {
                        startRecording(liveChannelModel, liveChannelModel.getName(), url, connectionInfoModel);
                    }
                } else if (clickText.equals(context.getString(R.string.str_remove_from_favourite))) {
                    setFavouriteState("remove", liveChannelModel, channelViewHolder, index);
                } else if (clickText.equals(context.getString(R.string.str_add_to_favourite))) {
                    setFavouriteState("add", liveChannelModel, channelViewHolder, index);
                } else if (clickText.equals(AppConstants.PLAYER_INTERNAL)) {
                    Log.e(TAG, "onClick: clickText:" + clickText);
                    if (listener != null) {
                        listener.onPopupItemSelected(channelViewHolder, liveChannelModel, position, clickText, false);
                    }
                } else if (clickText.contains(".")) {
                    Log.e(TAG, "onClick: clickText:" + clickText);
                    if (listener != null) {
                        listener.onPopupItemSelected(channelViewHolder, liveChannelModel, position, clickText, true);
                    }
                } else if (clickText.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {
                    if (url != null && connectionInfoModel != null) {
                        DeviceUtils.playWithCast(context, connectionInfoModel, liveChannelModel);
                    }
                } else if (clickText.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                    removeFromRecent(liveChannelModel, position);
                } else if (clickText.equals(context.getString(R.string.str_cloud_time_shift))) {
                    if (context instanceof LiveTVActivity) {
                        // Cloud time shift goes straight to the MX_PLUGIN_PACKAGE plugin when it
                        // is installed. Otherwise the user may be asked first.
                        alertUserToInstallMxPlugin(connectionInfoModel, epgModel);

                    }
                } else if (clickText.equals(context.getString(R.string.str_cloud_catchup))) {
                    if (context instanceof LiveTVActivity) {
                        ((LiveTVActivity) context).catchUpRequested = true;
                        ((LiveTVActivity) context).showFullScreen(1);
                    }
                } else if (clickText.equals(context.getString(R.string.str_default_channel))) {

                    setAsDefaultChannel(liveChannelModel);

                } else if (clickText.equals(context.getString(R.string.str_addarchive))) {

                    setArchiveState("add", liveChannelModel, channelViewHolder, index);

                } else if (clickText.equals(context.getString(R.string.str_removearchive))) {

                    setArchiveState("remove", liveChannelModel, channelViewHolder, index);

                } else if (clickText.equals(context.getString(R.string.channel_reporting))) {
                    // Dismissed before the dialog opens. The dismiss after the chain then does
                    // nothing, because the popup is no longer showing.
                    popupWindow.dismiss();
                    showChannelReportDialog(channelViewHolder, epgModel, liveChannelModel, position);

                }
                // Every tap, including Close, ends by dismissing the menu.
                popupWindow.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);

        // showAsDropDown places the popup directly below the long-pressed view with no offset.
        if (popupWindow != null && view != null) {
            popupWindow.showAsDropDown(view, 0, 0);
        }
    }

    /**
     * Shows the given labels plus Close in a dropdown under the issue text view, and copies the
     * tapped label into that view. It reuses popupWindow, so opening it dismisses any long-press
     * menu still held there.
     */
    private void showIssueTypePopup(final View view, List<String> stringList) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        LayoutInflater inflater = (LayoutInflater) context.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup,
                null);
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        popupWindow = new PopupWindow(popupView,
                (int) (context.getResources().getDimension(R.dimen.popup_dialog_width)),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        final List<String> items = new ArrayList<>();
        if (stringList != null) {
            items.addAll(stringList);
        }
        items.add(context.getString(R.string.popup_close));
        PopupMenuAdapter adapter = new PopupMenuAdapter(context, items, new PopupMenuAdapter.ItemClickListener() {
            @Override
            public void onItemClick(PopupMenuAdapter.PopupViewHolder holder, int position) {
                String clickText = items.get(position);
                // A label with no matching case, which includes Close, only dismisses the popup
                // and leaves the text unchanged.
                if (view instanceof TextView) {
                    Log.e(TAG, "onClick: clickText:" + clickText);
                    switch (clickText) {
                        case "Channel Not working or not able to play":
                            ((TextView) view).setText("Channel Not working or not able to play");
                            break;
                        case "Channel Picture quality issue":
                            ((TextView) view).setText("Channel Picture quality issue");
                            break;
                        case "Channel Freezing":
                            ((TextView) view).setText("Channel Freezing");
                            break;
                        case "-- Select Issue --":
                            ((TextView) view).setText("-- Select Issue --");
                            break;
                        default:
                            popupWindow.dismiss();
                            break;
                    }
                }

                popupWindow.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);

        if (popupWindow != null && view != null) {
            popupWindow.showAsDropDown(view, 0, 0);
        }
    }

    /**
     * Runs only when the recording plugin package is installed. It first sends the recording path
     * and flags to the plugin through shareToApps. Then, if the URL is non-null and the required
     * permissions are held, it checks the save location and shows the recording dialog. Without
     * those permissions nothing more is shown. Without the plugin it opens plugin settings,
     * passing the connection and a Recording Plugin request.
     */
    private void startRecording(LiveChannelModel liveChannelModel, String streamName, String streamUrl, ConnectionInfoModel connectionInfoModel) {
        if (AppUtils.isPackageInstalled(context, AppConstants2.RECORDING_PLUGIN_PACKAGE)) {
            shareToApps(context);
            if (streamUrl != null) {

                // The context is cast to Activity, so this path needs an Activity host.
                if (PermissionHelper.getInstance(((Activity) context)).hasPermissions(SplashActivity.REQUIRED_PERMISSIONS)) {


                    // A path containing "emulated" is used as is. Any other path is probed, and if
                    // it is not writable the preference is reset to the default folder under
                    // external storage before the dialog reads it.
                    if (!MyApplication.getInstance().getPrefManager().getRecordingPath().contains("emulated")) {
                        if (!isExternalStorageWritable(context)) {
                            MyApplication.getInstance().getPrefManager().setRecordingPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getString(R.string.defaultrecordpath));
                        }
                    }

                    DialogUtils.showRecordingDialog(context, liveChannelModel, streamName, streamUrl, connectionInfoModel);
                }
            } else {
                Toast.makeText(context, "Url null", Toast.LENGTH_LONG).show();
            }
        } else {
            Intent intent = new Intent(context, SettingsFragmentActivity.class);
            intent.putExtra("req_tag", AppConstants.PLUGIN_SETTINGS);
            intent.putExtra("connectionInfoModel", connectionInfoModel);
            intent.putExtra("reqfor", "Recording Plugin");

            context.startActivity(intent);
        }
    }

    /**
     * A null URL is ignored. Otherwise the package, URL and display name are passed to
     * DeviceUtils.playExternal.
     */
    private void playOnExternal(String url, String packageName, String name) {
        Log.e(TAG, "playOnExternalPlayer: url:" + url);
        if (url != null) {
            DeviceUtils.playExternal(context, packageName, url, name);
        }
    }

    /**
     * Deletes the channel's live entry from the recent list on a pool thread, then removes the row
     * at the captured position from channels. notifyDataSetChanged rebinds every row, which also
     * refreshes the positions captured by each row's listeners.
     */
    @SuppressLint("StaticFieldLeak")
    private void removeFromRecent(final LiveChannelModel liveChannelModel, final int position) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                AppDatabase.getInstance(context).deleteRecent(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(), "live");
                return null;
            }

            @Override
            protected void onPostExecute(Void avoid) {
                super.onPostExecute(avoid);
                channels.remove(position);
                notifyDataSetChanged();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Loads the user info for the connection's uid on a pool thread to get its timezone. On the
     * main thread it takes the first EPG entry whose end time is after now, and builds a timeshift
     * URL from that entry's start, formatted in that timezone, and its length in whole minutes.
     * The URL opens in VideoPlayerActivity when the selected player is internal, and otherwise
     * goes to that external package. Nothing plays without user info or EPG entries, or when
     * either time is -1.
     */
    @SuppressLint("StaticFieldLeak")
    public void playTimeshiftCatchup(final ConnectionInfoModel connectionInfoModel, LiveChannelWithEpgModel epgModel) {
        new AsyncTask<Void, Void, Void>() {

            public String url = null;
            private XstreamUserInfoModel xstreamUserInfoModel;

            @Override
            protected Void doInBackground(Void... voids) {
                xstreamUserInfoModel = AppDatabase.getInstance(context).getUserInfo(connectionInfoModel.getUid());
                AppUtils.log("catchplay12_xstreamUserInfoModel", String.valueOf(xstreamUserInfoModel));
                return null;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(Void avoid) {
                super.onPostExecute(avoid);

                if (epgModel != null && xstreamUserInfoModel != null) {
                    Log.e(TAG, "onPostExecute: playCatchupMedia 1");
                    LiveChannelModel liveChannelModel = epgModel.getLiveTVModel();
                    if (epgModel.getEpg_list() != null && epgModel.getEpg_list().size() > 0) {
                        Log.e(TAG, "onPostExecute: playCatchupMedia 2");
                        int count = 0;
                        for (int i = 0; i < epgModel.getEpg_list().size(); i++) {
                            Log.e(TAG, "onPostExecute: playCatchupMedia 3");
                            EPGModel epgModel1 = epgModel.getEpg_list().get(i);
                            if (epgModel1.getEnd_time() > System.currentTimeMillis()) {
                                Log.e(TAG, "onPostExecute: playCatchupMedia 4");
                                // only the first programme that has not ended yet is played
                                if (count == 0) {
                                    count++;
                                    long startTime = epgModel1.getStart_time();
                                    long endTime = epgModel1.getEnd_time();
                                    if (startTime != -1 && endTime != -1) {
                                        long duration_ = endTime - startTime;
                                        // Converts milliseconds to minutes with truncation. For
                                        // example, 5430000 ms, which is 90.5 minutes, becomes 90.
                                        duration_ = duration_ / 1000 / 60;
                                        String starttime_str = AppUtils.formatTime(startTime, xstreamUserInfoModel.getTimezone());
                                        AppUtils.log("catchplay12_start_milli", String.valueOf(startTime));
                                        AppUtils.log("catchplay12_getProgramme_title", String.valueOf(epgModel1.getProgramme_title()));
                                        AppUtils.log("catchplay12_duration", String.valueOf(duration_));
                                        AppUtils.log("catchplay12_startTime", String.valueOf(starttime_str));
                                        String selected_player = MyApplication.getInstance().getPrefManager().getSelectedPlayer();
                                        if (connectionInfoModel != null) {
                                            Log.e(TAG, "onPostExecute: 123" + selected_player);
                                       url = AppUtils.buildTimeshiftUrl(connectionInfoModel, liveChannelModel.getStream_id(), starttime_str, duration_);
                                            if (selected_player.equals(AppConstants.PLAYER_INTERNAL)) {
                                                AppUtils.log("catchplay12_url", String.valueOf(url));

                                                // The internal player gets the channel name, the
                                                // timeshift URL and the channel's user agent inside
                                                // a PlayerModel extra.
                                                PlayerModel playerModel = new PlayerModel();
                                                playerModel.setMedia_name(liveChannelModel.getName());
                                                playerModel.setMedia_url(url);
                                                playerModel.setUser_agent(liveChannelModel.getUser_agent());
                                                Intent intent = new Intent(context, VideoPlayerActivity.class);
                                                intent.putExtra("player_model", playerModel);
                                                context.startActivity(intent);
                                            } else {
                                                Log.e(TAG, "onPostExecute: playCatchupMedia else 7");
                                                playOnExternal(url, selected_player, liveChannelModel.getName());
                                            }
                                        } else {
                                            Log.e(TAG, "onPostExecute: playCatchupMedia else 6");
                                        }
                                    } else {
                                        Log.e(TAG, "onPostExecute: playCatchupMedia else 5");
                                    }

                                } else {
                                    Log.e(TAG, "onPostExecute: playCatchupMedia else 4");
                                }

                            } else {
                                Log.e(TAG, "onPostExecute: playCatchupMedia else 3");
                            }
                        }

                    } else {
                        Log.e(TAG, "onPostExecute: playCatchupMedia else 2");
                    }
                } else {
                    Log.e(TAG, "onPostExecute: playCatchupMedia else 1");
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Sets selectedChannel for defaultPlayCallback, then starts the request only when the
     * configured sync URL is non-empty and a connection is set. The log line calls buildRequest
     * itself, so the form is built once more just for logging.
     */
    private void syncDefaultPlayToServer(LiveChannelModel liveChannelModel) {
        selectedChannel = liveChannelModel;
        String authenticationUrl = remoteConfig.getCloud_recent_fav_url();
        if (authenticationUrl != null && !authenticationUrl.equals("") && remoteConfig != null && connectionInfo != null) {
            Log.e(TAG, "sendtoserver:auth_url " + authenticationUrl);
            Log.e(TAG, "sendtoserver:setasdefaultsendtoserverasync: " + defaultPlayCallback.buildRequest());
            new ApiRequestTask(context, 11111, authenticationUrl, null, defaultPlayCallback).execute();
        }
    }

    /**
     * Shows a progress dialog, then on a pool thread can add location details and sends the report
     * over SMTP. The host, port, credentials and addresses all come from remote config. The toast
     * reports success only when Transport.send returned without a MessagingException.
     */
    @SuppressLint("StaticFieldLeak")
    private void sendReportEmail(String sb, String replace3) {
        RemoteConfigModel remoteConfig1 = MyApplication.getRemoteConfig();

        new AsyncTask<Void, Void, Void>() {
            private boolean sent = false;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage("Reporting channel, please wait...");
                progressDialog.show();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                String userLocationDetails = "";
                try {

                    HttpFetcher httpFetcher = new HttpFetcher();

                    // The location lookup is skipped when the check-ip URL is empty or "#". Any
                    // failure in it, including JSON errors, is logged and the mail is still sent
                    // without location text.
                    if (!remoteConfig1.getCheck_ip().equals("") && !remoteConfig1.getCheck_ip().equals("#")) {
                        String publicIP = httpFetcher.fetchText(remoteConfig1.getCheck_ip());
                        // The check-ip response must be a JSON object with an ip field. That value
                        // is then looked up at the IP geolocation service with the configured
                        // access key.
                        JSONObject publicIpJson = new JSONObject(publicIP);
                        String ip = null;
                        if (publicIpJson.has("ip")) {
                            ip = publicIpJson.getString("ip");
                        }
                        if (ip != null && !ip.equals("")) {
                            String publicIpJsonResult = httpFetcher.fetchText("http://api.ipstack.com/" + ip + "?access_key=" + remoteConfig1.getIp_stack_key());
                            JSONObject mainJson = new JSONObject(publicIpJsonResult);
                            if (mainJson.has("ip")) {
                                // Built only when the lookup result has an ip field. The text is
                                // assigned in one expression, so a missing field further on throws
                                // before assignment and leaves the text empty.
                                userLocationDetails = "\n----------------User Location:------------\n" +
                                        "IP:" + mainJson.getString("ip") + "\n" +
                                        "Country Code:" + mainJson.getString("country_code") + "\n" +
                                        "Country Name:" + mainJson.getString("country_name") + "\n" +
                                        "Region Code:" + mainJson.getString("region_code") + "\n" +
                                        "Region Name:" + mainJson.getString("region_name") + "\n" +
                                        "City Name:" + mainJson.getString("city") + "\n" +
                                        "Zip Code:" + mainJson.getString("zip") + "\n" +
                                        "Time zone:" + mainJson.getJSONObject("time_zone").getString("id") + "\n" +
                                        "ISP:" + mainJson.getJSONObject("connection").getString("isp") + "\n";
                            }
                        }
                    }

                } catch (Exception e) {
                    Log.e(TAG, "doInBackground: catch:" + e.getMessage());
                }
                Properties props = new Properties();
                props.put("mail.smtp.host", remoteConfig1.getSmtp_server());
                props.put("mail.smtp.auth", "true");
                props.put("mail.smtp.port", remoteConfig1.getSmtp_port());

                Authenticator auth = new Authenticator() {
                    @Override
                    protected PasswordAuthentication getPasswordAuthentication() {
                        return new PasswordAuthentication(remoteConfig1.getSmtp_username(), remoteConfig1.getSmtp_pass());
                    }
                };

                // getDefaultInstance returns the process-wide default session. Once created, it
                // keeps the properties from its first creation for later reports.
                Session session = Session.getDefaultInstance(props, auth);

                try {
                    Message msg = new MimeMessage(session);
                    msg.setFrom(new InternetAddress(remoteConfig1.getSmtp_from_email()));

                    // InternetAddress.parse accepts a comma-separated list, so the configured
                    // address can name several recipients.
                    msg.setRecipients(Message.RecipientType.TO,
                            InternetAddress.parse(remoteConfig1.getChannel_reporting_to_email()));
                    msg.setSubject(replace3);
                    msg.setText(sb + userLocationDetails);

                    Transport.send(msg);

                    System.out.println("---------------------------Done-----------------------------");
                    sent = true;
                } catch (MessagingException e) {
                    Log.e(TAG, "doInBackground: send mail catch:" + e.getMessage());
                }
                return null;
            }


            @Override
            protected void onPostExecute(Void avoid) {
                super.onPostExecute(avoid);
                // sent stays false after any MessagingException, which gives the failure toast.
                Toast.makeText(context, sent ? "Channel Reported Successfully" : "Channel Report Failed", Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Sets selectedChannel and pendingFavouriteAdd before starting the request, because
     * favouriteCallback reads both when it builds the form. No request is made when the sync URL
     * is empty or no connection is set.
     */
    private void syncFavouriteToServer(boolean isAdd, LiveChannelModel liveChannelModel) {
        selectedChannel = liveChannelModel;
        pendingFavouriteAdd = isAdd;
        String authenticationUrl = remoteConfig.getCloud_recent_fav_url();
        if (authenticationUrl != null && !authenticationUrl.equals("") && remoteConfig != null && connectionInfo != null) {
            Log.e(TAG, "sendtoserver:auth_url " + authenticationUrl);
            Log.e(TAG, "sendtoserver:checkAccountStatus " + favouriteCallback.buildRequest());
            new ApiRequestTask(context, 11111, authenticationUrl, null, favouriteCallback).execute();
        }
    }

    /**
     * Stores this channel as the connection's default on a pool thread and, without waiting for
     * that write, sends the default-play sync. Unlike favourites, this sync is not gated by
     * cloud_recent_fav, only by the URL and connection checks in syncDefaultPlayToServer.
     */
    @SuppressLint("StaticFieldLeak")
    private void setAsDefaultChannel(final LiveChannelModel liveChannelModel) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                AppDatabase.getInstance(context).setDefaultChannel(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id());
                return null;
            }

            @Override
            protected void onPostExecute(Void avoid) {
                super.onPostExecute(avoid);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        syncDefaultPlayToServer(liveChannelModel);
    }

    /**
     * Opens the plugin settings screen with the connection and a request label for the MX plugin.
     */
    private void openMxPluginSettings(ConnectionInfoModel connectionInfoModel) {
        Intent intent = new Intent(context, SettingsFragmentActivity.class);
        intent.putExtra("req_tag", AppConstants.PLUGIN_SETTINGS);
        intent.putExtra("connectionInfoModel", connectionInfoModel);
        intent.putExtra("reqfor", "Purple MX Plugin");
        context.startActivity(intent);
    }

    /**
     * When MX_PLUGIN_PACKAGE is installed, catch-up goes straight to it. Otherwise a warning
     * dialog is built and shown only if the plugin alert has not been shown before. Both buttons
     * mark it shown: Cancel plays with the selected player, and OK opens plugin settings. Once the
     * alert is marked shown, later requests skip the dialog and play with the selected player.
     */
    private void alertUserToInstallMxPlugin(ConnectionInfoModel connectionInfoModel, LiveChannelWithEpgModel epgModel) {
        if (!AppUtils.isPackageInstalled(context, AppConstants2.MX_PLUGIN_PACKAGE)) {
            Log.e(TAG, "AlertUserToInstallMXplugin: if");
            final Dialog dialog = new Dialog(context, R.style.ThemeDialog);
            dialog.setContentView(R.layout.dialog_delete_alert);
            final TextView text_instruction = (TextView) dialog.findViewById(R.id.text_instruction);
            final TextView btnOK = (TextView) dialog.findViewById(com.fof.android.vlcplayer.R.id.btn_ok);
            final TextView btnCancel = (TextView) dialog.findViewById(com.fof.android.vlcplayer.R.id.btn_cancel);
            text_instruction.setText(context.getResources().getString(R.string.external_plugin_warning));
            btnCancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    MyApplication.getInstance().getPrefManager().setPluginAlertShown(true);
                    dialog.dismiss();
                    playTimeshiftCatchup(connectionInfoModel, epgModel);
                }
            });
            btnOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyApplication.getInstance().getPrefManager().setPluginAlertShown(true);
                    dialog.dismiss();
                    openMxPluginSettings(connectionInfoModel);
                }
            });
            dialog.getWindow().setLayout(-1, -1);
            if (!MyApplication.getInstance().getPrefManager().isPluginAlertShown()) {

                dialog.show();
            } else {
                playTimeshiftCatchup(connectionInfoModel, epgModel);
            }
        } else {
            Log.e(TAG, "AlertUserToInstallMXplugin: else");
            playCatchupOnExternal(connectionInfoModel, epgModel, AppConstants2.MX_PLUGIN_PACKAGE);
        }
    }

    /**
     * Builds the URL exactly as playTimeshiftCatchup does, from the first EPG entry not yet ended,
     * but always hands it to playerPackage instead of checking the selected player.
     */
    @SuppressLint("StaticFieldLeak")
    public void playCatchupOnExternal(final ConnectionInfoModel connectionInfoModel, LiveChannelWithEpgModel liveChannelWithEpgModel, final String playerPackage) {
        new AsyncTask<Void, Void, Void>() {

            public String url = null;
            private XstreamUserInfoModel xstreamUserInfoModel;

            @Override
            protected Void doInBackground(Void... voids) {
                xstreamUserInfoModel = AppDatabase.getInstance(context).getUserInfo(connectionInfoModel.getUid());
                AppUtils.log("catchplay12_xstreamUserInfoModel", String.valueOf(xstreamUserInfoModel));
                return null;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(Void avoid) {
                super.onPostExecute(avoid);

                if (liveChannelWithEpgModel != null && xstreamUserInfoModel != null) {
                    Log.e(TAG, "onPostExecute: playCatchupMedia 1");
                    LiveChannelModel liveChannelModel = liveChannelWithEpgModel.getLiveTVModel();
                    if (liveChannelWithEpgModel.getEpg_list() != null && liveChannelWithEpgModel.getEpg_list().size() > 0) {
                        Log.e(TAG, "onPostExecute: playCatchupMedia 2");
                        int count = 0;
                        for (int i = 0; i < liveChannelWithEpgModel.getEpg_list().size(); i++) {
                            Log.e(TAG, "onPostExecute: playCatchupMedia 3");
                            EPGModel epgModel1 = liveChannelWithEpgModel.getEpg_list().get(i);
                            if (epgModel1.getEnd_time() > System.currentTimeMillis()) {
                                Log.e(TAG, "onPostExecute: playCatchupMedia 4");
                                // only the first programme that has not ended yet is played
                                if (count == 0) {
                                    count++;
                                    long startTime = epgModel1.getStart_time();
                                    long endTime = epgModel1.getEnd_time();
                                    if (startTime != -1 && endTime != -1) {
                                        long duration_ = endTime - startTime;
                                        // Truncates to whole minutes here as well, so 5430000 ms
                                        // becomes 90.
                                        duration_ = duration_ / 1000 / 60;
                                        String starttime_str = AppUtils.formatTime(startTime, xstreamUserInfoModel.getTimezone());
                                        AppUtils.log("catchplay12_start_milli", String.valueOf(startTime));
                                        AppUtils.log("catchplay12_getProgramme_title", String.valueOf(epgModel1.getProgramme_title()));
                                        AppUtils.log("catchplay12_duration", String.valueOf(duration_));
                                        AppUtils.log("catchplay12_startTime", String.valueOf(starttime_str));
                                        String selected_player = MyApplication.getInstance().getPrefManager().getSelectedPlayer();
                                        if (connectionInfoModel != null) {
                                            Log.e(TAG, "onPostExecute: 123" + selected_player);
                                       url = AppUtils.buildTimeshiftUrl(connectionInfoModel, liveChannelModel.getStream_id(), starttime_str, duration_);


                                            Log.e(TAG, "onPostExecute: playCatchupMedia else 7");
                                            playOnExternal(url, playerPackage, liveChannelModel.getName());


                                        } else {
                                            Log.e(TAG, "onPostExecute: playCatchupMedia else 6");
                                        }
                                    } else {
                                        Log.e(TAG, "onPostExecute: playCatchupMedia else 5");
                                    }

                                } else {
                                    Log.e(TAG, "onPostExecute: playCatchupMedia else 4");
                                }

                            } else {
                                Log.e(TAG, "onPostExecute: playCatchupMedia else 3");
                            }
                        }

                    } else {
                        Log.e(TAG, "onPostExecute: playCatchupMedia else 2");
                    }
                } else {
                    Log.e(TAG, "onPostExecute: playCatchupMedia else 1");
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Host callbacks. onItemClick reports a row tap, onPopupItemSelected reports a player chosen
     * in the menu with isExternal telling which kind, and onFavouriteChanged follows each stored
     * favourite change.
     */
    public interface OnChannelActionListener {

        void onPopupItemSelected(RecyclerView.ViewHolder holder, LiveChannelModel channelModel, int position, String clickText, boolean isExternal);

        void onItemClick(RecyclerView.ViewHolder holder, LiveChannelModel channelModel, int position);

        void onFavouriteChanged();
    }

    /**
     * Looks up every row view once in the constructor. The adapter reads them through the static
     * getters, passing in the holder it works on.
     */
    public class ChannelViewHolder extends RecyclerView.ViewHolder {
        public final ImageView channelLogo;
        /**
         * currentEpgText, together with epgProgress and epgDetailLayout, is only changed by
         * loadCurrentEpg after its background lookup finishes.
         */
        public final TextView channelName, currentEpgText, numberText;
        public final RelativeLayout epgDetailLayout;
        public final ProgressBar epgProgress;
        public final ImageView catchUpIcon, favouriteIcon, recordingIcon, archiveIcon, lockIcon;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            channelName = (TextView) itemView.findViewById(R.id.text_channel_name);
            currentEpgText = (TextView) itemView.findViewById(R.id.text_current_epg_programme);
            epgProgress = (ProgressBar) itemView.findViewById(R.id.progressBar_epg);
            numberText = (TextView) itemView.findViewById(R.id.text_num);
            epgDetailLayout = (RelativeLayout) itemView.findViewById(R.id.relative_epg_detail);
            channelLogo = (ImageView) itemView.findViewById(R.id.channel_logo);
            catchUpIcon = (ImageView) itemView.findViewById(R.id.img_catch_up);
            favouriteIcon = (ImageView) itemView.findViewById(R.id.img_favourite);
            lockIcon = (ImageView) itemView.findViewById(R.id.img_lock);
            recordingIcon = (ImageView) itemView.findViewById(R.id.img_recording);
            archiveIcon = (ImageView) itemView.findViewById(R.id.img_archive);

        }

        public static TextView getNumberText(ChannelViewHolder channelViewHolder) {
            return channelViewHolder.numberText;
        }

        public static ImageView getChannelLogo(ChannelViewHolder channelViewHolder) {
            return channelViewHolder.channelLogo;
        }

        public static TextView getCurrentEpgText(ChannelViewHolder channelViewHolder) {
            return channelViewHolder.currentEpgText;
        }

        public static ProgressBar getEpgProgress(ChannelViewHolder channelViewHolder) {
            return channelViewHolder.epgProgress;
        }

        public static RelativeLayout getEpgDetailLayout(ChannelViewHolder channelViewHolder) {
            return channelViewHolder.epgDetailLayout;
        }

        public static ImageView getCatchUpIcon(ChannelViewHolder channelViewHolder) {
            return channelViewHolder.catchUpIcon;
        }

        public static ImageView getFavouriteIcon(ChannelViewHolder channelViewHolder) {
            return channelViewHolder.favouriteIcon;
        }

        public static ImageView getRecordingIcon(ChannelViewHolder channelViewHolder) {
            return channelViewHolder.recordingIcon;
        }

        public static ImageView getArchiveIcon(ChannelViewHolder channelViewHolder) {
            return channelViewHolder.archiveIcon;
        }

        public static ImageView getLockIcon(ChannelViewHolder channelViewHolder) {
            return channelViewHolder.lockIcon;
        }
    }
}
