package app.render.compose

import kotlin.jvm.internal.Lambda
import nr.e_2
import yq.z_2

/**
 * One-argument function whose behavior is selected by [mode]:
 * 0 returns the given number as a Long, any other mode accepts its argument and returns Unit.
 */
public class SwitchLambda(
    arity: Int,
    public val mode: Int,
) : Lambda<Any?>(arity), e_2<Any?, Any?> {
    public companion object {

        @JvmField
        public val ofLongMapper: SwitchLambda = SwitchLambda(1, 0)

        @JvmField
        public val ofUnitMapper: SwitchLambda = SwitchLambda(1, 1)
    }

    /**
     * This uses mode 2, so invoke takes the else branch; the owner argument is not kept.
     */
    public constructor(owner: BaseFragment) : this(1, 2)

    override fun invoke(p1: Any?): Any? {
        val unit = z_2.a
        when (mode) {
            // A non-Number argument throws ClassCastException; fractions truncate toward zero,
            // e.g. 2.9 becomes 2.
            0 -> return (p1 as Number).toLong()
            1 -> {
                p1 as y1.m_2
                return unit
            }
            else -> {
                // The cast only checks the type; an argument of another type throws
                // ClassCastException.
                p1 as q1.k
                // Reads the shared value; the result itself is not used.
                i0.b_2.a
                return unit
            }
        }
    }
}
