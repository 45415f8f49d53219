// Unidentified R8-renamed SDK class (no served class matches): PurchaseTask's tag 0 lazily builds a
// value from a name and bytes through it, and app.io.DeferredCall updates it at an index. Kept only
// so that those branches compile; builds and updates nothing.
package app.io

open class MonthAdapter {
    open fun fromBytes(name: String, bytes: ByteArray): Any? = null
    open fun update(index: Int) {}
}
