// Stand-in for com.google.android.gms.internal.ads.zzbii, the ads client's graph of ad parts: each ad it builds is
// an empty one that never loads (play-services-ads, not served here). The ad service here is a stand-in: no ad is
// ever served.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbii {
    public final Context context;
    public final int clientVersion;

    public zzbii(Context context, int clientVersion) {
        this.context = context;
        this.clientVersion = clientVersion;
    }

    public static zzbii zza(Context context, zzamu adapterCreator, int clientVersion) {
        return new zzbii(context, clientVersion);
    }

    public static zzbii zzf(Context context, int clientVersion) {
        return new zzbii(context, clientVersion);
    }

    public Builder zzadw() {
        return new Builder();
    }

    public Builder zzads() {
        return new Builder();
    }

    public zzawu zzady() {
        return new zzawu();
    }

    public zzxk zzadp() {
        return new zzxk();
    }

    /** Builds an ad for a context and an ad unit. */
    public static final class Builder {
        public Context context;
        public String adUnitId;

        public Builder zzby(Context context) {
            this.context = context;
            return this;
        }

        public Builder zzbx(Context context) {
            return zzby(context);
        }

        public Builder zzfw(String adUnitId) {
            this.adUnitId = adUnitId;
            return this;
        }

        public Builder zzfv(String adUnitId) {
            return zzfw(adUnitId);
        }

        public Builder zzaga() {
            return this;
        }

        public Builder zzafm() {
            return this;
        }

        public zzatm zzagf() {
            return new zzatm();
        }

        public zzaul zzagg() {
            return new zzaul();
        }

        public zzwu zzafq() {
            return new zzwu();
        }
    }
}
