/*
 * Base for progress controllers: zzj sets an attached flag that isAttached reads, and subclasses
 * implement zzg to show a position.
 */
package com.google.android.gms.internal.cast;

import com.google.android.gms.cast.framework.media.uicontroller.UIController;

public abstract class zzcb extends UIController {
    public boolean zzvp = true;

    public boolean isAttached() {
        return this.zzvp;
    }

    public abstract void zzg(long progress);

    public void zzj(boolean attached) {
        this.zzvp = attached;
    }
}
