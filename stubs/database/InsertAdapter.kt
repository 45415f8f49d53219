package database

import androidx.sqlite.SQLiteStatement

/**
 * Stands in for androidx.room.EntityInsertAdapter as R8 left it in this app: its createQuery and
 * insert loops were inlined into the callers (e.g. app.eventstore.EventBatchWriter), which prepare
 * the INSERT themselves and call bind on each row.
 */
abstract class InsertAdapter {
    abstract fun bind(statement: SQLiteStatement, parameters: Any?)
}
