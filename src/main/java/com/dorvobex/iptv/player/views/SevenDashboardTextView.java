package com.dorvobex.iptv.player.views;

import android.content.Context;
import android.util.AttributeSet;

/** A dashboard tile of the Seven, Eight and Nine designs: an icon above its caption. */
public class SevenDashboardTextView extends DashboardTileView {

    public SevenDashboardTextView(Context context) {
        this(context, null);
    }

    public SevenDashboardTextView(Context context, AttributeSet attrs) {
        super(context, attrs, VERTICAL);
    }

    /** Caption, its gravity, the icon and the icon's size in pixels. */
    public void setup(String text, int gravity, int drawable, int size) {
        textView.setText(text);
        textView.setGravity(gravity);
        setGravity(gravity);
        setIcon(drawable, size);
    }
}
