/*
 * Lists live channels for the program guide, each row showing the channel logo, name and number
 * plus the program now airing, with its time range and a progress bar. onBindViewHolder fills the
 * channel fields at once and hands the row to loadCurrentProgram. That method scans the channel's
 * guide entries on a background thread and updates the row on the main thread. The row's tag holds
 * the channel it was last bound to, so a result arriving after the holder was recycled for another
 * channel is dropped; taps go to the EpgClickListener with the bind-time position.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.defaults.AppUtils;
import app.prefs.DeviceUtils;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.models.EPGModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class EpgChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<LiveChannelWithEpgModel> channels;
    public EpgClickListener listener;
    public LayoutInflater inflater;
    /**
     * Shared by all rows and used on the main thread in onPostExecute.
     */
    public SimpleDateFormat timeFormat;

    public EpgChannelAdapter(Context context, List<LiveChannelWithEpgModel> channels, EpgClickListener listener) {
        this.context = context;
        this.channels = channels;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        timeFormat = DeviceUtils.getTimeFormat(this.context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EpgChannelViewHolder(inflater.inflate(R.layout.cardview_catchup_channel, parent, false));
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @SuppressLint("StaticFieldLeak")
    private void loadCurrentProgram(LiveChannelWithEpgModel channelModel, EpgChannelViewHolder holder) {
        // Tags the row with its channel before starting the task; a later bind of this holder
        // overwrites the tag, and that is how onPostExecute detects a stale result.
        holder.itemView.setTag(channelModel);
        // AsyncTask runs doInBackground on a worker thread and onPostExecute on the main thread,
        // so views are touched only in onPostExecute.
        new AsyncTask<Void, Void, Void>() {
            public EPGModel currentProgram;

            @Override
            public Void doInBackground(Void... voids) {
                // Picks the first entry in list order whose end time is still after
                // System.currentTimeMillis, so guide times are treated as epoch milliseconds; with
                // no list, or with every entry already ended, currentProgram stays null.
                if (channelModel.getEpg_list() != null) {
                    for (int i = 0; i < channelModel.getEpg_list().size(); i++) {
                        EPGModel program = channelModel.getEpg_list().get(i);
                        if (program.getEnd_time() > System.currentTimeMillis()) {
                            currentProgram = program;
                            break;
                        }
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Identity comparison: if the holder was rebound to another channel while the task
                // ran, its tag points elsewhere and this result is ignored.
                if (holder.itemView.getTag() != channelModel) return;
                if (currentProgram != null) {
                    EpgChannelViewHolder.getShowName(holder).setText(currentProgram.getProgramme_title());
                    // Progress is elapsed time over total duration, in milliseconds. For a
                    // 30-minute program that started 10 minutes ago, max is 1800000 and progress
                    // is 600000, a third of the bar. The int casts hold durations up to
                    // Integer.MAX_VALUE ms, about 24.8 days.
                    long startTime = currentProgram.getStart_time();
                    long totalTime = currentProgram.getEnd_time() - startTime; // total time
                    long currentTime = System.currentTimeMillis() - startTime;
                    EpgChannelViewHolder.getShowTime(holder).setText(String.format("%s - %s", // time as string
                            timeFormat.format(currentProgram.getStart_time()),
                            timeFormat.format(currentProgram.getEnd_time())));
                    EpgChannelViewHolder.getProgressBar(holder).setMax((int) totalTime);// total time
                    EpgChannelViewHolder.getProgressBar(holder).setProgress((int) currentTime);
                    EpgChannelViewHolder.getShowName(holder).setVisibility(View.VISIBLE);
                    EpgChannelViewHolder.getShowTime(holder).setVisibility(View.VISIBLE);
                    EpgChannelViewHolder.getProgressBar(holder).setVisibility(View.VISIBLE);
                } else {
                    EpgChannelViewHolder.getShowName(holder).setVisibility(View.GONE);
                    EpgChannelViewHolder.getShowTime(holder).setVisibility(View.GONE);
                    EpgChannelViewHolder.getProgressBar(holder).setVisibility(View.GONE);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    @SuppressLint({"CheckResult", "SetTextI18n"})
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppUtils.log("recy1212_", "onBindViewHolder");
        if (holder instanceof EpgChannelViewHolder) {
            EpgChannelViewHolder viewHolder = (EpgChannelViewHolder) holder;
            LiveChannelWithEpgModel model = channels.get(position);
            LiveChannelModel liveStream = model.getLiveTVModel();

            String logo = liveStream.getStream_icon();
            RequestOptions requestOptions = new RequestOptions();
            // Placeholder and error image are both the TV icon, shown while the logo loads or when
            // loading fails.
            requestOptions.placeholder(R.drawable.ic_smart_tv_svg);
            requestOptions.error(R.drawable.ic_smart_tv_svg);

            Glide.with(context).load(logo).apply(requestOptions).into(EpgChannelViewHolder.getImage(viewHolder));
            EpgChannelViewHolder.getChannelName(viewHolder).setText(liveStream.getName());
            EpgChannelViewHolder.getChannelNumber(viewHolder).setText(String.valueOf(liveStream.getNum()));
            // Runs on every bind, so the current program is worked out again for the present time
            // whenever a row is rebound.
            loadCurrentProgram(model, viewHolder);


            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onChannelClick(viewHolder, position);
                }
            });

        }
    }


    public interface EpgClickListener {
        void onChannelClick(EpgChannelViewHolder holder, int position);
    }

    public class EpgChannelViewHolder extends RecyclerView.ViewHolder {


        public final ImageView image;
        public final TextView channelName;
        public final TextView showName;
        public final TextView showTime;
        public final TextView channelNumber;
        public final ProgressBar progressBar;

        public EpgChannelViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.media_image);
            channelName = itemView.findViewById(R.id.text_channel_name);
            showName = itemView.findViewById(R.id.text_show_name);
            showTime = itemView.findViewById(R.id.text_show_time);
            channelNumber = itemView.findViewById(R.id.text_channel_num);
            progressBar = itemView.findViewById(R.id.progress_show_duration);
        }

        public static ImageView getImage(EpgChannelViewHolder holder) {
            return holder.image;
        }

        public static TextView getChannelName(EpgChannelViewHolder holder) {
            return holder.channelName;
        }

        public static TextView getChannelNumber(EpgChannelViewHolder holder) {
            return holder.channelNumber;
        }

        public static TextView getShowName(EpgChannelViewHolder holder) {
            return holder.showName;
        }

        public static TextView getShowTime(EpgChannelViewHolder holder) {
            return holder.showTime;
        }

        public static ProgressBar getProgressBar(EpgChannelViewHolder holder) {
            return holder.progressBar;
        }
    }

    /**
     * Static accessor for the adapter's time formatter.
     */
    public static SimpleDateFormat getTimeFormat(EpgChannelAdapter adapter) {
        return adapter.timeFormat;
    }
}
