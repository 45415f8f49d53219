/*
 * Saves the value a suspended ConfigFetcher call resumes with, sets the sign bit of stateBits
 * while keeping its lower bits, and then re-enters ConfigFetcher.continueFetch with the owner and
 * this same continuation.
 */
package app.remoteconfig;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public ConfigFetcher source;
    public Object result;
    public int stateBits;
    /**
     * Fixed at construction, so every resume goes back to the same fetcher.
     */
    public final ConfigFetcher owner;

    public FetchContinuation(ConfigFetcher owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        // Whatever continueFetch returns is passed up, either a completed value or suspension.
        return ConfigFetcher.continueFetch(this.owner, this);
    }
}
