package app.tasks

import android.content.Context
import app.calendar.month.MultipleDaysViewModel
import app.calendar.passcode.EmitterViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Suspend steps, one a kind:
 * - kind 20, the passcode screen's (the one PasscodeTextWatcher runs on a full Login entry): tells
 *   the screen, through the view model's shared flow, whether the entered code is the stored one;
 * - kind 2, the several-days screen's page change (MultipleDaysCallback kind 0): the view model
 *   takes the page, whose month the header then shows.
 */
class SuspendTask private constructor(
    private val viewModel: Any,
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    constructor(viewModel: EmitterViewModel, entered: String, stored: String, kind: Int) :
        this(viewModel as Any, entered, stored, kind)

    /** [completion] is the coroutine's slot, empty until the task runs. */
    constructor(position: Int, context: Context, viewModel: MultipleDaysViewModel, completion: Continuation<Unit>?, kind: Int) :
        this(viewModel as Any, position, context, kind)

    suspend fun run() {
        when (kind) {
            2 -> (viewModel as MultipleDaysViewModel).onPageSelected(first as Int)
            else -> (viewModel as EmitterViewModel).sharedFlow.emit(first == second)
        }
    }

    override suspend fun invoke(scope: CoroutineScope) = run()
}
