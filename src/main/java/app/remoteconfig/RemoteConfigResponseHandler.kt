/*
 * Handles a remote config reply only if the manager's counter n still equals the generation
 * captured at construction; otherwise the call does nothing. A missing request time only logs a
 * warning. A null response logs a debug message and launches StoreSuspendTask on the manager's
 * scope e, while a non-null one launches SuspendTask with the response and persisted state. Both
 * tasks receive the generation and the request time.
 */
package app.remoteconfig

import android.util.Log
import app.backend.RemoteConfigResponse
import app.http.ResponseInfo
import app.logging.LogLevel
import app.purchases.LogConfig
import app.datastore.sync.StoreSuspendTask
import app.callbacks.SuspendTask
import com.google.android.gms.internal.measurement.u0_2
import com.revenuecat.purchases.common.remoteconfig.PersistedRemoteConfigurationState
import com.revenuecat.purchases.common.remoteconfig.e_2
import java.util.Date
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class RemoteConfigResponseHandler(
    val remoteConfigManager: e_2,
    val generation: Int,
    val persistedState: PersistedRemoteConfigurationState,
) : Lambda<Unit>(3), Function3<RemoteConfigResponse?, Date?, ResponseInfo, Unit> {
    override fun invoke(response: RemoteConfigResponse?, requestTime: Date?, ignored: ResponseInfo) {
        val scope = remoteConfigManager.e
        // Example: a handler built with generation 4, after n has moved to 5, drops the reply with
        // no log and no launch.
        if (remoteConfigManager.n.get() == generation) {
            if (requestTime == null) {
                val level = LogLevel.WARN
                if (LogConfig.logLevel <= level) {
                    val tag = "[Purchases] - " + level.name
                    Log.w(tag, "Remote config response carried no X-RevenueCat-Request-Time header. Keeping the previous refresh time; the server cannot see how fresh this client's configuration is.")
                }
            }
            if (response == null) {
                val level = LogLevel.DEBUG
                if (LogConfig.logLevel <= level) {
                    u0_2.u(level, StringBuilder("[Purchases] - "), "tag", "Remote config unchanged (204 Not Modified).")
                }
                // requestTime is passed on even when null, so the warning above never stops the
                // store.
                scope.launch(block = StoreSuspendTask(remoteConfigManager, generation, requestTime, null, 3))
            } else {
                scope.launch(block = SuspendTask(response, remoteConfigManager, generation, persistedState, requestTime, null))
            }
        }
    }
}
