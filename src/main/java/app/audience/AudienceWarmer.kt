/*
 * Keeps an in-memory map of audiences, tagged with a config version and filled in the background.
 * onAccepted and refresh both launch fetchAudience on an IO-backed scope, while onRejected
 * invalidates the cache for that version. fetchAudience stops early if the cache is already valid
 * for the version, or if the default Audiences entry is missing or not marked for prefetch.
 * Otherwise it parses that entry and stores the result with setIfNewer.
 */
package app.audience

import android.util.Log
import app.configtasks.ParseConfigEntryTask
import app.loglevel.LogLevel
import app.logsettings.LogSettings
import app.remoteconfig.FetchListener
import app.remoteconfig.RemoteConfigType
import app.remoteconfig.VersionedValue
import com.google.android.gms.internal.measurement.u0_2
import com.revenuecat.purchases.common.audiences.Audience
import com.revenuecat.purchases.common.remoteconfig.ConfigTopic
import com.revenuecat.purchases.common.remoteconfig.e_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class AudienceWarmer(
    val remoteConfig: e_2
) : FetchListener {

    /**
     * The scope has its own Job and Dispatchers.IO, so fetches run off the main thread and are not
     * tied to a caller's scope.
     */
    val scope = CoroutineScope(Job() + Dispatchers.IO)
    val cache = VersionedValue<Map<String, Audience>>()

    override fun onAccepted(version: Int) { scope.launch { fetchAudience(u = version) } }
    override fun onRejected(version: Int) { cache.invalidate(u = version) }

    fun refresh(version: Int) { scope.launch { fetchAudience(u = version) } }

    suspend fun fetchAudience(u: Int) {
        if (cache.isValidFor(u = u)) return
        val parsed = remoteConfig.h(RemoteConfigType.Audiences) as ConfigTopic? ?: return
        // A missing default entry returns here, and so does a prefetch value of false; only true
        // goes on.
        if (!(parsed["default"]?.prefetch ?: return)) return
        // The default entry is parsed with parseAudiences inside withContext. A null result ends
        // the call without touching the cache.
        val audiences = withContext(
            remoteConfig.f,
            ParseConfigEntryTask(remoteConfig, RemoteConfigType.Audiences, "default", ::parseAudiences, null)
        )
        if (audiences == null) return
        val level = LogLevel.VERBOSE
        // only log when the configured level allows verbose output
        if (LogSettings.level <= level) {
            val tag = u0_2.p(level, StringBuilder("[Purchases] - "))
            val msg = "Warmed audiences cache: ${audiences.size} audience(s)."
            Log.v(tag, msg)
        }
        // The value is stored only after a successful parse, so a failed parse leaves the cache
        // unchanged for a later retry.
        cache.setIfNewer(u = u, value = audiences)
    }
}
