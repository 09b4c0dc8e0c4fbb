/*
 * Shows reminders as rows with channel name, programme title, day and time span, and logo. A click
 * asks for confirmation before deleting. On confirmation the database row is deleted on a
 * background thread. Then, on the main thread, the alarm keyed by the reminder id is cancelled,
 * the reminder is removed from the list, the rows refresh, a toast is shown and the listener is
 * told. The reminder list is the caller's own object, so removing from it also shrinks the
 * caller's list.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorvobex.iptv.player.models.LiveChannelModelforsc;
import com.dorvobex.iptv.player.services.MyIntentService;
import com.maxconnect.iptv.player.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.data.dao.AppDatabase;

/** The reminders of one section of the reminder list; a click offers to delete the reminder. */
public class ReminderAdapter extends RecyclerView.Adapter<ReminderAdapter.ReminderViewHolder> {

    public interface ReminderListener {
        void onReminderDeleted(LiveChannelModelforsc reminder);
    }

    public Context context;
    public List<LiveChannelModelforsc> reminders;
    public ReminderListener listener;
    /**
     * Both formats use the device locale and default time zone. They are only used from
     * onBindViewHolder on the main thread.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    public final SimpleDateFormat dayFormat = new SimpleDateFormat("EEE dd MMM", Locale.getDefault());

    public ReminderAdapter(Context context, List<LiveChannelModelforsc> reminders, ReminderListener listener) {
        this.context = context;
        this.reminders = reminders;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ReminderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_reminder, parent, false);
        return new ReminderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReminderViewHolder holder, int position) {
        LiveChannelModelforsc reminder = reminders.get(position);
        holder.channelName.setText(reminder.getName());
        holder.programmeTitle.setText(reminder.getProgramme_title());
        // Start and end are epoch milliseconds. The day comes from the start only, so a programme
        // running past midnight shows its start day with a span such as 23:30 - 00:30.
        holder.programmeTime.setText(String.format("%s  %s - %s", dayFormat.format(new Date(reminder.getStart_time())),
                timeFormat.format(new Date(reminder.getStart_time())), timeFormat.format(new Date(reminder.getEnd_time()))));
        Glide.with(context).load(reminder.getStream_icon()).placeholder(R.drawable.cover_vod).into(holder.channelLogo);
        // The position is read at click time, so it can be NO_POSITION (-1) if the row is gone;
        // confirmDelete rejects that.
        holder.itemView.setOnClickListener(v -> confirmDelete(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return reminders == null ? 0 : reminders.size();
    }

    private void confirmDelete(int position) {
        // This guards against -1 and against an index left stale after a deletion shrank the list.
        if (position < 0 || position >= reminders.size()) {
            return;
        }
        LiveChannelModelforsc reminder = reminders.get(position);
        // The negative button has no listener, so it only dismisses the dialog.
        new AlertDialog.Builder(context)
                .setTitle(reminder.getProgramme_title())
                .setMessage(R.string.str_delete_reminder_question)
                .setPositiveButton(R.string.str_delete, (dialog, which) -> deleteReminder(reminder))
                .setNegativeButton(R.string.popup_close, null)
                .show();
    }

    /** Removes the reminder from the database and cancels its alarm. */
    @SuppressLint("StaticFieldLeak")
    public void deleteReminder(LiveChannelModelforsc reminder) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // The database delete runs off the main thread. The alarm, list and UI are updated
                // only after it returns, in onPostExecute.
                AppDatabase.getInstance(context).deleteReminder(reminder.getIds());
                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                Intent intent = new Intent(context, MyIntentService.class);
                // AlarmManager.cancel matches on an equal intent and the same request code. The
                // reminder id, cast to int (which keeps its low 32 bits), serves as that code, so
                // the alarm is cancelled only if it was scheduled with the same id and intent.
                PendingIntent sender = PendingIntent.getBroadcast(context, (int) reminder.getIds(), intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                if (alarmManager != null && sender != null) {
                    alarmManager.cancel(sender);
                }
                // Removal uses equals, and the list is shared with the section adapter, so the
                // reminder also leaves that section's list. notifyDataSetChanged then rebinds
                // every row.
                reminders.remove(reminder);
                notifyDataSetChanged();
                Toast.makeText(context, R.string.str_reminder_removed, Toast.LENGTH_SHORT).show();
                if (listener != null) {
                    // The listener runs after the list has changed, so it sees the reduced
                    // section.
                    listener.onReminderDeleted(reminder);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Caches the four views of a row so binding does not look them up again.
     */
    public static class ReminderViewHolder extends RecyclerView.ViewHolder {
        public final ImageView channelLogo;
        public final TextView channelName;
        public final TextView programmeTitle;
        public final TextView programmeTime;

        public ReminderViewHolder(View itemView) {
            super(itemView);
            channelLogo = itemView.findViewById(R.id.img_channel_logo);
            channelName = itemView.findViewById(R.id.text_channel_name);
            programmeTitle = itemView.findViewById(R.id.text_programme_title);
            programmeTime = itemView.findViewById(R.id.text_programme_time);
        }
    }
}
