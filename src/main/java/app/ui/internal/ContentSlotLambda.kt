/*
 * Composes a non-clickable surface as one box layout node that hosts the captured content. invoke
 * returns early when the changed mask allows skipping. Otherwise it tints the color through the
 * current elevation overlay and builds the ComposeNodeCalls.surface modifier with no border. It
 * adds empty semantics and an empty pointer input handler. It then creates or reuses the layout
 * node, sets its measure policy and locals, runs content, and leaves the node and outer groups for
 * ComposeNodeCalls.end.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.internal

import androidx.compose.material.ElevationOverlay
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Lambda

/**
 * Content of a non-clickable surface: a box with the surface background that hosts [content].
 */
class ContentSlotLambda(
    val modifier: Modifier,
    val shape: Shape,
    val color: Long,
    val absoluteElevation: Float,
    val flags: Int,
    val elevation: Float,
    val content: ComposableLambda,
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as Composer
        // Only bits 0, 1 and 3 of the mask matter. A mask of 2 skips when the composer is
        // skipping, while 3 or 10 always recomposes.
        val changed = (changedArg as Number).toInt() and 0xb
        if (changed == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val overlay = composer.consume(LocalElevationOverlay) as ElevationOverlay
        val flags = this.flags
        // The color helper gets bits 7 to 9 of flags: 0x180 shifted right by 6 is 6, which stays 6
        // after masking with 0xe.
        val surfaceColor = ComposeNodeCalls.surfaceColorAtElevation(color, overlay, absoluteElevation, composer, (flags shr 6) and 0xe)
        val elevation = this.elevation
        // The semantics are not merged with descendants, and the pointer input is keyed on Unit,
        // so no key change ever restarts its empty block.
        val surfaceModifier = ComposeNodeCalls.surface(modifier, shape, surfaceColor, null, elevation).semantics(false, SemanticsAction.EMPTY_SEMANTICS).pointerInput(
            Unit,
            { }
        )
        composer.startReplaceableGroup(733328855)
        val measurePolicy = ComposeNodeCalls.rememberBoxMeasurePolicy(Alignment.TopStart, true, composer)
        composer.startReplaceableGroup(-1323940314)
        val density = composer.consume(LocalDensity) as Density
        val layoutDirection = composer.consume(LocalLayoutDirection) as LayoutDirection
        val viewConfiguration = composer.consume(LocalViewConfiguration) as ViewConfiguration
        val nodeFactory = ComposeUiNode.Constructor
        val materializer = ComposeNodeCalls.materializerOf(surfaceModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        ComposeNodeCalls.set(measurePolicy, composer, ComposeUiNode.SetMeasurePolicy)
        ComposeNodeCalls.set(density, composer, ComposeUiNode.SetDensity)
        ComposeNodeCalls.set(layoutDirection, composer, ComposeUiNode.SetLayoutDirection)
        ComposeNodeCalls.materialize(0, materializer, ComposeNodeCalls.setLast(composer, viewConfiguration, ComposeUiNode.SetViewConfiguration, composer), composer, 2058660585)
        composer.startReplaceableGroup(-2137368960)
        composer.startReplaceableGroup(1539610176)
        // The content mask comes from bits 19 to 21 of flags. For example, 0xC0000 shifted right
        // by 18 gives 3, and masking with 0xe turns that into 2, dropping bit 18.
        this.content.invoke(composer, (flags shr 18) and 0xe)
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        ComposeNodeCalls.end(composer, false, true, false, false)
    }
}
