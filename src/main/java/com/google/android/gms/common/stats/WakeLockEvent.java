/*
 * Records one wake-lock event. The convenience constructor stamps version 2 and passes every value
 * to the annotated constructor, which also sets the elapsed-time delta to -1. getLogMessage
 * renders the lock details as tab-led columns that StatsEvent.toString places after the delta.
 * writeToParcel writes each annotated field under its numeric id. eventKey, elapsedRealtime and
 * timeout are parcelled but do not appear in the log message.
 */
package com.google.android.gms.common.stats;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "WakeLockEventCreator")
public final class WakeLockEvent extends StatsEvent {
  @SafeParcelable.VersionField(id = 1)
  public final int versionCode;

  @SafeParcelable.Field(getter = "getTimeMillis", id = 2)
  public final long timeMillis;

  @SafeParcelable.Field(getter = "getWakeLockName", id = 4)
  public final String wakeLockName;

  @SafeParcelable.Field(getter = "getWakeLockType", id = 5)
  public final int wakeLockType;

  @SafeParcelable.Field(getter = "getCallingPackages", id = 6)
  public final List<String> callingPackages;

  @SafeParcelable.Field(getter = "getEventKey", id = 12)
  public final String eventKey;

  @SafeParcelable.Field(getter = "getElapsedRealtime", id = 8)
  public final long elapsedRealtime;

  /**
   * This field has no annotation, so it is never parcelled. Both constructors end in the annotated
   * one, so every instance starts at -1 until something assigns it directly.
   */
  public long elapsedTimeDelta;

  @SafeParcelable.Field(getter = "getSecondaryWakeLockName", id = 10)
  public final String secondaryWakeLockName;

  @SafeParcelable.Field(getter = "getEventType", id = 11)
  public int eventType;

  @SafeParcelable.Field(getter = "getHostPackage", id = 13)
  public final String hostPackage;

  @SafeParcelable.Field(getter = "getDeviceState", id = 14)
  public int deviceState;

  @SafeParcelable.Field(getter = "getBeginPowerPercentage", id = 15)
  public final float beginPowerPercentage;

  @SafeParcelable.Field(getter = "getTimeout", id = 16)
  public final long timeout;

  @SafeParcelable.Field(getter = "getCodePackage", id = 17)
  public final String codePackage;

  @SafeParcelable.Field(getter = "getAcquiredWithTimeout", id = 18)
  public final boolean acquiredWithTimeout;

  /**
   * Takes the same values as the annotated constructor, minus the leading version code.
   */
  public WakeLockEvent(long timeMillis, int eventType, String wakeLockName,
      int wakeLockType, List<String> callingPackages, String eventKey,
      long elapsedRealtime, int deviceState, String secondaryWakeLockName,
      String hostPackage, float beginPowerPercentage, long timeout,
      String codePackage, boolean acquiredWithTimeout) {
    this(2, timeMillis, eventType, wakeLockName, wakeLockType, callingPackages, eventKey,
        elapsedRealtime, deviceState, secondaryWakeLockName, hostPackage,
        beginPowerPercentage, timeout, codePackage, acquiredWithTimeout);
  }

  /**
   * Parameters are matched to parcel fields by their id annotations, not by position, which is why
   * eventType (id 11) comes third.
   */
  @SafeParcelable.Constructor
  public WakeLockEvent(@SafeParcelable.Param(id = 1) int versionCode, @SafeParcelable.Param(id = 2) long timeMillis,
      @SafeParcelable.Param(id = 11) int eventType, @SafeParcelable.Param(id = 4) String wakeLockName,
      @SafeParcelable.Param(id = 5) int wakeLockType, @SafeParcelable.Param(id = 6) List<String> callingPackages,
      @SafeParcelable.Param(id = 12) String eventKey, @SafeParcelable.Param(id = 8) long elapsedRealtime,
      @SafeParcelable.Param(id = 14) int deviceState, @SafeParcelable.Param(id = 10) String secondaryWakeLockName,
      @SafeParcelable.Param(id = 13) String hostPackage, @SafeParcelable.Param(id = 15) float beginPowerPercentage,
      @SafeParcelable.Param(id = 16) long timeout, @SafeParcelable.Param(id = 17) String codePackage,
      @SafeParcelable.Param(id = 18) boolean acquiredWithTimeout) {
    this.versionCode = versionCode;
    this.timeMillis = timeMillis;
    this.eventType = eventType;
    this.wakeLockName = wakeLockName;
    this.secondaryWakeLockName = secondaryWakeLockName;
    this.codePackage = codePackage;
    this.wakeLockType = wakeLockType;
    this.elapsedTimeDelta = -1;
    this.callingPackages = callingPackages;
    this.eventKey = eventKey;
    this.elapsedRealtime = elapsedRealtime;
    this.deviceState = deviceState;
    this.hostPackage = hostPackage;
    this.beginPowerPercentage = beginPowerPercentage;
    this.timeout = timeout;
    this.acquiredWithTimeout = acquiredWithTimeout;
  }

