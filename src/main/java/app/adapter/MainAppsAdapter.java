/*
 * Binds each ExternalAppModel to a cardview_main_app card with its name and an icon looked up from
 * the PackageManager by package name. Focus, click and long click are forwarded to the
 * AppFocusListener, and focus changes also pass through a FocusScaleListener for the card view.
 * The adapter keeps the caller's own list by reference.
 */
package app.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvobex.iptv.player.models.ExternalAppModel;
import com.maxconnect.iptv.player.R;

import java.util.List;

import app.prefs.FocusScaleListener;

/** The row of app shortcuts on the Nine dashboard: each added app with its icon and name; a click starts it. */
public class MainAppsAdapter extends RecyclerView.Adapter<MainAppsAdapter.AppViewHolder> {

    public Context context;
    public List<ExternalAppModel> apps;
    public AppFocusListener listener;

    public MainAppsAdapter(Context context, List<ExternalAppModel> apps, AppFocusListener listener) {
        this.context = context;
        this.apps = apps;
        this.listener = listener;
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.cardview_main_app, parent, false);
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        ExternalAppModel app = apps.get(position);
        holder.name.setText(app.getPlayer_name());
        try {
            // A package that is not installed makes getApplicationIcon throw; the catch shows the
            // default icon so the card still binds.
            Drawable icon = context.getPackageManager().getApplicationIcon(app.getPlayer_package_name());
            holder.image.setImageDrawable(icon);
        } catch (PackageManager.NameNotFoundException e) {
            holder.image.setImageResource(R.drawable.default_external_player_icon);
        }
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            // A new FocusScaleListener is made for the view on every focus change and given the
            // event directly; it is not registered on the view, so this lambda stays the view's
            // focus listener.
            new FocusScaleListener(v).onFocusChange(v, hasFocus);
            if (hasFocus && listener != null) {
                // The listener hears only gains of focus; the position is passed without a check
                // and is NO_POSITION (-1) while the holder has no position.
                listener.onFocused(holder, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onAppClick(holder, holder.getAdapterPosition());
        });
        holder.itemView.setOnLongClickListener(v -> {
            // With no listener the long click returns false and is left to the view; otherwise it
            // returns true, which marks the long click as consumed.
            if (listener == null) return false;
            listener.onAppLongClick(holder, holder.getAdapterPosition());
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public interface AppFocusListener {
        void onFocused(AppViewHolder holder, int position);

        void onAppClick(AppViewHolder holder, int position);

        void onAppLongClick(AppViewHolder holder, int position);
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;

        public AppViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.app_image);
            name = itemView.findViewById(R.id.app_name);
        }
    }
}
