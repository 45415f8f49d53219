package app.request

// Part of the library code merged into app.util3.SharedUtils (Ktor's request builder and its attributes).
class CallBuilder {
    val attributes = Attributes()

    class Attributes {
        private val map = HashMap<Any, Any>()

        fun computeIfAbsent(key: Any, block: () -> Any): Any = map.getOrPut(key, block)
    }
}
