package app.backup;

import android.app.Dialog;

import androidx.lifecycle.y0_2;

import com.fenbevik.my.calendar.views.setting.backup.BackupFragment;

import kotlin.reflect.KProperty;

import navigation.FragmentNavigator;
import kotlin.jvm.functions.Function0;

import runtime.Unit;

import coroutines.CoroutineDelayKt;
import coroutines.MainDispatcherHolder;

import dispatchers.DispatcherDefaults;
import dispatchers.DispatcherHolder;

import app.tasks.SuspendTask;

import viewmodel.CloseableScope;

/**
 * One Function0 serves several fragment actions, chosen by actionId. Any id other than 0 to 3
 * takes the default branch.
 */
public final class BackupFragmentAction implements Function0 {
    public final int actionId;
    public final BackupFragment fragment;

    public BackupFragmentAction(BackupFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        BackupFragment fragment = this.fragment;
        switch (this.actionId) {
            case 0:
                KProperty[] kPropertyArr = BackupFragment.delegatedProperties;
                fragment.getClass();
                FragmentNavigator.navigateBack(fragment);
                return unit;
            case 1:
                Dialog dialog = fragment.dialog;
                // A dialog that has not been created is skipped silently.
                if (dialog != null) {
                    dialog.show();
                }
                return unit;
            case 2:
                Dialog dialog2 = fragment.restoreDialog;
                // The restore dialog is shown before the work starts. launch does not wait, so
                // invoke returns while the task is still running.
                if (dialog2 != null) {
                    dialog2.show();
                }
                BackupManager backupManager = fragment.getViewModel3();
                CloseableScope scope = y0_2.i(backupManager);
                DispatcherHolder dispatcherHolder = MainDispatcherHolder.defaultDispatcher;
                // The task runs in backupManager's scope on the Default dispatcher, not on the
                // main thread.
                CoroutineDelayKt.launch(scope, DispatcherDefaults.INSTANCE, null, new SuspendTask(backupManager, null, 9), 2);
                return unit;
            case 3:
                Dialog dialog3 = fragment.dialog;
                if (dialog3 != null) {
                    dialog3.show();
                }
                return unit;
            default:
                Dialog dialog4 = fragment.restoreDialog;
                if (dialog4 != null) {
                    dialog4.show();
                }
                BackupManager backupManager2 = fragment.getViewModel3();
                CloseableScope scope2 = y0_2.i(backupManager2);
                DispatcherHolder dispatcherHolder2 = MainDispatcherHolder.defaultDispatcher;
                // Same sequence as case 2, but launches BackupUploader instead of SuspendTask.
                CoroutineDelayKt.launch(scope2, DispatcherDefaults.INSTANCE, null, new BackupUploader(backupManager2, null), 2);
                return unit;
        }
    }
}
