package callbacks

import android.net.ConnectivityManager
import android.net.Network
import app.util4.MultiHolder

/**
 * The network callback that Coil's network observer (MultiHolder kind 24) registers: a network
 * that becomes available or is lost is reported to the holder, which recomputes online state.
 */
class ConnectivityCallback(val holder: MultiHolder, val kind: Int) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        MultiHolder.onNetworkChanged(holder, network, true)
    }

    override fun onLost(network: Network) {
        MultiHolder.onNetworkChanged(holder, network, false)
    }
}
