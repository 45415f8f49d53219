package e9;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * R8-merged helper class; maps its renamed members to the real library calls.
 * {@code E}: Hilt's {@code DefaultViewModelFactories.getFragmentFactory}.
 */
public final class a_2 {
    private a_2() {
    }

    public static ViewModelProvider.Factory E(Fragment fragment, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }
}
