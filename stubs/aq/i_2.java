package aq;

import dagger.hilt.internal.Preconditions;

/**
 * R8-merged helper class; maps its renamed members to the real library calls.
 * {@code m}: Hilt's {@code Preconditions.checkState(boolean, String, Object...)}.
 */
public final class i_2 {
    private i_2() {
    }

    public static void m(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }
}
