/*
 * Binds one entity's values to the numbered placeholders of a prepared SQLite statement and picks
 * the layout by kind. Kind 0 takes a day-color row with two values; any other kind takes an event
 * row with thirteen. Positions are 1-based and follow the order the statement's placeholders
 * expect.
 */
package app.calendar.color

import com.fenbevik.my.calendar.data.database.event.EventEntity
import database.InsertAdapter
import androidx.sqlite.SQLiteStatement as DatabaseStatement

class EventInsertBinder(val kind: Int) : InsertAdapter() {
    override fun bind(statement: DatabaseStatement, parameters: Any?) {
        when (kind) {
            0 -> {
                // The cast throws if the entity passed does not match the type that kind selects.
                val e = parameters as DayColorEntity
                statement.bindLong(1, e.date)
                statement.bindLong(2, e.idColor.toLong())
            }

            else -> {
                val e = parameters as EventEntity

                // Nullable fields bind SQL NULL instead of being skipped, so every position from 1
                // to 13 is filled; booleans are stored as 1 or 0.
                e.id?.let { statement.bindLong(1, it) } ?: statement.bindNull(1)
                e.title?.let { statement.bindText(2, it) } ?: statement.bindNull(2)

                statement.bindLong(3, e.color.toLong())
                statement.bindLong(4, if (e.isAllDay) 1L else 0L)
                statement.bindLong(5, e.startTime)
                statement.bindLong(6, e.endTime)

                e.rRuleRepeat?.let { statement.bindText(7, it) } ?: statement.bindNull(7)
                e.alert?.let { statement.bindText(8, it) } ?: statement.bindNull(8)
                e.place?.let { statement.bindText(9, it) } ?: statement.bindNull(9)
                e.url?.let { statement.bindText(10, it) } ?: statement.bindNull(10)
                e.note?.let { statement.bindText(11, it) } ?: statement.bindNull(11)
                e.xDate?.let { statement.bindText(12, it) } ?: statement.bindNull(12)

                statement.bindLong(13, if (e.isTorriLin) 1L else 0L)
            }
        }
    }
}
