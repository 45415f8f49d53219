// Maps R8 names of the Kotlin stdlib's function interfaces (kotlin.jvm.functions) to the real ones.
package functions

typealias Callback = Function1<Any?, Any?>
typealias Provider<T> = Function0<T>
