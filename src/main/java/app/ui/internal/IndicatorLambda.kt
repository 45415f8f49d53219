/*
 * Forwards its captured surface arguments to ComposeNodeCalls.surface with the composer it
 * receives. Only the mask is altered, and changedArg is ignored.
 */
package app.ui.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import kotlin.jvm.internal.Lambda

/**
 * Re-invokes the non-clickable surface with its captured arguments.
 */
class IndicatorLambda(
    val modifier: Modifier,
    val shape: Shape,
    val color: Long,
    val contentColor: Long,
    val elevation: Float,
    val content: ComposableLambda,
    val flags: Int,
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as Composer
        // ORing with 1 always sets bit 0, so a captured 0x30 is passed as 0x31.
        ComposeNodeCalls.surface(modifier, shape, color, contentColor, elevation, content, composer, flags or 1)
    }
}
