/*
 * Composes a clickable surface as a single box layout node that hosts the captured content. invoke
 * either skips the group or builds one modifier chain in order: minimum interactive size, the
 * ComposeNodeCalls.surface modifier with a color adjusted through the current elevation overlay,
 * then clickable with the remembered indication and the Button role. It then opens replaceable
 * groups, creates or reuses the node, sets its measure policy and locals, and runs content. It
 * leaves the node and the outer groups open for ComposeNodeCalls.end, so the starts and ends must
 * stay paired in this order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.internal

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ElevationOverlay
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Lambda

/**
 * Content of a clickable surface: a box with the surface background and click handling that hosts [content].
 */
class ColumnContentLambda(
    val modifier: Modifier,
    val shape: Shape,
    val color: Long,
    val absoluteElevation: Float,
    val flags: Int,
    val border: BorderStroke?,
    val elevation: Float,
    val interactionSource: MutableInteractionSource,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val content: ComposableLambda,
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as Composer
        // Skips only when the changed mask ANDed with 0xb is exactly 2 and the composer is
        // skipping. A mask of 2 gives 2, so the group is skipped. A mask of 3, with bit 0 set,
        // gives 3, so everything below reruns.
        if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val touchModifier = modifier.minimumInteractiveComponentSize()
            val overlay = composer.consume(LocalElevationOverlay) as ElevationOverlay
            val flags = this.flags
            // The color helper's mask is bits 13 to 15 of flags: 0x6000 shifted right by 12 is 6
            // and stays 6 after masking with 0xe, while bit 12 is dropped.
            val surfaceColor = ComposeNodeCalls.surfaceColorAtElevation(color, overlay, absoluteElevation, composer, (flags shr 12) and 0xe)
            val surfaceModifier = ComposeNodeCalls.surface(touchModifier, shape, surfaceColor, border, elevation)
            val indication = ComposeNodeCalls.rememberRipple(composer, 0, 7)
            val role = Role.Button
            // No click label is given, and when enabled is false the clickable does not invoke
            // onClick.
            val clickableModifier = surfaceModifier.clickable(
                interactionSource, indication, enabled, null, role, onClick
            )
            // The integer keys identify these groups to the composer across recompositions;
            // changing one makes the content under it count as new.
            composer.startReplaceableGroup(733328855)
            val measurePolicy = ComposeNodeCalls.rememberBoxMeasurePolicy(Alignment.TopStart, true, composer)
            composer.startReplaceableGroup(-1323940314)
            val density = composer.consume(LocalDensity) as Density
            val layoutDirection = composer.consume(LocalLayoutDirection) as LayoutDirection
            val viewConfiguration = composer.consume(LocalViewConfiguration) as ViewConfiguration
            val nodeFactory = ComposeUiNode.Constructor
            val materializer = ComposeNodeCalls.materializerOf(clickableModifier)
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
            composer.startReplaceableGroup(-390905273)
            // Content gets bits 28 to 30 of flags as its mask: 0x30000000 shifted right by 27 is
            // 6, unchanged by the 0xe mask.
            content.invoke(composer, (flags shr 27) and 0xe)
            // These two ends close only the groups opened just before content; the node and the
            // earlier groups stay open for ComposeNodeCalls.end.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            ComposeNodeCalls.end(composer, false, true, false, false)
        }
    }
}
