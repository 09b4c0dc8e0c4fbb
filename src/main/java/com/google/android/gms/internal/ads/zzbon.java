package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicReference;

/** Runs the referenced runnable at most once, clearing the reference first. */
public final class zzbon implements Runnable {
  public final AtomicReference zzfoz;

  public zzbon(AtomicReference atomicReference) {
    this.zzfoz = atomicReference;
  }

  public final void run() {
    // The atomic swap means concurrent callers see the runnable only once, and later calls find
    // null.
    Runnable runnable = (Runnable) this.zzfoz.getAndSet(null);
    // A reference that is already null makes run a no-op.
    if (runnable != null) {
      runnable.run();
    }
  }
}
