// Removed Compose ui-text internal (R8 y1.g_2): an older ParagraphIntrinsicInfo whose intrinsics (a)
// kept the resolved-typeface trackers in a list (c); 1.7.6 holds them as a linked list. Kept only so
// ads.loader.ResourceHolder.hasPendingChanges (the merged hasStaleResolvedFonts) compiles.
package y1

class g_2(@JvmField val a: Intrinsics) {
    class Intrinsics(@JvmField val c: List<Any?>)
}
