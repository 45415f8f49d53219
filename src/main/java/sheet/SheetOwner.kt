package sheet

/** The sheet a SheetSlideCallback closes: an EventDetailBottomSheet or a BaseBottomSheetDialog (cast by kind). */
typealias SheetOwner = androidx.fragment.app.Fragment
