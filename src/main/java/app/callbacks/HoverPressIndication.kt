/*
 * Implements the a(scope) callback of a0.t0_2: after scope.b(), it calls f1.d_2.g with a value
 * built from 0.3f while pressed, from 0.1f while hovered or focused, and otherwise makes no such
 * call.
 */
package app.callbacks

import m0.y1_2

class HoverPressIndication(isPressed: m0.t0_2<Boolean>, isHovered: m0.t0_2<Boolean>, isFocused: m0.t0_2<Boolean>) : a0.t0_2 {
    val isPressed: y1_2<Boolean> = isPressed
    val isHovered: y1_2<Boolean> = isHovered
    val isFocused: y1_2<Boolean> = isFocused

    public override fun a(scope: s1.u_2) {
        val drawScope: f1.d_2 = scope.a
        scope.b()
        // Pressed takes priority; hover and focus are read only when not pressed.
        if (isPressed.getValue() as Boolean) {
            f1.d_2.g(scope, d1.p_2.a(d1.p_2.b, 0.3f), drawScope.c(), 0.0f, null, 122)
        }
        else {
            if (isHovered.getValue() as Boolean || isFocused.getValue() as Boolean) {
                f1.d_2.g(scope, d1.p_2.a(d1.p_2.b, 0.1f), drawScope.c(), 0.0f, null, 122)
            }
        }
    }
}
