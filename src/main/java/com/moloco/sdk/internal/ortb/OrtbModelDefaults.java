package com.moloco.sdk.internal.ortb;

import app.calendar.input.ServiceFactory;

import wr.LazyKt;

import yq.Lazy;

/**
 * Holds shared defaults behind a Lazy, so the factory runs on first request rather than at class
 * load.
 */
public abstract class OrtbModelDefaults {
    public static final Lazy defaults = LazyKt.f(new ServiceFactory(10));
}
