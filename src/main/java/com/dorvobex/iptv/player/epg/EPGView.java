/*
 * Keeps a channel list, a selected row and programme, and a time window aligned to the half hour,
 * and turns them into a time bar plus a new EpgGridAdapter each time rebuild runs. Data enters
 * through setEpgList or setSelectedChannel. The adapter reports focus, clicks and swipes back
 * through the EpgEventListener methods, which update the selection and pass it on to the
 * EpgClickListener. D-pad left/right is handled here: it moves focus between programmes in a row
 * or shifts the window. The grid stays empty until the first rebuild, because the constructors
 * only set the window.
 */
package com.dorvobex.iptv.player.epg;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.models.EPGModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import app.epg.grid.EpgGridAdapter;
import app.prefs.DeviceUtils;

/**
 * The EPG guide: a time bar over one row per channel (EpgGridAdapter), each row showing the channel's programmes
 * in a time window of two and a half hours. Left/right at a row's edge, or a swipe, moves the window by an hour.
 * Tells its EpgClickListener which programme was selected (focused), clicked or clicked twice.
 */
public class EPGView extends LinearLayout implements EpgGridAdapter.EpgEventListener {

    /**
     * Each callback gets the row position and the programme; the holder is the object the adapter
     * handed over, passed on unchanged.
     */
    public interface EpgClickListener {
        void onClick(int position, EPGModel event, Object viewHolder);

        void onSelected(int position, EPGModel event);

        /**
         * Called instead of onClick, never as well as it, when the same programme object is
         * clicked again within DOUBLE_CLICK_MS.
         */
        void onDoubleClick(int position, EPGModel event, Object viewHolder);
    }

    public static final long HALF_HOUR = 30 * 60 * 1000L;
    public static final long HOUR = 2 * HALF_HOUR;
    /** The time span that one screen width of the guide shows (EpgGridAdapter.getTimelineWidth is per hour of it). */
    public static final long WINDOW = 5 * HALF_HOUR;
    /**
     * Exclusive upper bound on the gap between two clicks on the same programme for them to count
     * as a double click.
     */
    public static final long DOUBLE_CLICK_MS = 500L;

    public LinearLayout timeBar;
    public RecyclerView recyclerView;
    public EpgGridAdapter adapter;
    public EpgClickListener listener;
    public List<LiveChannelWithEpgModel> epgList = new ArrayList<>();
    /**
     * Adapter position of the selected row; setEpgList resets it to 0 when it falls outside a new,
     * shorter list.
     */
    public int selectedRowIndex = 0;
    /**
     * May be null, for example when the selected channel has nothing on air now; each new adapter
     * receives it.
     */
    public EPGModel selectedEvent;
    /**
     * Both bounds are in epoch milliseconds; only setWindowStart writes them, so windowStart is a
     * multiple of HALF_HOUR and windowEnd is windowStart + WINDOW.
     */
    public long windowStart;
    public long windowEnd;
    /**
     * The time and programme of the last click; onEpgClick compares the programme by reference to
     * detect a double click.
     */
    public long lastClickTime;
    public EPGModel lastClickEvent;

    public EPGView(Context context) {
        this(context, null);
    }

