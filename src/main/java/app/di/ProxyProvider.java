package app.di;

import inject.ViewInjector;

import providers.InstanceProvider;

public final class ProxyProvider implements InstanceProvider {

    /**
     * Gets an instance from the binding.
     *
     * @return an instance of given type
     */
    @Override
    public final Object get() {
        // Builds a new ViewInjector on every call; nothing is cached here.
        return new ViewInjector();
    }

}
