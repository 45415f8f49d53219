/*
 * Builds the database for the single crash_reports table. The invalidation tracker watches only
 * that table, and the open helper is created from the supplied configuration. No auto-migrations
 * or type converters are declared. The DAO is created lazily, once per instance, and shared by all
 * callers.
 */
package com.moloco.sdk.internal.error.crash.data.local

import android.content.Context
import androidx.room.DatabaseConfiguration as f_2
import androidx.room.InvalidationTracker as m_2
import androidx.room.RoomOpenHelper as o0_2
import androidx.room.migration.AutoMigrationSpec
import dbschema.OpenDelegate
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import kotlin.reflect.KClass

class CrashReportDb_Impl : CrashReportDb() {
    /**
     * Volatile so that the lock-free read in getDao sees a DAO assigned by another thread.
     */
    @Volatile
    @JvmField
    var daoInstance: CrashReportDao? = null

    override fun createInvalidationTracker(): m_2 {
        // There are no shadow tables or views, so both maps stay empty.
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewsMap = HashMap<String, Set<String>>(0)
        return m_2(
            this,
            _shadowTablesMap,
            _viewsMap,
            "crash_reports",
        )
    }

    override fun createOpenHelper(configuration: f_2): androidx.sqlite.db.SupportSQLiteOpenHelper {
        val _openCallback: o0_2 =
            o0_2(
                configuration,
                OpenDelegate(this, 2),
                "547f3eceacee21c07afe841edb491b6d",
                "985845ad8db718101749b9b7ff800353",
            )
        val context: Context = configuration.context
        val name = configuration.name
        val _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration(context, name, _openCallback, false, false)
        // Throws NullPointerException when the configuration carries no sqliteOpenHelperFactory.
        return configuration.sqliteOpenHelperFactory!!.create(_sqliteConfig)
    }

    override fun createAutoMigrations(map: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<androidx.room.migration.Migration> {
        val _autoMigrations: List<androidx.room.migration.Migration> = Arrays.asList(*arrayOf<androidx.room.migration.Migration>())
        return _autoMigrations
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
        return _autoMigrationSpecsSet
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _daoMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
        // The DAO is listed with an empty list, meaning it requires no type converters.
        _daoMap.put(CrashReportDao::class.java, Collections.emptyList())
        return _daoMap
    }

    override fun clearAllTables() = performClear(false, "crash_reports")

    override fun getDao(): CrashReportDao {
        // This fast path returns the cached DAO without taking the lock.
        if (daoInstance != null) {
            return daoInstance!!
        }
        synchronized(this) {
            // The check is repeated under the lock, so two threads that both saw null create only
            // one DAO.
            if (daoInstance == null) {
                daoInstance = CrashReportDao(this)
            }
            return daoInstance!!
        }
    }
}
