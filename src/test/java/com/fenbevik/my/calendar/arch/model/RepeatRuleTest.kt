/*
 * Checks the repeat-rule models (RepeatWeekly, RepeatMonthly and their day, interval, date and
 * weekday parts) in three ways. It checks that their fields survive a kotlinx.serialization JSON
 * round trip, that they write RRULE parts and display labels, and that they parse RRULE parts back
 * into their fields. It runs under Robolectric with a plain Application, so the labels can be
 * built from the app's string resources.
 */
package com.fenbevik.my.calendar.arch.model

import android.content.Context
import org.robolectric.RuntimeEnvironment
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RepeatRuleTest {
    /**
     * Passed to every label call and to day-code parsing.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun weeklyRuleGoesThroughItsSerializerAndBack() {
        // Days 1 and 3 come out as MO and WE below, and the interval of 2 as INTERVAL=2.
        val weekly = RepeatWeekly().apply {
            repeat.value = 2
            dayOfWeek.values = mutableListOf(1, 3)
        }
        // Every assertion after this reads the decoded copy, so each one also checks that the
        // field survived the JSON round trip.
        val back = Json.decodeFromString(RepeatWeekly.serializer(), Json.encodeToString(RepeatWeekly.serializer(), weekly))

        assertEquals("BYDAY=MO,WE", back.dayOfWeek.getRRuleDayOfWeek(context))
        assertEquals("INTERVAL=2", back.repeat.getRRuleRepeatRepeat())
        assertEquals("Every 2 weeks", back.repeat.getStringValue(context))
        assertEquals("Mon, Wed", back.dayOfWeek.getValuesLabel(context))
        // With a single day, the label reads "Every Monday" instead of the short comma-separated
        // list.
        assertEquals("Every Monday", RepeatDayOfWeek().apply { values = mutableListOf(1) }.getValuesLabel(context))
    }

    @Test
    fun rulePartsParseBackToTheirFields() {
        val weekly = RepeatWeekly()
        weekly.dayOfWeek.parseRRuleDayOfWeek("BYDAY=TU,XX", context)
        weekly.repeat.parseRRuleRepeatRepeat("INTERVAL=3")
        weekly.repeat.parseRRuleRepeatRepeat("INTERVAL=x")
        // An unknown day code is kept as -1; an unparsable interval keeps the last value.
        assertEquals(listOf(2, -1), weekly.dayOfWeek.values)
        assertEquals(3, weekly.repeat.value)
        // The explicit 1 gives "Every week" although the stored interval is 3, so this label
        // follows the passed number.
        assertEquals("Every week", weekly.repeat.getStringValue(context, 1))
    }

    @Test
    fun monthlyRuleIsByDateOrByWeekday() {
        val monthly = RepeatMonthly()
        // The values 1 and 15 come back unchanged both in the rule text and in the "Day n" label.
        monthly.byDate.parseRRuleByDate("BYMONTHDAY=1,15")
        assertEquals("BYMONTHDAY=1,15", monthly.getRRuleMonth(context))
        assertEquals("Day 1, Day 15", monthly.getValuesString(context))

        // The dates are cleared first; after that, the rule and the label come from the weekday
        // part, which the two parses below fill one field each.
        monthly.byDate.values = mutableListOf()
        monthly.weekday.parseRRuleWeekDay("BYSETPOS=-1", context)
        monthly.weekday.parseRRuleWeekDay("BYDAY=FR", context)
        assertEquals("BYSETPOS=-1;BYDAY=FR", monthly.getRRuleMonth(context))
        assertEquals("Last Fri", monthly.getValuesString(context))

        // The weekday rule must also survive the JSON round trip.
        val back = Json.decodeFromString(RepeatMonthly.serializer(), Json.encodeToString(RepeatMonthly.serializer(), monthly))
        assertEquals("Last Fri", back.getValuesString(context))
        // Position 0 means no weekday, so an empty date list gives no text.
        back.weekday.prefix = 0
        assertEquals("", back.getValuesString(context))
    }
}
