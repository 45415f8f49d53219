// Stand-in for an unidentified SDK internal that R8 merged into app.analytics2.ServiceDispatcher (a
// settings listener); kept only so the merged class compiles.
package hooks

import counter.SettingsChange

interface Hook {
    fun onSettingsChanged(change: SettingsChange)
}
