// Stands in for the point holder (x = a, y = b; a() resets both) that Compose's vector path
// parser keeps as a private class, which the served compose-ui-graphics 1.7.6 does not export.
package h1

class b0_2 {
    var a: Float = 0f
    var b: Float = 0f

    fun a() {
        a = 0f
        b = 0f
    }
}
