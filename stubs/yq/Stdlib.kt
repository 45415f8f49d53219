// Maps R8 names of Kotlin stdlib classes to the real ones.
package yq

typealias j_2 = Pair<Any?, Any?>
typealias s_2 = UInt
