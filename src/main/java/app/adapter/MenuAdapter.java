/*
 * Binds each PrivateMenuModel to a cardview_private_menu card, with its name as text and its icon
 * loaded by Glide from the model's icon value. Clicks and gains of focus reach the listener with
 * the current adapter position, and are skipped while the holder has no position.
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

import com.bumptech.glide.Glide;
import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.models.PrivateMenuModel;

import java.util.List;

/** The apps of the private menu (locked app list): icon and name of each. */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ItemViewHolder> {

    public Context context;
    public List<PrivateMenuModel> menus;
    public ItemClickListener listener;

    public MenuAdapter(Context context, List<PrivateMenuModel> menus, ItemClickListener listener) {
        this.context = context;
        this.menus = menus;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.cardview_private_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        PrivateMenuModel model = menus.get(position);
        holder.nameText.setText(model.getAddition_app_name());
        // The default icon is shown while Glide loads and stays if the load fails, so a card shows
        // that icon until a loaded one replaces it.
        Glide.with(context).load(model.getAddition_app_icon())
                .placeholder(R.drawable.default_external_player_icon)
                .error(R.drawable.default_external_player_icon)
                .into(holder.iconImage);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            // The position is read when the click happens, because the card may have moved since
            // it was bound.
            if (listener != null && pos != RecyclerView.NO_POSITION) listener.onItemClick(holder, pos);
        });
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            int pos = holder.getAdapterPosition();
            // Only gaining focus is reported and losing it is ignored, so onItemSelected fires
            // once for each row the focus lands on.
            if (hasFocus && listener != null && pos != RecyclerView.NO_POSITION) listener.onItemSelected(holder, pos);
        });
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconImage;
        public final TextView nameText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.app_image);
            nameText = itemView.findViewById(R.id.app_name);
        }
    }

    public interface ItemClickListener {
        void onItemClick(ItemViewHolder view, int position);

        void onItemSelected(ItemViewHolder view, int position);
    }
}
