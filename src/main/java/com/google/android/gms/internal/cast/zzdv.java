/*
 * Empty marker interface; zzds holds a static field of this type.
 */
package com.google.android.gms.internal.cast;

public interface zzdv {
}
