package qn

import java.nio.ByteBuffer

// Stands in for RevenueCat's RC container truncation message (newer purchases release than the served 9.19.0):
// part 0 is the 8-byte header, part 1 a 32-byte element header; invoke() gives the message for the bytes left.
class h0_2(private val source: ByteBuffer, private val part: Int) : () -> Any? {
    override fun invoke(): Any? =
        if (part == 0) "Container too small for header: ${source.remaining()} bytes, expected 8."
        else "Truncated element header: ${source.remaining()} bytes left, expected 32."
}
