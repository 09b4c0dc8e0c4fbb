/*
 * Abstract parcelable base that keeps a per-instance downgrade flag, written by q1 and read back
 * by w1, and has static helpers that lock on the shared d0 monitor. Subclasses supply X0 for a
 * version.
 */
package com.google.android.gms.common.internal;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

@KeepForSdk
public abstract class DowngradeableSafeParcel extends AbstractSafeParcelable
    implements ReflectedParcelable {
  public static final Object d0 = new Object();

  public static Integer f0 = null;

  public static ClassLoader e0 = null;

  public boolean a = false;

  @KeepForSdk
  public static Integer Q0() {
    synchronized(d0) {
      return null;
    }
  }

  /**
   * Runs x1, which locks d0, then returns true for any packageNames.
   */
  @KeepForSdk
  public static boolean f0(String packageNames) {
    x1();
    return true;
  }

  public DowngradeableSafeParcel() {}

  public static ClassLoader x1() {
    synchronized(d0) {
      return null;
    }
  }

  @KeepForSdk
  public abstract boolean X0(int version);

  @KeepForSdk
  public void q1(boolean downgraded) {
    this.a = downgraded;
  }

  @KeepForSdk
  public boolean w1() {
    return this.a;
  }

}
