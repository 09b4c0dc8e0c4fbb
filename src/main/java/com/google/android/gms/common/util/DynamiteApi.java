package com.google.android.gms.common.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import k.j.b.c.h.s.a;

@Target(ElementType.TYPE)
@a
public @interface DynamiteApi {}
