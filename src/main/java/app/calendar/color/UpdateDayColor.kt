/*
 * When invoked with a SQLite connection, sets the color id of the DAY_COLOR_DATA row for one date
 * and returns Unit.
 */
package app.calendar.color

import androidx.sqlite.SQLiteConnection as DatabaseConnection

class UpdateDayColor(
    val colorId: Int,
    val date: Long
) : (Any?) -> Any {
    override fun invoke(databaseConnection: Any?): Any {
        val statement = (databaseConnection as DatabaseConnection).prepare(SQL)
        try {
            statement.bindLong(1, colorId.toLong())
            statement.bindLong(2, date)
            statement.step()
        } finally {
            statement.close()
        }
        return Unit
    }

    private companion object {
        const val SQL = "Update DAY_COLOR_DATA SET idColor = ? WHERE date = ?"
    }
}
