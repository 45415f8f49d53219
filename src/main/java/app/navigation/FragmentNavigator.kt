package app.navigation

/** One navigator for the app: see navigation.FragmentNavigator. */
typealias FragmentNavigator = navigation.FragmentNavigator
