package app.backup;

import app.coroutines.internal.ContinuationImpl;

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
        this.result = obj;
        // Setting the sign bit marks this call as a resumption, so importBackup reuses this
        // continuation instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return BackupManager.importBackup(this.manager, null, this);
    }
}
