package app.calendar.passcode

import kotlinx.coroutines.delay

class DelayedEmitLambda(
    private val viewModel: EmitterViewModel,
    private val state: Int
) {
    suspend fun run() {
        // Waits 200 ms before emitting, so collectors see the value only after this pause.
        delay(200)
        // States 0 and 1 emit 1 and 2; every other state emits 3.
        val value = when (state) {
            0 -> 1
            1 -> 2
            else -> 3
        }
        viewModel.emitter.emit(value)
    }
}
