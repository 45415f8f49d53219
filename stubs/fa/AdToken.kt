package fa

// Stand-ins for the Five ad SDK's ad token claims (R8 name fa.a_2; not served): a the creative
// type, d the movie cache mode (1 = full cache), A the asset file ids; a(claims, config) gives the
// ad markup, or null when the token holds none. fa.d_2 is an asset file id (c: must load before show).
class a_2(@JvmField val a: da.n_2, @JvmField val d: Int, @JvmField val A: List<d_2>) {
    companion object {
        @JvmStatic
        fun a(claims: a_2, config: Any?): ia.a_2? = null
    }
}

class d_2(@JvmField val c: Boolean)
