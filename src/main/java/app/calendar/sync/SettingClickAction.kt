/*
 * Handles a click on the settings screen by branching on an integer action code. Codes 0, 1, 2, 5
 * and 6 open a store listing for a related app, and 3 and 4 refresh purchase visibility. Code 7
 * reloads language-dependent labels and preferences. Codes 8 to 12, and any other value, navigate
 * to a settings sub-screen. Every path returns Unit.
 */
package app.calendar.sync

import dates.DateSelectionUtils
import app.cache.sync.AppUtils
import com.fenbevik.my.calendar.views.setting.WebViewFragment.Companion
import com.fenbevik.my.calendar.views.setting.newInstance
import app.subscription.SubscriptionPlanFragment
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.setting.SettingFragment
import com.fenbevik.my.calendar.views.setting.backup.BackupFragment
import com.fenbevik.my.calendar.views.setting.design.DesignFragment
import com.fenbevik.my.calendar.views.setting.general.GeneralSettingFragment
import com.fenbevik.my.calendar.views.setting.general.appinfor.AppInforFragment
import navigation.FragmentNavigator

class SettingClickAction(
    val fragment: SettingFragment,
    val action: Int
) : (Any?) -> Any {

    override fun invoke(obj: Any?): Any {
        val action = this.action
        if (action == 0) {
            val context = fragment.requireActivity()
            AppUtils.openStoreListing(context, "com.fenbevik.SimpleCalendar", true)
        } else if (action == 1) {
            AppUtils.openStoreListing(this.fragment.requireActivity(), "com.fenbevik.kakeibo", true)
        } else if (action == 2) {
            AppUtils.openStoreListing(this.fragment.requireActivity(), "com.fenbevik.qr", true)
        } else if (action == 3) {
            this.fragment.updatePurchaseVisibility()
        } else if (action == 4) {
            this.fragment.updatePurchaseVisibility()
        } else if (action != 5) {
            if (action == 6) {
                AppUtils.openStoreListing(this.fragment.requireActivity(), "com.fenbevik.simpletodo", true)
            } else if (action == 7) {
                val sharedViewModel = this.fragment.sharedViewModel
                val context = sharedViewModel.context
                // The day-of-week labels come from a context localized to the language index
                // stored in preferenceStore. If resources or the array is null, the view model
                // keeps its old labels.
                val dayLabels = AppUtils.getLocalizedContext(context, DateSelectionUtils.localeFor(fragment.preferenceStore.getLanguageIndex())).resources?.getStringArray(R.array.label_day_of_week_array)
                if (dayLabels != null) {
                    sharedViewModel.dayOfWeekLabels = dayLabels.toMutableList()
                }
                // Runs after the labels are updated, and rebinds the texts last.
                AppUtils.applyPreferences(this.fragment.requireContext(), fragment.preferenceStore)
                this.fragment.bindTexts()
            } else if (action == 8) {
                val settingFragment = this.fragment
                val newFragment = SubscriptionPlanFragment()
                // Only the subscription screen is given a tag, its class's simple name. The other
                // destinations pass null and a different trailing code.
                FragmentNavigator.navigate(settingFragment, newFragment, SubscriptionPlanFragment::class.java.simpleName, 12)
            } else if (action == 9) {
                FragmentNavigator.navigate(this.fragment, GeneralSettingFragment(), null, 14)
            } else if (action == 10) {
                FragmentNavigator.navigate(this.fragment, DesignFragment(), null, 14)
            } else if (action == 11) {
                FragmentNavigator.navigate(this.fragment, BackupFragment(), null, 14)
            } else if (action == 12) {
                val settingFragment = this.fragment
                val helpFragment = Companion.newInstance("HelpFaq")
                FragmentNavigator.navigate(settingFragment, helpFragment, null, 14)
            } else {
                val settingFragment = this.fragment
                val appInfoFragment = AppInforFragment()
                FragmentNavigator.navigate(settingFragment, appInfoFragment, null, 14)
            }
        } else {
            AppUtils.openStoreListing(this.fragment.requireActivity(), "com.fenbevik.memo", true)
        }
        return Unit
    }
}
