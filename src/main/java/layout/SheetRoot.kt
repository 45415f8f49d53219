package layout

/** Layout params of the sheet view inside the bottom-sheet dialog's CoordinatorLayout. */
typealias SheetRoot = androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams
