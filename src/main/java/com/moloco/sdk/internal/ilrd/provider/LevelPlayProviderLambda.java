/*
 * Serves as the initializer for the two lazy flow views of LevelPlayRevenueProvider. It reads the
 * provider's backing field only when invoked, so the lazy can be created before that field is
 * assigned. The kind chosen at construction decides which wrapper is built.
 */
package com.moloco.sdk.internal.ilrd.provider;

import cs.a1_2;
import cs.m1_2;
import cs.u0_2;
import cs.v0_2;
import kotlin.jvm.functions.Function0;

public final class LevelPlayProviderLambda implements Function0 {
    public final int kind;
    public final LevelPlayRevenueProvider provider;

    public LevelPlayProviderLambda(LevelPlayRevenueProvider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        // With kind 0 it wraps mutableState in a v0_2. Any other kind, such as the 1 the provider
        // passes, wraps mutableRevenueEvents in a u0_2.
        switch (kind) {
            case 0:
                m1_2 mutableState = provider.mutableState;
                return new v0_2(mutableState);
            default:
                a1_2 mutableRevenueEvents = provider.mutableRevenueEvents;
                return new u0_2(mutableRevenueEvents);
        }
    }
}
