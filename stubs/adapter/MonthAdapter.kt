// Stand-in for adapter.MonthAdapter, an unidentified library class (R8 name; not served under it),
// kept only so the merged runnable branch (priridor.DispatchRunnable kind 5) compiles: once
// lastSyncTime reaches five minutes, the holder's SettingsState is marked refreshing.
package adapter

class MonthAdapter {
    @JvmField
    var lastSyncTime: Long = 0

    @JvmField
    val holder = Holder()

    class Holder {
        @JvmField
        var state: Any? = null
    }
}
