package com.moloco.sdk.internal.ilrd.provider;

import cs.a1_2;
import cs.m1_2;
import cs.u0_2;
import cs.v0_2;
import kotlin.jvm.functions.Function0;

/**
 * Supplies one of the provider's exposed flows, chosen by kind, for the provider's lazy fields.
 */
public final class MaxProviderLambda implements Function0 {
    public final int kind;
    public final MaxRevenueProvider provider;

    public MaxProviderLambda(MaxRevenueProvider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        // Kind 0 wraps mutableState. Any other kind, not only 1, wraps mutableRevenueEvents.
        switch (kind) {
            case 0:
                // The field is read only when invoke runs, so it must already be assigned by then.
                m1_2 mutableState = provider.mutableState;
                return new v0_2(mutableState);
            default:
                a1_2 mutableRevenueEvents = provider.mutableRevenueEvents;
                return new u0_2(mutableRevenueEvents);
        }
    }
}
