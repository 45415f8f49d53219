/*
 * Tests RepeatEvent's parsing of RRULE strings, its rule output, its display text and its
 * kotlinx.serialization round trip. roundTrip encodes the object to JSON with the generated
 * serializer and decodes it back. Every field that the rule or the text needs must therefore
 * survive serialization. getRRule output is compared with the input string, so the parts must come
 * back in the same order.
 */
package com.fenbevik.my.calendar.arch.model

import android.content.Context
import app.calendar.data.RepeatType
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RepeatEventTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Encodes with the generated serializer and decodes the result, so the test sees only what the
     * JSON carries.
     */
    private fun roundTrip(event: RepeatEvent) =
        Json.decodeFromString(RepeatEvent.serializer(), Json.encodeToString(RepeatEvent.serializer(), event))

    @Test
    fun wholeRuleWithItsEndGoesThroughTheSerializerAndBack() {
        // Every two weeks on Monday and Wednesday, ending after three occurrences.
        val rule = "FREQ=WEEKLY;BYDAY=MO,WE;INTERVAL=2;COUNT=3"
        val back = roundTrip(RepeatEvent().apply { parseRRule(rule, context) })

        assertEquals(RepeatType.WEEKLY, back.type)
        assertEquals(rule, back.getRRule(context))
        // The display text must state the interval, the days and the count.
        assertEquals("Every 2 weeks Mon, Wed 3 times", back.getValuesString(context))
    }

    @Test
    fun eachTypeWritesItsOwnPartsAndNoneWritesNoRule() {
        // No round trip here: parsing alone must give back the same rule.
        assertEquals("FREQ=DAILY;INTERVAL=3", RepeatEvent().apply { parseRRule("FREQ=DAILY;INTERVAL=3", context) }.getRRule(context))
        assertEquals("FREQ=MONTHLY;BYMONTHDAY=15;INTERVAL=1", roundTrip(RepeatEvent().apply { parseRRule("FREQ=MONTHLY;BYMONTHDAY=15;INTERVAL=1", context) }).getRRule(context))
        // An UNTIL end must survive the round trip in its date-time form.
        val untilRule = "FREQ=YEARLY;INTERVAL=1;UNTIL=20301231T000000Z"
        assertEquals(untilRule, roundTrip(RepeatEvent().apply { parseRRule(untilRule, context) }).getRRule(context))
        // An unknown FREQ is no repetition: no rule and the "none" text.
        val none = RepeatEvent().apply { parseRRule("FREQ=HOURLY;INTERVAL=2", context) }
        // A null rule, not an empty string, stands for no repetition.
        assertNull(none.getRRule(context))
        assertEquals(context.getString(com.fenbevik.minimal.calendar.R.string.none), none.getValuesString(context))
    }
}
