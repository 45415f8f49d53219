// Stand-in for UMP's consent request parameters (not served): keeps the under-age flag only.
package com.google.android.ump

class ConsentRequestParameters private constructor(val isTagForUnderAgeOfConsent: Boolean) {
    class Builder {
        private var underAge = false

        fun setTagForUnderAgeOfConsent(underAge: Boolean): Builder = apply { this.underAge = underAge }

        fun build(): ConsentRequestParameters = ConsentRequestParameters(underAge)
    }
}
