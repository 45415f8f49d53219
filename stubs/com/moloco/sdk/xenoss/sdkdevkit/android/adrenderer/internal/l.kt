// Stands in for Moloco SDK's renderer observation blocks (R8 name l; not served), launched four at
// a time by common.AdRenderTask (kind 17) to follow a renderer's events; the stand-in renders no
// ads, so each block ends at once.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import kotlinx.coroutines.CoroutineScope

class l(private val renderer: m_2, private val target: Any?, private val completion: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