  @Override
  public final int getEventType() {
    return this.eventType;
  }

  @Override
  public final long getTimeMillis() {
    return this.timeMillis;
  }

  @Override
  public final long getElapsedTimeDelta() {
    return this.elapsedTimeDelta;
  }

  @Override
  public final String getLogMessage() {
    String wakeLockName = this.wakeLockName;
    int wakeLockType = this.wakeLockType;
    // Starts empty so that a null codePackage renders as an empty column.
    String codePackageText = "";
    String callingPackagesCollapsed;
    // A null list gives an empty column; otherwise the packages are joined with commas, so [a, b]
    // becomes a,b.
    if (this.callingPackages == null) {
      callingPackagesCollapsed = "";
    } else {
      callingPackagesCollapsed = TextUtils.join(",", this.callingPackages);
    }
    int deviceState = this.deviceState;
    String secondaryWakeLockName = this.secondaryWakeLockName;
    // Null secondary and host names become empty columns so that the column count stays fixed.
    if (secondaryWakeLockName == null) {
      secondaryWakeLockName = "";
    }
    String hostPackage = this.hostPackage;
    if (hostPackage == null) {
      hostPackage = "";
    }
    float beginPowerPercentage = this.beginPowerPercentage;
    String codePackage = this.codePackage;
    if (codePackage != null) {
      codePackageText = codePackage;
    }
    boolean acquiredWithTimeout = this.acquiredWithTimeout;
    // 51 is only a starting capacity covering the tabs and numeric columns. wakeLockName is not
    // null-checked, so a null name prints as null.
    StringBuilder sb = new StringBuilder(51 +
        String.valueOf(wakeLockName).length() +
        String.valueOf(callingPackagesCollapsed).length() +
        String.valueOf(secondaryWakeLockName).length() +
        String.valueOf(hostPackage).length() +
        String.valueOf(codePackageText).length());
    // Every column is preceded by a tab, so the message begins with the tab that separates it from
    // the delta in StatsEvent.toString. Example, with tabs shown as |: name w, type 1, no
    // packages, state 0, null strings, 50.0 percent and false give |w|1||0|||50.0||false.
    sb.append("\t").append(wakeLockName)
        .append("\t").append(wakeLockType)
        .append("\t").append(callingPackagesCollapsed)
        .append("\t").append(deviceState)
        .append("\t").append(secondaryWakeLockName)
        .append("\t").append(hostPackage)
        .append("\t").append(beginPowerPercentage)
        .append("\t").append(codePackageText)
        .append("\t").append(acquiredWithTimeout);
    return sb.toString();
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // Fields are written in ascending id order. timeMillis and eventType are read through their
    // getters and the rest directly; with writeNull false, null strings and a null list are
    // omitted.
    int dataSize = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeInt(out, 1, this.versionCode);
    SafeParcelWriter.writeLong(out, 2, getTimeMillis());
    SafeParcelWriter.writeString(out, 4, this.wakeLockName, false);
    SafeParcelWriter.writeInt(out, 5, this.wakeLockType);
    SafeParcelWriter.writeStringList(out, 6, this.callingPackages, false);
    SafeParcelWriter.writeLong(out, 8, this.elapsedRealtime);
    SafeParcelWriter.writeString(out, 10, this.secondaryWakeLockName, false);
    SafeParcelWriter.writeInt(out, 11, getEventType());
    SafeParcelWriter.writeString(out, 12, this.eventKey, false);
    SafeParcelWriter.writeString(out, 13, this.hostPackage, false);
    SafeParcelWriter.writeInt(out, 14, this.deviceState);
    SafeParcelWriter.writeFloat(out, 15, this.beginPowerPercentage);
    SafeParcelWriter.writeLong(out, 16, this.timeout);
    SafeParcelWriter.writeString(out, 17, this.codePackage, false);
    SafeParcelWriter.writeBoolean(out, 18, this.acquiredWithTimeout);
    // Closes the header opened at the start, recording the size of all the fields written.
    SafeParcelWriter.finishObjectHeader(out, dataSize);
  }

  /**
   * The factory Android uses to rebuild WakeLockEvent instances from a Parcel.
   */
  public static final Parcelable.Creator<WakeLockEvent> CREATOR = new zza();
}
