package ab

// Stands in for the Five ad SDK's error listener (R8 name ab.b_2; not served): b(error) hears a failure.
fun interface b_2 {
    fun b(error: Any?)
}
