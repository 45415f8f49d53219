package contextutil

import android.content.Context
import app.cache.sync.AppUtils.Companion.appComponent

/** This package's name for the one app-component lookup, AppUtils' Context.appComponent. */
fun Context.getAppComponent() = appComponent
