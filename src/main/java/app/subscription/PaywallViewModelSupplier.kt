package app.subscription

import functions.Provider

// Supplies the activity-scoped view model store, creation extras or factory, selected by kind
class PaywallViewModelSupplier(private val fragment: PaywallFragment, private val kind: Int) : Provider<Any> {
    /**
     * All three come from the activity, so view models are scoped to it rather than to this
     * fragment. requireActivity throws if the fragment is not attached.
     */
    override fun invoke(): Any {
        return when(kind) {
            0 -> {
                fragment.requireActivity().viewModelStore
            }
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
