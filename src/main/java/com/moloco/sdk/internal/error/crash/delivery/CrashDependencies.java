package com.moloco.sdk.internal.error.crash.delivery;

import app.calendar.input.DependencyFactory;

public abstract class CrashDependencies {

    /**
     * Volatile so that a replaced provider is seen by other threads without locking.
     */
    public static volatile nr.e_2 firstProvider = new DependencyFactory(8);

    public static volatile nr.e_2 secondProvider = new DependencyFactory(9);
}
