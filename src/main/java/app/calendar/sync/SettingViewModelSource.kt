/*
 * Supplies the hosting activity's view model store (type 0), its default creation extras (type 1),
 * or its default factory (any other type). View models built from these are scoped to the
 * activity. requireActivity throws if the fragment is detached.
 */
package app.calendar.sync

import com.fenbevik.my.calendar.views.setting.SettingFragment

class SettingViewModelSource(
    val fragment: SettingFragment,
    val type: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (type) {
            0 -> {
                val owner = fragment.requireActivity()
                owner.viewModelStore
            }
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
