/*
 * Holds the state that callers read and write: a settings store, an untyped shared flow, an
 * integer state flow starting at 0 (DelayedEmitLambda writes 1, 2 or 3 into it), and editable
 * text.
 */
package app.calendar.passcode

import android.content.Context
import app.calendar.base.BaseViewModel
import calendar.settings.SettingsStore
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class EmitterViewModel(
    context: Context,
    settings: SettingsStore
) : BaseViewModel() {

    val settings = settings

    val sharedFlow = MutableSharedFlow<Any>()

    val emitter = MutableStateFlow(0)

    var text: String = ""

}
