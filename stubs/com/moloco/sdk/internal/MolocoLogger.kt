// Stands in for the Moloco SDK's logger (com.moloco.sdk.internal.MolocoLogger, Moloco SDK not served):
// the calls the tree makes, written to android.util.Log.
package com.moloco.sdk.internal

import android.util.Log

object MolocoLogger {
    @JvmStatic
    @JvmOverloads
    fun info(tag: String, msg: String, exception: Throwable? = null) {
        Log.i(tag, msg, exception)
    }

    @JvmStatic
    @JvmOverloads
    fun debug(tag: String, msg: String, exception: Throwable? = null) {
        Log.d(tag, msg, exception)
    }

    @JvmStatic
    fun debugBuildLog(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    @JvmOverloads
    fun warn(tag: String, msg: String, exception: Throwable? = null) {
        Log.w(tag, msg, exception)
    }

    @JvmStatic
    @JvmOverloads
    fun error(tag: String, msg: String, exception: Throwable? = null) {
        Log.e(tag, msg, exception)
    }
}
