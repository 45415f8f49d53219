package providers

import maps.HolderMap

// javax.inject.Provider as the generated DI code names it.
fun interface InstanceProvider : javax.inject.Provider<Any?> {
    override fun get(): Any?
}

// Dagger's DoubleCheck.provider: the wrapped provider runs once, its instance is kept.
object ProviderDelegate {
    @JvmStatic
    fun of(delegate: InstanceProvider): InstanceProvider {
        val instance by lazy { delegate.get() }
        return InstanceProvider { instance }
    }
}

// Hilt's view-model key map provider.
class MapProvider(val map: HolderMap) : InstanceProvider {
    override fun get(): Any? = map
}
