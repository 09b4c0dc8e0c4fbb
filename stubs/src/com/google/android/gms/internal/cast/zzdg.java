// Stand-in for the Cast SDK's internal zzdg (com.google.android.gms.internal.cast, not served): the callbacks of a
// request to start a remote display session (the first commit's zzdc). When the receiver asks for a display, it
// makes a virtual display drawing on the receiver's surface and hands it out as the request's result.
package com.google.android.gms.internal.cast;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.view.Surface;

import com.google.android.gms.common.api.Status;

final class zzdg extends zzde {

    private final zzdc operation;
    private final zzdk client;

    zzdg(zzdc operation, zzdk client) {
        this.operation = operation;
        this.client = client;
    }

    @Override
    public void zza(int width, int height, Surface surface) {
        zzdk.zzfj().d("onConnected");
        DisplayManager displayManager = (DisplayManager) client.context.getSystemService(Context.DISPLAY_SERVICE);
        VirtualDisplay display = displayManager.createVirtualDisplay("private_display", width, height,
                client.context.getResources().getDisplayMetrics().densityDpi, surface,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_PRESENTATION);
        operation.zzafk.virtualDisplay = display;
        operation.setResult(new zzdi(display.getDisplay()));
    }

    @Override
    public void onError(int errorCode) {
        zzdk.zzfj().d("onError: %d", errorCode);
        operation.setResult(new zzdi(Status.i0));
    }
}
