// Unidentified R8 class (a receiver a(result) of p4.k's result); kept only so tag 20 of
// app.tasks2.TaggedRunnable compiles.
package f5

fun interface d_2 {
    fun a(result: Any?)
}
