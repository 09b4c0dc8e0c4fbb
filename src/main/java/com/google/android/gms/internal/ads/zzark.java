/*
 * Builder that collects one root View and a map from names to Views, holding the latter only
 * through weak references so the map does not keep those views alive; the static zza and zzb read
 * both back out.
 */
package com.google.android.gms.internal.ads;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

public final class zzark {

    @Nonnull
    public View zzaat;

    public final Map<String, WeakReference<View>> zzdpj = new HashMap<>();

    public static View zza(zzark builder) {
        return builder.zzaat;
    }

    public static Map zzb(zzark builder) {
        return builder.zzdpj;
    }

    public final zzark zzk(View adView) {
        this.zzaat = adView;
        return this;
    }

    /**
     * Replaces any earlier map, because clear() runs first, and drops entries with a null view, so
     * {a: v1, b: null} leaves only a.
     */
    public final zzark zzh(Map<String, View> assetViewMap) {
        this.zzdpj.clear();
        for (Map.Entry<String, View> entry : assetViewMap.entrySet()) {
            View view = entry.getValue();
            if (view != null) {
                this.zzdpj.put(entry.getKey(), new WeakReference<>(view));
            }
        }
        return this;
    }

}
