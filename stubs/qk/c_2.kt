// Stand-in for Firebase Sessions' FirebaseSessionsDependencies (R8 name qk.c_2; not on the class
// path): a.b() gives the registered subscribers by name. None register here.
package qk

class c_2 {
    suspend fun b(): Map<Any?, Any?> = emptyMap()

    companion object {
        @JvmField val a = c_2()
    }
}
