// Stands in for the next-gen Google Mobile Ads SDK's network state handler (ads_mobile_sdk.ca2, not
// served): a reports a network's capabilities at a time. Reports nothing.
package ads_mobile_sdk

import android.net.Network
import android.net.NetworkCapabilities

class ca2 {
    fun a(timeMillis: Long, network: Network, capabilities: NetworkCapabilities, lost: Boolean) {}
}
