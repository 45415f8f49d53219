// Maps R8 names to the served library calls: m0_2.v(id, root) is androidx.viewbinding's
// ViewBindings.findChildViewById(root, id), which R8 merged into this Moloco class.
//   G(db, readOnly, inTx, block) androidx.room.util.performSuspending (DBUtil)
//   F(db, readOnly, inTx, block) androidx.room.util.performBlocking (DBUtil)
package com.moloco.sdk.internal.publisher

import android.view.View
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.viewbinding.ViewBindings

object m0_2 {
    @JvmStatic
    fun v(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    suspend fun <R> G(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        performSuspending(db, isReadOnly, inTransaction, block)

    @JvmStatic
    fun <R> F(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        performBlocking(db, isReadOnly, inTransaction, block)
}
