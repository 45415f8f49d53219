package results

import android.app.Application
import app.di.AppComponent

/** Supplies the component for its owner; kind 16 builds the application's AppComponent. */
class ResultWrapper(val owner: Any, val kind: Int) {
    fun get(): Any = when (kind) {
        16 -> AppComponent(owner as Application)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
