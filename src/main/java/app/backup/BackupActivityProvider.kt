/*
 * Returns one of the hosting activity's view-model store (which 0), default creation extras (1) or
 * default factory (any other value), looking it up again on each call.
 */
package app.backup

import com.fenbevik.my.calendar.views.setting.backup.BackupFragment

class BackupActivityProvider(
    val fragment: BackupFragment,
    val which: Int
) : () -> Any {

    override fun invoke(): Any = when (which) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
