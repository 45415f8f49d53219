package app.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture

// Stands in for WorkManager 2.7's Java ConstraintTrackingWorker, whose fields merged code reads; the
// work-runtime 2.10 on the class path made it a CoroutineWorker without them. Holds its parameters,
// the delegate worker, the lock and unmet flag, and the result future (WorkManager never creates it).
class LegacyConstraintTrackingWorker(context: Context, @JvmField val workerParameters: WorkerParameters) :
    ListenableWorker(context, workerParameters) {
    @JvmField
    val lock = Any()

    @Volatile
    @JvmField
    var areConstraintsUnmet = false

    @JvmField
    val future: SettableFuture<Result> = SettableFuture.create()

    @JvmField
    var delegate: ListenableWorker? = null

    override fun startWork(): ListenableFuture<Result> = future
}
