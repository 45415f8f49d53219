package app.collect

import java.util.Collections

// Part of the library code merged into app.util3.SharedUtils (OkHttp's immutableListOf).
object ImmutableLists {
    fun <T> immutableListOf(vararg elements: T): List<T> = Collections.unmodifiableList(listOf(*elements))
}
