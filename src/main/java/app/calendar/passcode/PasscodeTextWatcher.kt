/*
 * Watches the passcode field of PasscodeFragment. Kind 0 acts only in afterTextChanged, and any
 * other kind acts only in onTextChanged. Kind 0 waits for exactly four characters. In Login mode
 * it launches a SuspendTask with the entered and stored codes. In SetPasscode mode it runs an
 * enter-then-confirm flow tracked in viewModel.text. Other kinds redraw the dot row to match the
 * current input length.
 */
package app.calendar.passcode

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.viewModelScope
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.setting.general.passcode.PasscodeFragment
import kotlinx.coroutines.launch
import app.tasks.SuspendTask

class PasscodeTextWatcher(private val fragment: PasscodeFragment, private val kind: Int) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        if (kind != 0) {
            return
        }
        // Only a length of exactly 4 triggers anything. Shorter input, or a passcodeState other
        // than Login or SetPasscode, does nothing.
        if (editable != null && editable.length == 4) {
            val value = fragment.passcodeState
            if (value == "Login") {
                val viewModel = fragment.viewModel
                val entered = editable.toString()
                val stored = viewModel.settings.sharedPreferences.getString("KEY_PASS_CODE", "") ?: ""
                // The stored code is read fresh on each attempt. A missing key is passed as an
                // empty string, and the task is created with kind 20.
                val block = SuspendTask(viewModel, entered, stored, 20)
                viewModel.viewModelScope.launch { block.run() }
            } else if (value == "SetPasscode") {
                // First entry is remembered, the second one must match it before it is saved
                val viewModel = fragment.viewModel
                val entered = editable.toString()
                // An empty viewModel.text marks the first entry. The code is kept there, and
                // DelayedEmitLambda kind 0 is launched.
                if (viewModel.text.length == 0) {
                    viewModel.text = entered
                    viewModel.viewModelScope.launch { DelayedEmitLambda(viewModel, 0).run() }
                } else if (viewModel.text == entered) {
                    // Only a matching second entry is written. apply() saves the preference
                    // asynchronously, and then DelayedEmitLambda kind 1 is launched.
                    viewModel.settings.sharedPreferences.edit().putString("KEY_PASS_CODE", entered).apply()
                    viewModel.viewModelScope.launch { DelayedEmitLambda(viewModel, 1).run() }
                } else {
                    // A mismatch clears text, so the next four digits count as a new first entry.
                    // DelayedEmitLambda kind 2 reports the mismatch.
                    viewModel.text = ""
                    viewModel.viewModelScope.launch { DelayedEmitLambda(viewModel, 2).run() }
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (kind != 0) {
            // Show one filled dot per entered digit
            val length = if (s != null) s.length else 0
            val container = fragment.binding.llPasscodeView
            // Every dot is reset to empty first, so deleting a digit clears its dot.
            for (i in 0 until container.childCount) {
                val child = container.getChildAt(i)
                child.setBackgroundResource(R.drawable.dot_passcode_empty)
            }
            // A length above the dot count fills nothing. For example, 5 characters with 4 dots
            // leaves all 4 empty.
            if (length in 1..container.childCount) {
                for (i in 0 until length) {
                    container.getChildAt(i).setBackgroundResource(R.drawable.dot_passcode_filled)
                }
            }
        }
    }
}
