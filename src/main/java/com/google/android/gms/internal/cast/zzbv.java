package com.google.android.gms.internal.cast;

import android.view.MotionEvent;
import android.view.View;

// Consumes every touch so the seek bar cannot be dragged.
public final class zzbv implements View.OnTouchListener {
    /**
     * The controller argument is not kept.
     */
    public zzbv(zzbw seekBarController) {
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Returning true marks every touch as handled, so the seek bar never reacts to it.
        return true;
    }
}
