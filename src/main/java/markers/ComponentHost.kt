package markers

/** Holds the application's object graph (Hilt's GeneratedComponentManager). */
interface ComponentHost {
    fun getComponent(): Any
}
