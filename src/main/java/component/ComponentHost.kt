package component

/** A view that holds its own component (Hilt's GeneratedComponentManager on a view). */
interface ComponentHost {
    fun getHostComponent(): Any
}
