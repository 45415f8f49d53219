package jp;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * R8 name of Hilt's {@code dagger.hilt.internal.GeneratedComponentManager} (the interface that
 * Hilt bases implement): its {@code generatedComponent()} is called {@code c()} by the callers.
 */
public interface b_2 extends GeneratedComponentManager<Object> {
    Object c();

    @Override
    default Object generatedComponent() {
        return c();
    }
}
