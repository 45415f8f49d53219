package fragmentext

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.fenbevik.my.calendar.views.base.MainBottomSheet
import app.subscription.PaywallFragment
import kotlinx.coroutines.flow.Flow
import navigation.FragmentNavigator

/** This package's names for navigation.FragmentNavigator. */
fun Fragment.dismissFragment() = FragmentNavigator.dismissFragment(this)
fun Fragment.getMainBottomSheet(): MainBottomSheet? = FragmentNavigator.findSheet(this)
fun <T> Fragment.observe(flow: Flow<T>, callback: (T) -> Any?) = FragmentNavigator.observe(this, flow, callback)
fun <T> Fragment.observe(liveData: LiveData<T>, callback: (T) -> Any?) = FragmentNavigator.observe(this, liveData, callback)

/**
 * Opens the paywall as a modal page on this fragment's sheet. It answers under [requestKey]
 * ("REQUEST_KEY_SUBS_RESULT", the key PaywallFragment sets its result on) when it closes.
 */
fun Fragment.navigateToPurchase(requestKey: String) = FragmentNavigator.navigateTo(
    this, PaywallFragment().apply { arguments = bundleOf("EXTRA_KEY_IS_MODAL_PREMIUM" to true) }
)
