package com.google.android.gms.common.server;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ReflectedParcelable;

import k.j.b.c.h.s.a;
import k.j.b.c.h.x.r0.c_2;
import k.j.b.c.h.x.r0.d_2;

@a
@d_2.a(creator = "FavaDiagnosticsEntityCreator")
public class FavaDiagnosticsEntity extends k.j.b.c.h.x.r0.a implements ReflectedParcelable {
  @d_2.g_2(id = 1)
  public final int versionCode;

  @d_2.c_2(id = 2)
  public final String name;

  @d_2.c_2(id = 3)
  public final int value;

  @a
  public FavaDiagnosticsEntity(String name, int value) {
    this.versionCode = 1;
    this.name = name;
    this.value = value;
  }

  @d_2.b
  public FavaDiagnosticsEntity(@d_2.e_2(id = 1) int versionCode,
      @d_2.e_2(id = 2) String name,
      @d_2.e_2(id = 3) int value) {
    this.versionCode = versionCode;
    this.name = name;
    this.value = value;
  }

  @a
  public static final Parcelable.Creator<FavaDiagnosticsEntity> CREATOR = new k.j.b.c.h.a0.c_2();

  @Override
  public void writeToParcel(Parcel out, int flags) {
    int dataSize = c_2.a(out);
    c_2.F(out, 1, versionCode);
    c_2.X(out, 2, name, false);
    c_2.F(out, 3, value);
    c_2.b(out, dataSize);
  }
}
