// Maps R8 names of kotlinx-serialization encoding interfaces to the real ones.
package qs

typealias a_2 = kotlinx.serialization.encoding.CompositeDecoder
