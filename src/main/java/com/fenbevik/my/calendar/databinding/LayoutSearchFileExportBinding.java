/*
 * Binds the backup-file search dialog: the list of files found, the no-data text, and the cancel
 * and OK buttons. bind fills the fields by id with no presence check, unlike the other bindings
 * here.
 */
package com.fenbevik.my.calendar.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenbevik.minimal.calendar.R;

/** Binding of layout_search_file_export: the found backup files, the no-data text, cancel and OK. */
public final class LayoutSearchFileExportBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView rvFileExport;
    public final TextView tvNoData;
    public final TextView tvCancel;
    public final TextView tvOk;

    public LayoutSearchFileExportBinding(LinearLayout root, RecyclerView rvFileExport, TextView tvNoData,
            TextView tvCancel, TextView tvOk) {
        this.root = root;
        this.rvFileExport = rvFileExport;
        this.tvNoData = tvNoData;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * findViewById returns null for an absent id, so that field holds null instead of failing
     * here; a root that is not a LinearLayout throws ClassCastException.
     */
    public static LayoutSearchFileExportBinding bind(View view) {
        return new LayoutSearchFileExportBinding((LinearLayout) view, view.findViewById(R.id.rv_file_export),
                view.findViewById(R.id.tv_no_data), view.findViewById(R.id.tv_cancel), view.findViewById(R.id.tv_ok));
    }
}
