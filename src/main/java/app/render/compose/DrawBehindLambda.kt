/*
 * Callback with two modes, both reading values held in owner.helper. Mode 0 appends the stored
 * third value to a given list and reports whether one was present. Any other mode draws that
 * value's paragraph onto the draw scope's canvas, and may clip it to its packed size first. When
 * clipping, canvas.c() and h() run before drawing and n() runs in the finally block, so the calls
 * stay paired even if drawing throws.
 */
package app.render.compose

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.w1_2
import app.util3.SharedUtils
import kotlin.jvm.internal.Lambda
import m0.w0_2
import nr.e_2
import yq.z_2

public class DrawBehindLambda(
    public val owner: BaseFragment,
    public val mode: Int,
) : Lambda<Any?>(1), e_2<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                // The argument must be a MutableList; any other type throws ClassCastException.
                val list = p1 as MutableList<Any?>
                val layoutResult = owner.helper.third as y1.m_2?
                return if (layoutResult != null) {
                    list.add(layoutResult)
                    true
                } else {
                    // When the stored value is null, nothing is added to the list.
                    false
                }
            }
            else -> {
                val drawScope = p1 as f1.d_2
                // With no stored value, nothing is drawn and the call returns z_2.a.
                val layoutResult = owner.helper.third as y1.m_2? ?: return z_2.a
                val paragraph = layoutResult.b
                // Reads the state value; the result itself is not used.
                (owner.helper.fourth as w0_2).value
                val canvas = drawScope.t().u()
                val input = layoutResult.a
                val size = layoutResult.c
                // size packs two 32-bit halves: the high half is the width and the low half the
                // height. For example, 0x0000000A00000014 gives width 10 and height 20.
                val width = (size shr 32).toInt().toFloat()
                // Clip only when the content exceeds the laid-out size and the overflow mode is 1.
                val clip = if ((width < paragraph.d || paragraph.c) || (size and 0xffffffffL).toInt().toFloat() < paragraph.e) {
                    input.e == 1
                } else {
                    false
                }
                if (clip) {
                    // The width and height are packed again into one value for w1_2.H, and the
                    // four fields of the result are passed to canvas.h.
                    val bounds = w1_2.H(c1.c_2.b, SharedUtils.packTwoFloats(width, (size and 0xffffffffL).toInt().toFloat()))
                    canvas.c()
                    canvas.h(1, bounds.a, bounds.b, bounds.c, bounds.d)
                }
                try {
                    val style = input.b
                    style.a.a.javaClass
                    val spanStyle = style.a
                    paragraph.a(canvas, spanStyle.a.a(), spanStyle.n, spanStyle.m)
                } finally {
                    // n() runs only when the clip branch ran c().
                    if (clip) canvas.n()
                }
                return z_2.a
            }
        }
    }
}
