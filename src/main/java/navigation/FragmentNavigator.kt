package navigation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.analytics.DayColorType
import app.calendar.base.ThemedBaseFragment
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.base.MainBottomSheet
import extensions.hide
import extensions.show
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Screen navigation of the app: opens the main bottom sheet on a screen section, pushes pages onto
 * it and pops them, and collects view-model streams on a fragment's lifecycle. The other spellings
 * (app.navigation., util., app.calendar.view.FragmentNavigator, screennav.ScreenNavigator) alias it.
 */
object FragmentNavigator {

    /** Opens MainBottomSheet through the nav graph; SheetShowListener picks the page by ordinal. */
    @JvmStatic
    fun navigate(fragment: Fragment, screen: DayColorType, bundle: Bundle?) {
        val args = bundle ?: Bundle()
        args.putInt("KEY_SCREEN_SECTION_ORDINAL", screen.ordinal)
        fragment.findNavController().navigate(R.id.mainBottomSheet, args)
    }

    /**
     * Pushes [page] onto the sheet holding [fragment]. [defaults] is the caller's default-argument
     * mask: bit 1 unset means [tag] was given; bit 3 unset means a modal (slide-up) page.
     */
    @JvmStatic
    fun navigate(fragment: Fragment, page: ThemedBaseFragment, tag: String?, defaults: Int) {
        val sheet = findSheet(fragment) ?: return
        MainBottomSheet.show(
            sheet,
            page,
            tag ?: page.javaClass.simpleName,
            isModal = defaults and 8 == 0
        )
    }

    @JvmStatic
    fun openFragment(fragment: Fragment, page: ThemedBaseFragment, tag: String?, defaults: Int) =
        navigate(fragment, page, tag, defaults)

    @JvmStatic
    fun showFragment(fragment: Fragment, page: ThemedBaseFragment, tag: String?, defaults: Int) =
        navigate(fragment, page, tag, defaults)

    @JvmStatic
    fun navigateTo(fragment: Fragment, fragmentInstance: ThemedBaseFragment, tag: String? = null) =
        navigate(fragment, fragmentInstance, tag, if (tag == null) 14 else 12)

    /** The MainBottomSheet [fragment] sits in: its parents first, then the fragments beside it. */
    @JvmStatic
    fun findSheet(fragment: Fragment): MainBottomSheet? {
        var current: Fragment? = fragment
        while (current != null) {
            if (current is MainBottomSheet) return current
            current = current.parentFragment
        }
        if (!fragment.isAdded) return null
        return fragment.parentFragmentManager.fragments.firstOrNull { it is MainBottomSheet } as? MainBottomSheet
    }

    @JvmStatic
    fun findBottomSheet(fragment: Fragment): MainBottomSheet? = findSheet(fragment)

    @JvmStatic
    fun findMainBottomSheet(fragment: Fragment): MainBottomSheet? = findSheet(fragment)

    /** Pops [fragment]'s page; the sheet's root page dismisses the sheet. */
    @JvmStatic
    fun navigateBack(fragment: Fragment) {
        val parent = fragment.parentFragment
        if (parent is MainBottomSheet) {
            val fm = parent.childFragmentManager
            if (fm.backStackEntryCount > 0) fm.popBackStack() else parent.dismiss()
        } else if (fragment is DialogFragment && fragment.showsDialog && fragment.dialog != null) {
            fragment.dismiss()
        } else if (fragment.parentFragmentManager.backStackEntryCount > 0) {
            fragment.parentFragmentManager.popBackStack()
        } else {
            fragment.findNavController().popBackStack()
        }
    }

    @JvmStatic fun navigate(fragment: Fragment) = navigateBack(fragment)
    @JvmStatic fun close(fragment: Fragment) = navigateBack(fragment)
    @JvmStatic fun closeFragment(fragment: Fragment) = navigateBack(fragment)
    @JvmStatic fun dismissFragment(fragment: Fragment) = navigateBack(fragment)
    @JvmStatic fun popSheet(fragment: Fragment) = navigateBack(fragment)
    @JvmStatic fun popFragment(fragment: Fragment) = navigateBack(fragment)
    @JvmStatic fun backStack(fragment: Fragment) = navigateBack(fragment)
    @JvmStatic fun popBackStack(fragment: Fragment) = navigateBack(fragment)

    private fun ownerOf(fragment: Fragment): LifecycleOwner =
        if (fragment.view != null) fragment.viewLifecycleOwner else fragment

    /** Collects [flow] while [fragment] (its view, once it has one) is started. */
    @JvmStatic
    fun <T> observe(fragment: Fragment, flow: Flow<T>, callback: (T) -> Any?) {
        val owner = ownerOf(fragment)
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { callback(it) }
            }
        }
    }

    @JvmStatic
    fun <T> observe(fragment: Fragment, liveData: LiveData<T>, callback: (T) -> Any?) {
        liveData.observe(ownerOf(fragment)) { callback(it) }
    }

    @JvmStatic fun <T> observeState(fragment: Fragment, flow: Flow<T>, callback: (T) -> Any?) = observe(fragment, flow, callback)
    @JvmStatic fun <T> collectIn(fragment: Fragment, flow: Flow<T>, callback: (T) -> Any?) = observe(fragment, flow, callback)
    @JvmStatic fun <T> collectFlow(fragment: Fragment, flow: Flow<T>, callback: (T) -> Any?) = observe(fragment, flow, callback)

    /** Shows a restored picker dialog again: removes it and adds it back under [tag]. */
    @JvmStatic
    fun reattachPicker(fragmentManager: FragmentManager, picker: DialogFragment, tag: String) {
        fragmentManager.beginTransaction().remove(picker).commitNowAllowingStateLoss()
        picker.show(fragmentManager, tag)
    }

    @JvmStatic
    fun removeDialog(fragmentManager: FragmentManager, dialog: DialogFragment, tag: String) {
        fragmentManager.beginTransaction().remove(dialog).commitNowAllowingStateLoss()
    }

    @JvmStatic fun show(view: View) = view.show()
    @JvmStatic fun hide(view: View) = view.hide()
}
