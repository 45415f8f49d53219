package app.calendar.input

import com.fenbevik.my.calendar.views.input.InputEventFragment
import kotlin.jvm.internal.Lambda

/**
 * Supplies, by [providerIndex], the host activity's view model store, creation extras
 * or provider factory, or else the fragment itself.
 */
class InputEventFragmentProvider(
    val fragment: InputEventFragment,
    val providerIndex: Int
) : Lambda<Any>(0), Function0<Any> {
    /**
     * Indices 0 to 2 hand out the host activity's view model parts, so view models built with them
     * are shared with the activity. Any other index returns the fragment.
     */
    override fun invoke(): Any {
        return when (providerIndex) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
