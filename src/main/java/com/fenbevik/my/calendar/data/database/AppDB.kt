/*
 * Declares the Room database base class, which exposes the two DAO accessors and the migration
 * objects for schema versions 1→2 and 2→3.
 */
package com.fenbevik.my.calendar.data.database

import androidx.room.RoomDatabase as h0_2
import app.calendar.color.DayColorState
import dbsetup.DatabaseMigration
import app.eventstore.EventDataStore

abstract class AppDB: h0_2() {

    abstract fun eventDao(): EventDataStore

    abstract fun dayColorDao(): DayColorState

    companion object {
        @JvmField
        val MIGRATION_1_2 = DatabaseMigration(1, 2, 0)

        @JvmField
        val MIGRATION_2_3 = DatabaseMigration(2, 3, 1)
    }
}
