package components

import results.ResultWrapper

/** Creates the component on first use, once (Hilt's ApplicationComponentManager). */
class ComponentHolder(private val supplier: ResultWrapper) {
    @Volatile
    private var component: Any? = null

    fun getComponent(): Any {
        component?.let { return it }
        synchronized(this) {
            return component ?: supplier.get().also { component = it }
        }
    }
}
