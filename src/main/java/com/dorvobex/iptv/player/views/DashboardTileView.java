package com.dorvobex.iptv.player.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.maxconnect.iptv.player.R;

import app.prefs.FocusScaleListener;

/** The tiles and buttons of the dashboards and login options: an icon and its caption, focus-scaled. */
public class DashboardTileView extends LinearLayout {

    protected ImageView imageView;
    public TextView textView;

    public DashboardTileView(Context context, AttributeSet attrs, int orientation) {
        super(context, attrs);
        setOrientation(orientation);
        setGravity(Gravity.CENTER);
        setFocusable(true);
        setClickable(true);
        setBackgroundResource(R.drawable.bg_dashboard_tile);
        imageView = new ImageView(getContext());
        addView(imageView);
        textView = new TextView(getContext());
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        addView(textView);
        setOnFocusChangeListener(new FocusScaleListener(this));
    }

    /** The icon at the given size in pixels; beside the caption it keeps a third of that as margin. */
    protected void setIcon(int drawable, int size) {
        imageView.setImageResource(drawable);
        LayoutParams params = new LayoutParams(size, size);
        if (getOrientation() == HORIZONTAL) params.setMarginEnd(size / 3);
        imageView.setLayoutParams(params);
    }
}
