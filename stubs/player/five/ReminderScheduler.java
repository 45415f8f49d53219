// Stand-in for the Five ad SDK's bundled video player (not served): the controller that VideoPlayerView
// posts commands to (app.client.ReminderScheduler is the app's own alarm class).
package player.five;

import android.os.Handler;
import android.os.Looper;

public class ReminderScheduler {
    public final Object handler = new Handler(Looper.getMainLooper());
    public final Object mediaController;
    public final Object view;

    public ReminderScheduler(Object mediaController, Object view) {
        this.mediaController = mediaController;
        this.view = view;
    }
}
