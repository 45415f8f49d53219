// Maps the R8 name of a served library call that R8 merged into this class to the real call:
//   B(cursor, name)   androidx.room.util.getColumnIndexOrThrow (Room's CursorUtil)
//   f(json)           the Five ad SDK's image-resource parser (not served): keeps the JSON object
//   k(...)            Moloco's rewarded countdown timer with custom text (not served): draws nothing, like m0_2.h
//   j(scope, onTap)   Moloco's tap detector on a pointer input (not served): shows no ads, so follows no gesture
package android.support.v4.media.session

import android.database.Cursor
import org.json.JSONObject
import androidx.room.util.getColumnIndexOrThrow

object c_2 {
    @JvmStatic
    fun B(cursor: Cursor, name: String): Int = getColumnIndexOrThrow(cursor, name)

    @JvmStatic
    fun f(json: JSONObject): Any = json

    @JvmStatic
    suspend fun j(scope: androidx.compose.ui.input.pointer.PointerInputScope, onTap: Function2<*, *, *>) {}

    @JvmStatic
    fun k(
        color: Long, backgroundColor: Long, modifier: androidx.compose.ui.Modifier, strokeWidth: Float, size: Float,
        onTimerFinish: () -> Unit, text: String?, textStyle: Any?, progress: Int, total: Int,
        composer: androidx.compose.runtime.Composer, changed: Int
    ) {}
}
