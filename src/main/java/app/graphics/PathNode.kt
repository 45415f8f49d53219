package app.graphics

import android.graphics.Path
import androidx.core.graphics.PathParser

// Part of the library code merged into app.util3.SharedUtils: applies parsed path-data nodes through androidx.core's PathParser.
object PathNode {
    fun applyToPath(nodes: Array<PathParser.PathDataNode>, path: Path) = PathParser.PathDataNode.nodesToPath(nodes, path)
}
