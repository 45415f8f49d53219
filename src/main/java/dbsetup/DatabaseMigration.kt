package dbsetup

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * The schema steps of AppDB, chosen by kind: 0 is version 1 to 2, 1 is version 2 to 3. The
 * columns added are the last two of `events_data` (xDate, then isTorriLin); `day_color_data` is
 * created if it is not there yet.
 */
class DatabaseMigration(startVersion: Int, endVersion: Int, private val kind: Int) :
    Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        when (kind) {
            0 -> connection.execSQL("ALTER TABLE `events_data` ADD COLUMN `xDate` TEXT")
            else -> {
                connection.execSQL("ALTER TABLE `events_data` ADD COLUMN `isTorriLin` INTEGER NOT NULL DEFAULT 0")
                connection.execSQL(AppDatabaseOpenDelegate.CREATE_DAY_COLOR_DATA)
            }
        }
    }
}
