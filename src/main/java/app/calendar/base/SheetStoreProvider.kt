package app.calendar.base

import com.fenbevik.my.calendar.views.base.MainBottomSheet

/**
 * Supplies the hosting activity's view-model store (0), creation extras (1)
 * or view-model factory (any other kind) for a [MainBottomSheet].
 */
class SheetStoreProvider(private val sheet: MainBottomSheet, private val kind: Int) : () -> Any {

    /**
     * requireActivity throws if the sheet is not attached, so call this only once the sheet is
     * attached.
     */
    override fun invoke(): Any = when (kind) {
        0 -> sheet.requireActivity().viewModelStore
        1 -> sheet.requireActivity().defaultViewModelCreationExtras
        else -> sheet.requireActivity().defaultViewModelProviderFactory
    }
}
