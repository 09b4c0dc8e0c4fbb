package com.dorvobex.iptv.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.leanback.widget.VerticalGridView;

/** The vertical grid of the channel and category lists: a leanback grid that can wrap round from the last row to the first. */
public class LiveVerticalGridView extends VerticalGridView {

    public boolean loop = false;
    public int numColumns;

    public LiveVerticalGridView(Context context) {
        super(context);
    }

    public LiveVerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveVerticalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Whether moving down from the last row goes to the first, and up from the first row to the last. */
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    @Override
    public void setNumColumns(int numColumns) {
        super.setNumColumns(numColumns);
        // The value is kept at least 1. Until this runs the field is 0, so neither wrap test can
        // match and looping does nothing.
        this.numColumns = Math.max(1, numColumns);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down with a non-empty adapter is looked at; anything else goes straight to the
        // grid.
        if (loop && event.getAction() == KeyEvent.ACTION_DOWN && getAdapter() != null && getAdapter().getItemCount() > 0) {
            int count = getAdapter().getItemCount();
            int position = getSelectedPosition();
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN && position >= count - numColumns) {
                setSelectedPosition(0);
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && position < numColumns) {
                // Returning true consumes the key, so the grid's own focus search does not move
                // the selection again.
                setSelectedPosition(count - 1);
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
