/*
 * Holds one row for CyteZoAdapter, keeping the adapter, the row view and the
 * WheelPickerItemBinding that bind builds once from that view in the constructor.
 */
package app.cytezo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.WheelPickerItemBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final CyteZoAdapter adapter;
    public final View itemView;

    public final WheelPickerItemBinding binding;

    public ItemViewHolder(CyteZoAdapter cyteZoAdapter, View view) {
        super(view);
        this.adapter = cyteZoAdapter;
        this.itemView = view;
        WheelPickerItemBinding bind = WheelPickerItemBinding.bind(view);
        this.binding = bind;
    }
}
