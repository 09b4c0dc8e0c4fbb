/*
 * Callback taking a Context, a string and a non-null JSON object.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public interface zzass {
    void zza(Context context, String str, @NonNull JSONObject json);
}
