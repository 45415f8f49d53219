// Stands in for Moloco SDK's press-gesture block (R8 name c_2; not served), run in the pointer
// input's event scope by common.AdRenderTask (kind 27): waits for the first down of a gesture.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.touch

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

class c_2(private val pressScope: Any?, private val onPress: Function2<*, *, *>, private val completion: Any?) :
    suspend (AwaitPointerEventScope) -> Unit {
    override suspend fun invoke(scope: AwaitPointerEventScope) {
        scope.awaitFirstDown()
    }
}
