package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.annotation.KeepName;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Wraps an IBinder object in a Parcelable.
 */
@KeepName
@KeepForSdk
public final class BinderWrapper implements Parcelable {

  public static final Creator<BinderWrapper> CREATOR = new zzh();

  /** The IBinder that has been wrapped. */
  public IBinder a = null;


  public BinderWrapper() {}
  

  /**
   * Constructs a BinderWrapper using the provided IBinder.
   *
   * @param binder IBinder to be contained by the wrapper instance.
   */
  @KeepForSdk
  public BinderWrapper(IBinder binder) {
    this.a = binder;
  }


  public BinderWrapper(Parcel parcel) {
    // Reads the one strong binder that writeToParcel writes; both sides must stay in step or the
    // parcel is misread.
    this.a = parcel.readStrongBinder();
  }

  /**
   * The second argument is ignored; this only delegates to the single-parcel constructor.
   */
  public BinderWrapper(Parcel parcel, zzi creator) {
    this(parcel);
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeStrongBinder(a);
  }

}
