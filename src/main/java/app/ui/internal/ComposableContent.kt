/*
 * Lays out button content in two stages chosen by variant. Any non-zero variant reads the button
 * style from the current Typography and provides it as the text style. Inside that, it composes a
 * new variant 0 instance with the same padding, content and flags. Variant 0 emits a row layout
 * node with centered arrangement, the button minimum size and the padding. It runs content with
 * RowScopeInstance as its receiver. Both stages use the same skip test on the changed mask, so
 * either one can be skipped on its own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.internal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalTypography
import androidx.compose.material.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Lambda

/**
 * Button content: variant 0 places [content] in a padded row with a minimum size,
 * any other variant first provides the button text style and then emits variant 0.
 */
class ComposableContent(
    val padding: PaddingValues,
    val content: ComposableLambda,
    val flags: Int,
    val variant: Int,
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    override fun invoke(composerArg: Any?, changedArg: Any?) {
        when (variant) {
            0 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val minWidth = ButtonDefaults.MinWidth
                    val minHeight = ButtonDefaults.MinHeight
                    // defaultMinSize comes before padding, so the minimum width and height include
                    // the padding rather than adding to it.
                    val rowModifier = Modifier.defaultMinSize(minWidth, minHeight).padding(padding)
                    val arrangement = Arrangement.Center
                    // Only bits 10 to 12 of rowFlags ever reach content, and those come from bits
                    // 28 to 30 of flags; the constant 0x1b0 is shifted away below. With flags
                    // 0x10000000, rowFlags is 0x5b0 and content receives 0x16; with flags 0 it
                    // receives 6.
                    val rowFlags = ((flags shr 18) and 0x1c00) or 0x1b0
                    composer.startReplaceableGroup(693286680)
                    val measurePolicy = ComposeNodeCalls.rowMeasurePolicy(arrangement, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val density = composer.consume(LocalDensity) as Density
                    val layoutDirection = composer.consume(LocalLayoutDirection) as LayoutDirection
                    val viewConfiguration = composer.consume(LocalViewConfiguration) as ViewConfiguration
                    val nodeFactory = ComposeUiNode.Constructor
                    val materializer = ComposeNodeCalls.materializerOf(rowModifier)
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
                    composer.startReplaceableGroup(-678309503)
                    // ORing in 6 means bits 1 and 2 of the mask handed to content are always set,
                    // whatever flags holds.
                    content.invoke(RowScopeInstance, composer, ((rowFlags shr 6) and 0x70) or 6)
                    composer.endReplaceableGroup()
                    ComposeNodeCalls.end(composer, false, true, false, false)
                }
            }
            else -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Each pass that is not skipped builds a new variant 0 instance. It wraps that
                    // instance with composableLambda under key -630330208 and calls
                    // provideTextStyle with a changed mask of 48.
                    ComposeNodeCalls.provideTextStyle(
                        (composer.consume(LocalTypography) as Typography).button,
                        ComposeNodeCalls.composableLambda(composer, -630330208, ComposableContent(padding, content, flags, 0)),
                        composer,
                        48
                    )
                }
            }
        }
    }
}
