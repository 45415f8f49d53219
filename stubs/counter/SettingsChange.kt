// Stand-in for an unidentified SDK internal: the value hooks.Hook.onSettingsChanged receives (no
// member is read); kept only so the merged class compiles.
package counter

class SettingsChange
