/*
 * Kotlin extension spellings that pass this fragment as the first argument to FragmentNavigator's
 * pop and observe helpers.
 */
package ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow
import navigation.FragmentNavigator

/** This package's names for navigation.FragmentNavigator. */
fun Fragment.popBackStack() = FragmentNavigator.popBackStack(this)
/**
 * Overloaded on the source type, so a Flow or a LiveData is observed under the same name.
 */
fun <T> Fragment.observe(flow: Flow<T>, callback: (T) -> Any?) = FragmentNavigator.observe(this, flow, callback)
fun <T> Fragment.observe(liveData: LiveData<T>, callback: (T) -> Any?) = FragmentNavigator.observe(this, liveData, callback)
