/*
 * Turns the callback-based calls of Android's MeasurementManager into suspend functions. Each open
 * member forwards to a private companion implementation and passes this client, so that
 * implementation can reach mMeasurementManager. The implementations that call the manager suspend
 * with suspendCancellableCoroutine and hand the manager the continuation wrapped in
 * ContinuationReceiver. The caller resumes only when that continuation is resumed, and cancelling
 * the caller cancels the wait. Every member is open, so a subclass can replace any single call
 * without touching the others.
 */
package app.measurement2

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.view.InputEvent
import app.calendar.sync.BannerAndConfigTask
import app.os.ContinuationReceiver
import com.applovin.impl.sa_2
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The class is abstract but declares no abstract members; a concrete subclass only has to supply
 * the MeasurementManager that every call goes through.
 */
abstract class MeasurementClient(val mMeasurementManager: MeasurementManager) {

    open suspend fun registerWebSource(request: InputEventCallback) {
        return MeasurementClient.Companion.registerWebSourceImpl(this, request)
    }

    open suspend fun getMeasurementApiStatus(): Int {
        return MeasurementClient.Companion.getMeasurementApiStatusImpl(this)
    }

    open suspend fun registerSource(uri: Uri, event: InputEvent?) {
        return MeasurementClient.Companion.registerSourceImpl(this, uri, event)
    }

    open suspend fun runMeasurementWork(request: MeasurementWork) {
        return MeasurementClient.Companion.runMeasurementWorkImpl(this, request)
    }

    open suspend fun registerTrigger(uri: Uri) {
        return MeasurementClient.Companion.registerTriggerImpl(this, uri)
    }

    open suspend fun registerWebTrigger(request: WebTriggerRequest) {
        return MeasurementClient.Companion.registerWebTriggerImpl(this, request)
    }

    open suspend fun registerAppSource(request: AppSourceRequest) {
        return MeasurementClient.Companion.registerAppSourceImpl(this, request)
    }

    companion object {
        /**
         * The continuation is typed Any? and the value it resumes with is discarded, so the caller
         * learns only that the call finished.
         */
        private suspend fun registerTriggerImpl(client: MeasurementClient, uri: Uri) {
            suspendCancellableCoroutine<Any?> { continuation ->
                client.mMeasurementManager.registerTrigger(
                    uri,
                    sa_2(4),
                    ContinuationReceiver(continuation)
                )
            }
        }
        private suspend fun registerWebTriggerImpl(client: MeasurementClient, request: WebTriggerRequest) {
            suspendCancellableCoroutine<Any?> {
                val manager = client.mMeasurementManager
                // Always fails; nothing is handed to the manager.
                throw NullPointerException()
            }
        }
        private suspend fun registerAppSourceImpl(client: MeasurementClient, request: AppSourceRequest) {
            suspendCancellableCoroutine<Any?> {
                val manager = client.mMeasurementManager
                // Always fails; nothing is handed to the manager.
                throw NullPointerException()
            }
        }
        private suspend fun registerWebSourceImpl(client: MeasurementClient, request: InputEventCallback) {
            suspendCancellableCoroutine<Any?> {
                val manager = client.mMeasurementManager
                // Always fails; nothing is handed to the manager.
                throw NullPointerException()
            }
        }
        /**
         * Unlike the registration calls, the Int that resumes the continuation is handed back to
         * the caller as the API status.
         */
        private suspend fun getMeasurementApiStatusImpl(client: MeasurementClient): Int {
            return suspendCancellableCoroutine<Int> { continuation ->
                client.mMeasurementManager.getMeasurementApiStatus(
                    sa_2(4),
                    ContinuationReceiver(continuation)
                )
            }
        }
        /**
         * coroutineScope suspends until the BannerAndConfigTask block and every coroutine launched
         * inside it have completed, and a failure in any of them is rethrown here.
         */
        private suspend fun runMeasurementWorkImpl(client: MeasurementClient, request: MeasurementWork) {
            coroutineScope(BannerAndConfigTask(client, null, 9))
        }
        /**
         * The InputEvent is passed to the manager exactly as given, including when it is null.
         */
        private suspend fun registerSourceImpl(client: MeasurementClient, uri: Uri, event: InputEvent?) {
            suspendCancellableCoroutine<Any?> { continuation ->
                client.mMeasurementManager.registerSource(
                        uri,
                        event,
                        sa_2(4),
                        ContinuationReceiver(continuation)
                )
            }
        }
    }
}
