package ui

import android.widget.Switch
import androidx.fragment.app.Fragment
import app.util.Helpers
import kotlinx.coroutines.flow.Flow
import navigation.FragmentNavigator

/** This package's names for navigation.FragmentNavigator and the switch tint in app.util.Helpers. */
fun <T> Fragment.collectFlow(flow: Flow<T>, callback: (T) -> Any?) = FragmentNavigator.collectFlow(this, flow, callback)
fun Fragment.navigateBack() = FragmentNavigator.navigateBack(this)
fun Switch.tintSwitch() = Helpers.applySwitchColors(this)
