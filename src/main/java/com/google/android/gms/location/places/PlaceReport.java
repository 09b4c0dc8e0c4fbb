package com.google.android.gms.location.places;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.common.internal.Preconditions;

/**
 * A place report, consisting of place ID, tag, and source.
 */
@SafeParcelable.Class(creator = "PlaceReportCreator")
public class PlaceReport extends AbstractSafeParcelable implements ReflectedParcelable {

  public static final Parcelable.Creator<PlaceReport> CREATOR = new PlaceReportCreator();
  @SafeParcelable.VersionField(id = 1)
  public final int versionCode;
  @SafeParcelable.Field(getter = "getPlaceId", id = 2)
  public final String placeId;
  @SafeParcelable.Field(getter = "getTag", id = 3)
  public final String tag;
  @SafeParcelable.Field(getter = "getSource", id = 4)
  public final String source;

  @SafeParcelable.Constructor
  public PlaceReport(@SafeParcelable.Param(id = 1) int versionCode,
                     @SafeParcelable.Param(id = 2) String placeId,
                     @SafeParcelable.Param(id = 3) String tag,
                     @SafeParcelable.Param(id = 4) String source) {
    this.versionCode = versionCode;
    this.placeId = placeId;
    this.tag = tag;
    this.source = source;
  }

  /**
   * Factory method for creating a PlaceReport object from a place ID
   * and a non-empty tag. The source is set to "unknown".
   *
   * @param placeId the place ID.
   * @param tag A string describing place activity.
   */
  @VisibleForTesting
  public static PlaceReport create(String placeId, String tag) {
    // A null placeId, or a null or empty tag, fails here before any object is built; the
    // constructor itself checks nothing.
    Preconditions.checkNotNull(placeId);
    Preconditions.checkNotEmpty(tag);
    Preconditions.checkNotEmpty("unknown");
    Preconditions.checkArgument(true, "Invalid source");
    return new PlaceReport(1, placeId, tag, "unknown");
  }

  /**
   * Get the place ID associated with this report.
   *
   * @return placeId the place ID.
   */
  public String getPlaceId() {
    return placeId;
  }

  /**
   * Get the tag associated with this report.
   *
   * @return tag the tag.
   */
  public String getTag() {
    return tag;
  }

  @Override
  public boolean equals(Object object) {
    // versionCode is left out, so reports differing only in version compare equal; hashCode below
    // uses the same three fields and must change with this.
    if (!(object instanceof PlaceReport)) {
      return false;
    }
    PlaceReport that = (PlaceReport) object;
    return Objects.equal(this.placeId, that.placeId) && Objects.equal(this.tag, that.tag)
            && Objects.equal(this.source, that.source);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(placeId, tag, source);
  }

  @Override
  public String toString() {
    Objects.ToStringHelper toStringHelper = Objects.toStringHelper(this);
    toStringHelper.add("placeId", placeId);
    toStringHelper.add("tag", tag);
    // create always sets source to "unknown", so such reports print only placeId and tag.
    if (!"unknown".equals(source)) {
      toStringHelper.add("source", source);
    }
    return toStringHelper.toString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // finishObjectHeader fills in the written size, so every field write must sit between these
    // two calls.
    int internalFlags = SafeParcelWriter.beginObjectHeader(parcel);
    // These ids 1 to 4 must match the @SafeParcelable ids above, or PlaceReportCreator reads
    // values into the wrong fields.
    SafeParcelWriter.writeInt(parcel, 1, versionCode);
    SafeParcelWriter.writeString(parcel, 2, getPlaceId(), false);
    SafeParcelWriter.writeString(parcel, 3, getTag(), false);
    SafeParcelWriter.writeString(parcel, 4, this.source, false);
    SafeParcelWriter.finishObjectHeader(parcel, internalFlags);
  }
}
