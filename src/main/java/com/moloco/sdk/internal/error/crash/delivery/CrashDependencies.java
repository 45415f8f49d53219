/*
 * Holds two replaceable Function1 providers, built from DependencyFactory with kinds 8 and 9.
 */
package com.moloco.sdk.internal.error.crash.delivery;

import app.calendar.input.DependencyFactory;

public abstract class CrashDependencies {

    /**
     * volatile makes a replacement visible to other threads.
     */
    public static volatile kotlin.jvm.functions.Function1 firstProvider = new DependencyFactory(8);

    public static volatile kotlin.jvm.functions.Function1 secondProvider = new DependencyFactory(9);
}
