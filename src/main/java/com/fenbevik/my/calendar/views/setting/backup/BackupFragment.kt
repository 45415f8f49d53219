/*
 * Builds the backup settings screen and its cloud-backup dialog, and routes every click and
 * observed view-model value to one BackupFragmentCallback class, picked by an integer index. The
 * dialog is built once per view in onViewCreated, kept in a field, restyled in applyPreferences
 * and dismissed in onDestroyView. Between those points it may be null, so every later use goes
 * through a null-safe call. The view model is activity-scoped, so its state is kept across
 * recreations of this view.
 */
package com.fenbevik.my.calendar.views.setting.backup

import extensions.setPaddingInsets
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.activity.result.contract.ActivityResultContracts
import app.backup.BackupFragmentActionHandler as BackupFragmentCallback
import app.backup.BackupFragmentAction as BackupFragmentClickListener
import backup.BackupViewModel
import app.calendar.input.HiltFragmentBase
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.widgets.ItemSetting
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2
import common.ActivityResultHandler
import app.analytics.AccountActionClickListener as IndexedCallback
import app.binding.CloudBackupDialogBinding
import app.binding.FragmentBackupBinding
import misc.viewBinding
import app.util.Helpers
import util.FragmentNavigator

class BackupFragment : HiltFragmentBase(18) {

    private val binding by viewBinding(FragmentBackupBinding::bind)
    val viewModel: BackupViewModel by activityViewModels()
    /**
     * Null before onViewCreated, when no context was available, and after onDestroyView;
     * setItemsVisible and applyPreferences then do nothing to it.
     */
    @JvmField
    var dialog: Dialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setActionLeftVisibility(View.VISIBLE)
        binding.toolbar.setTextTitleToolbar(getString(R.string.backup))
        val context = context

        // When the fragment has no context the dialog stays null rather than failing; every dialog
        // action is then skipped.
        dialog = if (context != null) {
            // Shared by the dialog's items; the index picks the action.
            val dialogItemCallback = BackupFragmentCallback(this, 2)
            Dialog(context, R.style.ThemeOverlay_MyCalendar_Dialog).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                val binding = CloudBackupDialogBinding.inflate(this.layoutInflater)
                this.setContentView(binding.rootView as LinearLayout)
                d_2.u0(this)
                // Each dialog item gets a sub-index of the shared callback: 0 for Google Drive
                // backup, 1 for restore, 2 for logout. They use the same 400 debounce value as the
                // screen items.
                Helpers.setOnDebouncedClick(
                    binding.backupGoogleDriveItem, 400L, IndexedCallback(dialogItemCallback, 0)
                )
                Helpers.setOnDebouncedClick(
                    binding.restoreGoogleDriveItem, 400L, IndexedCallback(dialogItemCallback, 1)
                )
                Helpers.setOnDebouncedClick(
                    binding.logoutItem, 400L, IndexedCallback(dialogItemCallback, 2)
                )
            }
        } else {
            null
        }

        viewModel.refresh()
        binding.root.setPaddingInsets(bottom = 0, statusBar = false)

        // Indexes 3 to 8 follow the 0 to 2 used by the click handlers in this method, so each
        // observed stream reaches its own case in the handler. Reusing an index would send two
        // sources to the same case.
        FragmentNavigator.observe(this, viewModel.thursday, BackupFragmentCallback(this, 3))
        FragmentNavigator.observe(this, viewModel.wednesday, BackupFragmentCallback(this, 4))
        FragmentNavigator.observe(this, viewModel.saturday, BackupFragmentCallback(this, 5))
        FragmentNavigator.observe(this, viewModel.tuesday, BackupFragmentCallback(this, 6))
        FragmentNavigator.observe(this, viewModel.friday, BackupFragmentCallback(this, 7))
        FragmentNavigator.observe(this, viewModel.sunday, BackupFragmentCallback(this, 8))

        // The toolbar uses BackupFragmentClickListener, a separate class, so its index 0 does not
        // clash with BackupFragmentCallback index 0 below.
        binding.toolbar.setOnClickLeftIcon { BackupFragmentClickListener(this, 0)() }
        Helpers.setOnDebouncedClick(binding.backupItem, 400L, BackupFragmentCallback(this, 0))
        Helpers.setOnDebouncedClick(binding.restoreItem, 400L, BackupFragmentCallback(this, 1))
    }

    /**
     * Inflates a throwaway dialog binding only to read the view ids, then finds the real views
     * inside the shown dialog by those ids. True shows only the logout item; false hides both the
     * sign-in info and logout. The sign-in layout is not shown again on true.
     */
    fun setItemsVisible(visible: Boolean) {
        dialog?.layoutInflater?.let { layoutInflater ->
            val dialogBinding = CloudBackupDialogBinding.inflate(layoutInflater)

            if (visible) {
                dialog?.findViewById<ItemSetting>(dialogBinding.logoutItem.id)
                    ?.let { Helpers.setVisible(it) }
            } else {
                dialog?.findViewById<LinearLayout>(dialogBinding.signInInfoLayout.id)
                    ?.let { Helpers.setGone(it) }
                dialog?.findViewById<ItemSetting>(dialogBinding.logoutItem.id)
                    ?.let { Helpers.setGone(it) }
            }
        }
    }

    override fun onThemeApplied() {

    }

    /**
     * Dismissing before clearing the reference keeps the dialog window from outliving the view.
     */
    override fun onDestroyView() {
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    /**
     * Repeats the styling call made when the dialog was built, so an existing dialog follows
     * changed preferences.
     */
    override fun applyPreferences() {
        super.applyPreferences()
        dialog?.let { d_2.u0(it) }
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, before it is started, as the Activity Result API requires.
     */
    val fileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this, 2)
    )

    @JvmField
    var restoreDialog: Dialog? = null
}
