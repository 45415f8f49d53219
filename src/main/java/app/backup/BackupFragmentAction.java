/*
 * Runs one of several backup-screen actions when invoked as a Kotlin Function0, choosing the
 * action by the integer actionId fixed at construction. Ids 0 to 3 have their own cases and every
 * other id falls to the default branch. The actions are going back, showing the fragment's dialog,
 * or showing the restore dialog and starting a background coroutine that either restores or
 * uploads. The fragment's dialogs and view model are read when invoke runs, not at construction.
 */
package app.backup;

import android.app.Dialog;

import androidx.lifecycle.ViewModelKt;

import com.fenbevik.my.calendar.views.setting.backup.BackupFragment;

import kotlin.reflect.KProperty;

import navigation.FragmentNavigator;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class BackupFragmentAction implements Function0 {
    public final int actionId;
    public final BackupFragment fragment;

    public BackupFragmentAction(BackupFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    /**
     * Always returns Unit.INSTANCE; in the coroutine cases it returns right after launching,
     * before the restore or upload finishes.
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        BackupFragment fragment = this.fragment;
        switch (this.actionId) {
            case 0:
                fragment.getClass();
                FragmentNavigator.navigateBack(fragment);
                return unit;
            case 1:
                Dialog dialog = fragment.dialog;
                // A dialog that is still null is skipped rather than shown, and the action still
                // completes.
                if (dialog != null) {
                    dialog.show();
                }
                return unit;
            case 2:
                Dialog dialog2 = fragment.restoreDialog;
                if (dialog2 != null) {
                    dialog2.show();
                }
                // The restore dialog is shown before the coroutine is launched, so it is already
                // up when the background work begins.
                BackupManager backupManager = fragment.getViewModel();
                CoroutineScope scope = ViewModelKt.getViewModelScope(backupManager);
                CoroutineDispatcher dispatcherHolder = Dispatchers.getDefault();
                // The task runs in backupManager's scope on the Default dispatcher, not on the
                // main thread.
                // The Drive restore (BackupManager.restoreFromDrive).
                BuildersKt.launch(scope, dispatcherHolder, CoroutineStart.DEFAULT, (s, c) -> backupManager.restoreFromDrive(c));
                return unit;
            case 3:
                Dialog dialog3 = fragment.dialog;
                if (dialog3 != null) {
                    dialog3.show();
                }
                return unit;
            // Any id other than 0 to 3, including negative ids, lands here.
            default:
                Dialog dialog4 = fragment.restoreDialog;
                if (dialog4 != null) {
                    dialog4.show();
                }
                BackupManager backupManager2 = fragment.getViewModel();
                CoroutineScope scope2 = ViewModelKt.getViewModelScope(backupManager2);
                CoroutineDispatcher dispatcherHolder2 = Dispatchers.getDefault();
                // Uses the same scope and dispatcher as case 2, but wraps the view model in a new
                // BackupUploader on each invocation and runs its upload instead of a restore.
                BuildersKt.launch(scope2, dispatcherHolder2, CoroutineStart.DEFAULT, (s, c) -> new BackupUploader(backupManager2).upload(c));
                return unit;
        }
    }
}
