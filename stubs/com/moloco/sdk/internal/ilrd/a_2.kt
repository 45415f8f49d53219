package com.moloco.sdk.internal.ilrd

import androidx.datastore.core.DataMigration

// R8 merged DataStore's migration step (DataMigrationInitializer.runMigrations' updateData block)
// into the Moloco SDK's class name a_2 (kind 6), which AppUtils.runCleanUpTasks hands to
// InitializerApi.updateData: starting from the stored data, every migration that should run
// migrates it in list order and queues its cleanUp() for after the update.
class a_2(
    @JvmField val items: List<*>,
    @JvmField val cleanUps: ArrayList<suspend () -> Any?>,
    @JvmField val continuation: Any?,
    @JvmField val flags: Int,
) : suspend (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(startingData: Any?): Any? {
        var data = startingData
        for (migration in items as List<DataMigration<Any?>>) {
            if (migration.shouldMigrate(data)) {
                cleanUps.add { migration.cleanUp() }
                data = migration.migrate(data)
            }
        }
        return data
    }
}
