package app.ui.internal

import kotlin.jvm.internal.Lambda

/**
 * Re-invokes the clickable surface with its captured arguments.
 */
class SurfaceLambda(
    val onClick: () -> Unit,
    val modifier: y0.j_2,
    val enabled: Boolean,
    val shape: d1.d0_2,
    val color: Long,
    val contentColor: Long,
    val border: a0.i_2?,
    val elevation: Float,
    val interactionSource: c0.g_2,
    val content: u0.d_2,
    val flags: Int,
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as m0.o_2
        // The incoming changed argument is ignored; bit 0 is forced on the captured flags, so 0x30
        // becomes 0x31, before re-invoking.
        val changed = flags or 1
        a.a_2.d(onClick, modifier, enabled, shape, color, contentColor, border, elevation, interactionSource, content, composer, changed)
    }
}
