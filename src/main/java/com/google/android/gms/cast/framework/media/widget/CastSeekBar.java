/*
 * Draws a horizontal media progress track with colored segments, ad-break dots and a thumb, and
 * turns touch and accessibility scroll actions into progress changes. The owner pushes playback
 * values through updateState, which copies them into a SeekBarState that onDraw, onTouchEvent and
 * the accessibility delegate all read. While the user drags, the dragging flag makes updateState
 * ignore new values, and the chosen position is held in pendingProgress, which getProgress returns
 * ahead of the stored progress. A SeekBarListener hears scrub start, each progress change and
 * scrub stop, with fromUser telling user moves apart from pushed state.
 */
package com.google.android.gms.cast.framework.media.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import cast.expanded.ScheduledUpdateRunnable;
import cast.expanded.SeekBarHelper;
import cast.internal.CastMath;

import com.google.android.gms.cast.framework.R;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.util.PlatformVersion;

import java.util.ArrayList;
import java.util.List;

public class CastSeekBar extends View {
    @ColorInt
    public final int adBreakMarkerColor;
    /**
     * Used as the dot radius as is, unlike the thumb and track dimensions, which are halved.
     */
    public final float adBreakRadius;
    @VisibleForTesting
    public List<AdBreakMarker> adBreaks = new ArrayList<>();
    /**
     * True from startScrubbing until stopScrubbing or a touch cancel; while set, updateState drops
     * incoming state so it cannot move the thumb under the finger.
     */
    public boolean dragging;
    @VisibleForTesting
    public SeekBarListener listener;
    public final float minHeight;
    public final float minWidth;
    public final Paint paint;
    /**
     * The user's chosen progress, not yet replaced by pushed state; null means state.progress is
     * shown. Cleared by updateState and by a touch cancel.
     */
    public Integer pendingProgress;
    @ColorInt
    public final int progressColor;
    /**
     * Track rectangles extend this far above and below the vertical center line.
     */
    public final float progressHalfHeight;
    /**
     * Allocated on the first touch and reused for every later event, as is touchPoint.
     */
    public int[] screenLocation;
    @ColorInt
    public final int secondaryProgressColor;
    /**
     * Created on the first scrubTo, reposted on every later scrub and removed when the view is
     * detached.
     */
    public Runnable scheduledUpdate;
    @VisibleForTesting
    public SeekBarState state;
    public final float thumbRadius;
    public Point touchPoint;
    @ColorInt
    public final int unseekableProgressColor;

    /**
     * Every callback is an empty default, so a subclass overrides only what it needs.
     */
    public static class SeekBarListener {
        public void onProgressChanged(CastSeekBar castSeekBar, int progress, boolean fromUser) {
        }

        public void onScrubStopped(CastSeekBar castSeekBar) {
        }

        public void onScrubStarted(CastSeekBar castSeekBar) {
        }
    }

    /**
     * Position uses the same units as progress; equality and hash depend on position alone, so
     * setAdBreaks can tell when a new list matches the current one.
     */
    public static final class AdBreakMarker {
        public int position;

