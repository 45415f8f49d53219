package dialog

/** The sheet fragment SheetShowListener sets up (EventDetailBottomSheet, MainBottomSheet, BaseBottomSheetDialog). */
typealias BaseBottomSheetFragment = com.google.android.material.bottomsheet.BottomSheetDialogFragment
