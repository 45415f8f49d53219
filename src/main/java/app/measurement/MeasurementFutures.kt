/*
 * Runs measurement calls as coroutines and returns them as ListenableFutures. Each call that does
 * work builds a scope on the main dispatcher and starts a task object with startAsync. The task
 * holds this wrapper and the call's arguments. What startAsync returns is converted with
 * toListenableFuture, so callers see only the future.
 */
package app.measurement

import android.net.Uri
import android.view.InputEvent
import app.coroutines.CoroutineDelayKt
import app.coroutines.MainDispatcherHolder
import app.datastore.sync.StoreSuspendTask
import app.futures.FragmentViewBindingKt
import app.measurement2.DeletionRequest
import app.measurement2.MeasurementClient
import app.measurement2.SourceRequest
import app.measurement2.WebSourceRequest
import app.measurement2.WebTriggerRequest
import app.tasks.SuspendTask
import com.google.common.util.concurrent.ListenableFuture
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.c1_2

/**
 * Exposes the operations of a [MeasurementClient] as [ListenableFuture]s.
 */
class MeasurementFutures(@JvmField val measurementClient: MeasurementClient) {
    fun deleteData(deletionRequest: DeletionRequest): ListenableFuture<*> {
        throw NullPointerException()
    }

    /**
     * The c1_2 task gets only this wrapper and null, since the call takes no input.
     */
    fun getMeasurementApiStatus(): ListenableFuture<*> =
        FragmentViewBindingKt.toListenableFuture(
            CoroutineDelayKt.startAsync(
                CoroutineDelayKt.scopeOf(MainDispatcherHolder.dispatcher), null, c1_2(this, null, 15), 3
            )
        )

    /**
     * event may be null; it goes to the StoreSuspendTask unchanged, next to attributionSource and
     * this wrapper.
     */
    fun registerSource(
        attributionSource: Uri,
        event: InputEvent?
    ): ListenableFuture<*> =
        FragmentViewBindingKt.toListenableFuture(
            CoroutineDelayKt.startAsync(
                CoroutineDelayKt.scopeOf(MainDispatcherHolder.dispatcher),
                null,
                StoreSuspendTask(this, attributionSource, event, null, 29),
                3
            )
        )

    fun registerSource(
        request: SourceRequest
    ): ListenableFuture<*> {
        throw NullPointerException()
    }

    /**
     * Follows the same pattern as the Uri overload of registerSource, but the SuspendTask carries
     * only the trigger Uri besides this wrapper.
     */
    fun registerTrigger(
        trigger: Uri
    ): ListenableFuture<*> =
        FragmentViewBindingKt.toListenableFuture(
            CoroutineDelayKt.startAsync(
                CoroutineDelayKt.scopeOf(MainDispatcherHolder.dispatcher), null, SuspendTask(this, trigger, null, 7), 3
            )
        )

    fun registerWebSource(
        request: WebSourceRequest
    ): ListenableFuture<*> {
        throw NullPointerException()
    }

    fun registerWebTrigger(
        request: WebTriggerRequest
    ): ListenableFuture<*> {
        throw NullPointerException()
    }
}
