/*
 * Holds the arguments for one CalendarHelper.render call and, when invoked with an m0.o_2 and an
 * Int, forwards them with the m0.o_2 and the flags, then returns z_2.a.
 */
package app.render.compose

import aq.CalendarHelper
import kotlin.jvm.internal.Lambda
import nr.e_2
import nr.g_2
import yq.z_2

public class ComposeRenderLambda(
    public val text: String,
    public val textStyle: y0.j_2,
    public val paragraph: y1.o_2,
    public val onClick: e_2<y1.m_2, z_2>,
    public val maxLines: Int,
    public val softWrap: Boolean,
    public val overflow: Int,
    public val flags: Int,
) : Lambda<z_2>(2), g_2<m0.o_2, Int, z_2> {

    override fun invoke(
        p1: m0.o_2,
        p2: Int,
    ): z_2 {
        // The Int argument p2 is ignored, and bit 0 of flags is always set: flags 4 becomes 5,
        // while 5 stays 5.
        CalendarHelper.render(text, textStyle, paragraph, onClick, maxLines, softWrap, overflow, p1, flags or 0x1)
        return z_2.a
    }
}
