/*
 * A touch listener that chooses its behaviour by type. For type 0 it records the down position in
 * shared float refs and compares it with the up position to detect a tap, which hides the title
 * history, clears focus and hides the keyboard. Any other type launches a SuspendTask for each
 * event. onTouch returns false in every case, so the event is never consumed.
 */
package app.calendar.input

import android.view.MotionEvent
import android.view.View
import app.callbacks.SuspendTask
import app.util.Helpers
import com.fenbevik.my.calendar.views.input.InputEventFragment
import com.moloco.sdk.internal.publisher.v0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.a_2
import cs.a1_2
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.launch

class ViewTouchListener(val type: Int, val first: Any?, val second: Any?, val third: Any?) : View.OnTouchListener {

    override fun onTouch(v: View?, e: MotionEvent?): Boolean {
        val action = e?.action

        when (type) {
            0 -> {
                // The refs persist across calls: ACTION_DOWN writes them and ACTION_UP reads them,
                // while other actions are ignored.
                val startX = first as Ref.FloatRef
                val startY = second as Ref.FloatRef
                val f = third as InputEventFragment

                if (action == MotionEvent.ACTION_DOWN) {
                    startX.element = e!!.x
                    startY.element = e.y
                } else if (action == MotionEvent.ACTION_UP) {
                    // For example, a down at (100, 200) and an up at (105, 209) count as a tap,
                    // but an up at (110, 200) does not, because 10 is not below 10.
                    val endX = e!!.x
                    val endY = e.y
                    // A tap (little movement) closes the panel and hides the keyboard
                    if (abs(endX - startX.element) < 10 && abs(endY - startY.element) < 10) {
                        // The editor is hidden only when the history list is visible.
                        if (f.binding.rvTitleHistory.visibility == View.VISIBLE) {
                            f.setEditorVisibility(false)
                        }
                        f.binding.rootView.clearFocus()
                        f.view?.let { with(Helpers) { it.hideKeyboard() } }
                    }
                }
            }
            else -> {
                val adapter = first as v0_2
                val screen = second as a_2
                val mutex = third as a1_2
                // The task is launched in adapter.s, so onTouch returns before it runs.
                adapter.s.launch(block = SuspendTask(e, screen, adapter, mutex, null, 8))
            }
        }
        return false
    }
}
