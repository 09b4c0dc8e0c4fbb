/*
 * Marker annotation with no elements, allowed only on type declarations and kept for the SDK.
 */
package com.google.android.gms.common.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import com.google.android.gms.common.annotation.KeepForSdk;

@Target(ElementType.TYPE)
@KeepForSdk
public @interface DynamiteApi {}
