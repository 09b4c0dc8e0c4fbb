/*
 * Shows the user's saved reminders in a RecyclerView, grouped into sections by when each starts.
 * onCreateView binds the views and calls initData, which fills the header and starts a background
 * database load. When the load finishes on the main thread, splitRemindersByDate sorts each
 * reminder into today, tomorrow, later, ongoing or expired lists and builds section markers, then
 * setupAdapter hands them all to ReminderSectionAdapter. When the adapter reports a data change,
 * the same load, split and bind cycle runs again. Deleting goes from a popup menu to a confirm
 * dialog to cancelReminder, which removes the database row and cancels the alarm keyed by the
 * reminder uid.
 */
package app.dashboard;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.RemainderListActivity;
import com.dorvobex.iptv.player.activities.VideoPlayerActivity;
import com.dorvobex.iptv.player.models.BaseFakeModel;
import com.dorvobex.iptv.player.models.BaseModel;
import com.dorvobex.iptv.player.models.LiveChannelModelforsc;
import com.dorvobex.iptv.player.models.PlayerModel;
import com.dorvobex.iptv.player.models.RecordingModel;
import com.dorvobex.iptv.player.services.MyIntentService;
import com.dorvobex.iptv.player.views.PageHeaderView;

import app.adapter.PopupMenuAdapter;
import app.adapter.ReminderAdapter;
import app.adapter.ReminderSectionAdapter;
import app.data.dao.AppDatabase;
import app.defaults.AppUtils;
import app.prefs.DeviceUtils;
import app.prefs.DialogListeners;
import app.prefs.DialogUtils;
import app.prefs.PermissionHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class ReminderListFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "RecordingFragment";
    public static final String ARG_PARAM1 = "param1";

    public static final String ARG_PARAM2 = "param2";

    public String mParam1;
    public String mParam2;
    public PageHeaderView headerView;
    public TextView noDataView;
    public TextView categoryNameView;
    public RecyclerView recyclerView;
    public RemainderListActivity activity;
    public ProgressBar progressBar;
    /**
     * All six lists are filled in splitRemindersByDate. allReminders is written on a pool thread
     * in doInBackground and read on the main thread in onPostExecute.
     */
    public List<LiveChannelModelforsc> allReminders, todayReminders, tomorrowReminders, laterReminders, expiredReminders, ongoingReminders;

    public ArrayList<BaseModel> allModels;
    public ReminderAdapter reminderAdapter;

    /**
     * Section markers; ReminderSectionAdapter receives them together with the five split lists.
     */
    public ArrayList<BaseFakeModel> fakeModels;
    public ReminderSectionAdapter sectionAdapter;
    public PopupWindow popupWindow;
    /**
     * Single-entry permission set for external storage writes; results arrive in
     * onRequestPermissionsResult.
     */
    public static String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Holds the Java default 0 unless assigned elsewhere; handleKeyEvent reads it.
     */
    public int focusState;

    public ReminderListFragment() {
    }

    /**
     * Set in onCreate and used to format each reminder's start time. Today and tomorrow match only
     * when this format and the "dd-MMM-yyyy" pattern produce identical text for the same day.
     */
    public SimpleDateFormat dateFormat;

    /**
     * Runs from onCreateView after bindViews, because setupHeader and the later adapter setup need
     * headerView, recyclerView and noDataView already bound.
     */
    private void initData() {
        setupHeader();
        loadRemindersInBackground();
    }

    private void bindViews(View view) {
        headerView = view.findViewById(R.id.header_view);

        recyclerView = view.findViewById(R.id.recycler_category);
        categoryNameView = view.findViewById(R.id.text_category_name);
        noDataView = view.findViewById(R.id.text_no_data);
        progressBar = view.findViewById(R.id.progressBar);
    }

    /**
     * Arguments go through a Bundle so they survive fragment recreation; onCreate reads them back
     * under the same keys.
     */
    public static ReminderListFragment newInstance(String param1, String param2) {
        ReminderListFragment fragment = new ReminderListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a RemainderListActivity, or this cast throws ClassCastException.
        // dateFormat is fetched here, so it is ready before onCreateView starts the first load.
        activity = (RemainderListActivity) getActivity();
        dateFormat = DeviceUtils.getDateFormat(activity);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_remainderlist, container, false);
        bindViews(view);
        initData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onClick(View view) {

    }

    private void bindItemHolder(List<LiveChannelModelforsc> list, RecyclerView.ViewHolder holder, int pos) {
    }

    /**
     * Builds a two-item popup (delete, close) anchored on the pressed row; choosing delete opens
     * the confirm dialog for reminders[position].
     */
    private void showPopupMenu(View anchorView, List<LiveChannelModelforsc> reminders, int position) {
        // Dismissing the previous popup first means at most one popup is showing at a time; the
        // field is then overwritten by the new window.
        if (popupWindow != null) {
            popupWindow.dismiss(); // Dismiss any open popup first
        }

        // Inflate the popup layout
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup, null);

        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // getDimension returns pixels as a float, which is truncated to an int width; the height
        // wraps its content and the window is focusable.
        int yourSize = (int) activity.getResources().getDimension(R.dimen.popup_dialog_width);
        // Initialize the popupWindow with the exact width
        popupWindow = new PopupWindow(popupView,
                yourSize, // Exact width in pixels
                ViewGroup.LayoutParams.WRAP_CONTENT, // Dynamic height
                true
        );

        LiveChannelModelforsc reminder = reminders.get(position);


        // Prepare the data for the adapter
        ArrayList<String> items = new ArrayList<>();
        items.add(activity.getString(R.string.str_delete));

        // Close option
        items.add(activity.getString(R.string.popup_close));

        // Set the adapter with item click listener
        recyclerView.setAdapter(new PopupMenuAdapter(activity, items, (holder, position1) -> {
            // position1 indexes the menu items, not the reminders; the outer position still
            // selects the reminder.
            String selectedItem = items.get(position1);

            // The match is made on the localized string text, so any other entry (close) only
            // dismisses the popup.
            if (selectedItem.equals(activity.getString(R.string.str_delete))) {
                confirmDeleteReminder("", reminders, position);
            }
            popupWindow.dismiss(); // Close the popup menu if options are chosen

        }));

        // Show the popup window over the anchor view, offset to its horizontal center
        if (popupWindow != null && anchorView != null) {
            // showAsDropDown places the popup below the anchor's bottom-left corner, so the
            // offsets move it right by half the width and up by the full height. For a 200x60
            // anchor, the popup starts 100px in from the anchor's left edge, level with its top.
            popupWindow.showAsDropDown(anchorView, anchorView.getWidth() / 2, -anchorView.getHeight());
        }
    }

    /**
     * Returns true only when the file existed and File.delete succeeded. It returns false for a
     * null model, a null path or a missing file.
     */
    private boolean deleteLocalFile(RecordingModel model) {
        if (model != null && model.getFilePath() != null) {
            File file = new File(model.getFilePath());
            if (file.exists()) {
                return file.delete();
            }
        }

        return false;
    }

    /**
     * Picks the deletion route from the stored external storage location. It is a plain file path
     * when that value contains "emulated" and exists, and otherwise it is parsed as a Storage
     * Access Framework tree URI.
     */
    public static boolean deleteRecording(Context context, RecordingModel model) {
        String external_url = MyApplication.getInstance().getPrefManager().getExternalStorageUrl();

        Log.e(TAG, "del: external_url" + external_url);
        if (external_url != null) {
            File file = new File(external_url);
            // A value containing "emulated" whose directory does not exist fails this test and
            // falls into the tree-URI branch below.
            boolean containsEmulated = file.getAbsolutePath().contains("emulated");
            if (containsEmulated && file.exists()) {
                if (model != null) {
                    if (model.getFilePath() != null) {
                        File localFile = new File(model.getFilePath());
                        if (localFile.exists()) {
                            return localFile.delete();
                        }
                    }
                }
            } else {
                DocumentFile originalDirectory = DocumentFile.fromTreeUri(context, Uri.parse(external_url));

                if (originalDirectory != null) {
                    Log.e(TAG, "delete: 1");
                    try {
                        Log.e(TAG, "delete: 2");
                        // findFile looks up the child by display name and returns null when there
                        // is none. The resulting NullPointerException on delete, like one from a
                        // null model, is caught below and returns false.
                        DocumentFile f = originalDirectory.findFile(model.getFileName());
                        Log.e(TAG, "delete: 3");
                        return f.delete();
                    } catch (Exception e) {
                        Log.e(TAG, "delete: 4");
                        return false;
                    }
                }
            }
            Log.e(TAG, "delete: 5");
        } else {
            // With no external location stored, deletion falls back to the model's own file path,
            // as in deleteLocalFile.
            if (model != null) {
                if (model.getFilePath() != null) {
                    File localFile = new File(model.getFilePath());
                    if (localFile.exists()) {
                        return localFile.delete();
                    }
                }
            }
        }
        return false;
    }

    // Cancel reminder in background
    @SuppressLint("StaticFieldLeak")
    private void cancelReminder(final LiveChannelModelforsc reminder) {
        if (reminder != null) {
            new android.os.AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    AppDatabase.getInstance(activity).deleteReminderByUid(reminder.getUid());

                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    AlarmManager mAlarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
                    Intent intent = new Intent(activity, MyIntentService.class);
                    // The cancel only hits the original alarm if this PendingIntent matches the
                    // scheduled one: the same request code (the uid cast to int, which truncates
                    // values beyond int range) and an equivalent Intent targeting MyIntentService.
                    PendingIntent mAlarmSender = PendingIntent.getBroadcast(activity, (int) reminder.getUid(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    if (mAlarmSender != null) {
                        mAlarmManager.cancel(mAlarmSender);
                    }
                    Toast.makeText(activity, "Reminder Removed Successfully", Toast.LENGTH_SHORT).show();

                }
            }.executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    // Delete reminder from the database in background
    @SuppressLint("StaticFieldLeak")
    private void deleteReminderFromDatabase(final long id) {
        new android.os.AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                AppDatabase.getInstance(activity).deleteReminderByUid(id);
                return null;
            }
        }.executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR);
    }

    // Confirm deletion dialog
    private void confirmDeleteReminder(String title, List<LiveChannelModelforsc> reminders, int position) {
        DialogUtils.showConfirmDialog(activity, title, new DialogListeners.ConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                // The reminder is read before any removal, so cancelReminder still gets the right
                // object after the list shifts.
                LiveChannelModelforsc reminder = reminders.get(position);

                // Remove the reminder from the adapter
                if (reminderAdapter != null) {
                    reminders.remove(position);
                    reminderAdapter.notifyDataSetChanged();
                }

                // Cancel the reminder and delete from the database
                cancelReminder(reminder);

                // Check if the list is empty and update UI
                if (reminders.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    noDataView.setVisibility(View.VISIBLE);
                    noDataView.setText(activity.getString(R.string.str_error_no_remainder_found));
                    noDataView.requestFocus();
                }
            }
        });
    }

    /**
     * Shows only the reminders title; the back, pre-title, menu and search controls are hidden.
     */
    private void setupHeader() {
        headerView.titleView.setText(activity.getString(R.string.str_dashboard_remainder));
        headerView.backIcon.setVisibility(View.GONE);
        headerView.preTitleView.setVisibility(View.GONE);
        headerView.menuIcon.setVisibility(View.GONE);
        headerView.searchIcon.setVisibility(View.GONE);

    }


    // Play the recording using the video player
    private void playRecording(RecordingModel model) {
        PlayerModel playerModel = new PlayerModel();
        playerModel.setMedia_name(model.getFileName());
        playerModel.setMedia_url(model.getFilePath());
        Intent vlc_player = new Intent(activity, VideoPlayerActivity.class);
        vlc_player.putExtra("player_model", playerModel);
        activity.startActivity(vlc_player);

    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @SuppressLint("StaticFieldLeak")
    private void loadRemindersInBackground() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... voids) {

                allReminders = AppDatabase.getInstance(activity).getAllReminders();
                Log.e(TAG, "doInBackground: ArrayList:" + allReminders.size());

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // Split data
                splitRemindersByDate();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Classification per reminder: a start after now goes to today or tomorrow when its formatted
     * date equals that day's string, and otherwise to later. A start at or before now goes to
     * ongoing when now falls in start..end, and otherwise to expired. For example, at 10:00 a
     * 14:00 start today is today, 09:00 to 11:00 is ongoing, and 08:00 to 09:00 is expired.
     */
    private void splitRemindersByDate() {
        if (allReminders != null) {
            try {


                // The old list objects were handed to the previous adapter, so they are emptied
                // before fresh lists are allocated for the new one.
                if (todayReminders != null && !todayReminders.isEmpty()) {
                    todayReminders.clear();
                }

                if (tomorrowReminders != null && !tomorrowReminders.isEmpty()) {
                    tomorrowReminders.clear();
                }
                if (laterReminders != null && !laterReminders.isEmpty()) {
                    laterReminders.clear();
                }
                if (expiredReminders != null && !expiredReminders.isEmpty()) {
                    expiredReminders.clear();
                }
                if (ongoingReminders != null && !ongoingReminders.isEmpty()) {
                    ongoingReminders.clear();
                }

                todayReminders = new ArrayList<>();
                tomorrowReminders = new ArrayList<>();
                laterReminders = new ArrayList<>();
                expiredReminders = new ArrayList<>();
                ongoingReminders = new ArrayList<>();
                List<LiveChannelModelforsc> targetList;
                for (LiveChannelModelforsc reminder : allReminders) {

                    targetList = null;
                    String dateFromDb = dateFormat.format(reminder.getStart_time());
                    Calendar today = Calendar.getInstance();
                    Calendar tomorrow = Calendar.getInstance();
                    tomorrow.add(Calendar.DATE, 1);
                    // Today's and tomorrow's strings are recomputed for every reminder, using the
                    // timezone from preferences rather than the zone of dateFormat.
                    SimpleDateFormat ruSdf = new SimpleDateFormat("dd-MMM-yyyy");
                    TimeZone tz = TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimezone());
                    ruSdf.setTimeZone(tz);
                    String todayAsString = ruSdf.format(today.getTime());
                    String tomorrowAsString = ruSdf.format(tomorrow.getTime());

                    if ((reminder.getStart_time() > System.currentTimeMillis())) {
                        if (todayAsString.equals(dateFromDb)) {
                            targetList = todayReminders;
                            Log.e(TAG, "splitdatabydate: matched today");
                        } else if (tomorrowAsString.equals(dateFromDb)) {
                            targetList = tomorrowReminders;
                            Log.e(TAG, "splitdatabydate: matched tomorrow");
                        } else {
                            targetList = laterReminders;
                            Log.e(TAG, "splitdatabydate: not matched  ");
                        }
                    } else {
                        if (AppUtils.isTimeInRange(System.currentTimeMillis(), reminder.getStart_time(), reminder.getEnd_time())) {
                            targetList = ongoingReminders;
                        } else {
                            targetList = expiredReminders;
                        }
                    }

                    if (targetList != null) {
                        targetList.add(reminder);
                    }
                }

                // Section markers used by the adapter
                fakeModels = new ArrayList<>();
                fakeModels.add(new BaseFakeModel(99));
                fakeModels.add(new BaseFakeModel(100));
                fakeModels.add(new BaseFakeModel(101));
                if (laterReminders != null && !laterReminders.isEmpty()) {
                    fakeModels.add(new BaseFakeModel(102));
                }
                fakeModels.add(new BaseFakeModel(103));

                setupAdapter();
            } catch (Exception e) {
                Log.e(TAG, "setad: catch:" + e.getMessage());
            }
        }
    }

    /**
     * Always shows the list and hides the no-data text, even when every section is empty.
     */
    private void setupAdapter() {
        recyclerView.setVisibility(View.VISIBLE);
        noDataView.setVisibility(View.GONE);

        // The adapter keeps references to these exact lists. Its onDataChanged callback reruns the
        // full load, split and bind cycle rather than patching the lists in place.
        sectionAdapter = new ReminderSectionAdapter(activity.context, fakeModels, expiredReminders, laterReminders, todayReminders, tomorrowReminders, ongoingReminders, getContext(), new ReminderSectionAdapter.SectionClickListener() {

            @Override
            public void onDataChanged() {
                loadRemindersInBackground();
            }

        });

        // A new layout manager and adapter are attached on every reload, replacing the previous
        // pair.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(sectionAdapter);
        sectionAdapter.notifyDataSetChanged();
    }

    /**
     * Reacts only to key-down presses, and only to DPAD_UP while the focused view is
     * frame_recording. It returns false in every case, so the caller's default key handling still
     * runs.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {

            switch (keyCode) {


                case KeyEvent.KEYCODE_DPAD_UP:
                    if (activity.getCurrentFocus() != null) {
                        if (activity.getCurrentFocus().getId() == R.id.frame_recording) {
                            if (focusState == 0) {
                            }

                        }
                    }
                    break;


            }
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Delegates the result to PermissionHelper. A denial finishes the host activity, while a grant
     * needs no further action here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionHelper.getInstance(activity).handleResult(requestCode, permissions, grantResults, new PermissionHelper.PermissionCallback() {
            @Override
            public void onDenied() {

                activity.finish();
            }

            @Override
            public void onGranted() {
            }

        });

    }

}
