/*
 * Saves the activity's widget settings each time the checked radio button in the observed group
 * changes.
 */
package widget

import android.widget.RadioGroup

import com.fenbevik.my.calendar.views.calendarwidget.settingWidget.WidgetSettingActivity

class WidgetSettingRadioListener(val activity: WidgetSettingActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        activity.saveWidgetSetting()
    }

}
