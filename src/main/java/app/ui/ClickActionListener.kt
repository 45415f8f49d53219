/*
 * Dispatches a View click by the kind number fixed at construction, casting the single target to
 * the type that kind expects and calling into it. Kinds 1 to 3 drive private parts of Media3's
 * PlayerControlView, and kind 7 drives private parts of Material's MaterialDatePicker. Both work
 * through the extension members at the bottom of the file, which get, set and invoke those members
 * by name via ComposeNodeCalls. A kind paired with the wrong target type is not detected at
 * construction; the ClassCastException happens only on the click. Every kind outside 0 to 21,
 * including negative ones, clears the InputBarBinding's text.
 */
package app.ui

import android.app.Dialog
import android.text.method.PasswordTransformationMethod
import android.util.Pair
import android.view.View
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.material.datepicker.DateSelector
import com.google.android.material.datepicker.MaterialDatePicker as q_2
import com.google.android.material.internal.CheckableImageButton
import app.ui.internal.ComposeNodeCalls
import android.widget.PopupWindow
import androidx.media3.ui.PlayerControlView
import androidx.recyclerview.widget.RecyclerView
import java.lang.Object as BackupViewModel
import androidx.media3.ui.PlayerControlView as InputEventViewModel
import androidx.recyclerview.widget.RecyclerView.ViewHolder as ImageTextHolder
import com.inmobi.media.Ao
import com.inmobi.media.Bo
import com.inmobi.media.Z3
import com.inmobi.media.l4_2
import com.fenbevik.minimal.calendar.R
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.h_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.x0_2
import app.binding.InputBarBinding
import app.entries.SettingsEntry
import app.handlers.ClickHandler
import app.holders.HandlerHolder
import app.logging.DebugLog
import androidx.media3.common.Player
import app.textfield.EditableHolder
import app.textfield.PasswordHolder
import app.textfield.ToggleHolder

// Shared click listener; [kind] selects what is done with [target].
class ClickActionListener(val target: Any?, val kind: Int) : View.OnClickListener{

