// Stand-in for the Cast SDK's internal zzdy (com.google.android.gms.internal.cast, not served): gives each
// thread its frame scheduler (the first commit's zzdz), which posts zzeb callbacks to the thread's Choreographer.
package com.google.android.gms.internal.cast;

import android.view.Choreographer;

final class zzdy extends ThreadLocal<zzdz> {

    @Override
    protected zzdz initialValue() {
        final Choreographer choreographer = Choreographer.getInstance();
        return new zzdz() {
            @Override
            public void zza(zzeb callback) {
                choreographer.postFrameCallback(callback);
            }
        };
    }
}
