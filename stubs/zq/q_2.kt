// Maps the R8 name zq.q_2 of the Kotlin stdlib's collection helpers (served; kotlin.collections):
//   y(list, comparator)  MutableList.sortWith(comparator)
package zq

object q_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun y(list: List<*>, comparator: Comparator<*>) = (list as MutableList<Any?>).sortWith(comparator as Comparator<Any?>)
}
