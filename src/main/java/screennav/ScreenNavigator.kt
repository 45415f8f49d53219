package screennav

/** One navigator for the app: see navigation.FragmentNavigator. */
typealias ScreenNavigator = navigation.FragmentNavigator
