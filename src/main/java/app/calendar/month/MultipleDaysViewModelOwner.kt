/*
 * Supplies the hosting activity's view model store (kinds 0 and 3), default creation extras (kinds
 * 1 and 4) or default factory (any other kind). View models obtained through it are therefore
 * scoped to the activity.
 */
package app.calendar.month

import com.fenbevik.my.calendar.views.input.multiple.MultipleDaysFragment

class MultipleDaysViewModelOwner(
    val fragment0: MultipleDaysFragment,
    val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment0.requireActivity().viewModelStore
            1 -> fragment0.requireActivity().defaultViewModelCreationExtras
            2 -> fragment0.requireActivity().defaultViewModelProviderFactory
            3 -> fragment0.requireActivity().viewModelStore
            4 -> fragment0.requireActivity().defaultViewModelCreationExtras
            else -> fragment0.requireActivity().defaultViewModelProviderFactory
        }
    }
}
