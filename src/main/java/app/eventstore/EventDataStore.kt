package app.eventstore

import app.calendar.color.EventInsertBinder
import app.calendar.input.DispatchLambda
import app.calendar.misc.SwitchLambda
import androidx.room.RoomDatabase as h0_2
import androidx.room.util.performSuspending
import com.fenbevik.my.calendar.data.database.event.EventEntity

/**
 * Write access to the `events_data` table: statement binders for insert,
 * delete and update, and a suspending replace of events.
 */
class EventDataStore(
    val database: h0_2
) {
    /**
     * Per EventStatementBinder, kind 0 deletes rows and kind 1 updates every column.
     */
    val inserter = EventInsertBinder(1)

    val deleter = EventStatementBinder(0)

    val updater = EventStatementBinder(1)

    suspend fun replaceEvents(events: ArrayList<EventEntity?>): Any? {
        // This call finishes before the batch with events starts.
        performSuspending(database, false, true, SwitchLambda(16))
        // The value returned is the second call's result.
        return performSuspending(database, false, true, DispatchLambda(25, this@EventDataStore, events))
    }
}
