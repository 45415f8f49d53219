// Stand-in for emoji2's TypefaceEmojiRasterizer (R8 z3.j_2) as ads.loader.ResourceHolder builds it
// over itself in its MetadataRepo role (the real constructor takes emoji2's own MetadataRepo):
// metadataItem() reads entry index of the holder's metadata list (its public field "value").
package z3

import androidx.emoji2.text.flatbuffer.MetadataItem
import androidx.emoji2.text.flatbuffer.MetadataList

class j_2(private val repo: Any, private val index: Int) {
    fun metadataItem(): MetadataItem =
        (repo.javaClass.getField("value").get(repo) as MetadataList).list(MetadataItem(), index)
}
