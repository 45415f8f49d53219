package app.ui.internal

import com.google.android.gms.internal.measurement.u0_2
import kotlin.jvm.internal.Lambda
import t1.m0_2
import t1.n1_2

/**
 * Content of a clickable surface: a box with the surface background and click handling that hosts [content].
 */
class ColumnContentLambda(
    val modifier: y0.j_2,
    val shape: d1.d0_2,
    val color: Long,
    val absoluteElevation: Float,
    val flags: Int,
    val border: a0.i_2?,
    val elevation: Float,
    val interactionSource: c0.g_2,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val content: u0.d_2,
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as m0.o_2
        // Only the bits under mask 0xb are tested; when they equal 2 and composer.x() is true,
        // none of the surface below is built.
        if (((changedArg as Number).toInt() and 0xb) == 2 && composer.x()) {
            composer.I()
        } else {
            val touchModifier = wr.r_2.b(modifier, j0.i0_2.i)
            val overlay = composer.j(j0.p_2.a) as j0.n_2
            val flags = this.flags
            // Flags bits 13 to 15 become bits 1 to 3; for example, flags 0xe000 gives 0xe.
            val surfaceColor = a.a_2.n(color, overlay, absoluteElevation, composer, (flags shr 12) and 0xe)
            val surfaceModifier = a.a_2.m(touchModifier, shape, surfaceColor, border, elevation)
            val indication = l0.m_2.a(composer, 0, 7)
            val role = w1.e_2(0)
            // Click handling is applied to the modifier that already carries the background and
            // border; enabled and onClick are forwarded as captured.
            val clickableModifier = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.z_2.r(
                surfaceModifier, interactionSource, indication, enabled, null, role, onClick, 8
            )
            composer.N(733328855)
            val measurePolicy = d0.o_2.c(y0.a_2.a, true, composer)
            composer.N(-1323940314)
            val density = composer.j(m0_2.e) as k2.b_2
            val layoutDirection = composer.j(m0_2.k) as k2.i_2
            val viewConfiguration = composer.j(m0_2.o) as n1_2
            val nodeFactory = s1.b_2.b
            val materializer = jh.w_2.P(clickableModifier)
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
            composer.N(-390905273)
            // Flags bits 28 to 30 become the content's bits 1 to 3; for example, flags 0x70000000
            // gives 0xe.
            content.invoke(composer, (flags shr 27) and 0xe)
            composer.p(false)
            composer.p(false)
            q2.e_2.n(composer, false, true, false, false)
        }
    }
}
