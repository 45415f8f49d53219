package r6

// Stands in for Navigation's NavigatorProvider companion: its private cache of @Navigator.Name values per navigator class.
object q0_2 {
    @JvmField
    val b: MutableMap<Class<*>, String?> = HashMap()
}
