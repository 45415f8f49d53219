// Stand-in for the Google Mobile Ads SDK's age-restricted treatment setting (not in this build).
package com.google.android.gms.ads

enum class AgeRestrictedTreatment { UNSPECIFIED, CHILD }
