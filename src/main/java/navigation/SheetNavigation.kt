package navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.analytics.DayColorType

/** The month and settings screens' spellings of FragmentNavigator's sheet navigation. */
fun openScreen(fragment: Fragment, screen: DayColorType, bundle: Bundle?) = FragmentNavigator.navigate(fragment, screen, bundle)

/** Closes the bottom sheet this screen sits in (nothing when it is not in one). */
fun Fragment.dismissSheet() {
    FragmentNavigator.findSheet(this)?.dismiss()
}
