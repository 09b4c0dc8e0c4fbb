/*
 * Session callback that, when the remote session ends, logs through zzdb's logger and passes its
 * zzdb to zzdb.zza, ignoring the status code.
 */
package com.google.android.gms.internal.cast;

public final class zzdd extends zzdt {
    public final zzdb zzafk;

    public zzdd(zzdb remoteDisplayManager) {
        this.zzafk = remoteDisplayManager;
    }

    @Override
    public final void zzac(int statusCode) {
        zzdb.zzfj().d("onRemoteDisplayEnded");
        zzdb.zza(this.zzafk);
    }
}
