package app.media

// Part of the library code merged into app.util3.SharedUtils (Media3's Assertions and the CRC-8 table of its Util).
object Checks {
    fun checkArgument(expression: Boolean) {
        if (!expression) throw IllegalArgumentException()
    }
}

object MediaUtil {
    /** CRC-8 with polynomial 0x07, as FLAC frame headers use it. */
    val CRC8_TABLE = IntArray(256) { i ->
        var crc = i
        repeat(8) { crc = if (crc and 0x80 != 0) ((crc shl 1) xor 0x07) and 0xff else (crc shl 1) and 0xff }
        crc
    }
}
