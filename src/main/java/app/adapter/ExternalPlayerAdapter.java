/*
 * Binds each ExternalPlayerModel to a cardview_app card, fetches the icon from the PackageManager
 * by package name, and hands clicks and long clicks to the listener with the item's current
 * position. The adapter holds the caller's list itself, not a copy, so the caller must notify the
 * adapter after changing that list.
 */
package app.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.models.ExternalPlayerModel;

import java.util.List;

/** A grid of installed apps (name and launcher icon), as the app list page shows them. */
public class ExternalPlayerAdapter extends RecyclerView.Adapter<ExternalPlayerAdapter.PlayerViewHolder> {

    public Context context;
    public List<ExternalPlayerModel> players;
    public PlayerClickListener listener;

    public ExternalPlayerAdapter(Context context, List<ExternalPlayerModel> players, PlayerClickListener listener) {
        this.context = context;
        this.players = players;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PlayerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlayerViewHolder(LayoutInflater.from(context).inflate(R.layout.cardview_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlayerViewHolder holder, int position) {
        ExternalPlayerModel model = players.get(position);
        holder.nameText.setText(model.getPlayer_name());
        try {
            // An app that is no longer installed makes this throw NameNotFoundException; its card
            // then shows the default icon and the bind still completes.
            holder.iconImage.setImageDrawable(context.getPackageManager().getApplicationIcon(model.getPlayer_package_name()));
        } catch (PackageManager.NameNotFoundException e) {
            holder.iconImage.setImageResource(R.drawable.default_external_player_icon);
        }
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, not taken from the bind, because the card may
            // have moved since; NO_POSITION means the card is being removed, so the click is
            // dropped.
            int pos = holder.getAdapterPosition();
            if (listener != null && pos != RecyclerView.NO_POSITION) listener.onItemClick(holder, pos);
        });
        holder.itemView.setOnLongClickListener(v -> {
            int pos = holder.getAdapterPosition();
            // Returning false leaves the long click unconsumed when there is no listener or no
            // position; true tells the view it was handled, so no normal click follows it.
            if (listener == null || pos == RecyclerView.NO_POSITION) return false;
            listener.onItemLongClick(holder, pos);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    public static class PlayerViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconImage;
        public final TextView nameText;

        public PlayerViewHolder(View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.app_image);
            nameText = itemView.findViewById(R.id.app_name);
        }
    }

    public interface PlayerClickListener {
        void onItemClick(PlayerViewHolder holder, int pos);

        void onItemLongClick(PlayerViewHolder holder, int pos);
    }
}
