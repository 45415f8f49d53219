/*
 * Shows the restore screen, which has two debounced items that start system activities through two
 * launchers. Results come back to BackupRestoreResultCallback, with the index telling the launcher
 * apart. The view model's saveState is observed through BackupRestoreCallback index 0. The two
 * clicks use indexes 2 and 3.
 */
package com.fenbevik.my.calendar.views.setting.backup

import android.app.Dialog
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.backup.BackupRestoreActionHandler as BackupRestoreCallback
import app.backup.BackupRestoreAction as BackupRestoreClickListener
import app.backup.BackupRestoreResultHandler as BackupRestoreResultCallback
import extensions.setPaddingInsets
import backup.BackupViewModel
import app.backup.OpenDocumentMimeTypesContract
import app.calendar.input.HiltFragmentBase
import com.fenbevik.minimal.calendar.R
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2
import app.binding.FragmentBackupRestoreBinding
import misc.viewBinding
import app.util.Helpers
import util.FragmentNavigator

class BackupRestoreFragment : HiltFragmentBase(19) {

    private val binding by viewBinding(FragmentBackupRestoreBinding::bind)
    /**
     * Fragment-scoped, unlike BackupFragment's activity-scoped model, so this screen has its own
     * BackupViewModel instance.
     */
    val viewModel: BackupViewModel by viewModels()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentNavigator.observe(
            this,
            viewModel.saveState,
            BackupRestoreCallback(this, 0)
        )

        binding.toolbar.setTextTitleToolbar(getString(R.string.title_backup_restore))
        binding.toolbar.setActionLeftVisibility(View.VISIBLE)
        binding.root.setPaddingInsets(bottom = 0, statusBar = false)
        binding.toolbar.setOnClickLeftIcon { BackupRestoreClickListener(this, 0)() }
        Helpers.setOnDebouncedClick(binding.openDocumentItem, 400L, BackupRestoreCallback(this, 2))
        Helpers.setOnDebouncedClick(binding.permissionItem, 400L, BackupRestoreCallback(this, 3))
    }

    @JvmField
    var restoreDialog: Dialog? = null
    @JvmField
    var dialog: Dialog? = if (context != null) d_2.x0(context as ContextWrapper) else null

    override fun onThemeApplied() {

    }

    override fun applyPreferences() {
        super.applyPreferences()
        // Restyles the restore dialog only while it is showing; a hidden or null dialog is left
        // alone.
        restoreDialog?.let { if (it.isShowing) restoreDialog?.let { shown -> d_2.u0(shown) } }
    }

    /**
     * The document result goes to result handler 0 and the permission result to handler 1. Both
     * launchers are registered during construction.
     */
    @JvmField
    val openDocumentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        BackupRestoreResultCallback(this, 0)::onActivityResult
    )

    @JvmField
    val permissionLauncher = registerForActivityResult(
        OpenDocumentMimeTypesContract(1),
        BackupRestoreResultCallback(this, 1)::onActivityResult
    )
}
