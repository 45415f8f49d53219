/*
 * Supplies a RoomOpenDelegate that carries only a version and two identity hashes. Every lifecycle
 * override throws IllegalStateException, so it can fill a slot that needs a delegate but cannot be
 * used to create, open, migrate or validate a database.
 */
package app.task

import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection

class NoOpDelegate(version: Int, hash: String, legacyHash: String) : RoomOpenDelegate(version, hash, legacyHash) {

    override fun onCreate(connection: SQLiteConnection) {
        throw IllegalStateException("NOP delegate should never be called")
    }

    override fun createAllTables(connection: SQLiteConnection) {
        throw IllegalStateException("NOP delegate should never be called")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        throw IllegalStateException("NOP delegate should never be called")
    }

    override fun onOpen(connection: SQLiteConnection) {
        throw IllegalStateException("NOP delegate should never be called")
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        throw IllegalStateException("NOP delegate should never be called")
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
        throw IllegalStateException("NOP delegate should never be called")
    }

    /**
     * Validation throws too instead of returning a ValidationResult, so no result is ever
     * produced.
     */
    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        throw IllegalStateException("NOP delegate should never be called")
    }
}
