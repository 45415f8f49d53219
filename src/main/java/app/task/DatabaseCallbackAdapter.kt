/*
 * Forwards each SqlDatabase given to handle to the wrapped SwitchingLambda.
 */
package app.task

import database.SqlDatabase

class DatabaseCallbackAdapter(val handler: SwitchingLambda) : ResultHandler() {
    override fun handle(db: SqlDatabase) {
        handler.invoke(db)
    }
}
