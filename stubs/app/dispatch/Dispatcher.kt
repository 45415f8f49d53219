// Unidentified RevenueCat helper (newer than the served 9.19; several of its classes keep a private
// dispatch(action) that posts callbacks to the main thread). Kept only so app.io.PurchaseTask's tags
// 10/11 compile; the stand-in runs the action at once.
package app.dispatch

open class Dispatcher {
    fun dispatch(action: () -> Any?) {
        action()
    }
}
