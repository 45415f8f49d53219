package inject;

/** Hilt's view-model component (ViewModelC): the component with the entry point for the view-model providers. */
public interface ServiceBinder extends dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint {
}
