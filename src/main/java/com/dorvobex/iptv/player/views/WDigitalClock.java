/*
 * Shows the current time with the format that DeviceUtils.getTimeFormat returns. The format is
 * fetched again on every tick, so whatever it returns at that moment is used. Each constructor
 * sets the text at once, attaching starts a ticker on the main thread that reposts itself every
 * second, and detaching cancels it.
 */
package com.dorvobex.iptv.player.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Date;

import app.prefs.DeviceUtils;

/** A clock in the saved time format (12 or 24 hours) and time zone, ticking every second while shown. */
public class WDigitalClock extends AppCompatTextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            showTime();
            // Each tick is scheduled one second after the last one ran and is not aligned to the
            // clock's second, so a shown change can come up to a second late.
            handler.postDelayed(this, 1000L);
        }
    };

    public WDigitalClock(Context context) {
        super(context);
        showTime();
    }

    public WDigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        showTime();
    }

    public WDigitalClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        showTime();
    }

    private void showTime() {
        setText(DeviceUtils.getTimeFormat(getContext()).format(new Date()));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.post(ticker);
    }

    @Override
    protected void onDetachedFromWindow() {
        // This ends the loop before detaching; otherwise the pending post would keep the view
        // alive.
        handler.removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }
}
