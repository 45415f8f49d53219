/*
 * Two restart blocks capture every argument of a vector group or path call, so recomposition can
 * call AppUtils again with the same values. Each implements (Composer, Int) -> Unit, but both send
 * their saved changed flags instead of the Int the runtime passes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Restart blocks of AppUtils.vectorGroup (g0_2) and AppUtils.vectorPath (h0_2), the R8 names of the
// lambdas Compose keeps in the restart scope: a recomposition re-runs the node with the same
// arguments and the caller's changed flags marked as forced (updateChangedFlags(changed | 1)).
package h1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Brush
import app.cache.sync.AppUtils

/**
 * Fields follow AppUtils.vectorGroup's parameter order, and content is the group's child
 * composable.
 */
class g0_2(
    private val name: String?, private val rotation: Float, private val pivotX: Float, private val pivotY: Float,
    private val scaleX: Float, private val scaleY: Float, private val translationX: Float, private val translationY: Float,
    private val clipPathData: List<*>?, private val content: ComposableLambda, private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * force is unused; the flags come from the captured changed value.
     */
    override fun invoke(composer: Composer, force: Int) {
        // changed or 1 sets the low bit before updateChangedFlags: changed 6 (binary 110) becomes
        // 7 (binary 111).
        AppUtils.vectorGroup(
            name, rotation, pivotX, pivotY, scaleX, scaleY, translationX, translationY, clipPathData, content,
            composer, updateChangedFlags(changed or 1)
        )
    }
}

/**
 * Captures one path's data and paint, where fill and stroke may be null and the three trim values
 * limit the drawn part.
 */
class h0_2(
    private val pathData: List<*>, private val pathFillType: Int, private val name: String?, private val fill: Brush?,
    private val fillAlpha: Float, private val stroke: Brush?, private val strokeAlpha: Float,
    private val strokeLineWidth: Float, private val strokeLineCap: Int, private val strokeLineJoin: Int,
    private val strokeLineMiter: Float, private val trimPathStart: Float, private val trimPathEnd: Float,
    private val trimPathOffset: Float, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Same flag handling as vectorGroup: changed 4 is sent as 5 through updateChangedFlags.
        AppUtils.vectorPath(
            pathData, pathFillType, name, fill, fillAlpha, stroke, strokeAlpha, strokeLineWidth, strokeLineCap,
            strokeLineJoin, strokeLineMiter, trimPathStart, trimPathEnd, trimPathOffset, composer,
            updateChangedFlags(changed or 1)
        )
    }
}
