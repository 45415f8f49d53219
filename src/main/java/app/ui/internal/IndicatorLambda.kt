package app.ui.internal

import kotlin.jvm.internal.Lambda

/**
 * Re-invokes the non-clickable surface with its captured arguments.
 */
class IndicatorLambda(
    val modifier: y0.j_2,
    val shape: d1.d0_2,
    val color: Long,
    val contentColor: Long,
    val elevation: Float,
    val content: u0.d_2,
    val flags: Int,
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as m0.o_2
        // The changed argument is ignored; the captured flags are passed with bit 0 set, so 0x30
        // becomes 0x31.
        a.a_2.c(modifier, shape, color, contentColor, elevation, content, composer, flags or 1)
    }
}
