/*
 * Back-press handler for the text-size chooser, enabled from creation. Without fragment arguments
 * it clears the preview, records a preview event through analytics and dismisses the dialog. With
 * arguments it does nothing, though the enabled callback still takes the press.
 */
package settings.ui;

import com.fenbevik.my.calendar.views.setting.general.textsize.ChooseTextSizeFragment;

import androidx.activity.OnBackPressedCallback;
import navigation.ThemedDialogBuilder;

public final class TextSizeBackCallback extends OnBackPressedCallback {
    public final ChooseTextSizeFragment fragment;
    public final ThemedDialogBuilder dialog;

    public TextSizeBackCallback(ChooseTextSizeFragment fragment, ThemedDialogBuilder dialog) {
        super(true);
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void handleOnBackPressed() {
        if (this.fragment.getArguments() == null) {
            this.fragment.getViewModel().clearPreview();
            this.fragment.getViewModel().trackPreviewEvent(this.fragment.getFirebaseAnalytics());
            this.dialog.dismiss();
        }
    }
}
