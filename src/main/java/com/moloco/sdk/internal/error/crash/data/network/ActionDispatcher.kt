/*
 * Chooses its work from kind. It can pass a header name and the value to a u_2 builder, or feed
 * the value to two p_2 functions. It can also search events by text or choose between the value
 * and a String item. The cast in each branch must match the item's type, or a ClassCastException
 * is thrown. Kinds 0 to 2 return Unit, kind 3 returns a list of EventEntity, and any other kind
 * returns a String.
 */
package com.moloco.sdk.internal.error.crash.data.network

import ads_mobile_sdk.n_2
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2
import w1.g_2
import w1.p_2
import wr.q_2
import zp.u_2
import zp.w_2

// Runs one of several small callbacks, selected by kind, each using the same string value.
class ActionDispatcher(
    val value: String,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        when (kind) {
            0 -> {
                val builder = item as u_2
                builder.e("X-Sentry-Auth", value)
            }
            1 -> {
                val receiver = item as g_2
                p_2.a(receiver, value)
                p_2.c(receiver, value)
            }
            2 -> {
                val builder: dq.l = item as u_2
                val list: List<*> = w_2.a
                builder.e("Content-Encoding", value)
            }
            3 -> {
                val connection = item as j7.a_2
                // The same value fills all three placeholders, and UPPER on both sides makes the
                // match case-insensitive, so the value 'gym' matches a title 'Gym class' or a note
                // containing 'GYM'.
                val statement = connection.i0("select * from events_data where UPPER(title) like UPPER('%' || ? || '%')or UPPER(place) like UPPER('%' || ? || '%')or UPPER(note) like UPPER('%' || ? || '%')")
                return try {
                    statement.B(1, value)
                    statement.B(2, value)
                    statement.B(3, value)

                    // Column indexes are looked up once by name through d_2.f0 before the loop, so
                    // each row is read by position.
                    val idIdx = d_2.f0(statement, "id")
                    val titleIdx = d_2.f0(statement, "title")
                    val colorIdx = d_2.f0(statement, "color")
                    val isAllDayIdx = d_2.f0(statement, "isAllDay")
                    val startTimeIdx = d_2.f0(statement, "startTime")
                    val endTimeIdx = d_2.f0(statement, "endTime")
                    val rRuleRepeatIdx = d_2.f0(statement, "rRuleRepeat")
                    val alertIdx = d_2.f0(statement, "alert")
                    val placeIdx = d_2.f0(statement, "place")
                    val urlIdx = d_2.f0(statement, "url")
                    val noteIdx = d_2.f0(statement, "note")
                    val xDateIdx = d_2.f0(statement, "xDate")
                    val isTorriLinIdx = d_2.f0(statement, "isTorriLin")

                    val rows = ArrayList<EventEntity>()
                    while (statement.e0()) {
                        // The id and text columns are checked with isNull before reading. Color,
                        // the times and the flags are read directly as longs, and each flag is
                        // true for any non-zero value.
                        val id = if (statement.isNull(idIdx)) null else statement.getLong(idIdx)
                        val title = if (statement.isNull(titleIdx)) null else statement.O(titleIdx)
                        val color = statement.getLong(colorIdx).toInt()
                        val isAllDay = statement.getLong(isAllDayIdx).toInt() != 0
                        val startTime = statement.getLong(startTimeIdx)
                        val endTime = statement.getLong(endTimeIdx)
                        val rRuleRepeat = if (statement.isNull(rRuleRepeatIdx)) null else statement.O(rRuleRepeatIdx)
                        val alert = if (statement.isNull(alertIdx)) null else statement.O(alertIdx)
                        val place = if (statement.isNull(placeIdx)) null else statement.O(placeIdx)
                        val url = if (statement.isNull(urlIdx)) null else statement.O(urlIdx)
                        val note = if (statement.isNull(noteIdx)) null else statement.O(noteIdx)
                        val xDate = if (statement.isNull(xDateIdx)) null else statement.O(xDateIdx)
                        val isTorriLin = statement.getLong(isTorriLinIdx).toInt() != 0

                        rows.add(
                            EventEntity(
                                id = id,
                                title = title,
                                color = color,
                                isAllDay = isAllDay,
                                startTime = startTime,
                                endTime = endTime,
                                rRuleRepeat = rRuleRepeat,
                                alert = alert,
                                place = place,
                                url = url,
                                note = note,
                                xDate = xDate,
                                isTorriLin = isTorriLin,
                            ),
                        )
                    }
                    rows
                } finally {
                    // The statement is closed in finally, whether all rows are built or a read
                    // throws.
                    statement.close()
                }
            }
            else -> {
                val userAgent = item as String
                var result = value
                // When q_2.P(item) holds, the longer string wins and a tie goes to the item: value
                // 'abc' with item 'abcd' gives 'abcd', and with item 'ab' gives 'abc'. Otherwise
                // the result is n_2.D(value, item).
                if (q_2.P(userAgent)) {
                    if (userAgent.length >= result.length) {
                        result = userAgent
                    }
                } else {
                    result = n_2.D(result, userAgent)
                }
                return result
            }
        }

        // Only kinds 0 to 2 reach this line, since both other branches return earlier.
        return Unit
    }
}
