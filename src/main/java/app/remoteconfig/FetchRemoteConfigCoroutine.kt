/*
 * Runs one of two fetch paths on the manager e_2 for a given RemoteConfigType, chosen by variant
 * when invoked inside a coroutine.
 */
package app.remoteconfig

import com.revenuecat.purchases.common.remoteconfig.e_2
import kotlinx.coroutines.CoroutineScope

class FetchRemoteConfigCoroutine(val remoteConfigManager: e_2, val state: RemoteConfigType, val variant: Int) {
    suspend operator fun invoke(scope: CoroutineScope): Any? =
        when (variant) {
            0 -> {
                val x = e_2.x
                remoteConfigManager.f()
                // Variant 0 returns null without calling g.a when l_2 is false after f().
                if (!remoteConfigManager.l_2) {
                    null
                } else {
                    remoteConfigManager.g.a(state)
                }
            }

            else -> e_2.a(remoteConfigManager, state)
        }
}
