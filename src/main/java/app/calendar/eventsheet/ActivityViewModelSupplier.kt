/*
 * Looks up one view-model piece of the sheet's hosting activity on each call, so it may run only
 * while the sheet is attached.
 */
package app.calendar.eventsheet

import kotlin.jvm.internal.Lambda

/** Supplies the hosting activity's view model store, creation extras or factory, chosen by [kind]. */
class ActivityViewModelSupplier(val fragment: EventDetailBottomSheet, val kind: Int) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        // Kinds 0 and 3 give the store, 1 and 4 the creation extras, and any other kind the
        // factory.
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment.requireActivity().viewModelStore
            4 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
