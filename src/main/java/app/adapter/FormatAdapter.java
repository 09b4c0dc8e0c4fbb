/*
 * Shows a list of choice strings in cardview_format cards and marks the current one with a
 * selected state and a check image. On each bind, isSaved compares the string with the stream and
 * time formats read from PrefManager and, for the two layout labels, with the device type. A click
 * goes to the listener first and then rebinds the whole list, so a choice the listener saves moves
 * the check to the new row.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.MyApplication;

import java.util.List;

import app.prefs.DeviceUtils;
import app.prefs.PrefManager;

/** The choices of a settings page (stream format, time format, device type), the saved one marked. */
public class FormatAdapter extends RecyclerView.Adapter<FormatAdapter.FormatViewHolder> {

    public Context context;
    public List<String> formats;
    public FormatListener listener;
    public LayoutInflater inflater;

    public FormatAdapter(Context context, List<String> formats, FormatListener listener) {
        this.context = context;
        this.formats = formats;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public FormatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FormatViewHolder(inflater.inflate(R.layout.cardview_format, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FormatViewHolder holder, int position) {
        String format = formats.get(position);
        holder.formatText.setText(format);
        boolean saved = isSaved(format);
        holder.itemView.setSelected(saved);
        // INVISIBLE rather than GONE keeps the check's space, so rows stay aligned whether they
        // are marked or not.
        holder.checkImage.setVisibility(saved ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            if (listener != null) listener.onItemClick(holder, pos);
            // Runs after the listener so that the rebind reads whatever preference the listener
            // just saved; every row is redrawn because the previously marked row changes too.
            notifyDataSetChanged();
        });
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            int pos = holder.getAdapterPosition();
            if (listener != null && pos != RecyclerView.NO_POSITION) listener.onItemFocusChange(holder, pos, hasFocus);
        });
    }

    /** Whether the choice is the one saved in the settings that this list shows. */
    private boolean isSaved(String format) {
        // Read on every bind rather than cached, so a changed preference shows on the next redraw.
        PrefManager prefs = MyApplication.getInstance().getPrefManager();
        // A string equal to either saved value is marked, and this is checked before the layout
        // labels, so a label that matched a stored format would be marked whatever the device is.
        if (format.equals(prefs.getStreamFormat()) || format.equals(prefs.getTimeFormat())) return true;
        if (format.equals(context.getString(R.string.setting_tv_layout))) return DeviceUtils.isTv(context);
        if (format.equals(context.getString(R.string.setting_mobile_layout))) return !DeviceUtils.isTv(context);
        return false;
    }

    @Override
    public int getItemCount() {
        return formats.size();
    }

    public static class FormatViewHolder extends RecyclerView.ViewHolder {
        public final TextView formatText;
        public final ImageView checkImage;

        public FormatViewHolder(View itemView) {
            super(itemView);
            formatText = itemView.findViewById(R.id.text_format);
            checkImage = itemView.findViewById(R.id.image_format_check);
        }
    }

    public interface FormatListener {
        void onItemClick(FormatViewHolder holder, int position);

        void onItemFocusChange(FormatViewHolder holder, int position, boolean hasFocus);
    }
}
