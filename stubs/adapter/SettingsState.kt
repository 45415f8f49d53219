// Stand-in for adapter.SettingsState, an unidentified library class (R8 name; not served under it)
// held in MonthAdapter's holder, kept only so priridor.DispatchRunnable kind 5 compiles.
package adapter

class SettingsState {
    @JvmField
    var isRefreshing = false
}
