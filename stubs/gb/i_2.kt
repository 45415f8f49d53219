// Unidentified R8 class (a callback b(result)); kept only so tag 2 of app.tasks2.TaggedRunnable
// compiles.
package gb

fun interface i_2 {
    fun b(result: h_2?)
}
