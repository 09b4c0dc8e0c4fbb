package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ReflectedParcelable;

import g.b.i0;

import k.j.b.c.h.t.d0;
import k.j.b.c.h.t.h_2;
import k.j.b.c.h.t.s_2;
import k.j.b.c.h.x.c0;
import k.j.b.c.h.x.j0;
import k.j.b.c.h.x.r0.c_2;
import k.j.b.c.h.x.r0.d_2;

@k.j.b.c.h.s.a
@d_2.a(creator = "StatusCreator")
public final class Status extends k.j.b.c.h.x.r0.a implements s_2, ReflectedParcelable {
    @k.j.b.c.h.d0.d0
    @k.j.b.c.h.s.a
    @j0
    public static final Status g0;
    @k.j.b.c.h.s.a
    @j0
    public static final Status h0;
    @k.j.b.c.h.s.a
    @j0
    public static final Status i0;
    @k.j.b.c.h.s.a
    @j0
    public static final Status j0;
    @k.j.b.c.h.s.a
    public static final Status k0;
    @j0
    public static final Status l0;
    @k.j.b.c.h.s.a
    public static final Status m0;
    @d_2.g_2(id = 1000)
    public final int a;
    @d_2.c_2(getter = "getStatusCode", id = 1)
    public final int d0;
    @i0
    @d_2.c_2(getter = "getStatusMessage", id = 2)
    public final String e0;
    @i0
    @d_2.c_2(getter = "getPendingIntent", id = 3)
    public final PendingIntent f0;
    public static final Parcelable.Creator<Status> CREATOR;

    @k.j.b.c.h.s.a
    public Status(int statusCode) {
        this(statusCode, null);
    }

    @k.j.b.c.h.s.a
    @d_2.b
    public Status(@d_2.e_2(id = 1000) int versionCode, @d_2.e_2(id = 1) int statusCode, @i0 @d_2.e_2(id = 2) String statusMessage, @i0 @d_2.e_2(id = 3) PendingIntent pendingIntent) {
        this.a = versionCode;
        this.d0 = statusCode;
        this.e0 = statusMessage;
        this.f0 = pendingIntent;
    }

    @k.j.b.c.h.s.a
    public Status(int statusCode, @i0 String statusMessage) {
        this(1, statusCode, statusMessage, null);
    }

    @k.j.b.c.h.s.a
    public Status(int statusCode, @i0 String statusMessage, @i0 PendingIntent pendingIntent) {
        this(1, statusCode, statusMessage, pendingIntent);
    }

    public final int getStatusCode() {
        return this.d0;
    }

    @i0
    public final String getStatusMessage() {
        return this.e0;
    }

    // Codes of zero or below count as success.
    public final boolean d2() {
        return this.d0 <= 0;
    }

    public final void e2(Activity activity, int requestCode) throws IntentSender.SendIntentException {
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
            return this.a == other.a && this.d0 == other.d0 && c0.b(this.e0, other.e0) && c0.b(this.f0, other.f0);
        }
    }

    public final PendingIntent getPendingIntent() {
        return this.f0;
    }

    // Falls back to the text for the status code when no message was given.
    public final String f2() {
        return this.e0 != null ? this.e0 : h_2.a(this.d0);
    }

    @Override
    @k.j.b.c.h.s.a
    public final Status getStatus() {
        return this;
    }

    @Override
    public final int hashCode() {
        return c0.c(new Object[]{this.a, this.d0, this.e0, this.f0});
    }

    @k.j.b.c.h.d0.d0
    public final boolean q1() {
        return this.f0 != null;
    }

    @Override
    public final String toString() {
        return c0.d(this).a("statusCode", this.f2()).a("resolution", this.f0).toString();
    }

    public final boolean w1() {
        return this.d0 == 16;
    }

    @Override
    @k.j.b.c.h.s.a
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = c_2.a(parcel);
        c_2.F(parcel, 1, this.getStatusCode());
        c_2.X(parcel, 2, this.getStatusMessage(), false);
        c_2.S(parcel, 3, this.f0, flags, false);
        c_2.F(parcel, 1000, this.a);
        c_2.b(parcel, headerPosition);
    }

    public final boolean x1() {
        return this.d0 == 14;
    }

    static {
        g0 = new Status(0);
        h0 = new Status(14);
        i0 = new Status(8);
        j0 = new Status(15);
        k0 = new Status(16);
        l0 = new Status(17);
        m0 = new Status(18);
        CREATOR = new d0();
    }
}
