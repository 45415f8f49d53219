// Maps R8 names of the Kotlin stdlib's function interfaces (kotlin.jvm.functions) to the real ones.
package nr

typealias a_2 = Function0<Any?>
typealias e_2 = Function1<Any?, Any?>
typealias g_2 = Function2<Any?, Any?, Any?>
typealias h_2 = Function3<Any?, Any?, Any?, Any?>
typealias Callback = Function1<Any?, Any?>
typealias c_2 = Function10<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>
