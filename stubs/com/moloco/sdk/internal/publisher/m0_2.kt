// Maps R8 names of the served library calls that R8 merged into this Moloco class to the real calls:
//   v(id, root)                  androidx.viewbinding ViewBindings.findChildViewById(root, id)
//   G(db, readOnly, inTx, block) androidx.room.util.performSuspending (DBUtil)
//   F(db, readOnly, inTx, block) androidx.room.util.performBlocking (DBUtil)
//   I(db, query)                 androidx.room.util.query(db, query, false, null) (DBUtil)
//   x(db, inTransaction)         androidx.room.util.getCoroutineContext (DBUtil)
//   s(error)                     RevenueCat com.revenuecat.purchases.common.errorLog(PurchasesError)
// and one Moloco call (not served): h = the rewarded countdown-timer circle; the stand-in draws nothing.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.moloco.sdk.internal.publisher

import android.database.Cursor
import android.view.View
import androidx.room.RoomDatabase
import androidx.room.util.getCoroutineContext
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.room.util.query
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.viewbinding.ViewBindings
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.common.errorLog
import kotlin.coroutines.CoroutineContext

object m0_2 {
    @JvmStatic
    fun v(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)

    // The same call where the caller names the view type (m0_2.v<TextView>(id, root)).
    @JvmName("vTyped")
    fun <T : View> v(id: Int, rootView: View): T? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    suspend fun <R> G(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        performSuspending(db, isReadOnly, inTransaction, block)

    @JvmStatic
    fun <R> F(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        performBlocking(db, isReadOnly, inTransaction, block)

    @JvmStatic
    fun I(db: RoomDatabase, sqLiteQuery: SupportSQLiteQuery): Cursor = query(db, sqLiteQuery, false, null)

    @JvmStatic
    suspend fun x(db: RoomDatabase, inTransaction: Boolean): CoroutineContext = db.getCoroutineContext(inTransaction)

    @JvmStatic
    fun s(error: PurchasesError) = errorLog(error)

    @JvmStatic
    fun h(
        color: Long, backgroundColor: Long, modifier: androidx.compose.ui.Modifier, strokeWidth: Float, size: Float,
        onTimerFinish: () -> Unit, text: String?, progress: Int, total: Int,
        composer: androidx.compose.runtime.Composer, changed: Int
    ) {}
}
