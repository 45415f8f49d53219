/*
 * Keeps a key and a type string beside the resume result for a suspended call on e_2; on resume it
 * sets the sign bit of stateBits and calls the static e_2.d with the owner, two null arguments and
 * itself.
 */
package app.remoteconfig;

import com.revenuecat.purchases.common.remoteconfig.e_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KeyFetchContinuation extends ContinuationImpl {
    public e_2 source;
    public String key;
    public String type;
    public Object result;
    public int stateBits;
    public final e_2 owner;

    public KeyFetchContinuation(e_2 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return e_2.d(this.owner, null, null, this);
    }
}
