/*
 * Lists languages and selects and focuses the row whose code equals the language code saved in the
 * app's preference manager. selectedView remembers the selected row, so a click can clear the old
 * row before marking the new one and notifying LanguageListener.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.models.LanguageModel;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<LanguageModel> languages;
    public LayoutInflater inflater;
    public LanguageListener listener;
    /**
     * The item view of the selected row. It is set when the saved language is bound and again on
     * each click.
     */
    public View selectedView;
    public boolean initialized = false;
    public int selectedIndex;

    public LanguageAdapter(Context context, ArrayList<LanguageModel> languages, LanguageListener listener) {
        this.context = context;
        this.languages = languages;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cardview_language, parent, false);
        return new LanguageViewHolder(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof LanguageViewHolder) {
            final LanguageModel model = languages.get(position);
            // Null entries get no text, selection state or click listener.
            if (model != null) {
                // Select and focus the row of the currently saved language.
                if (model.getCode() != null && model.getCode().equals(MyApplication.getInstance().getPrefManager().getLanguageCode())) {
                    // The else branch clears selection because holders are reused. Without it, a
                    // recycled card could still look selected.
                    holder.itemView.setSelected(true);
                    holder.itemView.requestFocus();
                    selectedView = holder.itemView;
                }else{
                    holder.itemView.setSelected(false);
                }
                LanguageViewHolder.getNameText((LanguageViewHolder) holder).setText(model.getName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selection changes only when a listener is set, so with no listener a
                        // click changes nothing.
                        if (listener != null) {
                            if (selectedView != null)
                                selectedView.setSelected(false);
                            selectedView = holder.itemView;
                            selectedView.setSelected(true);
                            listener.onItemClick((LanguageViewHolder) holder, position);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the list passed to the constructor, null entries included.
        return languages.size();
    }

    public static class LanguageViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout rowLayout;
        public final TextView nameText;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            rowLayout = itemView.findViewById(R.id.language_linear);
            nameText = itemView.findViewById(R.id.language_text);
        }

        public static TextView getNameText(LanguageViewHolder holder) {
            return holder.nameText;
        }
    }

    public interface LanguageListener {
        void onItemClick(LanguageViewHolder holder, int position);
    }
}
