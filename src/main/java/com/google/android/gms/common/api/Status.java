/*
 * Holds an immutable status code with an optional message and PendingIntent, and writes itself
 * into a Parcel for StatusCreator to read back. Every convenience constructor chains into the
 * four-argument one with version 1, so that constructor is the only place fields are set. equals
 * and hashCode cover all four fields, and getStatus returns the object itself so it can be handed
 * on wherever a Result is expected. The static block builds seven shared presets from bare codes.
 */
package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ReflectedParcelable;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@KeepForSdk
@SafeParcelable.Class(creator = "StatusCreator")
public final class Status extends AbstractSafeParcelable implements Result, ReflectedParcelable {
    @VisibleForTesting
    @KeepForSdk
    @ShowFirstParty
    public static final Status g0;
    @KeepForSdk
    @ShowFirstParty
    public static final Status h0;
    @KeepForSdk
    @ShowFirstParty
    public static final Status i0;
    @KeepForSdk
    @ShowFirstParty
    public static final Status j0;
    @KeepForSdk
    public static final Status k0;
    @ShowFirstParty
    public static final Status l0;
    @KeepForSdk
    public static final Status m0;
    /**
     * Version written under id 1000. The convenience constructors always pass 1, and since equals
     * compares it, statuses that differ only in version are unequal.
     */
    @SafeParcelable.VersionField(id = 1000)
    public final int a;
    @SafeParcelable.Field(getter = "getStatusCode", id = 1)
    public final int d0;
    @Nullable
    @SafeParcelable.Field(getter = "getStatusMessage", id = 2)
    public final String e0;
    @Nullable
    @SafeParcelable.Field(getter = "getPendingIntent", id = 3)
    public final PendingIntent f0;
    public static final Parcelable.Creator<Status> CREATOR;

    @KeepForSdk
    public Status(int statusCode) {
        // Goes through the two-argument constructor, so the result carries version 1, no message
        // and no PendingIntent.
        this(statusCode, null);
    }

    @KeepForSdk
    @SafeParcelable.Constructor
    public Status(@SafeParcelable.Param(id = 1000) int versionCode, @SafeParcelable.Param(id = 1) int statusCode, @Nullable @SafeParcelable.Param(id = 2) String statusMessage, @Nullable @SafeParcelable.Param(id = 3) PendingIntent pendingIntent) {
        this.a = versionCode;
        this.d0 = statusCode;
        this.e0 = statusMessage;
        this.f0 = pendingIntent;
    }

    @KeepForSdk
    public Status(int statusCode, @Nullable String statusMessage) {
        this(1, statusCode, statusMessage, null);
    }

    @KeepForSdk
    public Status(int statusCode, @Nullable String statusMessage, @Nullable PendingIntent pendingIntent) {
        this(1, statusCode, statusMessage, pendingIntent);
    }

    public final int getStatusCode() {
        return this.d0;
    }

    @Nullable
    public final String getStatusMessage() {
        return this.e0;
    }

    // Codes of zero or below count as success.
    public final boolean d2() {
        return this.d0 <= 0;
    }

    public final void e2(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        // Only runs when a PendingIntent is present; with none, the call silently does nothing.
        // The outcome reaches the activity's result callback tagged with requestCode, and a failed
        // send surfaces as SendIntentException.
        if (this.q1()) {
            activity.startIntentSenderForResult(this.f0.getIntentSender(), requestCode, null, 0, 0, 0);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Status)) {
            return false;
        } else {
            Status other = (Status) o;
            // Objects.equal treats two nulls as equal, so two statuses that both lack a message or
            // intent still match.
            return this.a == other.a && this.d0 == other.d0 && Objects.equal(this.e0, other.e0) && Objects.equal(this.f0, other.f0);
        }
    }

    public final PendingIntent getPendingIntent() {
        return this.f0;
    }

    // Falls back to the text for the status code when no message was given.
    public final String f2() {
        return this.e0 != null ? this.e0 : CommonStatusCodes.getStatusCodeString(this.d0);
    }

    @Override
    @KeepForSdk
    public final Status getStatus() {
        return this;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal statuses always hash alike.
        return Objects.hashCode(new Object[]{this.a, this.d0, this.e0, this.f0});
    }

    @VisibleForTesting
    public final boolean q1() {
        return this.f0 != null;
    }

    @Override
    public final String toString() {
        // Uses f2 rather than the raw message, so a status without a message still prints readable
        // code text instead of null.
        return Objects.toStringHelper(this).add("statusCode", this.f2()).add("resolution", this.f0).toString();
    }

    public final boolean w1() {
        // True for exactly the code used by the k0 preset; x1 below likewise matches h0's code 14.
        return this.d0 == 16;
    }

    @Override
    @KeepForSdk
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header position is kept so finishObjectHeader can fill in the object's total length
        // after all fields are written.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.getStatusCode());
        // The false flag omits a null message from the parcel instead of writing a null marker;
        // the PendingIntent below is handled the same way.
        SafeParcelWriter.writeString(parcel, 2, this.getStatusMessage(), false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.f0, flags, false);
        SafeParcelWriter.writeInt(parcel, 1000, this.a);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    public final boolean x1() {
        return this.d0 == 14;
    }

    static {
        // Each preset uses the single-argument constructor, so it has version 1 and no message or
        // intent; g0's code 0 makes d2 return true.
        g0 = new Status(0);
        h0 = new Status(14);
        i0 = new Status(8);
        j0 = new Status(15);
        k0 = new Status(16);
        l0 = new Status(17);
        m0 = new Status(18);
        CREATOR = new StatusCreator();
    }
}
