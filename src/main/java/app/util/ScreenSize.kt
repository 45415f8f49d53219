package app.util

import android.content.Context
import app.analytics.WindowSizeClass

/** Material width class of the screen: compact below 600 dp, medium below 840 dp. */
fun Context.getWindowSizeClass(): WindowSizeClass {
    val widthDp = resources.configuration.screenWidthDp
    return when {
        widthDp < 600 -> WindowSizeClass.COMPACT
        widthDp < 840 -> WindowSizeClass.MEDIUM
        else -> WindowSizeClass.EXPANDED
    }
}

