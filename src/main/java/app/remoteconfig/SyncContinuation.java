/*
 * Saves the source, type and key of a suspended call on e_2 together with its resume result;
 * resuming sets the sign bit of stateBits and calls owner.g with two nulls and itself, returning
 * that result.
 */
package app.remoteconfig;

import com.revenuecat.purchases.common.remoteconfig.e_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public e_2 source;
    public RemoteConfigType type;
    public String key;
    public Object result;
    public int stateBits;
    public final e_2 owner;

    public SyncContinuation(e_2 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.g(null, null, this);
    }
}
