package app.schema

// Part of the library code merged into app.util3.SharedUtils (Room's foreign-key row of PRAGMA foreign_key_list, ordered by id then seq).
class ForeignKeyEntry(val id: Int, val sequence: Int, val from: String, val to: String) : Comparable<ForeignKeyEntry> {
    override fun compareTo(other: ForeignKeyEntry): Int {
        val idCmp = id - other.id
        return if (idCmp == 0) sequence - other.sequence else idCmp
    }
}
