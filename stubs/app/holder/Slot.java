// Stand-in for the Five ad SDK's bundled video player (not served): its shaded empty immutable list
// (a media item's subtitle configurations).
package app.holder;

import java.util.Collections;
import java.util.List;

public final class Slot {
    public static final List EMPTY = Collections.EMPTY_LIST;
}
