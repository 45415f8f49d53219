package extensions

import android.app.Dialog
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.AbstractEncoder

/** This package's name for the dialog-width helper in AbstractEncoder's companion. */
fun Dialog.setSeventyPercentWidth() = with(AbstractEncoder) { this@setSeventyPercentWidth.setSeventyPercentWidth() }
