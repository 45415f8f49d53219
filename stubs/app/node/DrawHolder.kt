// Removed SDK internal: an older Compose's draw-cache entity (its cache node, build params and
// invalidate flag), which Compose 1.7.6 no longer has; kept only so the merged branch in
// app.dispatch3.DispatchLambda compiles.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.node

import androidx.compose.ui.draw.BuildDrawCacheParams
import androidx.compose.ui.draw.CacheDrawScope

class DrawHolder(@JvmField val drawParams: BuildDrawCacheParams) {
    @JvmField var drawCacheNode: CacheNode? = null
    @JvmField var invalidateDrawCache = true

    class CacheNode(@JvmField val scope: CacheDrawScope, @JvmField val onBuildDrawCache: (CacheDrawScope) -> Unit)
}
