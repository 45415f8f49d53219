// Stand-in for the Five ad SDK's bundled video player (not served): the runnable (kind 28) that adds a
// view to the player's overlay on the main thread.
package util.concurrent;

import android.view.View;
import android.view.ViewGroup;
import player.five.e_2;

public class ViewFinder implements Runnable {
    public final Object session;
    public final View view;

    public ViewFinder(Object session, View view, boolean flag, int kind) {
        this.session = session;
        this.view = view;
    }

    @Override
    public void run() {
        ((ViewGroup) ((e_2) session).b).addView(view);
    }
}
