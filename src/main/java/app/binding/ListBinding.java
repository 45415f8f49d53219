/*
 * Pairs a ConstraintLayout root with one RecyclerView; there is no bind method, so callers pass
 * both views in already found, and getRoot returns the root as given.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public ListBinding(ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
    @Override
    public final View getRoot() {
        return root;
    }
}
