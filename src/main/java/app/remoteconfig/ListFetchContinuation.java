/*
 * Keeps a RemoteConfigType and a list beside the resume result for a suspended call on e_2; on
 * resume it sets the sign bit of stateBits and calls the static e_2.b with the owner, two nulls
 * and itself.
 */
package app.remoteconfig;

import com.revenuecat.purchases.common.remoteconfig.e_2;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListFetchContinuation extends ContinuationImpl {
    public RemoteConfigType type;
    public List items;
    public Object result;
    public int stateBits;
    public final e_2 owner;

    public ListFetchContinuation(e_2 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return e_2.b(this.owner, null, null, this);
    }
}
