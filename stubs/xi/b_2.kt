// Stands in for Moloco ad-renderer's skip/close button builder (R8 name xi.b_2.d; not served).
// The stand-in button content draws nothing.
package xi

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object b_2 {
    @JvmStatic
    fun d(
        alignment: Any?, padding: Any?, background: Long, color: Long, strokeColor: Long, style: Any?,
        kind: Any?, timer: Any?, composer: Composer
    ): ComposableLambda = composableLambdaInstance(-1, false) { _: Composer, _: Int -> }
}
