package design

import com.fenbevik.my.calendar.views.setting.design.DesignFragment
import com.fenbevik.my.calendar.views.setting.design.theme.ThemeSettingFragment
import com.fenbevik.my.calendar.views.setting.design.wallpaper.WallPaperFragment
import navigation.FragmentNavigator

/**
 * The Design screen's controls: 0 the toolbar's back icon (closes the page), 1 the background row
 * (is_setting_background: opens the wallpaper screen), 2 the theme row (opens the theme list).
 */
class DesignActionHandler(private val fragment: DesignFragment, private val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> fragment.popSheet()
            1 -> FragmentNavigator.navigate(fragment, WallPaperFragment(), null, 14)
            else -> FragmentNavigator.navigate(fragment, ThemeSettingFragment(), null, 14)
        }
    }
}
