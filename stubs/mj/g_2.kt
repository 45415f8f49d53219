// Stand-in for Firebase Crashlytics' MetaDataStore (R8 name mj.g_2; Crashlytics is not served):
// i(sessionId, rollouts) writes a session's rollout state.
package mj

fun interface g_2 {
    fun i(sessionId: String?, rollouts: List<*>?)
}
