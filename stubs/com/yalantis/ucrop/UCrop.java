// Stand-in for uCrop's UCrop (com.yalantis:ucrop, published on JitPack only, served by no
// registry here): the members WallpaperCropContract calls. It crops nothing; the intent names
// UCropActivity and carries the source, the destination and the options, and getOutput reads the
// destination back from a result intent.
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

public class UCrop {
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.bundle);
        return this;
    }

    public Intent getIntent(Context context) {
        return new Intent(context, UCropActivity.class).putExtras(extras);
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static class Options {
        final Bundle bundle = new Bundle();

        public void setCompressionQuality(int quality) { bundle.putInt("CompressionQuality", quality); }
        public void setCompressionFormat(Bitmap.CompressFormat format) { bundle.putString("CompressionFormatName", format.name()); }
        public void setHideBottomControls(boolean hide) { bundle.putBoolean("HideBottomControls", hide); }
        public void setFreeStyleCropEnabled(boolean enabled) { bundle.putBoolean("FreeStyleCrop", enabled); }
        public void setStatusBarColor(int color) { bundle.putInt("StatusBarColor", color); }
        public void setToolbarTitle(String title) { bundle.putString("UcropToolbarTitleText", title); }
        public void setAllowedGestures(int tabScale, int tabRotate, int tabAspectRatio) {
            bundle.putIntArray("AllowedGestures", new int[]{tabScale, tabRotate, tabAspectRatio});
        }
    }
}
