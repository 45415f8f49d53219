package mainscreen

import androidx.lifecycle.Observer

/** LiveData observer that hands each value to [callback]. */
class ObserverWrapper(private val kind: Int, private val callback: (Any?) -> Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
