package signin

import android.content.Context
import com.google.android.gms.auth.GoogleAuthException
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stands in for Google Play services' token service (no Play services here), which hands the
 * Drive client its OAuth token on a phone. Every run of the app gets it, through Robolectric's
 * configuration (src/test/resources/robolectric.properties). It gives a token for the account
 * signed in through [PlayServicesSignIn] and refuses any other. No network work.
 */
@Implements(GoogleAuthUtil::class)
class PlayServicesTokens {
    companion object {
        @JvmStatic
        @Implementation
        fun getToken(context: Context, accountName: String, scope: String): String {
            if (GoogleSignIn.getLastSignedInAccount(context)?.account?.name != accountName) {
                throw GoogleAuthException("$accountName is not signed in")
            }
            return "token of $accountName"
        }
    }
}
