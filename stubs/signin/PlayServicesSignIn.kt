package signin

import android.accounts.Account
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.zbn
import com.google.android.gms.common.api.Scope

/**
 * Stands in for Google Play services' account picker, which answers the sign-in intent on a phone
 * (no Play services here): it keeps [email]'s account, with the Drive appdata scope the app asks
 * for, in the sign-in library's own store, as Play services does once the user picks an account,
 * and gives the sign-in result. No network work.
 */
object PlayServicesSignIn {
    @JvmStatic
    fun signIn(context: Context, email: String): Intent {
        val account = GoogleSignInAccount.fromAccountAndScopes(
            Account(email, "com.google"), Scope("https://www.googleapis.com/auth/drive.appdata")
        )
        zbn.zbc(context).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN, account)
        return Intent().putExtra("googleSignInAccount", account)
    }
}
