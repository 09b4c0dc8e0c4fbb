/*
 * Forwards impression-URL update results to an UpdateImpressionUrlsCallback: an error message goes
 * to onFailure, and the whole URI list goes to onSuccess unchanged.
 */
package com.google.android.gms.internal.ads;

import android.net.Uri;

import java.util.List;

import com.google.android.gms.ads.query.UpdateImpressionUrlsCallback;

public final class zzari extends zzarf {
    public final UpdateImpressionUrlsCallback zzdpi;

    public zzari(zzarj listener, UpdateImpressionUrlsCallback callback) {
        this.zzdpi = callback;
    }

    @Override
    public void onError(String errorMessage) {
        zzdpi.onFailure(errorMessage);
    }

    @Override
    public void onSuccess(List<Uri> successList) {
        zzdpi.onSuccess(successList);
    }
}
