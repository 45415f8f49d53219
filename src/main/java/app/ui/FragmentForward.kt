package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import app.calendar.base.ThemedBaseFragment
import com.fenbevik.my.calendar.views.base.MainBottomSheet
import extensions.setOnDebouncedClick
import navigation.FragmentNavigator

/** This package's names for navigation.FragmentNavigator and the debounced click in extensions/. */
fun Fragment.showFragment(page: ThemedBaseFragment) = FragmentNavigator.navigateTo(this, page)
fun Fragment.findMainBottomSheet(): MainBottomSheet? = FragmentNavigator.findSheet(this)
fun <R> View.clickWithDebounce(interval: Long, action: (View) -> R) = setOnDebouncedClick(interval, action)
