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

fun Context.isLargeScreen(): Boolean = getWindowSizeClass() != WindowSizeClass.COMPACT

/** A share of the screen width in pixels (0.7 of 1000 px is 700). */
fun Context.scaleWidthPx(scale: Double): Int = (resources.displayMetrics.widthPixels * scale).toInt()

fun Context.scaleHeightPx(scale: Double): Int = (resources.displayMetrics.heightPixels * scale).toInt()
