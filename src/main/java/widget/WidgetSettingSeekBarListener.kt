package widget

import android.widget.SeekBar
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.calendarwidget.settingWidget.WidgetSettingActivity

/** The opacity bar: the percent label follows the bar, and the setting is saved when it is let go. */
class WidgetSettingSeekBarListener(val activity: WidgetSettingActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        activity.binding.titleText.text = activity.getString(R.string.percent_widget, progress.toString())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        activity.saveWidgetSetting()
    }
}
