// Stands in for the Room open delegate that R8 merged for Moloco's databases (Moloco SDK, not
// served): only the crash report schema that CrashReportDb_Impl opens.
package dbschema

import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase

class OpenDelegate(private val database: RoomDatabase, version: Int) : RoomOpenHelper.Delegate(version) {
    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `crash_reports` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`event_id` TEXT, `report_json` TEXT, `crash_app_version` TEXT, `reporting_url` TEXT, " +
                "`crash_timestamp_ms` INTEGER NOT NULL, `attempt_count` INTEGER NOT NULL, " +
                "`not_before_ms` INTEGER NOT NULL, `created_at_ms` INTEGER NOT NULL)",
        )
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) = db.execSQL("DROP TABLE IF EXISTS `crash_reports`")

    override fun onCreate(db: SupportSQLiteDatabase) {}

    override fun onOpen(db: SupportSQLiteDatabase) {}
}
