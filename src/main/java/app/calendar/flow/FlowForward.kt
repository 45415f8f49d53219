package app.calendar.flow

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow
import navigation.FragmentNavigator

/** This package's name for FragmentNavigator.observe. */
fun <T> observeFlow(fragment: Fragment, flow: Flow<T>, callback: (T) -> Any?) = FragmentNavigator.observe(fragment, flow, callback)
