package eb

// Stands in for the Five ad SDK's "sdms" settings (R8 name eb.b_2; not served): "adchk", "bc", "errbc".
class b_2(@JvmField val a: String?, @JvmField val b: String?, @JvmField val c: String?) {
    constructor() : this(null, null, null)
}
