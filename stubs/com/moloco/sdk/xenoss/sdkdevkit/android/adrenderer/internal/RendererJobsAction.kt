// Stands in for Moloco SDK's renderer-state action (R8 merged it into androidx.lifecycle.t_2 as
// kind 9; not served): common.AdRenderTask (kind 17) runs it on each renderer state; once the
// renderer is done (true) the observation jobs are cancelled.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import kotlinx.coroutines.Job

class RendererJobsAction(private val jobs: List<Job>, private val renderer: m_2, private val completion: Any?, private val kind: Int) :
    suspend (Any?) -> Unit {
    override suspend fun invoke(state: Any?) {
        if (state == true) jobs.forEach { it.cancel() }
    }
}
