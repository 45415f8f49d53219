package app.ui.internal

import com.google.android.gms.internal.measurement.u0_2
import d0.m0_2
import kotlin.jvm.internal.Lambda
import t1.n1_2

/**
 * Button content: variant 0 places [content] in a padded row with a minimum size,
 * any other variant first provides the button text style and then emits variant 0.
 */
class ComposableContent(
    val padding: d0.d0_2,
    val content: u0.d_2,
    val flags: Int,
    val variant: Int,
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    override fun invoke(composerArg: Any?, changedArg: Any?) {
        when (variant) {
            0 -> {
                val composer = composerArg as m0.o_2
                // Only the bits under mask 0xb are compared, so a changed value of 6 also counts
                // as 2.
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.x()) {
                    composer.I()
                } else {
                    val minWidth = j0.a_2.b
                    val minHeight = j0.a_2.c
                    val rowModifier = rt.b_2.I(m0_2(minWidth, minHeight), padding)
                    val arrangement = d0.h_2.c
                    // Flags bits 28 to 30 land in bits 10 to 12; the constant 0x1b0 adds bits 4,
                    // 5, 7 and 8.
                    val rowFlags = ((flags shr 18) and 0x1c00) or 0x1b0
                    composer.N(693286680)
                    val measurePolicy = d0.h0_2.a(arrangement, composer)
                    composer.N(-1323940314)
                    val density = composer.j(t1.m0_2.e) as k2.b_2
                    val layoutDirection = composer.j(t1.m0_2.k) as k2.i_2
                    val viewConfiguration = composer.j(t1.m0_2.o) as n1_2
                    val nodeFactory = s1.b_2.b
                    val materializer = jh.w_2.P(rowModifier)
                    composer.P()
                    if (composer.O) {
                        composer.k(nodeFactory)
                    } else {
                        composer.Y()
                    }
                    composer.x = false
                    m0.d_2.M(measurePolicy, composer, s1.b_2.e)
                    m0.d_2.M(density, composer, s1.b_2.d)
                    m0.d_2.M(layoutDirection, composer, s1.b_2.f)
                    u0_2.r(0, materializer, q2.e_2.k(composer, viewConfiguration, s1.b_2.g, composer), composer, 2058660585)
                    composer.N(-678309503)
                    // Shifting by 6 moves rowFlags bits 10 to 12 into bits 4 to 6, and the 0x70
                    // mask drops every bit of 0x1b0, so those bits come only from flags; 6 is
                    // always set.
                    content.invoke(d0.i0_2.a, composer, ((rowFlags shr 6) and 0x70) or 6)
                    composer.p(false)
                    q2.e_2.n(composer, false, true, false, false)
                }
            }
            else -> {
                val composer = composerArg as m0.o_2
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.x()) {
                    composer.I()
                } else {
                    // Wraps a new variant 0 with the same padding, content and flags, so the text
                    // style is provided before the row is emitted.
                    j0.h0_2.a(
                        (composer.j(j0.l0_2.a) as j0.k0).k_2,
                        u0.e_2.b(composer, -630330208, ComposableContent(padding, content, flags, 0)),
                        composer,
                        48
                    )
                }
            }
        }
    }
}