        public AdBreakMarker(int position) {
            this.position = position;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AdBreakMarker)) {
                return false;
            }
            AdBreakMarker adBreakMarker = (AdBreakMarker) obj;
            return this.position == adBreakMarker.position;
        }

        @Override
        public final int hashCode() {
            return Integer.valueOf(this.position).hashCode();
        }
    }

    public CastSeekBar(Context context) {
        this(context, null);
    }

    public CastSeekBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CastSeekBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setAccessibilityDelegate(new CastSeekBarAccessibilityDelegate(null));
        // Flag value 1 is Paint.ANTI_ALIAS_FLAG, giving smooth edges on the circles.
        this.paint = new Paint(1);
        this.paint.setStyle(Paint.Style.FILL);
        this.minWidth = context.getResources().getDimension(R.dimen.cast_seek_bar_minimum_width);
        this.minHeight = context.getResources().getDimension(R.dimen.cast_seek_bar_minimum_height);
        this.progressHalfHeight = context.getResources().getDimension(R.dimen.cast_seek_bar_progress_height) / 2.0f;
        this.thumbRadius = context.getResources().getDimension(R.dimen.cast_seek_bar_thumb_size) / 2.0f;
        this.adBreakRadius = context.getResources().getDimension(R.dimen.cast_seek_bar_ad_break_radius);
        this.state = new SeekBarState();
        // Gives the drawing, touch-mapping and accessibility arithmetic a nonzero divisor before
        // the first updateState arrives.
        this.state.maxProgress = 1;
        // The AttributeSet passed here is null, so the four colors come only from the theme
        // attribute and default style, never from this view's own XML attributes.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, R.styleable.CastExpandedController, R.attr.castExpandedControllerStyle, R.style.CastExpandedController);
        int resourceId = obtainStyledAttributes.getResourceId(R.styleable.CastExpandedController_castSeekBarProgressAndThumbColor, 0);
        int resourceId2 = obtainStyledAttributes.getResourceId(R.styleable.CastExpandedController_castSeekBarSecondaryProgressColor, 0);
        int resourceId3 = obtainStyledAttributes.getResourceId(R.styleable.CastExpandedController_castSeekBarUnseekableProgressColor, 0);
        int resourceId4 = obtainStyledAttributes.getResourceId(R.styleable.CastExpandedController_castAdBreakMarkerColor, 0);
        this.progressColor = context.getResources().getColor(resourceId);
        this.secondaryProgressColor = context.getResources().getColor(resourceId2);
        this.unseekableProgressColor = context.getResources().getColor(resourceId3);
        this.adBreakMarkerColor = context.getResources().getColor(resourceId4);
        // The TypedArray must be recycled once all four resource ids are read.
        obtainStyledAttributes.recycle();
    }

    public int getMaxProgress() {
        return this.state.maxProgress;
    }

    public int getProgress() {
        Integer num = this.pendingProgress;
        return num != null ? num.intValue() : this.state.progress;
    }

    @Override // android.view.View
    public void onDetachedFromWindow() {
        // Stops a pending scheduled update from running after the view has left its window.
        Runnable runnable = this.scheduledUpdate;
        if (runnable != null) {
            removeCallbacks(runnable);
        }
        super.onDetachedFromWindow();
    }

    @Override // android.view.View
    public void onDraw(@NonNull Canvas canvas) {
        int save = canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        // Width and height of the area inside the padding; all progress values are scaled against
        // this width.
        int measuredWidth = (getMeasuredWidth() - getPaddingLeft()) - getPaddingRight();
        int measuredHeight = (getMeasuredHeight() - getPaddingTop()) - getPaddingBottom();
        int progress = getProgress();
        int save2 = canvas.save();
        // Moves the origin to the vertical center so each segment is drawn from
        // -progressHalfHeight to +progressHalfHeight.
        canvas.translate(0.0f, measuredHeight / 2);
        // Example with maxProgress 100, seekStart 10, progress 50, seekEnd 80 and width 200:
        // unseekable 0–20 px, progress 20–100, secondary 100–160, unseekable 160–200. Each segment
        // is drawn only when its range is non-empty.
        if (this.state.seekable) {
            if (this.state.seekStart > 0) {
                drawProgressRange(canvas, 0, this.state.seekStart, measuredWidth, this.unseekableProgressColor);
            }
            if (progress > this.state.seekStart) {
                drawProgressRange(canvas, this.state.seekStart, progress, measuredWidth, this.progressColor);
            }
            if (this.state.seekEnd > progress) {
                drawProgressRange(canvas, progress, this.state.seekEnd, measuredWidth, this.secondaryProgressColor);
            }
            if (this.state.maxProgress > this.state.seekEnd) {
                drawProgressRange(canvas, this.state.seekEnd, this.state.maxProgress, measuredWidth, this.unseekableProgressColor);
            }
        } else {
            // When not seekable, secondaryProgress is drawn in the unseekable color from zero,
            // with negatives treated as zero; if progress does not exceed it, the progress color
            // does not appear.
            int max = Math.max(this.state.secondaryProgress, 0);
            if (max > 0) {
                drawProgressRange(canvas, 0, max, measuredWidth, this.unseekableProgressColor);
            }
            if (progress > max) {
                drawProgressRange(canvas, max, progress, measuredWidth, this.progressColor);
            }
            if (this.state.maxProgress > progress) {
                drawProgressRange(canvas, progress, this.state.maxProgress, measuredWidth, this.unseekableProgressColor);
            }
        }
        // Undoes the centering; markers and thumb compute their own center y below while still
        // offset by the padding.
        canvas.restoreToCount(save2);
        if (this.adBreaks != null && !this.adBreaks.isEmpty()) {
            this.paint.setColor(this.adBreakMarkerColor);
            int measuredWidth2 = (getMeasuredWidth() - getPaddingLeft()) - getPaddingRight();
            int measuredHeight2 = (getMeasuredHeight() - getPaddingTop()) - getPaddingBottom();
            for (AdBreakMarker adBreakMarker : this.adBreaks) {
                // Negative positions are skipped and positions past the end are pinned there: with
                // maxProgress 100 and width 200, position 150 is drawn at x 200.
                if (adBreakMarker != null && adBreakMarker.position >= 0) {
                    canvas.drawCircle((float) Math.min(adBreakMarker.position, this.state.maxProgress) * measuredWidth2 / this.state.maxProgress, measuredHeight2 / 2, this.adBreakRadius, this.paint);
                }
            }
        }
        // The thumb appears only when the bar is enabled and seekable, the same conditions under
        // which touches are accepted.
        if (isEnabled() && this.state.seekable) {
            this.paint.setColor(this.progressColor);
            int measuredWidth3 = (getMeasuredWidth() - getPaddingLeft()) - getPaddingRight();
            int measuredHeight3 = (getMeasuredHeight() - getPaddingTop()) - getPaddingBottom();
            double progress2 = getProgress();
            double maxProgress = this.state.maxProgress;
            double width = measuredWidth3;
            int save3 = canvas.save();
            // The x position is truncated to a whole pixel: progress 33 of 100 over width 200
            // gives 66.
            canvas.drawCircle((int) (progress2 * 1.0d / maxProgress * width), measuredHeight3 / 2.0f, this.thumbRadius, this.paint);
            canvas.restoreToCount(save3);
        }
        canvas.restoreToCount(save);
    }

    @Override // android.view.View
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for the minimum track size plus padding, leaving the parent's measure spec to
        // decide the final size.
        setMeasuredDimension(View.resolveSizeAndState((int) (this.minWidth + getPaddingLeft() + getPaddingRight()), widthMeasureSpec, 0), View.resolveSizeAndState((int) (this.minHeight + getPaddingTop() + getPaddingBottom()), heightMeasureSpec, 0));
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning false leaves the event unconsumed, so nothing is tracked while disabled or
        // unseekable.
        if (!isEnabled() || !this.state.seekable) {
            return false;
        }
        if (this.touchPoint == null) {
            this.touchPoint = new Point();
        }
        if (this.screenLocation == null) {
            this.screenLocation = new int[2];
        }
        getLocationOnScreen(this.screenLocation);
        // Raw screen coordinates minus the view's screen position give view-local coordinates;
        // only the left padding is then removed, so x 0 is the start of the track.
        this.touchPoint.set(((int) motionEvent.getRawX()) - this.screenLocation[0], ((int) motionEvent.getRawY()) - this.screenLocation[1]);
        this.touchPoint.offset(-getPaddingLeft(), 0);
        // Action codes are MotionEvent's ACTION_DOWN, ACTION_UP, ACTION_MOVE and ACTION_CANCEL;
        // down opens a scrub, up closes it after a final move.
        switch (motionEvent.getAction()) {
            case 0:
                startScrubbing();
                scrubTo(progressFromX(this.touchPoint.x));
                return true;
            case 1:
                scrubTo(progressFromX(this.touchPoint.x));
                stopScrubbing();
                return true;
            case 2:
                scrubTo(progressFromX(this.touchPoint.x));
                return true;
            case 3:
                // A cancel drops the pending value, so the reported progress falls back to the
                // last pushed state.progress, still flagged as a user change, before the stop
                // callback.
                this.dragging = false;
                this.pendingProgress = null;
                if (this.listener != null) {
                    this.listener.onProgressChanged(this, getProgress(), true);
                    this.listener.onScrubStopped(this);
                }
                postInvalidate();
                return true;
            default:
                return false;
        }
    }

    /**
     * Converts a progress range to x coordinates in proportion to maxProgress: with width 200 and
     * maxProgress 100, range 10–50 becomes 20–100 px.
     */
    private final void drawProgressRange(@NonNull Canvas canvas, int start, int end, int width, int color) {
        this.paint.setColor(color);
        int maxProgress = this.state.maxProgress;
        float f = width;
        float halfHeight = this.progressHalfHeight;
        canvas.drawRect(start * 1.0f / maxProgress * f, -halfHeight, end * 1.0f / maxProgress * f, halfHeight, this.paint);
    }

    private final void startScrubbing() {
        this.dragging = true;
        if (this.listener != null) {
            this.listener.onScrubStarted(this);
        }
    }

    private final void stopScrubbing() {
        this.dragging = false;
        if (this.listener != null) {
            this.listener.onScrubStopped(this);
        }
    }

    private final void scrubTo(int progress) {
        if (!this.state.seekable) {
            return;
        }
        // The target is passed with seekStart and seekEnd to CastMath.clamp; the result becomes
        // pendingProgress, which getProgress then reports to the listener.
        this.pendingProgress = Integer.valueOf(CastMath.clamp(progress, this.state.seekStart, this.state.seekEnd));
        if (this.listener != null) {
            this.listener.onProgressChanged(this, getProgress(), true);
        }
        // Removing and reposting the runnable restarts its 200 ms delay on each scrub, so during a
        // drag it runs only after movement pauses.
        if (this.scheduledUpdate == null) {
            this.scheduledUpdate = new ScheduledUpdateRunnable(this);
        } else {
            removeCallbacks(this.scheduledUpdate);
        }
        postDelayed(this.scheduledUpdate, 200L);
        postInvalidate();
    }

    // Maps an x offset inside the track to a progress value.
    private final int progressFromX(int x) {
        int measuredWidth = (getMeasuredWidth() - getPaddingLeft()) - getPaddingRight();
        return (int) (x * 1.0d / measuredWidth * this.state.maxProgress);
    }

    public final void setAdBreaks(List<AdBreakMarker> list) {
        // Objects.equal compares the lists element by element through AdBreakMarker.equals, so an
        // equal list causes no redraw.
        if (Objects.equal(this.adBreaks, list)) {
            return;
        }
        // Keeping a copy means later changes to the caller's list do not reach the drawing.
        this.adBreaks = list == null ? null : new ArrayList<>(list);
        postInvalidate();
    }

    public final void updateState(@NonNull SeekBarState seekBarState) {
        // Ignored during a drag, so the user's pending position is not overwritten.
        if (this.dragging) {
            return;
        }
        // Field-by-field copy, so the caller may reuse or change its own SeekBarState afterwards
        // without affecting this view.
        SeekBarState seekBarState2 = new SeekBarState();
        seekBarState2.progress = seekBarState.progress;
        seekBarState2.maxProgress = seekBarState.maxProgress;
        seekBarState2.secondaryProgress = seekBarState.secondaryProgress;
        seekBarState2.seekStart = seekBarState.seekStart;
        seekBarState2.seekEnd = seekBarState.seekEnd;
        seekBarState2.seekable = seekBarState.seekable;
        this.state = seekBarState2;
        // Clearing the pending value makes getProgress return the pushed progress, which the
        // listener receives with fromUser false.
        this.pendingProgress = null;
        if (this.listener != null) {
            this.listener.onProgressChanged(this, getProgress(), false);
        }
        postInvalidate();
    }

    /**
     * Presents the view to accessibility services as a standard SeekBar and maps their scroll
     * actions onto the same scrub path used by touch.
     */
    public final class CastSeekBarAccessibilityDelegate extends View.AccessibilityDelegate {
        public CastSeekBarAccessibilityDelegate() {
        }

        /**
         * The argument is ignored; both constructors build the same delegate.
         */
        public CastSeekBarAccessibilityDelegate(SeekBarHelper seekBarHelper) {
            this();
        }

        @Override // android.view.View.AccessibilityDelegate
        public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
            super.onInitializeAccessibilityEvent(view, accessibilityEvent);
            accessibilityEvent.setClassName(SeekBar.class.getName());
            // Reports maxProgress as the item count and the current progress, pending or pushed,
            // as the item index.
            accessibilityEvent.setItemCount(CastSeekBar.this.state.maxProgress);
            accessibilityEvent.setCurrentItemIndex(CastSeekBar.this.getProgress());
        }

        @Override // android.view.View.AccessibilityDelegate
        @TargetApi(16)
        public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
            accessibilityNodeInfo.setClassName(SeekBar.class.getName());
            // Scroll actions are advertised only while the view is enabled, matching the check in
            // performAccessibilityAction.
            if (PlatformVersion.isAtLeastJellyBean() && view.isEnabled()) {
                accessibilityNodeInfo.addAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
                accessibilityNodeInfo.addAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
            }
        }

        @Override // android.view.View.AccessibilityDelegate
        @TargetApi(16)
        public final boolean performAccessibilityAction(View view, int action, Bundle arguments) {
            if (!view.isEnabled()) {
                return false;
            }
            // Actions the base delegate handles are left to it; only the two scroll actions are
            // handled here.
            if (super.performAccessibilityAction(view, action, arguments)) {
                return true;
            }
            if (PlatformVersion.isAtLeastJellyBean() && (action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD || action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD)) {
                // Each scroll runs a full start, move, stop cycle, so listeners see the same
                // callbacks as a tap.
                CastSeekBar.this.startScrubbing();
                // Moves by a twentieth of the range: maxProgress 1000 gives a step of 50; below
                // 20, integer division gives 0 and the thumb stays where it is.
                int step = CastSeekBar.this.state.maxProgress / 20;
                if (action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
                    step = -step;
                }
                CastSeekBar.this.scrubTo(CastSeekBar.this.getProgress() + step);
                CastSeekBar.this.stopScrubbing();
                return true;
            }
            return false;
        }
    }

    /**
     * Plain holder for the values pushed into the bar; a freshly built state has maxProgress 0 and
     * seekable false until its fields are set.
     */
    public static final class SeekBarState {
        public int maxProgress;
        public boolean seekable;
        public int progress = 0;
        public int secondaryProgress = 0;
        public int seekStart = 0;
        public int seekEnd = 0;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SeekBarState)) {
                return false;
            }
            SeekBarState seekBarState = (SeekBarState) obj;
            // Equal only when all six fields match, which hashCode mirrors.
            return this.progress == seekBarState.progress && this.maxProgress == seekBarState.maxProgress && this.secondaryProgress == seekBarState.secondaryProgress && this.seekStart == seekBarState.seekStart && this.seekEnd == seekBarState.seekEnd && this.seekable == seekBarState.seekable;
        }

        @Override
        public final int hashCode() {
            return Objects.hashCode(Integer.valueOf(this.progress), Integer.valueOf(this.maxProgress), Integer.valueOf(this.secondaryProgress), Integer.valueOf(this.seekStart), Integer.valueOf(this.seekEnd), Boolean.valueOf(this.seekable));
        }
    }
}
