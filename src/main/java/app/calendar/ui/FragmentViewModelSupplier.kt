/*
 * A zero-argument function that calls requireActivity on a DayDetailFragment, which throws when
 * the fragment is not attached, and returns one of the activity's view-model objects.
 */
package app.calendar.ui

// Returns one of the host activity's view-model providers, chosen by kind.
class FragmentViewModelSupplier(val fragment: DayDetailFragment, val kind:
    Int) : () -> Any {
  public override fun invoke(): Any {
    // Kinds 0, 3 and 6 give the store, 1, 4 and 7 the extras, and 8 or any other value the
    // factory.
    when(kind) {
        0 -> return fragment.requireActivity().viewModelStore
        1 -> return fragment.requireActivity().defaultViewModelCreationExtras
        2 -> return fragment.requireActivity().defaultViewModelProviderFactory
        3 -> return fragment.requireActivity().viewModelStore
        4 -> return fragment.requireActivity().defaultViewModelCreationExtras
        5 -> return fragment.requireActivity().defaultViewModelProviderFactory
        6 -> return fragment.requireActivity().viewModelStore
        7 -> return fragment.requireActivity().defaultViewModelCreationExtras
        else -> return fragment.requireActivity().defaultViewModelProviderFactory
    }
  }
}
