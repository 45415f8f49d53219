// Stand-in for the Moloco SDK's init result com.moloco.sdk.publisher.MolocoInitStatus (not served).
package com.moloco.sdk.publisher

data class MolocoInitStatus(val initialization: Initialization, val description: String)
