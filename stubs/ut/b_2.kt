// Stand-in for the no-op st.b_2 instance of an unserved SDK (R8 name ut.b_2, read as ut.b_2.a).
package ut

class b_2 private constructor() : st.b_2 {
    companion object {
        @JvmField val a = b_2()
    }
}
