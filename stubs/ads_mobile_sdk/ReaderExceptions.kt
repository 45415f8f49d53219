// Stand-ins for three R8-renamed exceptions of the next-gen Google Mobile Ads SDK (not served), thrown
// by app.network.NetworkMonitor's byte-stream reader: hn_2 (read out of range), mk_2 (malformed value),
// wl_2 (misaligned position). Plain exceptions, no behaviour.
package ads_mobile_sdk

class hn_2 : Exception {
    constructor() : super()
    constructor(cause: Throwable?) : super(cause)
}

class mk_2 : Exception()

class wl_2 : Exception()
