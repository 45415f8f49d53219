/*
 * Passes a switch's checked state to the ItemSetting's onCheckedChange callback, or does nothing
 * if it is null; index 0 and every other index take the same path.
 */
package app.calendar.dialog

import android.widget.CompoundButton
import com.fenbevik.my.calendar.views.widgets.ItemSetting

class ItemSettingCheckedListener(
    private val setting: ItemSetting,
    private val index: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (index) {
            0 -> setting.onCheckedChange?.invoke(isChecked)
            else -> setting.onCheckedChange?.invoke(isChecked)
        }
    }
}
