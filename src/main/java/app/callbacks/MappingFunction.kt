/*
 * A single one-argument callback type whose invoke chooses behaviour by mode, with target and flag
 * fixed at construction. Mode 0 runs a function held in a state, and mode 1 treats the input as a
 * key event and reports whether it was consumed. Mode 2 renders a map entry as "key = value" text,
 * and any other mode turns a JSON key into a key/value pair. Each branch casts target and input to
 * its own types, so the mode must match the objects supplied.
 */
package app.callbacks

import ads_mobile_sdk.ok0
import kotlin.jvm.internal.Lambda
import org.json.JSONArray
import org.json.JSONObject

class MappingFunction(
    val target: Any?,
    val mode: Int,
    val flag: Boolean
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Always selects mode 2, the map-entry formatter.
     */
    constructor(
        source: ok0,
        flag: Boolean
    ) : this(
        target = source,
        mode = 2,
        flag = flag
    )

    override fun invoke(input: Any?): Any? {
        return when (mode) {

            0 -> {
                // Nothing runs when flag is false, but the result is still Unit.
                if (flag) {
                    ((target as m0.t0_2).value as () -> Any?).invoke()
                }
                Unit
            }

            // Returns true only when flag is set, the action equals 1 and the key code is 23, 66
            // or 160; in that case target is invoked first. Every other path returns false.
            1 -> {
                val event = (input as m1.b_2).a
                var call_back = true

                if (flag) {
                    val keyEventType = a0.y_2.b
                    val action = event.action
                    if (action != 0 && action == 1) {
                        // The key code is the upper 32 bits of the value returned by z_2.a.
                        val keyCode = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.z_2.a(event.keyCode)
                            shr 32).toInt()
                        when (keyCode) {
                            // DPAD center, enter and numpad enter
                            23, 66, 160 -> {
                                (target as () -> Any?).invoke()
                                call_back = true
                            }
                            else -> {
                                call_back = false
                            }
                        }
                    } else {
                        call_back = false
                    }
                } else {
                    call_back = false
                }

                call_back
            }

            2 -> {
                val entry = input as Map.Entry<*, *>
                // Replaces values longer than 500 characters only when both target.f.M0() and flag
                // are true. A 501-character value gives the placeholder text, while a value of
                // exactly 500 characters is printed in full.
                if ((target as ok0).f.M0() && flag) {
                    if ((entry.value as String?)?.let { it.length > 500 } == true) {
                        return "${entry.key} = " +
                            "[Debug dialog string omitted from screen due to length limit." +
                            " Please use the Share option or Copy button to retrieve it.]"
                    }
                }
                // A null value prints as "key = null".
                entry.key.toString() + " = " + entry.value
            }
            else -> {
                // JSONObject.get throws JSONException when the key is absent. With flag set,
                // nested objects and arrays are converted by the helper calls; other values pass
                // through unchanged.
                val s = input as String
                (target as JSONObject).let {
                    if (flag) {
                        s to when (val value = it.get(s)) {
                            is JSONObject -> wo.a_2.t(value, true)
                            is JSONArray -> wd.f_2.l(value)
                            else -> value
                        }
                    } else {
                        s to it.get(s)
                    }
                }
            }
        }
    }
}
