package app.util

import android.content.Context
import app.cache.sync.AppUtils

/** This package's names for the screen-size helpers in AppUtils' companion. */
fun Context.isLargeScreen(): Boolean = with(AppUtils) { this@isLargeScreen.isLargeScreen() }
fun Context.scaleWidthPx(scale: Double): Int = AppUtils.scaleWidthPx(this, scale)
fun Context.scaleHeightPx(scale: Double): Int = with(AppUtils) { this@scaleHeightPx.scaleHeightPx(scale) }
