/*
 * Supplies a Room delete-or-update adapter for events_data whose SQL and bindings both depend on
 * kind. A kind of 0 produces a delete by id, and any other value produces an UPDATE OR ABORT of
 * all thirteen columns keyed on id. createQuery and bind must agree on placeholder indices, so a
 * column change needs both of them edited together.
 */
package app.eventstore

import androidx.room.EntityDeleteOrUpdateAdapter as RoomDatabaseFactory
import androidx.sqlite.SQLiteStatement as DbStatement
import com.fenbevik.my.calendar.data.database.event.EventEntity

/**
 * Binds [EventEntity] rows of `events_data` for deletion (kind 0) or for an
 * update of all columns (any other kind).
 */
class EventStatementBinder(private val kind: Int) : RoomDatabaseFactory<EventEntity>() {
    public override fun bind(statement: DbStatement, value: EventEntity) {
        // The update path fills the 13 SET placeholders and then index 14 for the WHERE clause, so
        // the id is bound twice: once as the new id value and once as the key.
        if (kind != 0) {
            val id = value.id
            if (id != null) statement.bindLong(1, id) else statement.bindNull(1)
            val title = value.title
            if (title != null) statement.bindText(2, title) else statement.bindNull(2)
            statement.bindLong(3, value.color.toLong())
            // Booleans are stored as 1 or 0, and color is widened from Int to Long.
            statement.bindLong(4, if (value.isAllDay) 1L else 0L)
            statement.bindLong(5, value.startTime)
            statement.bindLong(6, value.endTime)
            val rRuleRepeat = value.rRuleRepeat
            if (rRuleRepeat != null) statement.bindText(7, rRuleRepeat) else statement.bindNull(7)
            val alert = value.alert
            if (alert != null) statement.bindText(8, alert) else statement.bindNull(8)
            val place = value.place
            if (place != null) statement.bindText(9, place) else statement.bindNull(9)
            val url = value.url
            if (url != null) statement.bindText(10, url) else statement.bindNull(10)
            val note = value.note
            if (note != null) statement.bindText(11, note) else statement.bindNull(11)
            val xDate = value.xDate
            if (xDate != null) statement.bindText(12, xDate) else statement.bindNull(12)
            statement.bindLong(13, if (value.isTorriLin) 1L else 0L)
            val whereId = value.id
            // A null id binds NULL here, and in SQL id = NULL matches no row, so nothing is
            // updated.
            if (whereId != null) statement.bindLong(14, whereId) else statement.bindNull(14)
            return
        }
        // The delete path binds only the id, which is the single placeholder of the DELETE
        // statement.
        val id = value.id
        if (id != null) statement.bindLong(
            1,
            id
        ) else statement.bindNull(1)
    }

    override fun createQuery(): String {
        return if (kind != 0) "UPDATE OR ABORT `events_data` SET `id` = ?,`title` = ?,`color` = ?,`isAllDay` = ?,`startTime` = ?,`endTime` = ?,`rRuleRepeat` = ?,`alert` = ?,`place` = ?,`url` = ?,`note` = ?,`xDate` = ?,`isTorriLin` = ? WHERE `id` = ?" else "DELETE FROM `events_data` WHERE `id` = ?"
    }
}
