/*
 * Binds one row per channel in an EPG grid: each row shows the channel's icon, name and flag
 * icons, plus a horizontal strip of programme cells covering the fixed window from windowStart to
 * windowEnd. onBindViewHolder fills the row and calls layoutEpgEvents, which picks the programmes
 * overlapping the window, inserts placeholder cells for gaps and hands each cell to addEpgCell.
 * addEpgCell sizes a cell in proportion to its duration, starts a background lookup for its
 * recording icon, and wires click, focus and touch handlers that all report to the shared
 * EpgEventListener. The selectedEpg and selectedPosition fields let a rebind put focus back on a
 * cell whose start and end times match.
 */
package app.epg.grid;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.models.EPGModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;

import app.data.dao.AppDatabase;
import app.defaults.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class EpgGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<LiveChannelWithEpgModel> channels;
    public LayoutInflater inflater;
    public EpgEventListener listener;
    /**
     * Window bounds share the millisecond units of the EPG start and end times, and every row is
     * laid out against this same window.
     */
    public final long windowStart;
    public final long windowEnd;
    /**
     * Together with selectedPosition, this picks the cell to refocus when its row is bound;
     * addEpgCell matches the adapter position plus equal start and end times, not object identity.
     */
    public EPGModel selectedEpg;
    public int  selectedPosition;
    /**
     * Callbacks raised by cells; when sent by this adapter, holder is always an EpgCardViewHolder
     * passed as Object.
     */
    public interface EpgEventListener {
        void onEpgFocus(LiveChannelModel channel, EPGModel epg, int position,Object holder);

        void onEpgClick(LiveChannelModel channel, EPGModel epg, int position,Object holder);

        void onSwipe(int position);

    }

    public EpgGridAdapter(
            Context context,
            List<LiveChannelWithEpgModel> channels,
            long epgWindowStart,
            long epgWindowEnd,
            EPGModel selectedEpgModel,
            int selectedPosition,
            EpgEventListener listener
                         ) {
        this.context = context;
        this.channels = channels;
        inflater = LayoutInflater.from(context);
        this.windowStart = epgWindowStart;
        this.windowEnd = epgWindowEnd;
        this.listener = listener;
        this.selectedEpg=selectedEpgModel;
        this.selectedPosition=selectedPosition;
    }

    /**
     * Builds a placeholder programme for a gap, so a gap gets a cell sized and handled like a real
     * programme, titled with the localized no-programme string.
     */
    private EPGModel createEmptyEpg(LiveChannelModel channelModel, long startTime, long endTime) {
        EPGModel       epg          = new EPGModel();
        epg.setStart_time(startTime);
        epg.setEnd_time(endTime);
       epg.setProgramme_title(context.getString(R.string.str_epg_no_programme));
        epg.setEpg_channel_id(channelModel.getCategory_id());
        return epg;
    }

    @SuppressLint("LongLogTag")
    private void addEpgCell(
            LinearLayout parent,
            final Context context,
            final LiveChannelModel channelModel,
            final EPGModel epg,
            final long eventStartTime,
            final long eventEndTime,
            final int position,
            final EpgCardViewHolder holder
                           ) {

        // A null epg marks a gap; the cell then shows a placeholder spanning exactly
        // eventStartTime to eventEndTime.
        final EPGModel epgToDisplay = (epg == null) ? createEmptyEpg(channelModel, eventStartTime, eventEndTime) : epg;


        AppUtils.log("event123_eventStartTime" , String.valueOf(eventStartTime));
        AppUtils.log("event123_eventEndTime" , String.valueOf(eventEndTime));
         long  eventDuration  = eventEndTime - eventStartTime;
        AppUtils.log("event123_eventDuration"   , String.valueOf(eventDuration));
        // Event duration in hours
        final float factor = eventDuration / 3.6E06F;
        AppUtils.log("event123_factor"  , String.valueOf(factor));
        // getTimelineWidth returns pixels per hour, so width scales linearly: with a 1920 px
        // screen and a 420 px channel column an hour is (1920 - 420) / 2.5 = 600 px, and a
        // 30-minute event (1,800,000 ms, factor 0.5) gets 300 px. The cast truncates, so very
        // short events can round down to 0 px.
        final int  eventWidth =   (int) (getTimelineWidth(context) * factor);
        AppUtils.log("event123_width"  , String.valueOf(eventWidth));
        LinearLayout.LayoutParams
                params = new LinearLayout.LayoutParams(eventWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        // The 3 dp right margin separates neighbouring cells, so a row is slightly wider than its
        // summed durations.
        params.setMargins(0, 0, AppUtils.dpToPx(3), 0);
        params.gravity = Gravity.CENTER;

        // Inflating through the Activity requires context to be an Activity; with a null parent,
        // the layout params set next are what size the cell.
        View llitem = ((Activity) context).getLayoutInflater().inflate(
                R.layout.layout_epg_cardview_epg_event_tvos ,null);

        llitem.setLayoutParams(params);
        final TextView text = (TextView) llitem.findViewById(R.id.text);
        final ImageView recordingIcon = (ImageView) llitem.findViewById(R.id.img_rec);
        text.setText(epgToDisplay.getProgramme_title());
        // Starts a background lookup; the record icon keeps its inflated visibility until the
        // result arrives.
        updateEpgRecordIcon(channelModel, epgToDisplay, recordingIcon);
        AppUtils.log("focus123_currentSelectedEPGEvent"  , String.valueOf(selectedEpg));

        // Matching by times rather than by reference lets the selection survive rebinding with
        // fresh model objects; real programmes compare their unclipped model times, gap cells
        // their gap bounds. The focus listener is attached only further down, so the direct
        // onEpgFocus call here is what reports the restored selection.
        if (selectedPosition == position
                && selectedEpg != null
                && selectedEpg.getStart_time() == epgToDisplay.getStart_time()
                && selectedEpg.getEnd_time() == epgToDisplay.getEnd_time()) {
            // Give focus back to the previously selected event
            {
                AppUtils.log("focus123_currentSelectedEPGEvent"  , "ifff");

                llitem.requestFocus();
                if (listener != null) {
                    listener.onEpgFocus(channelModel, selectedEpg, position, holder);
                }
            }
        }

        final EPGModel cookedEpg = epgToDisplay; // from now on it is never null

        // Clicks here come from key presses; touch taps reach onEpgClick through the
        // EpgSwipeListener instead, because its gesture detector consumes the touch stream.
        llitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEpgClick(channelModel, cookedEpg, position,holder);
                }
            }
        });
        // Reports only on gaining focus, so moving across cells reports each newly focused cell
        // once.
        llitem.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    AppUtils.log("focus123_currentSelectedEPGEvent"  ,"onFocusChange");

                    if (listener != null) {
                        AppUtils.log("focus123_currentSelectedEPGEvent"  , String.valueOf(cookedEpg));

                        listener.onEpgFocus(channelModel, cookedEpg, position,holder);
                    }
                }
            }
        });
        // Each cell gets its own listener carrying its channel, programme and position, so a fling
        // or tap anywhere on the cell is attributed to that cell.
        llitem.setOnTouchListener(new EpgSwipeListener(this,this.context, channelModel, epgToDisplay,position,holder)
                                 );
        // Cells are appended in call order, so layoutEpgEvents must call this left to right in
        // time.
        parent.addView(llitem);
    }


    /**
     * Base touch handler whose onTap and onSwipe do nothing until a subclass overrides them; as an
     * inner class, each instance needs an enclosing adapter.
     */
    public class SwipeTouchListener implements View.OnTouchListener {

        public final GestureDetector gestureDetector;

        public SwipeTouchListener(Context ctx) {
            AppUtils.log("scroll123_" , "OnSwipeTouchListener");

            gestureDetector = new GestureDetector(ctx, new EpgGestureListener());
        }

        public void onTap() {
        }

        public void onSwipe(int direction) {
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Every event goes to the detector and its result is returned; because onDown returns
            // true the down event is consumed, which keeps the detector receiving the rest of the
            // gesture.
            return gestureDetector.onTouchEvent(event);
        }

        public final class EpgGestureListener extends GestureDetector.SimpleOnGestureListener {

            public static final int SWIPE_VELOCITY_THRESHOLD = 100;
            public static final int SWIPE_DISTANCE_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                AppUtils.log("scroll123_" , "onFling");

                return true;
            }


            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                AppUtils.log("scroll123_" , "onFling");
                AppUtils.log("scroll123_velocityX" , String.valueOf(velocityX));

                // Only the sign of velocityX decides: a rightward fling such as velocityX 850
                // yields -1, anything else, including 0, yields 1.
                int direction = 0;
                if(velocityX > 0)
                    direction = -1;
                else
                    direction = 1;

                onSwipe(direction);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap();
                return true;
            }
        }
    }
    /**
     * Pixels for one hour of programme: the width left after the channel column divided by 2.5, so
     * about two and a half hours fill the visible timeline.
     */
    public static int getTimelineWidth(Context context){

            return (int) ((getScreenWidth(context) - (int) context.getResources().getDimension(R.dimen.epg_grid_channel_layout_width)) / 2.5);
        }
    /**
     * Requires an Activity context and returns the default display's full width in pixels, not the
     * RecyclerView's width.
     */
    public static int getScreenWidth(Context context) {
            final DisplayMetrics metrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            return metrics.widthPixels;
        }

    /**
     * Caches the view lookups for one channel row so each bind skips searching the hierarchy.
     */
    public static class EpgCardViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout channelRow;
        public final TextView channelNameView;
        public final ImageView channelIconView,recordIconView,favouriteIconView,lockIconView;
        public final LinearLayout timelineView; // Name of the view is wrong, but the actual content is timeline
         public EpgCardViewHolder(@NonNull View itemView) {
            super(itemView);
             channelRow     = (LinearLayout) itemView.findViewById(R.id.ll_epg_channel_view);
             channelNameView           = (TextView) itemView.findViewById(R.id.text_channel_name);
             channelIconView           = (ImageView) itemView.findViewById(R.id.epg_channel_icon);
             recordIconView            = (ImageView) itemView.findViewById(R.id.epg_img_rec);
             favouriteIconView         = (ImageView) itemView.findViewById(R.id.epg_img_fav);
             lockIconView              = (ImageView) itemView.findViewById(R.id.epg_img_lock);
             timelineView              = (LinearLayout) itemView.findViewById(R.id.horizontal_relative_view);

        }

        public static ImageView getChannelIcon(EpgCardViewHolder composeViewHolder) {
            return composeViewHolder.channelIconView;
        }

        public static TextView getChannelName(EpgCardViewHolder composeViewHolder) {
            return composeViewHolder.channelNameView;
        }

        public static ImageView getLockIcon(EpgCardViewHolder composeViewHolder) {
            return composeViewHolder.lockIconView;
        }

        public static LinearLayout getTimelineView(EpgCardViewHolder composeViewHolder) {
            return composeViewHolder.timelineView;
        }

        public static ImageView getRecordIcon(EpgCardViewHolder composeViewHolder) {
            return composeViewHolder.recordIconView;

        }
    }


    /**
     * Queries the database on the thread-pool executor so the UI thread is not blocked;
     * onPostExecute runs on the UI thread, which is why the icon is touched only there, after the
     * background step has written the result field.
     */
    @SuppressLint("StaticFieldLeak")
    private void updateChannelRecordIcon(final LiveChannelModel model, final EpgCardViewHolder holder) {

        new AsyncTask<Void, Void, Void>() {
            public boolean isChannelRecording = false;


            @Override
            public Void doInBackground(Void... voids) {
                isChannelRecording = AppDatabase.getInstance(context).hasRecording(model.getConnection_id(), model.getName());
                return null;
            }


            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                EpgCardViewHolder.getRecordIcon(holder).setVisibility(isChannelRecording ? View.VISIBLE : View.GONE);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Same pattern for a single programme: asks whether a recording is scheduled for this channel,
     * the name from LiveEpgFragment.recordingName and the programme's start time. Gap placeholders
     * are checked too, using their own start time.
     */
    @SuppressLint("StaticFieldLeak")
    private void updateEpgRecordIcon(final LiveChannelModel channel, final EPGModel epg, ImageView iconView) {

        new AsyncTask<Void, Void, Void>() {
            public boolean isRecording = false;


            @Override
            public Void doInBackground(Void... voids) {
                isRecording = AppDatabase.getInstance(context).isRecordingScheduled(channel.getConnection_id(), channel.getName(), app.dashboard.LiveEpgFragment.recordingName(epg), epg.getStart_time());
                return null;
            }


            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                iconView.setVisibility(isRecording ? View.VISIBLE : View.GONE);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Rebuilds one row's timeline for the window mEpgStartTime to sTimeSlot; a null
     * liveChannelWithEpgModel leaves the row's previous cells in place.
     */
    public void layoutEpgEvents(
            final LinearLayout tlView,
            final Context context,
            final LiveChannelWithEpgModel liveChannelWithEpgModel,
            final long mEpgStartTime,
            final long sTimeSlot,
            final int position,
            final EpgCardViewHolder holder) {

        // Removing old Epg Event Cells
        if (liveChannelWithEpgModel != null) {
            final List<EPGModel> epgList = liveChannelWithEpgModel.getEpg_list();
            final LiveChannelModel channelModel = liveChannelWithEpgModel.getLiveTVModel();
            // models holds the programmes kept for display, and stTimelist their start times, so a
            // later programme with an already seen start is dropped and the first one in list
            // order wins.
            List<EPGModel> models = new ArrayList<>();
            List<Long> stTimelist = new ArrayList<>();


            tlView.removeAllViews();
            for (int i = 0; i < epgList.size(); i++) {
                EPGModel model = epgList.get(i);
                // Keeps any programme overlapping the window: with a 10:00-12:00 window, a
                // 09:30-10:30 show passes, while one ending exactly at 10:00 does not.
                if (model.getEnd_time() > mEpgStartTime && model.getStart_time() < sTimeSlot) {
                    if (!stTimelist.contains(model.getStart_time())) {
                        models.add(model);
                        stTimelist.add(model.getStart_time());
                        AppUtils.log("final123_event1111" , String.valueOf(model));

                    }
                }

            }

            // The gap checks compare each programme with the one before it in list order, so cells
            // line up with time only when epg_list is sorted by start time.
            if (models.size() > 0) {
                for (int k = 0; k < models.size(); k++) {
                    EPGModel model = models.get(k);
                    long startTime = model.getStart_time();
                    long endTime = model.getEnd_time();

                    // Clipping keeps cells inside the strip: a 09:30-10:30 show in a 10:00-12:00
                    // window is drawn as 10:00-10:30, half an hour wide.
                    if (startTime < mEpgStartTime) {
                        startTime = mEpgStartTime;
                    }
                    if (endTime > sTimeSlot) {
                        endTime = sTimeSlot;
                    }

                    EPGModel previousModel;
                    EPGModel nextModel;

                    // First programme: a leading placeholder if it starts after the window opens,
                    // then the programme, then a trailing placeholder only when it is the sole
                    // programme, since otherwise the last-item branch draws the tail.
                    if (k == 0) {
                        AppUtils.log("final123_event" , String.valueOf(model.getStart_time()));
                        AppUtils.log("final123_mEpgStartTime" , String.valueOf(mEpgStartTime));

                        if (model.getStart_time() > mEpgStartTime) {
                            AppUtils.log("final123_" , "iffff");

                            addEpgCell(tlView, context, channelModel, null, mEpgStartTime, model.getStart_time(), position,holder);

                        }
                        addEpgCell(tlView, context, channelModel, model, startTime, endTime, position,holder);

                        if (models.size() == 1) {
                            if (model.getEnd_time() < sTimeSlot) {
                                addEpgCell(tlView, context, channelModel, null, model.getEnd_time(), sTimeSlot, position,holder);

                            }
                        }


                    } else if (k == models.size() - 1) {

                            // Last programme: a placeholder only when the previous programme ends
                            // strictly before this one starts, then the programme, then a trailing
                            // placeholder up to the window end.
                            AppUtils.log("final123_event" , String.valueOf(model.getEnd_time()));
                        AppUtils.log("final123_mEpgStartTime" , String.valueOf(sTimeSlot));
                        AppUtils.log("final123_mEpgStartTime" , "----------------------------------------------------");

                        // Fill the gap before the last event
                        previousModel = models.get(k - 1);
                        if (previousModel.getEnd_time() < model.getStart_time()) {
                            addEpgCell(tlView, context, channelModel, null, previousModel.getEnd_time(), model.getStart_time(), position,holder);
                        }

                        addEpgCell(tlView, context, channelModel, model, startTime, endTime, position,holder);

                        // For example, a last show ending 11:30 in a window ending 12:00 gets a
                        // 30-minute placeholder after it.
                        if (model.getEnd_time() < sTimeSlot) {

                            AppUtils.log("final123_" , "else iffff");

                            addEpgCell(tlView, context, channelModel, null, model.getEnd_time(), sTimeSlot, position,holder);

                        }


                    } else {

                        // Middle programmes: any mismatch between the previous end and this start
                        // gets a placeholder; nextModel here is the current programme itself.
                        previousModel = models.get(k - 1);
                        nextModel = models.get(k);
                        AppUtils.log("final123_previous_model" , String.valueOf(previousModel));
                        AppUtils.log("final123_next_model" , String.valueOf(nextModel));

                        if (previousModel.getEnd_time() != nextModel.getStart_time()) {
                            AppUtils.log("final123_" , "else");

                            addEpgCell(tlView, context, channelModel, null, previousModel.getEnd_time(), nextModel.getStart_time(), position,holder);


                        }
                        addEpgCell(tlView, context, channelModel, model, startTime, endTime, position,holder);



                    }
                }
            }else {
                // No programme overlaps the window, so the whole row becomes one placeholder
                // spanning it.
                addEpgCell(tlView, context, channelModel, null, mEpgStartTime, sTimeSlot, position,holder);
            }

        }
    }


    @Override
    public int getItemCount() {
        // One row per entry in channels, read directly from the list passed in.
        return channels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only EpgCardViewHolder.
        EpgCardViewHolder epgCardViewHolder = (EpgCardViewHolder) holder;
        LiveChannelWithEpgModel channel = channels.get(position);
        LiveChannelModel channelModel = channel.getLiveTVModel();
        // An entry without a live model is skipped entirely, so a recycled row keeps whatever it
        // last showed.
        if (null != channelModel) {

            // One drawable serves as the placeholder while the icon loads and as the fallback when
            // loading fails.
            RequestOptions
                    options = new RequestOptions();
            options.error(R.drawable.ic_smart_tv_svg);
            options.placeholder(R.drawable.ic_smart_tv_svg);

            Glide.with(context)
                    .load(channelModel.getStream_icon())
                    .apply(options)

                    .into(EpgCardViewHolder.getChannelIcon(epgCardViewHolder));

            EpgCardViewHolder.getChannelName(epgCardViewHolder).setText(channelModel.getName());
            updateChannelRecordIcon(channelModel, epgCardViewHolder);

            // Favourite

            if(channelModel.isFavourite()){
                epgCardViewHolder.favouriteIconView.setVisibility(View.VISIBLE);
            }else {
                epgCardViewHolder.favouriteIconView.setVisibility(View.GONE);

            }

            // Parental
            if(channelModel.isParental_control()){
                EpgCardViewHolder.getLockIcon(epgCardViewHolder).setVisibility(View.VISIBLE);
            }else {
                EpgCardViewHolder.getLockIcon(epgCardViewHolder).setVisibility(View.GONE);

            }


            // Every row uses the adapter's window, so all rows share one time scale and their
            // cells align vertically.
            layoutEpgEvents(EpgCardViewHolder.getTimelineView(epgCardViewHolder), context, channel, windowStart, windowEnd, position,epgCardViewHolder);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {

        // attachToRoot false lets the RecyclerView add the row itself while the parent still
        // supplies the layout params.
        View view =  inflater.inflate(R.layout.layout_epg_cardview_tvos, parent, false);

        return new EpgCardViewHolder(view);
    }

}
