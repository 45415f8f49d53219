// Unidentified RevenueCat callback lambda (R8-merged; kinds 1 and 5 from app.io.PurchaseTask) that a
// Dispatcher runs on the main thread. Kept only so those branches compile; it does nothing.
package app.dispatch

class DispatchTask(@JvmField val kind: Int, @JvmField val callback: Any?, @JvmField val value: Any?) : () -> Any? {
    override fun invoke(): Any? = Unit
}
