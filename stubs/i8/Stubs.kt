// Stand-ins for the Moloco ACM lifecycle helpers R8 put in package i8 (not served): d_2 a task run
// with a(), k the lifecycle registration holder (b the Lifecycle, c the observer, d the once flag).
package i8

interface d_2 {
    fun a()
}

class k(@JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?)
