package com.dorvobex.iptv.player.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.maxconnect.iptv.player.R;

import app.prefs.FocusScaleListener;

/** A dashboard tile of the Four, Five, Six and Mastermind designs: an icon beside its caption. */
public class MastermindDashboardTextView extends LinearLayout {

    private ImageView imageView;
    private TextView textView;

    public MastermindDashboardTextView(Context context) {
        super(context);
        init();
    }

    public MastermindDashboardTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MastermindDashboardTextView(Context context, AttributeSet attrs, int defStyleAttr) {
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

    /** Caption, its text size in sp, the icon and the icon's size in pixels. */
    public void setContent(String text, int textSize, int drawable, int size) {
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        imageView.setImageResource(drawable);
        LayoutParams params = new LayoutParams(size, size);
        params.setMarginEnd(size / 3);
        imageView.setLayoutParams(params);
    }
}
