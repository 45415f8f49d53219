package app.ui.internal

import com.google.android.gms.internal.measurement.u0_2
import kotlin.jvm.internal.Lambda
import t1.m0_2
import t1.n1_2

/**
 * Content of a non-clickable surface: a box with the surface background that hosts [content].
 */
class ContentSlotLambda(
    val modifier: y0.j_2,
    val shape: d1.d0_2,
    val color: Long,
    val absoluteElevation: Float,
    val flags: Int,
    val elevation: Float,
    val content: u0.d_2,
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as m0.o_2
        // Only the bits under mask 0xb are compared; when they equal 2 and composer.x() is true,
        // nothing below runs.
        val changed = (changedArg as Number).toInt() and 0xb
        if (changed == 2 && composer.x()) {
            composer.I()
            return
        }
        val overlay = composer.j(j0.p_2.a) as j0.n_2
        val flags = this.flags
        // Flags bits 7 to 9 become bits 1 to 3 here; for example, flags 0x380 gives 0xe.
        val surfaceColor = a.a_2.n(color, overlay, absoluteElevation, composer, (flags shr 6) and 0xe)
        val elevation = this.elevation
        val surfaceModifier = o1.w_2.a(
            qr.a_2.O(a.a_2.m(modifier, shape, surfaceColor, null, elevation), false, SemanticsAction.EMPTY_SEMANTICS),
            Unit,
            j0.b0_2(2, null, 0)
        )
        composer.N(733328855)
        val measurePolicy = d0.o_2.c(y0.a_2.a, true, composer)
        composer.N(-1323940314)
        val density = composer.j(m0_2.e) as k2.b_2
        val layoutDirection = composer.j(m0_2.k) as k2.i_2
        val viewConfiguration = composer.j(m0_2.o) as n1_2
        val nodeFactory = s1.b_2.b
        val materializer = jh.w_2.P(surfaceModifier)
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
        // Each of these two N calls has a matching p(false) after the content call.
        composer.N(-2137368960)
        composer.N(1539610176)
        // Flags bits 19 to 21 become the content's bits 1 to 3; for example, flags 0x380000 gives
        // 0xe.
        this.content.invoke(composer, (flags shr 18) and 0xe)
        composer.p(false)
        composer.p(false)
        q2.e_2.n(composer, false, true, false, false)
    }
}
