package app.calendar.misc

import android.view.View
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A custom view's binding, made by bind from the view itself on first read and kept. */
class ViewBindingDelegate<T>(private val bind: (View) -> T) : ReadOnlyProperty<View, T> {
    private var binding: T? = null

    override fun getValue(thisRef: View, property: KProperty<*>): T =
        binding ?: bind(thisRef).also { binding = it }
}
