// Maps R8 names of the Kotlin stdlib's function interfaces (kotlin.jvm.functions) to the real ones.
// SuspendFunction2: the two-argument function the fragment-result and colour-list callbacks implement.
package functions

typealias Callback = Function1<Any?, Any?>
typealias Provider<T> = Function0<T>
typealias SuspendFunction2 = Function2<Any?, Any?, Any?>
