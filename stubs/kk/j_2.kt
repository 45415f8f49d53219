// Stands in for a Firebase component (R8 name kk.j_2; Firebase is not on the class path) whose a()
// gives its value; there is none here.
package kk

class j_2 {
    fun a(): Any? = null
}
