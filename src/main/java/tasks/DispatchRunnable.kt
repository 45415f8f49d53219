/*
 * Runs one of several deferred actions chosen by kind, casting target and argument to the types
 * that action expects. The actions are a config update followed by listener notification, a
 * WebView startup success, two Media3 audio events reached through fields read by name,
 * edge-to-edge setup for a bottom sheet dialog, bottom sheet draggability, and a font-retrieved
 * callback. Passing objects that do not match the kind throws ClassCastException at the cast.
 */
package tasks

import android.app.Dialog
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import ab.ConfigUpdate as b_2
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewStartUpResult
import ab.AdConfig
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import app.ui.internal.ComposeNodeCalls
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.base.MainBottomSheet
import androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher as TaskRunner
import ab.UpdateListener as ViewBindingDelegate
import androidx.media3.exoplayer.DecoderCounters as Offset
import androidx.core.view.WindowInsetsCompat
import app.ui3.UiCallback
import app.util.Helpers
import androidx.core.view.WindowCompat as WindowHelpers
import androidx.core.content.res.ResourcesCompat.FontCallback as FontApplier

class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {
    override fun run() {
        // Kinds 0 to 5 have their own branches; any other value falls through to the font
        // callback.
        when (kind) {
            0 -> {
                val adapter = target as b_2
                val listener = argument as ViewBindingDelegate
                (adapter.d as String?)?.let { (adapter.f as AdConfig).update(it) }
                // The listener is notified even when d is null and no update ran.
                listener.notifyUpdated()
            }
            1 -> {
                val callback = target as WebViewCompat.WebViewStartUpCallback
                val result = argument as WebViewStartUpResult
                callback.onSuccess(result)
            }
            2 -> {
                val listener = target as TaskRunner
                val result = argument as Offset
                synchronized(result) {}
                // The dispatcher's listener (private) reports the disabled audio to the player's
                // analytics collector as event 1013.
                val pickerAdapter = ComposeNodeCalls.getField(listener, "listener") as AudioRendererEventListener
                pickerAdapter.onAudioDisabled(result)
            }
            3 -> {
                // Media3's audio renderer sink listener (MediaCodecAudioRenderer's inner AudioSinkListener)
                // after an AudioTrack release: its renderer's event dispatcher reports it.
                val item = target as AudioSink.Listener
                val result = argument as AudioSink.AudioTrackConfig
                // this$0 is the synthetic outer-instance field of an inner class, so this chain
                // reaches the enclosing renderer and then its eventDispatcher.
                val runner = ComposeNodeCalls.getField(ComposeNodeCalls.getField(item, "this\$0"), "eventDispatcher") as TaskRunner
                runner.audioTrackReleased(result)
            }
            4 -> {
                val dialog = target as Dialog
                val bottomSheet = argument as MainBottomSheet
                // With no window this block is skipped, but the background and insets listener
                // below still run.
                dialog.window?.apply {
                    WindowHelpers.setDecorFitsSystemWindows(this, false)
                    attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    // isNavigationBarContrastEnforced exists only from API 29 (Q), hence the
                    // version guard.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        isNavigationBarContrastEnforced = false
                    }
                    // Each of the three wrapper views loses fitsSystemWindows and its padding; any
                    // view that is not found is skipped.
                    findViewById<View>(R.id.container)?.run {
                        fitsSystemWindows = false
                        setPadding(0, 0, 0, 0)
                    }
                    findViewById<View>(R.id.coordinator)?.run {
                        fitsSystemWindows = false
                        setPadding(0, 0, 0, 0)
                    }
                    findViewById<View>(R.id.design_bottom_sheet)?.run {
                        fitsSystemWindows = false
                        setPadding(0, 0, 0, 0)
                    }
                }
                bottomSheet.applyWindowBackground()
                val container: FrameLayout = bottomSheet.binding.container
                // Only the system-bar insets are passed to the UiCallback built with 3, and the
                // lambda returns the original insets object.
                Helpers.setWindowInsetsListener(container) { _, insets -> UiCallback(container, 3)(insets.getInsets(WindowInsetsCompat.Type.systemBars())); insets }
            }
            5 -> {
                val behavior = target as BottomSheetBehavior<*>
                val sheet = argument as MainBottomSheet
                // For example, isPhoneLayout true gives isDraggable false, so only non-phone
                // layouts can be dragged.
                behavior.isDraggable = !sheet.isPhoneLayout
            }
            else -> {
                val applier = target as FontApplier
                val item = argument as Typeface
                applier.onFontRetrieved(item)
            }
        }
    }
}
