// Stand-in for the Moloco adapter's helpers (not served): the age-restricted flag the adapter hands
// to Moloco's privacy settings, kept here.
package com.google.ads.mediation.moloco

object MolocoAdapterUtils {
    @JvmStatic
    var isAgeRestricted: Boolean = false
        private set

    @JvmStatic
    fun setMolocoIsAgeRestricted(ageRestricted: Boolean) {
        isAgeRestricted = ageRestricted
    }
}
