/*
 * Holds the backup screen's root, two setting rows and toolbar. bind() leaves the lookup and
 * construction to FragmentBackupBindingFactory and returns what it builds.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.backup.FragmentBackupBindingFactory;
import com.fenbevik.my.calendar.views.widgets.ItemSetting;
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom;

/** Binding of fragment_backup: the local backup row, the Google Drive row and the toolbar. */
public final class FragmentBackupBinding implements ViewBinding {
    public final LinearLayout root;
    public final ItemSetting backupItem;
    public final ItemSetting restoreItem;
    public final ToolbarCustom toolbar;

    /**
     * The parameters take restoreItem before backupItem, the reverse of the field order. A caller
     * that passes the backup row second puts it in restoreItem.
     */
    public FragmentBackupBinding(LinearLayout root, ItemSetting restoreItem, ItemSetting backupItem, ToolbarCustom toolbar) {
        this.root = root;
        this.backupItem = backupItem;
        this.restoreItem = restoreItem;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentBackupBinding bind(View view) {
        return FragmentBackupBindingFactory.INSTANCE.invoke(view);
    }
}
