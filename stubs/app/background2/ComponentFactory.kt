// Stand-in for Firebase common's tracing component factory (ComponentMonitor's lambda; firebase-common
// is not on the class path): kind 1 wraps the named component's own factory. No component is created.
package app.background2

class ComponentFactory(@JvmField val kind: Int, @JvmField val name: String?, @JvmField val component: Any?)
