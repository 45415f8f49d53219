/*
 * Handles callbacks for a RepeatFragment and picks the action from the kind fixed at construction.
 * Kinds 0, 1, 2, 5 and any other value serialize one part of fragment.repeatEvent to JSON, put it
 * in a Bundle and navigate to the matching editor fragment. Kind 3 moves the tick selection, and
 * kind 4 changes the repeat type. The value argument must be a View for the navigation kinds and
 * an Int position for kinds 3 and 4; any other pairing fails with ClassCastException. State is
 * read from the fragment when the click happens, not when the handler is built.
 */
package repeat.ui

import android.os.Bundle
import android.view.View
import app.calendar.data.RepeatType
import app.navigation.navigateTo
import com.fenbevik.my.calendar.arch.model.RepeatByDate
import com.fenbevik.my.calendar.arch.model.RepeatDayOfWeek
import com.fenbevik.my.calendar.arch.model.RepeatEnds
import com.fenbevik.my.calendar.arch.model.RepeatRepeat
import com.fenbevik.my.calendar.arch.model.RepeatWeekDay
import com.fenbevik.my.calendar.views.input.repeat.DayMonthEndEtcFragment
import com.fenbevik.my.calendar.views.input.repeat.RepeatByDateFragment
import com.fenbevik.my.calendar.views.input.repeat.RepeatDayOfWeekFragment
import com.fenbevik.my.calendar.views.input.repeat.RepeatEndsFragment
import com.fenbevik.my.calendar.views.input.repeat.RepeatFragment
import com.fenbevik.my.calendar.views.input.repeat.RepeatRepeatFragment
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

/**
 * kind is not validated: any value outside 0 to 5 falls to the else branch, which opens the
 * repeat-count editor.
 */
class RepeatClickHandler(
    val fragment: RepeatFragment,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val view =
                    value as View
                val args =
                    Bundle()
                // The destination can recover this value only by reading the same key and decoding
                // it with RepeatDayOfWeek.serializer().
                args.putString(
                    "EXTRA_KEY_REPEAT_DAY_OF_WEEK",
                    Json.encodeToString(
                        RepeatDayOfWeek.serializer(),
                        fragment.repeatEvent.weekly.dayOfWeek
                    )
                )
                // apply attaches the Bundle to the new instance before it is handed to navigateTo.
                fragment.navigateTo(
                    RepeatDayOfWeekFragment().apply { arguments = args }
                )
                Unit
            }

            1 -> {
                val view =
                    value as View
                val args =
                    Bundle()
                args.putString(
                    "EXTRA_KEY_REPEAT_BY_DATE",
                    Json.encodeToString(
                        RepeatByDate.serializer(),
                        fragment.repeatEvent.monthly.byDate
                    )
                )
                fragment.navigateTo(
                    RepeatByDateFragment().apply { arguments = args }
                )
                Unit
            }

            2 -> {
                val view =
                    value as View
                val args =
                    Bundle()
                // The monthly weekday setting is edited by DayMonthEndEtcFragment, under the
                // EXTRA_KEY_REPEAT_WEEKDAY key.
                args.putString(
                    "EXTRA_KEY_REPEAT_WEEKDAY",
                    Json.encodeToString(
                        RepeatWeekDay.serializer(),
                        fragment.repeatEvent.monthly.weekday
                    )
                )
                fragment.navigateTo(
                    DayMonthEndEtcFragment().apply { arguments = args }
                )
                Unit
            }

            3 -> {
                val position =
                    value as Int
                // The position is passed unchanged to the adapter, which decides how the selection
                // changes.
                fragment.chooseTickAdapter.replaceSelection(position)
                Unit
            }

            4 -> {
                val position =
                    value as Int
                // getOrNull maps the position by enum declaration order. An out-of-range position,
                // such as -1 or values().size, yields null, and the click is ignored, leaving both
                // the model and the UI unchanged.
                val repeatType =
                    RepeatType.values().getOrNull(position)
                if (repeatType != null) {
                    // The type is stored on the model first, then bindRepeatType is called with
                    // the same value.
                    fragment.repeatEvent.type = repeatType
                    fragment.bindRepeatType(repeatType)
                }
                Unit
            }

            5 -> {
                val view =
                    value as View
                val args =
                    Bundle()
                args.putString(
                    "EXTRA_KEY_REPEAT_ENDS",
                    Json.encodeToString(
                        RepeatEnds.serializer(),
                        fragment.repeatEvent.ends
                    )
                )
                // The ends editor also receives the event start time as a Long under a separate
                // key.
                args.putLong(
                    "EXTRA_KEY_START_TIME_EVENT_REPEAT",
                    fragment.startTime
                )
                fragment.navigateTo(
                    RepeatEndsFragment().apply { arguments = args }
                )
                Unit
            }

            else -> {
                val view =
                    value as View
                val repeatEvent =
                    fragment.repeatEvent
                val args =
                    Bundle()
                // The nullable serializer accepts a null result from getRepeatRepeat for the
                // current type and encodes it as JSON null.
                args.putString(
                    "EXTRA_KEY_REPEAT_REPEAT",
                    Json.encodeToString(
                        RepeatRepeat.serializer().nullable,
                        repeatEvent.getRepeatRepeat(repeatEvent.type)
                    )
                )
                fragment.navigateTo(
                    RepeatRepeatFragment().apply { arguments = args }
                )
                Unit
            }
        }
    }
}
