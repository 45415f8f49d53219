// Maps R8 names of served library calls that R8 merged into this Play-services class to the real calls:
//   f(key, value)            androidx.core.os.bundleOf(key to value)
//   p(level, sb)             RevenueCat's log tag: "[Purchases] - " + level.name
//   u(level, sb, "tag", msg) that tag, then android.util.Log at the level (RevenueCat's default log handler); level is
//                            RevenueCat's LogLevel, under whichever name the caller imports it
//   h(a, b)                  string concatenation a + b
//   e(hash, m, b)            data-class hashCode step (hash + b.hashCode()) * m
package com.google.android.gms.internal.measurement

import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf

object u0_2 {
    @JvmStatic
    fun f(key: String, value: Any?): Bundle = bundleOf(key to value)

    @JvmStatic
    fun p(level: Enum<*>, prefix: StringBuilder): String = prefix.append(level.name).toString()

    @JvmStatic
    fun u(level: Enum<*>, prefix: StringBuilder, name: String, message: String) {
        val tag = p(level, prefix)
        when (level.name) {
            "VERBOSE" -> Log.v(tag, message)
            "DEBUG" -> Log.d(tag, message)
            "INFO" -> Log.i(tag, message)
            "WARN" -> Log.w(tag, message)
            else -> Log.e(tag, message)
        }
    }

    @JvmStatic
    fun h(first: String, second: Any?): String = first + second

    @JvmStatic
    fun e(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier
}
