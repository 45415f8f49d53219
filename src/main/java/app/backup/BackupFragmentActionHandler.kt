/*
 * Carries out the backup screen's click, observer and dialog callbacks, one per kind value from 0
 * to 7, with every other value treated as the info-text case. Clicks start the Google Drive backup
 * or open the restore screen. A chosen BackupAction goes to the view model on the IO dispatcher
 * while a dialog is kept in restoreDialog. Result cases close restoreDialog and dialog and then
 * show a message or a two-button prompt. Prompt buttons are BackupFragmentAction instances built
 * with fixed kinds, so a press returns to the fragment's own action code.
 */
package app.backup

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.analytics.BackupAction
import app.backup.model.ConfigCase
import app.backup.model.RestoreCase
import app.backup.BackupFragmentAction as BackupDialogCallback
import app.navigation.addFragment
import ui.hideView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.databinding.DialogBackupBinding
import com.fenbevik.my.calendar.views.setting.backup.BackupFragment
import com.fenbevik.my.calendar.views.setting.backup.BackupRestoreFragment
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The kind value selects which of the fragment's callbacks this instance performs.
class BackupFragmentActionHandler(
    val fragment: BackupFragment,
    val kind: Int
) : (Any?) -> Any {

    /**
     * p0's type depends on kind: View for 0 and 1, BackupAction for 2, Boolean for 3, 4 and 7,
     * ConfigCase for 5, RestoreCase for 6 and String otherwise. An argument of another type throws
     * ClassCastException, and every branch returns Unit.
     */
    override fun invoke(p0: Any?): Any = when (kind) {
        0 -> {
            with(fragment) {
                // The cast only checks the argument; the view itself is not used.
                p0 as View
                val backupManager = viewModel
                // The launch runs on the view model's scope, so the work is tied to the view
                // model's lifetime rather than to the fragment view's.
                backupManager.viewModelScope.launch {
                    backupManager.onBackupGoogleDriveClicked()
                }
            }
            Unit
        }
        1 -> {
            with(fragment) {
                p0 as View
                addFragment(BackupRestoreFragment())
            }
            Unit
        }
        2 -> {
            with(fragment) {
                val action = p0 as BackupAction
                val backupManager = viewModel
                // The Drive work runs on the IO dispatcher and the launch does not wait, so the
                // dialog below is set up before the action finishes.
                backupManager.viewModelScope.launch(Dispatchers.IO) {
                    backupManager.handleGoogleDriveAction(action)
                }
                // Ordinal 0 shows the backing-up text and ordinal 1 the restoring text; other
                // actions start the work with no dialog. With no context, restoreDialog becomes
                // null and nothing is shown.
                when (action.ordinal) {
                    0 -> {
                        restoreDialog = context?.let {
                            d_2.Z(it, getString(R.string.backing_up_indicator))
                        }
                        restoreDialog?.show()
                    }
                    1 -> {
                        restoreDialog = context?.let {
                            d_2.Z(it, getString(R.string.restoring_indicator))
                        }
                        restoreDialog?.show()
                    }
                }
            }
            Unit
        }
        3 -> {
            with(fragment) {
                val enabled = p0 as Boolean
                // dialog is shown only when it exists and is not already showing, because a null
                // dialog makes isShowing == false evaluate to false.
                setItemsVisible(enabled)
                if (dialog?.isShowing == false) {
                    dialog?.show()
                }
            }
            Unit
        }
        4 -> {
            with(fragment) {
                // Only true starts sign-in. It asks for the email and the Drive appdata scope and
                // hands the sign-in intent to fileLauncher, which the fragment defines.
                if (p0 as Boolean) {
                    val googleSignInOptions =
                        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestEmail()
                            .requestScopes(Scope("https://www.googleapis.com/auth/drive.appdata"))
                            .build()
                    val client = GoogleSignIn.getClient(viewModel.context, googleSignInOptions)
                    fileLauncher.launch(client.signInIntent)
                }
            }
            Unit
        }
        5 -> {
            with(fragment) {
                val configCase = p0 as ConfigCase
                // Both dialogs are closed before the prompt is built; either one may be null.
                restoreDialog?.dismiss()
                dialog?.dismiss()
                // ConfigCase ordinal 0 picks the create-config message and 1 the rewrite
                // confirmation; any other ordinal throws NoWhenBranchMatchedException.
                val string = when (configCase.ordinal) {
                    0 -> getString(R.string.config_create_message)
                    1 -> getString(R.string.confirm_rewrite_message)
                    else -> throw NoWhenBranchMatchedException()
                }

                // The OK and cancel buttons get BackupFragmentAction kinds 3 and 4; without a
                // context no prompt appears.
                context?.let {
                    d_2.w0(
                        it,
                        string,
                        getString(R.string.ok),
                        getString(R.string.cancel),
                        BackupDialogCallback(this, 3),
                        BackupDialogCallback(this, 4)
                    )
                }
            }
            Unit
        }
        6 -> {
            with(fragment) {
                val restoreCase = p0 as RestoreCase
                restoreDialog?.dismiss()
                dialog?.dismiss()
                // Ordinals 0 to 3 map to the no-data, confirm-restore, restore-failed and complete
                // messages; any other ordinal throws.
                val string = when (restoreCase.ordinal) {
                    0 -> getString(R.string.no_backup_data)
                    1 -> getString(R.string.confirm_restore_message)
                    2 -> getString(R.string.dialog_message_of_restore_failed)
                    3 -> getString(R.string.dialog_message_of_complete)
                    else -> throw NoWhenBranchMatchedException()
                }

                // Only CASE_OVERWRITE_DATA gets a two-button prompt wired to kinds 1 and 2; every
                // other case shows a single message with an empty callback.
                if (restoreCase == RestoreCase.CASE_OVERWRITE_DATA) {
                    context?.let {
                        d_2.w0(
                            it,
                            string,
                            getString(R.string.ok),
                            getString(R.string.cancel),
                            BackupDialogCallback(this, 1),
                            BackupDialogCallback(this, 2)
                        )
                    }
                } else {
                    context?.let {
                        d_2.v0(it, null, string, { })
                    }
                }
            }
            Unit
        }
        7 -> {
            with(fragment) {
                val success = p0 as Boolean

                // restoreDialog is always closed. On success getLastBackupGoogleDrive is called
                // and dialog stays open; on failure dialog is closed too.
                restoreDialog?.dismiss()
                val message = if (success) {
                    viewModel.getLastBackupGoogleDrive()
                    getString(R.string.backup_done)
                } else {
                    dialog?.dismiss()
                    getString(R.string.dialog_message_of_backup_failed)
                }
                context?.let {
                    d_2.v0(it, null, message, { })
                }
            }
            Unit
        }
        else -> {
            with(fragment) {
                val info = p0 as String
                // When dialog is null nothing changes. Otherwise a new DialogBackupBinding is
                // inflated only to read its view IDs; those IDs then locate the content layout,
                // which gets hideView, and the info text view inside the existing dialog.
                dialog?.layoutInflater?.let { layoutInflater ->
                    val binding = DialogBackupBinding.inflate(layoutInflater)
                    dialog?.findViewById<LinearLayout>(binding.layoutContent.id)
                        ?.hideView()
                    dialog?.findViewById<TextView>(binding.tvInfo.id)?.text = info
                }
            }
            Unit
        }
    }
}
