package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

import k.j.b.c.h.x.r0.AbstractSafeParcelable;
import k.j.b.c.h.x.r0.SafeParcelWriter;
import k.j.b.c.h.x.r0.SafeParcelable;

@SafeParcelable.a(creator = "StringParcelCreator")
@SafeParcelable.f({1})
public final class zzasr extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzasr> CREATOR = new zzasq();
    @SafeParcelable.c(id = 2)
    public String zzdti;

    @SafeParcelable.b
    public zzasr(@SafeParcelable.e(id = 2) String str) {
        this.zzdti = str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i2) {
        int headerStart = SafeParcelWriter.a(parcel);
        SafeParcelWriter.X(parcel, 2, this.zzdti, false);
        SafeParcelWriter.b(parcel, headerStart);
    }
}
