package com.dorvobex.iptv.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.leanback.widget.HorizontalGridView;

/** The horizontal row of the app and channel strips: a leanback grid that can wrap round from the last item to the first. */
public class LiveHorizontalGridView extends HorizontalGridView {

    public boolean loop = false;
    public int numRows;

    public LiveHorizontalGridView(Context context) {
        super(context);
    }

    public LiveHorizontalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveHorizontalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Whether moving right from the last column goes to the first, and left from the first column to the last. */
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    @Override
    public void setNumRows(int numRows) {
        super.setNumRows(numRows);
        // The value is kept at least 1. Until this runs the field is 0, neither wrap test can be
        // true, and looping does nothing.
        this.numRows = Math.max(1, numRows);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down with a non-empty adapter is looked at; key-up, other keys and empty grids
        // go to the grid unchanged.
        if (loop && event.getAction() == KeyEvent.ACTION_DOWN && getAdapter() != null && getAdapter().getItemCount() > 0) {
            int count = getAdapter().getItemCount();
            int position = getSelectedPosition();
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT && position >= count - numRows) {
                setSelectedPosition(0);
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT && position < numRows) {
                // A handled key is consumed here, so the grid does not also move by itself.
                setSelectedPosition(count - 1);
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
