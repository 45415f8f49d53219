package app.parser

// Part of the library code merged into app.util3.SharedUtils (Media3's ParsableByteArray): big-endian reads over a byte array.
class ParsableBytes(val data: ByteArray) {
    var position = 0

    fun readUnsignedByte(): Int = data[position++].toInt() and 0xff

    fun readUnsignedShort(): Int = (readUnsignedByte() shl 8) or readUnsignedByte()

    fun readUnsignedInt(): Long = (readUnsignedShort().toLong() shl 16) or readUnsignedShort().toLong()

    /** A UTF-8 style coded number of up to 7 bytes, as FLAC frame headers store it. */
    fun readUtf8EncodedLong(): Long {
        var length = 0
        var value = data[position].toLong()
        for (j in 7 downTo 0) {
            if (value and (1L shl j) == 0L) {
                if (j < 6) {
                    value = value and ((1L shl j) - 1)
                    length = 7 - j
                } else if (j == 7) {
                    length = 1
                }
                break
            }
        }
        if (length == 0) throw NumberFormatException("Invalid UTF-8 sequence first byte: " + value)
        for (i in 1 until length) {
            val x = data[position + i].toInt()
            if (x and 0xc0 != 0x80) throw NumberFormatException("Invalid UTF-8 sequence continuation byte: " + value)
            value = (value shl 6) or (x and 0x3f).toLong()
        }
        position += length
        return value
    }
}
