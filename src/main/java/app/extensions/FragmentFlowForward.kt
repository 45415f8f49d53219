package app.extensions

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow

/** This package's name for the fragment flow collection (app.calendar.flow.observeFlow). */
fun <T> Fragment.collectFlow(flow: Flow<T>, callback: (T) -> Any?) = app.calendar.flow.observeFlow(this, flow, callback)
