package com.moloco.sdk.internal.error.crash.data.local

import androidx.room.RoomDatabase as h0_2

/** The DAO is the R8-merged e_2 (its database constructor binds the crash report statements). */
typealias CrashReportDao = e_2

abstract class CrashReportDb : h0_2() {
    abstract fun getDao(): CrashReportDao

    companion object {
        /**
         * Volatile, so an instance set by one thread is visible to the others.
         */
        @Volatile
        @JvmField
        var instance: CrashReportDb? = null
    }
}
