package app.background2

import app.cache.sync.Dispatcher

// Stands in for the Five ad SDK's load callback (not served): the failure report callers make.
interface LoadCallback {
    fun onFailure(error: Dispatcher)
}
