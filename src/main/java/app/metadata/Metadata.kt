package app.metadata

import java.nio.ByteBuffer

// Part of the library code merged into app.util3.SharedUtils (Media3's MetadataInputBuffer and Metadata).
class MetadataBuffer(var data: ByteBuffer?, private val flags: Int = 0) {
    fun hasFlag(flag: Int): Boolean = flags and flag == flag
}

class DecodedMetadata(val entries: List<Any>)
