// Maps the R8 names of Media3 DefaultAudioSink's private static release state (served; the fields
// are private, so they are read and written by reflection), as app.tasks2.TaggedRunnable uses them:
//   d0  releaseExecutorLock    e0  releaseExecutor    f0  pendingReleaseCount
package oc

import androidx.media3.exoplayer.audio.DefaultAudioSink
import java.lang.reflect.Field
import java.util.concurrent.ScheduledExecutorService

object a0_2 {
    private fun field(name: String): Field =
        DefaultAudioSink::class.java.getDeclaredField(name).apply { isAccessible = true }

    val d0: Any get() = field("releaseExecutorLock").get(null)!!

    var e0: ScheduledExecutorService?
        get() = field("releaseExecutor").get(null) as ScheduledExecutorService?
        set(value) = field("releaseExecutor").set(null, value)

    var f0: Int
        get() = field("pendingReleaseCount").getInt(null)
        set(value) = field("pendingReleaseCount").setInt(null, value)
}
