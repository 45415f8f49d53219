/*
 * Stores crash events as JSON rows and keeps the row count within tunables().maxReports by
 * deleting rows before each insert. It also removes old or expired rows through calls run against
 * the DAO's database. Every method casts database.dao to CrashReportDao and its db to
 * CrashReportDb_Impl, so both must hold those types. tunables is invoked on each use, so a changed
 * limit applies from the next call.
 */
package com.moloco.sdk.internal.error.crash.data

import android.database.Cursor
import app.task.h0_2
import app.task.p0_2
import app.task.q0_2
import com.moloco.sdk.acm.db.PreparedStatementHolder
import com.moloco.sdk.internal.error.crash.CrashTunables
import com.moloco.sdk.internal.error.crash.data.local.CrashReportDao
import com.moloco.sdk.internal.error.crash.data.local.CrashReportDaoCall
import com.moloco.sdk.internal.error.crash.data.local.CrashReportDb_Impl
import com.moloco.sdk.internal.error.crash.data.local.ExpiredReportsCall
import com.moloco.sdk.internal.error.crash.model.CrashEvent
import com.moloco.sdk.internal.error.crash.model.CrashModelDefaults
import com.moloco.sdk.internal.publisher.QueryHelper
import app.media2.MultiRoleWrapper
import l7.j_2

class CrashReportStore(
    val database: MultiRoleWrapper,
    val tunables: () -> CrashTunables,
) {
    fun saveReport(
        event: CrashEvent,
        appVersion: String,
        reportingUrl: String,
        expiresAtUnixMs: Long,
    ): Long? {
        val dao = database.dao as CrashReportDao
        // Any exception from serializing, counting, deleting or inserting makes saveReport return
        // null instead of throwing.
        return runCatching {
            val reportJson = CrashModelDefaults.json.d(CrashEvent.serializer(), event)

            val query = p0_2.b(0, "SELECT COUNT(*) FROM crash_reports")
            val countDb: h0_2 = dao.db as CrashReportDb_Impl
            countDb.b()
            val cursor: Cursor = QueryHelper.query(countDb, query)
            val count = try {
                if (cursor.moveToFirst()) cursor.getInt(0) else 0
            } finally {
                // The cursor and the query are both released in finally, even when reading the
                // count throws.
                cursor.close()
                query.c()
            }

            // Drop the oldest reports so the new one fits within the limit.
            val excess = count - tunables().maxReports + 1
            if (excess > 0) {
                val deleteDb: h0_2 = dao.db as CrashReportDb_Impl
                deleteDb.b()
                val sharedStatement: q0_2 = dao.deleteOldestStatement as PreparedStatementHolder
                val statement: j_2 = sharedStatement.f()
                statement.a(1, excess.toLong())
                deleteDb.c()
                try {
                    statement.c()
                    deleteDb.v()
                } finally {
                    // r() and s() run in finally, so the statement taken with f() goes back to the
                    // holder even when execution throws.
                    deleteDb.r()
                    sharedStatement.s(statement)
                }
            }

            // The creation time is converted from seconds to milliseconds, so timestampSec 1700 is
            // stored as 1,700,000.
            database.insertReport(
                event.eventId,
                reportJson,
                appVersion,
                reportingUrl,
                1000 * event.timestampSec,
                expiresAtUnixMs,
            )
        }.getOrNull()
    }

    suspend fun deleteReportsBefore(
        timestampUnixMs: Long,
    ) {
        val dao = database.dao as CrashReportDao
        val db = dao.db as CrashReportDb_Impl
        b7.e_2.a_4.l(db, true, CrashReportDaoCall(dao, timestampUnixMs, 1))
    }

    suspend fun deleteExpiredReports(
        thresholdUnixMs: Long,
    ): Any? {
        val limits = tunables()
        // With a threshold of 1,000,000 and maxAgeMs 600,000, the cutoff is 400,000; both limits
        // come from one tunables() read.
        val cutoffUnixMs = thresholdUnixMs - limits.maxAgeMs
        val maxAttempts = limits.maxAttempts

        val dao = database.dao as CrashReportDao
        val db = dao.db as CrashReportDb_Impl
        b7.e_2.a_4.l(db, true, ExpiredReportsCall(dao, cutoffUnixMs, maxAttempts))
        // loadReports runs only after the suspending call above returns, and its result is
        // returned unchanged.
        return database.loadReports()
    }
}
