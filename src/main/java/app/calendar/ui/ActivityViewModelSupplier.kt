/*
 * A zero-argument function that, on each call, gets the fragment's host activity through
 * requireActivity, which throws when the fragment is not attached, and returns one of its
 * view-model objects.
 */
package app.calendar.ui

import com.fenbevik.my.calendar.views.month.CalendarFragment

// Returns one of the host activity's view-model providers, chosen by kind.
class ActivityViewModelSupplier(val fragment: CalendarFragment, val kind: Int) :
    () -> Any {
  public override fun invoke(): Any {
    // Kinds 0, 3 and 6 give the store, 1, 4 and 7 the creation extras, and 8 or any other value,
    // negatives included, the factory.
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
