// Stands in for Moloco SDK's template web-view renderer (R8 name f_2; not served): a.d is the
// flow of playlist items being displayed, which common.AdRenderTask (kind 23) collects.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class f_2(@JvmField val a: Playlist) {
    class Playlist(@JvmField val d: Flow<Any?> = emptyFlow())
}
