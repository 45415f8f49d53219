/*
 * Stores every argument of a call to j0.h0_2.b and replays them in order with the composer passed
 * to invoke, ignoring changedArg.
 */
package app.ui.internal

import kotlin.jvm.internal.Lambda

/**
 * Re-invokes the text composable with its captured arguments.
 */
class TextLambda(
    val text: String,
    val modifier: y0.j_2,
    val color: Long,
    val fontSize: Long,
    val fontStyle: d2.k?,
    val fontWeight: d2.q_2?,
    val letterSpacing: Long,
    val textDecoration: j2.c_2?,
    val lineHeight: Long,
    val overflow: Int,
    val softWrap: Boolean,
    val maxLines: Int,
    val onTextLayout: (y1.m_2) -> Unit,
    val style: y1.o_2,
    val flags: Int,
    val extraFlags: Int,
    val defaults: Int,
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as m0.o_2
        // Only the first mask is altered, by setting bit 0 so that 0x6 becomes 0x7. extraFlags and
        // defaults go through exactly as captured.
        val changed = flags or 1
        val extraFlags = this.extraFlags
        val defaults = this.defaults
        j0.h0_2.b(
            text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, textDecoration, lineHeight,
            overflow, softWrap, maxLines, onTextLayout, style, composer, changed, extraFlags, defaults
        )
    }
}
