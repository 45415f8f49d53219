package app.crypto

// Part of the library code merged into app.util3.SharedUtils (Tink's key checks for 32-byte keys).
object KeyChecks {
    fun validate(key: ByteArray) {
        require(key.size == 32) { "invalid key size" }
    }
}
