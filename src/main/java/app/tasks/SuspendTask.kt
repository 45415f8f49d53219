package app.tasks

import app.calendar.passcode.EmitterViewModel

/**
 * The passcode screen's suspend step (kind 20, the one PasscodeTextWatcher runs on a full Login
 * entry): tells the screen, through the view model's shared flow, whether the entered code is the
 * stored one.
 */
class SuspendTask(
    private val viewModel: EmitterViewModel,
    private val entered: String,
    private val stored: String,
    private val kind: Int,
) {
    suspend fun run() {
        viewModel.sharedFlow.emit(entered == stored)
    }
}
