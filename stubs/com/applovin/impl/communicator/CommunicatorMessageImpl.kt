// Stand-in for AppLovin's com.applovin.impl.communicator.CommunicatorMessageImpl, a message between SDK parts (not served), with the R8-renamed static entry its callers use: it does nothing, no network.
package com.applovin.impl.communicator

class CommunicatorMessageImpl
