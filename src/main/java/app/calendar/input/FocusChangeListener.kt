/*
 * Reacts to focus changes on the event editor's text fields, choosing the field by focusType. Type
 * 0 resizes the note field, and type 1 handles the title. Type 2 works on the place field, and
 * every other value works on the URL field. Each of the last three shows its clear button only
 * while the field is focused and holds text.
 */
package app.calendar.input

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.setGone
import app.util.setVisible
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.input.InputEventFragment

class FocusChangeListener(
    private val fragment: InputEventFragment, private val focusType: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (focusType) {
            0 -> {
                // While focused, the note gets the dp150 height. It falls back to wrap content
                // when it loses focus, or when the fragment has no context.
                fragment.binding.etNote.apply {
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        height = if (hasFocus) {
                            fragment.context?.resources?.getDimension(R.dimen.dp150)?.toInt()
                                ?: ViewGroup.LayoutParams.WRAP_CONTENT
                        } else {
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }
                }
            }

            1 -> {
                if (hasFocus) {
                    // On focus with title history enabled, the current title text is passed to
                    // addTitleHistory. Otherwise the soft keyboard is requested 300 ms later on
                    // the view's queue, and the result of that request is ignored.
                    if (fragment.eventViewModel.preferences.isTitleHistoryEnabled()) {
                        fragment.eventViewModel.addTitleHistory(
                            fragment.binding.edtTitle.text.toString(),
                            false
                        )
                    } else {
                        v.postDelayed({
                            v.context.getSystemService(InputMethodManager::class.java)
                                ?.showSoftInput(v, 0)
                        }, 300)
                    }
                }
                // Null text counts as empty through the == true check, so losing focus or clearing
                // the title always hides the button.
                if (hasFocus && fragment.binding.edtTitle.text?.isNotEmpty() == true) {
                    fragment.binding.ivClearTitle.setVisible()
                } else {
                    fragment.binding.ivClearTitle.setGone()
                }
            }

            2 -> {
                if (hasFocus && fragment.binding.etPlace.text?.isNotEmpty() == true) {
                    fragment.binding.ivClearPlace.setVisible()
                } else {
                    fragment.binding.ivClearPlace.setGone()
                }
            }

            else -> {
                // Any focusType other than 0, 1 or 2 ends up here, so an unknown value drives the
                // URL clear button.
                if (hasFocus && fragment.binding.etUrl.text?.isNotEmpty() == true) {
                    fragment.binding.ivClearUrl.setVisible()
                } else {
                    fragment.binding.ivClearUrl.setGone()
                }
            }
        }
    }

}
