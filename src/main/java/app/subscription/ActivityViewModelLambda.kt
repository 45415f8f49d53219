/*
 * Returns the host activity's view-model store, creation extras or provider factory, chosen by
 * kind: 0 gives the store, 1 the extras, any other value the factory.
 */
package app.subscription

class ActivityViewModelLambda(
    private val fragment: SubscriptionPlanFragment,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
