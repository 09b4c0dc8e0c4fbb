/*
 * Turns query-info results into QueryInfoGenerationCallback calls: errors go to onFailure, and
 * both success paths wrap the ad unit id (plus extras, if any) in a QueryInfo, record it against
 * the request id, then pass it to onSuccess.
 */
package com.google.android.gms.internal.ads;

import android.os.Bundle;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

public final class zzarg extends zzaws {

    public final QueryInfoGenerationCallback zzdpf;

    public zzarg(zzarh listener, QueryInfoGenerationCallback callback) {
        this.zzdpf = callback;
    }

    @Override
    public void onError(String errorMessage) {
        zzdpf.onFailure(errorMessage);
    }

    @Override
    public void zza(String adUnitId, String requestId, Bundle extras) {
        QueryInfo event = new QueryInfo(new zzzb(adUnitId, extras));
        // The put runs before onSuccess, so the request id is already stored when the caller
        // receives the QueryInfo.
        zzwe.zzpy().put(event, requestId);
        zzdpf.onSuccess(event);
    }

    @Override
    public void zzk(String adUnitId, String requestId) {
        // Same path as zza without extras: zzzb receives null in place of a Bundle.
        QueryInfo event = new QueryInfo(new zzzb(adUnitId, null));
        zzwe.zzpy().put(event, requestId);
        zzdpf.onSuccess(event);
    }
}
