// Unidentified R8 class (a store whose c(key, flag) takes a key and a flag); kept only so tag 12 of
// app.tasks2.TaggedRunnable compiles.
package kj

fun interface n_2 {
    fun c(key: String?, flag: Boolean)
}
