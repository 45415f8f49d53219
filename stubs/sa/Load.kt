package sa

import com.five_corp.ad.internal.ErrorRelay

// Stand-ins for the Five ad SDK's load steps (not served): b_2 hears a finished load (b), c_2 a
// failed one (a); a_2 maps creative types to player branches; f_2 the loaded ad's data; d_2 the
// success step (b its callback, c the data); h_2 waits for each asset (count) before success,
// reporting a failure to the error relay.
fun interface b_2 {
    fun b(ad: f_2)
}

fun interface c_2 {
    fun a(error: i8.k)
}

object a_2 {
    @JvmField val `$SwitchMap$da$n_2` = IntArray(da.n_2.values().size).also {
        it[da.n_2.IMAGE.ordinal] = 1
        it[da.n_2.MOVIE.ordinal] = 2
    }
}

class f_2(
    @JvmField val a: fa.a_2,
    @JvmField val b: String,
    @JvmField val c: Any?,
    @JvmField val d: ia.a_2,
    @JvmField val e: Int,
    @JvmField val f: ra.f_2,
    @JvmField val g: pa.d_2,
)

class d_2(private val kind: Int, @JvmField val b: Any?, @JvmField val c: Any?)

class h_2(private val count: Int, private val success: d_2, private val error: ErrorRelay, private val manager: lb.a_2)
