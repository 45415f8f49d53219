/*
 * Static helpers for media UI: a clamped percentage, a minutes:seconds label, and system UI flags
 * for immersive display that depend on the device's SDK level.
 */
package app.media3;

import android.os.Build;
import android.view.View;

public abstract class MediaUtils {
    public static final int sdkVersion = Build.VERSION.SDK_INT;

    public static int percent(long value, long total) {
        // A zero or negative total gives 0, and the result is clamped to 0..100: 50 of 200 gives
        // 25, and 300 of 200 gives 100.
        int percent = total > 0 ? (int) (1.0d * value / total * 100.0d) : 0;
        return Math.min(Math.max(0, percent), 100);
    }

    public static String formatDuration(long ms) {
        StringBuilder formatText = new StringBuilder();
        // d is whole minutes and m the seconds within the minute: 125000 ms gives "02:05", 605000
        // ms gives "10:05", and 0 or negative input gives "00:00".
        long d = ms / 60000;
        long m = ms % 3600000 % 60000 / 1000;
        if (d >= 10L) {
            formatText.append(d);
        } else if (d > 0) {
            formatText.append(0).append(d);
        } else {
            formatText.append("00");
        }
        formatText.append(":");
        if (m >= 10L) {
            formatText.append(m);
        } else if (m > 0) {
            formatText.append(0).append(m);
        } else {
            formatText.append("00");
        }
        return formatText.toString();
    }

    public static void setImmersive(View view, boolean isImmersive) {
        if (view == null) {
            return;
        }
        if (!isImmersive) {
            view.setSystemUiVisibility(0);
        } else if (sdkVersion >= 19) {
            view.setSystemUiVisibility(3846);
        } else if (sdkVersion >= 16) {
            view.setSystemUiVisibility(5);
        } else {
            view.setSystemUiVisibility(1);
        }
    }
}
