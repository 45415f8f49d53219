// Unidentified media player internal (R8-merged runnable body; no served Media3 class matches): the
// task app.dispatch.DispatchRunnable's kind 2 runs. Kept only so that branch compiles.
package app.playback

fun interface PlaybackTask {
    fun execute()
}
