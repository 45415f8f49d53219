package app.net

// OkHttp's TlsVersion, part of the library code merged into app.util.Helpers (tlsVersionOf).
enum class TlsVersion(val javaName: String) {
    TLS_1_3("TLSv1.3"),
    TLS_1_2("TLSv1.2"),
    TLS_1_1("TLSv1.1"),
    TLS_1_0("TLSv1"),
    SSL_3_0("SSLv3");

    companion object {
        @JvmStatic
        fun forJavaName(javaName: String): TlsVersion =
            entries.firstOrNull { it.javaName == javaName } ?: if (javaName == "TLSv1.0") TLS_1_0
            else throw IllegalArgumentException("Unexpected TLS version: $javaName")
    }
}
