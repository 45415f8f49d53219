/*
 * Turns a RepeatEvent into its summary text. It picks the sub-setting that matches
 * repeatEvent.type and asks that setting's repeat value for a string, passing the app component
 * reached through the context.
 */
package repeat.ui

import android.content.Context
import app.cache.sync.AppUtils.Companion.appComponent
import app.calendar.base.BaseViewModel
import app.calendar.data.RepeatType
import com.fenbevik.my.calendar.arch.model.RepeatEvent

/** Generates the repeat-summary label for an event. */
class RepeatLabelFormatter(val context: Context) : BaseViewModel() {

    fun formatRepeatLabel(repeatEvent: RepeatEvent): String {
        // This when has no else branch, so it must cover every RepeatType. NONE yields an empty
        // label.
        return when (repeatEvent.type) {
            RepeatType.NONE -> ""
            RepeatType.DAILY ->
                repeatEvent.daily.repeat.getStringValue(context.appComponent)

            RepeatType.WEEKLY ->
                repeatEvent.weekly.repeat.getStringValue(context.appComponent)

            RepeatType.MONTHLY ->
                repeatEvent.monthly.repeat.getStringValue(context.appComponent)

            RepeatType.YEARLY ->
                repeatEvent.yearly.repeat.getStringValue(context.appComponent)
        }
    }
}
