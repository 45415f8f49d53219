/*
 * Keeps a shared Lazy whose value is produced, on first getValue, by a ServiceFactory constructed
 * with 10.
 */
package com.moloco.sdk.internal.ortb;

import app.calendar.input.ServiceFactory;

import kotlin.LazyKt;

import kotlin.Lazy;

public abstract class OrtbModelDefaults {
    public static final Lazy defaults = LazyKt.lazy(new ServiceFactory(10));
}
