/*
 * Returns the activity's ViewModel store, its default creation extras, its default factory, or the
 * fragment itself, depending on type. requireActivity throws if the fragment is not attached when
 * this is invoked.
 */
package app.theme.settings

import com.fenbevik.my.calendar.views.setting.design.theme.ThemeSettingFragment

class ThemeSettingOwnerProvider(
    private val binding: ThemeSettingFragment,
    private val type: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                binding.requireActivity().viewModelStore
            }

            1 -> {
                binding.requireActivity().defaultViewModelCreationExtras
            }

            2 -> {
                binding.requireActivity().defaultViewModelProviderFactory
            }

            else -> {
                binding
            }
        }
    }
}
