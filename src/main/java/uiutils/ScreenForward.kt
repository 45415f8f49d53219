package uiutils

import android.content.Context
import app.cache.sync.AppUtils

/** This package's names for the screen-size helpers in AppUtils' companion. */
val Context.isLargeScreen: Boolean get() = with(AppUtils) { this@isLargeScreen.isLargeScreen() }
fun Context.getColumnCount(isVertical: Boolean): Int = with(AppUtils) { this@getColumnCount.getColumnCount(isVertical) }
