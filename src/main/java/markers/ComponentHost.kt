package markers

import dagger.hilt.internal.GeneratedComponentManager

/** Holds the application's object graph: Hilt's GeneratedComponentManager, under the name R8 gave it. */
interface ComponentHost : GeneratedComponentManager<Any> {
    fun getComponent(): Any

    override fun generatedComponent(): Any = getComponent()
}
