package qn

import java.nio.ByteBuffer

// Stands in for RevenueCat's parsed RC container (newer purchases release than the served 9.19.0): the config payload and all elements in file order.
class i0_2(val config: ByteBuffer, val elements: List<n0_2>)
