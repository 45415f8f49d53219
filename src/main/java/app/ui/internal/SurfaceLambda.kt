/*
 * Replays a ComposeNodeCalls.surface call for the clickable surface with the captured arguments in
 * their original order and the composer passed to invoke.
 */
package app.ui.internal

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import kotlin.jvm.internal.Lambda

/**
 * Re-invokes the clickable surface with its captured arguments.
 */
class SurfaceLambda(
    val onClick: () -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val shape: Shape,
    val color: Long,
    val contentColor: Long,
    val border: BorderStroke?,
    val elevation: Float,
    val interactionSource: MutableInteractionSource,
    val content: ComposableLambda,
    val flags: Int,
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as Composer
        // changedArg is ignored, and the captured mask gets bit 0 set, so 0x200 is passed as
        // 0x201.
        val changed = flags or 1
        ComposeNodeCalls.surface(onClick, modifier, enabled, shape, color, contentColor, border, elevation, interactionSource, content, composer, changed)
    }
}
