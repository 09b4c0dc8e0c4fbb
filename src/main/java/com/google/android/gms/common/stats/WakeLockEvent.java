package com.google.android.gms.common.stats;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

import k.j.b.c.h.c0.e_2;
import k.j.b.c.h.x.r0.c_2;
import k.j.b.c.h.x.r0.d_2;

@d_2.a(creator = "WakeLockEventCreator")
public final class WakeLockEvent extends StatsEvent {
  @d_2.g_2(id = 1)
  public final int versionCode;

  @d_2.c_2(getter = "getTimeMillis", id = 2)
  public final long timeMillis;

  @d_2.c_2(getter = "getWakeLockName", id = 4)
  public final String wakeLockName;

  @d_2.c_2(getter = "getWakeLockType", id = 5)
  public final int wakeLockType;

  @d_2.c_2(getter = "getCallingPackages", id = 6)
  public final List<String> callingPackages;

  @d_2.c_2(getter = "getEventKey", id = 12)
  public final String eventKey;

  @d_2.c_2(getter = "getElapsedRealtime", id = 8)
  public final long elapsedRealtime;

  public long elapsedTimeDelta;

  @d_2.c_2(getter = "getSecondaryWakeLockName", id = 10)
  public final String secondaryWakeLockName;

  @d_2.c_2(getter = "getEventType", id = 11)
  public int eventType;

  @d_2.c_2(getter = "getHostPackage", id = 13)
  public final String hostPackage;

  @d_2.c_2(getter = "getDeviceState", id = 14)
  public int deviceState;

  @d_2.c_2(getter = "getBeginPowerPercentage", id = 15)
  public final float beginPowerPercentage;

  @d_2.c_2(getter = "getTimeout", id = 16)
  public final long timeout;

  @d_2.c_2(getter = "getCodePackage", id = 17)
  public final String codePackage;

  @d_2.c_2(getter = "getAcquiredWithTimeout", id = 18)
  public final boolean acquiredWithTimeout;

  public WakeLockEvent(long timeMillis, int eventType, String wakeLockName,
      int wakeLockType, List<String> callingPackages, String eventKey,
      long elapsedRealtime, int deviceState, String secondaryWakeLockName,
      String hostPackage, float beginPowerPercentage, long timeout,
      String codePackage, boolean acquiredWithTimeout) {
    this(2, timeMillis, eventType, wakeLockName, wakeLockType, callingPackages, eventKey,
        elapsedRealtime, deviceState, secondaryWakeLockName, hostPackage,
        beginPowerPercentage, timeout, codePackage, acquiredWithTimeout);
  }

  @d_2.b
  public WakeLockEvent(@d_2.e_2(id = 1) int versionCode, @d_2.e_2(id = 2) long timeMillis,
      @d_2.e_2(id = 11) int eventType, @d_2.e_2(id = 4) String wakeLockName,
      @d_2.e_2(id = 5) int wakeLockType, @d_2.e_2(id = 6) List<String> callingPackages,
      @d_2.e_2(id = 12) String eventKey, @d_2.e_2(id = 8) long elapsedRealtime,
      @d_2.e_2(id = 14) int deviceState, @d_2.e_2(id = 10) String secondaryWakeLockName,
      @d_2.e_2(id = 13) String hostPackage, @d_2.e_2(id = 15) float beginPowerPercentage,
      @d_2.e_2(id = 16) long timeout, @d_2.e_2(id = 17) String codePackage,
      @d_2.e_2(id = 18) boolean acquiredWithTimeout) {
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
    String codePackageText = "";
    String callingPackagesCollapsed;
    if (this.callingPackages == null) {
      callingPackagesCollapsed = "";
    } else {
      callingPackagesCollapsed = TextUtils.join(",", this.callingPackages);
    }
    int deviceState = this.deviceState;
    String secondaryWakeLockName = this.secondaryWakeLockName;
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
    StringBuilder sb = new StringBuilder(51 +
        String.valueOf(wakeLockName).length() +
        String.valueOf(callingPackagesCollapsed).length() +
        String.valueOf(secondaryWakeLockName).length() +
        String.valueOf(hostPackage).length() +
        String.valueOf(codePackageText).length());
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
    int dataSize = c_2.a(out);
    c_2.F(out, 1, this.versionCode);
    c_2.K(out, 2, getTimeMillis());
    c_2.X(out, 4, this.wakeLockName, false);
    c_2.F(out, 5, this.wakeLockType);
    c_2.Z(out, 6, this.callingPackages, false);
    c_2.K(out, 8, this.elapsedRealtime);
    c_2.X(out, 10, this.secondaryWakeLockName, false);
    c_2.F(out, 11, getEventType());
    c_2.X(out, 12, this.eventKey, false);
    c_2.X(out, 13, this.hostPackage, false);
    c_2.F(out, 14, this.deviceState);
    c_2.w(out, 15, this.beginPowerPercentage);
    c_2.K(out, 16, this.timeout);
    c_2.X(out, 17, this.codePackage, false);
    c_2.g(out, 18, this.acquiredWithTimeout);
    c_2.b(out, dataSize);
  }

  public static final Parcelable.Creator<WakeLockEvent> CREATOR = new e_2();
}
