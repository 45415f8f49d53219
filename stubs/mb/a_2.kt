package mb

// Stands in for the Five ad SDK's consent state (R8 name mb.a_2; not served): a() tells whether the
// user is under GDPR (signals are then not collected).
class a_2(private val gdprUser: Boolean) {
    fun a(): Boolean = gdprUser
}
