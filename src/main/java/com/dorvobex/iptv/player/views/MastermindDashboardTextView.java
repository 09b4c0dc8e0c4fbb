package com.dorvobex.iptv.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

/** A dashboard tile of the Four, Five, Six and Mastermind designs: an icon beside its caption. */
public class MastermindDashboardTextView extends DashboardTileView {

    public MastermindDashboardTextView(Context context) {
        this(context, null);
    }

    public MastermindDashboardTextView(Context context, AttributeSet attrs) {
        super(context, attrs, HORIZONTAL);
    }

    /** Caption, its text size in sp, the icon and the icon's size in pixels. */
    public void setContent(String text, int textSize, int drawable, int size) {
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        setIcon(drawable, size);
    }
}
