/*
 * A parcelable pair of a name and an integer, tagged with a version code and written to a Parcel
 * as a safe-parcel object under field ids 1 to 3. The two-argument constructor fixes the version
 * at 1. The annotated three-argument constructor keeps whatever version it is given, and CREATOR
 * is the factory Android uses to rebuild instances.
 */
package com.google.android.gms.common.server;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ReflectedParcelable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@KeepForSdk
@SafeParcelable.Class(creator = "FavaDiagnosticsEntityCreator")
public class FavaDiagnosticsEntity extends AbstractSafeParcelable implements ReflectedParcelable {
  @SafeParcelable.VersionField(id = 1)
  public final int versionCode;

  @SafeParcelable.Field(id = 2)
  public final String name;

  @SafeParcelable.Field(id = 3)
  public final int value;

  @KeepForSdk
  public FavaDiagnosticsEntity(String name, int value) {
    // Entities built in code always carry version 1.
    this.versionCode = 1;
    this.name = name;
    this.value = value;
  }

  @SafeParcelable.Constructor
  public FavaDiagnosticsEntity(@SafeParcelable.Param(id = 1) int versionCode,
      @SafeParcelable.Param(id = 2) String name,
      @SafeParcelable.Param(id = 3) int value) {
    this.versionCode = versionCode;
    this.name = name;
    this.value = value;
  }

  @KeepForSdk
  public static final Parcelable.Creator<FavaDiagnosticsEntity> CREATOR = new zaa();

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // beginObjectHeader returns the position of a reserved header, and finishObjectHeader must run
    // last so that the header records the size of everything written in between.
    int dataSize = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeInt(out, 1, versionCode);
    // With false, a null name is left out of the parcel rather than written as a null entry.
    SafeParcelWriter.writeString(out, 2, name, false);
    SafeParcelWriter.writeInt(out, 3, value);
    SafeParcelWriter.finishObjectHeader(out, dataSize);
  }
}
