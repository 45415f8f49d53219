package hp;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * R8 name of Hilt's {@code FragmentComponentManager}: maps {@code c()} to
 * {@code generatedComponent()} and {@code d(Context)} to {@code findActivity(Context)}.
 */
public class f_2 extends FragmentComponentManager {
    public f_2(Fragment fragment) {
        super(fragment);
    }

    public Object c() {
        return generatedComponent();
    }

    public static Context d(Context context) {
        return findActivity(context);
    }
}
