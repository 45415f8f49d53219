/*
 * Signs the user out of Google Sign-In only if the store from zbn.zbc holds an account. It then
 * emits false on thursday and clears the cached Drive service.
 */
package app.backup

import android.util.Log
import backup.BackupViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.zbn

class SignOutHandler(
    private val manager: BackupViewModel
) {

    suspend fun signOut() {
        val builder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        builder.requestEmail()
        val gso = builder.build()
        val client = GoogleSignIn.getClient(manager.context, gso)

        val signInStore = zbn
            .zbc(manager.context)
        val prevAccount = synchronized(signInStore) {
            signInStore.zba()
        }

        if (prevAccount != null) {
            // The sign-out call runs asynchronously and its outcome is only logged, so the state
            // below changes without waiting for it.
            client.signOut()
                .addOnCompleteListener { Log.d("SignOutHandler", "signed out") }
                .addOnFailureListener { Log.w("SignOutHandler", "sign-out failed", it) }

            manager.thursday.emit(false)
            manager.driveService = null
        }
    }
}
