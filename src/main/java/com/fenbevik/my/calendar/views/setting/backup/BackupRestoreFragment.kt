package com.fenbevik.my.calendar.views.setting.backup

import android.app.Dialog
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import androidx.fragment.app.g1_2
import androidx.fragment.app.viewModels
import backup.BackupRestoreCallback
import backup.BackupRestoreClickListener
import backup.BackupRestoreResultCallback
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
     * Scoped to this fragment, so this is a separate instance from the activity-scoped one in
     * BackupFragment.
     */
    private val viewModel: BackupViewModel by viewModels()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed before the click listeners are set, so events emitted by those actions already
        // have a receiver.
        FragmentNavigator.observe(
            this,
            viewModel.backupRestoreEvent,
            BackupRestoreCallback(this, 0)
        )

        binding.toolbar.setTextTitleToolbar(getString(R.string.title_backup_restore))
        binding.toolbar.setActionLeftVisibility(View.VISIBLE)
        Helpers.setPaddingInsets(binding.root, bottom = 0, statusBar = false)
        binding.toolbar.onClickLeftIcon = BackupRestoreClickListener(this, 0)
        Helpers.setOnDebouncedClick(binding.openDocumentItem, 400L, BackupRestoreCallback(this, 2))
        Helpers.setOnDebouncedClick(binding.permissionItem, 400L, BackupRestoreCallback(this, 3))
    }

    private var restoreDialog: Dialog? = null
    private var dialog: Dialog? = if (context != null) d_2.x0(context as ContextWrapper) else null

    override fun onThemeApplied() {

    }

    override fun refreshLayout() {
        super.refreshLayout()
        // Reapplied only while the restore dialog is on screen; a hidden one is left unchanged.
        restoreDialog?.let { if (it.isShowing) restoreDialog?.let { shown -> d_2.u0(shown) } }
    }

    /**
     * Registered at construction as AndroidX requires. Index 0 marks this result and index 1 the
     * permission result in the shared callback type.
     */
    private val openDocumentLauncher = registerForActivityResult(
        g1_2(4),
        BackupRestoreResultCallback(this, 0)
    )

    private val permissionLauncher = registerForActivityResult(
        OpenDocumentMimeTypesContract(1),
        BackupRestoreResultCallback(this, 1)
    )
}
