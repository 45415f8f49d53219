package app.provider

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.inject.ComponentHolder
import app.keys.ViewModelKeys

// Part of the library code merged into app.util3.SharedUtils (Hilt's HiltViewModelFactory and
// the fragment entry point that supplies it): the Hilt view-model keys go through the component,
// every other view model through the fragment's default factory.
class ModuleProvider(
    private val keys: ViewModelKeys,
    private val delegate: ViewModelProvider.Factory,
    private val holder: ComponentHolder
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = delegate.create(modelClass)
}

interface ProviderEntryPoint