    public EPGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        timeBar = new LinearLayout(context);
        timeBar.setOrientation(HORIZONTAL);
        addView(timeBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView = new RecyclerView(context);
        recyclerView.setId(R.id.epg_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Height 0 with weight 1 gives the list all the height left under the time bar.
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        // Only the window is set here; no adapter exists until setEpgList, setSelectedChannel or a
        // swipe calls rebuild.
        setWindowStart(System.currentTimeMillis());
    }

    public void setOnActionListener(EpgClickListener listener) {
        this.listener = listener;
    }

    /** Shows the guide of these channels (with their programmes). */
    public void setEpgList(List<LiveChannelWithEpgModel> channels) {
        // The given list is kept by reference, not copied.
        epgList = channels == null ? new ArrayList<>() : channels;
        // selectedEvent is left as it was, even if it came from the old list.
        if (selectedRowIndex >= epgList.size()) {
            selectedRowIndex = 0;
        }
        rebuild();
    }

    /** Selects the row of the given channel and its programme on air now. */
    public void setSelectedChannel(LiveChannelWithEpgModel channel) {
        if (channel == null || channel.getLiveTVModel() == null) {
            return;
        }
        String streamId = channel.getLiveTVModel().getStream_id();
        for (int i = 0; i < epgList.size(); i++) {
            LiveChannelModel model = epgList.get(i).getLiveTVModel();
            // Matches on stream_id equality and takes the first match; a null stream_id on the
            // given channel matches nothing.
            if (model != null && model.getStream_id() != null && model.getStream_id().equals(streamId)) {
                selectedRowIndex = i;
                // Becomes null if no programme on this channel covers the current moment.
                selectedEvent = eventAt(epgList.get(i), System.currentTimeMillis());
                // The window jumps back to the half hour containing now, wherever the user had
                // moved it.
                setWindowStart(System.currentTimeMillis());
                rebuild();
                // Runs after rebuild, so it scrolls within the newly attached adapter.
                recyclerView.scrollToPosition(i);
                return;
            }
        }
    }

    /** Left/right: to the previous/next programme of the focused row; at the row's edge the window moves an hour. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT && keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) {
            return super.onKeyDown(keyCode, event);
        }
        int direction = keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : 1;
        View focused = findFocus();
        ViewGroup row = null;
        if (focused != null) {
            ViewParent parent = focused.getParent();
            // Focus counts as being in a row only when its direct parent has the id
            // horizontal_relative_view; focus anywhere else falls through to a window shift.
            if (parent instanceof ViewGroup && ((ViewGroup) parent).getId() == R.id.horizontal_relative_view) {
                row = (ViewGroup) parent;
            }
        }
        if (row != null) {
            int index = row.indexOfChild(focused);
            int next = index + direction;
            // Example: with focus on the last of four programmes (index 3), right gives next 4,
            // which is out of range, so the window moves an hour later instead.
            if (next >= 0 && next < row.getChildCount()) {
                row.getChildAt(next).requestFocus();
                return true;
            }
        }
        onSwipe(direction);
        // Left and right are always consumed, so the default focus search never handles them.
        return true;
    }

    // EpgGridAdapter.EpgEventListener

    @Override
    public void onEpgFocus(LiveChannelModel channel, EPGModel epg, int position, Object holder) {
        selectedRowIndex = position;
        selectedEvent = epg;
        if (listener != null) {
            listener.onSelected(position, epg);
        }
    }

    @Override
    public void onEpgClick(LiveChannelModel channel, EPGModel epg, int position, Object holder) {
        selectedRowIndex = position;
        selectedEvent = epg;
        long now = System.currentTimeMillis();
        // Example: two clicks on the same object 300 ms apart make twice true; clicks 600 ms
        // apart, or on a different object with equal content, give a plain click. The time is
        // recorded even after a double click, so a third quick click also counts as a double.
        boolean twice = lastClickEvent == epg && now - lastClickTime < DOUBLE_CLICK_MS;
        lastClickTime = now;
        lastClickEvent = epg;
        // The selection and click history are updated even when no listener is set.
        if (listener == null) {
            return;
        }
        if (twice) {
            listener.onDoubleClick(position, epg, holder);
        } else {
            listener.onClick(position, epg, holder);
        }
    }

    @Override
    public void onSwipe(int direction) {
        // direction is -1 or 1, so the window moves exactly one hour and stays aligned to the half
        // hour.
        setWindowStart(windowStart + direction * HOUR);
        rebuild();
        // A new adapter resets scrolling, so the selected row is brought back into view.
        recyclerView.scrollToPosition(selectedRowIndex);
    }

    // the time window and the rows

    private void setWindowStart(long time) {
        // Rounds down to a half-hour boundary of epoch time: 10:47:12 becomes 10:30:00, and
        // windowEnd becomes 13:00:00.
        windowStart = time - (time % HALF_HOUR);
        windowEnd = windowStart + WINDOW;
    }

    /**
     * Returns the first programme with start <= time < end, or null when the channel has no list
     * or nothing covers the time.
     */
    private static EPGModel eventAt(LiveChannelWithEpgModel channel, long time) {
        if (channel.getEpg_list() == null) {
            return null;
        }
        for (EPGModel model : channel.getEpg_list()) {
            if (model.getStart_time() <= time && model.getEnd_time() > time) {
                return model;
            }
        }
        return null;
    }

    private void rebuild() {
        buildTimeBar();
        // The old adapter is not updated; a new one is built with the window, the selection and
        // this view as its event listener.
        adapter = new EpgGridAdapter(activityOf(getContext()), epgList, windowStart, windowEnd, selectedEvent, selectedRowIndex, this);
        recyclerView.setAdapter(adapter);
    }

    private void buildTimeBar() {
        // Old labels are removed first, so repeated rebuilds don't stack them.
        timeBar.removeAllViews();
        Context context = getContext();
        View corner = new View(context);
        // An empty spacer as wide as the channel column, so the labels line up with the programme
        // part of each row.
        timeBar.addView(corner, new LayoutParams((int) context.getResources().getDimension(R.dimen.epg_grid_channel_layout_width),
                ViewGroup.LayoutParams.MATCH_PARENT));
        // getTimelineWidth is the width of one hour, so half of it is one half-hour slot; with
        // WINDOW at 2.5 hours the loop makes five labels.
        int slotWidth = EpgGridAdapter.getTimelineWidth(activityOf(context)) / 2;
        SimpleDateFormat format = DeviceUtils.getTimeFormat(context);
        for (long slot = windowStart; slot < windowEnd; slot += HALF_HOUR) {
            TextView label = new TextView(context);
            label.setText(format.format(slot));
            label.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            label.setSingleLine(true);
            timeBar.addView(label, new LayoutParams(slotWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Walks down the ContextWrapper chain to the Activity behind a wrapped context; if none is
     * found, the original context is returned.
     */
    private static Context activityOf(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper && !(current instanceof Activity)) {
            current = ((ContextWrapper) current).getBaseContext();
        }
        return current instanceof Activity ? current : context;
    }
}
