// Stand-in for the Pangle mediation adapter (not served): keeps the consent value only.
package com.google.ads.mediation.pangle

object PangleMediationAdapter {
    var paConsent = 0
        private set

    @JvmStatic
    fun setPAConsent(consent: Int) {
        paConsent = consent
    }
}
