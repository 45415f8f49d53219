/*
 * Extension and top-level spellings of FragmentNavigator calls, each handing the fragment on
 * unchanged; observe and observeFlow on a Flow are the same call, collecting while the fragment's
 * view is started.
 */
package navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.analytics.DayColorType
import app.calendar.base.ThemedBaseFragment
import kotlinx.coroutines.flow.Flow

/** The top-level spellings of FragmentNavigator that fragments and their helpers import. */
fun <T> Fragment.observe(flow: Flow<T>, callback: (T) -> Any?) = FragmentNavigator.observe(this, flow, callback)
/**
 * Observes on the view's lifecycle once the fragment has a view, else on the fragment itself.
 */
fun <T> Fragment.observe(liveData: LiveData<T>, callback: (T) -> Any?) = FragmentNavigator.observe(this, liveData, callback)
fun <T> Fragment.observeFlow(flow: Flow<T>, callback: (T) -> Any?) = FragmentNavigator.observe(this, flow, callback)
fun openScreen(fragment: Fragment, screen: DayColorType, bundle: Bundle?) = FragmentNavigator.navigate(fragment, screen, bundle)
fun showFragment(fragment: Fragment, page: ThemedBaseFragment, tag: String?, defaults: Int) =
    FragmentNavigator.showFragment(fragment, page, tag, defaults)
fun Fragment.navigate(page: ThemedBaseFragment) = FragmentNavigator.navigateTo(this, page)
/**
 * A null tag passes mask 14 and a given tag passes mask 12; both have the 8 bit set, so the page
 * is not pushed as modal.
 */
fun Fragment.navigateTo(page: ThemedBaseFragment, tag: String? = null) = FragmentNavigator.navigateTo(this, page, tag)
/**
 * Pops the page, or dismisses the sheet when the page is its root.
 */
fun Fragment.popBack() = FragmentNavigator.navigateBack(this)
/** Closes the whole sheet the fragment sits in. */
fun Fragment.dismissSheet() { FragmentNavigator.findSheet(this)?.dismiss() }
