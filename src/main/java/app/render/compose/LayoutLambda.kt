/*
 * Callback that receives an s_2 scope and visits placeables in list order, passing each entry to a
 * static s_2 function chosen by mode; every branch returns z_2.a. Mode 0 expects j_2 pairs, while
 * every other mode expects plain t_2 entries.
 */
package app.render.compose

import kotlin.jvm.internal.Lambda
import nr.e_2
import q1.s_2
import q1.t_2
import yq.j_2
import yq.z_2

public class LayoutLambda(
    public val mode: Int,
    public val placeables: ArrayList<Any?>,
) : Lambda<Any?>(1), e_2<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                p1 as s_2
                for (i in 0 until placeables.size) {
                    // The pair's a is the t_2, and its b is a k2.g_2 whose field a is passed on;
                    // an entry of any other type throws ClassCastException.
                    val entry = placeables[i] as j_2<*, *>
                    s_2.b(
                        entry.a as t_2,
                        (entry.b as k2.g_2).a,
                        0f,
                    )
                }
                z_2.a
            }
            1 -> {
                val scope = p1 as s_2
                for (i in 0 until placeables.size) {
                    s_2.d(scope, placeables[i] as t_2)
                }
                z_2.a
            }
            else -> {
                p1 as s_2
                for (i in 0 until placeables.size) {
                    // Every entry gets the same fixed arguments: 0, 0 and 0f.
                    s_2.a(placeables[i] as t_2, 0, 0, 0f)
                }
                z_2.a
            }
        }
    }
}
