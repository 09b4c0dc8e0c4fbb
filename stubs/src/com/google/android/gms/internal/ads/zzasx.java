// Stand-in for com.google.android.gms.internal.ads.zzasx, the loader of the device's ad info: the app's package, or
// the info already cached (play-services-ads, not served here). The ad service here is a stand-in: no ad is ever
// served.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzasx {
    private final Context context;
    private final zzasu cached;

    public zzasx(Context context) {
        this(context, null);
    }

    public zzasx(Context context, zzasu cached) {
        this.context = context;
        this.cached = cached;
    }

    public zzasu zzvk() {
        return cached != null ? cached : new zzasu(context.getPackageName());
    }
}
