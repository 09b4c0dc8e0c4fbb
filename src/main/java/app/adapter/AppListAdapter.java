/*
 * Shows a grid of external player apps, each card holding the app's name, its installed icon from
 * PackageManager, and an add or remove badge chosen from the item's added flag. onCreateViewHolder
 * inflates a card, and onBindViewHolder fills it from the list entry at that position. It also
 * wires tap and long press to the AppClickListener with the holder and the bind-time position, and
 * the card whose index equals focusPosition asks for focus when bound.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.defaults.AppUtils;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.models.ExternalAppModel;

import androidx.annotation.NonNull;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "AppListNewAdapter";
    public Context context;
    public List<ExternalAppModel> apps;
    public AppClickListener listener;
    public LayoutInflater inflater;
    public int lastPosition = -1;
    public boolean hasFocus = false;
    /**
     * Index of the card that requests focus when bound; -1 matches no card, because positions
     * start at 0.
     */
    public int focusPosition = -1;
    public AppViewHolder previousHolder;
    public AppViewHolder focusedHolder;

    public AppListAdapter(Context context, List<ExternalAppModel> apps, AppClickListener listener, int focusPosition) {
        this.context = context;
        this.apps = apps;
        this.focusPosition = focusPosition;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cardview_app_list_new, parent, false);
        return new AppViewHolder(view);
    }


    /**
     * Returns the icon of the installed package with this name, or null when PackageManager throws
     * NameNotFoundException because no such package is installed; the trace is printed and the
     * caller skips the icon.
     */
    private Drawable getAppIcon(String appName) {

        PackageManager pm = context.getPackageManager();
        Drawable icon = null;
        try {
            icon = pm.getApplicationIcon(appName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return icon;
    }

    /**
     * Makes the item square by sharing the screen width, less a fixed dp margin, between the
     * columns. For example, with a 1920 px screen and dpToPx(fixedWidth) giving 120, four columns
     * get (1920 - 120) / 4 = 450 px a side; integer division drops any remainder, and numColumns
     * of 0 throws ArithmeticException.
     */
    public void setItemSize(View itemView, int numColumns, int fixedWidth) {
        int itemWidth = (AppUtils.getScreenWidth(context) - AppUtils.dpToPx(fixedWidth)) / numColumns;
        itemView.getLayoutParams().width = itemWidth;
        itemView.getLayoutParams().height = itemWidth;
    }


    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    @SuppressLint("CheckResult")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof AppViewHolder) {
            AppViewHolder viewHolder = (AppViewHolder) holder;
            ExternalAppModel ob = apps.get(position);
           AppViewHolder.getName(viewHolder).setText(ob.getPlayer_name());

            // Glide is asked for the icon only when a package name is set and an installed icon
            // was found; placeholder and error both use the default player icon.
            if (ob.getPlayer_package_name() != null) {
                Drawable drawable = getAppIcon(ob.getPlayer_package_name());
                if (drawable != null) {
                    RequestOptions options = new RequestOptions();
                    options = options.placeholder(R.drawable.default_external_player_icon);
                    options = options.error(R.drawable.default_external_player_icon);
                    Glide.with(context).load(drawable).apply(options).into(AppViewHolder.getImage(viewHolder));
                }
            }

            if (position == focusPosition) {
                viewHolder.itemView.requestFocus();
            }

            // The added flag is a string compared case-insensitively, so "true" or "TRUE" shows
            // the remove badge and any other value shows the add badge.
            if (ob.getIsadded().equalsIgnoreCase("true")){
                Log.e(TAG, "onBindViewHolder:equalsIgnoreCase pos:"+position );
                Glide.with(context).load(R.drawable.ic_baseline_remove_circle_outline_24).into(AppViewHolder.getAddedIcon(viewHolder));
            }
            else {
                Glide.with(context).load(R.drawable.ic_round_add_circle_outline_24).into(AppViewHolder.getAddedIcon(viewHolder));
            }

            // Both listeners capture the position at bind time, so the caller receives the index
            // the card had when it was last bound.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onAppClick(viewHolder, position);
                }
            });

            // Returns true only when a listener handled the long press; with no listener, false
            // leaves the press unconsumed.
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.onAppLongClick(viewHolder, position);
                        return true;
                    }
                    return false;
                }
            });

        }
    }

    /**
     * Callback for taps and long presses on a card, given its holder and bind-time position.
     */
    public interface AppClickListener {

        void onAppClick(AppViewHolder holder, int position);
        void onAppLongClick(AppViewHolder holder, int position);
    }

    // ViewHolder for an external app entry
    public class AppViewHolder extends RecyclerView.ViewHolder {

        public final ImageView image;
        public final ImageView addedIcon;
        public final TextView name;

        public AppViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.app_image);
            addedIcon = itemView.findViewById(R.id.ivaddedremoved);
            name = itemView.findViewById(R.id.app_name);
        }

        public static TextView getName(AppViewHolder holder) {
            return holder.name;
        }

        public static ImageView getImage(AppViewHolder holder) {
            return holder.image;
        }

        public static ImageView getAddedIcon(AppViewHolder holder) {
            return holder.addedIcon;
        }
    }
}
