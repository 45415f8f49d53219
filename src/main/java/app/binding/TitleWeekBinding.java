/*
 * Groups a ConstraintLayout root, a nested CloudBackupDialogBinding, a RecyclerView and a
 * TitleWeekView for one layout; only the constructor fills the fields, so nothing is looked up or
 * null-checked here.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenbevik.my.calendar.views.widgets.TitleWeekView;

public final class TitleWeekBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Kept as a whole binding rather than a single view, so its own children are reached through
     * its fields.
     */
    public final CloudBackupDialogBinding inputBinding;
    public final RecyclerView recyclerView;
    public final TitleWeekView titleWeekView;
    public TitleWeekBinding(ConstraintLayout root, CloudBackupDialogBinding inputBinding, RecyclerView recyclerView, TitleWeekView titleWeekView) {
        this.root = root;
        this.inputBinding = inputBinding;
        this.recyclerView = recyclerView;
        this.titleWeekView = titleWeekView;
    }
    @Override
    public final View getRoot() {
        return root;
    }
}
