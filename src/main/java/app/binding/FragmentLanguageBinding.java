/*
 * Binds the language screen: the root LinearLayout, the language RecyclerView and the toolbar.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenbevik.minimal.calendar.R;
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom;

/** Binding of fragment_language (databinding.FragmentLanguageBinding names it): LanguageFragment's views. */
public final class FragmentLanguageBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final ToolbarCustom toolbar;

    public FragmentLanguageBinding(LinearLayout root, RecyclerView recyclerView, ToolbarCustom toolbar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Looks up rv_language, then tb_language, and BindViews throws on the first one that is
     * missing. The passed view is cast to LinearLayout, so bind() must receive the layout's root,
     * not a child.
     */
    public static FragmentLanguageBinding bind(View view) {
        View[] v = BindViews.find(view, R.id.rv_language, R.id.tb_language);
        return new FragmentLanguageBinding((LinearLayout) view, (RecyclerView) v[0], (ToolbarCustom) v[1]);
    }
}
