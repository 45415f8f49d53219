/*
 * Keeps a config type and a source with the resume result; resuming sets the sign bit of stateBits
 * and calls the static e_2.a with the owner, a null argument and this continuation.
 */
package app.remoteconfig;

import com.revenuecat.purchases.common.remoteconfig.e_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TypeFetchContinuation extends ContinuationImpl {
    public RemoteConfigType type;
    public e_2 source;
    public Object result;
    public int stateBits;
    public final e_2 owner;

    public TypeFetchContinuation(e_2 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return e_2.a(this.owner, null, this);
    }
}
