package maps

// Dagger's MapBuilder and the map it builds, as used by app.di.FlagsModule for Hilt's view-model
// keys (class name -> true).
class HolderMap(val entries: Map<String, Boolean>) {
    companion object {
        @JvmStatic
        fun create(expectedSize: Int): TaggedHolder = TaggedHolder(expectedSize)
    }
}

class TaggedHolder(expectedSize: Int) {
    private val map = LinkedHashMap<String, Boolean>(expectedSize)

    fun put(key: String, value: Boolean): TaggedHolder {
        map[key] = value
        return this
    }

    fun buildResult(unmodifiable: Boolean): HolderMap = HolderMap(if (unmodifiable) map.toMap() else map)
}
