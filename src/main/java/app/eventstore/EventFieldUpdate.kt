/*
 * Runs a single UPDATE on events_data over the given connection: kind 0 writes the xDate column,
 * and every other kind writes rRuleRepeat. In both cases, the id string (or NULL when id is null)
 * fills the SET value at index 1, and timestamp fills the WHERE id at index 2.
 */
package app.eventstore

import androidx.sqlite.SQLiteConnection as DbConnection
import kotlin.Function1 as Callback

class EventFieldUpdate(
    private val id: String?,
    private val timestamp: Long,
    private val kind: Int
) : Callback<DbConnection, Unit> {
    override fun invoke(con: DbConnection) {
        when (kind) {
            0 -> {
                val st = con.prepare(
                    "Update events_data SET xDate = ? WHERE id = ?"
                )
                try {
                    if (id == null) st.bindNull(1) else st.bindText(1, id)
                    st.bindLong(2, timestamp)
                    st.step()
                } finally {
                    st.close()
                }
            }

            else -> {
                val st = con.prepare(
                    "Update events_data SET rRuleRepeat = ? WHERE id = ?"
                )
                try {
                    if (id == null) st.bindNull(1) else st.bindText(1, id)
                    st.bindLong(2, timestamp)
                    st.step()
                } finally {
                    st.close()
                }
            }
        }
    }
}
