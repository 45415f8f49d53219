/*
 * Turns a colour resource id into an ARGB int for the given context.
 */
package colors

import android.content.Context
import androidx.core.content.ContextCompat

object ColorResolver {
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
