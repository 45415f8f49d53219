/*
 * Runs one of three operations on an events color, chosen by mode. Mode 0 tests whether a
 * CalendarColorModel's type equals the color. Mode 1 deletes every events_data row with that
 * color. Any other mode reads those rows into EventEntity objects. The argument must match the
 * mode: a model for 0 and a SQLite connection otherwise, or the cast throws ClassCastException.
 * Both database branches close their prepared statement in finally, even when binding or stepping
 * throws.
 */
package app.calendar.sync

import com.fenbevik.my.calendar.arch.model.CalendarColorModel
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2
import androidx.sqlite.SQLiteConnection as DbConnection

class ColorEventQuery(
    val color: Int,
    val mode: Int
) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        when (mode) {
            0 -> {
                val model = obj as CalendarColorModel
                // The result is a Boolean, returned as Any?.
                return model.type == color
            }
            1 -> {
                val db = obj as DbConnection
                val statement = db.prepare("DELETE FROM events_data WHERE color = ?")
                try {
                    // Parameter indices are 1-based, so 1 binds the single "?" placeholder.
                    statement.bindLong(1, color.toLong())
                    // A single step runs the DELETE; no rows are read back.
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
            else -> {
                val db = obj as DbConnection
                val statement = db.prepare("SELECT * FROM events_data WHERE color = ?")
                val arrayList = ArrayList<EventEntity>()
                try {
                    statement.bindLong(1, color.toLong())
                    // Each column position is looked up once by name before the loop, then reused
                    // for every row.
                    val idIndex = d_2.f0(statement, "id")
                    val titleIndex = d_2.f0(statement, "title")
                    val colorIndex = d_2.f0(statement, "color")
                    val isAllDayIndex = d_2.f0(statement, "isAllDay")
                    val startTimeIndex = d_2.f0(statement, "startTime")
                    val endTimeIndex = d_2.f0(statement, "endTime")
                    val rRuleRepeatIndex = d_2.f0(statement, "rRuleRepeat")
                    val alertIndex = d_2.f0(statement, "alert")
                    val placeIndex = d_2.f0(statement, "place")
                    val urlIndex = d_2.f0(statement, "url")
                    val noteIndex = d_2.f0(statement, "note")
                    val xDateIndex = d_2.f0(statement, "xDate")
                    val isTorriLinIndex = d_2.f0(statement, "isTorriLin")
                    // step() returns false once the rows run out, so a color with no events gives
                    // an empty list.
                    while (statement.step()) {
                        // Nullable columns are checked with isNull first. Color, times and flags
                        // below are read directly, so a NULL in those columns comes back as zero.
                        val id: Long? = if (statement.isNull(idIndex)) null else statement.getLong(idIndex)
                        val title: String? = if (statement.isNull(titleIndex)) null else statement.getText(titleIndex)
                        val colorValue = statement.getLong(colorIndex).toInt()
                        // Booleans are stored as integers: 1 gives true and 0 gives false.
                        val isAllDay = statement.getLong(isAllDayIndex).toInt() != 0
                        val startTime: Long = statement.getLong(startTimeIndex)
                        val endTime: Long = statement.getLong(endTimeIndex)
                        val rRuleRepeat: String? = if (statement.isNull(rRuleRepeatIndex)) null else statement.getText(rRuleRepeatIndex)
                        val alert: String? = if (statement.isNull(alertIndex)) null else statement.getText(alertIndex)
                        val place: String? = if (statement.isNull(placeIndex)) null else statement.getText(placeIndex)
                        val url: String? = if (statement.isNull(urlIndex)) null else statement.getText(urlIndex)
                        val note: String? = if (statement.isNull(noteIndex)) null else statement.getText(noteIndex)
                        val xDate: String? = if (statement.isNull(xDateIndex)) null else statement.getText(xDateIndex)
                        val isTorriLin = statement.getLong(isTorriLinIndex).toInt() != 0
                        arrayList.add(
                            EventEntity(
                                id = id,
                                title = title,
                                color = colorValue,
                                isAllDay = isAllDay,
                                startTime = startTime,
                                endTime = endTime,
                                rRuleRepeat = rRuleRepeat,
                                alert = alert,
                                place = place,
                                url = url,
                                note = note,
                                xDate = xDate,
                                isTorriLin = isTorriLin
                            )
                        )
                    }
                    // Returning inside try still runs the finally block, so the statement is
                    // closed before the list reaches the caller.
                    return arrayList
                } finally {
                    statement.close()
                }
            }
        }
    }
}
