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

/** A wide button with an icon and a caption (login options, clearing favourites and history). */
public class SplashSubBtnTextView extends LinearLayout {

    private ImageView imageView;
    public TextView textView;

    public SplashSubBtnTextView(Context context) {
        super(context);
        init();
    }

    public SplashSubBtnTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SplashSubBtnTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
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

    /** Caption, its gravity, the icon and the icon's size in pixels. */
    public void setupButton(String text, int gravity, int drawable, int size) {
        textView.setText(text);
        setGravity(gravity);
        imageView.setImageResource(drawable);
        LayoutParams params = new LayoutParams(size, size);
        params.setMarginEnd(size / 3);
        imageView.setLayoutParams(params);
    }
}
