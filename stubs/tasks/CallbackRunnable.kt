// Stand-in for an unserved SDK's merged callback task (the SDK is not identified): kind 25 hands a
// state value to its listeners.StateListener.
package tasks

import listeners.StateListener

class CallbackRunnable(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val value: Any?) : Runnable {
    override fun run() {
        if (kind == 25) (target as StateListener).onStateChanged(value)
    }
}
