/*
 * Shows saved connections as cards with a name, a domain URL, an expiry line and an icon chosen by
 * connection type. The URL is hidden for the entry named "IPTV Service". Binding reads each
 * ConnectionInfoModel from the shared list and sends clicks and long clicks to ConnectionListener
 * with the bound position. Expiry values are stored in seconds and formatted by one
 * SimpleDateFormat created in the constructor.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class ConnectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<ConnectionInfoModel> models;
    public LayoutInflater inflater;
    public ConnectionListener listener;
    /**
     * The pattern gives day, abbreviated month and four-digit year. Locale.US keeps the month
     * abbreviation in English whatever the device locale is.
     */
    public SimpleDateFormat dateFormat;
    public static final float ZOOM_SCALE = 1.07f;
    public static final float NORMAL_SCALE = 1.0f;

    /**
     * The list is kept by reference, so it must be changed only together with a notify call on the
     * adapter.
     */
    public ConnectionAdapter(Context context, List<ConnectionInfoModel> models, ConnectionListener listener) {
        this.context = context;
        this.models = models;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All rows use the same connection card layout, so viewType is ignored.
        View view = inflater.inflate(R.layout.cardview_connections, parent, false);
        return new ConnectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ConnectionViewHolder) {
            final ConnectionInfoModel connection = models.get(position);

            ConnectionViewHolder.getNameText((ConnectionViewHolder) holder).setText(connection.getFriendly_name());

            // The null check comes before equalsIgnoreCase, so a missing name falls into the
            // visible-URL branch. Both branches set visibility, because a reused holder may have
            // hidden the URL for an earlier row.
            if (connection.getFriendly_name() != null && connection.getFriendly_name().equalsIgnoreCase("IPTV Service")) {
                ConnectionViewHolder.getUrlText((ConnectionViewHolder) holder).setVisibility(View.GONE);
            } else {
                ConnectionViewHolder.getUrlText((ConnectionViewHolder) holder).setVisibility(View.VISIBLE);
                ConnectionViewHolder.getUrlText((ConnectionViewHolder) holder).setText(connection.getDomain_url());
            }

            // An expire date of -1 means the connection never expires.
            long expireDate = connection.getExpire_date();
            // Made visible on every bind, so the expiry line shows even if a reused card had
            // hidden it.
            ConnectionViewHolder.getExpireDateText((ConnectionViewHolder) holder).setVisibility(View.VISIBLE);
            // The value is multiplied by 1000 to turn seconds into the milliseconds
            // SimpleDateFormat expects; for example, 86400 becomes 86400000, one day. The
            // expire_date_s string is a format with one placeholder, filled with either the
            // formatted date or "Unlimited".
            ConnectionViewHolder.getExpireDateText((ConnectionViewHolder) holder).setText(expireDate != -1 ? String.format(
                    context.getString(R.string.expire_date_s), dateFormat.format((connection.getExpire_date() * 1000L))) : String.format(context.getString(R.string.expire_date_s), "Unlimited"));

            // Only a type equal to "playlist", in any case, gets the M3U icon. Every other type
            // gets the Xstream icon.
            if (connection.getType().equalsIgnoreCase("playlist")) {
                ConnectionViewHolder.getTypeIcon((ConnectionViewHolder) holder).setImageResource(R.drawable.ic_m3u_playlist_svg);
            } else {
                ConnectionViewHolder.getTypeIcon((ConnectionViewHolder) holder).setImageResource(R.drawable.ic_xstream_playlist_svg);
            }

            // Checked when the click happens, so a null listener makes clicks do nothing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick((ConnectionViewHolder) holder, position);
                    }
                }
            });

            // Returns true only when a listener consumed the long click. Otherwise the view's
            // default long-click handling runs.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.onItemLongClick((ConnectionViewHolder) holder, position);
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * Caches the card's views once, when it is inflated.
     */
    public static class ConnectionViewHolder extends RecyclerView.ViewHolder {
        public final ImageView typeIcon;
        public final LinearLayout bottomLayout;
        public final TextView nameText;
        public final TextView expireDateText;
        public final TextView urlText;

        public ConnectionViewHolder(View itemView) {
            super(itemView);
            typeIcon = itemView.findViewById(R.id.media_image);
            bottomLayout = itemView.findViewById(R.id.linear_bottom);
            nameText = itemView.findViewById(R.id.text_name);
            expireDateText = itemView.findViewById(R.id.text_expire_date);
            urlText = itemView.findViewById(R.id.text_url);
        }

        public static TextView getNameText(ConnectionViewHolder holder) {
            return holder.nameText;
        }

        public static TextView getUrlText(ConnectionViewHolder holder) {
            return holder.urlText;
        }

        public static TextView getExpireDateText(ConnectionViewHolder holder) {
            return holder.expireDateText;
        }

        public static ImageView getTypeIcon(ConnectionViewHolder holder) {
            return holder.typeIcon;
        }
    }

    /**
     * Both callbacks receive the position captured when the row was bound.
     */
    public interface ConnectionListener {
        void onItemClick(ConnectionViewHolder holder, int position);

        void onItemLongClick(ConnectionViewHolder holder, int position);
    }
}
