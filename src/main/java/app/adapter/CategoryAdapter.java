/*
 * Lists content categories for live channels, movies or series, each row showing the category
 * name, the per-group item count and, when enabled, an archive marker. The same card layout serves
 * all three model types: onBindViewHolder checks the runtime type of each BaseModel and reads the
 * name, count and archive flag from it. The first bound row named "All" takes focus once per
 * adapter, tracked by firstFocus. Taps and long presses are reported to the CategoryClickListener
 * with the bind-time position.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.models.BaseModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.SeriesInfoModel;
import com.dorvobex.iptv.player.models.SeriesModel;
import com.dorvobex.iptv.player.models.VodModel;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "CategoryAdapter";
    public static final float FOCUSED_SCALE = 1.07f;
    public static final float NORMAL_SCALE = 1.0f;
    public Context context;
    /**
     * Only entries that are LiveChannelModel, VodModel or SeriesModel get their name and count
     * filled in by bind.
     */
    public List<BaseModel> items;
    public CategoryClickListener listener;
    /**
     * When false, bind leaves the archive frame and icon untouched.
     */
    public boolean showArchiveIcons;
    public LayoutInflater inflater;
    /**
     * One-shot flag shared by all three model types; the first "All" row to take focus clears it,
     * so later binds or rebinds of that row do not pull focus back.
     */
    public boolean firstFocus = true;
    public BaseModel parentModel;
    public SimpleDateFormat dateFormat;


    public CategoryAdapter(Context context, List<BaseModel> items, boolean showArchiveIcons, CategoryClickListener listener, BaseModel parentModel) {
        this.context = context;
        this.items = items;

        this.listener = listener;
        this.parentModel = parentModel;
        this.showArchiveIcons = showArchiveIcons;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cardview_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("StaticFieldLeak")
    private void setCorrectNumber(TextView numberTxt,SeriesInfoModel.Seasons seasons,BaseModel model,int pos,View v) {
        try {
            if(parentModel!=null) {
                Log.e(TAG, "setcorrectnumber: series_info_model is not null");
                SeriesInfoModel series_info_model = (SeriesInfoModel) parentModel;
                ArrayList<SeriesInfoModel.Episodes> episodes_list = series_info_model.getEpisodesList();
                Log.e(TAG, "setcorrectnumber: episodeList:" + episodes_list.size());
                if (episodes_list != null ) {
                    int count = 0;
                    for (int e = 0; e < episodes_list.size(); e++) {
                        if (episodes_list.get(e).getSeason().equals(seasons.getSeason_number())) {
                            Log.e(TAG, "setcorrectnumber: aaaaaaaaaaa:"+e);
                            count++;
                        }
                    }
                    Log.e(TAG, "setcorrectnumber: dsdsdsd:"+count );
                    numberTxt.setText(count+"");
                }
            }
            else {
                Log.e(TAG, "setcorrectnumber: series_info_model is null" );
            }
        }
        catch (Exception e)
        {
            Log.e(TAG, "setcorrectnumber: catch:"+e.getMessage() );
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CategoryViewHolder) {
            CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
            BaseModel model = items.get(position);
            // Stays false for any model that is not one of the three handled types, so such rows
            // never show the archive marker.
            boolean isArchive = false;
            if (model instanceof LiveChannelModel) {

                LiveChannelModel item = (LiveChannelModel) items.get(position);

                // Matching is case-insensitive, so "all" or "ALL" also qualifies; only the first
                // such row bound while firstFocus is still true requests focus.
                if (item.getCategory_name().equalsIgnoreCase("All") && firstFocus) {
                    firstFocus = false;
                    viewHolder.itemView.requestFocus();
                }

                CategoryViewHolder.getCategoryName(viewHolder).setText(item.getCategory_name());
                // Concatenating with "" turns the count into its string form before setText.
                CategoryViewHolder.getItemCountText(viewHolder).setText("" + item.getChannel_count_per_group());

                item.isParental_control();
                isArchive = item.isArchive();
            } else if (model instanceof VodModel) {
                VodModel item = (VodModel) items.get(position);
                if (item.getCategory_name().equalsIgnoreCase("All") && firstFocus) {
                    firstFocus = false;
                    viewHolder.itemView.requestFocus();
                }

                CategoryViewHolder.getCategoryName(viewHolder).setText(item.getCategory_name());
                CategoryViewHolder.getItemCountText(viewHolder).setText("" + item.getChannel_count_per_group());
                item.isParental_control();
                isArchive = item.isArchive();
            } else if (model instanceof SeriesModel) {
                SeriesModel item = (SeriesModel) items.get(position);
                if (item.getCategory_name().equalsIgnoreCase("All") && firstFocus) {
                    firstFocus = false;
                    viewHolder.itemView.requestFocus();
                }
                CategoryViewHolder.getCategoryName(viewHolder).setText(item.getCategory_name());
                CategoryViewHolder.getItemCountText(viewHolder).setText("" + item.getChannel_count_per_group());
                item.isParental_control();
                isArchive = item.isArchive();
            }

            // Visibility is set in both directions because holders are recycled; without the GONE
            // branch, a card reused from an archived category would keep showing the marker.
            if (showArchiveIcons) {
                if (isArchive) {
                    CategoryViewHolder.getArchiveFrame(viewHolder).setVisibility(View.VISIBLE);
                    CategoryViewHolder.getArchiveIcon(viewHolder).setVisibility(View.VISIBLE);

                } else {
                    CategoryViewHolder.getArchiveFrame(viewHolder).setVisibility(View.GONE);
                    CategoryViewHolder.getArchiveIcon(viewHolder).setVisibility(View.GONE);
                }
            }

            // A plain tap is reported through onCategoryLongClick, together with the card view,
            // while a long press below is reported through onCategoryClick.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onCategoryLongClick(viewHolder, position, viewHolder.itemView);
                }
            });

            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Live channels, and every other model except a series season, report the long
                    // press through onCategoryClick and consume it; a season, or a missing
                    // listener, falls through to false and the press is not consumed.
                    if (model instanceof LiveChannelModel) {
                        if (listener != null) {
                            listener.onCategoryClick(viewHolder, position);
                            return true;
                        }
                    }
                    else if(model instanceof SeriesInfoModel.Seasons){
                        // seasons have no long-click action
                    }
                    else {
                        if (listener != null) {
                            listener.onCategoryClick(viewHolder, position);
                            return true;
                        }
                    }
                    return false;
                }
            });


        }
    }

    /**
     * See the bind method for which gesture reaches which of these two methods.
     */
    public interface CategoryClickListener {
        void onCategoryClick(CategoryViewHolder holder, int position);
        void onCategoryLongClick(CategoryViewHolder holder, int position, View view);
    }

    /**
     * Holds the card's views, looked up once when the card is inflated and reused on every rebind.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView categoryName;
        public final TextView itemCountText;
        public final ImageView lockIcon;
        public final ImageView unlockIcon;
        public final ImageView archiveIcon;
        public final FrameLayout lockFrame;
        public final FrameLayout archiveFrame;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            categoryName = itemView.findViewById(R.id.text_category_name);
            itemCountText = itemView.findViewById(R.id.text_category_item_size);
            lockIcon = itemView.findViewById(R.id.iv_parent_lock);
            unlockIcon = itemView.findViewById(R.id.iv_parent_unlock);
            archiveIcon = itemView.findViewById(R.id.iv_archive);
            lockFrame = itemView.findViewById(R.id.frame_parent_lock);
            archiveFrame = itemView.findViewById(R.id.frame_archive);
        }

        public static TextView getCategoryName(CategoryViewHolder holder) {
            return holder.categoryName;
        }

        public static TextView getItemCountText(CategoryViewHolder holder) {
            return holder.itemCountText;
        }

        public static FrameLayout getArchiveFrame(CategoryViewHolder holder) {
            return holder.archiveFrame;
        }

        public static ImageView getArchiveIcon(CategoryViewHolder holder) {
            return holder.archiveIcon;
        }
    }
}
