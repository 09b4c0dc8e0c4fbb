package com.dorvobex.iptv.player.views;

import android.content.Context;
import android.util.AttributeSet;

/** A wide button with an icon and a caption (login options, clearing favourites and history). */
public class SplashSubBtnTextView extends DashboardTileView {

    public SplashSubBtnTextView(Context context) {
        this(context, null);
    }

    public SplashSubBtnTextView(Context context, AttributeSet attrs) {
        super(context, attrs, HORIZONTAL);
    }

    /** Caption, its gravity, the icon and the icon's size in pixels. */
    public void setupButton(String text, int gravity, int drawable, int size) {
        textView.setText(text);
        setGravity(gravity);
        setIcon(drawable, size);
    }
}
