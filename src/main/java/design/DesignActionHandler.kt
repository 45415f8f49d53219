package design

import com.fenbevik.my.calendar.views.setting.design.DesignFragment
import com.fenbevik.my.calendar.views.setting.design.theme.ThemeSettingFragment
import com.fenbevik.my.calendar.views.setting.design.wallpaper.WallPaperFragment
import navigation.FragmentNavigator

/**
 * The Design screen's controls: 0 the toolbar's back icon (closes the page), 1 the theme row
 * (opens the theme list), 2 the wallpaper row (opens the wallpaper screen).
 */
class DesignActionHandler(private val fragment: DesignFragment, private val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> fragment.popSheet()
            1 -> FragmentNavigator.navigate(fragment, ThemeSettingFragment(), null, 14)
            else -> FragmentNavigator.navigate(fragment, WallPaperFragment(), null, 14)
        }
    }
}
