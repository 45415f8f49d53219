// Stands in for the Moloco VAST ad's secondary (companion) load (not served), run through async with a
// time limit and the mapped config. Loads nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import kotlinx.coroutines.CoroutineScope

class o_2(
    @JvmField val timeMillis: Long, @JvmField val config: Any?, @JvmField val loader: Any?, @JvmField val extra: Any?, @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = null
}
