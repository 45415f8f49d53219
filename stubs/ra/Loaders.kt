package ra

// Stand-ins for the Five ad SDK's asset loaders (not served): ra.f_2 the loaders by asset file id
// (a), ra.e_2 one asset's loader; b(listener) asks it to report when loaded. Nothing is loaded, so
// no report comes and the load ends by its timeout.
class f_2(@JvmField val a: Map<Any?, Any?>)

class e_2 {
    fun b(listener: sa.h_2) {}
}
