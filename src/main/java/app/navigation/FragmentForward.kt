/*
 * Extension forms of the app-wide navigator, reached through this package's FragmentNavigator
 * alias, with the receiving fragment as source.
 */
package app.navigation

import androidx.fragment.app.Fragment
import app.calendar.base.ThemedBaseFragment

/** This package's names for navigation.FragmentNavigator. */
fun Fragment.navigateTo(page: ThemedBaseFragment, tag: String? = null) = FragmentNavigator.navigateTo(this, page, tag)
/**
 * Passes no tag.
 */
fun Fragment.addFragment(page: ThemedBaseFragment) = FragmentNavigator.navigateTo(this, page)
