package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze

import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

/**
 * Maps the R8 names of this merged helper object to the real library calls they stand for.
 * f0 = androidx.room.util.getColumnIndexOrThrow (Room 2.7).
 * V = androidx.room.util.getColumnIndex (Room 2.7; -1 when the column is missing).
 */
object d_2 {
    @JvmStatic
    fun f0(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)

    @JvmStatic
    fun V(statement: SQLiteStatement, name: String): Int = getColumnIndex(statement, name)
}
