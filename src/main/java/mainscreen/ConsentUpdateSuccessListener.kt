package mainscreen

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/** Once the consent information is up to date, shows the consent form where one is required. */
class ConsentUpdateSuccessListener(private val activity: Activity) :
    ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {}
    }
}
