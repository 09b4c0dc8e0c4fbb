package com.google.android.gms.internal.ads;

import android.content.Context;

import g.b.h0;

import org.json.JSONObject;

public interface zzass {
    void zza(Context context, String str, @h0 JSONObject json);
}
