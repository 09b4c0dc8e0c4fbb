// Stand-in for the Cast SDK's internal zzkj (com.google.android.gms.internal.cast, not served): the Cast
// framework features whose use is logged.
package com.google.android.gms.internal.cast;

public enum zzkj {
    CAF_EXPANDED_CONTROLLER
}
