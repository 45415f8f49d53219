package qn

import java.nio.ByteBuffer

// Stands in for RevenueCat's RC container element (newer purchases release than the served 9.19.0): type, payload view, digest.
class n0_2(val type: Int, val payload: ByteBuffer, val digest: ByteArray) {
    fun a(): ByteBuffer = payload
}
