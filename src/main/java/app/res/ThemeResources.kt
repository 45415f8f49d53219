package app.res

import android.content.Context
import android.util.TypedValue
import androidx.core.graphics.PathParser

// Part of the library code merged into app.util3.SharedUtils (Material's MaterialAttributes and path parsing).
object ThemeResources {
    /** The attribute's value in the context's theme, or null when the theme does not set it. */
    fun resolve(attrResId: Int, context: Context): TypedValue? {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attrResId, value, true)) value else null
    }

    fun parsePathNodes(pathData: String): Array<PathParser.PathDataNode> = PathParser.createNodesFromPathData(pathData)
}
