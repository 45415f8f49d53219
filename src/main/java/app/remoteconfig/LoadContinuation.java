/*
 * Only the resume result and the state bits are kept here; each resume sets the sign bit of
 * stateBits and calls owner.f with this continuation, returning its value.
 */
package app.remoteconfig;

import com.revenuecat.purchases.common.remoteconfig.e_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public final e_2 owner;

    public LoadContinuation(e_2 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.f(this);
    }
}
