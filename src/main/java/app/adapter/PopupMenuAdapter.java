/*
 * Feeds a RecyclerView one inflated row per string in the list, showing the string and forwarding
 * clicks to the listener. Rows are bound by position. The click handler reads the holder's
 * position again when the click happens, so it reports where the row sits at that moment rather
 * than where it was bound.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.maxconnect.iptv.player.R;

import java.util.List;

/** The rows of the popup menus (layout_popup): one label each, a click reports the row to the listener. */
public class PopupMenuAdapter extends RecyclerView.Adapter<PopupMenuAdapter.PopupViewHolder> {

    public Context context;
    public List<String> items;
    public ItemClickListener listener;
    public LayoutInflater inflater;

    public PopupMenuAdapter(Context context, List<String> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        // The inflater is built once from the context and reused for every row that is created.
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public PopupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PopupViewHolder(inflater.inflate(R.layout.cardview_popup_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PopupViewHolder holder, int position) {
        holder.textView.setText(items.get(position));
        // The first row takes focus each time it is bound, so remote or keyboard navigation starts
        // at the top of the menu. If row 0 is bound again after scrolling, focus moves back to it.
        if (position == 0) holder.itemView.requestFocus();
        holder.itemView.setOnClickListener(v -> {
            // If the row was removed or the layout is pending, this is RecyclerView.NO_POSITION,
            // and the click is dropped instead of passed on with a stale index.
            int adapterPosition = holder.getAdapterPosition();
            if (listener != null && adapterPosition != RecyclerView.NO_POSITION)
                listener.onItemClick(holder, adapterPosition);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class PopupViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public PopupViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text_popup_menu);
        }
    }

    public interface ItemClickListener {
        void onItemClick(PopupViewHolder holder, int position);
    }
}
