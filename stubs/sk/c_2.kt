// Stand-in for Firebase Sessions' remote settings (R8 name sk.c_2; not on the class path): a the
// clock, e the settings cache the fetched values go to, g the default cache duration in seconds.
package sk

import com.google.firebase.sessions.settings.SessionConfigs

class c_2(@JvmField val a: Clock, @JvmField val e: ConfigStore) {
    fun interface Clock {
        fun a(): Time
    }

    class Time(val seconds: Long)

    fun interface ConfigStore {
        suspend fun c(configs: SessionConfigs)
    }

    companion object {
        @JvmField val g = 86400
    }
}
