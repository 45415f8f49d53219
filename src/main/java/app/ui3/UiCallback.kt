/*
 * Packs several unrelated one-argument callbacks into one function object. The constructor's kind
 * picks a branch, and invoke casts target and the argument to the types that branch needs. A wrong
 * type throws ClassCastException at the cast. Any kind not listed falls through to the map-entry
 * branch. Branches that act only by side effect return Unit.
 */
package app.ui3

import android.widget.FrameLayout
import app.analytics.CloseSource
import app.binding.ToolbarSettingsBinding
import app.calendar.base.ThemedBaseFragment
import app.mapping.ValueMapper
import app.url.UrlEncoder
import app.util.Helpers
import androidx.core.graphics.Insets as WindowInsetValues
import com.fenbevik.my.calendar.views.base.MainBottomSheet
import com.fenbevik.my.calendar.views.widgets.ItemSetting
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.JsonElement

/**
 * Function whose behaviour is selected by [kind] and applied to [target].
 */
class UiCallback(
    val target: Any,
    val kind: Int
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        val data: Any? = p
        when (kind) {
            2 -> {
                target as ThemedBaseFragment
                val themeId = data as Int
                target.applyTheme(themeId)
                return Unit
            }

            1 -> {
                target as ValueMapper
                return target.map(data as Int)
            }

            8 -> {
                // The identity check keeps a collection that contains itself from recursing into
                // its own rendering. A null argument renders as "null".
                return if (data === (target as AbstractCollection<*>)) "(this Collection)" else data.toString()
            }

            0 -> {
                // Writes through the shared ObjectRef, so whoever holds the same ref sees the new
                // element after the call.
                target as Ref.ObjectRef<JsonElement>
                data as JsonElement
                target.element = data
                return Unit
            }

            5 -> {
                target as ItemSetting
                // The safe call skips the click when no onClickItem listener is set.
                target.onClickItem?.invoke()
                return Unit
            }

            6 -> {
                val binding: ToolbarSettingsBinding = target as ToolbarSettingsBinding
                data as WindowInsetValues
                // Left and right insets become horizontal padding and top padding is cleared,
                // while the existing bottom padding is kept. The top inset goes into
                // contentFrame's height instead.
                binding.root.setPadding(
                    data.left, 0, data.right,
                    binding.root.paddingBottom
                )
                Helpers.setHeight(data.top, binding.contentFrame)
                // Only the bottom inset changes here. The bottom layout's other three sides keep
                // their padding.
                binding.bottomLayout.setPadding(
                    binding.bottomLayout.paddingLeft, binding.bottomLayout.paddingTop,
                    binding.bottomLayout.paddingRight, data.bottom
                )
                return Unit
            }

            7 -> {
                // Percent-encodes one byte; a space becomes "%20".
                val sb = target as StringBuilder
                val b = data as Byte
                // Byte 0x20 appends "%20". A byte in UNRESERVED or SAFE, such as 'a', appends as
                // its own character. Any other byte appends percentEncode's output.
                if (b == 0x20.toByte()) {
                    sb.append("%20")
                } else if (!UrlEncoder.UNRESERVED.contains(b)
                    && !UrlEncoder.SAFE.contains(b)
                ) {
                    sb.append(UrlEncoder.percentEncode(b))
                } else {
                    sb.append(b.toInt().toChar())
                }
                return Unit
            }

            4 -> {
                target as MainBottomSheet
                val lastFragment =
                    target.childFragmentManager.fragments.lastOrNull()
                // Only the topmost child fragment is checked. If it is a ThemedBaseFragment it
                // handles the outside tap itself. Otherwise the sheet records OUTSIDE_TAP as the
                // close source before closing.
                val baseFragment = lastFragment as? ThemedBaseFragment
                if (baseFragment != null) baseFragment.dismissOnOutsideTap()
                else {
                    target.sheetState = CloseSource.OUTSIDE_TAP
                    target.closeSheet()
                }
                return Unit
            }

            3 -> {
                target as FrameLayout
                data as WindowInsetValues
                // The top inset sets the frame's height. The left and right insets feed
                // setMargins.
                Helpers.setHeight(data.top, target)
                Helpers.setMargins(target, data.left, data.right, 0, 10)
                return Unit
            }

            else -> {
                val s = target
                val thisRef = s as AbstractMap<*, *>
                data as Map.Entry<*, *>
                return buildString {
                    val k = data.key
                    // Uses the same self-reference guard as kind 8: a key or value that is the map
                    // itself prints as "(this Map)". For example, entry a to the map renders as
                    // a=(this Map).
                    append(if (k === thisRef) "(this Map)" else k)
                    append('=')
                    val v = data.value
                    append(if (v === thisRef) "(this Map)" else v)
                }
            }
        }
    }
}
