/*
 * Holds one web resource request as its URL string, parsed Uri, HTTP method and header map, built
 * from a platform WebResourceRequest or from a bare URL.
 */
package com.google.android.gms.internal.ads;

import android.annotation.TargetApi;
import android.net.Uri;
import android.webkit.WebResourceRequest;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class zzbhu {
    public final String url;
    public final Uri uri;
    public final String method;
    public final Map<String, String> zzam;

    @TargetApi(21)
    public zzbhu(WebResourceRequest request) {
        this(request.getUrl().toString(), request.getUrl(), request.getMethod(), request.getRequestHeaders());
    }

    public zzbhu(String url) {
        this(url, Uri.parse(url), null, null);
    }

    public zzbhu(String url, Uri uri, @Nullable String method, @Nullable Map<String, String> headers) {
        this.url = url;
        this.uri = uri;
        // A missing method becomes "GET", so method is never null.
        this.method = method == null ? "GET" : method;
        // Missing headers become an immutable empty map, so readers can iterate zzam without a
        // null check; a supplied map is stored as given.
        if (headers == null) {
            headers = Collections.emptyMap();
        }
        this.zzam = headers;
    }
}
