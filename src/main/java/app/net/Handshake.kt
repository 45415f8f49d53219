package app.net

import java.security.cert.Certificate

// Part of the library code merged into app.util3.SharedUtils (OkHttp's TLS handshake record).
class CipherSuiteInfo private constructor(val javaName: String) {
    companion object {
        fun forJavaName(javaName: String) = CipherSuiteInfo(javaName)
    }
}

class HandshakeInfo(
    val tlsVersion: Any,
    val cipherSuite: CipherSuiteInfo,
    val localCertificates: List<Certificate>,
    peerCertificatesFn: () -> List<Certificate>
) {
    val peerCertificates: List<Certificate> by lazy(peerCertificatesFn)
}
