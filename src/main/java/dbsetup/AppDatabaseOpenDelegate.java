/*
 * Room drives this delegate when it opens AppDB at version 3. createAllTables builds both app
 * tables and records the identity hash in room_master_table, and dropAllTables removes the two app
 * tables. onOpen passes the connection to the invalidation tracker, and onPreMigrate runs before
 * the DatabaseMigration steps.
 */
package dbsetup;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

/**
 * Room's open delegate for AppDB (version 3): creates, drops and opens the `events_data` and
 * `day_color_data` tables. The columns are those the app's statements read and write.
 */
public final class AppDatabaseOpenDelegate extends RoomOpenDelegate {
    /**
     * Written into room_master_table on create and passed to Room as both the identity hash and
     * the legacy hash.
     */
    static final String IDENTITY_HASH = "5d1c8a2f0e4b7c3a9f6e2d1b8c7a4e30";
    /**
     * Ends with xDate and isTorriLin, the columns DatabaseMigration adds, so a fresh install gets
     * them at once.
     */
    static final String CREATE_EVENTS_DATA = "CREATE TABLE IF NOT EXISTS `events_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `color` INTEGER NOT NULL, `isAllDay` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `rRuleRepeat` TEXT, `alert` TEXT, `place` TEXT, `url` TEXT, `note` TEXT, `xDate` TEXT, `isTorriLin` INTEGER NOT NULL)";
    /**
     * One colour row per date, because date is the key; the 2-to-3 migration reuses this
     * statement, and IF NOT EXISTS lets it run on an existing table.
     */
    static final String CREATE_DAY_COLOR_DATA = "CREATE TABLE IF NOT EXISTS `day_color_data` (`date` INTEGER NOT NULL, `idColor` INTEGER NOT NULL, PRIMARY KEY(`date`))";

    private final RoomDatabase database;

    public AppDatabaseOpenDelegate(RoomDatabase database) {
        super(3, IDENTITY_HASH, IDENTITY_HASH);
        this.database = database;
    }

    @Override
    public void createAllTables(@NonNull SQLiteConnection connection) {
        SQLite.execSQL(connection, CREATE_EVENTS_DATA);
        SQLite.execSQL(connection, CREATE_DAY_COLOR_DATA);
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 with INSERT OR REPLACE keeps a single hash row even if create runs again.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
    }

    @Override
    public void dropAllTables(@NonNull SQLiteConnection connection) {
        // room_master_table is left in place; the next createAllTables replaces its row.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `events_data`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `day_color_data`");
    }

    @Override
    public void onCreate(@NonNull SQLiteConnection connection) {
    }

    /** Room's generated onOpen calls the database's internalInitInvalidationTracker(connection). */
    @Override
    public void onOpen(@NonNull SQLiteConnection connection) {
        // Starts invalidation tracking on this connection, so observers of these tables hear of
        // writes.
        database.getInvalidationTracker().internalInit$room_runtime_release(connection);
    }

    @Override
    public void onPreMigrate(@NonNull SQLiteConnection connection) {
        // Room removes its FTS sync triggers before the migration steps run.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    @Override
    public void onPostMigrate(@NonNull SQLiteConnection connection) {
    }

    @NonNull
    @Override
    public ValidationResult onValidateSchema(@NonNull SQLiteConnection connection) {
        return new ValidationResult(true, null);
    }
}
