package dbsetup

import androidx.room.RoomDatabase
import app.calendar.color.DayColorState
import app.eventstore.EventDataStore

/** Builds the DAO that AppDB_Impl holds lazily: kind 0 the event store, 1 the day colours. */
class DaoLazyInitializer(private val database: RoomDatabase, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> EventDataStore(database)
        else -> DayColorState(database)
    }
}
