package app.ui.internal

import kotlin.jvm.internal.Lambda

/**
 * Re-invokes the button with its captured arguments.
 */
class LayoutLambda(
    val onClick: () -> Unit,
    val modifier: y0.j_2,
    val enabled: Boolean,
    val interactionSource: c0.g_2,
    val elevation: j0.m_2?,
    val shape: d1.d0_2,
    val border: a0.i_2?,
    val colors: j0.j_2,
    val contentPadding: d0.d0_2,
    val content: u0.d_2,
    val flags: Int,
    val defaults: Int,
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as m0.o_2
        // The incoming changed argument is ignored; the captured flags get bit 0 forced on, so
        // 0x30 becomes 0x31, while defaults pass through unchanged.
        val changed = flags or 1
        val defaults = this.defaults
        qr.a_2.a(onClick, modifier, enabled, interactionSource, elevation, shape, border, colors, contentPadding, content, composer, changed, defaults)
    }
}
