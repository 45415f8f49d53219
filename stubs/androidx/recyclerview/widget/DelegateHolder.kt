// Stand-in for an ads SDK holder that R8 moved into this package (not served; see the
// brief on R8's androidx.recyclerview.widget short names): the object it delegates to.
package androidx.recyclerview.widget

class DelegateHolder(@JvmField val delegate: Any?)
