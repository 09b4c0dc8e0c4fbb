package com.dorvobex.iptv.player.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An icon button that writes its word (android:contentDescription) under its icon, so that it reads without the picture. */
public class LabeledImageView extends AppCompatImageView {

    private final Paint wordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float wordSize;

    /**
     * This is the only constructor, so the view can be made only with attributes, as inflation
     * from layout XML does.
     */
    public LabeledImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wordPaint.setColor(Color.WHITE);
        wordPaint.setTextAlign(Paint.Align.CENTER);
        // The word size is 10 sp in pixels. At a scaledDensity of 2 it is 20 px, and the bottom
        // padding grows by that size's font spacing, rounded up.
        wordSize = 10 * getResources().getDisplayMetrics().scaledDensity;
        wordPaint.setTextSize(wordSize);
        // the word takes the bottom of the view, below the icon
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + (int) Math.ceil(wordPaint.getFontSpacing()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getContentDescription() != null) {
            // a long word is written smaller, so that it stays within the button
            String word = getContentDescription().toString();
            // The full size is set again on every draw, so a word shrunk once does not stay small.
            wordPaint.setTextSize(wordSize);
            float width = wordPaint.measureText(word);
            if (width > getWidth() - 2) {
                // This keeps 1 px free on each side. With a 20 px size, a 150 px word and a 102 px
                // view, the size becomes 20 * 100 / 150 ≈ 13.3.
                wordPaint.setTextSize(wordSize * (getWidth() - 2) / width);
            }
            // The baseline is lifted by the descent, so letters below the line stay inside the
            // view.
            canvas.drawText(word, getWidth() / 2f, getHeight() - wordPaint.descent(), wordPaint);
        }
    }
}
