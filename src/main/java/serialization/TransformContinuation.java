/*
 * Continuation that resumes SuspendingStateMachine.transform. invokeSuspend stores the resumed
 * result, sets the high bit of label and calls transform again with this object. The other fields
 * are left for transform to fill and read between suspensions.
 */
package serialization;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransformContinuation extends ContinuationImpl {
    public int I$0;
    public SuspendingStateMachine source;
    public final SuspendingStateMachine this$0;
    public Object result;
    public int label;

    public TransformContinuation(SuspendingStateMachine suspendingStateMachine, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = suspendingStateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.transform(0, this);
    }
}
