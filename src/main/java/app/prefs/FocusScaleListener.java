/*
 * Enlarges a view while it has focus and returns it to normal size when focus is lost, animating X
 * and Y scale over 150 ms each. currentScale is static: every instance and scaleUp share it, and
 * it holds the last target scale set.
 */
package app.prefs;

import android.animation.ObjectAnimator;
import android.view.View;

public class FocusScaleListener implements View.OnFocusChangeListener {
    public View view;
    public float focusedScale = 1.12f;
    public static float currentScale = 1f;

    public FocusScaleListener(View view) {
        this.view = view;
    }

    public FocusScaleListener(View view, float scale) {
        this.view = view;
        this.focusedScale = scale;
    }

    /**
     * Animates the view given at construction, not the v argument, so one listener can drive a
     * different view.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        currentScale = 1f;
        if (hasFocus) {
            currentScale = focusedScale;
        }
        animateScaleX(view, currentScale);
        animateScaleY(view, currentScale);
    }

    public static void animateScaleX(View view, float scale) {
        ObjectAnimator scaleDown = ObjectAnimator.ofFloat(view, "scaleX", scale);
        scaleDown.setDuration(150);
        scaleDown.start();
    }

    public static void animateScaleY(View view, float scale) {
        ObjectAnimator scaleDown = ObjectAnimator.ofFloat(view, "scaleY", scale);
        scaleDown.setDuration(150);
        scaleDown.start();
    }

    /**
     * Always uses 1.12, whatever focusedScale an instance has.
     */
    public static void scaleUp(View view) {
        currentScale = 1.12f;
        animateScaleX(view, 1.12f);
        animateScaleY(view, currentScale);
    }
}
