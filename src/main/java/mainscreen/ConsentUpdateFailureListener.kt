package mainscreen

import android.util.Log
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/** A failed consent update (kind 0, from MainActivity) is only logged; the app goes on without it. */
class ConsentUpdateFailureListener(private val kind: Int) : ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(error: FormError) {
        Log.w("Consent", "update failed (${error.errorCode}): ${error.message}")
    }
}
