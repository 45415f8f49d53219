/*
 * Acts only after each edit: it shows the clear button when the text is non-empty and hides it
 * otherwise, then pushes the text into the view model's searchQuery flow.
 */
package torrilin;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.FragmentListTorriLinBinding;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SearchTextWatcher implements TextWatcher {
    public final FragmentListTorriLinBinding binding;
    public final TorriLinFragment fragment;

    public SearchTextWatcher(FragmentListTorriLinBinding fragmentListTorriLinBinding, TorriLinFragment torriLinFragment) {
        this.binding = fragmentListTorriLinBinding;
        this.fragment = torriLinFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        // 0 and 8 are View.VISIBLE and View.GONE, so an empty field also frees the space the
        // button took.
        this.binding.clearButton.setVisibility(s != null && s.length() != 0 ? 0 : 8);
        TorriLinViewModel viewModel = this.fragment.getViewModel();
        String string = String.valueOf(s);
        MutableStateFlow searchQuery = viewModel.getSearchQuery();
        // A StateFlow drops values equal to its current one, so setting the same text again emits
        // nothing new.
        searchQuery.setValue(string);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
