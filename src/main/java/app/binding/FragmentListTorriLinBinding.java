/*
 * Binds the regional-holiday list screen: the toolbar, the search field, the clear button and the
 * holiday list. The clear button is reachable as both imgClear and clearButton.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenbevik.minimal.calendar.R;
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom;

/**
 * Binding of fragment_list_regional_holiday (TorriLinFragment): toolbar, search field with its
 * clear button (imgClear in the fragment, clearButton in SearchTextWatcher) and the holiday list.
 */
public final class FragmentListTorriLinBinding implements ViewBinding {
    public final LinearLayout root;
    public final ToolbarCustom layoutToolbar;
    public final EditText edtSearch;
    public final ImageView imgClear, clearButton;
    public final RecyclerView rvHolidays;

    public FragmentListTorriLinBinding(LinearLayout root, ToolbarCustom layoutToolbar, EditText edtSearch,
            ImageView imgClear, RecyclerView rvHolidays) {
        this.root = root;
        this.layoutToolbar = layoutToolbar;
        this.edtSearch = edtSearch;
        // Both names hold one ImageView, so a visibility set through one is what the other shows.
        this.imgClear = this.clearButton = imgClear;
        this.rvHolidays = rvHolidays;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Four ids are looked up in order, and each is required. v[0] is the toolbar and v[3] the
     * RecyclerView, matching the constructor's parameter order one-to-one.
     */
    public static FragmentListTorriLinBinding bind(View view) {
        View[] v = BindViews.find(view, R.id.tb_regional_holiday, R.id.edt_search, R.id.img_clear_regional_holiday,
                R.id.rv_regional_holiday);
        return new FragmentListTorriLinBinding((LinearLayout) view, (ToolbarCustom) v[0], (EditText) v[1],
                (ImageView) v[2], (RecyclerView) v[3]);
    }
}
