/*
 * Stores the resume result for a suspended call on e_2 and re-enters owner.e with this same object
 * when the coroutine resumes, returning whatever that call gives back.
 */
package app.remoteconfig;

import com.revenuecat.purchases.common.remoteconfig.e_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigFetchContinuation extends ContinuationImpl {
    public e_2 source;
    public Object result;
    public int stateBits;
    public final e_2 owner;

    public ConfigFetchContinuation(e_2 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits, so a stateBits of 2 becomes 0x80000002.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.e(this);
    }
}
