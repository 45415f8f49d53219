/*
 * Scope component that keeps the app component and a provider wrapping a ProxyProvider, whose get
 * returns a new ViewInjector. ServiceFactories, FlagsModule and ConfigBuilderModule receive it
 * alongside the app component.
 */
package app.di;

import components.ScopeBinder;
import components.ScopeProvider;

import markers.ComponentMarker;

import providers.InstanceProvider;
import providers.ProviderDelegate;

public final class SubComponent implements ScopeBinder, ScopeProvider, ComponentMarker {
    public final SubComponent self;
    public final AppComponent component;
    public final InstanceProvider provider;

    public SubComponent(AppComponent component) {
        this.self = this;
        this.component = component;
        this.provider = ProviderDelegate.of(new ProxyProvider());
    }
}
