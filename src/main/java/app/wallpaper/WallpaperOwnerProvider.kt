/*
 * Returns, by actionId, the hosting activity's view model store, creation extras or factory, and
 * otherwise the fragment itself.
 */
package app.wallpaper

import com.fenbevik.my.calendar.views.setting.design.wallpaper.WallPaperFragment

class WallpaperOwnerProvider(private val fragment: WallPaperFragment, private val actionId: Int) : () -> Any {
    override fun invoke(): Any = when (actionId) {
        // requireActivity throws IllegalStateException if the fragment is detached.
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
