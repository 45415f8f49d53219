package common

import androidx.lifecycle.MutableLiveData

/** A one-shot signal; PasscodeCallback sets it too, through setValue. */
class LiveEvent : MutableLiveData<Boolean>() {
    fun emit(value: Boolean) {
        setValue(value)
    }
}
