package app.analytics

import androidx.activity.result.ActivityResultCallback
import com.fenbevik.my.calendar.views.setting.general.GeneralSettingFragment
import settings.ContactAction

/**
 * Permission results of the settings screen; [kind] 26 is READ_CONTACTS: when granted the chosen
 * birthday action runs, when refused a toggle-started attempt unticks the birthday switch.
 */
class DispatchingCallback(private val fragment: GeneralSettingFragment, private val kind: Int) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        with(fragment) {
            if (granted) {
                when (contactPermissionAction) {
                    ContactAction.ClickItem -> addBirthdayEvents()
                    ContactAction.ClickToggle -> addContactBirthdays()
                }
            } else if (contactPermissionAction == ContactAction.ClickToggle) {
                setBirthdayChecked(false)
            }
        }
    }
}
