package com.google.android.gms.common.stats;

import com.google.android.gms.common.internal.ReflectedParcelable;

import k.j.b.c.h.s.a;

@a
public abstract class StatsEvent extends k.j.b.c.h.x.r0.a implements ReflectedParcelable {
  @Override
  public String toString() {
    long timeMillis = getTimeMillis();
    int eventType = getEventType();
    long timeDiff = getElapsedTimeDelta();
    String eventName = getLogMessage();
    StringBuilder sb = new StringBuilder(53 + String.valueOf(eventName).length());
    sb.append(timeMillis).append("\t").append(eventType).append("\t").append(timeDiff).append(eventName);
    return sb.toString();
  }

  public abstract long getTimeMillis();

  public abstract int getEventType();

  public abstract long getElapsedTimeDelta();

  public abstract String getLogMessage();

  @a
  public interface EventConstants {
    @a
    int TYPE_ONE = 7;

    @a
    int TYPE_TWO = 8;
  }
}
