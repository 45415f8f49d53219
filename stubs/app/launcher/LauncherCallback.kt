package app.launcher

import app.cache.sync.Dispatcher

// Stands in for the Five ad SDK's ad-activity launcher callback (not served): the result it gets.
interface LauncherCallback {
    fun onResult(code: Int, error: Dispatcher)
}
