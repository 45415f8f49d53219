/*
 * Applies results returned by the repeat sub-screens to RepeatFragment, with kind choosing which
 * bundle key is read. Each kind decodes a JSON string from the bundle through JsonCodec with the
 * model's serializer, writes the model into repeatEvent, and refreshes the matching row label from
 * the updated model. The by-date and weekday kinds keep the monthly rule to one form by clearing
 * the other, then redraw both labels. requestKey is not consulted; only the bundle key decides
 * what is read.
 */
package repeat.ui

import android.os.Bundle
import com.fenbevik.my.calendar.arch.model.RepeatByDate
import com.fenbevik.my.calendar.arch.model.RepeatDayOfWeek
import com.fenbevik.my.calendar.arch.model.RepeatEnds
import com.fenbevik.my.calendar.arch.model.RepeatRepeat
import com.fenbevik.my.calendar.arch.model.RepeatWeekDay
import com.fenbevik.my.calendar.views.input.repeat.RepeatFragment
import json.JsonCodec

class RepeatFragmentResultListener(
    private val fragment: RepeatFragment,
    private val kind: Int
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        val fragment = fragment
        when (kind) {
            0 -> {
                val repeatEndsJson = bundle.getString("EXTRA_KEY_REPEAT_ENDS")
                // A missing key leaves the ends setting and its label untouched.
                if (repeatEndsJson != null) {
                    val repeatEnds = JsonCodec.decode<RepeatEnds>(
                        repeatEndsJson,
                        RepeatEnds.serializer()
                    )
                    // The label is built from the decoded model, using its own type, before the
                    // model is stored on the event.
                    fragment.binding.endsItem.setContentItem(
                        repeatEnds.getContentString(fragment.requireContext(), repeatEnds.type)
                    )
                    fragment.repeatEvent.ends = repeatEnds
                }
            }

            1 -> {
                val repeatRepeatJson =
                    bundle.getString("EXTRA_KEY_REPEAT_REPEAT")
                if (repeatRepeatJson != null) {
                    val repeatRepeat = JsonCodec.decode<RepeatRepeat>(
                        repeatRepeatJson,
                        RepeatRepeat.serializer()
                    )
                    // The decoded settings are applied under the event's current type rather than
                    // replacing the whole event.
                    fragment.repeatEvent.setRepeatRepeat(
                        fragment.repeatEvent.type,
                        repeatRepeat
                    )
                    // The label comes from the view model's formatting of the whole event, so it
                    // is built only after setRepeatRepeat.
                    fragment.binding.repeatItem.setContentItem(
                        fragment.viewModel.formatRepeatLabel(fragment.repeatEvent)
                    )
                }
            }

            2 -> {
                val repeatDayOfWeekJson =
                    bundle.getString("EXTRA_KEY_REPEAT_DAY_OF_WEEK")
                if (repeatDayOfWeekJson != null) {
                    val repeatDayOfWeek = JsonCodec.decode<RepeatDayOfWeek>(
                        repeatDayOfWeekJson,
                        RepeatDayOfWeek.serializer()
                    )
                    fragment.repeatEvent.weekly.dayOfWeek = repeatDayOfWeek
                }
                // Unlike the other kinds, this label is refreshed even when the key is absent,
                // showing whatever weekly.dayOfWeek already holds.
                fragment.binding.dayOfWeekItem.setContentItem(
                    fragment.repeatEvent.weekly.dayOfWeek.getValuesLabel(
                        fragment.requireContext()
                    )
                )
            }

            3 -> {
                val repeatByDateJson =
                    bundle.getString("EXTRA_KEY_REPEAT_BY_DATE")
                if (repeatByDateJson != null) {
                    val repeatByDate = JsonCodec.decode<RepeatByDate>(
                        repeatByDateJson,
                        RepeatByDate.serializer()
                    )
                    fragment.repeatEvent.monthly.byDate = repeatByDate
                    // Picking specific dates clears the weekday rule
                    if (repeatByDate.values.isNotEmpty()) {
                        val targetDay = repeatByDate.values.firstOrNull()
                        if (targetDay == null || targetDay != 0) {
                            fragment.repeatEvent.monthly.weekday.prefix = 0
                            fragment.repeatEvent.monthly.weekday.suffix = 0
                        }
                    }
                    // Both labels are redrawn because the weekday rule may have just been cleared.
                    fragment.binding.byDateItem.setContentItem(
                        fragment.repeatEvent.monthly.byDate
                            .getValuesString(fragment.requireContext())
                    )
                    fragment.binding.weekdayItem.setContentItem(
                        fragment.repeatEvent.monthly.weekday
                            .getValuesString(fragment.requireContext())
                    )
                }
            }

            else -> {
                val repeatWeekdayJson = bundle.getString("EXTRA_KEY_REPEAT_WEEKDAY")
                if (repeatWeekdayJson != null) {
                    val repeatWeekday = JsonCodec.decode<RepeatWeekDay>(
                        repeatWeekdayJson,
                        RepeatWeekDay.serializer()
                    )
                    fragment.repeatEvent.monthly.weekday = repeatWeekday
                    // A weekday rule clears the chosen dates
                    if (repeatWeekday.prefix != 0) {
                        fragment.repeatEvent.monthly.byDate.values = ArrayList()
                    }
                    // Both labels are refreshed because byDate may have been emptied.
                    fragment.binding.byDateItem.setContentItem(
                        fragment.repeatEvent.monthly.byDate
                            .getValuesString(fragment.requireContext())
                    )
                    fragment.binding.weekdayItem.setContentItem(
                        fragment.repeatEvent.monthly.weekday
                            .getValuesString(fragment.requireContext())
                    )
                }
            }
        }
    }
}
