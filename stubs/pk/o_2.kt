// Stand-in for Firebase Sessions' FirebaseSessions (R8 name pk.o_2; firebase-sessions is not on the
// class path): a the Firebase app (a() checks it is not deleted, j its lifecycle listeners), b the
// sessions settings (b() refreshes them; a the local and b the remote "sessions enabled" value).
package pk

class o_2(@JvmField val a: App, @JvmField val b: Settings) {
    class App {
        @JvmField val j = ArrayList<Any?>()

        fun a() {}
    }

    class Settings(@JvmField val a: Source, @JvmField val b: Source) {
        suspend fun b() {}
    }

    fun interface Source {
        fun a(): Boolean?
    }
}
