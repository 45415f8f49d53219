/*
 * Row holder whose item view is the binding's rootView cast to TextView, so a root of any other
 * type fails when the holder is constructed.
 */
package torrilin;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MultiTypeBinding;

public final class TextItemViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeBinding binding;

    public TextItemViewHolder(MultiTypeBinding multiTypeBinding) {
        super((TextView) multiTypeBinding.rootView);
        this.binding = multiTypeBinding;
    }
}
