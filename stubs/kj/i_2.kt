// Stand-in for a Firebase Sessions subscriber (R8 name kj.i_2; not on the class path): a.f() says
// whether its data collection is enabled.
package kj

class i_2(@JvmField val a: Subscriber) {
    fun interface Subscriber {
        fun f(): Boolean
    }
}
