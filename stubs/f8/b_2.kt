// Unidentified R8 class (a listener told a new value: d holds it, d(e, value) reports it); kept only
// so tag 1 of app.tasks2.TaggedRunnable compiles.
package f8

abstract class b_2 {
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null

    abstract fun d(key: Any?, value: Any?)
}
