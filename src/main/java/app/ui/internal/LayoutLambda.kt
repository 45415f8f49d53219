/*
 * Holds every argument of a ComposeNodeCalls.button call and replays them in the same order with
 * the composer passed to invoke. The changedArg it receives is never read.
 */
package app.ui.internal

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import kotlin.jvm.internal.Lambda

/**
 * Re-invokes the button with its captured arguments.
 */
class LayoutLambda(
    val onClick: () -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val interactionSource: MutableInteractionSource,
    val elevation: ButtonElevation?,
    val shape: Shape,
    val border: BorderStroke?,
    val colors: ButtonColors,
    val contentPadding: PaddingValues,
    val content: ComposableLambda,
    val flags: Int,
    val defaults: Int,
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as Composer
        // Bit 0 is forced on in the captured mask, so 0x100 becomes 0x101, while the defaults mask
        // is passed exactly as captured.
        val changed = flags or 1
        val defaults = this.defaults
        ComposeNodeCalls.button(onClick, modifier, enabled, interactionSource, elevation, shape, border, colors, contentPadding, content, composer, changed, defaults)
    }
}
