// Stand-in for an unserved SDK's state listener (the SDK is not identified): app.util4.MultiHolder
// kind 0 posts each new state value to the listener's own handler.
package listeners

import android.os.Handler

interface StateListener {
    val handler: Handler

    fun onStateChanged(state: Any?)
}
