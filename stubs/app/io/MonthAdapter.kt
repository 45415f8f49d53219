// Unidentified R8-renamed SDK class (no served class matches): PurchaseTask's tag 0 lazily builds a
// value from a name and bytes through it. Kept only so that branch compiles; builds nothing.
package app.io

open class MonthAdapter {
    open fun fromBytes(name: String, bytes: ByteArray): Any? = null
}
