/*
 * Row holder whose item view is the binding's rootView; it keeps that binding for the row's
 * children and a reference to the owning TorriLinAdapter.
 */
package torrilin;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TitleItemBinding;

public final class ChoiceViewHolder extends RecyclerView.ViewHolder {
    public final TitleItemBinding binding;
    public final TorriLinAdapter owner;

    public ChoiceViewHolder(TorriLinAdapter torriLinAdapter, TitleItemBinding titleItemBinding) {
        super(titleItemBinding.rootView);
        this.owner = torriLinAdapter;
        this.binding = titleItemBinding;
    }
}
