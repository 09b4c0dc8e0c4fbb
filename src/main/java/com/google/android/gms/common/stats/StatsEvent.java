/*
 * Base for parcelable statistics events. Its toString joins the time in milliseconds, the event
 * type and the elapsed-time delta with tabs, then appends the subclass's log message with no
 * separator.
 */
package com.google.android.gms.common.stats;

import com.google.android.gms.common.internal.ReflectedParcelable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

@KeepForSdk
public abstract class StatsEvent extends AbstractSafeParcelable implements ReflectedParcelable {
  @Override
  public String toString() {
    long timeMillis = getTimeMillis();
    int eventType = getEventType();
    long timeDiff = getElapsedTimeDelta();
    String eventName = getLogMessage();
    // 53 is only a starting capacity for the numbers and tabs, and the builder grows past it if
    // needed.
    StringBuilder sb = new StringBuilder(53 + String.valueOf(eventName).length());
    sb.append(timeMillis).append("\t").append(eventType).append("\t").append(timeDiff).append(eventName);
    return sb.toString();
  }

  public abstract long getTimeMillis();

  public abstract int getEventType();

  public abstract long getElapsedTimeDelta();

  public abstract String getLogMessage();

  @KeepForSdk
  public interface EventConstants {
    @KeepForSdk
    int TYPE_ONE = 7;

    @KeepForSdk
    int TYPE_TWO = 8;
  }
}
