package qn

import java.net.URL

// Stands in for RevenueCat's resolved API source (newer purchases release than the served 9.19.0):
// the source and its parsed URL.
class c_2(@JvmField val a: tn.c0_2, @JvmField val b: URL)
