package ad

// Stands in for the Five ad SDK's error value (R8 name ad.k; not served): a(message) builds one.
class k(val message: String) {
    companion object {
        @JvmStatic
        fun a(message: String): k = k(message)
    }
}
