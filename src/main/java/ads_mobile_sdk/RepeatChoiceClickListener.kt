package ads_mobile_sdk

import android.content.DialogInterface
import databinding.LayoutDialogUpdateEventRepeatBinding

/**
 * Positive button of the recurring-event update dialog (AbstractEncoder.createUpdateEventRepeatDialog):
 * passes true to onConfirm when "this event only" is checked, false for "all future events", then
 * closes the dialog.
 */
class RepeatChoiceClickListener(
    private val kind: Int,
    private val onConfirm: (Boolean) -> Unit,
    private val binding: LayoutDialogUpdateEventRepeatBinding,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        onConfirm(binding.rbThisEvent.isChecked)
        dialog.dismiss()
    }
}
