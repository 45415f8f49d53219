// Maps R8 names of AndroidX lifecycle classes to the real ones.
package androidx.lifecycle

typealias l1_2 = ViewModelStoreOwner
