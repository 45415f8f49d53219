/*
 * Holds the backup-restore screen's root, toolbar and two text rows. bind() hands the lookup and
 * construction to FragmentBackupRestoreBindingFactory.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.backup.FragmentBackupRestoreBindingFactory;
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom;

/** Binding of fragment_backup_restore: toolbar, export-to-file row, restore-from-file row. */
public final class FragmentBackupRestoreBinding implements ViewBinding {
    public final LinearLayout root;
    public final ToolbarCustom toolbar;
    public final TextView permissionItem;
    public final TextView openDocumentItem;

    /**
     * openDocumentItem comes before permissionItem in the parameters, although the fields are
     * declared the other way round. Callers must follow the parameter order.
     */
    public FragmentBackupRestoreBinding(LinearLayout root, ToolbarCustom toolbar, TextView openDocumentItem, TextView permissionItem) {
        this.root = root;
        this.toolbar = toolbar;
        this.permissionItem = permissionItem;
        this.openDocumentItem = openDocumentItem;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentBackupRestoreBinding bind(View view) {
        return FragmentBackupRestoreBindingFactory.INSTANCE.invoke(view);
    }
}
