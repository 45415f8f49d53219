package com.moloco.sdk.internal.error.crash.data.local

import app.task.h0_2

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
