/*
 * Returns one of the host activity's ViewModel objects, chosen by the constructor code: 0 and 3
 * give its ViewModelStore, 1 and 4 its default creation extras, and 2 or any other value its
 * default provider factory.
 */
package app.settings.general

import app.functions.Producer
import com.fenbevik.my.calendar.views.setting.general.GeneralSettingFragment

class ActivityViewModelSource(val fragment: GeneralSettingFragment, val response: Int) : Producer<Any> {
    /**
     * The activity is looked up on every call, so this throws IllegalStateException while the
     * fragment is detached.
     */
    override fun invoke(): Any {
        return when (response) {
            0 -> {
                fragment.requireActivity().viewModelStore
            }

            1 -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }

            2 -> {
                fragment.requireActivity().defaultViewModelProviderFactory
            }

            3 -> {
                fragment.requireActivity().viewModelStore
            }

            4 -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }

            else -> {
                fragment.requireActivity().defaultViewModelProviderFactory
            }
        }
    }
}
