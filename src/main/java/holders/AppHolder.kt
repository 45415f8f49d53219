package holders

import androidx.lifecycle.SavedStateHandle
import app.di.AppComponent
import app.di.ServiceFactories
import app.di.SubComponent
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder

// Hilt's InternalFactoryFactory pair as app.di.FlagsModule builds it: the view-model keys and the
// view-model component builder (kind 14), or the component and its dependency (kind 15).
class AppHolder(@JvmField val keys: Any?, @JvmField val builder: Any?, val flag: Boolean, val kind: Int) : ViewModelComponentBuilder {
    // Kind 15 as Hilt's ViewModelCBuilder: each build makes a new view-model component.
    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = this
    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this
    override fun build(): ViewModelComponent = ServiceFactories(keys as AppComponent, builder as SubComponent)
}
