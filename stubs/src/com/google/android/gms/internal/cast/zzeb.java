// Stand-in for the Cast SDK's internal zzeb (com.google.android.gms.internal.cast, not served): a callback run
// at the next display frame (the first commit's zzdw restarts a repeating animation from it).
package com.google.android.gms.internal.cast;

import android.view.Choreographer;

public abstract class zzeb implements Choreographer.FrameCallback {
}
