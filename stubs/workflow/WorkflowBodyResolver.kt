// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the member that the
// R8-merged common.AdRenderTask calls: resolves a named workflow's script body (none here).
package workflow

class WorkflowBodyResolver {
    suspend fun resolveWorkflowBody(name: String): Any? = null
}
