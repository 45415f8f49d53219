package listeners

import com.fenbevik.my.calendar.views.calendarwidget.settingWidget.WidgetSettingActivity
import com.fenbevik.my.calendar.views.setting.general.textsize.ChooseTextSizeFragment

/**
 * Toolbar back icon of a settings screen, by kind: 0 goes back from the colour list (ThemeColorFragment), 10 pops the text-size sheet page (its popSheet
 * also clears the preview), 14 closes the widget setting activity as its back press does.
 */
class LeftIconClickListener(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> navigation.FragmentNavigator.navigateBack(target as androidx.fragment.app.Fragment)
            10 -> (target as ChooseTextSizeFragment).popSheet()
            else -> (target as WidgetSettingActivity).finishAndRemoveTask()
        }
    }
}
