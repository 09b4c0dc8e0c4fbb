/*
 * Lists external player apps as cards showing the app name, the package name and the installed
 * app's icon. The icon is fetched through PackageManager and drawn into the card with Glide. Each
 * bind installs focus, click and long-click listeners that forward to ExternalPlayerListener with
 * the bound position. The focus listener also keeps focusedHolder pointing at the card that
 * currently has focus.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.models.ExternalPlayerModel;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ExternalPlayerAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<ExternalPlayerModel> players;
    public LayoutInflater inflater;
    public ExternalPlayerListener listener;

    public ExternalPlayerAdapter2(Context context, List<ExternalPlayerModel> players, ExternalPlayerListener listener) {
        this.context = context;
        this.players = players;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    // Returns the installed app's icon, or null when the package is not found.
    private Drawable loadAppIcon(String appPackageName) {
        // Starts as null and stays null when the lookup throws. The caller then skips Glide
        // entirely.
        Drawable icon = null;
        PackageManager pm = context.getPackageManager();
        try {
            icon = pm.getApplicationIcon(appPackageName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return icon;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cardview_external_player, parent, false);
        return new ExternalPlayerViewHolder(view);
    }

    public int selectedPosition = -1;
    public ExternalPlayerViewHolder selectedHolder;
    /**
     * Set when a card gains focus and cleared when it loses focus, so it is null whenever no card
     * in this list has focus.
     */
    public ExternalPlayerViewHolder focusedHolder;

    public boolean initialized = false;

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ExternalPlayerViewHolder) {

            final ExternalPlayerModel model = players.get(position);
            ExternalPlayerViewHolder.getAppNameText((ExternalPlayerViewHolder) holder).setText(model.getPlayer_name());
            ExternalPlayerViewHolder.getPackageNameText((ExternalPlayerViewHolder) holder).setText(model.getPlayer_package_name());
            // When the package name is null or the app is not installed, Glide is not called and
            // the icon view is left untouched.
            if (model.getPlayer_package_name() != null) {
                Drawable appIcon = loadAppIcon(model.getPlayer_package_name());
                if (appIcon != null) {
                    // The default player icon is shown while Glide loads the drawable, and also if
                    // loading fails.
                    RequestOptions requestOptions = new RequestOptions()
                            .placeholder(R.drawable.default_external_player_icon)
                            .error(R.drawable.default_external_player_icon);
                    Glide.with(context).load(appIcon).apply(requestOptions).into(ExternalPlayerViewHolder.getAppIcon((ExternalPlayerViewHolder) holder));
                }
            }

            // On gaining focus, focusedHolder is set before the listener runs, so the listener can
            // read it. On losing focus, the listener runs first and the field is cleared
            // afterwards, so during that callback the field still points at the losing card.
            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View textView, boolean hasFocus) {
                    if (hasFocus) {
                        focusedHolder = (ExternalPlayerViewHolder) holder;
                        if (listener != null)
                            listener.onItemFocusChange(focusedHolder, position, true);
                    } else {
                        if (listener != null)
                            listener.onItemFocusChange((ExternalPlayerViewHolder) holder, position, false);
                        focusedHolder = null;
                    }
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick((ExternalPlayerViewHolder) holder, position);
                    }
                }
            });

            // Returns true only when a listener took the long click, which also stops a click from
            // following it.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.onItemLongClick((ExternalPlayerViewHolder) holder, position);
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the shared list passed in at construction.
        return players.size();
    }

    /**
     * Caches the icon and the two text views of each card once, when the card is inflated.
     */
    public static class ExternalPlayerViewHolder extends RecyclerView.ViewHolder {
        public final ImageView appIcon;
        public final TextView appNameText;
        public final TextView packageNameText;

        public ExternalPlayerViewHolder(View itemView) {
            super(itemView);
            appIcon = itemView.findViewById(R.id.app_image);
            appNameText = itemView.findViewById(R.id.app_name);
            packageNameText = itemView.findViewById(R.id.app_package_name);
        }

        public static TextView getAppNameText(ExternalPlayerViewHolder holder) {
            return holder.appNameText;
        }

        public static TextView getPackageNameText(ExternalPlayerViewHolder holder) {
            return holder.packageNameText;
        }

        public static ImageView getAppIcon(ExternalPlayerViewHolder holder) {
            return holder.appIcon;
        }
    }

    /**
     * onItemFocusChange is called for both gaining and losing focus, and hasFocus tells which one.
     */
    public interface ExternalPlayerListener {
        void onItemClick(ExternalPlayerViewHolder holder, int position);

        void onItemLongClick(ExternalPlayerViewHolder holder, int position);

        void onItemFocusChange(ExternalPlayerViewHolder holder, int position, boolean hasFocus);
    }
}
