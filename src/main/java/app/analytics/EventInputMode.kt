package app.analytics

/** The editor's open mode under the name InputEventAction and CheckedChangeListener import. */
typealias EventInputMode = appmodel.EventInputMode
