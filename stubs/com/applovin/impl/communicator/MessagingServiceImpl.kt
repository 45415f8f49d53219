// Stand-in for AppLovin's com.applovin.impl.communicator.MessagingServiceImpl (not served), with the R8-renamed static entry its callers use: it does nothing, no network.
package com.applovin.impl.communicator

class MessagingServiceImpl {
    companion object {
        @JvmStatic
        fun d(message: CommunicatorMessageImpl) {}
    }
}
