package app.callbacks

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import app.gestures.NoPressGesture
import app.gestures.PressScope
import app.gestures.awaitFirstDown
import app.gestures.waitForUpOrCancellation
import app.interaction.InteractionTracker
import app.state.StateHolder
import app.tasks.PressLaunchLambda
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Pointer handler with two behaviours, chosen by [kind]:
 * 0 reacts to hover enter/exit events, any other value handles a single press and tap.
 */
class SessionSyncLambda(
    private val contextOrPress: Any?,
    private val scope: CoroutineScope,
    private val interactionsOrPressScope: Any?,
    private val stateOrTap: Any?,
    private val kind: Int
) : suspend (AwaitPointerEventScope) -> Unit {

    /**
     * Kind 0 keeps reading pointer events until the captured context is cancelled, while any other
     * kind handles one down-to-up gesture and returns.
     */
    override suspend fun invoke(pointerScope: AwaitPointerEventScope) {
        when (kind) {
            0 -> {
                // For kind 0 the three untyped constructor slots are cast to context, tracker and
                // state holder, and a mismatched value throws ClassCastException.
                val context = contextOrPress as CoroutineContext
                val interactions = interactionsOrPressScope as InteractionTracker
                val state = stateOrTap as StateHolder
                // The loop checks the captured context, not the pointer scope, so hover tracking
                // ends only when that context becomes inactive.
                while (context.isActive) {
                    val event = pointerScope.awaitPointerEvent(PointerEventPass.Main)
                    if (event.type == PointerEventType.Enter) {
                        // Launching on scope lets the loop go straight back to awaiting events
                        // instead of suspending for the emit.
                        scope.launch(block = HoverEmitLambda(0, interactions, null, state))
                    } else if (event.type == PointerEventType.Exit) {
                        // Exit uses the constructor that takes state first, and every event type
                        // other than Enter and Exit is ignored.
                        scope.launch(block = HoverEmitLambda(state, interactions, null))
                    }
                }
            }
            else -> {
                val pressScope = interactionsOrPressScope as PressScope
                val mutex = pressScope.mutex
                val down = pointerScope.awaitFirstDown(PointerEventPass.Main, true)
                down.consume()
                val onPress = contextOrPress as PressHandler
                // The identity check against NoPressGesture skips launching a press coroutine when
                // no press handler was given.
                if (onPress !== NoPressGesture) {
                    scope.launch(block = PressLaunchLambda(onPress, pressScope, down, null, 14))
                }
                val up = pointerScope.waitForUpOrCancellation()
                if (up == null) {
                    // The flag is set before unlocking, so code resumed by the unlock can already
                    // read the cancellation.
                    pressScope.isCanceled = true
                    mutex.unlock(null)
                } else {
                    up.consume()
                    pressScope.isReleased = true
                    mutex.unlock(null)
                    // The tap callback runs only on release, after the mutex is unlocked, and
                    // receives the up position.
                    val onTap = stateOrTap as TapHandler
                    onTap.invoke(up.position)
                }
            }
        }
    }
}
