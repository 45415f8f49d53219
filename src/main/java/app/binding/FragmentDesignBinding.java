/*
 * Holds the design settings screen's root, two setting rows, an inner container and the toolbar.
 * Construction only stores references, and bind() hands the whole lookup to DesignBindingFactory.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.ui.bindings.DesignBindingFactory;
import com.fenbevik.my.calendar.views.widgets.ItemSetting;
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom;

/** Binding of layout fragment_design (design settings screen); bind() is DesignBindingFactory. */
public final class FragmentDesignBinding implements ViewBinding {
    public final LinearLayout root;
    public final ItemSetting item;
    public final ItemSetting numberEtItem;
    public final LinearLayout container;
    public final ToolbarCustom toolbar;

    /**
     * Root and container are both LinearLayouts, so swapping the first and fourth arguments still
     * compiles. The order must be root, item, numberEtItem, container, toolbar.
     */
    public FragmentDesignBinding(LinearLayout root, ItemSetting item, ItemSetting numberEtItem,
            LinearLayout container, ToolbarCustom toolbar) {
        this.root = root;
        this.item = item;
        this.numberEtItem = numberEtItem;
        this.container = container;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentDesignBinding bind(View view) {
        return DesignBindingFactory.INSTANCE.invoke(view);
    }
}
