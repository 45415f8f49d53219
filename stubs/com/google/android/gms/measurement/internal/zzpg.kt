// Stand-in for a Google Analytics for Firebase internal (play-services-measurement is not served by
// any registry): the upload scheduler as app.util4.MultiHolder's response callback calls it; the
// queue store keeps nothing and no upload is ever sent.
package com.google.android.gms.measurement.internal

class zzpg {
    @JvmField val b = Network()
    @JvmField val c = Store()
    @JvmField var u = false

    fun o(): zzic.Service = zzic.Service()
    fun h(): zzic.Log = zzic.Log()
    // The clock app.analytics2.NamedTimestamp reads.
    fun j(): com.google.android.gms.common.util.Clock = com.google.android.gms.common.util.DefaultClock.getInstance()
    fun l0() {}
    fun t(appId: String) {}
    fun N() {}
    fun O() {}

    class Network {
        // Whether the network is connected; the stand-in never is.
        fun M(): Boolean = false
    }

    class Store {
        fun deleteUpload(rowId: Long) {}
        fun hasMoreUploads(appId: String): Boolean = false
        fun retryUpload(rowId: Long) {}
    }

    companion object {
        // Checks that a component is present and initialized.
        @JvmStatic
        fun T(component: Any?) {
            checkNotNull(component) { "Upload Component not created" }
        }
    }
}
