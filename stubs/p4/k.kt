// Unidentified R8 class (a source whose c() gives a result); kept only so tag 20 of
// app.tasks2.TaggedRunnable compiles.
package p4

fun interface k {
    fun c(): Any?
}
