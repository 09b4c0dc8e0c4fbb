/*
 * Shows a list of category-like models as cards in a RecyclerView. Live, VOD and series categories
 * show their name and item count, while season entries show "Season N" with an episode count taken
 * from the series info. onBindViewHolder picks a branch by the model's runtime type, collects lock
 * and archive flags there, and then sets the parental-lock and archive overlays from those flags.
 * Clicks and long clicks go to CategoryListener with the position the row was bound at. The
 * focusPending flag is shared across binds, so only the first "All" row bound asks for focus.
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
import java.util.List;

public class CategoryAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "CategoryAdapter";
    public Context context;
    public List<BaseModel> models;
    public LayoutInflater inflater;

    public CategoryListener listener;
    /**
     * Read only by setCorrectNumber, which casts it to SeriesInfoModel. When it is null, season
     * rows keep the count from getEpisode_count.
     */
    public BaseModel seriesInfo;
    /**
     * When true, every row shows the lock frame with either the lock or the unlock icon. When
     * false, the frame appears only on locked rows.
     */
    public boolean parentalMode;

    public SimpleDateFormat dateFormat;
    public static final float ZOOM_SCALE = 1.07f;
    public static final float NORMAL_SCALE = 1.0f;

    // The "All" category takes focus only on its first bind.
    public boolean focusPending = true;

    /**
     * The list is held by reference, so any change to it needs a notify call on this adapter
     * before rows match it again. The inflater is created once here and reused for every card.
     */
    public CategoryAdapter2(Context context, List<BaseModel> models, boolean parentalMode, CategoryListener listener, BaseModel seriesInfo) {
        this.context = context;
        this.models = models;
        this.listener = listener;
        this.seriesInfo = seriesInfo;
        this.parentalMode = parentalMode;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same card layout, so viewType is ignored. attachToRoot is false
        // because RecyclerView attaches the view itself.
        View view = inflater.inflate(R.layout.cardview_category, parent, false);
        return new CategoryViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CategoryViewHolder) {
            final BaseModel model = models.get(position);
            // Both flags start false, so a model of an unlisted type hides the archive overlay and
            // is treated as unlocked.
            boolean isParentalLocked = false;
            boolean isArchive = false;

            if (model instanceof LiveChannelModel) {
                LiveChannelModel channelModel = (LiveChannelModel) models.get(position);
                // The name is matched case-insensitively. focusPending is cleared before focus is
                // requested, so later rebinds of the "All" row, such as after scrolling, do not
                // pull focus back.
                if(channelModel.getCategory_name().equalsIgnoreCase("All") && focusPending){
                    focusPending = false;
                    holder.itemView.requestFocus();
                }
                CategoryViewHolder.getCategoryNameView((CategoryViewHolder) holder).setText(channelModel.getCategory_name());
                // Concatenating with "" turns the count into a String, so setText treats it as
                // text. An int passed directly would be read as a resource id.
                CategoryViewHolder.getItemCountView((CategoryViewHolder) holder).setText("" + channelModel.getChannel_count_per_group());

                isParentalLocked = channelModel.isParental_control();
                isArchive = channelModel.isArchive();

            } else if (model instanceof VodModel) {
                VodModel vodModel = (VodModel) models.get(position);
                if(vodModel.getCategory_name().equalsIgnoreCase("All") && focusPending){
                    focusPending = false;
                    holder.itemView.requestFocus();
                }
                CategoryViewHolder.getCategoryNameView((CategoryViewHolder) holder).setText(vodModel.getCategory_name());
                CategoryViewHolder.getItemCountView((CategoryViewHolder) holder).setText("" + vodModel.getChannel_count_per_group());

                isParentalLocked = vodModel.isParental_control();
                isArchive = vodModel.isArchive();

            } else if (model instanceof SeriesModel) {
                SeriesModel seriesModel = (SeriesModel) models.get(position);
                if(seriesModel.getCategory_name().equalsIgnoreCase("All") && focusPending){
                    focusPending = false;
                    holder.itemView.requestFocus();
                }
                CategoryViewHolder.getCategoryNameView((CategoryViewHolder) holder).setText(seriesModel.getCategory_name());
                CategoryViewHolder.getItemCountView((CategoryViewHolder) holder).setText("" + seriesModel.getChannel_count_per_group());

                isParentalLocked = seriesModel.isParental_control();
                isArchive = seriesModel.isArchive();

            } else if (model instanceof SeriesInfoModel.Seasons) {
                SeriesInfoModel.Seasons seasonModel = (SeriesInfoModel.Seasons) models.get(position);
                Log.e(TAG, "onBindViewHolder: seasonModel:"+ seasonModel.toString());
                // The label is built from the season number, so season 2 gives "Season 2". The
                // count set on the next line is then overwritten by setCorrectNumber whenever the
                // series info has an episode list.
                CategoryViewHolder.getCategoryNameView((CategoryViewHolder) holder).setText("Season " + seasonModel.getSeason_number());
                CategoryViewHolder.getItemCountView((CategoryViewHolder) holder).setText("" + seasonModel.getEpisode_count());
                setCorrectNumber(CategoryViewHolder.getItemCountView((CategoryViewHolder) holder),seasonModel,model,position,holder.itemView);

                // Season rows never carry lock or archive flags.
                isParentalLocked = false;
                isArchive = false;
            }


            // parentalMode true: the frame is always visible, showing the lock icon when locked
            // and the unlock icon otherwise. parentalMode false: the frame appears only when
            // locked, and then it shows the lock icon. Every branch sets visibility explicitly,
            // because a reused holder may still carry the previous row's state.
            if (parentalMode) {
                CategoryViewHolder.getParentalLockFrame((CategoryViewHolder) holder).setVisibility(View.VISIBLE);
                if (isParentalLocked) {
                    CategoryViewHolder.getParentalLockIcon((CategoryViewHolder) holder).setVisibility(View.VISIBLE);
                    CategoryViewHolder.getParentalUnlockIcon((CategoryViewHolder) holder).setVisibility(View.GONE);
                } else {
                    CategoryViewHolder.getParentalLockIcon((CategoryViewHolder) holder).setVisibility(View.GONE);
                    CategoryViewHolder.getParentalUnlockIcon((CategoryViewHolder) holder).setVisibility(View.VISIBLE);
                }
            } else {
                if (!isParentalLocked) {
                    CategoryViewHolder.getParentalLockFrame((CategoryViewHolder) holder).setVisibility(View.GONE);
                } else {
                    CategoryViewHolder.getParentalLockFrame((CategoryViewHolder) holder).setVisibility(View.VISIBLE);
                    CategoryViewHolder.getParentalLockIcon((CategoryViewHolder) holder).setVisibility(View.VISIBLE);
                    CategoryViewHolder.getParentalUnlockIcon((CategoryViewHolder) holder).setVisibility(View.GONE);
                }
            }

            // The archive frame and icon are shown or hidden together, in both directions, so a
            // reused holder never keeps an earlier row's archive mark.
            if (isArchive) {
                CategoryViewHolder.getArchiveFrame((CategoryViewHolder) holder).setVisibility(View.VISIBLE);
                CategoryViewHolder.getArchiveIcon((CategoryViewHolder) holder).setVisibility(View.VISIBLE);
            } else {
                CategoryViewHolder.getArchiveFrame((CategoryViewHolder) holder).setVisibility(View.GONE);
                CategoryViewHolder.getArchiveIcon((CategoryViewHolder) holder).setVisibility(View.GONE);
            }

            // The listener is checked when the click happens, so the adapter also works when it
            // was built with a null listener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick((CategoryViewHolder) holder, position, holder.itemView);
                    }
                }
            });

            // Seasons have no long-click action; every other model is passed to the listener.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    // Returning true consumes the long click, so no ordinary click follows it.
                    // Live channels and the final else branch behave the same way.
                    if (model instanceof LiveChannelModel) {
                        if (listener != null) {
                            listener.onItemLongClick((CategoryViewHolder) holder, position);
                            return true;
                        }
                    } else if (model instanceof SeriesInfoModel.Seasons) {
                        return false;
                    } else {
                        if (listener != null) {
                            listener.onItemLongClick((CategoryViewHolder) holder, position);
                            return true;
                        }
                    }

                    // Reached when there is no listener, so the view handles the long click with
                    // its default behavior.
                    return false;
                }
            });
        }
    }

    // Shows the number of episodes in the series info that belong to this season.
    @SuppressLint("StaticFieldLeak")
    private void setCorrectNumber(TextView incell, SeriesInfoModel.Seasons seasons, BaseModel model, int position, View view) {
        // Any exception here is logged and swallowed, leaving the label with the getEpisode_count
        // value. This includes a ClassCastException when seriesInfo is not a SeriesInfoModel.
        try {
            if (seriesInfo != null) {
                Log.e(TAG, "setcorrectnumber: series_info_model is not null");
                // A one-element array that only holds the episode list, which is read through
                // index 0 below.
                List<SeriesInfoModel.Episodes>[] episode_list = new List[]{((SeriesInfoModel)seriesInfo).getEpisodesList()};

                if (episode_list[0] != null) {
                    Log.e(TAG, "setcorrectnumber: episodeList:" + episode_list[0].size());
                    int episodeNo = 0;
                    // Counts the episodes whose season equals this season's number. For example,
                    // episodes with seasons 1, 1 and 2, checked against season 1, give 2. equals
                    // compares objects, so both getters must return values of the same type to
                    // match.
                    for (int i = 0; i < episode_list[0].size(); i++) {

                        if (episode_list[0].get(i).getSeason().equals(seasons.getSeason_number())) {
                            Log.e(TAG, "setcorrectnumber: aaaaaaaaaaa:" + i);
                            episodeNo++;
                        }
                    }
                    Log.e(TAG, "setcorrectnumber: dsdsdsd:" + episodeNo);
                    // Replaces the count from getEpisode_count. When no episode matches, the label
                    // shows 0.
                    incell.setText(episodeNo + "");
                } else {
                    Log.e(TAG, "setcorrectnumber: episodeList: is null or empty");
                }
            } else {
                Log.e(TAG, "setcorrectnumber: series_info_model is null");
            }

        } catch (Exception e) {
            Log.e(TAG, "setcorrectnumber: catch:" + e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // A null list throws here, so callers must pass a list, even an empty one.
        return models.size();
    }



    /**
     * Looks up each card's subviews once, when the card is inflated, so binds never call
     * findViewById.
     */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView categoryNameView;
        public final TextView itemCountView;
        public final ImageView parentalLockIcon;
        public final ImageView parentalUnlockIcon;
        public final ImageView archiveIcon;
        public final FrameLayout parentalLockFrame;
        public final FrameLayout archiveFrame;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            categoryNameView = itemView.findViewById(R.id.text_category_name);
            itemCountView = itemView.findViewById(R.id.text_category_item_size);
            parentalLockIcon = itemView.findViewById(R.id.iv_parent_lock);
            parentalUnlockIcon = itemView.findViewById(R.id.iv_parent_unlock);
            archiveIcon = itemView.findViewById(R.id.iv_archive);
            parentalLockFrame = itemView.findViewById(R.id.frame_parent_lock);
            archiveFrame = itemView.findViewById(R.id.frame_archive);
        }

        /**
         * The static getters take the holder as an argument and return its cached views.
         */
        public static TextView getCategoryNameView(CategoryViewHolder holder) {
            return holder.categoryNameView;
        }

        public static TextView getItemCountView(CategoryViewHolder holder) {
            return holder.itemCountView;
        }

        public static FrameLayout getParentalLockFrame(CategoryViewHolder holder) {
            return holder.parentalLockFrame;
        }

        public static ImageView getParentalLockIcon(CategoryViewHolder holder) {
            return holder.parentalLockIcon;
        }

        public static ImageView getParentalUnlockIcon(CategoryViewHolder holder) {
            return holder.parentalUnlockIcon;
        }

        public static FrameLayout getArchiveFrame(CategoryViewHolder holder) {
            return holder.archiveFrame;
        }

        public static ImageView getArchiveIcon(CategoryViewHolder holder) {
            return holder.archiveIcon;
        }
    }

    /**
     * onItemClick also receives the item view. Both callbacks receive the position captured when
     * the row was bound.
     */
    public interface CategoryListener {
        void onItemClick(CategoryViewHolder holder, int position, View view);

        void onItemLongClick(CategoryViewHolder holder, int position);
    }
}
