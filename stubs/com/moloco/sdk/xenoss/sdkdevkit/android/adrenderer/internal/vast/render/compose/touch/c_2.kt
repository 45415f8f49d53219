// Stands in for Moloco SDK's press-gesture block (R8 name c_2; not served), run in the pointer
// input's event scope by common.AdRenderTask (kind 27). The stand-in shows no ads, so it follows
// no gesture and ends at once.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.touch

import androidx.compose.ui.input.pointer.AwaitPointerEventScope

class c_2(private val pressScope: Any?, private val onPress: Function2<*, *, *>, private val completion: Any?) :
    suspend (AwaitPointerEventScope) -> Unit {
    override suspend fun invoke(scope: AwaitPointerEventScope) {}
}
