package app.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.analytics.DayColorType
import navigation.FragmentNavigator

/** This package's name for FragmentNavigator's sheet navigation. */
fun Fragment.openScreen(screen: DayColorType, bundle: Bundle?) = FragmentNavigator.navigate(this, screen, bundle)