    /**
     * A bare callback gets kind 10, which invokes it on each click.
     */
    constructor(callback: () -> Unit) : this(callback, 10)

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val holder = target as InputEventViewModel
                // Kind 0 calls the control view's onFullscreenButtonClicked by name and passes it
                // the clicked view.
                ComposeNodeCalls.invoke(holder, "onFullscreenButtonClicked", arrayOf(View::class.java), v)
            }
            1 -> {
                val holder = target as BackupViewModel
                val dialog = holder.controller
                // Kind 1 acts only while a player is attached. It drops the overrides for track
                // type 1, re-enables that type and writes the auto label into slot 1 of the
                // settings adapter's subTexts array, so that row shows the new choice. It then
                // closes the popup.
                if (dialog.player != null) {
                    val params = (dialog.player as Player).trackSelectionParameters.buildUpon()
                    params.clearOverridesOfType(1)
                    params.setTrackTypeDisabled(1, false)
                    (dialog.player as Player).trackSelectionParameters = params.build()
                    (dialog.settingsAdapter.subtitles as Array<String?>)[1] = dialog.getResources().getString(R.string.exo_track_selection_auto)
                    dialog.popup.dismiss()
                }
            }
            2 -> {
                val holder = target as ImageTextHolder
                val controlView = holder.controlView
                // Kind 2 branches on the row's adapter position. Row 0 opens the speed list and
                // row 1 opens the track adapter's list, both anchored at the settings button. Any
                // other row closes the popup.
                val adaptable = holder.adapterPosition
                val strAdapter = controlView.anchorView
                if (adaptable == 0) {
                    controlView.showPopup(controlView.speedAdapter, strAdapter)
                } else if (adaptable == 1) {
                    controlView.showPopup(controlView.trackAdapter, strAdapter)
                } else {
                    controlView.popup.dismiss()
                }
            }
            3 -> {
                val holder = target as BackupViewModel
                val dialog = holder.controller
                // Kind 3 also requires a player. It clears the overrides for track type 3, sets
                // the ignored text selection flags to -3 and closes the popup.
                if (dialog.player != null) {
                    val params = (dialog.player as Player).trackSelectionParameters.buildUpon()
                    params.clearOverridesOfType(3)
                    params.setIgnoredTextSelectionFlags(-3)
                    (dialog.player as Player).trackSelectionParameters = params.build()
                    dialog.popup.dismiss()
                }
            }
            4 -> {
                val controller = target as OverflowController
                // Kind 4 reports the interaction first, then starts the show or hide animator
                // according to the clicked view's id. Any other id only reports the interaction.
                controller.onInteraction()
                if (v.getId() == R.id.exo_overflow_show) {
                    controller.showAnimator.start()
                } else if (v.getId() == R.id.exo_overflow_hide) {
                    controller.hideAnimator.start()
                }
            }
            5 -> {
                val entry = target as SettingsEntry
                val action = entry.action
                // Kind 5 catches any Throwable from start, wraps it through DebugLog and passes it
                // to complete, so the failure never escapes the click.
                try {
                    action.start()
                } catch (error: Throwable) {
                    DebugLog.wrapFailure(error).also { action.complete(it) }
                }
            }
            6 -> {
                val ad = target as MaxNativeAd
                // Kind 6, and kinds 15 to 17 below, pass their target and the clicked view
                // straight to static calls.
                MaxNativeAdView.b(ad, v)
            }
            7 -> toggleInputMode(target as q_2<*>)
            8 -> {
                // Kind 8 accepts a null callback and then does nothing. Kind 10 casts to a
                // non-null function type, so a null target fails there.
                val racs = target as (() -> Unit)?
                racs?.invoke()
            }
            9 -> openAdvertisingPolicy(target as h_2)
            10 -> invokeCallback(target as () -> Unit)
            11 -> (target as x0_2).b.invoke()
            12 -> clearText(target as EditableHolder)
            13 -> toggle(target as ToggleHolder)
            14 -> togglePasswordVisibility(target as PasswordHolder)
            15 -> Ao.a(target as Bo, v)
            16 -> Z3.a(target as Z3, v)
            17 -> l4_2.a(target as l4_2, v)
            18 -> dismissDialog(target as Dialog)
            19 -> notifyHandler(target as ClickHandler)
            20 -> runSecond(target as Pair<*, *>)
            21 -> notifyWrappedHandler(target as HandlerHolder)
            else -> {
                // Kinds 0 to 21 are handled above. Every other value, including a negative one,
                // lands here.
                val binding = target as InputBarBinding
                binding.etInput.text.clear()
            }
        }
    }

    private fun openAdvertisingPolicy(banner: h_2) {
        banner.a.a("https://cdn-f.adsmoloco.com/moloco-cdn/advertising-policy.html")
    }

    private fun dismissDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    private fun toggle(holder: ToggleHolder) {
        holder.onIconClick()
    }

    /**
     * Flips between masked and plain text. The selection end is saved before the swap and set back
     * afterwards, so the cursor position survives. A negative end is not restored, and the end
     * icon is refreshed in both cases.
     */
    private fun togglePasswordVisibility(holder: PasswordHolder) {
        val field = holder.passwordField
        if (field != null) {
            val selection = field.selectionEnd
            val isMasked = holder.passwordField?.transformationMethod is PasswordTransformationMethod
            if (isMasked) {
                holder.passwordField.transformationMethod = null
            } else {
                holder.passwordField.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            if (selection >= 0) {
                holder.passwordField.setSelection(selection)
            }
            holder.refreshEndIcon()
        }
    }

    /**
     * Kind 20 runs the pair's second element as a Runnable and ignores the first.
     */
    private fun runSecond(it: Pair<*, *>) {
        (it.second as Runnable).run()
    }

    private fun notifyHandler(docToday: ClickHandler) {
        docToday.onClicked()
    }

    /**
     * Kind 21 reaches the handler through the holder's wrapper, and that handler must be a
     * ClickHandler.
     */
    private fun notifyWrappedHandler(holder: HandlerHolder) {
        (holder.wrapper.handler as ClickHandler).onClicked()
    }

    private fun toggleInputMode(picker: q_2<*>) {
        // The enabled state of P is worked out again on every click from whether the selection
        // held by B() is complete.
        picker.P.isEnabled = picker.B().isSelectionComplete()
        picker.N.toggle()
        // Example: an inputMode of 1 becomes 0, while 0 or any other value becomes 1. H then
        // updates the toggle's content description, and F restarts the picker fragment for the new
        // mode.
        picker.C = if (picker.C == 1) 0 else 1
        picker.H(picker.N)
        picker.F()
    }

    private fun invokeCallback(callback: () -> Unit) {
        callback.invoke()
    }

    /**
     * Does nothing without an edit text. Otherwise it empties the text and refreshes the end icon.
     */
    private fun clearText(holder: EditableHolder) {
        val editText = holder.editText
        if (editText != null) {
            editText.text?.clear()
            holder.refreshEndIcon()
        }
    }

}

