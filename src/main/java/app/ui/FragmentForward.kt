/*
 * Extension functions that give this package short names for several calls: fragment navigation,
 * bottom-sheet lookup, debounced clicks, window-inset handling and a notice dialog. Each passes
 * its receiver and arguments straight to the call it wraps, returns that call's result and keeps
 * no state.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.core.graphics.Insets
import androidx.fragment.app.Fragment
import app.calendar.base.ThemedBaseFragment
import com.fenbevik.my.calendar.views.base.MainBottomSheet
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2
import extensions.setOnDebouncedClick
import extensions.setupWindowInsets
import navigation.FragmentNavigator

/** This package's names for navigation.FragmentNavigator and the debounced click in extensions/. */
fun Fragment.showFragment(page: ThemedBaseFragment) = FragmentNavigator.navigateTo(this, page)
/**
 * Returns null when FragmentNavigator.findSheet finds no sheet for this fragment.
 */
fun Fragment.findMainBottomSheet(): MainBottomSheet? = FragmentNavigator.findSheet(this)
fun <R> View.clickWithDebounce(interval: Long, action: (View) -> R) = setOnDebouncedClick(interval, action)
fun View.systemBarListener(block: (Insets) -> Any?) = setupWindowInsets { block(it) }
fun Context.showNoticeDialog(title: String?, message: String?, callback: () -> Any?) = d_2.v0(this, title, message, callback)
