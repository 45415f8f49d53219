// Stands in for FirebaseApp (R8 name xi.f_2; Firebase is not on the class path): getInstance (b),
// checkNotDeleted (a) and its component runtime (d), which makes each asked-for component fresh.
package xi

class f_2 private constructor() {
    @JvmField
    val d = Components()

    fun a() {}

    class Components {
        fun <T> a(type: Class<T>): T = type.getDeclaredConstructor().newInstance()
    }

    companion object {
        private val instance = f_2()

        @JvmStatic
        fun b(): f_2 = instance
    }
}
