/*
 * Reads the "height" entry of a web view message, stores it on the shared zzbhr view and asks that
 * view to lay out again; a null map or empty height does nothing.
 */
package com.google.android.gms.internal.ads;

import android.text.TextUtils;

import java.util.Map;

public final class zzbht implements zzahf {
    public final zzbhr zzepu;

    public zzbht(zzbhr view) {
        this.zzepu = view;
    }

    @Override
    public final void zza(Object obj, Map map) {
        zzbfq webView = (zzbfq) obj;
        if (map != null) {
            String height = (String) map.get("height");
            if (!TextUtils.isEmpty(height)) {
                // A non-integer height such as "12px" makes parseInt throw, which is logged and
                // dropped.
                try {
                    int parseInt = Integer.parseInt(height);
                    // Locking on the view keeps the compare and the store of its height together.
                    synchronized (this.zzepu) {
                        // Only relayout when the reported content height changed.
                        if (zzbhr.zza(this.zzepu) != parseInt) {
                            zzbhr.zza(this.zzepu, parseInt);
                            this.zzepu.requestLayout();
                        }
                    }
                } catch (Exception e) {
                    zzbbd.zzd("Exception occurred while getting webview content height", e);
                }
            }
        }
    }
}
