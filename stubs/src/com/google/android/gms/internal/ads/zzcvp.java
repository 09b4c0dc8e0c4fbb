// Stand-in for com.google.android.gms.internal.ads.zzcvp, an ad creator made from the ad loader's parts
// (play-services-ads, not served here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.internal.ads;

public final class zzcvp implements zzcre<Object> {
    public final zzdpf requests;
    public final zzdvw executor;
    public final zzcvl requestStep;
    public final zzcsa renderStep;

    public zzcvp(zzdpf requests, zzdvw executor, zzcvl requestStep, zzcsa renderStep) {
        this.requests = requests;
        this.executor = executor;
        this.requestStep = requestStep;
        this.renderStep = renderStep;
    }
}
