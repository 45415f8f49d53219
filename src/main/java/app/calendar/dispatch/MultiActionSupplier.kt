/*
 * Produces a value on demand for the selector fixed at construction, with a new computation on
 * each invoke call. Results include Ktor date-enum serializers, Int-list serializers, JSON element
 * descriptors, a concurrent Ktor Attributes, and reflective handles to SQLite methods that are not
 * public. Selector 16 depends on selector 15 by invoking a fresh MultiActionSupplier(15).
 * Selectors outside 0–28, including negative ones, return a new empty LinkedHashMap.
 */
package app.calendar.dispatch

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import com.google.firebase.sessions.SessionData
import com.inmobi.media.y7_2
import com.inmobi.media.yb_2
import com.inmobi.media.yc_2
import com.inmobi.media.yk_2
import com.inmobi.media.zd_2
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import app.calendar.data.RepeatEndType
import app.calendar.data.RepeatType
import io.ktor.util.date.Month
import io.ktor.util.date.WeekDay
import kotlinx.serialization.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.lang.reflect.Method

/** No-argument function that produces one of several values, chosen by [selector]. */
class MultiActionSupplier(val selector: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (selector) {
            0 -> return y7_2.d()
            1 -> return y7_2.e()
            2 -> return yb_2.a()
            3 -> return yc_2.a()
            4 -> return yk_2.c()
            5 -> return yk_2.d()
            6 -> return zd_2.d()
            7 -> return zd_2.b()
            // Selectors 8, 9, 12 and 14 return only Unit, and MultiActionFunction branch 19 passes
            // selector 12 as a do-nothing value.
            8 -> return Unit
            9 -> return Unit
            10 -> return serializer<WeekDay>()
            11 -> return serializer<Month>()
            12 -> return Unit
            13 -> {
                val app = xi.f_2.b()
                app.a()
                return (app.d.a(kk.j_2::class.java) as kk.j_2).a()
            }
            14 -> return Unit
            15 -> {
                var method: Method? = null
                try {
                    // getThreadSession is not public, so it is looked up as a declared method and
                    // made accessible. Any failure, including a missing method or a refused access
                    // change, leaves method null.
                    val declaredMethod = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
                    declaredMethod.isAccessible = true
                    method = declaredMethod
                } catch (e: Throwable) {
                    // Hidden API not available; null is returned.
                }
                return method
            }
            16 -> {
                var method: Method? = null
                try {
                    // The lazy value (selector 15, getThreadSession) may hold null, and then null is returned.
                    val threadSessionMethod = MultiActionSupplier(15).invoke() as Method?
                    if (threadSessionMethod != null) {
                        val returnType = threadSessionMethod.returnType
                        if (returnType != null) {
                            // The lookup is made on the class returned by getThreadSession and
                            // needs an exact parameter match: int, SQLiteTransactionListener, int,
                            // CancellationSignal.
                            method = returnType.getDeclaredMethod(
                                "beginTransaction",
                                Int::class.javaPrimitiveType,
                                SQLiteTransactionListener::class.java,
                                Int::class.javaPrimitiveType,
                                CancellationSignal::class.java
                            )
                        }
                    }
                } catch (e: Throwable) {
                    // Hidden API not available; null is returned.
                }
                return method
            }
            // Selectors 17 and 18 build equal serializers for List<Int>.
            17 -> return ListSerializer(Int.serializer())
            18 -> return ListSerializer(Int.serializer())
            19 -> return serializer<RepeatEndType>()
            20 -> return serializer<RepeatType>()
            // The true argument makes the Attributes concurrent; MultiActionFunction branch 12
            // uses it as the shared plugin registry.
            21 -> return io.ktor.util.Attributes(true)
            22 -> return SessionData.a()
            23 -> return io.ktor.util.AttributeKey<Any>("io.ktor.client.plugins.SaveBody")
            24 -> return JsonPrimitive.serializer().descriptor
            25 -> return JsonNull.serializer().descriptor
            // JsonLiteral has no public serializer here, so a STRING-kind primitive descriptor is
            // built under that name.
            26 -> return PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
            27 -> return JsonObject.serializer().descriptor
            28 -> return JsonArray.serializer().descriptor
            else -> return LinkedHashMap<Any?, Any?>()
        }
    }
}
