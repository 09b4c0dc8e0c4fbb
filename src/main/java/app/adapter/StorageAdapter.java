/*
 * Shows folder names as cards, each with the same folder icon, and sends clicks to StorageListener
 * with the position the row was bound at.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.defaults.AppUtils;

import com.maxconnect.iptv.player.R;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class StorageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<String>folders;
    public LayoutInflater inflater;
    public StorageListener listener;

    public StorageAdapter(Context context, ArrayList<String> folders, StorageListener listener) {
        this.context = context;
        this.folders = folders;
        this.listener = listener;
        inflater= LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the storage card layout, so viewType is ignored.
        View view = inflater.inflate(R.layout.cardview_storage, parent, false);
        return new StorageViewHolder(view);
    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        // Runs on every bind, before the holder type is checked.
        AppUtils.log("recy1212_","onBindViewHolder");
        if (holder instanceof StorageViewHolder) {
            final String folderName =folders.get(position);

            // The icon is set on every bind, so all rows show the same folder image.
            StorageViewHolder.getIconImage((StorageViewHolder) holder).setImageResource(R.drawable.ic_folder_svg);

            StorageViewHolder.getNameText((StorageViewHolder) holder).setText(folderName);

            // A null listener makes clicks do nothing. The callback receives the position captured
            // when the row was bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick((StorageViewHolder) holder, position);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the folder list passed to the constructor.
        return folders.size();
    }

    /**
     * Caches the icon and name views once, when each card is inflated.
     */
    public static class StorageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconImage;
        public final TextView nameText;

        public StorageViewHolder(View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.storage_type_image);
            nameText = itemView.findViewById(R.id.folder_name);
        }


        public static ImageView getIconImage(StorageViewHolder holder) {
            return holder.iconImage;
        }


        public static TextView getNameText(StorageViewHolder holder) {
            return holder.nameText;
        }


    }

    /**
     * The only callback, onItemClick, receives the holder and its bound position.
     */
    public interface StorageListener {
        void onItemClick(StorageViewHolder holder, int position);
    }
}
