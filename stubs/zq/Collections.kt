// Maps R8 names of Kotlin stdlib collection classes to the real ones (g_2: the stdlib's
// internal ListBuilder, aliased to its public base class).
package zq

typealias g_2<E> = kotlin.collections.AbstractMutableList<E>
