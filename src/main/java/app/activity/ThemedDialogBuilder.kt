package app.activity

/** Same themed ComponentDialog as navigation.ThemedDialogBuilder. */
typealias ThemedDialogBuilder = navigation.ThemedDialogBuilder
