/*
 * Stores the suspended state of BackupManager.importBackup and re-enters that method each time the
 * coroutine resumes.
 */
package app.backup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RestoreContinuation extends ContinuationImpl {
    public final BackupManager manager;
    public Object result;
    public int label;

    public RestoreContinuation(BackupManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // result keeps the value delivered on resumption, and label records the suspension point
        // importBackup reached.
        this.result = obj;
        // Setting the sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // Re-entry always passes null as the first argument and this continuation as the second.
        return this.manager.importBackup(null, this);
    }
}
