// Unidentified R8 helper (called once with Unit before RevenueCat's purchase start; result unused).
// Kept only so i8.g_2's purchase path compiles; does nothing.
package zo

fun l(value: Any?) {}
