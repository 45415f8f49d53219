// Stand-in for uCrop's UCropActivity (com.yalantis:ucrop, JitPack only, served by no registry
// here): the gesture constants WallpaperCropContract passes, and the class its intent names. It
// shows nothing and is not in the manifest.
package com.yalantis.ucrop;

import android.app.Activity;

public class UCropActivity extends Activity {
    public static final int NONE = 0;
    public static final int SCALE = 1;
    public static final int ROTATE = 2;
    public static final int ALL = 3;
}
