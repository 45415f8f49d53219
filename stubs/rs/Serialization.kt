// Maps R8 names of kotlinx-serialization internal classes to the real ones.
package rs

typealias b_2<T> = kotlinx.serialization.internal.AbstractPolymorphicSerializer<T>
