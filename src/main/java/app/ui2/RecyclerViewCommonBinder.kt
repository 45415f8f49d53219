/*
 * Exposes the generated view binding's bind function as a shared function reference.
 */
package app.ui2

import com.fenbevik.my.calendar.databinding.FragmentRecyclerViewCommonBinding

class RecyclerViewCommonBinder {
    companion object {
        val bind = FragmentRecyclerViewCommonBinding::bind
    }
}
