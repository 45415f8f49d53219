/*
 * Supplies a zero-argument function that returns either the ViewModelStore or the default
 * CreationExtras of an owner held in a Lazy. owner.value is read anew on every invoke, so the
 * owner is resolved at the first invoke, not when this object is built. kind never changes after
 * construction, so one instance returns the same kind of result on every call. The resolved value
 * must be a ViewModelStoreOwner, or invoke throws ClassCastException.
 */
package app.calendar.input

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// Even kinds up to 24 yield the owner's ViewModelStore; all others its default CreationExtras.
class ViewModelFactoryLambda(
    val owner: Lazy<*>,
    val kind: Int,
) : Lambda<Any>(0), () -> Any {
    /**
     * The declared result is Any, so a caller must cast it to ViewModelStore or CreationExtras to
     * match the kind it passed in.
     */
    override fun invoke(): Any = when (kind) {
        // Parity alone decides the result for kinds 0 to 24. For example, kind 6 returns the store
        // and kind 7 returns the extras.
        0 -> (owner.value as ViewModelStoreOwner).viewModelStore
        // An owner that does not implement HasDefaultViewModelProviderFactory gets
        // CreationExtras.Empty here instead of a failure.
        1 -> (owner.value as ViewModelStoreOwner).let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
        2 -> (owner.value as ViewModelStoreOwner).viewModelStore
        3 -> (owner.value as ViewModelStoreOwner).let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
        4 -> (owner.value as ViewModelStoreOwner).viewModelStore
        5 -> (owner.value as ViewModelStoreOwner).let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
        6 -> (owner.value as ViewModelStoreOwner).viewModelStore
        7 -> (owner.value as ViewModelStoreOwner).let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
        8 -> (owner.value as ViewModelStoreOwner).viewModelStore
        9 -> (owner.value as ViewModelStoreOwner).let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
        10 -> (owner.value as ViewModelStoreOwner).viewModelStore
        11 -> (owner.value as ViewModelStoreOwner).let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
        12 -> (owner.value as ViewModelStoreOwner).viewModelStore
        13 -> (owner.value as ViewModelStoreOwner).let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
        14 -> (owner.value as ViewModelStoreOwner).viewModelStore
        15 -> (owner.value as ViewModelStoreOwner).let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
        16 -> (owner.value as ViewModelStoreOwner).viewModelStore
        17 -> (owner.value as ViewModelStoreOwner).let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
        18 -> (owner.value as ViewModelStoreOwner).viewModelStore
        19 -> (owner.value as ViewModelStoreOwner).let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
        20 -> (owner.value as ViewModelStoreOwner).viewModelStore
        21 -> (owner.value as ViewModelStoreOwner).let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
        22 -> (owner.value as ViewModelStoreOwner).viewModelStore
        23 -> (owner.value as ViewModelStoreOwner).let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
        // 24 is the last even kind matched explicitly. An even kind such as 26, or any negative
        // even kind, falls to the else branch and gets CreationExtras, not a store.
        24 -> (owner.value as ViewModelStoreOwner).viewModelStore
        else -> (owner.value as ViewModelStoreOwner).let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
    }
}
