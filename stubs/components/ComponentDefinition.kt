// Stand-in for Firebase common's Component (firebase-common is not on the class path): the fields
// ServiceDispatcher copies when it wraps a component's factory.
package components

class ComponentDefinition(
    @JvmField val name: String?,
    @JvmField val providedInterfaces: Any?,
    @JvmField val dependencies: Any?,
    @JvmField val instantiation: Int,
    @JvmField val type: Int,
    @JvmField val factory: Any?,
    @JvmField val publishedEvents: Any?
)
