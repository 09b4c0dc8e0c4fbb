package com.dorvobex.iptv.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

/** A dashboard tile of the Teqiq design: an icon above its caption. */
public class TeqiqDashboardTextView extends DashboardTileView {

    public TeqiqDashboardTextView(Context context) {
        this(context, null);
    }

    public TeqiqDashboardTextView(Context context, AttributeSet attrs) {
        super(context, attrs, VERTICAL);
    }

    /** Caption, its text size in sp, the icon and the icon's size in pixels. */
    public void setItem(String text, int textSize, int drawable, int size) {
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        setIcon(drawable, size);
    }
}
