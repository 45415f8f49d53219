package app.task

import connection.DbConnection

/**
 * Every callback throws IllegalStateException, so this delegate must only go where none of them
 * are called. The version and both hashes pass unchanged to ViewFinder.
 */
class NoOpDelegate(version: Int, hash: String, legacyHash: String) : ViewFinder(version, hash, legacyHash) {

    override fun onCreate(connection: DbConnection) {
        throw IllegalStateException("NOP delegate should never be called")
    }

    override fun onUpgrade(connection: DbConnection) {
        throw IllegalStateException("NOP delegate should never be called")
    }

    override fun onDowngrade(connection: DbConnection) {
        throw IllegalStateException("NOP delegate should never be called")
    }

    override fun onOpen(connection: DbConnection) {
        throw IllegalStateException("NOP delegate should never be called")
    }

    override fun onPreMigrate(connection: DbConnection) {
        throw IllegalStateException("NOP delegate should never be called")
    }

    override fun onPostMigrate(connection: DbConnection) {
        throw IllegalStateException("NOP delegate should never be called")
    }

    override fun onCreateSession(connection: DbConnection): ScheduleProvider {
        throw IllegalStateException("NOP delegate should never be called")
    }
}
