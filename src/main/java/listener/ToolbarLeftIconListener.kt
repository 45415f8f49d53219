package listener

/** The widget setting screen's name for the settings toolbars' back icon (listeners.LeftIconClickListener). */
typealias ToolbarLeftIconListener = listeners.LeftIconClickListener
