// Stand-in for com.google.android.gms.internal.ads.zzaai, a flag of the ads client with its default value
// (play-services-ads, not served here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.internal.ads;

public final class zzaai<T> {
    public final T defaultValue;

    public zzaai(T defaultValue) {
        this.defaultValue = defaultValue;
    }

    public T get() {
        return zzwe.zzpu().zzd(this);
    }
}
