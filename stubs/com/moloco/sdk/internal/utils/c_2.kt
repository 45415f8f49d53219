// Stands in for the Moloco SDK's storage figures (not served): a available bytes, b total bytes.
package com.moloco.sdk.internal.utils

class c_2(@JvmField val a: Long, @JvmField val b: Long)
