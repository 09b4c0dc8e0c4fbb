package com.google.android.gms.cast.framework.internal.featurehighlight;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.Keep;
import androidx.core.graphics.ColorUtils;

import com.google.android.gms.cast.framework.R;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.internal.cast.zzee;
import com.google.android.gms.internal.cast.zzeg;

/**
 * Fills a circle that covers a target rectangle and an inner rectangle plus padding. The circle
 * can be scaled, translated and faded in from a start point.
 */
public class OuterHighlightDrawable extends Drawable {
    public final int centerThreshold;
    public final int centerHorizontalOffset;
    public final int outerPadding;
    public float centerX;
    public float centerY;
    public float radius;
    public final Rect firstRect = new Rect();
    public final Rect secondRect = new Rect();
    public final Paint paint = new Paint();
    public float scale = 1;
    public float translationX = 0;
    public float translationY = 0;
    /**
     * 255 * 0.96 = 244.8, which truncates to 244. This field is read in the constructor before
     * setColor overwrites it with the chosen color's alpha.
     */
    public int targetAlpha = (int) (255 * 0.96f);

    public OuterHighlightDrawable(Context context) {
        final int backgroundColor;
        if (PlatformVersion.isAtLeastLollipop()) {
            TypedValue colorPrimary = new TypedValue();
            context.getTheme().resolveAttribute(
                    android.R.attr.colorPrimary, colorPrimary, true);
            backgroundColor = ColorUtils.setAlphaComponent(colorPrimary.data, targetAlpha);
        } else {
            backgroundColor = context.getResources()
                    .getColor(R.color.cast_libraries_material_featurehighlight_outer_highlight_default_color);
        }
        setColor(backgroundColor);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        Resources resources = context.getResources();
        centerThreshold = resources.getDimensionPixelSize(
                R.dimen.cast_libraries_material_featurehighlight_center_threshold);
        centerHorizontalOffset = resources.getDimensionPixelSize(
                R.dimen.cast_libraries_material_featurehighlight_center_horizontal_offset);
        outerPadding = resources.getDimensionPixelSize(
                R.dimen.cast_libraries_material_featurehighlight_outer_padding);
    }

    /**
     * Gets the maximum distance from a point to the corner of a rectangle.
     *
     * @param pointX    the X coordinate of the point to get the distance from
     * @param pointY    the Y coordinate of the point to get the distance from
     * @param rect      the Rect containing corners to get the distance to
     * @return the maximum distance from the point to a corner
     */
    public static float maxCornerDistance(float pointX, float pointY, Rect rect) {
        float x1 = rect.left;
        float y1 = rect.top;
        float x2 = rect.right;
        float y2 = rect.bottom;

        float dist0 = zzeg.zza(pointX, pointY, x1, y1);
        float dist1 = zzeg.zza(pointX, pointY, x2, y1);
        float dist2 = zzeg.zza(pointX, pointY, x2, y2);
        float dist3 = zzeg.zza(pointX, pointY, x1, y2);

        float max;
        // Strict comparisons send ties to a later branch whose distance is equal, so the largest
        // value is still returned.
        if (dist0 > dist1 && dist0 > dist2 && dist0 > dist3) {
            max = dist0;
        } else if (dist1 > dist2 && dist1 > dist3) {
            max = dist1;
        } else if (dist2 > dist3) {
            max = dist2;
        } else {
            max = dist3;
        }

        // Rounds up so the circle never falls short of a corner, e.g. 10.2 becomes 11.
        return (float) Math.ceil(max);
    }

    public final float getCenterX() {
        return centerX;
    }

    public final float getCenterY() {
        return centerY;
    }

    @ColorInt
    public final int getColor() {
        return paint.getColor();
    }

    /** Set the color of this {@code OuterHighlight}. */
    public final void setColor(@ColorInt int color) {
        paint.setColor(color);
        // Keeps the alpha that createAnimator fades in to. setAlpha does not touch it, so an
        // animated alpha never becomes the new target.
        targetAlpha = paint.getAlpha();
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawCircle(centerX + translationX, centerY + translationY, radius * scale, paint);
    }

    /**
     * Update the OuterHighlight to cover an inner and target rectangle.
     */
    public final void update(Rect boundingRect, Rect innerRect) {
        firstRect.set(boundingRect);
        secondRect.set(innerRect);

        float newCenterX = boundingRect.exactCenterX();
        float newCenterY = boundingRect.exactCenterY();

        Rect bounds = getBounds();
        // Uses the bounds already set on this drawable. A center within centerThreshold of the top
        // or bottom edge counts as near, e.g. with bounds 0..1000 and a center at 50, min(50, 950)
        // = 50.
        boolean nearCenterY = Math.min(newCenterY - bounds.top, bounds.bottom - newCenterY)
                < centerThreshold;

        if (nearCenterY) {
            // If the boundingRect is close to the top or bottom of the bounds, center on it directly.
            centerX = newCenterX;
            centerY = newCenterY;
        } else if (newCenterX > bounds.exactCenterX()) {
            centerY = innerRect.exactCenterY();
            centerX = innerRect.exactCenterX() - centerHorizontalOffset;
        } else {
            centerY = innerRect.exactCenterY();
            centerX = innerRect.exactCenterX() + centerHorizontalOffset;
        }

        // Determine the max distance from the center to the corner of the bounding rect and
        // the inner rect. Use that distance for the radius of the circle, plus padding.
        float maxCornerDistance =
                Math.max(maxCornerDistance(centerX, centerY, boundingRect),
                        maxCornerDistance(centerX, centerY, innerRect));
        // The circle must reach every corner of both rectangles, whichever way the center was
        // shifted.
        radius = maxCornerDistance + outerPadding;

        invalidateSelf();
    }

    /**
     * Returns whether this {@code OuterHighlight} contains the given point.
     */
    public final boolean containsPoint(float x, float y) {
        // Uses the untransformed center and radius, so hit testing ignores any animation in
        // progress. A point exactly at the radius counts as outside.
        return zzeg.zza(x, y, centerX, centerY) < radius;
    }

    @Override
    public int getAlpha() {
        return paint.getAlpha();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Returns an {@link Animator} to animate this {@code OuterHighlight} from a start point.
     */
    public final Animator createAnimator(float startX, float startY) {
        PropertyValuesHolder scaleHolder = PropertyValuesHolder.ofFloat("scale", 0, 1);
        PropertyValuesHolder xHolder = PropertyValuesHolder.ofFloat("translationX", startX, 0);
        PropertyValuesHolder yHolder = PropertyValuesHolder.ofFloat("translationY", startY, 0);
        // These property names are resolved by name to setScale, setTranslationX, setTranslationY
        // and setAlpha, which is why those setters are kept. Translation runs from the start
        // offset back to 0, relative to the center.
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofInt("alpha", 0, targetAlpha);

        Animator animator = ObjectAnimator.ofPropertyValuesHolder(this, scaleHolder, xHolder,
                yHolder, alphaHolder);
        animator.setInterpolator(zzee.zzfo());
        animator.setDuration(350);
        return animator;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    /** Sets the scale of the circle. */
    @Keep
    public void setScale(float scale) {
        this.scale = scale;
        invalidateSelf();
    }

    /** Sets the X translation of the circle. */
    @Keep
    public void setTranslationX(float translation) {
        translationX = translation;
        invalidateSelf();
    }

    /** Sets the Y translation of the circle. */
    @Keep
    public void setTranslationY(float translation) {
        translationY = translation;
        invalidateSelf();
    }
}
