// Stand-in for the Five ad SDK's bundled video player (not served): the caption label view.
package admodel;

import android.content.Context;
import android.widget.TextView;

public class CaptionView extends TextView {
    public CaptionView(Context context) {
        super(context);
    }
}
