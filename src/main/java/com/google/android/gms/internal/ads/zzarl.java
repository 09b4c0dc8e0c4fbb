/*
 * Forwards click-URL update results to an UpdateClickUrlCallback, reducing a successful list of
 * URIs to a single URI.
 */
package com.google.android.gms.internal.ads;

import android.net.Uri;

import java.util.List;

import com.google.android.gms.ads.query.UpdateClickUrlCallback;

public final class zzarl extends zzarf {
    public final UpdateClickUrlCallback zzdpl;

    public zzarl(zzarj owner, UpdateClickUrlCallback listener) {
        this.zzdpl = listener;
    }

    @Override
    public void onError(String errorMessage) {
        zzdpl.onFailure(errorMessage);
    }

    // Only the first URI of the list is passed on.
    @Override
    public void onSuccess(List<Uri> successList) {
        // An empty list makes get(0) throw IndexOutOfBoundsException instead of reaching the
        // callback.
        zzdpl.onSuccess(successList.get(0));
    }
}
