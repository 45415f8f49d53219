package com.moloco.sdk.internal.error.crash.data.local

import android.content.Context
import app.task.f_2
import app.task.m_2
import app.task.o0_2
import dbschema.OpenDelegate
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import kotlin.reflect.KClass

class CrashReportDb_Impl : CrashReportDb() {
    @Volatile
    @JvmField
    var daoInstance: CrashReportDao? = null

    /**
     * crash_reports is the only tracked table. There are no shadow tables or views.
     */
    override fun e(): m_2 {
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewsMap = HashMap<String, Set<String>>(0)
        return m_2(
            this,
            _shadowTablesMap,
            _viewsMap,
            "crash_reports",
        )
    }

    override fun g(configuration: f_2): k7.d_2 {
        val _openCallback: o0_2 =
            o0_2(
                configuration,
                OpenDelegate(this, 2),
                "547f3eceacee21c07afe841edb491b6d",
                "985845ad8db718101749b9b7ff800353",
            )
        val context: Context = configuration.a
        val name = configuration.b
        val _sqliteConfig = k7.b_2(context, name, _openCallback, false, false)
        return configuration.c.b(_sqliteConfig)
    }

    override fun h(map: LinkedHashMap<KClass<*>, Any>): List<f7.a_2> {
        // No automatic migrations are declared.
        val _autoMigrations: List<f7.a_2> = Arrays.asList(*arrayOf<f7.a_2>())
        return _autoMigrations
    }

    override fun m(): Set<Class<Any>> {
        val _autoMigrationSpecsSet: MutableSet<Class<Any>> = HashSet()
        return _autoMigrationSpecsSet
    }

    override fun o(): Map<Class<*>, List<*>> {
        val _daoMap: MutableMap<Class<*>, List<*>> = HashMap()
        // The DAO is registered with an empty list.
        _daoMap.put(CrashReportDao::class.java, Collections.EMPTY_LIST)
        return _daoMap
    }

    /**
     * Double-checked locking. The unlocked read is the fast path, and the volatile field means
     * readers see a fully built DAO. The lock makes sure only one DAO is ever created per
     * database.
     */
    override fun getDao(): CrashReportDao {
        if (daoInstance != null) {
            return daoInstance!!
        }
        synchronized(this) {
            if (daoInstance == null) {
                daoInstance = CrashReportDao(this)
            }
            return daoInstance!!
        }
    }
}