// MaterialDatePicker's private toggle-handler parts under the R8 names toggleInputMode uses.
private val q_2<*>.P get() = ComposeNodeCalls.getField(this, "confirmButton") as View
private val q_2<*>.N get() = ComposeNodeCalls.getField(this, "headerToggleButton") as CheckableImageButton
private var q_2<*>.C: Int
    get() = ComposeNodeCalls.getField(this, "inputMode") as Int
    set(value) = ComposeNodeCalls.setField(this, "inputMode", value)
/**
 * Each accessor here reads, writes or calls its named member on every use, so nothing is cached
 * between clicks.
 */
private fun q_2<*>.B() = ComposeNodeCalls.invoke(this, "getDateSelector", arrayOf()) as DateSelector<*>
private val DateSelector<*>.a get() = selection
private fun q_2<*>.H(button: CheckableImageButton) { ComposeNodeCalls.invoke(this, "updateToggleContentDescription", arrayOf(CheckableImageButton::class.java), button) }
private fun q_2<*>.F() { ComposeNodeCalls.invoke(this, "startPickerFragment", arrayOf()) }

// PlayerControlView's private settings parts (kinds 1-3: its track adapters' and SettingViewHolder's clicks).
private val BackupViewModel.controller get() = ComposeNodeCalls.getField(this, "this$0") as PlayerControlView
/**
 * Both receivers reach the enclosing control view through their outer-instance field this$0, so
 * the target must be an inner-class instance belonging to a PlayerControlView.
 */
private val ImageTextHolder.controlView get() = ComposeNodeCalls.getField(this, "this$0") as PlayerControlView
private val PlayerControlView.settingsAdapter get() = ComposeNodeCalls.getField(this, "settingsAdapter") as RecyclerView.Adapter<*>
/**
 * Returns the adapter's subTexts array itself, and kind 1 writes into it in place.
 */
private val RecyclerView.Adapter<*>.subtitles get() = ComposeNodeCalls.getField(this, "subTexts")
private val PlayerControlView.popup get() = ComposeNodeCalls.getField(this, "settingsWindow") as PopupWindow
private val PlayerControlView.anchorView get() = ComposeNodeCalls.getField(this, "settingsButton") as View
private val PlayerControlView.speedAdapter get() = ComposeNodeCalls.getField(this, "playbackSpeedAdapter") as RecyclerView.Adapter<*>
private val PlayerControlView.trackAdapter get() = ComposeNodeCalls.getField(this, "audioTrackSelectionAdapter") as RecyclerView.Adapter<*>
/**
 * Opens the settings window with the given adapter, anchored at the given view, by calling
 * displaySettingsWindow by name.
 */
private fun PlayerControlView.showPopup(adapter: RecyclerView.Adapter<*>, anchor: View) { ComposeNodeCalls.invoke(this, "displaySettingsWindow", arrayOf(RecyclerView.Adapter::class.java, View::class.java), adapter, anchor) }
