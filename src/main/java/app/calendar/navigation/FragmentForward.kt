package app.calendar.navigation

import androidx.fragment.app.Fragment
import app.calendar.base.ThemedBaseFragment
import navigation.FragmentNavigator

/** This package's names for navigation.FragmentNavigator; [defaults] is the caller's default-argument mask. */
fun Fragment.navigateTo(page: ThemedBaseFragment, tag: String?, defaults: Int) = FragmentNavigator.navigate(this, page, tag, defaults)
/** The sheet that holds this page. */
fun Fragment.findParentFragment(): Fragment? = FragmentNavigator.findSheet(this)
