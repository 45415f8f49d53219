/*
 * Passcode entry screen used both to unlock the app ("Login") and to set a new code
 * ("SetPasscode"), chosen by the EXTRA_KEY_PASSCODE_STATE argument. Typed text goes through two
 * PasscodeTextWatcher instances. The results come back through the EmitterViewModel's sharedFlow
 * and emitter to PasscodeCallback objects, which call back into setTitles, toggleKeyboard and
 * popSheet. The fragment shows in a ComponentDialog that ignores back presses, so leaving goes
 * through popSheet or those callbacks.
 */
package com.fenbevik.my.calendar.views.setting.general.passcode

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import app.calendar.delete.HiltFragmentBase
import com.fenbevik.minimal.calendar.R
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentPasscodeBinding
import navigation.FragmentNavigator
import app.calendar.passcode.EmitterViewModel
import app.calendar.passcode.PasscodeCallback
import app.calendar.passcode.PasscodeTextWatcher
import ui.ViewExtensions
import viewbinding.viewBinding

@AndroidEntryPoint
class PasscodeFragment : HiltFragmentBase(3) {

    val binding by viewBinding(FragmentPasscodeBinding::bind)
    val viewModel: EmitterViewModel by viewModels()
    /**
     * If the argument is missing, toString on null yields "null", which matches neither state
     * below, so the toolbar and cancelability keep their defaults.
     */
    var passcodeState = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asks for the soft keyboard to stay visible whenever the dialog window has focus.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        // These languages use the default bold typeface for the title.
        when (preferences().getLanguageIndex()) {
            10, 19, 21, 26, 31 -> {
                binding.tvTitle.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                binding.tvSubTitle.setTypeface(null)
            }
        }

        arguments?.run {
            passcodeState = getString("EXTRA_KEY_PASSCODE_STATE").toString()
        }

        when (passcodeState) {
            "Login" -> {
                binding.toolbar.visibility = View.GONE
                binding.tvSubTitle.text = ""
                // In Login the toolbar and its back icon are hidden and the dialog cannot be
                // cancelled, so only a correct code gets past it.
                isCancelable = false
            }

            "SetPasscode" -> {
                binding.toolbar.setTextTitleToolbar(getString(R.string.passcode_lock_title))
                isCancelable = true
            }
        }

        toggleKeyboard(true)

        val passcodeBinding = binding
        ViewExtensions.setWindowInsetsListener(passcodeBinding.root) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the top system-bar inset is applied, as toolbar padding; the insets are
            // returned so the listener does not consume them.
            passcodeBinding.toolbar.setPadding(0, insets.top, 0, 0)
            windowInsets
        }

        binding.toolbar.setOnClickLeftIcon { popSheet() }
        // The 400 ms debounce keeps quick repeated taps from stacking toasts.
        ViewExtensions.setOnDebouncedClick(binding.btnForgotPasscode, 400L) {
            Toast.makeText(requireContext(), R.string.forgot_passcode_mess, Toast.LENGTH_LONG).show()
        }
        // The first listener keeps the cursor at the end. Then a full entry is checked (Login) or
        // remembered, confirmed and saved (SetPasscode), and the dots follow the length; these come
        // last, since a refused code clears the field at once.
        binding.edtPasscode.doAfterTextChanged {
            binding.edtPasscode.setSelection(it?.length ?: 0)
        }
        binding.edtPasscode.addTextChangedListener(PasscodeTextWatcher(this, 0))
        binding.edtPasscode.addTextChangedListener(PasscodeTextWatcher(this, 1))
        // The Login check's result opens the app or asks again; the SetPasscode steps (1 confirm,
        // 2 saved, 3 mismatch) swap the titles or close the page.
        FragmentNavigator.observe(this, viewModel.sharedFlow, PasscodeCallback(this, 1))
        FragmentNavigator.observe(this, viewModel.emitter, PasscodeCallback(this, 2))
    }

    override fun popSheet() {
        // Emitter value 1 is the confirm step, so going back returns to the first entry by
        // resetting it to 0 and clearing the remembered code instead of closing.
        if (viewModel.emitter.value == 1) {
            viewModel.emitter.value = 0
            viewModel.text = ""
        } else {
            // Otherwise the caller is told the passcode is not enabled, and the sheet is closed.
            d_2.r0(this, "KEY_REQUEST_PASSCODE", Bundle().apply {
                putBoolean("EXTRA_KEY_PASSCODE_ENABLED", false)
            })
            FragmentNavigator.popSheet(this)
        }
    }

    fun toggleKeyboard(show: Boolean) {
        if (show) {
            binding.edtPasscode.run {
                requestFocus()
                ViewExtensions.showKeyboard(this)
            }
        } else {
            ViewExtensions.hideKeyboard(binding.edtPasscode)
        }
    }

    fun setTitles(title: String, subTitle: String) {
        binding.tvTitle.text = title
        binding.tvSubTitle.text = subTitle
        // Clearing the field starts the next entry empty; setText also runs the text watchers,
        // this time with empty text.
        binding.edtPasscode.setText("")
    }

    override fun onThemeApplied() {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Built on the app theme rather than a dialog theme.
        val componentDialog = ComponentDialog(requireActivity(), R.style.Theme_MyCalendar)
        // Back presses are swallowed by the dialog.
        componentDialog.onBackPressedDispatcher.addCallback(componentDialog, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {}
        })
        return componentDialog
    }

    companion object
}
