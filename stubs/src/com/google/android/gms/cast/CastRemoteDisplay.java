// Stand-in for the Cast SDK's CastRemoteDisplay (com.google.android.gms.cast, play-services-cast, not served): the
// result of starting a remote display session, the display to show a presentation on.
package com.google.android.gms.cast;

import android.view.Display;

import com.google.android.gms.common.api.Result;

public final class CastRemoteDisplay {

    private CastRemoteDisplay() {
    }

    public interface CastRemoteDisplaySessionResult extends Result {
        Display getPresentationDisplay();
    }
}
