/*
 * Continuation that keeps RateLimited.load's working values in its fields between resumptions. On
 * resume it stores the incoming value in result, sets the sign bit of resultFlags, and calls
 * RateLimited.load again with this continuation and with null and 0 as its other arguments.
 */
package app.sdk;

import android.graphics.Bitmap;

import app.coroutines.internal.ContinuationImpl;

import request.LoadRequest;
import request.LoadResult;

public final class SdkSuspendContinuation extends ContinuationImpl {
    public int resultFlags;
    public RateLimited sdk;
    public LoadRequest request;
    public LoadResult adResult;
    public LoadListener listener;
    public Bitmap bitmap;
    public Object result;
    public final RateLimited this$0;

    public SdkSuspendContinuation(RateLimited owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return RateLimited.load(this.this$0, null, 0, this);
    }
}
