/*
 * Lists catch-up shows, each row showing the program title and a start-to-end time range formatted
 * with the device time format. Timestamps on the model are strings of epoch seconds, converted to
 * milliseconds before formatting. The catchupEnabled flag picks the row background when each
 * holder is built, and taps and long presses go to the CatchupClickListener with the bind-time
 * position.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.defaults.AppUtils;
import app.prefs.DeviceUtils;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.models.CatchupShowModel;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class CatchupShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read in the view holder constructor, so a change only affects holders created afterwards;
     * holders already built keep their background.
     */
    public boolean catchupEnabled;
    public Context context;
    public ArrayList<CatchupShowModel> shows;
    public CatchupClickListener listener;
    public LayoutInflater inflater;
    public SimpleDateFormat timeFormat;

    public CatchupShowAdapter(Context context, ArrayList<CatchupShowModel> shows, boolean catchupEnabled, CatchupClickListener listener) {
        this.context = context;
        this.shows = shows;
        this.listener = listener;
        this.catchupEnabled = catchupEnabled;
        this.inflater = LayoutInflater.from(context);
        // Formatter for show start and stop times, built once per adapter and shared by all rows.
        timeFormat = DeviceUtils.getTimeFormat(this.context);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CatchupShowViewHolder(inflater.inflate(R.layout.cardview_catchup_show, parent, false));
    }

    @Override
    public int getItemCount() {
        return shows.size();
    }

    @Override
    @SuppressLint("CheckResult")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppUtils.log("recy1212_", "onBindViewHolder");
        if (holder instanceof CatchupShowViewHolder) {
            CatchupShowViewHolder viewHolder = (CatchupShowViewHolder) holder;
            CatchupShowModel model = shows.get(position);

            CatchupShowViewHolder.getShowName(viewHolder).setText(model.getProgramTitle());
            if (model.getStart_timestamp() != null && model.getStop_timestamp() != null) {
                // Seconds are multiplied by 1000 because SimpleDateFormat.format takes
                // milliseconds; for example "3600" becomes 3600000 ms. A string that is not a
                // whole number makes Long.parseLong throw NumberFormatException.
                String showTime = String.format("%s - %s", timeFormat.format(Long.parseLong(model.getStart_timestamp()) * 1000), timeFormat.format(Long.parseLong(model.getStop_timestamp()) * 1000)); // time as string
                CatchupShowViewHolder.getShowTime(viewHolder).setText(showTime);
            } else {
                // When either timestamp is missing, the title set just above is replaced by the
                // unknown-text resource and the time shows "--/--".
                CatchupShowViewHolder.getShowName(viewHolder).setText(context.getString(R.string.str_unknown));
                CatchupShowViewHolder.getShowTime(viewHolder).setText("--/--");
            }

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onShowClick(viewHolder, position);
                }
            });

            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The long press is consumed only when a listener received it; otherwise false
                    // is returned.
                    if (listener != null) {
                        listener.onShowLongClick(viewHolder, position);
                        return true;
                    }
                    return false;
                }
            });

        }
    }

    /**
     * Row callbacks; the position passed is the one captured when the row was last bound.
     */
    public interface CatchupClickListener {
        void onShowLongClick(CatchupShowViewHolder holder, int position);

        void onShowClick(CatchupShowViewHolder holder, int position);
    }

    public class CatchupShowViewHolder extends RecyclerView.ViewHolder {
        public final TextView showName;
        public final TextView showTime;
        public final LinearLayout parentLayout;

        public CatchupShowViewHolder(View itemView) {
            super(itemView);
            showName = itemView.findViewById(R.id.text_show_name);
            showTime = itemView.findViewById(R.id.text_show_time);
            parentLayout = itemView.findViewById(R.id.ll_parent);
            // CatchupShowAdapter.this reaches the enclosing adapter, so every holder of one
            // adapter reads the same flag.
            if (isCatchupEnabled(CatchupShowAdapter.this)) {
                parentLayout.setBackgroundResource(R.drawable.bg_live_catchup);
            } else {
                parentLayout.setBackgroundResource(R.drawable.bg_category);

            }
        }

        public static TextView getShowName(CatchupShowViewHolder holder) {
            return holder.showName;
        }

        public static TextView getShowTime(CatchupShowViewHolder holder) {
            return holder.showTime;
        }
    }

    public static boolean isCatchupEnabled(CatchupShowAdapter adapter) {
        return adapter.catchupEnabled;
    }
}
