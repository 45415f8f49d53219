package navigation

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow

/** The month and search screens' spellings of the fragment flow collection (app.calendar.flow.observeFlow). */
fun <T> Fragment.observe(flow: Flow<T>, callback: (T) -> Any?) = app.calendar.flow.observeFlow(this, flow, callback)

fun <T> Fragment.observeFlow(flow: Flow<T>, callback: (T) -> Any?) = app.calendar.flow.observeFlow(this, flow, callback)
