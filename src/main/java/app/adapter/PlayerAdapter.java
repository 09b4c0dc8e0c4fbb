/*
 * Shows a row of images that Glide loads from a list of URLs, and reports focus changes and taps
 * on each one to a PlayerClickListener with the item's position and URL. On focus loss, the
 * adapter's focusedView is cleared before the listener is told. Static helpers read and write
 * focusedView and read the listener for the anonymous handlers.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.maxconnect.iptv.player.R;

import androidx.annotation.NonNull;

import java.util.List;

import com.bumptech.glide.Glide;

public class PlayerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final float normalScale = 1f;
    public static float focusScale = 1.1f;
    public Context context;
    public List<String> urls;
    public PlayerClickListener listener;
    public LayoutInflater inflater;
    /**
     * Set back to null whenever an item loses focus.
     */
    public View focusedView;

    public PlayerAdapter(Context context, List<String> urls, PlayerClickListener listener) {
        this.context = context;
        this.urls = urls;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cardview_player, parent, false);
        return new PlayerViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    /**
     * The id equals the position, so an item's id changes whenever items are inserted or removed
     * before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PlayerViewHolder) {
            PlayerViewHolder viewHolder = (PlayerViewHolder) holder;
            String url = urls.get(position);

            Glide.with(context).load(url).into(PlayerViewHolder.getImage(viewHolder));

            // Reports hasFocus true on gain and false on loss, passing the URL captured at bind
            // time; with no listener, it returns after any state change.
            viewHolder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    getFocusedView(PlayerAdapter.this);

                    if (hasFocus) {
                        if (listener == null) {
                            return;
                        }
                        getListener(PlayerAdapter.this).onPlayerFocusChange(viewHolder, position, url, true);

                    } else {
                        // Cleared before the listener check, so focusedView is reset even when no
                        // listener is set.
                        setFocusedView(PlayerAdapter.this, null);
                        if (listener == null) {
                            return;
                        }

                        getListener(PlayerAdapter.this).onPlayerFocusChange(viewHolder, position, url, false);
                    }
                }
            });

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored when no listener is set.
                    if (listener != null) {
                        getListener(PlayerAdapter.this).onPlayerClick(viewHolder, position, url);
                    }
                }
            });

        }
    }


    public interface PlayerClickListener {
        void onPlayerFocusChange(PlayerViewHolder holder, int position, String url, boolean hasFocus);

        void onPlayerClick(PlayerViewHolder holder, int position, String url);
    }

    public class PlayerViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public PlayerViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.sub_image1);
        }

        public static ImageView getImage(PlayerViewHolder holder) {
            return holder.image;
        }
    }

    public static View getFocusedView(PlayerAdapter adapter) {
        return adapter.focusedView;
    }

    /**
     * Stores the view and returns the stored value, which is the argument itself.
     */
    public static View setFocusedView(PlayerAdapter adapter, View view) {
        adapter.focusedView = view;
        return adapter.focusedView;
    }

    /**
     * Lets the anonymous handlers reach the listener through the adapter instance.
     */
    public static PlayerClickListener getListener(PlayerAdapter adapter) {
        return adapter.listener;
    }
}
