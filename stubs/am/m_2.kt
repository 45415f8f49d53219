// Stands in for the Moloco SDK's (not served) merged lambda class am.m_2 as the bid-token encrypter
// (app.util2.ResourceHolder kind 6) uses it: kinds 20-24 are the lazy providers of its JCA names
// (key factory, RSA cipher, key generator, payload cipher, payload cipher mode).
package am

class m_2(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        20 -> "RSA"
        21 -> "RSA/ECB/PKCS1Padding"
        22 -> "AES"
        23 -> "AES/GCM/NoPadding"
        else -> "GCM"
    }
}
