package app.eventstore

import androidx.room.util.getLastInsertedRowId
import androidx.sqlite.SQLiteConnection as DbConnection
import kotlin.Function1 as Callback
import com.fenbevik.my.calendar.data.database.event.EventEntity

/**
 * Updates (kind 0), deletes (kind 1) or inserts (any other kind) a batch of
 * [EventEntity] rows on one connection.
 */
class EventBatchWriter(
    private val store: EventDataStore,
    private val events: Array<EventEntity?>,
    private val kind: Int
) : Callback<DbConnection, Any> {
    override fun invoke(con: DbConnection): Any = when (kind) {
        0 -> {
            store.updater.handleMultiple(con, events); Unit
        }
        1 -> {
            store.deleter.handleMultiple(con, events); Unit
        }
        // Inserts each row and collects the new row ids; null entries yield -1.
        else -> {
            val ids = ArrayList<Long>()
            // The column order here must match the positions that store.inserter binds on this
            // statement.
            con.prepare(
                "INSERT OR ABORT INTO `events_data` (`id`,`title`,`color`,`isAllDay`,`startTime`,`endTime`,`rRuleRepeat`,`alert`,`place`,`url`,`note`,`xDate`,`isTorriLin`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
            ).use { st ->
                for (event in events) {
                    // A null entry still adds an id, so the result lines up index for index with
                    // events.
                    if (event == null) {
                        ids.add(-1L)
                        continue
                    }
                    store.inserter.bind(st, event)
                    st.step()
                    // The reset lets the one prepared statement be rebound and stepped again for
                    // the next row.
                    st.reset()
                    ids.add(getLastInsertedRowId(con))
                }
            }
            // INSERT OR ABORT means a constraint failure stops the batch before this list is
            // built.
            ids
        }
    }
}
