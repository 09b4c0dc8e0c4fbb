/*
 * Shows today's date in a format of the default locale, in the time zone read from the app's
 * preferences, and refreshes it once a minute while the view is attached. Attaching posts the
 * ticker to a main-thread handler, and the ticker then reposts itself; detaching removes the
 * pending post, so a view taken out of the layout stops updating.
 */
package com.dorvobex.iptv.player.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import com.dorvobex.iptv.player.MyApplication;

/** Today's date in the saved time zone (e.g. "Thu, 10 Dec 2026"), kept up to date while the view is shown. */
public class WDate extends AppCompatTextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            showDate();
            // Because the date is refreshed only once a minute, the change at midnight can show up
            // to a minute late.
            handler.postDelayed(this, 60 * 1000L);
        }
    };

    /**
     * Unlike the clock, the constructors set no text, so the date first appears when the view is
     * attached.
     */
    public WDate(Context context) {
        super(context);
    }

    public WDate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WDate(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void showDate() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.getDefault());
        // TimeZone gives GMT for an ID it does not know, so a bad saved value shows the GMT date
        // rather than failing.
        format.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimezone()));
        setText(format.format(new Date()));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.post(ticker);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the ticker ends the loop; without this step the handler would keep the detached
        // view alive and keep updating it.
        handler.removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }
}
