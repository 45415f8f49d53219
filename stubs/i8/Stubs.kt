// Stand-in for a Moloco ACM lifecycle helper R8 put in package i8 (not served): d_2 a task run
// with a() (i8.k holds the registration).
package i8

interface d_2 {
    fun a()
}
