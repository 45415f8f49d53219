/*
 * The setters write each value Compose's Updater passes straight into the matching GroupComponent
 * or PathComponent property. The f_2 factory makes a PathComponent for kind 0 and a GroupComponent
 * for any other kind, and never reads its arity argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

// Maps R8's h1.f0_2 (the node setters Compose's VectorCompose.kt hands to Updater.set for Group and
// Path, merged into one class) to the real GroupComponent / PathComponent properties of the served
// compose-ui 1.7.6; h1.f_2 = the two node factories.
package h1

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.GroupComponent
import androidx.compose.ui.graphics.vector.PathComponent
import androidx.compose.ui.graphics.vector.PathNode

object f0_2 {
    @JvmField val j: GroupComponent.(String?) -> Unit = { name = it ?: "" }
    @JvmField val k: GroupComponent.(Float) -> Unit = { rotation = it }
    @JvmField val l_2: GroupComponent.(Float) -> Unit = { pivotX = it }
    @JvmField val m: GroupComponent.(Float) -> Unit = { pivotY = it }
    @JvmField val n: GroupComponent.(Float) -> Unit = { scaleX = it }
    @JvmField val o: GroupComponent.(Float) -> Unit = { scaleY = it }
    @JvmField val p: GroupComponent.(Float) -> Unit = { translationX = it }
    @JvmField val q: GroupComponent.(Float) -> Unit = { translationY = it }
    @JvmField val r: GroupComponent.(List<PathNode>) -> Unit = { clipPathData = it }

    @JvmField val x: PathComponent.(String?) -> Unit = { name = it ?: "" }
    @JvmField val y: PathComponent.(List<PathNode>) -> Unit = { pathData = it }
    @JvmField val z: PathComponent.(PathFillType) -> Unit = { pathFillType = it }
    @JvmField val A: PathComponent.(Brush?) -> Unit = { fill = it }
    @JvmField val B: PathComponent.(Float) -> Unit = { fillAlpha = it }
    @JvmField val C: PathComponent.(Brush?) -> Unit = { stroke = it }
    @JvmField val D: PathComponent.(Float) -> Unit = { strokeAlpha = it }
    @JvmField val E: PathComponent.(Float) -> Unit = { strokeLineWidth = it }
    @JvmField val F: PathComponent.(StrokeJoin) -> Unit = { strokeLineJoin = it }
    @JvmField val s: PathComponent.(StrokeCap) -> Unit = { strokeLineCap = it }
    @JvmField val t: PathComponent.(Float) -> Unit = { strokeLineMiter = it }
    @JvmField val u: PathComponent.(Float) -> Unit = { trimPathStart = it }
    @JvmField val v: PathComponent.(Float) -> Unit = { trimPathEnd = it }
    @JvmField val w: PathComponent.(Float) -> Unit = { trimPathOffset = it }
}

/** kind 0 builds a PathComponent; l builds GroupComponents. */
class f_2(private val kind: Int, arity: Int) : () -> Any {
    override fun invoke(): Any = if (kind == 0) PathComponent() else GroupComponent()

    companion object {
        @JvmField val l = f_2(1, 0)
    }
}
