package pa

// Stands in for the Five ad SDK's player kind (R8 name pa.d_2; not served).
enum class d_2 { NOT_MOVIE, FULL_CACHE_PLAYER, STREAMING_PLAYER }
