// Stands in for Moloco SDK's playlist-event collector (R8 name p0_2; not served): common.AdRenderTask
// (kind 23) collects the template renderer's displayed items with it. The stand-in shows no ads,
// so each item is dropped.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import kotlinx.coroutines.flow.FlowCollector

class p0_2(
    private val kind: Int,
    private val renderer: Any?,
    private val playlist: Any?,
    private val listener: Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
