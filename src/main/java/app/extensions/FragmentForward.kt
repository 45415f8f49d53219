package app.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.analytics.DayColorType
import kotlinx.coroutines.flow.Flow
import navigation.FragmentNavigator

/** This package's names for navigation.FragmentNavigator. */
fun Fragment.openScreen(screen: DayColorType, bundle: Bundle?) = FragmentNavigator.navigate(this, screen, bundle)
