/*
 * Runs one of several suspending actions chosen by caseIndex. Each action casts capturedState to
 * the type it needs and uses timestamp as an id, a point in time or a duration in milliseconds.
 * All three fields are fixed at construction, so one instance always takes the same branch each
 * time execute is called. A capturedState of the wrong type for the branch makes execute throw
 * ClassCastException.
 */
package app.calendar.input

import ads_mobile_sdk.EventDelayer
import ads_mobile_sdk.EventRemoteSender
import ads_mobile_sdk.EventRetryPolicy
import ads_mobile_sdk.EventStreamSource
import androidx.recyclerview.widget.DelegateHolder
import app.calendar.eventsheet.MainViewModel
import com.moloco.sdk.internal.services.analytics.AnalyticsReporter
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRenderSession
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRenderStep
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRenderTask
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.EventType
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import session.SessionHolder
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// Each caseIndex runs a different captured coroutine body; the result is Unit except for the timeout cases.
class EventLambda(
  val caseIndex: Int,
  val timestamp: Long,
  val capturedState: Any,
) {
  suspend fun execute(): Any? {
    // Only 0 to 8 are matched exactly; any other value, including a negative one, falls to the
    // SessionHolder branch at the end.
    return when (caseIndex) {
      0 -> {
        val editor = capturedState as EventEditViewModel
        // A null lookup makes execute return Unit early, and nothing is emitted. Otherwise the
        // event found for the id in timestamp, such as 42, is emitted.
        editor.eventDraft.emit(editor.eventRep.getEventById(timestamp) ?: return Unit)
      }
      1 -> {
        // Two casts can fail here: the holder, and its delegate, which must itself be an
        // EventDelayer.
        val delayer = (capturedState as DelegateHolder).delegate as EventDelayer
        delayer.schedule(timestamp)
        Unit
      }
      2 -> {
        val policy = capturedState as EventRetryPolicy
        // With timestamp 5000, the first update comes five seconds after execute starts, and each
        // later update comes five seconds after the previous flush finishes.
        timestamp.toDuration(DurationUnit.MILLISECONDS).let { interval ->
          delay(interval)
          // The loop has no exit, so this branch never returns. It ends only if the coroutine is
          // cancelled during a delay or if update or flush throws.
          while (true) {
            policy.update(System.currentTimeMillis())
            policy.flush()
            timestamp.toDuration(DurationUnit.MILLISECONDS).let { delay(it) }
          }
        }
      }
      3 -> (capturedState as EventStreamSource).let { source ->
        source.updateValue(source.valueRef, source.handle, timestamp)
        Unit
      }
      4 -> {
        (capturedState as EventRemoteSender).send(
          timestamp,
          null,
          null,
          false,
        )
        Unit
      }
      // The event is built from timestamp and the id in config.current as read at call time, then
      // handed to the dispatcher.
      5 -> (capturedState as AnalyticsReporter).let { analytics ->
        analytics.dispatcher.dispatch(
          analytics.eventBuilder.build(
            timestamp,
            EventType.ANALYTICS,
            analytics.config.current.id,
          ),
        )
        Unit
      }
      // timestamp is the timeout in milliseconds. If the block runs longer, withTimeout throws
      // TimeoutCancellationException instead of returning.
      6 -> timestamp.let { delay ->
        withTimeout(delay, TaskBlock(capturedState as AdRenderTask, null, 12))
      }
      // The timeout works as in branch 6, but expiry makes execute return null instead of
      // throwing.
      7 -> timestamp.let { delay ->
        withTimeoutOrNull(delay, AdRenderStep(capturedState as AdRenderSession, null, 0))
      }
      // Unlike branch 0, the lookup result is emitted even when it is null.
      8 -> (capturedState as MainViewModel).let { main ->
        main.eventState.emit(main.eventRepository.getEventById(timestamp))
      }
      else -> (capturedState as SessionHolder).let { holder ->
        holder.target.update(timestamp)
        Unit
      }
    }
  }
}
