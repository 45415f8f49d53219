/*
 * Builds one shared crash model at class load by passing an InputLimit of 10 to d_2.a and keeping
 * the resulting p_2 in a static constant.
 */
package com.moloco.sdk.internal.error.crash.model;

import app.calendar.input.InputLimit;
import et.d_2;
import ss.p_2;

public abstract class CrashModelDefaults {
    public static final p_2 crashModel = d_2.a(new InputLimit(10));
}
