/*
 * Hands out the hosting activity's view-model store, default creation extras or default factory,
 * chosen by kind, so view models can be scoped to the activity rather than the fragment.
 */
package app.calendar.ui

class ActivityStoreSupplier(
    private val fragment: MonthEventsFragment,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        // Kinds 0, 3 and 6 give the store, 1, 4 and 7 the extras, 2, 5 and 8 the factory, and any
        // other kind returns the fragment itself. requireActivity throws IllegalStateException
        // when the fragment is not attached.
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        3 -> fragment.requireActivity().viewModelStore
        4 -> fragment.requireActivity().defaultViewModelCreationExtras
        5 -> fragment.requireActivity().defaultViewModelProviderFactory
        6 -> fragment.requireActivity().viewModelStore
        7 -> fragment.requireActivity().defaultViewModelCreationExtras
        8 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
