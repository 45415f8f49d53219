package yo;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * R8-merged helper class; maps its renamed members to the real library calls.
 * {@code A}: Hilt's {@code FragmentGetContextFix.isFragmentGetContextFixDisabled}.
 */
public final class a_2 {
    private a_2() {
    }

    public static boolean A(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
