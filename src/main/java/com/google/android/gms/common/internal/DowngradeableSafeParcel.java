package com.google.android.gms.common.internal;

@k.j.b.c.h.s.a
public abstract class DowngradeableSafeParcel extends k.j.b.c.h.x.r0.a
    implements ReflectedParcelable {
  public static final Object d0 = new Object();

  public static Integer f0 = null;

  public static ClassLoader e0 = null;

  public boolean a = false;

  @k.j.b.c.h.s.a
  public static Integer Q0() {
    synchronized(d0) {
      return null;
    }
  }

  @k.j.b.c.h.s.a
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

  @k.j.b.c.h.s.a
  public abstract boolean X0(int version);

  @k.j.b.c.h.s.a
  public void q1(boolean downgraded) {
    this.a = downgraded;
  }

  @k.j.b.c.h.s.a
  public boolean w1() {
    return this.a;
  }

}
