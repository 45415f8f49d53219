// Stand-in for the Moloco SDK's init callback com.moloco.sdk.publisher.MolocoInitializationListener (not served).
package com.moloco.sdk.publisher

fun interface MolocoInitializationListener {
    fun onMolocoInitializationStatus(initStatus: MolocoInitStatus)
}
