/*
 * Continuation that resumes SuspendingStateMachine.collect. invokeSuspend records the resumed
 * result, sets the high bit of label and calls collect again with this continuation. The remaining
 * fields are left for collect to fill and read between suspensions.
 */
package serialization;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public SuspendingStateMachine firstSource;
    public final SuspendingStateMachine this$0;
    public int I$0;
    public SuspendingStateMachine secondSource;
    public Object result;
    public int label;

    public CollectContinuation(SuspendingStateMachine suspendingStateMachine, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = suspendingStateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so collect reuses this object instead of building a new
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(0, this);
    }
}
