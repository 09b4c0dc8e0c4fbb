/*
 * Per-cell touch handler for the EPG grid: it stores one cell's channel, programme, position and
 * holder and forwards the base class's tap and fling hooks to the adapter's shared listener, a tap
 * as onEpgClick and a fling as onSwipe.
 */
package app.epg.grid;

import android.content.Context;

import com.dorvobex.iptv.player.models.EPGModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;

public class EpgSwipeListener extends EpgGridAdapter.SwipeTouchListener {
    public final LiveChannelModel channel;
    public final EPGModel epg;
    public final int position;
    public final EpgGridAdapter.EpgCardViewHolder holder;
    public final EpgGridAdapter adapter;

    public EpgSwipeListener(EpgGridAdapter epgGridAdapter, Context context, LiveChannelModel channel, EPGModel epg, int position, EpgGridAdapter.EpgCardViewHolder holder) {
        // SwipeTouchListener is an inner class, so its constructor must be invoked on an enclosing
        // adapter; this also builds the gesture detector.
        epgGridAdapter.super(context);
        adapter=epgGridAdapter;
        this.channel = channel;
        this.epg = epg;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onTap(){
        super.onTap();
        // The listener is read from the adapter at event time, so one set after the cell was built
        // is still used.
        if (adapter.listener != null) {
            adapter.listener.onEpgClick(channel, epg, position,holder);
        }
    }

    @Override
    public void onSwipe(int direction){
        super.onSwipe(direction);

        if (adapter.listener != null) {
            // Passes on the fling direction, -1 or 1, unchanged.
            adapter.listener.onSwipe(direction);
        }
    }

}
