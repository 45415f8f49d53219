package app.binding;

import android.view.View;

/** Looks up a binding's required views in order; the first missing one throws with its resource name. */
final class BindViews {
    private BindViews() {}

    static View[] find(View root, int... ids) {
        View[] found = new View[ids.length];
        for (int k = 0; k < ids.length; k++) {
            found[k] = root.findViewById(ids[k]);
            if (found[k] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[k])));
            }
        }
        return found;
    }
}
